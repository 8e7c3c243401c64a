/*
 * Shows the chat settings for one peer, identified by the talk id given to start. The user can set
 * a remark name, block or unblock the peer, add or delete the friendship, report the peer or open
 * the peer's profile. initData asks the presenter for the peer's IM profile, and fillIMUserInfo
 * then lays the screen out for a friend or a stranger and keeps the profile for later clicks. The
 * blacklist switch takes its first state from a RongIMClient query and later states from the
 * presenter's success and error callbacks. Edits to the remark make the back press save through
 * the presenter, and the screen then finishes from saveRemarkSuccess or saveRemarkFail; adding and
 * deleting a friend call the Retrofit service directly instead.
 */
package com.melnetro.zenvevel.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityChatSettingBinding;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rong.Event;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.ui.report.ReportActivity;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.DialogUtils;
import com.melnetro.zenvevel.utils.ImUtils;

import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.utils.ToastUtil;

/**
 * 聊天信息界面页面
 */

public class ChatSettingActivity extends MvpActivity<ActivityChatSettingBinding,
        ChatSettingContract.ChatSettingView,
        ChatSettingPresenter> implements View.OnClickListener, ChatSettingContract.ChatSettingView {

    public static final String BUNDLE_SHOW_NAME = "bundle_show_name";

    /**
     * 是否是好友
     */
    private boolean isFriend;

    /**
     * 是否修改了备注
     */
    private boolean mRemarkChanged;

    /**
     * Peer's name from the profile; it becomes the title when no remark is set and is formatted
     * into the second line when one is, and it stays null until fillIMUserInfo runs for a friend.
     */
    private String mFriendNickName;

    /**
     * Peer's talk id from the intent extra; every blacklist, remark, report, profile and friend
     * request on this screen is keyed by it.
     */
    private String mTalkId;

    /**
     * Last profile delivered by fillIMUserInfo, null until that reply arrives, which is why the
     * detail click checks it before copying fields.
     */
    private IMUserInfo mIMUserInfo;

    /**
     * When true, initData makes the add/delete friend button invisible.
     */
    private boolean hideAddFriend;

    /**
     * The extra keys written here must match the ones initView reads; because the screen is
     * started for a result with requestCode, the caller hears back through onActivityResult when
     * it finishes.
     */
    public static void start(Activity activity, String avatar, String talkId, boolean hideAddFriend, int requestCode) {
        Intent intent = new Intent(activity, ChatSettingActivity.class);
        intent.putExtra("hideAddFriend", hideAddFriend);
        intent.putExtra("talkId", talkId);
        intent.putExtra("avatar", avatar);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected ActivityChatSettingBinding getContentView() {
        return ActivityChatSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

        // With no window background, only the layout's own background is drawn behind the content.
        getWindow().setBackgroundDrawable(null);
        mBinding.tbChatSetting.init(this, R.string.chat_setting);
        String avatar = getIntent().getStringExtra("avatar");
        mTalkId = getIntent().getStringExtra("talkId");
        hideAddFriend = getIntent().getBooleanExtra("hideAddFriend", false);
        // The avatar comes straight from the extra, so it can show before the profile request
        // returns.
        loadAvatar(avatar);
    }

    @Override
    protected void initData() {
        loadProfile(mTalkId);
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        if (hideAddFriend) mBinding.btnChatSetting.setVisibility(View.INVISIBLE);
        initSwitchButton();
    }


    @Override
    protected void initEvent() {
        mBinding.llChatSettingReport.setOnClickListener(this);
        mBinding.llChatSettingDetail.setOnClickListener(this);
        mBinding.btnChatSetting.setOnClickListener(this);
        mBinding.tvChatSettingMarkInput.setOnClickListener(this);
        mBinding.etChatSettingMark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change marks the remark as edited, including the setText call in
                // enableEdit, so opening the editor alone is enough for the back press to save.
                mRemarkChanged = true;
                // Mirrors the trimmed input into the title and second line as the user types; an
                // empty input falls back to showing the peer's name.
                fillRemark(mBinding.etChatSettingMark.getText().toString().trim());
            }
        });
    }

    @Override
    public ChatSettingPresenter createPresenter() {
        return new ChatSettingPresenter(this);
    }

    /**
     * The query in checkBlacklist answers asynchronously; the switch stays disabled until its
     * success callback enables it, and it remains disabled if the query fails.
     */
    private void initSwitchButton() {
        checkBlacklist();

        mBinding.switchBtnBlacklist.setEnabled(false);
        // A user toggle sends the new state to the presenter, whose add or delete success or error
        // callback then sets the final switch state.
        mBinding.switchBtnBlacklist.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                presenter.addBlackList(mTalkId);
            } else {
                presenter.removeBlackList(mTalkId);
            }
        });
    }

    /**
     * Every state change made by code in this class goes through here, setting the switch colour
     * and check mark together through setCheckedNoEvent.
     */
    private void setCheckedNoEvent(boolean isChecked) {
        mBinding.switchBtnBlacklist.setBackColorRes(isChecked ? R.color.blue_nomal1 : R.color.blue_nomal2);
        mBinding.switchBtnBlacklist.setCheckedNoEvent(isChecked);
    }

    /**
     * 检查是否已经将对方添加进黑名单中
     */
    private void checkBlacklist() {
        RongIMClient.getInstance().getBlacklistStatus(mTalkId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            @Override
            public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                // Only IN_BLACK_LIST counts as blocked; any other status shows the switch off.
                boolean isInBlacklist = blacklistStatus == RongIMClient.BlacklistStatus.IN_BLACK_LIST;
                mBinding.switchBtnBlacklist.setEnabled(true);
                setCheckedNoEvent(isInBlacklist);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * 显示备注名
     *
     * @param remark 备注名
     */
    private void fillRemark(String remark) {
        // Example: for remark "Bob" and name "Robert", the title shows "Bob" and the second line
        // shows the chat_setting_nicky_name string formatted with "Robert"; for an empty remark
        // the second line is hidden and the title shows "Robert".
        if (TextUtils.isEmpty(remark)) {
            mBinding.tvChatSettingName.setVisibility(View.GONE);
            mBinding.tvChatSettingMark.setText(mFriendNickName);
        } else {
            mBinding.tvChatSettingMark.setText(remark);
            String nicky = getString(R.string.chat_setting_nicky_name, mFriendNickName);
            mBinding.tvChatSettingName.setText(nicky);
            mBinding.tvChatSettingName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载对方头像
     *
     * @param avatar 头像地址
     */
    private void loadAvatar(String avatar) {
        GlideApp.with(this)
                .load(avatar)
                .circleCrop()
                .into(mBinding.ivChatSettingHead);
    }

    /**
     * 联网获取详细信息
     *
     * @param talkId
     */
    private void loadProfile(String talkId) {
        // The reply comes back through fillIMUserInfo, or fillIMUserInfoError on a failed request;
        // an empty or null profile triggers neither.
        presenter.queryUserInfo(talkId, true);
    }

    @Override
    public void fillUserInfo(UserInfo userInfo) {

    }

    @Override
    public void fillUserInfoError() {

    }

    private void loadStrangerProfile(String talkId) {
    }

    @Override
    public void onClick(View v) {
        // Returns early when ClickUtil.cantClick() reports true, so no branch below runs for that
        // click.
        if (ClickUtil.cantClick()) {
            return;
        }

        // Views are matched by identity against the bound views, so only the four listeners set in
        // initEvent reach these branches.
        if (v == mBinding.llChatSettingReport) {
            ReportActivity.report(this, mTalkId);
        } else if (v == mBinding.llChatSettingDetail) {
            // Copies the IM fields from fillIMUserInfo into a UserInfo for the profile screen.
            // Until they arrive, the profile screen opens with the talk id alone.
            if (mIMUserInfo == null) {
                PersonalInfoActivity.start(this, mTalkId, 0, "", null, null, 2);
                return;
            }
            // Only these seven fields are copied; the other UserInfo fields are left unset here.
            UserInfo userInfo = new UserInfo();
            userInfo.setHeadPortrait(mIMUserInfo.getHeadPortrait());
            userInfo.setSex(mIMUserInfo.getSex());
            userInfo.setName(mIMUserInfo.getName());
            userInfo.setCountry(mIMUserInfo.getCountry());
            userInfo.setLanguage(mIMUserInfo.getLanguage());
            userInfo.setBirthday(mIMUserInfo.getBirthday());
            userInfo.setTalkId(mIMUserInfo.getTalkId());
            PersonalInfoActivity.start(this, mTalkId, 0, "", null, userInfo, 2);
        } else if (v == mBinding.tvChatSettingMarkInput) {
            enableEdit();
        } else if (v == mBinding.btnChatSetting) {
            dealFriend();
        }
    }

    /**
     * 保存备注名
     *
     * @param remarks 备注名
     */
    private void saveRemark(final String remarks) {
        presenter.saveRemark(mTalkId, remarks);
    }

    /**
     * 可编辑状态
     */
    private void enableEdit() {
        // The editor starts from the text of tvChatSettingMarkInput, which fillIMUserInfo fills
        // with the saved remark, and the cursor is placed at its end.
        String mark = mBinding.tvChatSettingMarkInput.getText().toString();
        mBinding.tvChatSettingMarkInput.setVisibility(View.GONE);
        mBinding.etChatSettingMark.setVisibility(View.VISIBLE);

        mBinding.etChatSettingMark.setText(mark);
        mBinding.etChatSettingMark.setSelection(mark.length());
        mBinding.etChatSettingMark.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it, and it needs the field
            // already visible and focused, which the lines above ensure.
            imm.showSoftInput(mBinding.etChatSettingMark, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 不可编辑状态
     *
     * @param mark 备注名
     */
    private void disableEdit(String mark) {
        if (mark == null || mark.isEmpty()) {
            mBinding.tvChatSettingMark.setText(mBinding.tvChatSettingName.getText());
            mBinding.tvChatSettingMarkInput.setText("");
        }

        mBinding.etChatSettingMark.setText("");
        mBinding.etChatSettingMark.setVisibility(View.GONE);
        mBinding.tvChatSettingMarkInput.setText(mark);
        mBinding.tvChatSettingMarkInput.setVisibility(View.VISIBLE);
        mBinding.tvChatSettingMark.setText(mark);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mBinding.etChatSettingMark.getWindowToken(), 0);
        }
    }

    /**
     * 处理添加或删除好友
     */
    private void dealFriend() {
        // isFriend comes from the last fillIMUserInfo; before that reply arrives it is false, so
        // the button sends a friend request.
        if (isFriend) {
            showDeleteDialog();
        } else {
            addFriend();
        }
    }

    /**
     * 删除好友确认对话框
     */
    private void showDeleteDialog() {
        // The lambda runs only when the user confirms; the dialog is dismissed before the delete
        // request starts.
        DialogUtils.showConfirmDialog(this, getString(R.string.chat_setting_delete_friend_ask), dialog -> {
            dialog.dismiss();
            deleteFriend();
        });
    }

    /**
     * 删除好友
     */
    private void deleteFriend() {
        // The progress view is hidden on both the success and failure paths below.
        showProgressView();
        String myTalkID = MyApp.getInstance().getTalkId();
        // Argument order here is the peer's id then the own id, the reverse of sendAddFriend.
        RetrofitManager.getService().deleteFriend(mTalkId, myTalkID)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        ToastUtil.showShortMessage(R.string.chat_setting_delete_friend_success);
                        hideProgressView();
                        loadStrangerProfile(mTalkId);
                        ImUtils.sendDeleteFriendEvent(mTalkId);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        hideProgressView();
                    }
                });
    }

    /**
     * 添加好友
     */
    private void addFriend() {
        showProgressView();
        String myTalkID = MyApp.getInstance().getTalkId();
        // Own id first, peer second; success only means the request was sent, so the friendship
        // state shown on screen does not change.
        RetrofitManager.getService().sendAddFriend(myTalkID, mTalkId)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String str) {
                        ToastUtil.showShortMessage(R.string.chat_setting_add_friend_send);
                        hideProgressView();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        hideProgressView();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // With an edited remark the back press does not close the screen itself: the presenter's
        // reply calls saveRemarkSuccess or saveRemarkFail, and both finish. The trimmed input is
        // what gets saved, so a cleared field saves an empty remark.
        if (mRemarkChanged) {
            saveRemark(mBinding.etChatSettingMark.getText().toString().trim());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void addBlackListSuccess() {
        // Confirms the switch as on and posts an AddToBlacklistEvent with true for EventBus
        // subscribers.
        setCheckedNoEvent(true);
        EventBus.getDefault().post(new Event.AddToBlacklistEvent(mTalkId, true));
    }

    @Override
    public void addBlackListError() {
        // The user had switched it on, so a failed block turns it back off.
        setCheckedNoEvent(false);
    }

    @Override
    public void fillIMUserInfo(IMUserInfo userInfo) {
        mIMUserInfo = userInfo;
        // A getIsFriend value of 0 marks a friend here; any other value lays the screen out for a
        // stranger.
        isFriend = userInfo.getIsFriend() == 0;
        if (isFriend) {
            mBinding.llChatSettingMark.setVisibility(View.VISIBLE);
            mBinding.tvChatSettingName.setVisibility(View.VISIBLE);
            String remark = userInfo.getRemark();
            mFriendNickName = userInfo.getName();
            if (TextUtils.isEmpty(remark)) {
                mBinding.tvChatSettingName.setVisibility(View.GONE);
                mBinding.tvChatSettingMark.setText(mFriendNickName);
            } else {
                mBinding.tvChatSettingMark.setText(remark);
                String nicky = getString(R.string.chat_setting_nicky_name, mFriendNickName);
                mBinding.tvChatSettingName.setText(nicky);
                mBinding.tvChatSettingName.setVisibility(View.VISIBLE);
            }

            // The remark editor starts collapsed; the read-only view holds the saved remark that
            // enableEdit later copies into the editor.
            mBinding.etChatSettingMark.setVisibility(View.GONE);
            mBinding.tvChatSettingMarkInput.setVisibility(View.VISIBLE);
            mBinding.tvChatSettingMarkInput.setText(userInfo.getRemark());

            mBinding.btnChatSetting.setText(R.string.chat_setting_delete_friend);
        } else {
            // Strangers get no remark section; the title shows their name and the button offers a
            // friend request.
            mBinding.tvChatSettingMark.setText(userInfo.getName());
            mBinding.llChatSettingMark.setVisibility(View.GONE);
            mBinding.tvChatSettingName.setVisibility(View.GONE);
            mBinding.btnChatSetting.setText(R.string.chat_setting_add_friend);
        }
        // The id line always uses the talk id from the intent, not one from the profile.
        mBinding.tvChatSettingId.setText(getString(R.string.chat_setting_talk_id, mTalkId));

    }

    @Override
    public void fillIMUserInfoError() {

    }

    @Override
    public void showBanResult(String result) {

    }

    @Override
    public void showForeverBanResult(String result) {

    }

    @Override
    public void showLogoutResult(String result) {

    }

    @Override
    public void deleteBlackListSuccess() {
        // Confirms the switch as off and posts an AddToBlacklistEvent with false.
        setCheckedNoEvent(false);
        EventBus.getDefault().post(new Event.AddToBlacklistEvent(mTalkId, false));
    }

    @Override
    public void deleteBlackListError() {
        // The user had switched it off, so a failed unblock turns it back on.
        setCheckedNoEvent(true);
    }

    @Override
    public void saveRemarkSuccess(String remark) {
        // Updates the kept IM profile with the new remark through ImUtils before closing; a failed
        // save also closes the screen, and the old remark stays in place.
        ImUtils.updateRemark(mIMUserInfo, remark);
        finish();
    }

    @Override
    public void saveRemarkFail() {
        finish();
    }
}
