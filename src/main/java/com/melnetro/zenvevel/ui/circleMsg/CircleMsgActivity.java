/*
 * Shows a paged list of moment notifications of one kind (likes 4, rewards 5, comments 6), with
 * the kind chosen by the "mMsgType" intent extra and defaulting to 4. Pages arrive in
 * fillListSucceed, which copies them into mEntityList, the list the adapter shows, and also caches
 * each page in the backing list for its type. clickMsgType rebuilds mEntityList from that cache
 * before it refreshes. Clearing goes from a confirm dialog to the presenter and back through
 * viewHistoryMsgCleaned. Long-pressing a comment offers reply or translation, and destroying the
 * screen posts a NewCircleEvent.
 */
package com.melnetro.zenvevel.ui.circleMsg;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.circle.CircleMessageAdapter;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.CircleMessageInfo;
import com.melnetro.zenvevel.data.CircleMessageMore;
import com.melnetro.zenvevel.data.CircleMsgNumInfo;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityCircleMsgBinding;
import com.melnetro.zenvevel.eventbus.NewCircleEvent;
import com.melnetro.zenvevel.translate.TranslateModel;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.circle.CircleDetailActivity;
import com.melnetro.zenvevel.ui.circle.comment.TypeCommentTextActivity;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.RcvLoadManger;
import com.melnetro.zenvevel.utils.UserUtil;
import com.melnetro.zenvevel.widget.LineItemDecoration;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;
import com.melnetro.zenvevel.widget.popup.CircleMsgPopupWindow;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 朋友圈消息列表页面
 */
