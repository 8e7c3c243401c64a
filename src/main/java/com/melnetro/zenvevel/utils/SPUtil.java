package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Typed SharedPreferences access in one file. put picks the setter from the runtime type of the
 * value; get picks the getter from the type of the default and returns the stored value boxed,
 * or the default when nothing is stored under the key.
 */
public class SPUtil {

    public static final String FILE_NAME = "share_data";

    /**
     * Default for boolean reads, so an unboxing cast of the result never meets null.
     */
    public static final Boolean SHARE_BOOLEAN = Boolean.FALSE;

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key. Types other than String, Integer, Boolean, Float, Long and a
     * string set are stored as their toString().
     */
    @SuppressWarnings("unchecked")
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Set) {
            editor.putStringSet(key, (Set<String>) object);
        } else {
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /**
     * A stored value of another type than the default (after an app update changed the type)
     * gives the default instead of throwing.
     */
    @SuppressWarnings("unchecked")
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (!sp.contains(key)) {
            return defaultObject;
        }
        try {
            if (defaultObject instanceof String) {
                return sp.getString(key, (String) defaultObject);
            } else if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            } else if (defaultObject instanceof Set) {
                return sp.getStringSet(key, (Set<String>) defaultObject);
            }
            return sp.getAll().get(key);
        } catch (ClassCastException e) {
            return defaultObject;
        }
    }

}
