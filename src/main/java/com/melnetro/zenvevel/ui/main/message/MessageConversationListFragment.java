package com.melnetro.zenvevel.ui.main.message;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.CircleMsgNumInfo;
import com.melnetro.zenvevel.databinding.FragmentChatRongImBinding;
import com.melnetro.zenvevel.databinding.SystemInformationHeaderBinding;
import com.melnetro.zenvevel.eventbus.ClearChatRecordEvent;
import com.melnetro.zenvevel.eventbus.ConversationRefreshEvent;
import com.melnetro.zenvevel.eventbus.IMConnectSuccessEvent;
import com.melnetro.zenvevel.eventbus.MessageCountEvent;
import com.melnetro.zenvevel.eventbus.NetReConnectionEvent;
import com.melnetro.zenvevel.eventbus.NewMessageEvent;
import com.melnetro.zenvevel.eventbus.SendNewMessageEvent;
import com.melnetro.zenvevel.qrcode.ScanQRCodeActivity;
import com.melnetro.zenvevel.rong.RongEvents;
import com.melnetro.zenvevel.ui.BaseLazyFragment;
import com.melnetro.zenvevel.ui.chat.ChatActivity;
import com.melnetro.zenvevel.ui.chat.rongim.NewMessageConversationAdapter;
import com.melnetro.zenvevel.ui.chat.rongim.SearchNewMessageConversationAdapter;
import com.melnetro.zenvevel.ui.chat.system.SystemMessageListActivity;
import com.melnetro.zenvevel.ui.circleMsg.CircleMsgNewActivity;
import com.melnetro.zenvevel.ui.friends.MessageListActivity;
import com.melnetro.zenvevel.ui.friends.MyFriendsActivity;
import com.melnetro.zenvevel.ui.friends.SayHiMessageListActivity;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.ui.unread.UnreadMessageContract;
import com.melnetro.zenvevel.ui.unread.UnreadMessagePresenter;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.keyboard.KeyboardUtils;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;
import com.melnetro.zenvevel.viewmodel.MessageViewModel;
import com.melnetro.zenvevel.widget.popup.ChatPopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The Chat tab: the private conversations the IM service holds for the current user (top ones
 * first, then the newest), each with its last message (or the draft left in it) and unread
 * count, under a header row for the system notices. The rows above the list open the friend
 * requests, the say-hi trail, the visitors, the likes and the moment notices, each with the
 * unread count the server keeps for it.
 * Opening a conversation clears its unread count and opens ChatActivity.
 */
