/*
 * Binds each blacklist entry into the shared simple-user row: avatar, name and the date the entry
 * was created. The avatar and action icon are registered as child-click targets so that
 * BlackListActivity.onItemChildClick can tell them apart by view id.
 */
package com.melnetro.zenvevel.ui.set.blacklist;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.BlackListInfo;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.utils.UserUtil;

public class BlackListAdapter extends BaseQuickAdapter<BlackListInfo, BaseViewHolder> {


    public BlackListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackListInfo item) {
        // The URL comes from UserUtil.getHeadPortraitSmallDefault and Glide loads it into the head
        // view with a circle crop.
        String headPortrait = UserUtil.getHeadPortraitSmallDefault(item.getHeadPortrait());
        ImageView headView = helper.getView(R.id.iv_item_simple_user_head);
        GlideApp.with(mContext).load(headPortrait).circleCrop().into(headView);
        helper.addOnClickListener(R.id.iv_item_simple_user_head);

        helper.setText(R.id.tv_item_simple_user_name, item.getName());

        TextView tvInfo = helper.getView(R.id.tv_item_simple_user_info);
        setInfo(tvInfo, item);

        helper.addOnClickListener(R.id.iv_item_simple_user_act);
        helper.addOnClickListener(R.id.iv_item_simple_user_head);

    }

    /**
     * 设置时间
     */
    private void setInfo(TextView tvInfo, BlackListInfo item) {

        // create_time is formatted by DateUtil and inserted into the black_list_create_date string
        // resource.
        tvInfo.setText(tvInfo.getContext().getString(R.string.black_list_create_date,
                DateUtil.getYYMMDDHorizontalLine(item.getCreate_time())));
    }


}
