/*
 * Indicator adapter for a post with several images: each image gets one item, drawn white when its
 * position equals selectIndex and in a darker color otherwise. The owner moves the highlight with
 * setIndex and then has to refresh the adapter itself.
 */
package com.melnetro.zenvevel.ui.circle.immersion;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.ImageInfo;

import java.util.List;

public class BottomAdapter extends BaseQuickAdapter<ImageInfo, BaseViewHolder> {

    /**
     * Starts at 0, so the first item is highlighted until setIndex is called.
     */
    public int selectIndex;//选中的选择相关的角标

    public BottomAdapter(List<ImageInfo> data) {
        super(R.layout.bottom_recycler_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageInfo item) {


        //选中的相关角标
        if (selectIndex == helper.getAbsoluteAdapterPosition()) {
            helper.setImageDrawable(R.id.image_view, ContextCompat.getDrawable(mContext,
                    R.color.ps_color_white));

        } else {
            helper.setImageDrawable(R.id.image_view, ContextCompat.getDrawable(mContext,
                    R.color.ps_color_53575e));
        }


    }

    public void setIndex(int index) {

        selectIndex = index;
    }
}
