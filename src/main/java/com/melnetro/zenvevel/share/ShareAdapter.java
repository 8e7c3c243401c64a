/*
 * Displays share options in a grid from three parallel arrays indexed by position: icon resource,
 * title and media key. The item count is the number of titles, so the icon and media-key arrays
 * must be at least that long or binding and lookup go out of bounds. A tap publishes the item's
 * position on a PublishSubject. The subscriber turns that position into a media key through
 * getMediaType. Being a PublishSubject, it delivers only taps made after subscription.
 */
package com.melnetro.zenvevel.share;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.databinding.ItemShareBinding;
import com.melnetro.zenvevel.widget.BaseViewHolder;

import io.reactivex.subjects.PublishSubject;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {

    private int [] mIcons;
    private String[] mTitles;
    private final PublishSubject<Integer> mIntegerPublishSubject = PublishSubject.create();
    private String [] mShareMedias;

    public ShareAdapter(int[] icon, String[] title, String [] shareMedias) {
        mIcons = icon;
        mTitles = title;
        mShareMedias = shareMedias;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemShareBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is captured when the item is bound, and the listener is replaced each time
        // the holder is rebound.
        holder.itemView.setOnClickListener(v -> mIntegerPublishSubject.onNext(position));
        holder.mImgIcon.setImageResource(mIcons[position]);
        holder.mTxtType.setText(mTitles[position]);
    }

    @Override
    public int getItemCount() {
        return mTitles.length;
    }

    static class ViewHolder extends BaseViewHolder {
        ImageView mImgIcon;
        TextView mTxtType;

        public ViewHolder(ItemShareBinding itemView) {
            super(itemView.getRoot());
            mImgIcon = itemView.imgIcon;
            mTxtType = itemView.txtType;
        }
    }

    public PublishSubject<Integer> getIntegerPublishSubject() {
        return mIntegerPublishSubject;
    }

    public String getMediaType(int position) {
        return mShareMedias[position];
    }
}
