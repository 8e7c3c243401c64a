package com.melnetro.zenvevel.ui.circleMsg;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.circle.CircleMessageAdapter;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.CircleMessageInfo;
import com.melnetro.zenvevel.data.CircleMsgNumInfo;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityCircleMsgBehaviorBinding;
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.translate.TranslateModel;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.circle.CircleDetailActivity;
import com.melnetro.zenvevel.ui.circle.comment.TypeCommentTextActivity;
import com.melnetro.zenvevel.ui.circleMsg.behavior.NoticeChildBehavior;
import com.melnetro.zenvevel.ui.circleMsg.behavior.NoticeContentBehavior;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.utils.UserUtil;
import com.melnetro.zenvevel.widget.EmptyContentView2;
import com.melnetro.zenvevel.widget.LineItemDecoration;
import com.melnetro.zenvevel.widget.badgeview.QBadgeView;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;
import com.melnetro.zenvevel.widget.popup.CircleMsgPopupWindow;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 消息通知界面
 */
public class CircleMsgNewActivity extends MvpActivity<ActivityCircleMsgBehaviorBinding, CircleMsgContract.CircleMsgView, CircleMsgPresenter> implements CircleMsgContract.CircleMsgView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadListener, BaseQuickAdapter.OnItemChildLongClickListener {
    
    /**
     * Tab indexes 0 to 3. They index mLyts, mBadgeViews, mAllBehaviors, mAllOpenState and
     * mEndFlags, so every array built in initView must list its views in this order.
     * getRequestType turns an index into the server type (10, 5, 6, 4).
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_REWARD = 1;
    public static final int TYPE_COMMENT = 2;
    public static final int TYPE_LIKE = 3;
    private CircleMessageAdapter mMessageAdapter;
    private int mCurrentMsgType = TYPE_ALL;
    private List<MultiItemEntity> mEntityList = new ArrayList<>();
    /**
     * Per-tab caches, keyed by server type in fillListSucceed. toggleItem shows a tab's cache at
     * once while its first page reloads.
     */
    private List<CircleMessageInfo> mListAll, mRewardList, mCommentList, mLikedList;
    private NoticeChildBehavior[] mAllBehaviors;
    private boolean[] mAllOpenState;
    private View[] mLyts, mEndFlags, mTxtBadge;
    private TextView[] mMsgTypes;
    private QBadgeView[] mBadgeViews;
    private NoticeContentBehavior mNoticeContentBehavior;

    @Override
    protected ActivityCircleMsgBehaviorBinding getContentView() {
        return ActivityCircleMsgBehaviorBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.tbCircleMsg.init(CircleMsgNewActivity.this, R.string.circle_message);
        mBinding.tbCircleMsg.setRightText(R.string.circle_message_clear);
        mBinding.tbCircleMsg.setRightTextClickListener(v -> clearMessage());
        mBinding.tbCircleMsg.toggleRightTextVisible(true);

        mMsgTypes = new TextView[]{
                mBinding.badgeNotice, mBinding.badgeReward, mBinding.badgeComment, mBinding.badgeNoticeLike
        };
        mEndFlags = new View[]{
                mBinding.ivCloseNotice, mBinding.ivCloseReward, mBinding.ivCloseComment, mBinding.ivCloseLike
        };

        // This length sizes mAllBehaviors; all tabs start closed.
        mAllOpenState = new boolean[]{false, false, false, false};
        mAllBehaviors = new NoticeChildBehavior[mAllOpenState.length];

        // Holds the same views as mMsgTypes. Only its length is read here, to size mBadgeViews.
        mTxtBadge = new View[]{
                mBinding.badgeNotice, mBinding.badgeReward, mBinding.badgeComment, mBinding.badgeNoticeLike
        };
        mBadgeViews = new QBadgeView[mTxtBadge.length];
        // Every badge starts at 0. showUnreadNum stores the badge in the view's tag, so calling it
        // again on the same view reuses that badge.
        for (int i = 0, size = mBadgeViews.length; i < size; i++) {
            mBadgeViews[i] = showUnreadNum(mMsgTypes[i], 0);
        }

        mLyts = new View[]{
                mBinding.lytNotice, mBinding.lytReward, mBinding.lytComment, mBinding.lytLike
        };
        for (int i = 0, size = mLyts.length; i < size; i++) {
            View view = mLyts[i];
            // Each tab layout must sit directly in a CoordinatorLayout and declare a
            // NoticeChildBehavior. Otherwise this cast fails, or a null behavior is stored and
            // setSelect throws later.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
            NoticeChildBehavior behavior = (NoticeChildBehavior) layoutParams.getBehavior();
            mAllBehaviors[i] = behavior;
        }
        // Matches the initial mCurrentMsgType of TYPE_ALL.
        mAllBehaviors[TYPE_ALL].setSelect(true);
        LineItemDecoration decoration = new LineItemDecoration(this);
        decoration.setDrawLastItemLine(true);
        mMessageAdapter = new CircleMessageAdapter(mEntityList);
        EmptyContentView2 emptyContentView = new EmptyContentView2(this);
        mMessageAdapter.setEmptyView(emptyContentView);
        mMessageAdapter.setOnItemChildLongClickListener(this);
        mMessageAdapter.setOnItemChildClickListener(CircleMsgNewActivity.this);
        mBinding.rvCircleMsg.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvCircleMsg.addItemDecoration(decoration);
        mBinding.rvCircleMsg.setAdapter(mMessageAdapter);
        // Pull-to-refresh is off. Page 1 reloads only happen in code, on start and on tab
        // switches.
        mBinding.swipeLoadCircleMsg.setEnableRefresh(false);
        mBinding.swipeLoadCircleMsg.setOnRefreshLoadListener(CircleMsgNewActivity.this);
    }

