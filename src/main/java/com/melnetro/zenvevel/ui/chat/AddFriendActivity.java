/*
 * Looks up a user by talk id and lets the current user open a chat with them or send them a friend
 * request. The talk id passed to start is written into the search bar and searched at once. The
 * presenter's queryUserDetail answers through querySuccess, queryFail or inBlackList. showUserView
 * stores the found profile in mUserInfo and replaces mTalkId with the profile's id, and addFriend
 * later uses both. A successful saveFriends call reaches saveSuccess, which greys out the action
 * button.
 */
package com.melnetro.zenvevel.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityAddFriendBinding;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.qrcode.ScanQRCodeActivity;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.friends.add.QueryAndAddContract;
import com.melnetro.zenvevel.ui.friends.add.QueryAndAddFriendPresenter;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.utils.RTLUtils;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;
import com.melnetro.zenvevel.widget.ChatSearchBar;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

import melnetro.basecode.utils.ToastUtil;

public class AddFriendActivity extends MvpActivity<ActivityAddFriendBinding, QueryAndAddContract.QueryAddView, QueryAndAddFriendPresenter>
        implements QueryAndAddContract.QueryAddView, ChatSearchBar.OnSearchInputListener, View.OnClickListener {

    private static final String BUNDLE_TALK_ID = "bundle_talk_id";

    private UserInfo mUserInfo;
    /**
     * Starts as the id from the intent and is overwritten with the found profile's talk id once a
     * query succeeds. addFriend always acts on that latest value.
     */
    private String mTalkId;


    /**
     * Optional talk ids read from the "FRIENDS_LIST" extra, which start never sets. When it is
     * null or empty, the profile's own isFriend value decides the button label.
     */
    ArrayList<String> friends;

    public static void start(Context context, String talk_id) {
        Intent intent = new Intent(context, AddFriendActivity.class);
        intent.putExtra(BUNDLE_TALK_ID, talk_id);
        context.startActivity(intent);
    }

    @Override
    protected ActivityAddFriendBinding getContentView() {
        return ActivityAddFriendBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.tbAddFriend.init(this, R.string.add_friend_title);
        mBinding.addFriendSearchBar.setHintText(R.string.add_friend_search_bar_hint);
        mBinding.addFriendSearchBar.setOnSearchInputListener(this);

        mTalkId = getIntent().getStringExtra(BUNDLE_TALK_ID);
        mBinding.addFriendSearchBar.setText(mTalkId);
        // onSearch skips empty keywords, so when no id was passed in no query is sent and the
        // result card stays hidden.
        onSearch(mTalkId);
    }

    @Override
    protected void initData() {
        friends = getIntent().getStringArrayListExtra("FRIENDS_LIST");
    }

    @Override
    protected void initEvent() {
        mBinding.llAddFriendScan.setOnClickListener(this);
        mBinding.llAddFriendInvite.setOnClickListener(this);
        mBinding.tvAddFriendUserStatus.setOnClickListener(this);
    }

    @Override
    public QueryAndAddFriendPresenter createPresenter() {
        return new QueryAndAddFriendPresenter(this);
    }

    @Override
    public void onSearchInputChanged(String keyword) {
        // Any typed text hides the scan and invite row. Clearing the field brings that row back
        // and hides the result card, but mUserInfo keeps the last profile.
        if (!TextUtils.isEmpty(keyword)) {
            mBinding.llAddFriendWidget.setVisibility(View.GONE);
        } else {
            mBinding.llAddFriendWidget.setVisibility(View.VISIBLE);
            mBinding.llAddFriendUser.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSearch(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            searchFriend(keyword);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.llAddFriendScan) {
            // 扫描二维码/条码
            scanCode();
        } else if (v == mBinding.llAddFriendInvite) {
            // 邀请入口无操作
        } else if (v == mBinding.tvAddFriendUserStatus) {
            // 加好友
            addFriend();
        }
    }

    private void scanCode() {
        // The scanner opens only when the camera permission callback reports it granted. A denial
        // does nothing.
        PermissionUtils.Camera(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted(boolean isGranted) {
                if (isGranted) {
                    ScanQRCodeActivity.start(AddFriendActivity.this);
                }
            }
        });

    }

    private void addFriend() {
        if (mUserInfo != null) {
            // An isFriend value of 0 is treated as already connected and opens a private chat with
            // the stored profile's details. Any other value sends a friend request from the
            // current user's id to mTalkId.
            if (mUserInfo.getIsFriend() == 0) {
                ChatActivity.navToChat(AddFriendActivity.this, mTalkId, mUserInfo.getName(), mUserInfo.getHeadPortrait(), mUserInfo.getLanguage(), mUserInfo.getCountry(), mUserInfo.getIsFriend(), mUserInfo.getUserType(), Conversation.ConversationType.PRIVATE);
            } else {
                String selfTalkId = MyApp.getInstance().getTalkId();
                presenter.saveFriends(selfTalkId, mTalkId);
            }
        }
    }

    private void searchFriend(String key) {
        presenter.queryUserDetail(key);
    }

    private void showUserInfo(UserInfo p) {
        if (null == p) return;
        showUserView(p);
    }

    private void showUserView(final UserInfo profile) {
        this.mUserInfo = profile;
         mBinding.llAddFriendUser.setVisibility(View.VISIBLE);

        mTalkId = profile.getTalkId();
        // On the user's own profile the action button is hidden, so no chat or request can be
        // started with oneself.
        boolean isSelf = MyApp.getInstance().getTalkId().equals(mTalkId);
        mBinding.tvAddFriendUserStatus.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        // These reset the enabled state and colour that changeStatus may have set for an earlier
        // result, so each new search starts with an active button.
        mBinding.tvAddFriendUserStatus.setEnabled(true);
        mBinding.tvAddFriendUserStatus.setTextColor(getResources().getColor(R.color.theme));

        if (profile.getIsFriend() == 0) {
            mBinding.tvAddFriendUserStatus.setText(R.string.add_friend_user_chat);
        } else {
            mBinding.tvAddFriendUserStatus.setText(R.string.add_friend_user_add);
        }

        //已经是好友了针对双方申请好友 并是聊天状态
        if (friends != null && friends.size() > 0 && friends.contains(mTalkId)) {
            mBinding.tvAddFriendUserStatus.setText(R.string.add_friend_user_chat);
            mUserInfo.setIsFriend(0);
        }

        int vip = profile.getVip();
        int sex = profile.getSex();
        String countryCode = profile.getCountry();
        // When the region lookup finds nothing, the raw country code is shown and flagRound stays
        // 0, so no flag drawable is set.
        Region region = RegionUtil.getRegion(this, countryCode);
        int flagRound = 0;
        if (region != null) {
            countryCode = region.getName();
            flagRound = region.getFlag();
        }
        String talkId = getString(R.string.add_friend_talk_id, profile.getTalkId());
        mBinding.tvAddFriendUserTalkId.setText(talkId);
        mBinding.tvAddFriendUserName.setText(profile.getName());
        mBinding.tvAddFriendUserInfo.setText(countryCode);
        RTLUtils.setCompoundDrawablesWithIntrinsicBounds(mBinding.tvAddFriendUserInfo, flagRound, 0, 0, 0);

        // With an empty avatar URL no load starts, so the image view keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(profile.getHeadPortrait())) {
            GlideApp.with(this).load(profile.getHeadPortraitWithSize()).circleCrop().into(mBinding.ivAddFriendUserHead);
        }
        mBinding.userFlagLayout.fillInfo(sex, vip, profile.getTalkId(), 0, false, 4,profile.getMedalCode());
        mBinding.llAddFriendUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonalInfoActivity.start(AddFriendActivity.this, profile.getTalkId(), 0, "", null, profile, 0x12);
            }
        });
    }

    @Override
    public void saveSuccess(String talkId) {
        changeStatus();
    }

    @Override
    public void querySuccess(UserInfo userInfo) {
        showUserInfo(userInfo);
    }

    @Override
    public void queryFail() {
        ToastUtil.showShortMessage(R.string.chat_add_search_friend_not_find);
    }

    @Override
    public void inBlackList() {
        ToastUtil.showShortMessage(R.string.chat_blocked_by_other);
    }

    /**
     * After a successful request the button shows "sent" in the light text colour and is disabled.
     * Only a later showUserView call re-enables it.
     */
    private void changeStatus() {
        mBinding.tvAddFriendUserStatus.setTextColor(getResources().getColor(R.color.text_light));
        mBinding.tvAddFriendUserStatus.setText(R.string.add_friend_user_send);
        mBinding.tvAddFriendUserStatus.setEnabled(false);
    }
}
