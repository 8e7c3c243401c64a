/*
 * Persists one saved beauty effect state (filter, makeup and sticker names with their strengths)
 * in a private preferences file and restores it. save writes all six fields plus a schema version.
 * load discards everything when the version differs and returns null when no effect name is
 * stored.
 */
package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jalvilia.beauty.core.JalviliaBeautyManager;

/**
 * SharedPreferences 持久化存储
 */
public class BeautyEffectPrefs {

    private static final String PREFS_NAME = "beauty_effect_prefs";

    private static final String KEY_VERSION = "version";
    private static final String KEY_FILTER_NAME = "filter_name";
    private static final String KEY_FILTER_STRENGTH = "filter_strength";
    private static final String KEY_MAKEUP_NAME = "makeup_name";
    private static final String KEY_MAKEUP_INTENSITY = "makeup_intensity";
    private static final String KEY_STICKER_NAME = "sticker_name";
    private static final String KEY_STICKER_STRENGTH = "sticker_strength";

    /**
     * Changing this makes load wipe and ignore all previously saved state, because load clears any
     * file whose version differs.
     */
    private static final int CURRENT_VERSION = 1;

    public static void save(Context context, JalviliaBeautyManager.SavedEffectState state) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();

        editor.putInt(KEY_VERSION, CURRENT_VERSION);

        // A null name is stored as a removal of the key, so load reads it back as null.
        editor.putString(KEY_FILTER_NAME, state.getFilterName());
        // Null strengths are written as defaults: 0 for filter and makeup, 1.0 for sticker. load
        // uses the same defaults when a key is missing.
        editor.putFloat(KEY_FILTER_STRENGTH, state.getFilterStrength() != null ? state.getFilterStrength() : 0f);

        editor.putString(KEY_MAKEUP_NAME, state.getMakeupName());
        editor.putFloat(KEY_MAKEUP_INTENSITY, state.getMakeupIntensity() != null ? state.getMakeupIntensity() : 0f);

        editor.putString(KEY_STICKER_NAME, state.getStickerName());
        editor.putFloat(KEY_STICKER_STRENGTH, state.getStickerStrength() != null ? state.getStickerStrength() : 1.0f);

        editor.apply();
    }

    public static JalviliaBeautyManager.SavedEffectState load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        int version = prefs.getInt(KEY_VERSION, 0);
        // A missing version reads as 0, so a file that was never written is also cleared, and null
        // is returned.
        if (version != CURRENT_VERSION) {
            clear(context);
            return null;
        }

        String filterName = prefs.getString(KEY_FILTER_NAME, null);
        String makeupName = prefs.getString(KEY_MAKEUP_NAME, null);
        String stickerName = prefs.getString(KEY_STICKER_NAME, null);

        // With no effect names at all there is nothing to restore, so null is returned instead of
        // an empty state.
        if (filterName == null && makeupName == null && stickerName == null) {
            return null;
        }

        // A strength is restored only for an effect whose name exists; otherwise it stays null
        // even though save wrote a default. Example: saving filter "x" with no sticker loads
        // stickerStrength as null, not 1.0.
        Float filterStrength = null;
        if (filterName != null) {
            filterStrength = prefs.getFloat(KEY_FILTER_STRENGTH, 0f);
        }

        Float makeupIntensity = null;
        if (makeupName != null) {
            makeupIntensity = prefs.getFloat(KEY_MAKEUP_INTENSITY, 0f);
        }

        Float stickerStrength = null;
        if (stickerName != null) {
            stickerStrength = prefs.getFloat(KEY_STICKER_STRENGTH, 1.0f);
        }

        return new JalviliaBeautyManager.SavedEffectState(
                filterName, filterStrength,
                makeupName, makeupIntensity,
                stickerName, stickerStrength
        );
    }

    public static void clear(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }
}
