/*
 * Binds CircleDetailItem rows to the item_circle_comment layout; convert writes nothing into the
 * views, so each row shows the layout as inflated.
 */
package com.melnetro.zenvevel.adapter.circle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;

import java.util.List;

public class NewCicleDetailAdapter extends BaseQuickAdapter<CircleDetailItem, BaseViewHolder> {
    public NewCicleDetailAdapter( List<CircleDetailItem> data) {
        super(R.layout.item_circle_comment,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CircleDetailItem newCicleDetailItem) {

    }
}
