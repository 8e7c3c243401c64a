/*
 * Binds friend-request rows from VisitorUserInfo items and updates the list by talk id. Each row
 * shows the user's flags, a region flag and name taken from a map loaded once in the constructor,
 * an unread dot, an avatar and an action view. Taps on the container, delete icon and time view go
 * out through the adapter's child-click callbacks. An isFriend value of 0 marks a request as
 * accepted: agreeItem writes it, convert disables the action view for it, and clearAgreeRecord
 * removes every row that has it.
 */
package com.melnetro.zenvevel.ui.chat.rongim.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.VisitorUserInfo;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.ui.chat.rongim.visitor.VisitorAdapter;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyFriendsRequestChatAdapter extends BaseQuickAdapter<VisitorUserInfo, BaseViewHolder> {

    /**
     * Country code to Region lookup, filled once from RegionUtil when the adapter is built and
     * read by getRegion on every bind.
     */
    private Map<String, Region> mRegionMap;

    public MyFriendsRequestChatAdapter() {
        // Starts on an empty ArrayList, so rows only arrive through later data calls on the
        // adapter.
        super(R.layout.item_my_friend_request_list_chat, new ArrayList<>());
        mRegionMap = RegionUtil.getRegionMap(MyApp.getInstance());
    }

    @Override
    protected void convert(final BaseViewHolder helper, VisitorUserInfo item) {
        UserFlagLinearLayout flagLl = helper.getView(R.id.user_flag_layout);
        // Gender is hidden in this list; the remaining flags come from the item on every bind.
        flagLl.setShowGender(false);
        flagLl.fillInfo(item.getSex(), item.getVip(), item.getTalkId(), item.getIdentStatus(), false, 4,item.getMedalCode());
        ConstraintLayout.LayoutParams tvDescParams = (ConstraintLayout.LayoutParams) helper.getView(R.id.tv_item_chat_conversation_desc).getLayoutParams();
        if (tvDescParams != null) {
            // The description and the flag layout are both anchored to end at the time view's
            // start so they stop before it.
            tvDescParams.endToStart = R.id.tv_item_chat_conversation_time;
        }
        ConstraintLayout.LayoutParams v = (ConstraintLayout.LayoutParams) flagLl.getLayoutParams();
        v.endToStart = R.id.tv_item_chat_conversation_time;
        ((TextView) helper.getView(R.id.tv_item_chat_conversation_name)).setText(item.getName());
        // The region name, when the country code is known, is added before
        // VisitorAdapter.fillInfos gets the list; VisitorAdapter.getInfos then turns the list into
        // the description text.
        List<String> infos = new ArrayList<>();
        Region region = getRegion(item.getCountry());
        if (region != null) {
            infos.add(region.getName());
            helper.setImageResource(R.id.iv_item_chat_conversation_head_light, region.getFlag());
        } else {
            helper.setImageDrawable(R.id.iv_item_chat_conversation_head_light, null);
        }
        VisitorAdapter.fillInfos(infos, item);
        // setGone shows the unread dot only when the red-point count is above zero; a count of 0
        // or below hides it.
        helper.setGone(R.id.view_unread, item.getLastRedPointShowCount() > 0);
        ((TextView) helper.getView(R.id.tv_item_chat_conversation_desc)).setText(VisitorAdapter.getInfos(infos));

        // These views report taps through the adapter's child-click listener, so the screen tells
        // them apart by view id.
        helper.addOnClickListener(R.id.view_container);
        helper.addOnClickListener(R.id.img_delete);
        helper.addOnClickListener(R.id.tv_item_chat_conversation_time);
        ImageView headIv = helper.getView(R.id.iv_item_chat_conversation_head);
        // The avatar is cropped to a circle, and the item's placeholder shows until the image
        // loads.
        GlideApp.with(mContext)
                .load(item.getHeadPortraitWithSize())
                .circleCrop()
                .placeholder(item.getPlaceHolder())
                .into(headIv);

        View view = helper.getView(R.id.img_item_friend_request_action);
        // Set on every bind because holders are recycled: null or any value other than 0 enables
        // the action view, and 0 disables it.
        if (item.getIsFriend() != null && item.getIsFriend() == 0) {
            view.setEnabled(false);
        } else {
            view.setEnabled(true);
        }
    }

    private Region getRegion(String regionCode) {
        return mRegionMap.get(regionCode);
    }

    /**
     * Linear search by talk id; only the first match is removed, and no match changes nothing.
     * super.remove drops the row and notifies the view.
     */
    public void removeItem(String userTalkId) {
        List<VisitorUserInfo> data = getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            if (data.get(i).getTalkId().equals(userTalkId)) {
                super.remove(i);
                return;
            }
        }
    }

    /**
     * For the first row with this talk id, clears its red point, marks it as a friend (0),
     * re-binds it so the action view turns disabled, then sends the new-friend IM message. No
     * match does nothing.
     */
    public void agreeItem(String userTalkId) {
        List<VisitorUserInfo> data = getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            if (data.get(i).getTalkId().equals(userTalkId)) {
                VisitorUserInfo user = data.get(i);
                user.setLastRedPointShowCount(0);
                user.setIsFriend(0);
                setData(i, user);
                ImUtils.sendNewFriendMessage(user.getName(), user.getTalkId(), user.getLanguage(), null);
                return;
            }
        }
    }

    // 清除同意过的好友请求记录
    public int clearAgreeRecord() {
        // Removes through the iterator so the list can shrink while it is walked. The view is
        // refreshed only when at least one row went, and the count lets the caller know whether
        // anything changed.
        int count = 0;
        Iterator<VisitorUserInfo> iterator = getData().iterator();
        while (iterator.hasNext()) {
            VisitorUserInfo user = iterator.next();
            if (user.getIsFriend() != null && user.getIsFriend() == 0) {
                iterator.remove();
                count++;
            }
        }
        if (count != 0) {
            notifyDataSetChanged();
        }
        return count;
    }

    /**
     * Callback that carries a user talk id and an int action code; STATE_DELETE (2) and
     * STATE_AGREE (3) define two such codes.
     */
    public interface OnProcessRequestListener {

        int STATE_DELETE = 2;

        int STATE_AGREE = 3;

        void onProcess(String userTalkId, int i);
    }
}
