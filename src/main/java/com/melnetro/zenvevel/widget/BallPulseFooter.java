package com.melnetro.zenvevel.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * Load-more footer: three balls that pulse one after another while it is in view. Once there is
 * no more data the balls are hidden.
 */
public class BallPulseFooter extends InternalAbstract implements RefreshFooter {

    private final BallsView mBallsView;

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BallPulseFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpinnerStyle = SpinnerStyle.Translate;
        mBallsView = new BallsView(context);
        int height = (int) (60 * getResources().getDisplayMetrics().density);
        mBallsView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        addView(mBallsView);
    }

    public BallPulseFooter setAnimatingColor(int color) {
        mBallsView.mPaint.setColor(color);
        mBallsView.invalidate();
        return this;
    }

    /**
     * @return true, the footer shows the state itself
     */
    public boolean setNoMoreData(boolean noMoreData) {
        mBallsView.setVisibility(noMoreData ? INVISIBLE : VISIBLE);
        return true;
    }

    private static class BallsView extends View {

        final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float mRadius;
        private ValueAnimator mAnimator;
        private float mPhase;

        BallsView(Context context) {
            super(context);
            mPaint.setColor(0xFFEEEEEE);
            mRadius = 4 * getResources().getDisplayMetrics().density;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float gap = mRadius * 3;
            float centerX = getWidth() / 2f;
            float centerY = getHeight() / 2f;
            for (int i = 0; i < 3; i++) {
                // Each ball peaks a third of a cycle after the one before.
                float wave = (float) (0.5 + 0.5 * Math.sin((mPhase - i / 3f) * 2 * Math.PI));
                float scale = 0.4f + 0.6f * wave;
                canvas.drawCircle(centerX + (i - 1) * gap, centerY, mRadius * scale, mPaint);
            }
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            mAnimator = ValueAnimator.ofFloat(0f, 1f);
            mAnimator.setDuration(750);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(animation -> {
                mPhase = (float) animation.getAnimatedValue();
                invalidate();
            });
            mAnimator.start();
        }

        @Override
        protected void onDetachedFromWindow() {
            if (mAnimator != null) {
                mAnimator.cancel();
                mAnimator = null;
            }
            super.onDetachedFromWindow();
        }
    }
}
