/*
 * Shows the internal-send signal icon inside the chat input. It inflates its own layout, and only
 * when the current user's language is `zh-CN` does it switch the icon to a warning image and flash
 * the warning text once. The check runs at construction time, so a language change takes effect
 * only for views created afterwards.
 */
package com.melnetro.zenvevel.utils.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;

public class InternalSignalView extends FrameLayout {

    private ImageView ivSignal;
    private TextView tvWarning;

    public InternalSignalView(Context context) {
        this(context, null);
    }

    public InternalSignalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InternalSignalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_internal_signal, this);
        ivSignal = findViewById(R.id.iv_layout_internal_signal);
        tvWarning = findViewById(R.id.tv_layout_internal_warning);
        //中文用户可见
        if ("zh-CN".equals(MyApp.getInstance().getUserInfo().getLanguage())) {
            ivSignal.setImageResource(R.mipmap.ic_internal_warning);
            // Users with any other language keep the layout's default icon and never see the text.
            showAnim();
        }
    }

    /**
     * 显示动画
     */
    private void showAnim() {

        // Alpha runs through the keyframes 0.5, 1, 1, 1, 0 spread evenly over 2500 ms, about 625
        // ms per segment. The text fades in slightly, holds, then fades out.
        ObjectAnimator animator = ObjectAnimator.ofFloat(tvWarning, "alpha", new float[]{0.5f, 1f, 1f, 1f, 0f});
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The text is made visible only while the animation runs and is removed from
                // layout once it ends, so between runs it takes no space.
                tvWarning.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tvWarning.setVisibility(GONE);
            }
        });
        animator.setDuration(2500).start();
    }
}
