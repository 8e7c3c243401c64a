/*
 * Draws a fixed-size marker: a background image with a small flag bitmap centered horizontally
 * near its top. Sizes are converted from dp when the view is built, init sets the flag's
 * destination rectangle, and setFlag supplies the bitmap that onDraw scales into it.
 */
package com.melnetro.zenvevel.widget.footprint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.utils.DensityUtil;

public class FootPrintChild extends View {

    private Paint paint = new Paint();

    private Bitmap flagBitmap;
    private Rect mSrcRect, mDestRect;

    /**
     * Field initializers run after the super constructor and before init, so getContext works here
     * and init already sees these pixel sizes.
     */
    public int defaultWidthPx = DensityUtil.dp2px(getContext(), 28);
    public int defaultHeightPx = DensityUtil.dp2px(getContext(), 34);

    private int defaultFlagWidthPx = DensityUtil.dp2px(getContext(), 12);
    private int defaultFlagHeightPx = DensityUtil.dp2px(getContext(), 9);

    private int topPx = DensityUtil.dp2px(getContext(), 8);
    private int leftPx;

    public FootPrintChild(Context context) {
        super(context);
        init();
    }

    public FootPrintChild(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FootPrintChild(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, so the view always takes its default size.
        setMeasuredDimension(defaultWidthPx, defaultHeightPx);
    }

    private void init() {
        setBackgroundResource(R.mipmap.foot_print_child_bg);
        // At density 2 the view is 56 px wide and the flag 24 px, so leftPx is 16 and the
        // destination rectangle becomes (16, 16, 40, 34).
        leftPx = (defaultWidthPx - defaultFlagWidthPx) / 2;
        mDestRect = new Rect();
        mDestRect.set(leftPx, topPx, leftPx + defaultFlagWidthPx, topPx + defaultFlagHeightPx);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until setFlag is called, only the background shows.
        if (flagBitmap == null) return;
        canvas.drawBitmap(flagBitmap, mSrcRect, mDestRect, paint);
    }

    public void setFlag(int resId) {
        flagBitmap = BitmapFactory.decodeResource(getResources(), resId);
        mSrcRect = new Rect();
        // The source rectangle covers the whole bitmap, so drawBitmap scales an image of any size
        // into the fixed destination rectangle.
        mSrcRect.set(0, 0, flagBitmap.getWidth(), flagBitmap.getHeight());
        invalidate();
    }

}
