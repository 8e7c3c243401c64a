/*
 * Binds EmotionInfo items into grid cells. An item with an empty URL is drawn as the add tile,
 * with the add icon and no selection badge. Other items load their URL through Glide with a
 * placeholder. Their badge shows only while editing, and its selected state mirrors the item.
 */
package com.melnetro.zenvevel.ui.enotion;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.greendao.gen.data.EmotionInfo;
import com.melnetro.zenvevel.image.GlideApp;

import java.util.List;

public class EmotionDealAdapter extends BaseQuickAdapter<EmotionInfo, BaseViewHolder> {


    public EmotionDealAdapter(List<EmotionInfo> data) {
        super(R.layout.rv_emotion_deal_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmotionInfo item) {
        ImageView ivEmotionSelectState = helper.getView(R.id.iv_emotion_deal_select_state);
        ImageView ivEmotion = helper.getView(R.id.iv_emtion);
        helper.setGone(R.id.tv_emotion_add, TextUtils.isEmpty(item.getEmojiUrl()));

        if (!TextUtils.isEmpty(item.getEmojiUrl())) {
            GlideApp.with(ivEmotion.getContext())
                    .load(item.getEmojiUrl())
                    .placeholder(R.mipmap.myself_emotion_placeholder)
                    .into(ivEmotion);
            ivEmotionSelectState.setSelected(item.isSelected());
            // Both branches set the badge visibility explicitly because cells are reused, and a
            // recycled cell could otherwise keep a badge from its previous item.
            ivEmotionSelectState.setVisibility(item.isEditing()?View.VISIBLE:View.GONE);
        } else {
            ivEmotion.setImageResource(R.mipmap.add_mysel_emotion);
            ivEmotionSelectState.setVisibility(View.GONE);
        }
    }
}
