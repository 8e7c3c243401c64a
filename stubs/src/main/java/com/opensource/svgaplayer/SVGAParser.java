// Stand-in for SVGAPlayer (not served): the parser. It does not read the SVGA format: it reads
// the stand-in's own plain placeholder files from the assets, lines of "key value" (lines that
// start with # are notes):
//   size 300 300      the animation's width and height
//   frames 40         how many frames it lasts
//   fps 20            frames a second
//   color #E91E63     the one solid oval it shows for its whole length
// and answers, on the main thread as the real parser does, the animation or onError for a file
// that is not there or not in this form.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SVGAParser {

    public static final Companion Companion = new Companion();

    private static final SVGAParser SHARED = new SVGAParser(null);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int DEFAULT_FPS = 20;

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromAssets(@NonNull String name, ParseCompletion callback, PlayCallback playCallback) {
        MAIN.post(() -> {
            SVGAVideoEntity entity;
            try {
                entity = read(name);
            } catch (IOException | RuntimeException e) {
                if (callback != null) {
                    callback.onError();
                }
                return;
            }
            if (callback != null) {
                callback.onComplete(entity);
            }
        });
    }

    private SVGAVideoEntity read(String name) throws IOException {
        Map<String, String[]> lines = new HashMap<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                context().getAssets().open(name), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] words = line.trim().split("\\s+");
                if (!words[0].isEmpty() && !words[0].startsWith("#")) {
                    lines.put(words[0], words);
                }
            }
        }
        String[] size = lines.get("size");
        String[] frames = lines.get("frames");
        String[] color = lines.get("color");
        if (size == null || size.length < 3 || frames == null || frames.length < 2 || color == null || color.length < 2) {
            throw new IOException("not a stand-in animation: " + name);
        }
        String[] fps = lines.get("fps");
        return new SVGAVideoEntity(Integer.parseInt(frames[1]), fps == null ? DEFAULT_FPS : Integer.parseInt(fps[1]),
                Integer.parseInt(size[1]), Integer.parseInt(size[2]), Color.parseColor(color[1]));
    }

    /** The shared parser has no context of its own: it reads the running application's assets. */
    private Context context() {
        if (context != null) {
            return context;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application to read assets from", e);
        }
    }

    public static class Companion {

        public SVGAParser shareParser() {
            return SHARED;
        }
    }

    public interface ParseCompletion {

        void onComplete(@NonNull SVGAVideoEntity videoItem);

        void onError();
    }

    /** Told about the audio files of an animation when they start; an empty animation has none. */
    public interface PlayCallback {

        void onPlay(@NonNull List<? extends File> file);
    }
}
