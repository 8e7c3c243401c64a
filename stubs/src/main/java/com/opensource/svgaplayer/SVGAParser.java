// Stand-in for SVGAPlayer (not served): the parser. Reading the animation's shapes is the
// renderer's work and is not rebuilt, so a decode hands back an empty animation (no frames),
// on the main thread as the real parser does once it has decoded.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class SVGAParser {

    public static final Companion Companion = new Companion();

    private static final SVGAParser SHARED = new SVGAParser(null);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int DEFAULT_FPS = 20;

    public SVGAParser(Context context) {
    }

    public void decodeFromAssets(@NonNull String name, ParseCompletion callback, PlayCallback playCallback) {
        MAIN.post(() -> {
            if (callback != null) {
                callback.onComplete(new SVGAVideoEntity(0, DEFAULT_FPS));
            }
        });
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
