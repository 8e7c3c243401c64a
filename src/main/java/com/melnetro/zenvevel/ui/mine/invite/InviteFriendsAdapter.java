/*
 * Binds invited users to list rows, showing avatar, flags, country and nickname on each. When the
 * current user's isFriend flag is non-zero, a row also gets an add-friend button and a tap that
 * opens a chat. A tap on the button goes to the hosting activity through ClickAddFriendListener.
 * Once the host learns the request went out, it calls fillSaved, which adds the talk id to a set
 * that the binder checks, so that row's button becomes a disabled already-sent label.
 */
package com.melnetro.zenvevel.ui.mine.invite;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.ui.chat.ChatActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.widget.FlagTextView;
import com.melnetro.zenvevel.widget.SwipeMenuLayout;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;

import java.util.HashSet;
import java.util.List;

@Deprecated
public class InviteFriendsAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {
    /**
     * Set once in the constructor and read by getItemCount to cap the list at a three-row preview.
     */
    private boolean mShowThreeCount;
    /**
     * Talk ids that have an add-friend request recorded. setNewData and addData do not clear this
     * set, so a row still shows as sent after a refresh reloads it.
     */
    private HashSet<String> mSelectID = new HashSet<>();

    private UserInfo mUserInfo;
    public InviteFriendsAdapter() {
        this(false);
    }

    public InviteFriendsAdapter(boolean showThreeCount) {
        super(R.layout.item_my_friend_request_list_chat);
        mShowThreeCount = showThreeCount;
        // The current user's info is fetched once, when the adapter is built, and every row
        // binding and row tap reads the isFriend flag from this stored object.
        mUserInfo = MyApp.getInstance().getUserInfo();
    }

    @Override
    public int getItemCount() {
        // The cap counts data rows only, e.g. 5 users give 3 rows and 2 users give 2.
        if (mShowThreeCount) {
            return getData().size() <= 3 ? getData().size() : 3;
        } else {
            return super.getItemCount();
        }
    }

    /**
     * A repeat id returns at once without a redraw. An id with no loaded row is still remembered,
     * so that row shows as sent whenever it is bound later.
     */
    public void fillSaved(String friendTalkId) {
        if (mSelectID.contains(friendTalkId)) return;
        mSelectID.add(friendTalkId);
        List<UserInfo> data = getData();
        for(int index = 0; index < data.size(); index++) {
            UserInfo item = data.get(index);
            // Only the first row with a matching talk id is redrawn.
            if (item.getTalkId().equals(friendTalkId)) {
                notifyItemChanged(index);
                return;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserInfo item) {
        ImageView imgIcon = helper.getView(R.id.img_icon);

        GlideApp.with(imgIcon).load(item.getHeadPortraitWithSize()).into(imgIcon);

        UserFlagLinearLayout flagLayout= helper.getView(R.id.user_flag_layout);
        flagLayout.fillInfo(item.getSex(), item.getVip(), item.getTalkId(), item.getIdentStatus(), false, 4, item.getMedalCode());

        FlagTextView flagCountry = helper.getView(R.id.txt_country);
        // The country code is looked up in the region table; with no match the country view is
        // left as it is.
        Region region = RegionUtil.getRegion(MyApp.getInstance(), item.getCountry());
        if (region != null) {
            flagCountry.setText(region.getName());
            flagCountry.setCompoundDrawablesRelativeWithIntrinsicBounds(region.getFlag(), 0, 0, 0);
        }

        helper.setText(R.id.txt_nickname, item.getName());

        TextView txtState = helper.getView(R.id.txt_state);
        // Visibility follows the current user's isFriend flag, not the row's user, so either every
        // row gets the button or none does.
        txtState.setVisibility(mUserInfo.getIsFriend() == 0 ? View.GONE : View.VISIBLE);
        if (txtState.getVisibility() == View.VISIBLE) {
            // A recorded request takes priority: the label reads already-sent and is disabled.
            if (mSelectID.contains(item.getTalkId())) {
                txtState.setText(R.string.personal_info_add_friend_already_send);
                txtState.setEnabled(false);
            } else if (mUserInfo.getIsFriend() == 0) {
                txtState.setOnClickListener(view -> {

                });
            } else {
                // Enabled state and text are set again because a recycled view may still carry
                // another row's disabled sent state.
                txtState.setEnabled(true);
                txtState.setText(R.string.personal_info_add_friend);
                txtState.setOnClickListener(view -> {
                    Activity activity = ActivityUtils.getActivityFromView(view);
                    if (activity != null && !activity.isFinishing()) {
                        // The tap reaches the host only if the activity that holds the view is not
                        // finishing and implements ClickAddFriendListener; otherwise it is
                        // dropped.
                        if (activity instanceof ClickAddFriendListener) {
                            ((ClickAddFriendListener) activity).onItemClick(item.getTalkId());
                        }
                    }
                });
            }
            // 解决Item和菜单项冲突 去掉左移功能
            SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe_menu_layout);
            swipeMenuLayout.setSwipeEnable(false);

            // The isFriend flag is checked again at tap time, from the stored user info.
            helper.itemView.setOnClickListener(view -> {
                if (mUserInfo.getIsFriend() != 0) {
                    ChatActivity.navToChat(view.getContext(), item);
                }
            });
        }
    }

    /**
     * Implemented by the host activity; it receives the talk id of the row whose add-friend button
     * was tapped.
     */
    public interface ClickAddFriendListener {
        void onItemClick(String talkID);
    }

    /**
     * The screen that shows the invite list: a page of users with the page count, and the add
     * friend requests made from its rows.
     */
    public interface InviteListView {
        void showUserList(List<UserInfo> userList, int currentPage, int totalPage);

        void postAddFriendEvent(String userId);

        void onRefresh();
    }

}
