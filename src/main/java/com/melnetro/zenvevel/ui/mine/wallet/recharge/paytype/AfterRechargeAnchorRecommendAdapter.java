/*
 * Binds each AnchorInfo to an rv_item_auchor_user row. Glide loads the head portrait thumbnail
 * with a center crop and 5 dp rounded corners. The row also shows the nickname, a circular country
 * flag and the raw country value. The region list used for the flag lookup is loaded once, on the
 * first bind, and reused for every later row.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.AnchorInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.RegionUtil;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AfterRechargeAnchorRecommendAdapter extends BaseQuickAdapter<AnchorInfo, BaseViewHolder> {

    /**
     * Stays null until the first convert call, which loads it with RegionUtil.getRegionList.
     */
    private ArrayList<Region> mRegionList;

    public AfterRechargeAnchorRecommendAdapter(@org.jetbrains.annotations.Nullable List<AnchorInfo> data) {
        super(R.layout.rv_item_auchor_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorInfo item) {
        final ImageView imageView = helper.getView(R.id.iv_heard_portait);
        // Both corner transformations use the same 5 dp radius converted to pixels with zero
        // margin; one rounds the bottom corners and the other the top.
        RoundedCornersTransformation transformationBottom = new RoundedCornersTransformation(DensityUtil.dp2px(imageView.getContext(), 5), 0, RoundedCornersTransformation.CornerType.BOTTOM);
        RoundedCornersTransformation transformationTop = new RoundedCornersTransformation(DensityUtil.dp2px(imageView.getContext(), 5), 0, RoundedCornersTransformation.CornerType.TOP);

        // CenterCrop runs first, so the rounding is applied to the already cropped bitmap, and the
        // two passes together round all four corners.
        MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(), transformationBottom, transformationTop);
        String headPortrait = ImageUtils.getFitCenterhumbnalUrl(item.getHeadPortrait());
        Glide.with(imageView.getContext()).load(headPortrait).apply(RequestOptions.bitmapTransform(multiTransformation)).into(imageView);
        helper.setText(R.id.tv_nickname, item.getName());
        if (mRegionList == null) {
            mRegionList = RegionUtil.getRegionList(imageView.getContext());
        }
        // Looks up the anchor's country in the cached list to find the flag image.
        Region region = RegionUtil.getRegion(mRegionList, item.getCountry());
        ImageView ivFlag = helper.getView(R.id.iv_flag);
        Glide.with(imageView.getContext())
                .load(region.getFlag())
                .circleCrop()
                .into(ivFlag);

        TextView tvCountry = helper.getView(R.id.tv_country);
        // Shows the country value from AnchorInfo as is, not a name taken from the Region.
        tvCountry.setText(item.getCountry());

    }
}
