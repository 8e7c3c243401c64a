/*
 * Binds each chat option row of item_circle_option by setting the item's nameIdx string resource
 * on the txt view; the activity supplies the list and handles the clicks.
 */
package com.melnetro.zenvevel.ui.chat.option;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.MyServiceInfo;

import java.util.List;

public class ChatOptionAdapter extends BaseQuickAdapter<MyServiceInfo, BaseViewHolder> {

    public ChatOptionAdapter(List<MyServiceInfo> data) {
        super(R.layout.item_circle_option, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyServiceInfo item) {
        helper.setText(R.id.txt, item.nameIdx);
    }
}
