/*
 * Shows a list of BecomeChatterBean items in two layouts: type 0 rows put the bean's count and
 * title into two text views, and type 1 rows treat the count as an image URL. For images, Glide
 * downloads the file to disk and retries up to twice more after a failure. Each success goes
 * through loadSuccess and loadImageSpec into a SubsamplingScaleImageView. The view's tag holds the
 * URL the row was last bound to, and a finished download is drawn only if that tag still matches,
 * so a recycled row does not take an older row's image.
 */
package com.melnetro.zenvevel.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.melnetro.zenvevel.adapter.circle.FileTarget;
import com.melnetro.zenvevel.data.BecomeChatterBean;
import com.melnetro.zenvevel.utils.ImageUtils;

import java.io.File;
import java.util.List;

public class BecomeChatterAdapter extends BaseMultiItemQuickAdapter<BecomeChatterBean, BaseViewHolder> {


    /**
     * Item type 0 maps to the text layout and type 1 to the image layout; the bean's getItemType
     * picks which one a row uses.
     */
    public BecomeChatterAdapter(List<BecomeChatterBean> data) {
        super(data);
        addItemType(0, com.melnetro.zenvevel.R.layout.item_become_chatter_text_layout);
        addItemType(1, com.melnetro.zenvevel.R.layout.new_layout_image_scan_item);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BecomeChatterBean momentInfo) {

        // For type 0, getCount is shown as plain text; any other type takes the image path below.
        if (momentInfo.getItemType() == 0) {
            baseViewHolder.setText(com.melnetro.zenvevel.R.id.textView, momentInfo.getCount())
                    .setText(com.melnetro.zenvevel.R.id.titleView,momentInfo.title);
        } else {
            SubsamplingScaleImageView mScaleImageView = baseViewHolder.getView(com.melnetro.zenvevel.R.id.scale_image_view);
            // Pinch and double-tap zoom are turned off for images shown in the list.
            mScaleImageView.setZoomEnabled(false);
            mScaleImageView.setVisibility(View.VISIBLE);
            String photo = null;
            photo = momentInfo.getCount();
            // The tag records the URL this row now wants; each Glide callback compares its model
            // against it before drawing, because the holder may be rebound to another bean while
            // the download runs.
            mScaleImageView.setTag(photo);
            // Up to three download attempts before giving up
            Glide.with(mContext)
                    .downloadOnly()
                    .load(photo)
                    .addListener(new RequestListener<File>() {
                        // On a first failure a second downloadOnly request for the same URL starts
                        // with its own listener; returning true tells Glide the failure was
                        // handled, so the FileTarget is not notified.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            Log.e("---------------","------------Glide---1 ---onLoadFailed---1");

                            Glide.with(mContext)
                                    .downloadOnly()
                                    .load(momentInfo.getCount())
                                    .addListener(new RequestListener<File>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                            Log.e("---------------","------------Glide---2 ---onLoadFailed---2");
                                            // Second failure: a third and final request starts,
                                            // with the same success handling as the earlier ones.
                                            Glide.with(mContext)
                                                    .downloadOnly()
                                                    .load(momentInfo.getCount())
                                                    .addListener(new RequestListener<File>() {
                                                        @Override
                                                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                                            Log.e("---------------","------------Glide---3 ---onLoadFailed---3");
                                                            // After the third failure no further request is
                                                            // made; the failure is only logged.
                                                            return true;
                                                        }

                                                        @Override
                                                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                                            Log.e("---------------","------------Glide---3 ---loadSuccess---3");
                                                            // Example: a row bound to URL A and then rebound to
                                                            // B has tag B, so a late download of A fails the
                                                            // equals check and is dropped.
                                                            if (model.equals(mScaleImageView.getTag())) loadSuccess(resource,mScaleImageView);
                                                            return true;
                                                        }
                                                    })
                                                    .into(new FileTarget() {
                                                        @Override
                                                        public void onLoadStarted(Drawable placeholder) {

                                                            super.onLoadStarted(placeholder);
                                                        }
                                                    });
                                            return true;
                                        }

                                        @Override
                                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                            //加载成功后回调
                                            Log.e("---------------","------------Glide---3 ---loadSuccess---2");

                                            if (model.equals(mScaleImageView.getTag())) loadSuccess(resource,mScaleImageView);
                                            return true;
                                        }
                                    })
                                    .into(new FileTarget() {
                                        @Override
                                        public void onLoadStarted(Drawable placeholder) {
                                            //加载前回调

                                            super.onLoadStarted(placeholder);
                                        }
                                    });
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            //加载成功后回调
                            Log.e("---------------","------------Glide---3 ---loadSuccess---2");
                            // Success on the first attempt; every attempt draws through the same
                            // tag check and loadSuccess.
                            if (model.equals(mScaleImageView.getTag())) loadSuccess(resource,mScaleImageView);
                            return true;
                        }
                    })
                    .into(new FileTarget() {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            //加载前回调

                            super.onLoadStarted(placeholder);
                        }
                    });

        }
    }

    /**
     * Passes the downloaded file's absolute path on to loadImageSpec, which builds the image
     * source.
     */
    private void loadSuccess(File resource,SubsamplingScaleImageView imageView) {

        loadImageSpec(resource.getAbsolutePath(), imageView);

    }

    private void loadImageSpec(final String imagePath, final SubsamplingScaleImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        // EXIF orientation makes the view rotate photos the way the camera recorded them.
        imageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
        // The source is a file URI for the file Glide downloaded, not the remote URL.
        ImageSource source = ImageSource.uri(Uri.fromFile(new File(imagePath)));
       Log.e("----------------","--------------"+imagePath);
        // BMP images, as judged by ImageUtils.isBmpImageWithMime, get tiling disabled, so the
        // whole image is decoded at once instead of in tiles.
        if (ImageUtils.isBmpImageWithMime(imagePath)) {
            source.tilingDisabled();
        }
        imageView.setImage(source);
        // The event listener only logs; no error is reported back to the adapter and nothing is
        // retried here.
        imageView.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
            @Override
            public void onReady() {

            }

            @Override
            public void onImageLoaded() {
                Log.e("----------------","----------------onImageLoaded");

            }

            @Override
            public void onPreviewLoadError(Exception e) {
                Log.e("----------------","----------------onPreviewLoadError");

            }

            @Override
            public void onImageLoadError(Exception e) {
                Log.e("----------------","----------------onImageLoadError"+e.getMessage());

            }

            @Override
            public void onTileLoadError(Exception e) {
                Log.e("----------------","----------------onTileLoadError"+e.getMessage());

            }

            @Override
            public void onPreviewReleased() {
                Log.e("----------------","----------------onPreviewReleased");

            }
        });

    }

}
