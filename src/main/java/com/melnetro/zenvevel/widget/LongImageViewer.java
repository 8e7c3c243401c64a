package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.melnetro.zenvevel.data.MediaInfo;
import com.melnetro.zenvevel.databinding.LayoutLongImageViewerBinding;
import com.melnetro.zenvevel.image.BlurTransformation;
import com.melnetro.zenvevel.utils.ImageUtils;

import java.io.File;

/**
 * Shows one photo of the media viewer (layout_long_image_viewer). A photo taller than the
 * screen's shape is shown at full width in a view that decodes it in tiles and scrolls; others in
 * a zoomable photo view. A locked photo is shown blurred. The loading image shows until the
 * photo is in.
 */
public class LongImageViewer extends FrameLayout {

    private final LayoutLongImageViewerBinding mBinding;

    private CustomTarget<File> mFileTarget;

    public LongImageViewer(Context context) {
        this(context, null);
    }

    public LongImageViewer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongImageViewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = LayoutLongImageViewerBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.layoutLongImageViewerScaleView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
        mBinding.layoutLongImageViewerScaleView.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
            @Override
            public void onReady() {
                mBinding.ivLoading.setVisibility(GONE);
            }

            @Override
            public void onImageLoadError(Exception e) {
                mBinding.ivLoading.setVisibility(GONE);
            }
        });
    }

    /**
     * Taps on either photo view count as taps on this view.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        mBinding.layoutLongImageViewerPhotoView.setOnClickListener(l);
        mBinding.layoutLongImageViewerScaleView.setOnClickListener(l);
    }

    public void showBlurImage(String url) {
        showShortImage();
        Glide.with(this)
                .load(ImageUtils.getLoadUrl(url))
                .transform(new BlurTransformation(25, 20))
                .into(mBinding.layoutLongImageViewerPhotoView);
    }

    /**
     * @param width  the photo's width as stored with it, or 0 if unknown
     * @param height the photo's height as stored with it, or 0 if unknown
     */
    public void showImage(MediaInfo info, int width, int height) {
        String url = ImageUtils.getLoadUrl(info.url);
        if (!isLongImage(width, height)) {
            showShortImage();
            Glide.with(this).load(url).into(mBinding.layoutLongImageViewerPhotoView);
            return;
        }
        Glide.with(this).clear(mBinding.layoutLongImageViewerPhotoView);
        Glide.with(this).clear(mFileTarget);
        mBinding.layoutLongImageViewerPhotoView.setVisibility(GONE);
        mBinding.layoutLongImageViewerScaleView.setVisibility(VISIBLE);
        mBinding.ivLoading.setVisibility(VISIBLE);
        // The tiled view reads a file, so the photo is fetched into Glide's cache first.
        mFileTarget = Glide.with(this).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                mBinding.layoutLongImageViewerScaleView.setImage(ImageSource.uri(Uri.fromFile(resource)));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                mBinding.ivLoading.setVisibility(GONE);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void showShortImage() {
        Glide.with(this).clear(mFileTarget);
        mBinding.layoutLongImageViewerScaleView.recycle();
        mBinding.layoutLongImageViewerScaleView.setVisibility(GONE);
        mBinding.ivLoading.setVisibility(GONE);
        mBinding.layoutLongImageViewerPhotoView.setVisibility(VISIBLE);
    }

    private boolean isLongImage(int width, int height) {
        if (width <= 0 || height <= 0) {
            return false;
        }
        float screenRatio = getResources().getDisplayMetrics().heightPixels
                / (float) getResources().getDisplayMetrics().widthPixels;
        return height / (float) width > screenRatio;
    }
}
