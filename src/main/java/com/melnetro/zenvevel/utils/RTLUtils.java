package com.melnetro.zenvevel.utils;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

/**
 * Helpers that respect right-to-left layouts (Arabic, Hebrew, ...).
 */
public class RTLUtils {

    public static boolean isRight2Left() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Drawables given in start/top/end/bottom order, so the start icon sits on the right in RTL.
     */
    public static void setCompoundDrawablesWithIntrinsicBounds(TextView textView, int start, int top, int end, int bottom) {
        if (textView == null) return;
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
    }

    /**
     * Sets the start-side inset of an item offset: left in LTR, right in RTL.
     */
    public static void setRectStart(Rect rect, int value) {
        if (isRight2Left()) {
            rect.right = value;
        } else {
            rect.left = value;
        }
    }

    public static void setRectEnd(Rect rect, int value) {
        if (isRight2Left()) {
            rect.left = value;
        } else {
            rect.right = value;
        }
    }
}
