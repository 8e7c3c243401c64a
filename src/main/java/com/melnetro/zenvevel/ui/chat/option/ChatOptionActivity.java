/*
 * Shows a bottom option list for one private chat, opened through start() for a result. initData
 * reads the talk id, the blacklist flag and the pin flag from the intent. It then gets the user's
 * IMUserInfo from the IM cache or through the presenter, and fillIMUserInfo builds the option rows
 * from that info and the flags. Tapping a row does one of three things: it finishes at once, it
 * opens a confirm or input dialog whose dismissal finishes the screen, or it asks the presenter or
 * MessageViewModel to act. Their callbacks set a result code and close the screen. mDialog holds
 * the dialog last opened, so finishSelf and the callbacks can dismiss it.
 */
package com.melnetro.zenvevel.ui.chat.option;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloManager;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.data.MyServiceInfo;
import com.melnetro.zenvevel.databinding.ActivityCicleOptionBinding;
import com.melnetro.zenvevel.dialog.BanDialog;
import com.melnetro.zenvevel.dialog.BaseDialog;
import com.melnetro.zenvevel.rong.Event;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.report.ReportActivity;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.DialogUtils;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.InputUtil;
import com.melnetro.zenvevel.utils.keyboard.KeyboardUtils;
import com.melnetro.zenvevel.viewmodel.MessageViewModel;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatOptionActivity extends MvpActivity<ActivityCicleOptionBinding, ChatOptionContract.ChatOptionView, ChatOptionPresenter>
        implements ChatOptionContract.ChatOptionView {

    /**
     * Carries the talk id string that start() puts in and initData reads back.
     */
    public static final String BUNDLE_USER_INFO = "bundle_moments_user_info";
    public static final String BUNDLE_IN_BLACK_LIST = "bundle_in_black_list";
    public static final String BUNDLE_IN_TOP = "bundle_in_top";
    private String mTalkID;//TalkID;

    private boolean mInBlackList;
    /**
     * Last dialog opened here. finishSelf dismisses it, and the remark, delete-friend and
     * clear-history callbacks dismiss it so that its dismiss listener finishes the screen.
     */
    private Dialog mDialog;//当前显示的弹窗
    private IMUserInfo mIMUserInfo;
    private ChatOptionAdapter mAdapter;

    /**
     * Pin state as passed in. It picks the pin row's label and is inverted when the view model is
     * asked to toggle.
     */
    private boolean isTop;

    /**
     * Result codes returned to the caller of start(): 111 after history clearing, 222 when the
     * friend row is tapped and getIsFriend() is not 0, and 333 after a pin toggle.
     */
    public static final int RESULT_SELECT_CLEAR_CHAT_HISTORY = 111;
    public static final int RESULT_SELECT_ADD_FRIENDS = 222;
    public static final int RESULT_SELECT_ADD_TOP = 333;

    private MessageViewModel messageViewModel;

    /**
     * Launches for a result, so the caller's reqCode comes back with one of the RESULT_SELECT_*
     * codes, or with the default if none was set.
     */
    public static void start(Activity context, int reqCode, String talkId, boolean inBlackList, boolean isTop) {
        Intent intent = new Intent(context, ChatOptionActivity.class);
        intent.putExtra(BUNDLE_USER_INFO, talkId);
        intent.putExtra(BUNDLE_IN_BLACK_LIST, inBlackList);
        intent.putExtra(BUNDLE_IN_TOP, isTop);
        context.startActivityForResult(intent, reqCode);
    }

    @Override
    protected ActivityCicleOptionBinding getContentView() {
        return ActivityCicleOptionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        // Outcome of a pin toggle. -1 closes without a result. 0 shows the pinned toast and any
        // other value shows the unpinned toast; both then broadcast the new state (!isTop) and
        // return RESULT_SELECT_ADD_TOP.
        messageViewModel.getTopLiveData().observe(this, integer -> {
            if (integer==-1){
                finishSelf();
                return;
            }
            if (integer==0){
                showToast(getString(R.string.top_success));
            }else{
                showToast(getString(R.string.cancel_the_top));
            }
            EventBus.getDefault().post(new Event.ConversationTopEvent(Conversation.ConversationType.PRIVATE,mTalkID,!isTop));
            setResult(RESULT_SELECT_ADD_TOP);
            finishSelf();
        });
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));

        // Slides the list up from 200px below and fades it from 0.6 to full opacity, both together
        // over 100 ms.
        ObjectAnimator oaMove = ObjectAnimator.ofFloat(mBinding.rcv, View.TRANSLATION_Y, 200, 0);
        ObjectAnimator oaAlpha = ObjectAnimator.ofFloat(mBinding.rcv, "alpha", 0.6f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(oaMove).with(oaAlpha);
        animatorSet.setDuration(100).start();
    }

    @Override
    protected void initData() {
        mTalkID = getIntent().getStringExtra(BUNDLE_USER_INFO);
        mInBlackList = getIntent().getBooleanExtra(BUNDLE_IN_BLACK_LIST, false);

        isTop = getIntent().getBooleanExtra(BUNDLE_IN_TOP, false);
        //1、先从本地获取 改界面必要信息
        UserInfo userInfo = ImUtils.getUserInfoFromCache(mTalkID);

        // A cached user that converts to IMUserInfo builds the list at once. A missing cache entry
        // or a failed conversion falls through to the server query, whose answer arrives via
        // fillIMUserInfo or fillIMUserInfoError.
        if (userInfo != null) {
            IMUserInfo imUserInfo = ImUtils.imLibUserInfo2IMUserInfo(userInfo);
            mIMUserInfo = imUserInfo;
            if (imUserInfo != null) {
                fillIMUserInfo(imUserInfo);
                return;
            }
        }
        //2、如果本地没有则去服务器获取
        presenter.queryUserInfo(mTalkID, true);
    }

    @Override
    protected void initEvent() {
        // Tapping the background outside the options closes the screen.
        mBinding.viewBg.setOnClickListener(v -> finishSelf());
    }

    /**
     * 显示添加备注的弹窗
     */
    private void showMarketDialog() {
        // Hides the option list so only the dialog shows; the dialog's dismissal later finishes
        // the screen.
        mBinding.viewContent.setVisibility(View.GONE);

        View view = View.inflate(ChatOptionActivity.this, R.layout.dialog_edittext, null);
        EditText edt = view.findViewById(R.id.edt);
        edt.setText(mIMUserInfo.getRemark());
        // Puts the cursor after the existing remark so typing appends to it.
        if (!TextUtils.isEmpty(mIMUserInfo.getRemark())) {
            edt.setSelection(mIMUserInfo.getRemark().length());
        }
        edt.addTextChangedListener(new InputUtil.NickNameCheckTextWatch(edt));

        final CommonDialog dialog = new CommonDialog.Builder(ChatOptionActivity.this)
                .setContentView(view)
                .setPositiveClickListener(di -> {
                    String newName = edt.getText().toString().trim();
                    // An empty entry is sent only when a remark already exists, which clears it.
                    // Empty input over an empty remark sends nothing.
                    if (TextUtils.isEmpty(newName)) {
                        if (!TextUtils.isEmpty(mIMUserInfo.getRemark())) {
                            mBinding.viewContent.setVisibility(View.GONE);
                            presenter.saveRemark(mIMUserInfo.getTalkId(), newName);
                        }
                    } else {
                        mBinding.viewContent.setVisibility(View.GONE);
                        presenter.saveRemark(mIMUserInfo.getTalkId(), newName);
                    }
                }).create();

        mDialog = dialog;

        // However this dialog closes, the screen closes with it. saveRemarkSuccess relies on this
        // by only dismissing the dialog.
        dialog.setOnDismissListener(di -> {
            finishSelf();
        });

        dialog.show();
        dialog.setDialogBackgroundDrawable(R.drawable.common_dialog_bg);
        // Posted so the keyboard is requested only after the edit text is attached and laid out.
        edt.post(() -> KeyboardUtils.showKeyboard(ChatOptionActivity.this, edt));
    }

    @Override
    public ChatOptionPresenter createPresenter() {
        return new ChatOptionPresenter(this);
    }

    public void hide() {
        finishSelf();
    }

    /**
     * Dismisses any tracked dialog before finishing and turns off the exit transition, so the
     * screen disappears without animation.
     */
    private void finishSelf() {
        if (null != mDialog)
            mDialog.dismiss();
        finish();
        overridePendingTransition(0, 0);
    }

    /*******************************************************************************************************************************
     * MvpActivity 业务逻辑
     *******************************************************************************************************************************/

    @Override
    public void addBlackListSuccess() {
        // Other screens learn of the block through the event. When getIsFriend() is 0, ImUtils
        // also sends a delete-friend event for this user.
        EventBus.getDefault().post(new Event.AddToBlacklistEvent(mTalkID, true));
        mInBlackList = true;
        if (mIMUserInfo.getIsFriend() == 0) {
            ImUtils.sendDeleteFriendEventFromBlackList(mIMUserInfo.getTalkId());
        }
        finishSelf();
    }

    @Override
    public void addBlackListError() {
        finishSelf();
    }

    @Override
    public void deleteBlackListSuccess() {
        mInBlackList = false;
        EventBus.getDefault().post(new Event.AddToBlacklistEvent(mTalkID, false));
        finishSelf();
    }

    @Override
    public void deleteBlackListError() {
    }

    @Override
    public void saveRemarkSuccess(String remark) {
        // Stores the new remark on the cached user. Dismissing the remark dialog then finishes the
        // screen through its dismiss listener.
        ImUtils.updateRemark(mIMUserInfo, remark);
        mDialog.dismiss();
    }

    public void showBanResult(String result) {
    }

    public void showForeverBanResult(String result) {

    }

    @Override
    public void showLogoutResult(String result) {

    }

    @Override
    public void saveRemarkFail() {

    }

    @Override
    public void fillIMUserInfo(IMUserInfo imUserInfo) {
        // Rebuilds the adapter from getList on every call, so the rows follow the current friend,
        // pin and blacklist state, and dispatches each tapped row by its type.
        mIMUserInfo = imUserInfo;
        mAdapter = new ChatOptionAdapter(getList());
        mBinding.rcv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyServiceInfo serviceInfo = mAdapter.getItem(position);
                if (serviceInfo == null) {
                    return;
                }
                // Each case matches a type number that getList assigns to a row.
                switch (serviceInfo.type) {
                    case 0://置顶
                        mBinding.viewContent.setVisibility(View.GONE);
                        // Requests the opposite of the current pin state; the observer set up in
                        // initView handles the outcome.
                        boolean tempIsTop = !isTop;
                        messageViewModel.setConversationToTop(mTalkID,tempIsTop);
                        break;
                    case 1:  // 标记
                        BaiDuStatUtils.addChatClickOptionRemark();
                        showMarketDialog();
                        break;
                    case 2:  // 加为好友 / 删除好友
                        BaiDuStatUtils.addChatClickOptionDeleteFriend();

                        // When getIsFriend() is 0, the row offers removal: confirm, then delete
                        // through the presenter. Any other value returns RESULT_SELECT_ADD_FRIENDS
                        // for the caller to act on.
                        if (mIMUserInfo.getIsFriend() == 0) {
                            mBinding.viewContent.setVisibility(View.GONE);
                            final CommonDialog dialog = DialogUtils.showConfirmDialog(ChatOptionActivity.this,
                                    getString(R.string.chat_setting_delete_friend_ask),
                                    (d) -> {
                                        presenter.deleteFriend(MyApp.getInstance().getTalkId(), mIMUserInfo.getTalkId());

                                    },
                                    (d) -> d.dismiss());

                            // Closing the confirm dialog finishes the screen. It closes either by
                            // cancel or when deleteFriendSuccess or deleteFriendFail dismisses it.
                            dialog.setOnDismissListener(dialog1 -> {
                                finishSelf();
                            });
                            mDialog = dialog;
                        } else {
                            setResult(RESULT_SELECT_ADD_FRIENDS);
                            finishSelf();
                        }

                        break;
                    case 3://加入/移除黑名单
                        mBinding.viewContent.setVisibility(View.GONE);
                        // Removing from the blacklist needs no confirmation;
                        // deleteBlackListSuccess finishes the screen.
                        if (mInBlackList) {
                            BaiDuStatUtils.addChatClickCancelBlack();
                            presenter.removeBlackList(mIMUserInfo.getTalkId());
                        } else {
                            BaiDuStatUtils.addChatClickOptionBlack();
                            final CommonDialog dialog = DialogUtils.showConfirmDialog(ChatOptionActivity.this,
                                    getString(R.string.chat_setting_add_to_black_list_ask),
                                    (d) -> {
                                        presenter.addBlackList(mIMUserInfo.getTalkId());
                                    },
                                    (d) -> d.dismiss());
                            dialog.setOnDismissListener(dialog1 -> {
                                finishSelf();
                            });
                            mDialog = dialog;
                        }
                        break;
                    case 4://举报
                        BaiDuStatUtils.addChatClickOptionReport();
                        ReportActivity.report(ChatOptionActivity.this, mIMUserInfo.getTalkId());
                        finishSelf();
                        break;
                    case 6: // 清空聊天记录
                        BaiDuStatUtils.addChatClickOptionClearChatHistory();
                        mBinding.viewContent.setVisibility(View.GONE);
                        final CommonDialog dialog = DialogUtils.showConfirmDialog(ChatOptionActivity.this,
                                getString(R.string.chat_setting_clean_history),
                                (d) -> {
                                    presenter.clearChatRecord(mIMUserInfo.getTalkId());
                                    // The result is set before the request completes;
                                    // clearChatRecordFail replaces it with RESULT_CANCELED.
                                    setResult(RESULT_SELECT_CLEAR_CHAT_HISTORY);
                                },
                                (d) -> d.dismiss());

                        dialog.setOnDismissListener(dialog1 -> {
                            finishSelf();
                        });
                        mDialog = dialog;
                        break;
                    case 7://封禁
                        // Only special users get the ban dialog and everyone else simply closes,
                        // which matches getList showing this row only to special users.
                        if (ApolloManager.isCurrentUserSpecial()){
                            BanDialog.Builder banBuilder = new BanDialog.Builder(ChatOptionActivity.this)
                                    .setOnClickListener(new BanDialog.BanOnClickListener() {
                                        @Override
                                        public void onClick(int type, int which,String reasonDesc) {
                                            String reason = "";

                                            // Choice 5 sends the fixed "reason-other" code plus
                                            // the typed description. Any other choice sends
                                            // "reason-" plus which+100: which 2 gives "reason-102"
                                            // with an empty description.
                                            if(which==5){ //那是other . 此时直接上传
                                                reason = "reason-other";
                                            }else{ //否则拼接
                                                reason = "reason-"+(which+100);
                                            }
                                            String xedReason = which==5?reasonDesc:"";
                                            presenter.insertImpeachrecord(mIMUserInfo, MyApp.getInstance().getTalkId(), type, reason,xedReason);
                                        }
                                    });
                            BaseDialog banDialog = banBuilder.create();
                            banDialog.show();
                        }else{
                            finishSelf();
                        }
                        break;
                    case 8://cancel
                        finishSelf();
                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void deleteFriendSuccess(String friendTalkId) {
        // Dismissing the confirm dialog runs its listener, which finishes the screen, on success
        // and on failure alike.
        mDialog.dismiss();
    }

    @Override
    public void deleteFriendFail(String friendTalkId) {
        mDialog.dismiss();
    }

    @Override
    public void clearChatRecordSuccess() {
        // Sets the result again here, so the clear result stands whatever was set before.
        setResult(RESULT_SELECT_CLEAR_CHAT_HISTORY);
        mDialog.dismiss();
    }

    @Override
    public void clearChatRecordFail() {
        // Overrides the result set when the clear was confirmed, so the caller does not treat the
        // history as cleared.
        setResult(Activity.RESULT_CANCELED);
        mDialog.dismiss();
    }

    @Override
    public void fillIMUserInfoError() {
        finishSelf();
    }

    @Override
    public void fillUserInfo(com.melnetro.zenvevel.data.UserInfo userInfo) {

    }

    @Override
    public void fillUserInfoError() {
    }

    @Override
    public void fillFriendRequests(List<com.melnetro.zenvevel.data.UserInfo> datas, int total) {

    }

    @Override
    public void fillFriendRequestsError() {

    }

    @Override
    public void processFriendRequestSuccess(String talkId, int type) {

    }

    @Override
    public void fillFriends(List<com.melnetro.zenvevel.data.UserInfo> datas, int total, boolean isNoEnd) {

    }

    @Override
    public void fillFriendsFailed() {

    }


    /**
     * Builds the rows in a fixed order: pin toggle, friend actions, blacklist toggle, report,
     * clear history, ban for special users only, and cancel. Each entry's last number lines up
     * with a case of the click switch.
     */
    private List<MyServiceInfo> getList() {
        boolean isFriend = mIMUserInfo.getIsFriend()==0;
        // getIsFriend() of 0 gives No_friend 1, which shows the remark and remove-friend rows; any
        // other value shows a single add-friend row. All friend rows use type 2.
        int No_friend =isFriend ? 1 : 0;

        List<MyServiceInfo> list = new ArrayList<>();
        if(isTop){
            list.add(new MyServiceInfo(0, R.string.chat_setting_sticky_cancel, 0)); //取消置顶
        }else{
            list.add(new MyServiceInfo(0, R.string.chat_setting_sticky_no_top, 0)); // 置顶
        }

        if (No_friend != 0) {
            list.add(new MyServiceInfo(0, R.string.chat_setting_mark, 1));      // 标记
            list.add(new MyServiceInfo(0, R.string.chat_setting_delete_friend, 2)); // 移除好友
        } else {
            list.add(new MyServiceInfo(0, R.string.chat_add_friends, 2));   // 加为好友
        }
        if (mInBlackList) {
            list.add(new MyServiceInfo(0, R.string.chat_setting_remove_from_black_list, 3));    //移出黑名单
        } else {
            list.add(new MyServiceInfo(0, R.string.chat_setting_add_to_black_list, 3));    //加入黑名单
        }
        list.add(new MyServiceInfo(0, R.string.chat_setting_report, 4));         //举报
        list.add(new MyServiceInfo(0, R.string.chat_setting_clean_history, 6));  //清空聊天记录
            if(ApolloManager.isCurrentUserSpecial()){
                list.add(new MyServiceInfo(0, R.string.ban, 7));              //violation
            }

        list.add(new MyServiceInfo(0, R.string.cancel, 8));       //取消
        return list;
    }

    @Override
    protected void onStop() {
        // Hides any keyboard opened for the remark dialog when the screen stops.
        KeyboardUtils.hideSoftKeyboard(this);
        super.onStop();
    }

}
