/*
 * Shows each chat image as a full-screen page in a swipeable viewer, and swaps in an "image
 * removed" picture when the remote file is gone. Binding resets the page, wires exit, tap and long
 * press, then loads a cached local copy or the remote URL behind a loading animation. When a
 * remote load fails with a missing-file message, the item is flagged. The removed-image layout is
 * then drawn once into a bitmap that is kept in a field and reused for later missing images. Taps
 * are published as adapter positions through a PublishSubject.
 */
package com.melnetro.zenvevel.ui.chat.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ChatImageInfo;
import com.melnetro.zenvevel.im.FileUtil;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.ui.circle.option.SaveOptionActivity;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.widget.DragPhotoView;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class ChatImageAdapter extends BaseQuickAdapter<ChatImageInfo, BaseViewHolder> {

    /**
     * Receives the adapter position of each tapped page; the screen subscribes via
     * getPublishSubject.
     */
    private final PublishSubject<Integer> mPublishSubject = PublishSubject.create();
    private Context mContext;
    private DragPhotoView.OnExitListener mOnExitListener;

    public ChatImageAdapter(Context context, List<ChatImageInfo> data, DragPhotoView.OnExitListener onExitListener) {
        super(R.layout.item_chat_image, data);
        mContext = context;
        mOnExitListener = onExitListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatImageInfo item) {

        DragPhotoView view = helper.getView(R.id.image_normal);
        ImageView loadingImageView = helper.getView(R.id.iv_loading);
        View llImageRemovedPlaceholderContainer = helper.getView(R.id.ll_image_removed_placeholder_container);

        view.setOnExitListener(mOnExitListener);

        view.setOnClickListener(v -> mPublishSubject.onNext(helper.getAdapterPosition()));

        // A recycled page may still show the removed placeholder or a hidden image from an earlier
        // item, so both are reset before loading.
        llImageRemovedPlaceholderContainer.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The flag is set only by the load-failure path below. Returning false does not
                // consume the long press, so on release Android runs the click listener instead
                // and no save screen opens for a missing image.
                if (item.isImageNotExit) {
                    return false;
                } else {
                    SaveOptionActivity.start(mContext, item.url, 1, false);
                }
                return true;
            }
        });
        loadLocalImg(item, view, loadingImageView, llImageRemovedPlaceholderContainer);
    }


    private void loadLocalImg(ChatImageInfo chatImageInfo, ImageView imageView, final ImageView loadingImageView, View llImageRemovedPlaceholderContainer) {
        // Built from the thumbnail path; it is the placeholder for the cached branch and is set
        // directly when a remote load fails for any reason other than a missing file.
        final Drawable finalPlaceholder = chatImageInfo.mThumPath != null
                ? Drawable.createFromPath(chatImageInfo.mThumPath) : null;

        final Context context = imageView.getContext();
        if (chatImageInfo.local && FileUtil.isCacheFileExist(chatImageInfo.urlLocal)) {
            loadingImageView.setVisibility(View.GONE);
            // The application context is passed here, so this request is tied to the app's
            // lifecycle rather than to the hosting screen.
            GlideApp.with(MyApp.getInstance().getApplicationContext()).load(FileUtil.getCacheFilePath(chatImageInfo.urlLocal))
                    .placeholder(finalPlaceholder)
                    .into(imageView);
            return;
        } else {
            loadingImageView.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(R.raw.loading).into(loadingImageView);
        }
        // Unlike the cached branch, no placeholder is set on this request; the thumbnail only
        // appears through the failure path.
        GlideApp.with(context).load(ImageUtils.getLoadUrl(chatImageInfo.url)).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Posting defers this work until after the listener returns and Glide has run its
                // own failure handling on the target, so the images set here are not overwritten
                // by it.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        loadingImageView.setVisibility(View.GONE);
                        if (e != null) {
                            String message = e.getMessage();
                            LogUtils.d("onLoadFailed", "onLoadFailed:" + Thread.currentThread());
                            // Only a message containing "FileNotFoundException" counts as a
                            // removed image; any other failure, or a null exception, falls through
                            // to showing the thumbnail.
                            if (!TextUtils.isEmpty(message) && message.contains("FileNotFoundException")) {
                                llImageRemovedPlaceholderContainer.setVisibility(View.VISIBLE);
                                chatImageInfo.isImageNotExit = true;
                                // The rendered bitmap is kept in an adapter field, so only the
                                // first missing image pays for drawing the layout; later ones
                                // reuse it.
                                if (notExitImagePlaceholder != null) {
                                    GlideApp.with(context).load(notExitImagePlaceholder).into(imageView);
                                    llImageRemovedPlaceholderContainer.setVisibility(View.GONE);
                                } else {
                                    GlideApp.with(context).load(R.drawable.translate_image).into(imageView);
                                    // Render the "image removed" layout into a bitmap once it has been laid out
                                    imageView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Bitmap bitmap = loadBitmapFromView(llImageRemovedPlaceholderContainer);
                                            notExitImagePlaceholder = bitmap;
                                            llImageRemovedPlaceholderContainer.setVisibility(View.GONE);
                                            GlideApp.with(context).load(bitmap).into(imageView);
                                        }
                                    }, 200);
                                }
                                return;
                            }
                        }
                        imageView.setImageDrawable(finalPlaceholder);
                    }
                });
                // Returning false leaves the target to Glide's normal failure handling, which runs
                // before the posted Runnable.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Hiding the spinner here covers every successful load, including one on a
                // recycled page.
                loadingImageView.setVisibility(View.GONE);
                return false;
            }
        }).into(imageView);
    }

    /**
     * Null until the first missing image is rendered; after that it is shared by every item of
     * this adapter instance.
     */
    private Bitmap notExitImagePlaceholder;

    /**
     * Lays the view out at full screen width and a 248 dp height, then draws it onto a new canvas.
     * ARGB_8888 takes 4 bytes per pixel, so a 1080 px width and a 744 px height give 1080 × 744 ×
     * 4 = 3,214,080 bytes.
     */
    public Bitmap loadBitmapFromView(View v) {
        DisplayMetrics dm = MyApp.getInstance().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = DensityUtil.dp2px(MyApp.getInstance(), 248.0F);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.layout(0, 0, width, height);
        v.draw(canvas);
        return bitmap;
    }

    public PublishSubject<Integer> getPublishSubject() {
        return mPublishSubject;
    }

}
