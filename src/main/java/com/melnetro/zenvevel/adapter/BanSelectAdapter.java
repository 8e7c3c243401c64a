/*
 * Shows a list of strings where the row at position selectId gets the selected image and every
 * other row the unselected one; selectId starts at 0, so the first row is selected until it is
 * changed.
 */
package com.melnetro.zenvevel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;

import java.util.List;

public class BanSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectId = 0;

    public BanSelectAdapter(List<String> data) {
        super(R.layout.dialog_ban_layout_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        helper.setText(R.id.banTitleView,s)
                .setImageResource(R.id.selectImageView,helper.getAdapterPosition()==selectId?R.drawable.bg_contract_selected11:R.drawable.bg_contract_unselected);
    }
    /**
     * Changing the selection does not redraw any row; the caller must notify the adapter
     * afterwards.
     */
    public void setSelectId(int selectId){
        this.selectId = selectId;
    }

    public int getSelectId(){
        return this.selectId;
    }
}