    @Override
    protected void initData() {
        mListAll = new ArrayList<>();
        mRewardList = new ArrayList<>();
        mCommentList = new ArrayList<>();
        mLikedList = new ArrayList<>();

        presenter.queryCircleMsgNum();
        mNoticeContentBehavior = (NoticeContentBehavior) ((CoordinatorLayout.LayoutParams) mBinding.swipeLoadCircleMsg.getLayoutParams()).getBehavior();
        presenter.queryCircleMsgList(getRequestType(mCurrentMsgType), true);
    }

    @Override
    protected void initEvent() {
        mBinding.lytNotice.setOnClickListener(this::toggleItem);
        mBinding.lytReward.setOnClickListener(this::toggleItem);
        mBinding.lytComment.setOnClickListener(this::toggleItem);
        mBinding.lytLike.setOnClickListener(this::toggleItem);
    }

    @Override
    public CircleMsgPresenter createPresenter() {
        return new CircleMsgPresenter(CircleMsgNewActivity.this);
    }

    public void clear() {
        setMsgNum(0, 0, 0);
    }

    /**
     * Index 0 shows the sum. For example, 2, 3 and 1 make the first badge show 6.
     */
    public void setMsgNum(int reward, int comment, int like) {
        mBadgeViews[0].setBadgeNumber(reward + comment + like);
        mBadgeViews[1].setBadgeNumber(reward);
        mBadgeViews[2].setBadgeNumber(comment);
        mBadgeViews[3].setBadgeNumber(like);
    }

    @Override
    public void fillListSucceed(List<CircleMessageInfo> list, int next, boolean isRefresh, int type) {
        // A refresh replaces the shown list and that type's cache. A load-more appends to both.
        // The shown list takes the result only when its type matches the current tab, while the
        // cache is picked by type.
        boolean isCurrent = type == getRequestType(mCurrentMsgType);
        if (isRefresh && isCurrent) {
            mEntityList.clear();
            mEntityList.addAll(list);
            mMessageAdapter.setNewData(mEntityList);
        } else if (isCurrent) {
            mMessageAdapter.addData(list);
        }
        if (type == 10) {
            if (isRefresh) mListAll.clear();
            mListAll.addAll(list);
        } else if (type == 5) {
            if (isRefresh) mRewardList.clear();
            mRewardList.addAll(list);
        } else if (type == 6) {
            if (isRefresh) mCommentList.clear();
            mCommentList.addAll(list);
        } else if (type == 4) {
            if (isRefresh) mLikedList.clear();
            mLikedList.addAll(list);
        }
        // The next-page value from the response lets the helper decide whether load-more stays
        // possible.
        mBinding.swipeLoadCircleMsg.endSwipeLoadWithNextPage(isRefresh, next);
    }

    @Override
    public void fillListFailed(boolean isRefresh) {
        mBinding.swipeLoadCircleMsg.endSwipeLoad(false, isRefresh);
    }

    @Override
    public void viewHistoryMsgCleaned(int type, boolean success) {
        // A failed clear changes nothing. Type 10 zeroes every badge but empties only the all-tab
        // cache.
        if (success) {
            if (type == 10) {
                setMsgNum(0, 0, 0);
                mListAll.clear();
            } else if (type == 5) {
                mRewardList.clear();
                mBadgeViews[1].setBadgeNumber(0);
            } else if (type == 6) {
                mBadgeViews[2].setBadgeNumber(0);
                mCommentList.clear();
            } else if (type == 4) {
                mBadgeViews[3].setBadgeNumber(0);
                mLikedList.clear();
            }
            mMessageAdapter.setNewData(new ArrayList<>());
        }
    }

