/*
 * Fills each row of item_video_layout with the entry's image, loaded through GlideApp and
 * center-cropped into the rounded image view, and puts its title in the text view; the constructor
 * passes only the layout, so data is supplied later.
 */
package com.melnetro.zenvevel.adapter.circle;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.VideoFragmentInfo;
import com.melnetro.zenvevel.image.GlideApp;

public class VideoAdapter extends BaseQuickAdapter<VideoFragmentInfo.VideoData, BaseViewHolder> {
    public static final String TAG = "VideoAdapter";

    public VideoAdapter() {
        super(R.layout.item_video_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoFragmentInfo.VideoData item) {
        GlideApp.with(mContext)
                .load(item.image)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.qmui_radius_image));
        helper.setText(R.id.text_view, item.videoTitle);
    }
}
