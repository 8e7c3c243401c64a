/*
 * Fills VIP feature rows with an icon, a title resource and a message.
 */
package com.melnetro.zenvevel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.VipFuncInfo;

import java.util.List;

public class VipFuncAdapter extends BaseQuickAdapter<VipFuncInfo, BaseViewHolder> {

    public VipFuncAdapter(int layoutResId, List<VipFuncInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipFuncInfo item) {
        helper.setImageResource(R.id.iv_item_like_list_vip_func, item.getIconId());
        helper.setText(R.id.tv_item_like_list_vip_title, item.getTitleId());
        // A styled SpannableString takes priority over the plain message when present, so
        // formatted text is not replaced by the unstyled copy.
        if(item.getSpannableString()!=null){
            helper.setText(R.id.tv_item_like_list_vip_message, item.getSpannableString());
        }else{
            helper.setText(R.id.tv_item_like_list_vip_message, item.getMessage());
        }
    }
}
