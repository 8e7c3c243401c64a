/*
 * Binds each option row to item_circle_option, showing nameIdx as the label text and coloring it
 * with iconIdx as a color resource, or with text_dark when iconIdx is 0.
 */
package com.melnetro.zenvevel.ui.circle.option;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.MyServiceInfo;

public class DialogCircleOptionAdapter extends BaseQuickAdapter<MyServiceInfo, BaseViewHolder> {
    /**
     * Starts empty; CircleOptionActivity supplies the rows through setNewData.
     */
    public DialogCircleOptionAdapter() {
        super(R.layout.item_circle_option, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyServiceInfo item) {
        helper.setText(R.id.txt, item.nameIdx);
        if (item.iconIdx == 0) {
            helper.setTextColor(R.id.txt, ContextCompat.getColor(mContext, R.color.text_dark));
        } else {
            helper.setTextColor(R.id.txt, ContextCompat.getColor(mContext, item.iconIdx));
        }
    }
}
