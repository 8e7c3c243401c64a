package com.melnetro.zenvevel.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Copies text to the system clipboard. Callers show their own confirmation.
 */
public class ClipboardUtils {

    /**
     * label names the clip for the system (for example "talkId"). Null text copies nothing.
     */
    public static void copyText(Context context, String text, String label) {
        if (context == null || text == null) return;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) return;
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }
}
