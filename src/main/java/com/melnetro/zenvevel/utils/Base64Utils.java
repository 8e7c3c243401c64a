package com.melnetro.zenvevel.utils;

import android.util.Base64;

/**
 * Standard Base64 (no line wrapping) between bytes and text.
 */
public class Base64Utils {

    public static String encode(byte[] data) {
        if (data == null) return null;
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Line breaks and other whitespace in the input are ignored.
     */
    public static byte[] decode(String str) {
        if (str == null) return null;
        return Base64.decode(str, Base64.DEFAULT);
    }
}
