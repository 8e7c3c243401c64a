package com.melnetro.zenvevel.widget;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * Image span centred on the text line that takes up the width of the given number of CJK
 * characters (a value of 0 or less takes the image's own width); the image sits at its start.
 */
public class QMUIAlignMiddleImage extends CenterImageSpan {

    private final float mFontWidthMultiple;

    public QMUIAlignMiddleImage(Drawable drawable, int verticalAlignment, float fontWidthMultiple) {
        super(drawable, verticalAlignment);
        mFontWidthMultiple = fontWidthMultiple;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int size = super.getSize(paint, text, start, end, fm);
        if (mFontWidthMultiple > 0) {
            size = (int) (paint.measureText("\u5b50") * mFontWidthMultiple);
        }
        return size;
    }
}
