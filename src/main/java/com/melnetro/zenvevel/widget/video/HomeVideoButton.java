/*
 * Press-to-animate button that inflates its own layout and pulses one circle child view forever. A
 * single animator set shrinks the circle's X and Y scale to 0.6 and back while cycling its "color"
 * property between two ARGB values, all on one shared duration. The set starts when the view is
 * attached to a window and is cancelled on detach, so it runs only while the view is on screen.
 * Every constructor calls initView before initAnim because the animators need the circle view to
 * exist.
 */
package com.melnetro.zenvevel.widget.video;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;

import com.melnetro.zenvevel.R;

public class HomeVideoButton extends ConstraintLayout {

    private CircleView mGreenCircleImage;
    private AnimatorSet mAnimatorSet;
    private static final int DURATION = 3500;

    public HomeVideoButton(Context context) {
        super(context);
        initView();
        initAnim();
    }

    public HomeVideoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initAnim();
    }

    public HomeVideoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initAnim();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_video_button, this, true);
        mGreenCircleImage = findViewById(R.id.home_video_green_circle);
    }

    private void initAnim() {
        // The values start and end at 1.0, so each cycle ends at full size and the infinite repeat
        // has no visible jump.
        ObjectAnimator animBigX = ObjectAnimator.ofFloat(mGreenCircleImage, "scaleX", 1.0f, 0.6f, 1.0f);
        ObjectAnimator animBigY = ObjectAnimator.ofFloat(mGreenCircleImage, "scaleY", 1.0f, 0.6f, 1.0f);
        // A repeat count of -1 is ValueAnimator.INFINITE; the animators restart until
        // cancelAnimator is called.
        animBigX.setRepeatCount(-1);
        animBigY.setRepeatCount(-1);

        // ObjectAnimator drives "color" through a setColor(int) setter on the circle view, found
        // by name at run time.
        ObjectAnimator colorAnim = ObjectAnimator.ofInt(mGreenCircleImage, "color",
                0xff57df5b, 0xff86ec89, 0xff57df5b);
        // Without ArgbEvaluator the ints would be interpolated as plain numbers; this blends
        // alpha, red, green and blue separately.
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.setRepeatCount(-1);

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animBigX, animBigY, colorAnim);
        // A duration set on an AnimatorSet applies to each child, so each 1.0 → 0.6 → 1.0 cycle
        // and each color cycle takes 3500 ms.
        mAnimatorSet.setDuration(HomeVideoButton.DURATION);
    }

    public void startAnimator() {
        if (mAnimatorSet != null) {
            mAnimatorSet.start();
        }
    }

    public void cancelAnimator() {
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.startAnimator();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.cancelAnimator();
    }
}
