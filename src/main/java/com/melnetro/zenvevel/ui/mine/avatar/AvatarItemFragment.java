/*
 * Shows one album entry. newInstance stores it as Gson JSON in the arguments, and initView parses
 * it back. The audit status decides the overlays: status 1 shows a blurred under-review cover,
 * unless the entry was created locally, and status 3 shows the violation layer. Each initView
 * posts the status on EventBus. photoType 3 turns on the video player, and every other type loads
 * a still image with Glide.
 */
package com.melnetro.zenvevel.ui.mine.avatar;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AvatarInfo;
import com.melnetro.zenvevel.databinding.FragmentAvatarItemBinding;
import com.melnetro.zenvevel.eventbus.AvatrItenEventBean;
import com.melnetro.zenvevel.image.BlurTransformation;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.mvp.IBaseView;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.ui.MvpFragment;

import org.greenrobot.eventbus.EventBus;

public class AvatarItemFragment extends MvpFragment<FragmentAvatarItemBinding, IBaseView, WrapMvpBasePresenter<IBaseView>> {

    private static final String BUNDLE_AVATAR = "bundle_avatar";
    private static final String BUNDLE_IS_InReview = "bundle_isInReview";

    /**
     * Set only in initView, and initVideo reads it, so initVideo must run after the arguments are
     * parsed.
     */
    private AvatarInfo mAvatarInfo;

    public static AvatarItemFragment newInstance(AvatarInfo info, boolean isInReview) {
        Bundle bundle = new Bundle();
        // The entry travels as a JSON string, and initView decodes it with the same MyApp Gson
        // instance.
        bundle.putString(BUNDLE_AVATAR, MyApp.getInstance().getGson().toJson(info));
        bundle.putBoolean(BUNDLE_IS_InReview, isInReview);
        AvatarItemFragment fragment = new AvatarItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentAvatarItemBinding onLayoutResId() {
        return FragmentAvatarItemBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        mAvatarInfo = MyApp.getInstance().getGson().fromJson(getArguments().getString(BUNDLE_AVATAR),
                AvatarInfo.class);
        // Example: auditStatus 1 with isLocalNewObj false shows the review container, but the same
        // status on an entry created locally hides it.
        if (mAvatarInfo.auditStatus == 1 && !mAvatarInfo.isLocalNewObj) {
            mBinding.flUnderReviewContainer.setVisibility(View.VISIBLE);
            // The blurred cover is loaded as a bitmap into imgCover, a different view from the
            // main imgAvatar, and it is fit-centered rather than center-cropped.
            MultiTransformation transformation = new MultiTransformation(new BlurTransformation(160, 1));
            RequestOptions requestOptions = RequestOptions.bitmapTransform(transformation);
            GlideApp.with(this)
                    .asBitmap()
                    .fitCenter()
                    .apply(requestOptions)
                    .load(mAvatarInfo.photoUrl)
                    .placeholder(R.mipmap.myself_emotion_placeholder)
                    .into(mBinding.imgCover);
        } else {
            mBinding.flUnderReviewContainer.setVisibility(View.GONE);
        }

        // An empty listener still makes the violation layer clickable, so taps on it are taken by
        // that layer.
        mBinding.viewViolationBg.setOnClickListener(v -> {

        });

        // Only status 3 shows the violation background and its icon, and every other status hides
        // both.
        if (mAvatarInfo.auditStatus == 3) {
            mBinding.viewViolationBg.setVisibility(View.VISIBLE);
            mBinding.imgViolation.setVisibility(View.VISIBLE);
        } else {
            mBinding.viewViolationBg.setVisibility(View.GONE);
            mBinding.imgViolation.setVisibility(View.GONE);
        }

        // Posted each time initView runs, so subscribers see the status of the item set up most
        // recently.
        EventBus.getDefault().post(new AvatrItenEventBean(mAvatarInfo.auditStatus));
        // Type 3 is shown as video and hides the image view, and any other type does the opposite.
        if (mAvatarInfo.photoType == 3) {
            initVideo();
        } else {
            mBinding.videoAvatar.setVisibility(View.GONE);
            mBinding.imgAvatar.setVisibility(View.VISIBLE);
            GlideApp.with(this)
                    .load(mAvatarInfo.photoUrl)
                    .placeholder(R.mipmap.myself_emotion_placeholder)
                    .centerCrop()
                    .into(mBinding.imgAvatar);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
    }

    @Override
    public WrapMvpBasePresenter<IBaseView> createPresenter() {
        return new WrapMvpBasePresenter<>(this);
    }

    /**
     * Public so a caller can trigger it, but it reads mAvatarInfo and mBinding and needs
     * initView's parsing first.
     */
    public void initVideo() {
        mBinding.videoAvatar.setVisibility(View.VISIBLE);
        mBinding.imgAvatar.setVisibility(View.GONE);
        //增加封面
        mBinding.videoAvatar.loadCoverImage(mAvatarInfo.thumbnail, R.mipmap.ic_launcher_ad);
        // The entry's photoUrl serves as the video source, and the title passed is empty, which is
        // why the title view is hidden next.
        mBinding.videoAvatar.setUpLazy(mAvatarInfo.photoUrl, true, null, null, "");
        mBinding.videoAvatar.getTitleTextView().setVisibility(View.GONE);
        //设置返回键
        mBinding.videoAvatar.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        mBinding.videoAvatar.getFullscreenButton().setOnClickListener(v -> mBinding.videoAvatar.startWindowFullscreen(mContext, false, true));
        mBinding.videoAvatar.setPlayTag(TAG);

        // The remaining flags turn off automatic full screen by size, release on audio loss, the
        // full-screen animation and touch gestures, so full screen opens only from its button.
        mBinding.videoAvatar.setAutoFullWithSize(false);
        mBinding.videoAvatar.setReleaseWhenLossAudio(false);
        mBinding.videoAvatar.setShowFullAnimation(false);
        mBinding.videoAvatar.setIsTouchWiget(false);
    }
}
