/*
 * Shows one emoticon image per page in a swipeable viewer and reports taps to the hosting screen.
 * The bind step wires each photo view's exit callback, tap and long press, then loads the picture.
 * A cached local copy is shown at once. Otherwise a loading animation runs while the remote URL
 * loads, and both Glide outcomes hide it. Taps are published as adapter positions through a
 * PublishSubject that the caller subscribes to.
 */
package com.melnetro.zenvevel.ui.chat.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.ChatImageInfo;
import com.melnetro.zenvevel.im.FileUtil;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.ui.circle.option.SaveOptionActivity;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.widget.DragPhotoView;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class ChatEmotionImageAdapter extends BaseQuickAdapter<ChatImageInfo, BaseViewHolder> {

    /**
     * Shared by every bound page; each tap pushes that page's adapter position here for the screen
     * that called getPublishSubject.
     */
    private final PublishSubject<Integer> mPublishSubject = PublishSubject.create();
    private Context mContext;
    private DragPhotoView.OnExitListener mOnExitListener;

    public ChatEmotionImageAdapter(Context context, List<ChatImageInfo> data, DragPhotoView.OnExitListener onExitListener) {
        super(R.layout.item_chat_emotion_image, data);
        mContext = context;
        mOnExitListener = onExitListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatImageInfo item) {

        DragPhotoView view = helper.getView(R.id.image_normal);
        ImageView loadingImageView = helper.getView(R.id.iv_loading);
        // Set on every bind because pages are recycled, so a reused view always carries this
        // adapter's exit callback.
        view.setOnExitListener(mOnExitListener);

        // The position is read when the tap happens, not at bind time, so it stays correct after
        // the list shifts; RecyclerView reports -1 if the holder is no longer attached.
        view.setOnClickListener(v -> mPublishSubject.onNext(helper.getAdapterPosition()));
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SaveOptionActivity.start(mContext, item.url, 1, false);
                // Returning true consumes the long press, so lifting the finger does not also
                // run the click listener.
                return true;
            }
        });

        loadLocalImg(item, view, loadingImageView);
    }


    private void loadLocalImg(ChatImageInfo chatImageInfo, ImageView imageView, final ImageView loadingImageView) {
        Drawable drawable = null;
        // The thumbnail file is the placeholder for both branches; Drawable.createFromPath gives
        // null if the file cannot be decoded, and then no placeholder is drawn.
        if (chatImageInfo.mThumPath != null) {
            drawable = Drawable.createFromPath(chatImageInfo.mThumPath);
        }

        final Context context = imageView.getContext();
        // Both the local flag and an existing cache file are required; a local item whose file is
        // gone falls through to the remote URL.
        if (chatImageInfo.local && FileUtil.isCacheFileExist(chatImageInfo.urlLocal)) {
            // The spinner may still be visible from a recycled page, so it is hidden explicitly.
            loadingImageView.setVisibility(View.GONE);
            GlideApp.with(context).load(FileUtil.getCacheFilePath(chatImageInfo.urlLocal))
                    .placeholder(drawable)
                    .into(imageView);
            return;
        } else {
            loadingImageView.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(R.raw.loading).into(loadingImageView);
        }
        // Both callbacks hide the spinner, so it disappears whether the remote load succeeds or
        // fails.
        GlideApp.with(context).load(ImageUtils.getLoadUrl(chatImageInfo.url)).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                loadingImageView.setVisibility(View.GONE);
                // Returning false leaves Glide to apply its normal result handling to the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loadingImageView.setVisibility(View.GONE);
                return false;
            }
        }).placeholder(drawable).into(imageView);
    }

    public PublishSubject<Integer> getPublishSubject() {
        return mPublishSubject;
    }

}
