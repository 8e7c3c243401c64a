/*
 * Shows system messages in chat-style order and loads older pages when the user reaches the top of
 * the list. It reuses SystemMessageAdapter with up-fetch turned on, and uses
 * RongIMConversationPresenter, so it must implement all of RongIMView. Of those view callbacks,
 * only fillSystemMessageData and fillSystemMessageDataError have bodies. mPages is shared by the
 * up-fetch listener and these two callbacks. A tap on a message that carries a concernTalkId opens
 * that user's profile, and delete requests from the adapter go to the presenter.
 */
package com.melnetro.zenvevel.ui.chat.system;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.ChatExposureInfo;
import com.melnetro.zenvevel.data.CircleMsgNumInfo;
import com.melnetro.zenvevel.data.InteractionMessageInfo;
import com.melnetro.zenvevel.data.SystemMessageInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.VisitorInfo;
import com.melnetro.zenvevel.data.VisitorUserInfo;
import com.melnetro.zenvevel.databinding.ActivitySystemMessageListBinding;
import com.melnetro.zenvevel.greendao.gen.data.SayHiUserInfo;
import com.melnetro.zenvevel.rong.UIConversation;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.rongim.RongIMConversationContract;
import com.melnetro.zenvevel.ui.chat.rongim.RongIMConversationPresenter;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.widget.EmptyContentView;
import com.melnetro.zenvevel.widget.LoadDataErrorView;

import java.util.Collections;
import java.util.List;

