/*
 * Feeds a RecyclerView of media thumbnails from a MediaInfo list that it holds by reference, so
 * clearing or appending here also changes the caller's list. Each bind loads the image through
 * Glide. Type 2 items owned by another talk id show either a fixed drawable or a blurred image
 * under a lock icon. Type 3 items get a play icon. Taps are not handled here: the tapped adapter
 * position is pushed onto a PublishSubject that callers reach through getPublishSubject.
 */
package com.melnetro.zenvevel.ui.mine.photo;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.photoview.RoundPhotoView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.DeleteMediaInfo;
import com.melnetro.zenvevel.data.MediaInfo;
import com.melnetro.zenvevel.databinding.LayoutImageScanItemRcvPersonalBinding;
import com.melnetro.zenvevel.image.BlurTransformation;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.widget.BaseViewHolder;
import com.melnetro.zenvevel.widget.SquareFrameLayout;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑图片的适配器
 */
public class MyMediaScanAdapter extends RecyclerView.Adapter<MyMediaScanAdapter.ViewHolder> {

    private List<MediaInfo> mImageInfos;
    /**
     * Only subscribers present when a tap happens receive its position; nothing is replayed to
     * later subscribers.
     */
    private final PublishSubject<Integer> mPublishSubject = PublishSubject.create();
    private int mSize;
    /**
     * Read once at construction; fillImage compares each item's talkId against it to decide
     * whether the item belongs to someone else.
     */
    private String mTalkID;

    public MyMediaScanAdapter(List<MediaInfo> imageInfos) {
        mImageInfos = imageInfos;
        mTalkID = MyApp.getInstance().getTalkId();
        Resources resources = MyApp.getInstance().getResources();
        // Screen width minus three margins, divided by 3.5 so three and a half tiles fit across.
        // With a 1080 px screen and a 10 px margin: (1080 - 30) / 3.5 = 300 px, truncated to int.
        mSize = (int) ((resources.getDisplayMetrics().widthPixels - 3 * (resources.getDimensionPixelOffset(R.dimen.margin_mini_l))) / 3.5f);
    }

