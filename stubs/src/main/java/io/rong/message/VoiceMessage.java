// Stand-in for RongCloud IM message types (not served): a short voice clip. The audio travels inside
// the message (Base64) and the receiver writes it to a file of its own.
package io.rong.message;

import android.net.Uri;
import android.util.Base64;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import io.rong.imlib.ImEngine;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED)
public class VoiceMessage extends MessageContent {
    private Uri uri;
    private int duration;

    private VoiceMessage() {
    }

    public VoiceMessage(byte[] data) {
        JSONObject json = JsonContent.parse(data);
        duration = json.optInt("duration");
        setExtra(JsonContent.string(json, "extra"));
        String audio = JsonContent.string(json, "content");
        if (audio != null) {
            File file = new File(ImEngine.get().cacheDir(), "voice_" + Integer.toHexString(audio.hashCode()) + ".amr");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(Base64.decode(audio, Base64.NO_WRAP));
                uri = Uri.fromFile(file);
            } catch (IOException | IllegalArgumentException e) {
                uri = null;
            }
        }
    }

    public static VoiceMessage obtain(Uri uri, int duration) {
        VoiceMessage message = new VoiceMessage();
        message.uri = uri;
        message.duration = duration;
        return message;
    }

    public Uri getUri() {
        return uri;
    }

    public int getDuration() {
        return duration;
    }

    /** A clip whose file cannot be read is sent without audio. */
    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        if (uri != null && uri.getPath() != null) {
            try (FileInputStream in = new FileInputStream(uri.getPath())) {
                ByteArrayOutputStream audio = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int read;
                while ((read = in.read(chunk)) > 0) {
                    audio.write(chunk, 0, read);
                }
                JsonContent.put(json, "content", Base64.encodeToString(audio.toByteArray(), Base64.NO_WRAP));
            } catch (IOException ignored) {
                // sent without audio
            }
        }
        JsonContent.put(json, "duration", duration);
        JsonContent.put(json, "extra", getExtra());
        return JsonContent.bytes(json);
    }
}
