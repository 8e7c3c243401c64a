/*
 * Renders the emoji panel's category tabs. Each item's idx is a drawable resource id that serves
 * three purposes: it is the tab icon, it picks the tab label, and, together with isSelected, it
 * drives the icon's selected state.
 */
package com.melnetro.zenvevel.widget.myEmotion;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.emoji.EmojiPanel;

import java.util.List;

public class EmotionsTypesAdapter extends BaseQuickAdapter<EmojiPanel.EmotionTypesState, BaseViewHolder> {

    public EmotionsTypesAdapter(List<EmojiPanel.EmotionTypesState> data) {
        super(R.layout.rl_emotion_types_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmojiPanel.EmotionTypesState item) {
        ImageView emotionIconImageView = helper.getView(R.id.iv_emotion_select);
        emotionIconImageView.setImageResource(item.idx);
        // The label is picked by comparing the icon id with two known icons: ic_chat_input_smile
        // gives chat_input_emoji, and ic_myself_emotion gives emtion_deal_title. Any other icon id
        // falls back to summary_emotion.
        helper.setText(R.id.txt_emotion_select, item.idx == R.mipmap.ic_chat_input_smile ? R.string.chat_input_emoji
                : item.idx == R.mipmap.ic_myself_emotion ? R.string.emtion_deal_title : R.string.summary_emotion);
        // Setting the selected state lets a state-list drawable or selector in the layout show the
        // current tab.
        emotionIconImageView.setSelected(item.isSelected);
    }
}
