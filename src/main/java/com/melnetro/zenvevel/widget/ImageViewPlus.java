/*
 * Clips the normal image drawing to a circle. Each onDraw rebuilds one reused path from the
 * current size, clips the canvas to it around the superclass draw, and restores the canvas so the
 * clip does not reach anything drawn later.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view drawn inside a circle, for the avatars of the like list.
 */
public class ImageViewPlus extends AppCompatImageView {

    private final Path mClipPath = new Path();

    public ImageViewPlus(Context context) {
        super(context);
    }

    public ImageViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mClipPath.reset();
        // The radius is half the shorter side. A 100 by 60 view gets a circle of radius 30 centred
        // at (50, 30), and the image's parts outside it are not drawn.
        mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