public class CircleMsgActivity extends MvpActivity<ActivityCircleMsgBinding, CircleMsgContract.CircleMsgView, CircleMsgPresenter>
        implements CircleMsgContract.CircleMsgView, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadListener,
        BaseQuickAdapter.OnItemChildLongClickListener {

    private static final int TYPE_ALL = 0;
    private static final int TYPE_REWARD = 1;
    private static final int TYPE_COMMENT = 2;
    private static final int TYPE_THUMBUP = 3;

    // 消息类型：4 点赞，5 打赏，6 评论，10 全部
    private int mMsgType = 4;
    private CircleMessageAdapter mMessageAdapter;
    private RcvLoadManger mRcvLoadManger;
    /**
     * Rows the adapter displays: CircleMessageInfo entries plus, when capped by mNewMsgNum, one
     * CircleMessageMore row; the three lists below hold every loaded page per type (5, 6, 4) so
     * the view can be rebuilt without a query.
     */
    private List<MultiItemEntity> mEntityList;
    private List<CircleMessageInfo> mRewardList;
    private List<CircleMessageInfo> mCommentList;
    private List<CircleMessageInfo> mLikedList;

    /**
     * While positive, addListWithNewNum shows at most this many rows; showOldMessage sets it back
     * to zero.
     */
    private int mNewMsgNum = 0;//新消息数量，初始为零

    @Override
    protected ActivityCircleMsgBinding getContentView() {
        return ActivityCircleMsgBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Value 4 picks the thumbs-up title; any other value gets the comment title.
        mMsgType = getIntent().getIntExtra("mMsgType", 4);

        if (mMsgType == 4) {
            mBinding.tbCircleMsg.init(this, R.string.circle_message_thumbup);
        } else {
            mBinding.tbCircleMsg.init(this, R.string.circle_message_comment);
        }
        // The right toolbar text only opens a confirm dialog; the actual clear happens after the
        // positive button.
        mBinding.tbCircleMsg.setRightTextClickListener(view -> clearMessage());
        mBinding.tbCircleMsg.toggleRightTextVisible(true);

        new LineItemDecoration(this).setDrawLastItemLine(true);

        mMessageAdapter = new CircleMessageAdapter(mEntityList);
        mRcvLoadManger = new RcvLoadManger(mMessageAdapter, this);
        mRcvLoadManger.setColorBG(android.R.color.white);
        // The loading state stays until a page or the empty state replaces it.
        mRcvLoadManger.showLoading();
        mRcvLoadManger.setAnimationDrawable(R.drawable.loading_data_fly_version_two);
        mMessageAdapter.setOnItemChildClickListener(this);
        mMessageAdapter.setOnItemClickListener(this);
        // Both a row long press and a content-panel long press go to longClickMsg, which reacts
        // only to comment messages; returning true marks the press as handled.
        mMessageAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                CircleMessageInfo item = (CircleMessageInfo) adapter.getItem(position);
                longClickMsg(item, view);
                return true;
            }
        });
        mBinding.rvCircleMsg.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvCircleMsg.setAdapter(mMessageAdapter);
        mBinding.swipeLoadCircleMsg.setOnRefreshLoadListener(this);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        // Lists are created here, before clickMsgType reads the caches and the first query fills
        // them.
        mEntityList = new ArrayList<>();
        mRewardList = new ArrayList<>();
        mCommentList = new ArrayList<>();
        mLikedList = new ArrayList<>();
        // The count result comes back through fillCircleMsgNum.
        presenter.queryCircleMsgNum();

        clickMsgType(mMsgType);
    }

    @Override
    public CircleMsgPresenter createPresenter() {
        return new CircleMsgPresenter(this);
    }

    @Override
    public void fillCircleMsgNum(CircleMsgNumInfo numInfo) {
        updateTypeAllMsgNum();
    }

    @Override
    public void fillUnreadMessage(int unreadMsgAll, int follow) {

    }

    @Override
    public void fillListSucceed(List<CircleMessageInfo> list, int nextPage, boolean refresh, int queryType) {
        // A refresh replaces the visible rows; an empty first page picks the empty image by type
        // (6 comments, 4 likes, 5 keeps the current one) and shows the empty state.
        if (refresh) {
            mEntityList.clear();
            if (list.size() == 0) {
                if (queryType == 6) {
                    mRcvLoadManger.setEmptyRes(R.mipmap.empty_state_no_comment);
                } else if (queryType == 4) {
                    mRcvLoadManger.setEmptyRes(R.mipmap.empty_state_no_dianzan);
                }
                mRcvLoadManger.showEmpty();
            }
        }
        // The visible list may take only part of the page while the cache below gets all of it;
        // e.g. with mNewMsgNum 3 and a 10-item first page, 3 rows plus the "more" row show and
        // mRewardList holds 10.
        addListWithNewNum(list);
        if (queryType == 5) {
            if (refresh) {
                mRewardList.clear();
            }
            mRewardList.addAll(list);
        } else if (queryType == 6) {
            if (refresh) {
                mCommentList.clear();
            }
            mCommentList.addAll(list);
        } else if (queryType == 4) {
            if (refresh) {
                mLikedList.clear();
            }
            mLikedList.addAll(list);
        }
        // Stops the refresh or load-more spinner and hands nextPage to the swipe helper.
        mBinding.swipeLoadCircleMsg.endSwipeLoadWithNextPage(refresh, nextPage);
    }

    @Override
    public void fillListFailed(boolean refresh) {
        // Failure only stops the spinner; visible rows and caches keep their previous contents.
        mBinding.swipeLoadCircleMsg.endSwipeLoad(false, refresh);
    }

    @Override
    public void viewHistoryMsgCleaned(int type, boolean isSuccess) {
        // Type 10 empties all three caches, while 5, 6 and 4 empty one and record a statistics
        // event; a failed clear changes nothing.
        if (isSuccess) {
            if (type == 10) {
                mRewardList.clear();
                mCommentList.clear();
                mLikedList.clear();
            } else if (type == 5) {
                BaiDuStatUtils.addMomentsNoticeClickReward();
                mRewardList.clear();
            } else if (type == 6) {
                BaiDuStatUtils.addMomentsNoticeClickComment();
                mCommentList.clear();
            } else if (type == 4) {
                BaiDuStatUtils.addMomentsNoticeClickLike();
                mLikedList.clear();
            }
            // The adapter is given the emptied mEntityList so later loads still reach it.
            mEntityList.clear();
            mMessageAdapter.setNewData(mEntityList);
            updateTypeAllMsgNum();
            updateCurrentType(type);
        }
    }

    @Override
    public void onLoadMore(SwipeLoadHelper swipe) {
        // Load-more and refresh both query the current type; the boolean comes back as the refresh
        // flag in fillListSucceed and decides whether lists are replaced or appended.
        presenter.queryCircleMsgList(mMsgType, false);
    }

    @Override
    public void onRefresh(SwipeLoadHelper swipe) {
        presenter.queryCircleMsgList(mMsgType, true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity item = mMessageAdapter.getItem(position);
        if (item != null && item.getItemType() == 1) {
            showOldMessage();
        } else if (item != null && item.getItemType() == 0) {
            CircleDetailActivity.showDetail(this,
                    ((CircleMessageInfo) mMessageAdapter.getData().get(position)).getDynamicId());
        }
    }

    /**
     * Dialog text follows the current type, and type 10 or any other value falls back to the
     * clear-all text; the positive button passes mMsgType to the presenter, whose result reaches
     * viewHistoryMsgCleaned.
     */
    private void clearMessage() {
        BaiDuStatUtils.addMomentsNoticeClickClean();
        int tipsRes = R.string.circle_message_clear_all;
        if (mMsgType == 5) {
            tipsRes = R.string.circle_message_clear_reward;
        } else if (mMsgType == 6) {
            tipsRes = R.string.circle_message_clear_comment;
        } else if (mMsgType == 4) {
            tipsRes = R.string.circle_message_clear_like;
        }

        Dialog dialog = new CommonDialog.Builder(this)
                .setTitle(getString(tipsRes))
                .setNegativeListener((cd) -> cd.dismiss())
                .setPositiveClickListener(cd -> {
                    //清空对应历史记录
                    presenter.clearHistoryMsg(mMsgType);
                    cd.dismiss();
                }).create();

        dialog.show();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Avatar taps build a UserInfo from the message fields and open the profile, passing 14
        // for the likes list and 15 otherwise; overridePendingTransition(0, 0) turns off the
        // default activity animation.
        if (id == R.id.iv_item_circle_message_head) {
            //跳转到个人主页
            CircleMessageInfo messageInfo = (CircleMessageInfo) mMessageAdapter.getData().get(position);
            UserInfo userInfo = new UserInfo();
            userInfo.setHeadPortrait(messageInfo.getHeadPortrait());
            userInfo.setName(messageInfo.getName());
            userInfo.setCountry(messageInfo.getCountry());
            userInfo.setTalkId(messageInfo.getTalkId());
            String commentUserHead = UserUtil.getHeadPortraitSmallDefault(messageInfo.getHeadPortrait());
            PersonalInfoActivity.start(this, messageInfo.getTalkId(), 0, commentUserHead, view, userInfo,
                    mMsgType == 4 ? 14 : 15);
            overridePendingTransition(0, 0);
        } else if (id == R.id.iv_item_circle_message_image ||
                id == R.id.iv_item_circle_message_layout) {
            CircleDetailActivity.showDetail(this,
                    ((CircleMessageInfo) mMessageAdapter.getData().get(position)).getDynamicId());
        }
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the content panel reacts; returning false reports the press as not consumed.
        if (view.getId() == R.id.ll_item_circle_msg_content_panel) {
            longClickMsg((CircleMessageInfo) adapter.getItem(position), view);
        }
        return false;
    }

    /**
     * Type 10 only hides the list. Any other type rebuilds the rows from its cache, asks the
     * presenter to zero that type's unread count, then reloads.
     */
    private void clickMsgType(int type) {
        updateTypeWhenClicked(type);

        updateTypeAllMsgNum();

        if (mMsgType == 10) {
            mBinding.swipeLoadCircleMsg.setVisibility(View.INVISIBLE);
        } else {
            mEntityList.clear();
            if (mMsgType == 5) {
                mEntityList.addAll(mRewardList);
            } else if (mMsgType == 6) {
                mEntityList.addAll(mCommentList);
            } else if (mMsgType == 4) {
                mEntityList.addAll(mLikedList);
            }
            mMessageAdapter.setNewData(mEntityList);

            mBinding.swipeLoadCircleMsg.setVisibility(View.VISIBLE);
            presenter.clearUnreadMsgNum(mMsgType);

            // An empty cache calls onRefresh directly so the first query runs behind the loading
            // screen; cached rows instead get a visible pull-refresh over them.
            if (mMessageAdapter.getData().size() == 0) {
                mRcvLoadManger.showLoading();
                mBinding.swipeLoadCircleMsg.onRefresh(mBinding.swipeLoadCircleMsg);
            } else {
                mBinding.swipeLoadCircleMsg.startRefresh();
            }
        }
    }

    private void updateTypeWhenClicked(int type) {
    }

    private void updateCurrentType(int type) {
    }

    private void updateTypeAllMsgNum() {
    }

    /**
     * Only comment messages (type 6) open the popup; action 0 replies and 1 toggles translation,
     * and the popup anchors below the row's text view when the row has one.
     */
    private void longClickMsg(CircleMessageInfo item, View view) {
        if (item != null && item.getType() == 6) {
            CircleMsgPopupWindow popupWindow = new CircleMsgPopupWindow(this,
                    item.isShowTrans(),
                    type -> {
                        if (type == 0) {
                            replyComment(item);
                        } else if (type == 1) {
                            transComment(item);
                        }
                    });
            View viewById = view.findViewById(R.id.tv_item_circle_message_content);
            if (viewById != null) {
                popupWindow.showBelow(viewById);
            } else {
                popupWindow.showBelow(view);
            }
        }
    }

    private void replyComment(CircleMessageInfo item) {
        // Copies the comment's ids, author and url so the reply screen knows which comment and
        // moment it answers.
        CommentInfo commentInfo = new CommentInfo();
        commentInfo.setId(item.getId());
        commentInfo.setDynamicId(item.getDynamicId());
        commentInfo.setTalkId(item.getTalkId());
        commentInfo.setName(item.getName());
        commentInfo.setHeadPortrait(item.getHeadPortrait());
        commentInfo.setUrl(item.getUrl());

        TypeCommentTextActivity.start(this, commentInfo);
    }

    private void transComment(final CircleMessageInfo item) {

        // Three cases: a shown translation goes back to the original; a stored translation is
        // shown without a request; otherwise the content is translated into the user's language.
        if (item.isShowTrans()) {
            updateOriginText(item.getId(), false);
        } else {
            if (item.getTranslation() != null) {
                updateOriginText(item.getId(), true);
            } else {
                // The progress view stays up until either callback runs; a failed translation only
                // hides it and leaves the text as it was.
                showProgressView();
                String targetLanguage = MyApp.getInstance().getUserInfo().getLanguage();
                TranslateModel tranModel = new TranslateModel();
                tranModel.translate(item.getContent(), targetLanguage, null, new TranslateModel.OnTranslateListener() {
                    @Override
                    public void onTranslateSuccess(String output) {
                        hideProgressView();
                        updateTranslation(item.getId(), output);
                    }

                    @Override
                    public void onTranslateFailed(int code, Throwable throwable) {
                        hideProgressView();
                    }
                });
            }
        }
    }

    /**
     * Finds the comment by id, stores the translation and shows it, stopping at the first match;
     * the index in mCommentList is also used as the adapter position, so it names the right row
     * only while mEntityList holds the comment cache in the same order from its start.
     */
    private void updateTranslation(Long id, String output) {
        for (int i = 0; i < mCommentList.size(); i++) {
            if (mCommentList.get(i).getId() == id) {
                mCommentList.get(i).setShowTrans(true);
                mCommentList.get(i).setTranslation(output);
                mMessageAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Same lookup as updateTranslation, but only flips which text the row shows.
     */
    private void updateOriginText(Long id, boolean isShowTrans) {
        for (int i = 0; i < mCommentList.size(); i++) {
            if (mCommentList.get(i).getId() == id) {
                mCommentList.get(i).setShowTrans(isShowTrans);
                mMessageAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event goes to the default EventBus on every destroy, after the superclass cleanup.
        EventBus.getDefault().post(new NewCircleEvent());
    }

    // 添加消息，新消息数量小于列表总量时只显示新消息并追加“更多”项，返回true；否则全部添加，返回false
    private boolean addListWithNewNum(List<CircleMessageInfo> list) {
        // Example: mNewMsgNum 3, no rows yet, 10 arriving: 3 < 0 + 10, so items 0..2 are added (3
        // − 0), then the "more" row. A count of zero, or one at or above the total, appends the
        // whole page.
        if (mNewMsgNum > 0 && mNewMsgNum < mEntityList.size() + list.size()) {
            // This is the same list object as mEntityList, not a copy, so the additions land in
            // the adapter's rows.
            List<MultiItemEntity> subList = mEntityList;
            subList.addAll(list.subList(0, mNewMsgNum - subList.size()));
            subList.add(new CircleMessageMore());
            mMessageAdapter.notifyDataSetChanged();
            // 禁止加载更多
            mBinding.swipeLoadCircleMsg.setEnableLoadMore(false);
            return true;
        } else {
            mEntityList.addAll(list);
            mMessageAdapter.notifyDataSetChanged();
            // 允许加载更多
            mBinding.swipeLoadCircleMsg.setEnableLoadMore(true);
        }
        return false;
    }

    // 显示原来的所有消息
    private void showOldMessage() {
        // Resetting the count lets later pages append in full; rebuilding from the cache drops the
        // "more" row.
        mNewMsgNum = 0;
        mEntityList.clear();
        if (mMsgType == 5) {
            mEntityList.addAll(mRewardList);
        } else if (mMsgType == 6) {
            mEntityList.addAll(mCommentList);
        } else if (mMsgType == 4) {
            mEntityList.addAll(mLikedList);
        }
        mMessageAdapter.notifyDataSetChanged();
        // 允许加载更多
        mBinding.swipeLoadCircleMsg.setEnableLoadMore(true);
    }
}
