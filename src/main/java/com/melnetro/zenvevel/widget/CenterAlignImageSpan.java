package com.melnetro.zenvevel.widget;

import android.graphics.drawable.Drawable;

/**
 * Image span centred on the text line.
 */
public class CenterAlignImageSpan extends CenterImageSpan {

    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable, ALIGN_BASELINE);
    }
}
