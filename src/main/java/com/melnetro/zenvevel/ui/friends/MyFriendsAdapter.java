/*
 * Binds UserInfo rows for both the friend list and the search results, using one row layout.
 * Region names and flags come from a map loaded once per adapter in the constructor.
 * VisitorAdapter builds each row's description line from the region name and the user. Clicks on
 * the container and delete views go to the adapter's item-child listener, and removeItem drops a
 * row by talk id.
 */
package com.melnetro.zenvevel.ui.friends;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.ui.chat.rongim.visitor.VisitorAdapter;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.widget.SwipeMenuLayout;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyFriendsAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    /**
     * Country string to Region lookup, filled once in the constructor and read by getRegion for
     * every bound row.
     */
    private Map<String, Region> mRegionMap;
    private boolean mIsFriendList;

    public MyFriendsAdapter(boolean isFriendList) {
        super(R.layout.item_my_friend_list, new ArrayList<>());
        mRegionMap = RegionUtil.getRegionMap(MyApp.getInstance());
        mIsFriendList = isFriendList;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {

        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe_menu_layout);
        // Friend-list rows can always be swiped to reveal delete; search rows only when the user's
        // isFriend is 0.
        swipeMenuLayout.setSwipeEnable(mIsFriendList || item.getIsFriend() == 0);

        UserFlagLinearLayout userFlagLayout = helper.getView(R.id.user_flag_layout);
        LogUtils.d("--name:" + item.getName() + "--IdentStatus:" + item.getIdentStatus());

        userFlagLayout.fillInfo(item.getSex(), item.getVip(), item.getTalkId(), 1, false, 4, item.getMedalCode());

        helper.setText(R.id.tv_item_chat_conversation_name, item.getRemarkWhenEmptyReturnName());

        List<String> infos = new ArrayList<>();
        Region region = getRegion(item.getCountry());
        // Rows with an unknown country get no region name and their flag image is cleared.
        if (null != region) {
            infos.add(region.getName());
            helper.setImageResource(R.id.iv_item_chat_conversation_head_light, region.getFlag());
        } else {
            helper.setImageDrawable(R.id.iv_item_chat_conversation_head_light, null);
        }
        // VisitorAdapter adds the user's own fields after the region name, then joins the list
        // into the single description text.
        VisitorAdapter.fillInfos(infos, item);

        String infoText = VisitorAdapter.getInfos(infos);
        helper.setText(R.id.tv_item_chat_conversation_desc, infoText);
        helper.addOnClickListener(R.id.view_container);
        helper.addOnClickListener(R.id.img_delete);
        ImageView ivHead = helper.getView(R.id.iv_item_chat_conversation_head);
        GlideApp.with(mContext).load(item.getHeadPortraitWithSize()).circleCrop().into(ivHead);


    }

    private Region getRegion(String country) {
        return mRegionMap.get(country);
    }

    /**
     * Removes only the first row whose talk id equals the given one, then stops; nothing changes
     * when no row matches. notifyItemRemoved lets the list animate just that row instead of
     * redrawing all rows.
     */
    public void removeItem(String friendTalkID) {
        List<UserInfo> data = getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            UserInfo userInfo = data.get(i);
            if (userInfo.getTalkId().equals(friendTalkID)) {
                data.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }
}
