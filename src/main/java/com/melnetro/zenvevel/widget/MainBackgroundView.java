/*
 * Fills the whole view with a vertical linear gradient from COLOR_TOP at the top edge to
 * COLOR_BOTTOM at a third of the height, and CLAMP keeps COLOR_BOTTOM below that point. The shader
 * is rebuilt in onSizeChanged because its end point depends on the height, and onDraw only paints
 * with it.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Background of the main screen: a soft warm tint at the top that fades to white a third of the
 * way down.
 */
public class MainBackgroundView extends View {

    private static final int COLOR_TOP = 0xFFFFEEEA;
    private static final int COLOR_BOTTOM = 0xFFFFFFFF;

    private final Paint mPaint = new Paint();

    public MainBackgroundView(Context context) {
        super(context);
    }

    public MainBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For a 900px tall view the blend ends at y = 300. Until the first size change the paint
        // has no shader.
        mPaint.setShader(new LinearGradient(0, 0, 0, h / 3f, COLOR_TOP, COLOR_BOTTOM, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
    }
}
