/*
 * Clips the image drawing to a rounded rectangle covering the whole view, using a path and rect
 * that are reused and rebuilt on each onDraw from the current size. When width equals height the
 * corner radius is half the width, which makes the clip a circle. Otherwise it is a fixed 8dp,
 * converted to pixels once in the constructor.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view with rounded corners. A square view, as the avatars it mostly shows, is drawn as a
 * circle; any other shape gets corners of 8dp.
 */
public class QMUIRadiusImageView extends AppCompatImageView {

    private static final float CORNER_RADIUS_DP = 8f;

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private final float mCornerRadius;

    public QMUIRadiusImageView(Context context) {
        this(context, null);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS_DP,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Only exact equality counts as square. A 120 by 120 view gets radius 60, a circle, while
        // 120 by 119 gets the 8dp corners.
        float radius = width == height ? width / 2f : mCornerRadius;
        mRect.set(0, 0, width, height);
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        // save and restore limit the clip to the superclass draw.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
