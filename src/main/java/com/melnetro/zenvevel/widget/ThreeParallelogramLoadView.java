/*
 * Shows three icons that pulse in a staggered loop and can slide down from above their own top
 * edge. The constructor inflates the icons and builds one AnimatorSet whose three endlessly
 * repeating animators scale and fade each icon; start and cancel run that set. onSizeChanged
 * builds the slide-in animator and parks the view one height above its place, and hide and
 * showInAnimation move between those two positions. Before the first size change, showInAnimation
 * does nothing.
 */
package com.melnetro.zenvevel.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnetro.zenvevel.R;

import java.util.ArrayList;
import java.util.List;

public class ThreeParallelogramLoadView extends LinearLayout {

    private ImageView[] mIcons;
    private AnimatorSet mAnimatorSet;
    private static final long DURATION = 1050;
    private static final long DURATION_SHOW_IN = 100;
    private ObjectAnimator mShowInAnimator;
    private int mHeight;

    public ThreeParallelogramLoadView(Context context) {
        this(context, null);
    }

    public ThreeParallelogramLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeParallelogramLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mHeight = h;

        // Rebuilt on every size change so the slide always starts exactly one current height
        // above.
        mShowInAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, -h, 0);
        mShowInAnimator.setDuration(DURATION_SHOW_IN);
        mShowInAnimator.setInterpolator(new DecelerateInterpolator());
        mShowInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Resets the icons as the slide begins, so each reveal starts from the rest pose
                // and not from where the loop stopped.
                initIcon();
            }
        });

        // Starts hidden above its place.
        setTranslationY(-h);
        initIcon();
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.weight_three_parallelogram_loading, this, true);
        mIcons = new ImageView[3];
        mIcons[0] = findViewById(R.id.ic_0);
        mIcons[1] = findViewById(R.id.ic_1);
        mIcons[2] = findViewById(R.id.ic_2);

        // The lists are added in the order keyframes0, keyframes2, keyframes1, so the middle icon
        // uses keyframes2.
        List<List<Keyframe>> keyframesAll = new ArrayList<>();

        List<Keyframe> keyframes0 = new ArrayList<>();
        // Each value serves as both scale and alpha, and every list ends on its start value so
        // each repeat begins without a jump. Over 1050 ms, icon 0 peaks at 175 ms, vanishes at 700
        // ms and returns to two thirds.
        Keyframe k0start = Keyframe.ofFloat(0f, 0.66666667f);
        Keyframe k0 = Keyframe.ofFloat(0.16666667f, 1);
        Keyframe k1 = Keyframe.ofFloat(0.66666667f, 0);
        Keyframe k1end = Keyframe.ofFloat(1, 0.66666667f);
        keyframes0.add(k0start);
        keyframes0.add(k0);
        keyframes0.add(k1);
        keyframes0.add(k1end);
        keyframesAll.add(keyframes0);

        List<Keyframe> keyframes2 = new ArrayList<>();
        // The middle icon starts at full size, vanishes at 525 ms and is full again at the end of
        // the cycle.
        Keyframe kA0 = Keyframe.ofFloat(0, 1);
        Keyframe kA1 = Keyframe.ofFloat(1f / 2, 0);
        Keyframe kA1End = Keyframe.ofFloat(1, 1);
        keyframes2.add(kA0);
        keyframes2.add(kA1);
        keyframes2.add(kA1End);
        keyframesAll.add(keyframes2);

        List<Keyframe> keyframes1 = new ArrayList<>();
        // Icon 2 vanishes at 350 ms and peaks at 875 ms, so the peaks fall at 0 ms for the middle
        // icon, 175 ms for icon 0 and 875 ms for icon 2.
        Keyframe kB0 = Keyframe.ofFloat(0f, 0.66666667f);
        Keyframe kB1 = Keyframe.ofFloat(1f / 3, 0);
        Keyframe kB2 = Keyframe.ofFloat(5f / 6, 1);
        Keyframe kB3 = Keyframe.ofFloat(1, 0.66666667f);
        keyframes1.add(kB0);
        keyframes1.add(kB1);
        keyframes1.add(kB2);
        keyframes1.add(kB3);
        keyframesAll.add(keyframes1);

        mAnimatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < mIcons.length; i++) {
            Keyframe[] listKeyframes = keyframesAll.get(i).toArray(new Keyframe[0]);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, listKeyframes);
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, listKeyframes);
            PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofKeyframe(View.ALPHA, listKeyframes);
            ObjectAnimator t = ObjectAnimator.ofPropertyValuesHolder(mIcons[i], pvhY, pvhX, pvhAlpha);
            // Each child repeats forever, so the set never ends on its own and must be stopped
            // with cancel.
            t.setRepeatCount(ValueAnimator.INFINITE);
            animators.add(t);
        }

        mAnimatorSet.playTogether(animators);
        // The set's duration replaces each child's, giving every cycle 1050 ms.
        mAnimatorSet.setDuration(DURATION);
    }

    public void start() {
        if (mAnimatorSet != null) {
            mAnimatorSet.start();
        }
    }

    public void cancel() {
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
    }

    public void initIcon() {
        for (int i = 0; i < mIcons.length; i++) {
            ImageView icon = mIcons[i];
            // Rest pose: the middle icon at full scale, the outer two at 0.8, and all three
            // opaque.
            icon.setScaleX(i == 1 ? 1f : 0.8f);
            icon.setScaleY(i == 1 ? 1f : 0.8f);
            icon.setAlpha(1f);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancel();
        if (mShowInAnimator != null) {
            mShowInAnimator.cancel();
        }
    }

    public void hide() {
        setTranslationY(-mHeight);
    }

    public void showInAnimation() {
        // The slide starts only from the fully hidden position, so repeated calls while the view
        // is shown or sliding do not restart it.
        if (getTranslationY() == -mHeight && mShowInAnimator != null) {
            mShowInAnimator.start();
        }
    }
}
