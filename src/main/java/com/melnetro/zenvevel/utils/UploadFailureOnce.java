/*
 * Tracks one upload made of a fixed number of parts and produces at most one failure report for
 * it. Successes are marked per part in a bit set. The tracker becomes terminal once every part has
 * succeeded, on cancel, or on the first accepted failure, and then it ignores further calls. An
 * accepted failure yields a semicolon-separated key=value string only if the given session equals
 * the stored one. Otherwise it still ends the tracker but returns null.
 */
package com.melnetro.zenvevel.utils;

import java.util.BitSet;
import java.util.Locale;

public final class UploadFailureOnce {

    private final BitSet successful = new BitSet();
    private final String session;
    private final Scene scene;
    private final int parts;
    /**
     * Set by cancel, by the last missing part succeeding, or by the first accepted failure, and
     * never cleared.
     */
    private boolean terminal;
    private boolean cancelled;

    public UploadFailureOnce(String session, Scene scene, int parts) {
        if (scene == null || parts < 1) throw new IllegalArgumentException("Invalid upload scope");
        this.session = session;
        this.scene = scene;
        this.parts = parts;
    }

    public UploadFailureOnce(String session) {
        this(session, Scene.CHAT_ALBUM, 1);
    }

    public synchronized void cancel() {
        cancelled = true;
        terminal = true;
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    public void succeeded() {
        succeeded(0);
    }

    public synchronized void succeeded(int part) {
        if (terminal || part < 0 || part >= parts) return;
        successful.set(part);
        // With parts = 3, successes for parts 0 and 2 give a cardinality of 2. Part 1 then makes
        // it 3 and ends the tracker.
        if (successful.cardinality() == parts) terminal = true;
    }

    public String failed(String currentSession, int code) {
        return failed(currentSession, 0, Provider.COS, Stage.UPLOAD, Reason.SDK_REJECTED, code);
    }

    public synchronized String failed(String currentSession, int part, Provider provider, Stage stage, Reason reason, Integer code) {
        if (terminal || part < 0 || part >= parts || successful.get(part)) return null;
        // Set before the session check, so a failure from a stale session still blocks any later
        // report.
        terminal = true;
        if (session == null || !session.equals(currentSession)) return null;
        // With scene CHAT_ALBUM, failed(s, 0, null, null, null, null) gives
        // "v=2;scene=chat_album;provider=unknown;stage=upload;reason=unknown;code=none".
        return "v=2;scene=" + name(scene) + ";provider=" + name(provider == null ? Provider.UNKNOWN : provider)
                + ";stage=" + name(stage == null ? Stage.UPLOAD : stage) + ";reason=" + name(reason == null ? Reason.UNKNOWN : reason)
                + ";code=" + (code == null ? "none" : Integer.toString(code));
    }

    /**
     * Locale.ROOT keeps the lowercase names the same whatever the device locale.
     */
    private static String name(Enum<?> value) {
        return value.name().toLowerCase(Locale.ROOT);
    }

    public enum Scene {
        PROFILE_COMPLETE_AVATAR, PROFILE_EDIT_AVATAR, REAL_AUTH_AVATAR, REAL_AUTH_GESTURE,
        LANGUAGE_ID_FRONT, LANGUAGE_ID_HANDHELD, MOMENT_IMAGE, CHAT_ALBUM, CHAT_CAMERA,
        FEEDBACK_IMAGE, REPORT_USER_IMAGE
    }

    public enum Provider { COS, RONGCLOUD, S3, OSS, OTHER, UNKNOWN }

    public enum Stage { PREPARE, SIGN, UPLOAD }

    public enum Reason { READ_FAILED, ENCODE_FAILED, SIGN_FAILED, NETWORK, TIMEOUT, SDK_REJECTED, UNKNOWN }
}