    @Override
    public void onLoadMore(SwipeLoadHelper helper) {
        presenter.queryCircleMsgList(getRequestType(mCurrentMsgType), false);
    }

    @Override
    public void onRefresh(SwipeLoadHelper helper) {
        presenter.queryCircleMsgList(getRequestType(mCurrentMsgType), true);
    }

    private void clearMessage() {
        // The dialog text and the clear request both use the tab current when it is shown and when
        // it is confirmed. Unknown tabs fall back to "clear all".
        int msgRes = R.string.circle_message_clear_all;
        if (mCurrentMsgType == TYPE_REWARD) {
            msgRes = R.string.circle_message_clear_reward;
        } else if (mCurrentMsgType == TYPE_COMMENT) {
            msgRes = R.string.circle_message_clear_comment;
        } else if (mCurrentMsgType == TYPE_LIKE) {
            msgRes = R.string.circle_message_clear_like;
        }
        new CommonDialog.Builder(this)
                .setTitle(getString(msgRes))
                .setNegativeListener(dialog -> dialog.dismiss())
                .setPositiveClickListener(dialog -> {
                    presenter.clearHistoryMsg(getRequestType(mCurrentMsgType));
                    dialog.dismiss();
                }).create()
                .show();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity entity = mMessageAdapter.getData().get(position);
        // Only item type 0 is a CircleMessageInfo. Other row types are skipped before the cast.
        if (entity == null || entity.getItemType() != 0) {
            return;
        }
        CircleMessageInfo messageInfo = (CircleMessageInfo) mMessageAdapter.getData().get(position);
        if (messageInfo == null) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.iv_item_circle_message_head) {
            UserInfo userInfo = new UserInfo();
            userInfo.setHeadPortrait(messageInfo.getHeadPortrait());
            userInfo.setName(messageInfo.getName());
            userInfo.setCountry(messageInfo.getCountry());
            userInfo.setTalkId(messageInfo.getTalkId());
            PersonalInfoActivity.start(CircleMsgNewActivity.this, messageInfo.getTalkId(), 0, UserUtil.getHeadPortraitSmallDefault(userInfo.getHeadPortrait()), view, userInfo, 18);
            // Turns off the default activity transition animation.
            overridePendingTransition(0, 0);
        } else if (viewId == R.id.iv_item_circle_message_image) {
            CircleDetailActivity.showDetail(CircleMsgNewActivity.this, messageInfo.getDynamicId());
        }
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ll_item_circle_msg_content_panel) {
            // This row is cast to CircleMessageInfo without checking the item type.
            CircleMessageInfo messageInfo = (CircleMessageInfo) adapter.getItem(position);
            longClickMsg(messageInfo, view);
        }
        // Returning false reports the long press as not consumed.
        return false;
    }

    private void longClickMsg(CircleMessageInfo messageInfo, View view) {
        // only comment messages offer reply / translate
        if (messageInfo == null || messageInfo.getType() != 6) {
            return;
        }
        // Popup choice 0 is reply and choice 1 is translate. The current show-translation flag is
        // passed in.
        CircleMsgPopupWindow popupWindow = new CircleMsgPopupWindow(this, messageInfo.isShowTrans(), type -> {
            if (type == 0) {
                replyComment(messageInfo);
            } else if (type == 1) {
                transComment(messageInfo);
            }
        });
        popupWindow.showBelow(view);
    }

    private void replyComment(CircleMessageInfo messageInfo) {
        // Copies the message's ids and author so the reply screen targets this comment and its
        // dynamic.
        CommentInfo commentInfo = new CommentInfo();
        commentInfo.setId(messageInfo.getId());
        commentInfo.setDynamicId(messageInfo.getDynamicId());
        commentInfo.setTalkId(messageInfo.getTalkId());
        commentInfo.setName(messageInfo.getName());
        commentInfo.setHeadPortrait(messageInfo.getHeadPortrait());
        commentInfo.setUrl(messageInfo.getUrl());
        TypeCommentTextActivity.start(this, commentInfo);
    }

    private void transComment(final CircleMessageInfo info) {
        //是否显示翻译文本
        if (info.isShowTrans()) {
            updateOriginText(info.getId(), false);
            return;
        }
        if (info.getTranslation() != null) {
            updateOriginText(info.getId(), true);
            return;
        }
        showProgressView();
        String originLang = MyApp.getInstance().getUserInfo().getLanguage();
        TranslateModel translateModel = new TranslateModel();
        String self = TranslateManager.getInstance().getSelfLanguage();
        translateModel.translate(info.getContent(), originLang, self, new TranslateModel.OnTranslateListener() {
            @Override
            public void onTranslateSuccess(String translateText) {
                hideProgressView();
                updateTranslation(info.getId(), translateText);
            }

            @Override
            public void onTranslateFailed(int errorCode, Throwable e) {
                hideProgressView();
            }
        });
    }

    /**
     * Looks up the message by id in the list the adapter shows and uses its index there as the
     * adapter position. An id not shown changes nothing.
     */
    private void updateTranslation(Long id, String translateText) {
        for (int i = 0; i < mMessageAdapter.getData().size(); i++) {
            CircleMessageInfo info = (CircleMessageInfo) mMessageAdapter.getData().get(i);
            if (info.getId() == id.longValue()) {
                info.setShowTrans(true);
                info.setTranslation(translateText);
                mMessageAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    private void updateOriginText(Long id, boolean isShowTrans) {
        for (int i = 0; i < mMessageAdapter.getData().size(); i++) {
            CircleMessageInfo info = (CircleMessageInfo) mMessageAdapter.getData().get(i);
            if (info.getId() == id.longValue()) {
                info.setShowTrans(isShowTrans);
                mMessageAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Finds the tab by view identity. A view that is not a tab layout does nothing.
     */
    public void toggleItem(View view) {
        for (int i = 0, size = mLyts.length; i < size; i++) {
            if (mLyts[i] == view) {
                toggleItem(i);
            }
        }
    }

    private void toggleItem(int type) {
        // Picking another tab deselects and closes the old one and opens the new one. Tapping the
        // current tab flips it open or closed.
        if (mCurrentMsgType != type) {
            mAllBehaviors[mCurrentMsgType].setSelect(false);
            mAllOpenState[mCurrentMsgType] = false;
            mCurrentMsgType = type;
            mAllOpenState[type] = true;
            mAllBehaviors[type].setSelect(true);
        } else {
            mAllOpenState[mCurrentMsgType] = !mAllOpenState[mCurrentMsgType];
        }
        boolean open = mAllOpenState[mCurrentMsgType];

        bringItemToFront();
        // After the branch above, type always equals mCurrentMsgType.
        mNoticeContentBehavior.toggle(type, open);
        // Starts at 1, so the first end flag is never changed here. Only the current tab's flag is
        // visible.
        for (int i = 1, size = mEndFlags.length; i < size; i++) {
            View view = mEndFlags[i];
            view.setVisibility(((i == mCurrentMsgType)) ? View.VISIBLE : View.GONE);
        }
        if (mCurrentMsgType == TYPE_ALL) {
            mEntityList.clear();
            mEntityList.addAll(mListAll);
        } else if (mCurrentMsgType == TYPE_REWARD) {
            mEntityList.clear();
            mEntityList.addAll(mRewardList);
        } else if (mCurrentMsgType == TYPE_COMMENT) {
            mEntityList.clear();
            mEntityList.addAll(mCommentList);
        } else if (mCurrentMsgType == TYPE_LIKE) {
            mEntityList.clear();
            mEntityList.addAll(mLikedList);
        }
        // The cached list shows at once. Page 1 is then fetched, and the unread count is cleared
        // on the server. For TYPE_ALL that clear sends nothing.
        mMessageAdapter.setNewData(mEntityList);
        presenter.queryCircleMsgList(getRequestType(mCurrentMsgType), true);
        presenter.clearUnreadMsgNum(getRequestType(mCurrentMsgType));
    }

    private void bringItemToFront() {
        // Brings the selected layout above overlapping siblings so it draws on top.
        mLyts[mCurrentMsgType].bringToFront();
    }

    @Override
    public void fillCircleMsgNum(CircleMsgNumInfo info) {
        setMsgNum(info.getRewardNum(), info.getCommentNum(), info.getLaudNum());
    }

    @Override
    public void fillUnreadMessage(int type, int num) {
    }


    private QBadgeView showUnreadNum(View view, int number) {
        QBadgeView badgeView = (QBadgeView) view.getTag();
        if (badgeView == null) {
            badgeView = new QBadgeView(this);
            badgeView.setShowShadow(false);
            badgeView.setBadgeTextSize(10, true);
            badgeView.setBadgeGravity(Gravity.CENTER);
            // Uses the application context to resolve the color.
            badgeView.setBadgeBackgroundColor(ContextCompat.getColor(MyApp.getInstance(), R.color.red_common));
        }
        badgeView.bindTarget(view);
        badgeView.setBadgeNumber(number);
        view.setTag(badgeView);

        return badgeView;
    }

    // maps the tab index to the request type used by the server
    private int getRequestType(int type) {
        // An unknown tab index yields 0.
        int requestType = 0;
        switch (type) {
            case TYPE_ALL:
                requestType = 10;
                break;
            case TYPE_REWARD:
                requestType = 5;
                break;
            case TYPE_COMMENT:
                requestType = 6;
                break;
            case TYPE_LIKE:
                requestType = 4;
                break;
        }
        return requestType;
    }
}
