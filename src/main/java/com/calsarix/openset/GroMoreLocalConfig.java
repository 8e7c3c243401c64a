/*
 * Loads a bundled JSON mediation config for one recognised app ID, reading at most 128 KiB. Any
 * other ID, a missing asset, an oversized file or unparseable JSON yields null, and initSDK then
 * leaves the mediation builder without a local config.
 */
package com.calsarix.openset;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/** Reads the local GroMore config export from assets; returns null so the SDK keeps its remote configuration. */
final class GroMoreLocalConfig {
    private GroMoreLocalConfig() {}

    static JSONObject load(Context context, String appId) {
        final String assetName;
        // Only one app ID maps to an asset, and every other ID returns before any I/O.
        if ("YOUR_PANGLE_APP_ID".equals(appId)) assetName = "site_config_YOUR_PANGLE_APP_ID";
        else return null;
        try (InputStream input = context.getAssets().open(assetName);
             ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                // Checked before each write, so exactly 131072 bytes pass and one byte more
                // aborts.
                if (output.size() + read > 128 * 1024) throw new IOException("config size");
                output.write(buffer, 0, read);
            }
            return new JSONObject(new String(output.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception ignored) {
            Log.w("GroMoreLocalConfig", "Local export unavailable; SDK remote configuration retained");
            return null;
        }
    }
}
