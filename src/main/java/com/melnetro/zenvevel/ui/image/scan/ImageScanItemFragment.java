/*
 * Shows one image of the scan pager, rebuilt from the JSON that newInstance stores in the fragment
 * arguments. initView decodes it and picks a display path. Images at least three times taller than
 * wide are downloaded by ImageLoadTask and shown in the subsampling scale view. Others go through
 * Glide with a thumbnail into the photo view, and a loading animation stays visible until either
 * path finishes. The fragment registers with EventBus in initView and unregisters in onDestroy;
 * while registered, it reloads the image when a matching unlock event arrives, and a long press on
 * either view posts a save request.
 */
package com.melnetro.zenvevel.ui.image.scan;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.data.MediaInfo;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.PayDrillProductInfoWrapInfo;
import com.melnetro.zenvevel.data.UnlockImageSuccessEvent;
import com.melnetro.zenvevel.databinding.LayoutImageScanItemBinding;
import com.melnetro.zenvevel.eventbus.SaveMediaEvent;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.ui.MvpFragment;
import com.melnetro.zenvevel.utils.ImageLoadTask;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageScanItemFragment extends MvpFragment<LayoutImageScanItemBinding, ImageScanContract.ImageScanView, ImageScanPresenter> implements ImageScanContract.ImageScanView, View.OnClickListener {

    /**
     * Argument key under which newInstance stores the ImageInfo as JSON and initView reads it
     * back.
     */
    private static final String BUNDLE_ALL = "bundle_all";

    /**
     * Set in initView from the arguments and null before that, which is why isLongPic and
     * saveImage check it.
     */
    private ImageInfo mImageInfo;
    private static final int DURATION_TIME = 5000;

    public ImageScanItemFragment() {
        // Required empty public constructor
    }

    /**
     * Serialises the ImageInfo with the app's Gson so it can travel in the Bundle; initView parses
     * it back with the same Gson, key and type, so those must stay in step.
     */
    public static ImageScanItemFragment newInstance(ImageInfo imageInfo) {
        Bundle args = new Bundle();
        String json = MyApp.getInstance().getGson().toJson(imageInfo);
        args.putString(BUNDLE_ALL, json);
        ImageScanItemFragment fragment = new ImageScanItemFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; EventBus throws if the same instance is
        // registered twice without unregistering.
        EventBus.getDefault().register(this);

        String json = getArguments().getString(BUNDLE_ALL);
        mImageInfo = MyApp.getInstance().getGson().fromJson(json, ImageInfo.class);

        // Integer division of height by width: 3000x1000 gives 3 and takes the long-image path,
        // while 2999x1000 gives 2 and uses Glide. isLongPic repeats the same test.
        int chang = mImageInfo.getHeight() / mImageInfo.getWidth();
        if (chang >= 3) {
            mBinding.photoViewImageSplash.setVisibility(View.INVISIBLE);
            mBinding.scaleImageView.setVisibility(View.VISIBLE);
            // false because this is the first load, not a reload triggered by an unlock event.
            loadLongImage(false);
        } else {
            String url = ImageUtils.getLoadUrl(mImageInfo.getUrl());
            // Thumbnail URL derived from the load URL; Glide shows it while the full image is
            // still arriving.
            String thumbnalUrl = ImageUtils.getFitCenterhumbnalUrl(url);
            RequestBuilder<Drawable> thumbnalRequest = Glide.with(getContext()).load(thumbnalUrl);

            mBinding.ivLoading.setVisibility(View.VISIBLE);
            // Animated loading resource, shown until the listener below hides it on success or
            // failure.
            GlideApp.with(getContext()).load(R.raw.loading).into(mBinding.ivLoading);

            mBinding.photoViewImageSplash.setVisibility(View.VISIBLE);
            mBinding.scaleImageView.setVisibility(View.INVISIBLE);
            RequestManager requestManager = GlideApp.with(this);
            requestManager.load(url).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    mBinding.ivLoading.setVisibility(View.GONE);
                    // Returning false in both callbacks lets Glide continue its normal handling
                    // and put the drawable or error into the target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    mBinding.ivLoading.setVisibility(View.GONE);
                    return false;
                }
            }).thumbnail(thumbnalRequest).into(mBinding.photoViewImageSplash);
        }

    }

    @Override
    public void initEvent() {
        // Both views trigger a save on long press; returning false reports the long click as not
        // consumed.
        mBinding.photoViewImageSplash.setOnLongClickListener(v -> {
            saveImage();
            return false;
        });
        mBinding.scaleImageView.setOnLongClickListener(v -> {
            saveImage();
            return false;
        });
    }

    @Override
    public void initData() {


    }

    @Override
    public ImageScanPresenter createPresenter() {
        // The fragment is handed in as the LifecycleOwner that the presenter and its child
        // presenters are built with.
        return new ImageScanPresenter(this);
    }

    @Override
    protected LayoutImageScanItemBinding onLayoutResId() {
        return LayoutImageScanItemBinding.inflate(getLayoutInflater());
    }

    @Override
    public void unlockSuccess(long depId, long imageId) {

    }

    /**
     * Runs on the main thread because it touches views. Every registered page receives each unlock
     * event, so the ids are compared to act only on the page showing that image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnlockImageSuccessEvent(UnlockImageSuccessEvent unlockImageSuccessEvent) {
        // Both the dynamic id and the image id must match, otherwise the event belongs to another
        // page.
        if (unlockImageSuccessEvent.dynamicID != mImageInfo.getDynamicId() || unlockImageSuccessEvent.imageID != mImageInfo.getId()) {
            return;
        }
        // Reloads through the same path initView chose, using isLongPic's ratio test.
        if (isLongPic()) {
            loadLongImage(true);
        } else {
            loadImage();
        }
    }

    /**
     * Same Glide load as the short-image branch of initView, but with the shared mRequestListener
     * and without changing which view is visible.
     */
    private void loadImage() {
        String url = ImageUtils.getLoadUrl(mImageInfo.getUrl());
        String thumbnalUrl = ImageUtils.getFitCenterhumbnalUrl(url);

        RequestBuilder<Drawable> thumbnalRequest = Glide.with(getContext()).load(thumbnalUrl);
        mBinding.ivLoading.setVisibility(View.VISIBLE);
        GlideApp.with(getContext()).load(R.raw.loading).into(mBinding.ivLoading);

        RequestManager requestManager = GlideApp.with(this);
        requestManager.load(url).thumbnail(thumbnalRequest).listener(mRequestListener).into(mBinding.photoViewImageSplash);
    }





    /**
     * Shared by loadImage: hides the loading animation whatever the outcome and returns false, so
     * Glide still delivers the result into the target.
     */
    private RequestListener<Drawable> mRequestListener = new RequestListener<Drawable>() {


        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            mBinding.ivLoading.setVisibility(View.GONE);
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            mBinding.ivLoading.setVisibility(View.GONE);
            return false;
        }
    };


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showPhotoList(List<MediaInfo> datas, int nextPage, int total) {

    }

    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {

    }

    @Override
    public void fillProduct(PayDrillProductInfoWrapInfo data) {

    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }


    /**
     * Same integer ratio test as initView; for example, 1200x4000 gives 3 and counts as long.
     * Returns false while mImageInfo is unset.
     */
    private boolean isLongPic() {
        return mImageInfo != null && mImageInfo.getHeight() / mImageInfo.getWidth() >= 3;
    }


    /**
     * Posts the original URL for whichever subscriber handles SaveMediaEvent; an unset mImageInfo
     * or an image of type 2 posts nothing.
     */
    private void saveImage() {
        if (mImageInfo == null) {
            return;
        }
        if (mImageInfo.getType() == 2) {
            return;
        }
        LogUtils.e(TAG, "发送图片路径");
        SaveMediaEvent saveMediaEvent = new SaveMediaEvent(mImageInfo.getUrl(), 2);
        EventBus.getDefault().post(saveMediaEvent);
    }


    /**
     * Shows the loading animation, then has ImageLoadTask fetch the image on a background
     * executor; the result returns through OnImageLoadListener to onImageLoadded.
     */
    private void loadLongImage(final boolean autoSplash) {
        mBinding.ivLoading.setVisibility(View.VISIBLE);
        GlideApp.with(getContext()).load(R.raw.loading).into(mBinding.ivLoading);

        ImageLoadTask task = new ImageLoadTask(new OnImageLoadListener(this, autoSplash));
        // The task receives the load URL produced by the same ImageUtils call the Glide path uses.
        task.executeOnExecutor(Executors.newCachedThreadPool(), ImageUtils.getLoadUrl(mImageInfo.getUrl()));
    }


    /**
     * Holds the fragment only through a WeakReference, so a pending download does not keep the
     * fragment reachable; if the fragment has been collected, the result is dropped.
     */
    static class OnImageLoadListener implements ImageLoadTask.OnImageLoadListener {

        private WeakReference<ImageScanItemFragment> mFragmentWeakReference;
        private boolean mAutoSplash;

        public OnImageLoadListener(ImageScanItemFragment fragment, boolean autoSplash) {
            mFragmentWeakReference = new WeakReference<>(fragment);
            mAutoSplash = autoSplash;
        }

        @Override
        public void onImageLoaded(boolean isSuccess, String localFile) {
            if (mFragmentWeakReference.get() != null) {
                mFragmentWeakReference.get().onImageLoadded(isSuccess, localFile, mAutoSplash);
            }
        }
    }

    /**
     * Receives the task result and hides the loading animation either way. On success it opens the
     * local file in the scale view and swaps which view is visible; on failure the photo view
     * stays as it was.
     */
    public void onImageLoadded(final boolean isSuccess, String localFile, boolean autoSplash) {
        if (isDetached()) {
            return;
        }
        mBinding.ivLoading.setVisibility(View.GONE);
        if (isSuccess) {
            float aspectRatio = ImageLoadTask.getImageScale(mContext, localFile);
            // SubsamplingScaleImageView state: the scale comes from ImageLoadTask.getImageScale,
            // the center is source point (0,0) and the orientation is 0.
            ImageViewState imageViewState = new ImageViewState(aspectRatio, new PointF(0, 0), 0);
            mBinding.scaleImageView.setImage(ImageSource.uri(localFile), imageViewState);

            mBinding.scaleImageView.setVisibility(View.VISIBLE);
            mBinding.photoViewImageSplash.setVisibility(View.INVISIBLE);
        }
    }
}
