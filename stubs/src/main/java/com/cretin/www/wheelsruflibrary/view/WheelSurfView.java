// Stand-in for WheelSurfView (not served): a prize wheel of panNum equal slots drawn from the main
// bitmap, with a go button in its centre. startRotate(position) spins it several turns and stops
// with slot position (1-based, clockwise from the top) under the pointer at the top.
package com.cretin.www.wheelsruflibrary.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cretin.www.wheelsruflibrary.listener.RotateListener;

public class WheelSurfView extends FrameLayout {

    private static final int TURNS = 5;
    private static final long DURATION_MS = 5000;

    private final ImageView wheel;
    private final ImageView goButton;
    private RotateListener rotateListener;
    private int panNum = 6;
    private ValueAnimator spinning;

    public WheelSurfView(Context context) {
        this(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheel = new ImageView(context);
        wheel.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(wheel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        goButton = new ImageView(context);
        // the library's go button: a round button of 72 dp in the wheel's centre
        ShapeDrawable go = new ShapeDrawable(new OvalShape());
        int size = Math.round(72 * context.getResources().getDisplayMetrics().density);
        go.setIntrinsicWidth(size);
        go.setIntrinsicHeight(size);
        go.getPaint().setColor(0xFFE53935);
        goButton.setImageDrawable(go);
        goButton.setOnClickListener(v -> {
            if (rotateListener != null) {
                rotateListener.rotateBefore(goButton);
            }
        });
        addView(goButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setRotateListener(RotateListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    public void setPanNum(int panNum) {
        this.panNum = Math.max(1, panNum);
    }

    public void setMainBitmap(Bitmap bitmap) {
        wheel.setImageBitmap(bitmap);
    }

    public void startRotate(int position) {
        if (spinning != null) {
            return;
        }
        float slot = 360f / panNum;
        float from = wheel.getRotation() % 360;
        // Turning the wheel by -k*slot brings slot k+1 to the top.
        float to = TURNS * 360f + (360f - (position - 1) * slot) % 360f;
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            wheel.setRotation((float) animation.getAnimatedValue());
            if (rotateListener != null) {
                rotateListener.rotating(animation);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                spinning = null;
                if (rotateListener != null) {
                    rotateListener.rotateEnd(position, "");
                }
            }
        });
        spinning = animator;
        animator.start();
    }
}
