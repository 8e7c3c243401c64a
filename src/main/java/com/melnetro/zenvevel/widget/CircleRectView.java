package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Square image that morphs between a circle and a square: at its smallest width it is a circle,
 * and as updateWidth grows it towards the screen width its corners straighten until it is a full
 * square. The profile screen animates the avatar from the list into the header with it.
 */
public class CircleRectView extends AppCompatImageView {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    /** The smallest width seen, where the view is a circle; 0 until known. */
    private int mCircleWidth;

    public CircleRectView(Context context) {
        super(context);
    }

    public CircleRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets width and height to the given size, and with them how round the corners are.
     */
    public void updateWidth(int width) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return;
        }
        if (params.width > 0 && (mCircleWidth == 0 || params.width < mCircleWidth)) {
            mCircleWidth = params.width;
        }
        if (mCircleWidth == 0 || width < mCircleWidth) {
            mCircleWidth = width;
        }
        params.width = width;
        params.height = width;
        setLayoutParams(params);
        invalidate();
    }

    private float cornerRadius() {
        int width = getWidth();
        int fullWidth = getResources().getDisplayMetrics().widthPixels;
        if (mCircleWidth <= 0 || width >= fullWidth || fullWidth <= mCircleWidth) {
            return 0;
        }
        float progress = (width - mCircleWidth) / (float) (fullWidth - mCircleWidth);
        progress = Math.max(0f, Math.min(1f, progress));
        return Math.min(getWidth(), getHeight()) / 2f * (1f - progress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = cornerRadius();
        if (radius <= 0) {
            super.onDraw(canvas);
            return;
        }
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