    /**
     * Page 1 replaces the list and any other page appends. A total of up to five rows, or any
     * page-1 load, gets a full refresh. A later page on a longer list notifies only the new range:
     * 20 rows plus 10 from page 2 gives notifyItemRangeInserted(20, 10).
     */
    public void fillData(List<MediaInfo> imageInfos, int page) {
        if (page == 1) {
            mImageInfos.clear();
        }

        int startPosition = mImageInfos.size();
        // Raised from 0 to 1 when the list starts empty.
        if (startPosition == 0) {
            startPosition = 1;
        }
        mImageInfos.addAll(imageInfos);
        if (mImageInfos.size() <= 5) {
            notifyDataSetChanged();
        } else {
            if (page == 1) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(mImageInfos.size() - imageInfos.size(), imageInfos.size());
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The binding is inflated without a parent, so the row root takes the RecyclerView's
        // default layout params instead of the size attributes in its XML.
        return new ViewHolder(LayoutImageScanItemRcvPersonalBinding.inflate(LayoutInflater.from(viewGroup.getContext())));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        MediaInfo item = mImageInfos.get(i);
        Context mContext = viewHolder.squareFrameLayout.getContext();
        fillImage(viewHolder, item, mContext);
        // The position is read when the tap happens, so it stays correct after inserts or
        // removals; it is RecyclerView.NO_POSITION (-1) while the row is being removed.
        viewHolder.mPhotoViewImageSplash.setOnClickListener(view -> mPublishSubject.onNext(viewHolder.getAdapterPosition()));
    }


    /**
     * Loads the item's thumbnail field rather than its url, with the play icon shown and the lock
     * hidden.
     */
    protected void fillVideo(ViewHolder viewHolder, MediaInfo imageInfo, Context mContext) {
        viewHolder.mImgVideoStart.setVisibility(View.VISIBLE);
        viewHolder.mIvLayoutImageScanLock.setVisibility(View.GONE);
        GlideApp.with(mContext)
                .load(ImageUtils.getLoadUrl(imageInfo.thumbnail))
                .into(viewHolder.mPhotoViewImageSplash);

    }

    protected void fillImage(ViewHolder viewHolder, MediaInfo item, Context context) {
        // Rows are recycled, so the play icon is hidden up front and only type 3 turns it back on;
        // every branch also sets the lock icon explicitly.
        viewHolder.mImgVideoStart.setVisibility(View.GONE);
        viewHolder.mPhotoViewImageSplash.setScaleType(ImageView.ScaleType.FIT_XY);
        // Gated case: a paid item (isPay == 1) shows a static drawable, and an unpaid one shows
        // only a blurred version of its url under the lock icon.
        if (item.type == 2 && !item.talkId.equals(mTalkID)) {

            if (item.isPay == 1) {
                viewHolder.mIvLayoutImageScanLock.setVisibility(View.GONE);
                viewHolder.mPhotoViewImageSplash.setVisibility(View.VISIBLE);
                viewHolder.mPhotoViewImageSplash.setImageResource(R.mipmap.unlock_destory_rectangle);
            } else {
                viewHolder.mIvLayoutImageScanLock.setVisibility(View.VISIBLE);
                viewHolder.mPhotoViewImageSplash.setVisibility(View.VISIBLE);
                GlideApp.with(context)
                        .load(ImageUtils.getLoadUrl(item.url))
                        .transform(new BlurTransformation(25, 20))
                        .into(viewHolder.mPhotoViewImageSplash);
            }
        } else {
            viewHolder.mIvLayoutImageScanLock.setVisibility(View.GONE);
            viewHolder.mPhotoViewImageSplash.setVisibility(View.VISIBLE);
            // Own or ungated items load the url cropped to the view, with a placeholder while
            // loading.
            GlideApp.with(context)
                    .load(ImageUtils.getLoadUrl(item.url))
                    .centerCrop()
                    .placeholder(R.mipmap.place_holder_home)
                    .into(viewHolder.mPhotoViewImageSplash);

            // Type 3 is a video, which keeps the url image but adds the play icon.
            if (item.type == 3) {
                viewHolder.mImgVideoStart.setVisibility(View.VISIBLE);
                viewHolder.mIvLayoutImageScanLock.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mImageInfos.size();
    }

    /**
     * Returns the live backing list, not a copy; changes made through it are not notified unless
     * the caller notifies, as remove and removeWithOut do.
     */
    public List<MediaInfo> getData() {
        return mImageInfos;
    }

    public void setNewData(List<MediaInfo> mediaInfos) {
        mImageInfos.clear();
        mImageInfos.addAll(mediaInfos);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing and notifies only the new range: with 8 rows and 4 new ones,
     * positions 8 to 11 are inserted.
     */
    public void addData(List<MediaInfo> mediaInfos) {
        int startPosition = mImageInfos.size();
        mImageInfos.addAll(mediaInfos);
        notifyItemRangeInserted(startPosition, mediaInfos.size());
    }

    /**
     * 删除图片
     *
     * @param deleteInfos
     */
    public void remove(List<DeleteMediaInfo> deleteInfos) {
        // Matches are collected first and removed afterwards, because removing during the for-each
        // would throw ConcurrentModificationException. An item matches when both id and dynamicId
        // equal a delete entry's; the break stops at the first match.
        List<MediaInfo> deleteMedias = new ArrayList<>();
        for (MediaInfo item : getData()) {
            for (DeleteMediaInfo info : deleteInfos) {
                if (item.id == info.mediaID && item.dynamicId == info.dynamicID) {
                    deleteMedias.add(item);
                    break;
                }
            }
        }
        getData().removeAll(deleteMedias);
        notifyDataSetChanged();
    }

    /**
     * Keeps only the items that match a delete entry by id and dynamicId and drops everything
     * else: with rows A, B, C and a delete list naming B, only B remains.
     */
    public void removeWithOut(List<DeleteMediaInfo> deleteInfos) {
        List<MediaInfo> deleteMedias = new ArrayList<>();
        for (MediaInfo item : getData()) {
            for (DeleteMediaInfo info : deleteInfos) {
                if (item.id == info.mediaID && item.dynamicId == info.dynamicID) {
                    deleteMedias.add(item);
                    break;
                }
            }
        }

        // The complement is built from a copy, so the live list is never modified while it is
        // being read.
        List<MediaInfo> withOutMedias = new ArrayList<>(getData());
        withOutMedias.removeAll(deleteMedias);

        getData().removeAll(withOutMedias);

        notifyDataSetChanged();
    }

    public PublishSubject<Integer> getPublishSubject() {
        return mPublishSubject;
    }

    protected static class ViewHolder extends BaseViewHolder {
        RoundPhotoView mPhotoViewImageSplash;
        ImageView mIvLayoutImageScanLock;
        SquareFrameLayout squareFrameLayout;
        ImageView mImgVideoStart;

        public ViewHolder(LayoutImageScanItemRcvPersonalBinding itemView) {
            super(itemView.getRoot());
            this.mPhotoViewImageSplash = itemView.photoViewImageSplash;
            this.mIvLayoutImageScanLock = itemView.ivLayoutImageScanLock;
            this.squareFrameLayout = itemView.layoutRootView;
            mImgVideoStart = itemView.imgVideoStart;
        }
    }
}
