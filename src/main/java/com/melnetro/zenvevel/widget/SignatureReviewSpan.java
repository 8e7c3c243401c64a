/*
 * Builds an image span whose icon is sized from the text size and drawn centred on the text line
 * rather than sitting on the baseline.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import com.melnetro.zenvevel.R;

/**
 * Image span that draws its icon vertically centred on the text line.
 */
public final class SignatureReviewSpan extends ImageSpan {

    public SignatureReviewSpan(Context context, float textSizePx) {
        super(icon(context, textSizePx));
    }

    private static Drawable icon(Context context, float textSizePx) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.v650_signature_review).mutate();
        // Height is the text size times 15/14, at least 1 pixel, and width keeps a 42:45 ratio;
        // for 28 px text that gives height 30 and width 28.
        int height = Math.max(1, Math.round(textSizePx * 15f / 14f));
        int width = Math.round(height * 42f / 45f);
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // y is the baseline and ascent is negative, so this is the midpoint between ascent and
        // descent.
        int lineCenter = y + (metrics.ascent + metrics.descent) / 2;
        canvas.save();
        canvas.translate(x, lineCenter - getDrawable().getBounds().height() / 2f);
        getDrawable().draw(canvas);
        canvas.restore();
    }
}
