/*
 * Binds the cards inside one horizontal anchor-recommendation strip: type 0 shows portrait, name,
 * circular country flag and country text, type 1 is a footer layout with nothing to bind.
 */
package com.melnetro.zenvevel.adapter.circle;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.AnchorInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.RegionUtil;

import java.util.ArrayList;
import java.util.List;

public class CircleAnchorRecommedAdapter extends BaseMultiItemQuickAdapter<AnchorInfo, BaseViewHolder> {

    /**
     * Loaded from the context on the first card bound and reused for every later card in this
     * adapter.
     */
    private ArrayList<Region> mRegionList;
    public CircleAnchorRecommedAdapter(List<AnchorInfo> data) {
        super(data);
        addItemType(0, R.layout.rv_item_auchor_user);
        addItemType(1, R.layout.circle_anchor_recommed_footer_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorInfo item) {
       if (item.itemType==0){
           ImageView  imageView=helper.getView(R.id.iv_heard_portait);
           // Loads the thumbnail URL derived from the head portrait rather than the raw address.
           String headPortrait= ImageUtils.getFitCenterhumbnalUrl(item.getHeadPortrait());
           Glide.with(imageView.getContext()).load(headPortrait).into(imageView);
           helper.setText(R.id.tv_nickname,item.getName());
           if (mRegionList==null){
               mRegionList=RegionUtil.getRegionList(imageView.getContext());
           }
           Region region =RegionUtil.getRegion(mRegionList,item.getCountry());
           ImageView ivFlag = helper.getView(R.id.iv_flag);
           ((RequestBuilder) Glide.with(imageView.getContext()).load(Integer.valueOf(region.getFlag())).circleCrop()).into(ivFlag);
           TextView country= helper.getView(R.id.tv_country);
           country.setText(item.getCountry());
       }
    }
}
