/*
 * Lists country names, each with a circular flag found by looking the name up in the region list
 * from RegionUtil.
 */
package com.melnetro.zenvevel.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.RegionUtil;

import java.util.ArrayList;
import java.util.List;

public class FootPrintAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private ArrayList<Region> mRegionList;
    public FootPrintAdapter( List<String> data) {
        super(R.layout.item_foot_print, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String  item) {
        ImageView flag = helper.getView(R.id.iv_flag);
        // The region list is loaded once, on the first bind, from the view's context and reused
        // for every later row.
        if (mRegionList == null)
            mRegionList = RegionUtil.getRegionList(flag.getContext());

        LogUtils.e("FootPrintAdapter--",item);
        Region region = RegionUtil.getRegion(mRegionList, item);
        // With no matching region, no flag is loaded and the recycled ImageView is cleared.
        if (region!=null) {
            // The flag is loaded as an Integer, which Glide treats as a resource id, and cropped
            // to a circle.
            Glide.with(flag.getContext()).load(Integer.valueOf(region.getFlag())).circleCrop().into(flag);
        } else {
            Glide.with(flag.getContext()).clear(flag);
        }
        helper.setText(R.id.tv_country,item);
    }
}
