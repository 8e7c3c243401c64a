/*
 * Binds FansInfo rows for FansListActivity in fans mode or follows mode. Every row shows a
 * circle-cropped avatar, the name, and a line with the country flag, region name and age. Fans
 * mode adds a delete button and an unread dot; follows mode adds a follow toggle, and both show
 * the follow time. The child-click ids registered here are the ones onItemChildClick handles, and
 * setType must be called before reloading.
 */
package com.melnetro.zenvevel.ui.fans;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.FansInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.UserUtil;

import java.util.List;
import java.util.Map;

public class FansListAdapter extends BaseQuickAdapter<FansInfo, BaseViewHolder> {

    private int mType;

    /**
     * Region lookup keyed by the country value, loaded once at construction.
     */
    private Map<String, Region> mRegionMap;
    /**
     * Gap in pixels between the flag drawable and the info text.
     */
    private int mDrawablePadding;

    public FansListAdapter(int layoutResId, int type) {
        super(layoutResId);
        mType = type;
        mRegionMap = RegionUtil.getInstance().getRegionMap();
        mDrawablePadding = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.margin_mini_l);
    }

    public void setType(int type) {
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, FansInfo item) {

        String headPortrait = UserUtil.getHeadPortraitSmallDefault(item.getHeadPortrait());
        ImageView headView = helper.getView(R.id.iv_item_simple_user_head);
        GlideApp.with(mContext)
                .load(headPortrait)
                .circleCrop()
                .into(headView);
        helper.setText(R.id.tv_item_simple_user_name, item.getName());

        TextView infoView = helper.getView(R.id.tv_item_simple_user_info);
        setInfo(infoView, item);
        // Both action views are hidden first because row views are recycled. The mode branch below
        // then shows only the one it needs.
        helper.setGone(R.id.iv_item_simple_user_act, false);
        helper.setGone(R.id.iv_delete_fans, false);
        helper.addOnClickListener(R.id.iv_item_simple_user_head);
        if (mType == FansListActivity.TYPE_FANS) {
            helper.setGone(R.id.iv_delete_fans, true);
            ((TextView) helper.getView(R.id.text_follow_time)).setText(DateUtil.getYYMMDDHHMMHorizontalLine(item.getCreateTime()));
            helper.addOnClickListener(R.id.iv_delete_fans);
            View unReadView = helper.getView(R.id.view_unread);
            unReadView.setVisibility(View.GONE);
            // The dot shows only when viewStatus is 1. clearUnRead sets every row to 2, which
            // hides it.
            unReadView.setVisibility(mType == FansListActivity.TYPE_FANS && item.getViewStatus() == 1 ? View.VISIBLE : View.GONE);
        } else if (mType == FansListActivity.TYPE_FOLLOWS) {
            ((TextView) helper.getView(R.id.text_follow_time)).setText(DateUtil.getYYMMDDHHMMHorizontalLine(item.getCreateTime()));
            helper.setGone(R.id.iv_item_simple_user_act, true);
            ImageView ivfollow = helper.getView(R.id.iv_item_simple_user_act);
            // 0 leaves the icon unselected and any other value selects it, matching the toggle in
            // FansListActivity.
            if (item.getIsConcern() == 0) {
                ivfollow.setSelected(false);
            } else {
                ivfollow.setSelected(true);
            }
            helper.addOnClickListener(R.id.iv_item_simple_user_act);
        }
    }

    private void setInfo(TextView infoView, FansInfo item) {
        if (mType == FansListActivity.TYPE_FANS || mType == FansListActivity.TYPE_FOLLOWS) {
            setInfoFans(infoView, item);
        }
    }

    /**
     * An unknown country leaves no flag (resource 0) and no name. A known region with an age of 25
     * gives "<name> 25y", and an unknown one gives "25y".
     */
    private void setInfoFans(TextView infoView, FansInfo item) {

        int headResId = 0;
        String info = "";
        Region region = mRegionMap.get(item.getCountry());
        if (region != null) {
            headResId = region.getFlag();
            info = info + (region.getName() + " ");
        }

        infoView.setCompoundDrawablePadding(mDrawablePadding);
        infoView.setCompoundDrawablesRelativeWithIntrinsicBounds(headResId, 0, 0, 0);
        info += DateUtil.getAgeFromMills(item.getBirthday());
        infoView.setText(info + "y");
    }

    //清空未读
    public void clearUnRead() {
        List<FansInfo> list = getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setViewStatus(2);
            notifyDataSetChanged();
        }
    }

}
