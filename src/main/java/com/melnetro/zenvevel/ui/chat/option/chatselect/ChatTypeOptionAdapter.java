/*
 * Binds ChatTypeOptionBean rows into chat_type_option_rv_item views for the chat type picker. A
 * bean with a non-zero icon resource is drawn as an option row with icon and optional price, and a
 * bean built from a title alone is drawn as the plain cancel row.
 */
package com.melnetro.zenvevel.ui.chat.option.chatselect;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;

import java.util.List;

public class ChatTypeOptionAdapter extends BaseQuickAdapter<ChatTypeOptionAdapter.ChatTypeOptionBean, BaseViewHolder> {

    public ChatTypeOptionAdapter(List<ChatTypeOptionBean> data) {
        super(R.layout.chat_type_option_rv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatTypeOptionBean item) {
        // Every row is first reset to icon shown and price hidden, because recycled holders may
        // still carry the state of a different row.
        helper.setText(R.id.tv_title, item.txtIdx);
        helper.setGone(R.id.iv_icon, true);
        helper.setGone(R.id.ll_price_container, false);

        // bgIdx is 0 only for beans built with the one-argument constructor, which is how the
        // cancel row is told apart.
        if (item.bgIdx != 0) {
            helper.setGone(R.id.iv_icon, true);
            helper.setImageResource(R.id.iv_icon, item.bgIdx);
            // The price container is shown only when isAnchor is true, e.g. a video row built with
            // isAnchor true and price 30 shows "30".
            helper.setGone(R.id.ll_price_container, item.isAnchor);
            helper.setText(R.id.tv_price, item.price+"");
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.text_dark));
        } else {
            // The cancel row hides the icon and uses a different title colour; its price container
            // stays hidden from the reset above.
            helper.setGone(R.id.iv_icon, false);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.text_dark1));
        }
    }

    /**
     * Plain row holder read by convert; txtIdx and bgIdx are resource ids, and bgIdx 0 marks a
     * title-only row.
     */
    public static class ChatTypeOptionBean {
        int txtIdx;
        int bgIdx;
        boolean isAnchor;

        int price;

        /**
         * Leaves bgIdx 0, isAnchor false and price 0, which convert treats as the cancel row.
         */
        public ChatTypeOptionBean(int titleIdx) {
            this.txtIdx = titleIdx;
        }

        public ChatTypeOptionBean(int txtIdx, int bgIdx, boolean isAnchor, int price) {
            this.txtIdx = txtIdx;
            this.bgIdx = bgIdx;
            this.isAnchor = isAnchor;
            this.price = price;
        }
    }
}