public class MessageConversationListFragment
        extends BaseLazyFragment<FragmentChatRongImBinding, UnreadMessageContract.UnreadMessageView, UnreadMessagePresenter>
        implements View.OnClickListener, UnreadMessageContract.UnreadMessageView {

    /**
     * Unread message types the server counts, as the message lists clear them.
     */
    private static final int UNREAD_SYSTEM = 2;
    private static final int UNREAD_LIKES = 14;
    private static final int UNREAD_FRIEND_REQUESTS = 15;
    private static final int UNREAD_VISITORS = 31;

    private ConversationListAdapter mAdapter;
    private SearchNewMessageConversationAdapter mSearchAdapter;
    private SystemInformationHeaderBinding mHeaderBinding;
    /**
     * Every conversation last loaded; the search filters these.
     */
    private final List<BaseUiConversation> mConversations = new ArrayList<>();
    private boolean mLoading;
    private boolean mReloadPending;

    @Override
    protected FragmentChatRongImBinding onLayoutResId() {
        return FragmentChatRongImBinding.inflate(getLayoutInflater());
    }

    @Override
    public UnreadMessagePresenter createPresenter() {
        return new UnreadMessagePresenter(this);
    }

    @Override
    public void initView() {
        // The list gets its layout manager first: inflating the header into it needs one.
        mBinding.rcvMsg.setLayoutManager(new LinearLayoutManager(mContext));
        mHeaderBinding = SystemInformationHeaderBinding.inflate(getLayoutInflater(), mBinding.rcvMsg, false);
        MessageLargeTextLayout.apply(mBinding.getRoot());
        MessageLargeTextLayout.apply(mHeaderBinding.getRoot());

        mAdapter = new ConversationListAdapter();
        mBinding.rcvMsg.setAdapter(mAdapter);

        mSearchAdapter = new SearchNewMessageConversationAdapter();
        mBinding.searchRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.searchRecycler.setAdapter(mSearchAdapter);
        mSearchAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BaseUiConversation item = mSearchAdapter.getItem(position);
            if (item != null) {
                openConversation(item);
            }
        });
        showSearch(false);
    }

    @Override
    public void initData() {
        loadConversations();
        queryUnreadCounts();
    }

    @Override
    public void initEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mHeaderBinding.getRoot().setOnClickListener(this);
        mBinding.lytFriend.setOnClickListener(this);
        mBinding.lytSayhi.setOnClickListener(this);
        mBinding.lytVisitor.setOnClickListener(this);
        mBinding.lytLike.setOnClickListener(this);
        mBinding.lytInteractiveMsg.setOnClickListener(this);
        mBinding.lytCommentMsg.setOnClickListener(this);
        mBinding.ivFragmentChatAdd.setOnClickListener(this);
        mBinding.chatRongSearch.setOnClickListener(this);
        mBinding.cancelButton.setOnClickListener(this);
        mBinding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        loadConversations();
        queryUnreadCounts();
    }

    /**
     * The server's unread counters of the rows above the list: friend requests (15), visitors
     * (31), likes (14) and system notices (2), and those of the user's moments.
     */
    private void queryUnreadCounts() {
        for (int type : new int[]{UNREAD_FRIEND_REQUESTS, UNREAD_VISITORS, UNREAD_LIKES, UNREAD_SYSTEM}) {
            presenter.queryUnreadMessage(type);
        }
        presenter.queryCircleMsgNum();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (ClickUtil.cantClick()) {
            return;
        }
        if (v == mHeaderBinding.getRoot()) {
            startActivity(new Intent(mContext, SystemMessageListActivity.class));
        } else if (v == mBinding.lytFriend) {
            openMessageList(MessageListActivity.class, MessageViewModel.INDEX_FRIEND);
        } else if (v == mBinding.lytSayhi) {
            openMessageList(SayHiMessageListActivity.class, MessageViewModel.INDEX_SAYHI);
        } else if (v == mBinding.lytVisitor) {
            openMessageList(MessageListActivity.class, MessageViewModel.INDEX_VISITOR);
        } else if (v == mBinding.lytLike) {
            openMessageList(MessageListActivity.class, MessageViewModel.INDEX_LIKE);
        } else if (v == mBinding.lytInteractiveMsg || v == mBinding.lytCommentMsg) {
            startActivity(new Intent(mContext, CircleMsgNewActivity.class));
        } else if (v == mBinding.ivFragmentChatAdd) {
            new ChatPopupWindow(getActivity(), this::onChatAdd).showOnToolbarEnd(mBinding.ivFragmentChatAdd);
        } else if (v == mBinding.chatRongSearch) {
            showSearch(true);
            mBinding.searchEdit.requestFocus();
            KeyboardUtils.showKeyboard(getActivity(), mBinding.searchEdit);
        } else if (v == mBinding.cancelButton) {
            mBinding.searchEdit.setText("");
            showSearch(false);
            KeyboardUtils.hideSoftKeyboard(getActivity());
        }
    }

    private void showSearch(boolean shown) {
        mBinding.searchLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
        mBinding.searchRecycler.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    private void openMessageList(Class<?> screen, int type) {
        Intent intent = new Intent(mContext, screen);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * 0 scans a friend's QR code, 1 opens the friends screen, where a user is found and added by
     * talk id.
     */
    private void onChatAdd(int addType) {
        if (addType == 0) {
            PermissionUtils.Camera(getActivity(), isGranted -> {
                if (isGranted) {
                    ScanQRCodeActivity.start(getActivity());
                }
            });
        } else if (addType == 1) {
            MyFriendsActivity.start(mContext);
        }
    }

    /**
     * Reads the conversation list again. A request made while one runs is done once it ends, so
     * a burst of new messages costs two reads at most.
     */
    private void loadConversations() {
        if (mBinding == null) {
            return;
        }
        boolean connected = RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
        mBinding.rongStatusView.setVisibility(connected ? View.GONE : View.VISIBLE);
        mBinding.rongStatusView.setText(R.string.connecting);
        if (mLoading) {
            mReloadPending = true;
            return;
        }
        mLoading = true;
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                onLoaded(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                onLoaded(null);
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    private void onLoaded(List<Conversation> conversations) {
        mLoading = false;
        if (mBinding == null) {
            return;
        }
        if (conversations != null) {
            mConversations.clear();
            int unread = 0;
            for (Conversation conversation : conversations) {
                mConversations.add(new BaseUiConversation(mContext, conversation));
                unread += conversation.getUnreadMessageCount();
            }
            mAdapter.notifyDataSetChanged();
            mBinding.badgeMsg.setNumber(unread);
            if (mBinding.searchLayout.getVisibility() == View.VISIBLE) {
                search(mBinding.searchEdit.getText().toString().trim());
            }
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).onUnreadCountChanged();
            }
        }
        if (mReloadPending) {
            mReloadPending = false;
            loadConversations();
        }
    }

    /**
     * Conversations whose partner's name or talk id, or whose last message, holds the text.
     */
    private void search(String text) {
        List<BaseUiConversation> found = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {
            String lower = text.toLowerCase(Locale.ROOT);
            for (BaseUiConversation item : mConversations) {
                String title = item.mCore.getConversationTitle();
                if ((title != null && title.toLowerCase(Locale.ROOT).contains(lower))
                        || item.mCore.getTargetId().contains(text)
                        || item.mConversationContent.toString().contains(text)) {
                    found.add(item);
                }
            }
        }
        mSearchAdapter.setNewData(found, text);
    }

    /**
     * Clears the conversation's unread count and opens it in ChatActivity.
     */
    private void openConversation(BaseUiConversation item) {
        IMCenter.getInstance().clearMessagesUnreadStatus(item.mCore.getConversationType(), item.mCore.getTargetId(),
                new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean cleared) {
                        loadConversations();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        ChatActivity.navToChat(mContext, item, Conversation.ConversationType.PRIVATE);
    }

    private void deleteConversation(BaseUiConversation item) {
        IMCenter.getInstance().removeConversation(item.mCore.getConversationType(), item.mCore.getTargetId(),
                new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean removed) {
                        loadConversations();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
    }

    @Override
    public void fillUnreadMessage(int type, int number) {
        if (mBinding == null) {
            return;
        }
        String count = String.valueOf(number);
        if (type == UNREAD_FRIEND_REQUESTS) {
            mBinding.badgeFriend.setNumber(number);
            mBinding.friedMessage.setText(number > 0 ? getString(R.string.chat_user_add_you, count) : "");
        } else if (type == UNREAD_VISITORS) {
            mBinding.badgeVisitor.setNumber(number);
            mBinding.visitorMessage.setText(number > 0 ? getString(R.string.chat_user_visit_you, count) : "");
        } else if (type == UNREAD_LIKES) {
            mBinding.badgeLike.setNumber(number);
            mBinding.likeMessage.setText(number > 0 ? getString(R.string.chat_user_like_you, count) : "");
        } else if (type == UNREAD_SYSTEM) {
            mHeaderBinding.badgeSystemNotice.setNumber(number);
            mHeaderBinding.systemUnreadDot.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The comments (comment row) and the likes and rewards (interaction row) on the user's moments.
     */
    @Override
    public void fillCircleMsgNum(CircleMsgNumInfo info) {
        if (mBinding == null) {
            return;
        }
        mBinding.badgeComment.setNumber(info.getCommentNum());
        mBinding.badgeInteractive.setNumber(info.getLaudNum() + info.getRewardNum());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessage(NewMessageEvent event) {
        // left > 0: more of the same batch follow, the last one reloads the list.
        if (event.left == 0) {
            loadConversations();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendNewMessage(SendNewMessageEvent event) {
        loadConversations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationRefresh(ConversationRefreshEvent event) {
        loadConversations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearChatRecord(ClearChatRecordEvent event) {
        loadConversations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadCleared(MessageCountEvent event) {
        loadConversations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImConnected(IMConnectSuccessEvent event) {
        loadConversations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReconnected(NetReConnectionEvent event) {
        loadConversations();
    }

    /** The IM service keeps the draft left in a chat with its conversation, whose row then shows it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDraft(RongEvents.ConversationDraftEvent event) {
        RongIMClient.getInstance().saveTextMessageDraft(event.getType(), event.getTargetId(), event.getDraft(),
                new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean saved) {
                        loadConversations();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
    }

    /**
     * The system notice header, then one row per conversation drawn by NewMessageConversationAdapter.
     */
    private class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_CONVERSATION = 1;

        private final NewMessageConversationAdapter mProvider = new NewMessageConversationAdapter();

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : TYPE_CONVERSATION;
        }

        @Override
        public int getItemCount() {
            return mConversations.size() + 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                return new RecyclerView.ViewHolder(mHeaderBinding.getRoot()) {
                };
            }
            return mProvider.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                return;
            }
            ViewHolder rowHolder = (ViewHolder) holder;
            BaseUiConversation item = mConversations.get(position - 1);
            mProvider.bindViewHolder(rowHolder, item, position - 1, mConversations, null);
            // The row opens the app's chat screen and a confirmed delete reloads the list.
            rowHolder.setOnClickListener(R.id.cyt_container, v -> openConversation(item));
            rowHolder.setOnClickListener(R.id.txt_delete, v -> deleteConversation(item));
        }
    }
}
