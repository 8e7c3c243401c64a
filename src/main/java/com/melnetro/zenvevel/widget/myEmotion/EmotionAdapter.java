/*
 * Binds stored sticker records to a grid of thumbnails, loading each record's emoji URL through
 * Glide with a placeholder image. The row at adapter position 0 is treated as the "add" tile when
 * its URL is empty: it shows the add icon and the add label instead of a loaded image.
 */
package com.melnetro.zenvevel.widget.myEmotion;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.greendao.gen.data.EmotionInfo;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.utils.ImageUtils;

import java.util.List;

public class EmotionAdapter extends BaseQuickAdapter<EmotionInfo, BaseViewHolder> {

    public EmotionAdapter(List<EmotionInfo> data) {
        super(R.layout.rv_emotion_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmotionInfo item) {
        ImageView emotionImageView = helper.getView(R.id.iv_emtion_title);
        // The add label uses the same test as the add icon below (position 0 and an empty URL), so
        // the label and the icon appear together.
        helper.setGone(R.id.tv_emotion_add, helper.getAdapterPosition() == 0 && TextUtils.isEmpty(item.getEmojiUrl()));
        if (!TextUtils.isEmpty(item.getEmojiUrl())) {
            // ImageUtils.getLoadUrl turns the stored URL into the address Glide loads, and the
            // placeholder stays on screen until the load finishes.
            GlideApp.with(emotionImageView.getContext()).load(ImageUtils.getLoadUrl(item.getEmojiUrl()))
                    .placeholder(R.mipmap.myself_emotion_placeholder).into(emotionImageView);
        } else if (helper.getAdapterPosition() == 0 && TextUtils.isEmpty(item.getEmojiUrl())) {
            emotionImageView.setImageResource(R.mipmap.add_mysel_emotion);
        }
    }
}
