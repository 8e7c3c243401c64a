/*
 * Binds image entries into list rows, showing each one either in a rounded photo view or, for tall
 * images, in a tiling scale view. A tall image in a list of five or fewer items is downloaded to a
 * file through Glide, retried up to two more times on failure, and then handed to the scale view.
 * Every other image is loaded as a drawable into the photo view with a placeholder. The scale view
 * carries the ImageInfo it is currently bound to as a tag, and download callbacks draw only while
 * that tag still matches, which guards against row recycling.
 */
package com.melnetro.zenvevel.adapter.circle;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.luck.picture.lib.photoview.RoundPhotoView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.utils.ImageUtils;

import java.io.File;
import java.util.List;

public class NewCircleImageAdapter extends BaseQuickAdapter<ImageInfo, BaseViewHolder> {

    /**
     * Set once from the list given to the constructor: true only when that list has more than five
     * items, so 6 items gives true while null or 5 items give false. It turns off the tiled path
     * and the scale-view reset, and it is not recomputed if the data changes later.
     */
    private boolean isHorizontal;

    public NewCircleImageAdapter(int layout, List<ImageInfo> data) {
        super(layout, data);
        isHorizontal = (null != data) && (data.size() > 5);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ImageInfo mImageInfo) {

        final RoundPhotoView roundPhotoView = baseViewHolder.getView(R.id.photo_view_image_splash);
        // Zoom is disabled on the photo view for every row, whichever path is taken below.
        roundPhotoView.setZoomable(false);


        // Tall images take the tiled path. For example, a height of 3000 over a width of 1000
        // gives 3 and qualifies, while 2000 over 1000 gives 2 and falls to the plain drawable
        // load. Horizontal lists always use the plain path.
        if (mImageInfo.getHeight() / mImageInfo.getWidth() >= 3 && !isHorizontal) {

            RoundPhotoView finalRoundPhotoView = roundPhotoView;
            // INVISIBLE rather than GONE keeps the photo view's space in the layout while the
            // scale view is shown in its place.
            finalRoundPhotoView.setVisibility(View.INVISIBLE);

            final SubsamplingScaleImageView mScaleImageView = baseViewHolder.getView(R.id.scale_image_view);
            mScaleImageView.setZoomEnabled(false);
            mScaleImageView.setVisibility(View.VISIBLE);
            // The bound ImageInfo is stored as a tag under the view's own id before the download
            // starts. Each success callback compares it by identity, so a recycled row that now
            // shows another item ignores a late file.
            mScaleImageView.setTag(R.id.scale_image_view, mImageInfo);

            // Downloads the image to a file rather than decoding it. If this request fails, the
            // failure callback issues an identical second request, and if that fails, a third;
            // only the third failure reaches loadFailed. Every listener returns true, which tells
            // Glide the event was handled, so the FileTarget is not given the result.
            Glide.with(mContext)
                    .downloadOnly()
                    .load(mImageInfo.getUrl())
                    .addListener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            Log.e("---------------", "------------Glide---1 ---onLoadFailed---1");
                            Glide.with(mContext).downloadOnly().load(mImageInfo.getUrl()).addListener(new RequestListener<File>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                    Log.e("---------------", "------------Glide---2 ---onLoadFailed---2");
                                    Glide.with(mContext).downloadOnly().load(mImageInfo.getUrl()).addListener(new RequestListener<File>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                            Log.e("---------------", "------------Glide---3 ---onLoadFailed---3");
                                            loadFailed(mScaleImageView, e);
                                            return true;
                                        }

                                        @Override
                                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                            Log.e("---------------", "------------Glide---3 ---loadSuccess---3");
                                            if (mScaleImageView.getTag(R.id.scale_image_view) == mImageInfo) {
                                                loadSuccess(resource, mScaleImageView);
                                            }
                                            return true;
                                        }
                                    }).into(new FileTarget() {
                                        @Override
                                        public void onLoadStarted(Drawable placeholder) {
                                            super.onLoadStarted(placeholder);
                                        }
                                    });
                                    return true;
                                }

                                @Override
                                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                    Log.e("---------------", "------------Glide---3 ---loadSuccess---2");
                                    if (mScaleImageView.getTag(R.id.scale_image_view) == mImageInfo) {
                                        loadSuccess(resource, mScaleImageView);
                                    }
                                    return true;
                                }
                            }).into(new FileTarget() {
                                @Override
                                public void onLoadStarted(Drawable placeholder) {
                                    super.onLoadStarted(placeholder);
                                }
                            });

                            return true;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            Log.e("---------------", "------------Glide---3 ---loadSuccess---2");
                            if (mScaleImageView.getTag(R.id.scale_image_view) == mImageInfo) {
                                loadSuccess(resource, mScaleImageView);
                            }
                            return true;
                        }
                    }).into(new FileTarget() {
                @Override
                public void onLoadStarted(Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                }
            });
        } else {
            String url = ImageUtils.getLoadUrl(mImageInfo.getUrl());
            roundPhotoView.setVisibility(View.VISIBLE);
            // The tiled path is never taken when isHorizontal, so the scale view is hidden and its
            // tag cleared only otherwise. Clearing the tag makes any download still pending for
            // this row's earlier item fail the identity check instead of drawing over the new
            // image.
            if (!isHorizontal) {
                baseViewHolder.<SubsamplingScaleImageView>getView(R.id.scale_image_view).setVisibility(View.INVISIBLE);
                baseViewHolder.getView(R.id.scale_image_view).setTag(R.id.scale_image_view, null);
            }
            GlideApp.with(mContext)
                    .load(url)
                    .placeholder(R.mipmap.place_holder_home)
                    .addListener(new RequestListener<Drawable>() {
                        // Both callbacks return false, so Glide carries on with its normal
                        // handling and delivers the drawable or the failure to roundPhotoView.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(roundPhotoView);
        }
    }

    /**
     * Glide hands over the downloaded cache file, and its absolute path is what loadImageSpec
     * turns back into a file URI.
     */
    private void loadSuccess(File resource, SubsamplingScaleImageView imageView) {
        loadImageSpec(resource.getAbsolutePath(), imageView);
    }

    private void loadFailed(SubsamplingScaleImageView imageView, GlideException e) {
    }

    /**
     * Shows the scale view, applies the file's EXIF rotation and gives it a URI source for the
     * file. A file that ImageUtils.isBmpImageWithMime reports as BMP is loaded with tiling turned
     * off. The event listener is replaced on every call and only logs, so load errors leave the
     * view as it is with no retry.
     */
    private void loadImageSpec(final String imagePath, final SubsamplingScaleImageView imageView) {

        imageView.setVisibility(View.VISIBLE);
        imageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
        ImageSource uri = ImageSource.uri(Uri.fromFile(new File(imagePath)));
        Log.e("----------------", "--------------" + imagePath);
        if (ImageUtils.isBmpImageWithMime(imagePath)) {
            uri.tilingDisabled(); // 关闭分块
        }
        imageView.setImage(uri);
        imageView.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
            @Override
            public void onReady() {

            }

            @Override
            public void onImageLoaded() {
                Log.e("----------------", "----------------onImageLoaded");
            }

            @Override
            public void onPreviewLoadError(Exception e) {
                Log.e("----------------", "----------------onPreviewLoadError");
            }

            @Override
            public void onImageLoadError(Exception e) {
                Log.e("----------------", "----------------onImageLoadError" + e.getMessage());
            }

            @Override
            public void onTileLoadError(Exception e) {
                Log.e("----------------", "----------------onTileLoadError" + e.getMessage());
            }

            @Override
            public void onPreviewReleased() {
                Log.e("----------------", "----------------onPreviewReleased");
            }
        });
    }

}