//系统消息
public class SystemMessageListActivity extends MvpActivity<ActivitySystemMessageListBinding, RongIMConversationContract.RongIMView, RongIMConversationPresenter>
        implements View.OnClickListener, RongIMConversationContract.RongIMView {

    /**
     * Page last requested, where 1 is the first page. Up-fetch increments it before querying, and
     * a failed later page rolls it back.
     */
    private int mPages = 1;
    private SystemMessageAdapter mAdapterSystemMessage;

    @Override
    protected ActivitySystemMessageListBinding getContentView() {
        return ActivitySystemMessageListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.toolbar.init(this, R.string.conversation_system);
        mBinding.rcvMyFriendsSearch.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is created here, before initData queries page 1, because
        // fillSystemMessageData writes into it.
        initSystemMessage();
    }

    @Override
    protected void initData() {
        presenter.queryMessage(mPages);

    }

    @Override
    protected void initEvent() {
    }

    @Override
    public RongIMConversationPresenter createPresenter() {
        return new RongIMConversationPresenter(this);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void fillSystemMessageData(List<SystemMessageInfo> datas, int pageSize) {
        // Each page is reversed and older pages are inserted above, so top to bottom the list is
        // the server's order across pages, reversed.
        boolean firstPage = mPages == 1;
        // Clears the fetching flag set by the up-fetch listener, so another up-fetch can start.
        mAdapterSystemMessage.setUpFetching(false);
        if (firstPage) {
            // An empty first page only sets an empty-state view and leaves the data as it is.
            if (datas.size() == 0) {
                EmptyContentView contentView = new EmptyContentView(SystemMessageListActivity.this);
                contentView.setImageRes(R.mipmap.empty_state_no_msg);
                mAdapterSystemMessage.setEmptyView(contentView);
            } else {
                Collections.reverse(datas);
                mAdapterSystemMessage.setNewData(datas);
                // Starts at the bottom, where the last item of the reversed page sits; for 20
                // items that is position 19.
                mBinding.rcvMyFriendsSearch.scrollToPosition(datas.size() - 1);
            }
        } else {
            Collections.reverse(datas);
            // Inserted at index 0, so the older messages appear above the ones already shown.
            mAdapterSystemMessage.addData(0, datas);
        }
    }

    @Override
    public void fillSystemMessageDataError() {
        // A failed first page shows an error view. A failed later page undoes the increment from
        // onUpFetch, so the same page is requested again next time.
        if (mPages == 1) {
            mAdapterSystemMessage.setEmptyView(new LoadDataErrorView(this));
        } else {
            mPages--;
            mAdapterSystemMessage.setUpFetching(false);
        }
    }

    private void initSystemMessage() {
        mAdapterSystemMessage = new SystemMessageAdapter();
        mBinding.rcvMyFriendsSearch.setAdapter(mAdapterSystemMessage);
        // An empty view is in place before the first result arrives.
        EmptyContentView contentView = new EmptyContentView(this);
        contentView.setImageRes(R.mipmap.empty_state_no_msg);
        mAdapterSystemMessage.setEmptyView(contentView);
        // Turns on loading of older pages from the top of the list through the listener set below.
        mAdapterSystemMessage.setUpFetchEnable(true);
        addSubscribe(mAdapterSystemMessage.getSubjectDelete().subscribe(id -> {
            presenter.deleteMessage(id);
        }));
        addSubscribe(mAdapterSystemMessage.getSubjectItem().subscribe(item -> {
            // A message without a concernTalkId does nothing when tapped.
            if (!TextUtils.isEmpty(item.concernTalkId)) {
                PersonalInfoActivity.start(this, item.concernTalkId, 0, "", null, null, 18);
            }
        }));
        // Marked as fetching until the first page arrives, so no up-fetch starts during the
        // initial load.
        mAdapterSystemMessage.setUpFetching(true);
        mAdapterSystemMessage.setUpFetchListener(new BaseQuickAdapter.UpFetchListener() {
            @Override
            public void onUpFetch() {
                // The fetching flag is set before the query, so further scroll events don't
                // request the next page twice.
                mAdapterSystemMessage.setUpFetching(true);
                mPages++;
                presenter.queryMessage(mPages);
            }
        });
    }


    @Override
    public void loadError(boolean refresh) {

    }

    @Override
    public void fillFriends(List<UserInfo> datas, int pageSize, boolean isFromNet) {

    }

    @Override
    public void fillFriendsFailed() {
    }


    @Override
    public void processFriendRequestSuccess(String talkID, int agree) {

    }

    @Override
    public void fillFriendRequests(List<UserInfo> datas, int pageSize) {

    }

    @Override
    public void fillFriendRequestsError() {

    }

    @Override
    public void deleteFriendSuccess(String friendTalkID) {

    }

    @Override
    public void deleteFriendFail(String friendTalkID) {


    }


    @Override
    public void fillSayHiList(List<SayHiUserInfo> data, int nextPage, boolean isRefresh) {

    }

    @Override
    public void deleteVisitorSuccess(String otherTalkID) {

    }

    @Override
    public void fillVisitorList(List<VisitorInfo> datas, int nextPage, boolean refresh) {

    }

    @Override
    public void fillVisitorListError() {

    }

    @Override
    public void fillLikeMeList(List<VisitorUserInfo> datas, boolean refresh) {

    }

    @Override
    public void fillLikeMeListError() {

    }

    @Override
    public void deleteLikeRecordSuccess(String otherTalkID, Long likeRecordId) {

    }

    @Override
    public void fillChatExposure(List<ChatExposureInfo> chatExposures, int nextPage, boolean refresh) {

    }

    @Override
    public void fillChatExposureLastTime(int timestamp) {

    }

    @Override
    public void matchSuccess(String otherTalkId, int locationType) {

    }

    @Override
    public void fillCircleMsgNum(CircleMsgNumInfo circleMsgNumInfo) {

    }

    @Override
    public void fillUnreadCount(int friendNum, int visitorNum, int likeMeNum, int systemMessageNum) {

    }

    @Override
    public void fillUnreadMessage(int sqlId, int count) {
    }

    @Override
    public void fillUnreadMessagesCount(List<InteractionMessageInfo> infoList) {
    }

    @Override
    public void fillConversationList(boolean refresh, List<UIConversation> list) {

    }

    @Override
    public void deleteAllSystemMessageSuccess() {

    }

    @Override
    public void readSystemMessageSuccess(Long messageID) {

    }

    @Override
    public void deleteSystemMessageSuccess(Long id) {

    }
}
