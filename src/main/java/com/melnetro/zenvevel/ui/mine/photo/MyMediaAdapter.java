/*
 * Grid adapter for a user's media that shows photos, videos, locked items and an add button, with
 * a selection mode for batch deletes. Taps on an item's image or on the add button are published
 * as adapter positions through a PublishSubject exposed by getPublishSubject. Selection lives in
 * each MediaInfo.selected flag. setInSelect and setNeedSelectAll rewrite every flag, and data set
 * or added while select-all is on arrives selected. getRemoveIDs and getWithoutIDs turn the
 * selected or unselected items into DeleteMediaInfo lists. After a delete, removeIDs drops the
 * listed items, while removeWithOutIDs keeps only the listed items.
 */
package com.melnetro.zenvevel.ui.mine.photo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.photoview.RoundPhotoView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.DeleteMediaInfo;
import com.melnetro.zenvevel.data.MediaInfo;
import com.melnetro.zenvevel.image.BlurTransformation;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.LogUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MyMediaAdapter extends BaseQuickAdapter<MediaInfo, BaseViewHolder> {
    /**
     * Emits the adapter position of each tap. getAdapterPosition returns RecyclerView.NO_POSITION
     * (-1) if the holder is no longer bound.
     */
    private final PublishSubject<Integer> mPublishSubject = PublishSubject.create();

    private String mTalkID;
    /**
     * While true, every item passed to setNewData or addData is marked selected before display.
     */
    private boolean mNeedSelectAll;
    /**
     * Selection mode flag: it controls whether the check mark shows and whether a tap on the image
     * toggles selection.
     */
    private boolean mInSelect;

    public MyMediaAdapter() {
        super(R.layout.layout_image_scan_item_rcv_personal);
        mTalkID = MyApp.getInstance().getTalkId();
    }

    @Override
    public void setNewData(List<MediaInfo> data) {
        // Items are marked before the base adapter stores them, so they draw as selected on first
        // bind. A null list skips the loop.
        if (mNeedSelectAll && data != null) {
            for (MediaInfo photoInfo : data) {
                photoInfo.selected = true;
            }
        }
        super.setNewData(data);
    }

    @Override
    public void addData(Collection<? extends MediaInfo> newData) {
        if (mNeedSelectAll) {
            for (MediaInfo photoInfo : newData) {
                photoInfo.selected = true;
            }
        }
        super.addData(newData);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, MediaInfo imageInfo) {
        final Context context = baseViewHolder.itemView.getContext();
        final ImageView imageView = baseViewHolder.getView(R.id.img_select);
        // BaseViewHolder.setGone shows the view when passed true, as the review-label branches
        // below also rely on, so the check mark appears only in selection mode.
        baseViewHolder.setGone(R.id.img_select, mInSelect);
        imageView.setSelected(imageInfo.selected);
        // type 4 is the "add" button item
        if (imageInfo.type == 4) {
            fillAddBtn(baseViewHolder, imageInfo, context);
        } else if (imageInfo.type == 3) {
            fillVideo(baseViewHolder, imageInfo, context);
        } else {
            // Every type other than 3 and 4 is drawn as an image, including type 2 locked items.
            fillImage(baseViewHolder, imageInfo, context);
        }
        // Listeners are replaced on each bind so the lambda uses this bind's item. The position is
        // read at click time rather than captured, so it stays right after list changes.
        baseViewHolder.setOnClickListener(R.id.photo_view_image_splash, v -> {
            if (mInSelect) {
                // The selected flag flips only in selection mode, but the position is emitted in
                // both modes.
                imageInfo.selected = !imageInfo.selected;
                imageView.setSelected(imageInfo.selected);
            }
            mPublishSubject.onNext(baseViewHolder.getAdapterPosition());

        });

        baseViewHolder.setOnClickListener(R.id.iv_add_btn, v -> {
            mPublishSubject.onNext(baseViewHolder.getAdapterPosition());
        });

        // Status 1 shows an under-review label and status 3 a failed label in another color. Any
        // other status hides the label.
        if (imageInfo.getStatus() == 1) {
            baseViewHolder.setGone(R.id.reviewState, true);
            baseViewHolder.setText(R.id.reviewState, context.getString(R.string.under_review));
            baseViewHolder.setTextColor(R.id.reviewState, ContextCompat.getColor(context, R.color.splash_bg));
        } else if (imageInfo.getStatus() == 3) {
            baseViewHolder.setGone(R.id.reviewState, true);
            baseViewHolder.setText(R.id.reviewState, context.getString(R.string.Failed));
            baseViewHolder.setTextColor(R.id.reviewState, ContextCompat.getColor(context, R.color.income_details_diamond_num));
        } else {
            baseViewHolder.setGone(R.id.reviewState, false);
            baseViewHolder.setTextColor(R.id.reviewState, ContextCompat.getColor(context, R.color.splash_bg));
        }

    }

    /**
     * Shows only the add button and its text. It hides the check mark, image, play icon and lock;
     * because it runs after convert set the check mark, this overrides selection mode.
     */
    protected void fillAddBtn(BaseViewHolder baseViewHolder, MediaInfo imageInfo, Context context) {
        baseViewHolder.setGone(R.id.img_select, false);
        ImageView imageVideoStart = baseViewHolder.getView(R.id.img_video_start);
        ImageView mImageViewImageScanLock = baseViewHolder.getView(R.id.iv_layout_image_scan_lock);
        RoundPhotoView mPhotoViewImageSplash = baseViewHolder.getView(R.id.photo_view_image_splash);
        View mAddBtn = baseViewHolder.getView(R.id.iv_add_btn);
        mAddBtn.setVisibility(View.VISIBLE);
        baseViewHolder.setGone(R.id.txt_add_btn, true);
        imageVideoStart.setVisibility(View.GONE);
        mImageViewImageScanLock.setVisibility(View.GONE);
        mPhotoViewImageSplash.setVisibility(View.GONE);

    }

    /**
     * Loads the item's stored thumbnail without recomputing it. It also hides the add-button views
     * and the removed-file placeholder, which a reused holder may still show.
     */
    protected void fillVideo(BaseViewHolder baseViewHolder, MediaInfo imageInfo, Context context) {
        ImageView imageVideoStart = baseViewHolder.getView(R.id.img_video_start);
        ImageView mImageViewImageScanLock = baseViewHolder.getView(R.id.iv_layout_image_scan_lock);
        RoundPhotoView mPhotoViewImageSplash = baseViewHolder.getView(R.id.photo_view_image_splash);
        imageVideoStart.setVisibility(View.VISIBLE);
        mImageViewImageScanLock.setVisibility(View.GONE);
        baseViewHolder.setGone(R.id.iv_add_btn, false);
        baseViewHolder.setGone(R.id.txt_add_btn, false);
        baseViewHolder.setGone(R.id.ll_image_removed_placeholder_container, false);
        mPhotoViewImageSplash.setVisibility(View.VISIBLE);
        GlideApp.with(context)
                .load(imageInfo.thumbnail)
                .placeholder(R.mipmap.place_holder_home)
                .centerCrop()
                .into(mPhotoViewImageSplash);
    }

    /**
     * Recomputes thumbnail from url on every bind and writes it back into the item, which the
     * blurred locked path then loads.
     */
    protected void fillImage(BaseViewHolder baseViewHolder, MediaInfo imageInfo, Context context) {
        imageInfo.thumbnail = ImageUtils.getFitCenterhumbnalUrl(imageInfo.url);
        final ImageView imageVideoStart = baseViewHolder.getView(R.id.img_video_start);
        final ImageView mImageViewImageScanLock = baseViewHolder.getView(R.id.iv_layout_image_scan_lock);
        final RoundPhotoView mPhotoViewImageSplash = baseViewHolder.getView(R.id.photo_view_image_splash);

        imageVideoStart.setVisibility(View.GONE);
        mPhotoViewImageSplash.setScaleType(ImageView.ScaleType.FIT_XY);
        baseViewHolder.setGone(R.id.iv_add_btn, false);
        baseViewHolder.setGone(R.id.txt_add_btn, false);

        // For type 2 items, talkId must be non-null, since equals is called on it.
        if (imageInfo.type == 2 && !imageInfo.talkId.equals(mTalkID)) {// 他人的加锁内容
            if (imageInfo.isPay == 1) {
                mImageViewImageScanLock.setVisibility(View.GONE);
                mPhotoViewImageSplash.setVisibility(View.VISIBLE);
                // Clears any pending Glide request for this view first, so a late result from an
                // earlier bind cannot overwrite the unlocked image.
                GlideApp.with(context).clear(mPhotoViewImageSplash);
                mPhotoViewImageSplash.setImageResource(R.mipmap.unlock_destory_rectangle);//加锁，已经付费，显示已解锁
            } else {
                mImageViewImageScanLock.setVisibility(View.VISIBLE);
                mPhotoViewImageSplash.setVisibility(View.VISIBLE);
                // Loads the thumbnail rather than the full url, applying the blur before the
                // center crop in that order.
                GlideApp.with(context)
                        .load(ImageUtils.getLoadUrl(imageInfo.thumbnail))
                        .transform(new BlurTransformation(25, 20), new CenterCrop())//未付费时模糊显示
                        .into(mPhotoViewImageSplash);
            }
        } else {//其他情况正常使用
            mImageViewImageScanLock.setVisibility(View.GONE);
            mPhotoViewImageSplash.setVisibility(View.VISIBLE);
            // Loads the full url. The listener shows the removed-file placeholder only for a
            // FileNotFoundException failure and hides it again once a load succeeds.
            GlideApp.with(context)
                    .load(ImageUtils.getLoadUrl(imageInfo.url))
                    .centerCrop()
                    .placeholder(R.mipmap.place_holder_home)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                            // A null exception leaves the view as it is. A non-empty message
                            // without FileNotFoundException also changes nothing, and only an
                            // empty message resets the image to the placeholder.
                            if (e != null) {
                                String message = e.getMessage();
                                LogUtils.d("onLoadFailed", "onLoadFailed:" + Thread.currentThread());
                                if (!TextUtils.isEmpty(message)) {
                                    if (message.contains("FileNotFoundException")) {
                                        //本地图片已被删除，显示被删除的占位图
                                        baseViewHolder.setGone(R.id.ll_image_removed_placeholder_container, true);
                                    }
                                } else {
                                    mPhotoViewImageSplash.setImageResource(R.mipmap.place_holder_home);
                                }
                            }
                            // Returning false lets Glide continue with its normal failure handling
                            // for the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            baseViewHolder.setGone(R.id.ll_image_removed_placeholder_container, false);
                            return false;
                        }
                    }).into(mPhotoViewImageSplash);

            // type 3 is a video
            if (imageInfo.type == 3) {
                imageVideoStart.setVisibility(View.VISIBLE);
                mImageViewImageScanLock.setVisibility(View.GONE);
                baseViewHolder.setGone(R.id.iv_add_btn, false);
            }
        }
    }

    public PublishSubject<Integer> getPublishSubject() {
        return mPublishSubject;
    }

    public boolean isNeedSelectAll() {
        return mNeedSelectAll;
    }

    /**
     * Overwrites every item's flag and redraws the whole list; passing false clears all
     * selections.
     */
    public void setNeedSelectAll(boolean needSelectAll) {
        mNeedSelectAll = needSelectAll;
        for (MediaInfo imageInfo : getData()) {
            imageInfo.selected = needSelectAll;
        }
        notifyDataSetChanged();
    }

    public boolean isInSelect() {
        return mInSelect;
    }

    /**
     * Entering or leaving selection mode always clears every selection and turns select-all off.
     * The redraw inside setNeedSelectAll also shows or hides the check marks.
     */
    public void setInSelect(boolean inSelect) {
        mInSelect = inSelect;
        setNeedSelectAll(false);
    }

    /**
     * Returns true for an empty list, and it checks every item, including any add-button item in
     * the data.
     */
    public boolean isSelectAll() {
        for (MediaInfo imageInfo : getData()) {
            if (!imageInfo.selected) {
                return false;
            }
        }
        return true;
    }

    /**
     * An item matches when its id and dynamicId equal the mediaID and dynamicID of any entry.
     * Matches are collected first and removed after the loop, because removing inside the for-each
     * would throw ConcurrentModificationException.
     */
    public void removeIDs(List<DeleteMediaInfo> ids) {
        List<MediaInfo> delete = new ArrayList<>();
        for (MediaInfo imageInfo : getData()) {
            for (int i = 0; i < ids.size(); i++) {
                if (imageInfo.id == ids.get(i).mediaID && imageInfo.dynamicId == ids.get(i).dynamicID) {
                    delete.add(imageInfo);
                    break;
                }
            }
        }
        getData().removeAll(delete);
        notifyDataSetChanged();
    }

    /**
     * Inverse of removeIDs: matched items stay and every other item is removed. Example: data A,
     * B, C with ids for B gives a copy of A, C, and removing those leaves only B.
     */
    public void removeWithOutIDs(List<DeleteMediaInfo> ids) {
        List<MediaInfo> delete = new ArrayList<>();
        for (MediaInfo imageInfo : getData()) {
            for (int i = 0; i < ids.size(); i++) {
                if (imageInfo.id == ids.get(i).mediaID && imageInfo.dynamicId == ids.get(i).dynamicID) {
                    delete.add(imageInfo);
                    break;
                }
            }
        }
        List<MediaInfo> copy = new ArrayList<>(getData());
        copy.removeAll(delete);
        getData().removeAll(copy);
        notifyDataSetChanged();
    }

    /**
     * Builds one DeleteMediaInfo per selected item in list order; the result is empty when nothing
     * is selected.
     */
    public List<DeleteMediaInfo> getRemoveIDs() {
        List<DeleteMediaInfo> ids = new ArrayList<>();
        for (MediaInfo imageInfo : getData()) {
            if (imageInfo.selected) {
                DeleteMediaInfo info = new DeleteMediaInfo(imageInfo);
                ids.add(info);
            }
        }
        return ids;
    }

    /**
     * Complement of getRemoveIDs, covering every unselected item. It pairs with removeWithOutIDs,
     * which keeps exactly the listed items.
     */
    public List<DeleteMediaInfo> getWithoutIDs() {
        List<DeleteMediaInfo> ids = new ArrayList<>();
        for (MediaInfo imageInfo : getData()) {
            if (!imageInfo.selected) {
                DeleteMediaInfo info = new DeleteMediaInfo(imageInfo);
                ids.add(info);
            }
        }
        return ids;
    }
}
