package com.melnetro.zenvevel.ui.mine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleDetailAdapter;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AvatarInfo;
import com.melnetro.zenvevel.databinding.ActivityPersonalInfoBinding;
import com.melnetro.zenvevel.dialog.BanDialog;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.circle.CircleContract;
import com.melnetro.zenvevel.ui.main.SupportRequestBackListener;
import com.melnetro.zenvevel.ui.mine.behavior.PersonalInfoHeadBehavior;
import com.melnetro.zenvevel.utils.keyboard.KeyboardHeightObserver;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Profile screen that grows the tapped avatar from its on-screen rectangle in the caller into the
 * full view, and shrinks it back into that rectangle on exit.
 */
public class PersonalInfoActivity extends MvpActivity<ActivityPersonalInfoBinding, PersonalInfo2Contract.PersonInfo2View, PersonalInfo2Presenter>
        implements PersonalInfo2Contract.PersonInfo2View, CircleContract.View, PersonalInfoHeadBehavior.SupportGetChildHeightListener, BaseQuickAdapter.OnItemChildClickListener, CircleDetailAdapter.OnMediaClickListener, SupportRequestBackListener, KeyboardHeightObserver, BaseQuickAdapter.OnItemChildLongClickListener, BanDialog.OnClickListener1 {


    /**
     * Start transform of the avatar, derived in initTranslation from the caller's rectangle; only
     * set when "bundle_width" is present.
     */
    private float mOriginScaleX, mOriginScaleY, mOriginTranslationY, mOriginTranslationX;

    /**
     * Used for both width and height of the avatar at the start of the home transition, so the
     * start shape is always a square.
     */
    private int mOriginWidth;

    private String mAvatar;

    private boolean mIsMySelf;

    private int mFrom;// 1: single-avatar entry; any other value uses the home transition


    private PersonalAvatarAdapter mPersonalAvatarAdapter;

    LinearLayout mVerticalIndicatorView;


    private void initTranslation() {
        Intent intent = getIntent();
        // -1 means the caller passed no source rectangle; the else branch then shows the avatar
        // without any grow animation.
        int width = intent.getIntExtra("bundle_width", -1);
        mAvatar = intent.getStringExtra("bundle_avatar");
        if (width != -1) {
            int height = intent.getIntExtra("bundle_height", -1);
            int top = intent.getIntExtra("bundle_top", -1);
            int left = intent.getIntExtra("bundle_left", -1);
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // Both scales divide by the screen width, because the target is a square as wide as
            // the screen. For example, width 200 on a 1080 px screen gives a scale of about 0.185.
            mOriginScaleX = 1f * width / screenWidth;
            mOriginScaleY = 1f * height / screenWidth;

            mOriginWidth = width;
            // Offset from where a screen-wide square, scaled about its centre, would sit to the
            // caller's rectangle. For example, top 300, height 200 and screen width 1080 give 300
            // - 440 = -140.
            mOriginTranslationY = top - (screenWidth - height) / 2f;
            mOriginTranslationX = left - (screenWidth - width) / 2f;

            // The image is loaded into imgAvatar before mAvatar is cleared on the next lines.
            GlideApp.with(this).load(mAvatar).centerCrop().into(mBinding.imgAvatar);
            if (mFrom != 1) {
                mAvatar = "";
                performHomeEnterAnimation();
            } else {
                // The view is shrunk before the pager is attached, so it starts at the source size
                // rather than full size.
                mBinding.imgAvatar.setScaleX(mOriginScaleX);
                mBinding.imgAvatar.setScaleY(mOriginScaleY);

                AvatarInfo avatarInfo = new AvatarInfo(mAvatar);
                avatarInfo.isLocalNewObj = true;
                mPersonalAvatarAdapter = new PersonalAvatarAdapter(this, Collections.singletonList(avatarInfo));
                mBinding.viewPager.setAdapter(mPersonalAvatarAdapter);
                performEnterAnimation();
            }
        } else {
            GlideApp.with(this).load(mAvatar).centerCrop().into(mBinding.imgAvatar);
            mAvatar = "";
            mBinding.imgAvatar.setVisibility(View.VISIBLE);
            mBinding.viewPager.setVisibility(View.GONE);
            // With no source rectangle there is no fade from a transparent background, so both
            // layers are made opaque white at once.
            mBinding.viewPager.setBackgroundColor(0xFFFFFFFF);
            mBinding.viewBg.setBackgroundColor(0xFFFFFFFF);
            // imgAvatar is shown for 100 ms, then replaced by the pager.
            mBinding.viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.imgAvatar.setVisibility(View.GONE);
                    mBinding.viewPager.setVisibility(View.VISIBLE);
                }
            }, 100);
            mBinding.swipeLoad.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used for every entry except mFrom == 1. It animates width through updateWidth as well as
     * scale and translation, starting from an mOriginWidth square.
     */
    private void performHomeEnterAnimation() {
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(mBinding.imgAvatar, View.TRANSLATION_Y, mOriginTranslationY, 0);
        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(mBinding.imgAvatar, View.TRANSLATION_X, mOriginTranslationX, 0);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mBinding.imgAvatar, View.SCALE_Y, mOriginScaleY, 1.0f);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(mBinding.imgAvatar, View.SCALE_X, mOriginScaleX, 1.0f);
        mBinding.imgAvatar.setTranslationY(mOriginTranslationY);
        mBinding.imgAvatar.setTranslationX(mOriginTranslationX);
        ViewGroup.LayoutParams params = mBinding.imgAvatar.getLayoutParams();
        params.width = mOriginWidth;
        params.height = mOriginWidth;
        mBinding.imgAvatar.setLayoutParams(params);
        // Keyframes are evenly spaced, so over 300 ms the content only reaches 0.2 alpha by about
        // 200 ms and then jumps to full in the last third.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mBinding.swipeLoad, View.ALPHA, 0, 0.1f, 0.2f, 1);
        ObjectAnimator giftAlphaAnim = ObjectAnimator.ofFloat(mBinding.fytSaiHiGift, View.ALPHA, 0, 0.1f, 0.2f, 1);

        mBinding.viewBg.setBackgroundColor(Color.TRANSPARENT);
        mBinding.viewPager.setVisibility(View.GONE);
        mBinding.imgAvatar.setVisibility(View.GONE);
        mBinding.swipeLoad.setVisibility(View.VISIBLE);

        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBinding.imgAvatar.setVisibility(View.VISIBLE);
                mBinding.viewPager.setVisibility(View.VISIBLE);
                // The gift entry is only shown when viewing someone else's profile.
                if (!mIsMySelf) {
                    mBinding.fytSaiHiGift.setVisibility(View.VISIBLE);
                }
                fillIndicatorView();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // The avatar stays hidden when the set starts and is shown again by the 30 ms post
                // below.
                mBinding.imgAvatar.setVisibility(View.GONE);
            }
        });
        mBinding.imgAvatar.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.imgAvatar.setVisibility(View.VISIBLE);
            }
        }, 30);


        ValueAnimator valueAnimator = ValueAnimator.ofInt(mOriginWidth, MyApp.getInstance().getResources().getDisplayMetrics().widthPixels);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                mBinding.imgAvatar.updateWidth(value);
            }
        });
        List<Animator> list = new ArrayList<>();
        list.add(alphaAnim);
        list.add(giftAlphaAnim);
        list.add(valueAnimator);
        list.add(scaleYAnim);
        list.add(scaleXAnim);
        list.add(translationYAnim);
        list.add(translationXAnim);
        animatorSet.playTogether(list);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * Mirror of performHomeEnterAnimation. Every other layer is hidden at start, so only the
     * shrinking avatar is visible.
     */
    private void performHomeFinishAnimation() {
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(mBinding.imgAvatar, View.TRANSLATION_Y, 0, mOriginTranslationY);
        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(mBinding.imgAvatar, View.TRANSLATION_X, 0, mOriginTranslationX);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mBinding.imgAvatar, View.SCALE_Y, 1.0f, mOriginScaleY);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(mBinding.imgAvatar, View.SCALE_X, 1.0f, mOriginScaleX);

        mBinding.imgAvatar.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBinding.viewPager.setVisibility(View.GONE);
                finish();
                // Called after finish() to turn off the window exit transition, so it does not
                // play on top of the custom animation.
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mBinding.swipeLoad.setVisibility(View.GONE);
                mBinding.lytPersonalMatchOptions.setVisibility(View.GONE);
                mBinding.fytToolBar.setVisibility(View.GONE);
                // mVerticalIndicatorView must be set by the time a finish animation starts, or
                // this throws.
                mVerticalIndicatorView.setVisibility(View.GONE);
                mBinding.viewPager.setVisibility(View.GONE);
                mBinding.fytSaiHiGift.setVisibility(View.GONE);
            }
        });

        ValueAnimator valueAnimator = ValueAnimator.ofInt(MyApp.getInstance().getResources().getDisplayMetrics().widthPixels, mOriginWidth);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                mBinding.imgAvatar.updateWidth(value);
            }
        });
        List<Animator> list = new ArrayList<>();
        list.add(valueAnimator);
        list.add(scaleYAnim);
        list.add(scaleXAnim);
        list.add(translationYAnim);
        list.add(translationXAnim);
        animatorSet.playTogether(list);

        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }


    /**
     * Entry for mFrom == 1. Only Y translation is animated, so mOriginTranslationX is never
     * applied on this path. It runs 500 ms, against 300 ms for the home transition.
     */
    private void performEnterAnimation() {
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(mBinding.imgAvatar, View.TRANSLATION_Y, mOriginTranslationY, 0);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mBinding.imgAvatar, View.SCALE_Y, mOriginScaleY, 1.0f);
        mBinding.imgAvatar.setScaleY(mOriginScaleY);
        mBinding.imgAvatar.setTranslationY(mOriginTranslationY);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(mBinding.imgAvatar, View.SCALE_X, mOriginScaleX, 1.0f);
        ObjectAnimator bgAlphaAnim = ObjectAnimator.ofFloat(mBinding.viewBg, View.ALPHA, 0, 0.1f, 0.2f, 1);
        // The avatar starts at 0.3 alpha, so it is already faintly visible over the fading-in
        // background.
        ObjectAnimator avatarAlphaAnim = ObjectAnimator.ofFloat(mBinding.imgAvatar, View.ALPHA, 0.3f, 1.0f);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mBinding.swipeLoad, View.ALPHA, 0, 0.1f, 0.2f, 1);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Once the animation ends, the pager takes over from imgAvatar. This is why
                // performFinishAnimation animates the pager instead of imgAvatar.
                mBinding.imgAvatar.setVisibility(View.GONE);
                mBinding.viewPager.setVisibility(View.VISIBLE);
                fillIndicatorView();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mBinding.imgAvatar.setVisibility(View.VISIBLE);
                mBinding.swipeLoad.setVisibility(View.VISIBLE);
            }
        });
        List<Animator> list = new ArrayList<>();
        list.add(alphaAnim);
        list.add(scaleYAnim);
        list.add(scaleXAnim);
        list.add(bgAlphaAnim);
        list.add(avatarAlphaAnim);
        list.add(translationYAnim);
        animatorSet.playTogether(list);
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * Every entry except mFrom == 1 uses the home variant, matching the branch in initTranslation.
     */
    private void performFinishAnimation() {
        if (mFrom != 1) {
            performHomeFinishAnimation();
            return;
        }
        // The reverse transform is applied to viewPager, because imgAvatar is GONE by the end of
        // performEnterAnimation.
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(mBinding.viewPager, View.TRANSLATION_Y, 0, mOriginTranslationY);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mBinding.viewPager, View.SCALE_Y, 1.0f, mOriginScaleY);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(mBinding.viewPager, View.SCALE_X, 1.0f, mOriginScaleX);
        ObjectAnimator bgAlphaAnim = ObjectAnimator.ofFloat(mBinding.viewBg, View.ALPHA, 1, 0.6f, 0);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mBinding.viewPager, View.ALPHA, 1.0f, 0.6f, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBinding.viewPager.setVisibility(View.GONE);
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mBinding.swipeLoad.setVisibility(View.GONE);
                mBinding.lytPersonalMatchOptions.setVisibility(View.GONE);
                mBinding.fytToolBar.setVisibility(View.GONE);
                mVerticalIndicatorView.setVisibility(View.GONE);
            }
        });
        List<Animator> list = new ArrayList<>();
        list.add(scaleYAnim);
        list.add(scaleXAnim);
        list.add(bgAlphaAnim);
        list.add(alphaAnim);
        list.add(translationYAnim);
        animatorSet.playTogether(list);
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }


}
