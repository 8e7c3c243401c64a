/*
 * Binds rows of BlackListInfo users: avatar, name, gender flag, and an info line holding the
 * country name and the creation date, separated by two tabs. Country names come from the shared
 * RegionUtil map, fetched once in the constructor. The row's action icon is wired as a child
 * click.
 */
package com.melnetro.zenvevel.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.BlackListInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.widget.FlagTextView;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;

import java.util.Map;

public class OnlineAdapter extends BaseQuickAdapter<BlackListInfo, BaseViewHolder> {

    private Map<String, Region> mRegionMap;

    public OnlineAdapter() {
        super(R.layout.on_line_layout_item);
        mRegionMap = RegionUtil.getInstance().getRegionMap();
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackListInfo item) {

        ImageView imageView = helper.getView(R.id.iv_item_simple_user_head);
        GlideApp.with(mContext).load(item.getHeadPortrait()).into(imageView);
        helper.setText(R.id.tv_item_simple_user_name, item.getName());

        UserFlagLinearLayout userFlagLinearLayout = helper.getView(R.id.user_flag_layout);
        userFlagLinearLayout.setShowGender(true);
        userFlagLinearLayout.setSex(item.getSex());
        FlagTextView textView =  helper.getView(R.id.tv_item_simple_user_info);

        String yymmddHorizontalLine = DateUtil.getYYMMDDHorizontalLine(item.getCreate_time());
        Region region = mRegionMap.get(item.getCountry());
        // A country with no Region entry shows an empty name, so the info line holds only the two
        // tabs followed by the date.
        String countryName = region==null? "" : region.getName();

        textView.setText(countryName +"\t\t" + yymmddHorizontalLine);
        helper.addOnClickListener(R.id.iv_item_simple_user_act);
    }
}
