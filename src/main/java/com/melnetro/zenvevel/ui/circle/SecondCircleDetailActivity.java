/*
 * Shows one first-level comment on a moment with its second-level replies, and lets the user reply
 * to, translate, report or delete them. showDetail turns the moment and the first-level comment
 * into JSON extras. onCreate parses them back, pins the comment as row 0 of the adapter and starts
 * a refresh that asks CircleDetailPresenter for the first page of replies. Presenter callbacks
 * update the adapter and post EventBus events that carry each added or removed reply. Reply state
 * lives in mReplyCommentInfo, replyName, adapterPosition and mReplyNameLength: prepareCommentReply
 * sets it, and a refreshed list or a successful send resets it. Two public static helpers work
 * only on the CircleAdapter, BaseCirclePresenter and Intent they are given.
 */
package com.melnetro.zenvevel.ui.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.panel.IPanelView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.circle.CircleAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleDetailItem;
import com.melnetro.zenvevel.adapter.circle.SecondCircleDetailAdapter;
import com.melnetro.zenvevel.apollo.ApolloManager;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivitySecondCircleDetailBinding;
import com.melnetro.zenvevel.eventbus.CircleChangeEvent;
import com.melnetro.zenvevel.eventbus.CircleRewardEvent;
import com.melnetro.zenvevel.eventbus.CircleTransEvent;
import com.melnetro.zenvevel.eventbus.DeleteCircleEvent;
import com.melnetro.zenvevel.eventbus.DeleteCommentEvent;
import com.melnetro.zenvevel.eventbus.MyPhotoEvent;
import com.melnetro.zenvevel.eventbus.SecondLevleCommentChangeEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.share.ShareActivity;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.ui.image.ImageScanActivity;
import com.melnetro.zenvevel.ui.main.RequestBackListener;
import com.melnetro.zenvevel.ui.main.SupportRequestBackListener;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.MomentUtil;
import com.melnetro.zenvevel.utils.RcvLoadManger;
import com.melnetro.zenvevel.utils.RcvUtils;
import com.melnetro.zenvevel.utils.keyboard.KeyboardHeightObserver;
import com.melnetro.zenvevel.utils.keyboard.KeyboardUtils;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;
import com.melnetro.zenvevel.widget.emoji.EmojiInputView;
import com.melnetro.zenvevel.widget.emoji.EmojiPanel;
import com.melnetro.zenvevel.widget.popup.CommentPopupWindow;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.utils.ToastUtil;

/**
 * Acts as the presenter's view, the adapter's click and long-click listener, the swipe helper's
 * refresh and load listener, the keyboard height observer and the emoji input's send target.
 */
public class SecondCircleDetailActivity extends BaseMvpActivity<ActivitySecondCircleDetailBinding, CircleDetailPresenter>
        implements CircleDetailContract.View, BaseQuickAdapter.OnItemChildClickListener,
        SecondCircleDetailAdapter.OnMediaClickListener, OnRefreshLoadListener, SupportRequestBackListener, KeyboardHeightObserver, EmojiInputView.OnEmojiInputListener, BaseQuickAdapter.OnItemChildLongClickListener {

    /**
     * Row 0 always holds the pinned first-level comment, and replies follow from row 1. A newly
     * added reply is inserted at row 1.
     */
    SecondCircleDetailAdapter mAdapter;
    private RcvLoadManger mRcvLoadManger;

    /**
     * Used only for the delayed single-tap reply on comment text. removeCallbacksAndMessages(null)
     * cancels every runnable still pending on it.
     */
    private Handler handler = new Handler();

    /**
     * Sent as the first argument of every CircleTransEvent built here; the second argument is the
     * adapter row.
     */
    private static final int MOMENT_POSITION = 0;
    /**
     * Author name of the comment being replied to. An empty value means the send goes to the
     * first-level comment.
     */
    private String replyName = "";
    /**
     * Set from the input's trimmed text length in prepareCommentReply and used as the cursor
     * position; reset to -1 with the rest of the reply state.
     */
    private int mReplyNameLength = -1;
    /**
     * The send button calls the three-argument onSend only when this is above zero; refreshes and
     * successful sends reset it to -1.
     */
    private int adapterPosition = -1;

    private CommentInfo mOneLevelCommentInfo;      //分享列表一级评论信息
    private MomentInfo mMomentInfo;
    /**
     * Parsed from BUNDLE_USER_INFO when that extra is present. showDetail does not put that key,
     * so it stays null when the screen is opened that way.
     */
    private UserInfo mUserInfoNew;
    /**
     * Passed unchanged to the AppCountInfoManage counters and to ImageScanActivity.
     */
    private boolean mWorld;
    /**
     * Created on the first draft capture. viewFinishCommentDraft clears the input only when
     * consume accepts the ticket for the current reply target and moment id.
     */
    private CommentDraftGuard commentDraftGuard;
    /**
     * Pending second-level reply built by prepareCommentReply. onCreate first reads it from a
     * Serializable "commentInfo" extra, which showDetail does not set.
     */
    private CommentInfo mReplyCommentInfo;
    /**
     * Id taken from the parsed MomentInfo. It is the moment id sent with every reply-list request.
     */
    long mDynamicId;
    /**
     * Read from the BUNDLE_DYNAMIC_ID extra, into which showDetail puts momentsId. It is used for
     * direct replies and for violation reports.
     */
    long mMomentId;
    /**
     * Read from the BUNDLE_MOMENTS_ID extra, into which showDetail puts commentMomentId. It is
     * sent with each reply-list request.
     */
    long mMomentsid;

    public static final String BUNDLE_MOMENTS_ID = "momentId";
    public static final String BUNDLE_DYNAMIC_ID = "dynamicId";
    public static final String BUNDLE_ONE_LEVEL_COMMENT = "one_level_comment";
    public static final String BUNDLE_MOMENT_INFO = "moment_Info";
    private static final String BUNDLE_USER_INFO = "bundle_user_info";
    public static final String BUNDLE_DYNAMIC_TALK_ID = "dynamicTalkId";
    /**
     * When set, it gets the first chance to handle the back key in onBackPressed.
     */
    private RequestBackListener mRequestBackListener;
    /**
     * Row of the last long-pressed comment, stored when the popup opens.
     */
    private int curPosition;
    /**
     * The only request code onActivityResult acts on, and only with RESULT_OK.
     */
    private static final int REQUEST_CODE_OPTION = 1002;

    /**
     * 打开评论详情
     *
     * @param momentsId       动态ID
     * @param commentMomentId 分享列表中的一级评论ID
     * @param commentInfo     分享列表的一级评论信息
     */
    public static void showDetail(Activity context, long momentsId, long commentMomentId,String momentTalkId, CommentInfo commentInfo, MomentInfo momentInfo) {
        // The two objects travel as JSON strings made by the app's Gson instance, and onCreate
        // parses them back with the same instance.
        Intent intent = new Intent(context, SecondCircleDetailActivity.class);
        intent.putExtra(BUNDLE_DYNAMIC_ID, momentsId);
        intent.putExtra(BUNDLE_MOMENTS_ID, commentMomentId);
        intent.putExtra(BUNDLE_ONE_LEVEL_COMMENT, MyApp.getInstance().getGson().toJson(commentInfo));
        intent.putExtra(BUNDLE_MOMENT_INFO, MyApp.getInstance().getGson().toJson(momentInfo));
        intent.putExtra(BUNDLE_DYNAMIC_TALK_ID, momentTalkId);
        context.startActivity(intent);
        // The slide-up entry animation pairs with the slide-down exit that finish applies.
        context.overridePendingTransition(R.anim.anim_activity_up_in, R.anim.anim_no_move);
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so every way of closing, including the early exits in
        // onCreate, uses the slide-down animation.
        overridePendingTransition(0, R.anim.anim_activity_down_out);
    }

    /**
     * 透明状态栏，内容延伸到状态栏下方
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate, and the binding is read only after that call
        // returns.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content draw under the transparent status
        // bar with steady insets.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        super.onCreate(savedInstanceState);
        mEmojiPanel = mBinding.panelEmotion.findViewById(R.id.emoji_panel);
        // Registration happens before the extras are checked, so even when onCreate finishes
        // early, onDestroy is the one that unregisters.
        EventBus.getDefault().register(this);
        getWindow().setBackgroundDrawable(null);
        // Any parse failure is swallowed. The finally block finishes and returns when either object
        // is missing. When the moment fails to parse, mDynamicId keeps its default of 0
        // and the check below stops onCreate.
        try {
            // The keys cross over: the DYNAMIC_ID extra goes to mMomentId and the MOMENTS_ID extra
            // goes to mMomentsid, matching how showDetail stores them.
            mMomentId = getIntent().getLongExtra(BUNDLE_DYNAMIC_ID, 0);
            mMomentsid = getIntent().getLongExtra(BUNDLE_MOMENTS_ID, 0);
            String oneLevelComment = getIntent().getStringExtra(BUNDLE_ONE_LEVEL_COMMENT);
            mOneLevelCommentInfo = MyApp.getInstance().getGson().fromJson(oneLevelComment, CommentInfo.class);
            String momentsInfo = getIntent().getStringExtra(BUNDLE_MOMENT_INFO);
            mMomentInfo = MyApp.getInstance().getGson().fromJson(momentsInfo, MomentInfo.class);
            mDynamicId = mMomentInfo.getId();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mOneLevelCommentInfo == null || mMomentInfo == null) {
                finish();
                return;
            }
        }
        // Catches a moment whose parsed id is 0, and also a moment whose id line was never
        // reached.
        if (mDynamicId == 0) {
            ToastUtil.showShortMessage("MomentId is error.");
            finish();
            return;
        }
        mReplyCommentInfo = (CommentInfo) getIntent().getSerializableExtra("commentInfo");
        mAdapter = new SecondCircleDetailAdapter();
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemChildLongClickListener(this);
        mAdapter.setOnMediaClickListener(this);
        // The retry callback runs the same onRefresh path as a pull-to-refresh, so a failed load
        // can be fetched again from the error view.
        mRcvLoadManger = new RcvLoadManger(mAdapter, this, v -> mBinding.swipeLoadCircleDetail.onRefresh(mBinding.swipeLoadCircleDetail));

        String userInfoStr = getIntent().getStringExtra(BUNDLE_USER_INFO);
        if (!TextUtils.isEmpty(userInfoStr)) {
            mUserInfoNew = MyApp.getInstance().getGson().fromJson(userInfoStr, UserInfo.class);
        }
        // A change duration of zero stops notifyItemChanged, used for translations and likes, from
        // cross-fading rows.
        mBinding.rvCircleDetail.getItemAnimator().setChangeDuration(0);
        mBinding.rvCircleDetail.setLayoutManager(new LinearLayoutManager(this));
        mRcvLoadManger.showLoading();
        mBinding.rvCircleDetail.setAdapter(mAdapter);
        RcvUtils.closeItemChangeAnimations(mBinding.rvCircleDetail);
        mBinding.swipeLoadCircleDetail.setOnRefreshLoadListener(this);
        // The first page is requested before the header row is put in below. A refresh result
        // keeps whatever item is at row 0, so it relies on the header being in place when the
        // result arrives.
        mBinding.swipeLoadCircleDetail.onRefresh(mBinding.swipeLoadCircleDetail);
        // Set to true here and back to false in onDestroy.
        MyApp.getInstance().setShowMoments(true);
        mBinding.swipeLoadCircleDetail.setEnableRefresh(true);
        List<CircleDetailItem> list = new ArrayList<>();
        // Level 1 marks the pinned item as a first-level comment. It is the only item built with
        // the second constructor argument set to true.
        mOneLevelCommentInfo.setLevel(1);
        list.add(new CircleDetailItem(mOneLevelCommentInfo, true));
        mAdapter.setNewData(list);
        // prepareCommentReply later replaces this hint with "@name: ".
        mBinding.etCircleCommentInput.setHint(R.string.add_replay);
        mEmojiPanel.bindTextView(mBinding.etCircleCommentInput);
        mBinding.ivCircleCommentSend.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed text is sent. Empty or whitespace-only input returns without a request.
                String strComment = mBinding.etCircleCommentInput.getText().toString().trim();
                if (strComment.isEmpty()) return;
                if (replyName == null || replyName.isEmpty()) {
                } else {
                    // Strips a typed "@name: " prefix. For example, with replyName "Ann", the text
                    // "@Ann: hi" becomes "hi".
                    strComment = strComment.replace("@" + replyName + ": ", "");
                }
                // Because adapterPosition is reset to -1 and never raised in this class, sends go
                // through the two-argument onSend.
                if (adapterPosition > 0)
                    onSend(adapterPosition, replyName, strComment);
                else
                    onSend(replyName, strComment);
            }
        });
        initListener();
    }

    private PanelSwitchHelper mHelper;

    EmojiPanel mEmojiPanel;

    private void initListener() {
        // The on-screen back arrow only finishes the activity and does not consult
        // mRequestBackListener.
        mBinding.ivBack.setOnClickListener(view -> back());
    }

    @Override
    public void onVideoClick(int position) {
    }

    /**
     * 点击返回按钮
     */
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // releaseAllVideos stops every GSY player in the process, not only those in this list.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        GSYVideoManager.releaseAllVideos();
        MyApp.getInstance().setShowMoments(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Built once and kept across stop and start. prepareCommentReply, viewAddCommentList and
        // viewFinishCommentDraft call it without a null check, so they need onStart to have run
        // first.
        if (mHelper == null) {
            mHelper = new PanelSwitchHelper.Builder(this)
                    .addPanelChangeListener(new OnPanelChangeListener() {
                        @Override
                        public void onKeyboard() {
                            LogUtils.e("---------onKeyboard");
                        }

                        @Override
                        public void onNone() {
                            LogUtils.e("---------onNone");
                        }

                        @Override
                        public void onPanel(IPanelView panel) {
                            LogUtils.e("---------iPanelView");
                            // Refreshes the emoji panel each time it becomes the visible panel.
                            mEmojiPanel.refresh();
                        }

                        @Override
                        public void onPanelSizeChange(IPanelView panel, boolean portrait, int oldWidth, int oldHeight, int width, int height) {
                            LogUtils.e("---------onPanelSizeChange" + " b:" + portrait + "----i:" + oldWidth + "----i1:" + oldHeight + "----i2:" + width + "----i3:" + height);
                        }
                    })
                    .contentScrollOutsideEnable(false)
                    .logTrack(true)// log tracker
                    .build();
        }
    }

    @Override
    protected ActivitySecondCircleDetailBinding onBindingView() {
        return ActivitySecondCircleDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CircleDetailPresenter onCreatePresenter() {
        return new CircleDetailPresenter(this);
    }

    @Override
    public void viewRefreshSucceed(MomentInfo info) {
    }

    @Override
    public void viewRefreshError() {
        // Reported as a failed refresh, and the load manager switches to its error view with a
        // retry.
        mBinding.swipeLoadCircleDetail.endSwipeLoadFailed(true);
        mRcvLoadManger.showLoadError();
    }

    @Override
    public void viewAddCommentList(List<CommentInfo> infos, int nextPage, boolean isRefresh) {
        // Avatar and nickname sync runs before the items are wrapped. mUserInfoNew may be null
        // here.
        MomentUtil.syncCommentAvatarNickName(infos, mUserInfoNew);
        List<CircleDetailItem> items = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            CommentInfo comment = infos.get(i);
            //将一级评论信息赋值给二级评论的成员变量oneLevelCommendTalkId
            if (mOneLevelCommentInfo != null) {
                // Each reply is given the talk id of the pinned comment's author, so later events
                // and popups tie it to this thread.
                comment.setOneLevelCommendTalkId(mOneLevelCommentInfo.getTalkId());
            }
            items.add(new CircleDetailItem(comment));
        }
        // A refresh replaces every reply but keeps row 0. For example, [header, r1, r2] refreshed
        // with [r3] becomes [header, r3]; a load-more call appends instead.
        if (isRefresh) {
            if (mAdapter.getData().size() > 0) {
                items.add(0, mAdapter.getData().get(0));
            }
            mAdapter.setNewData(items);
        } else {
            mAdapter.addData(items);
        }
        // nextPage tells the swipe helper whether another page can be loaded.
        mBinding.swipeLoadCircleDetail.endSwipeLoadWithNextPage(isRefresh, nextPage);
        updateMomentInfoComments();
        // Any list result drops the "@name" reply target and returns the input panel to its
        // resting state.
        adapterPosition = -1;
        replyName = "";
        mReplyNameLength = -1;
        mHelper.resetState();
    }

    @Override
    public void viewAddCommentList(int positon, List<CommentInfo> infos, int nextPage, boolean isRefresh) {

    }

    @Override
    public void viewAddCommentListError(boolean isRefresh) {
        mBinding.swipeLoadCircleDetail.endSwipeLoadFailed(isRefresh);
    }

    @Override
    public void viewShowTranslation(CircleTransEvent event) {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (mAdapter != null) {
            // apply returns the row it changed, or a negative value, and only that row is redrawn.
            int index = CircleTranslationResult.apply(event, mMomentInfo, mAdapter.getData());
            if (index >= 0) mAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void viewCommentAdded(CommentInfo commentInfo) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Ignores comments for other moments. The ids are boxed and compared with equals.
        if (commentInfo == null || mMomentInfo == null ||
                commentInfo.getDynamicId() == null ||
                !commentInfo.getDynamicId().equals(mMomentInfo.getId())) {
            return;
        }
        if (commentInfo != null && mOneLevelCommentInfo != null) {
            commentInfo.setOneLevelCommendTalkId(mOneLevelCommentInfo.getTalkId());
            // Counts the comment in the local statistics store, keyed by mWorld.
            AppCountInfoManage.addCircleCommentCount(mWorld);
            updateMomentInfoComments();
            // The two false flags mark this event as an addition. parentCommentId names the
            // first-level comment the reply belongs to.
            SecondLevleCommentChangeEvent event = new SecondLevleCommentChangeEvent(commentInfo, false, false);
            event.parentCommentId = mOneLevelCommentInfo.getId();
            EventBus.getDefault().post(event);
            // Inserted right under the pinned header so the newest reply comes first. The whole
            // list is redrawn and scrolled to that row.
            mAdapter.getData().add(1, new CircleDetailItem(commentInfo));
            mAdapter.notifyDataSetChanged();
            mBinding.rvCircleDetail.scrollToPosition(1);
        }
    }

    @Override
    public void viewCommentFailed() {
        if (!isFinishing() && !isDestroyed()) {
            hideProgressView();
        }
    }

    @Override
    public Object viewCaptureCommentDraft() {
        if (commentDraftGuard == null) {
            commentDraftGuard = new CommentDraftGuard(mBinding.etCircleCommentInput);
        }
        // The ticket records the reply target and moment id at the moment of sending, and the
        // presenter hands it back in viewFinishCommentDraft.
        return commentDraftGuard.capture(mReplyCommentInfo, mMomentInfo == null ? null : mMomentInfo.getId());
    }

    @Override
    public void viewFinishCommentDraft(Object ticket, boolean succeeded) {
        // The input is cleared on both success and failure once the ticket is accepted. Only
        // success also drops the reply target and resets the panel.
        if (!isFinishing() && !isDestroyed() && commentDraftGuard != null &&
                commentDraftGuard.consume(ticket, mReplyCommentInfo, mMomentInfo == null ? null : mMomentInfo.getId())) {
            mBinding.etCircleCommentInput.setText("");
            if (succeeded) {
                mReplyCommentInfo = null;
                adapterPosition = -1;
                replyName = "";
                mReplyNameLength = -1;
                mHelper.resetState();
            }
        }
    }

    @Override
    public void viewLikeNumAdded(int position) {
        // The position argument is not used; only the like counter is increased.
        AppCountInfoManage.addCircleLikeCount(mWorld);
    }

    @Override
    public void viewUpdateAdapter(int position) {
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void showBanResult(String message) {
        // The dialog cannot be cancelled and has no negative button, so its positive button is the
        // only way out and it closes this screen.
        new CommonDialog.Builder(this).setTitle(message).setPositiveClickListener(d -> {
            d.dismiss();
            finish();
        })
                .setNegativeButton(null, null)
                .setCancelAble(false)
                .show();
    }

    @Override
    public void reportCommentSuccess(Long dynamicID, Long commentID) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The toast appears only when the report belongs to the moment shown here.
        if (mMomentInfo != null && dynamicID != null && dynamicID.equals(mMomentInfo.getId())) {
            ToastUtil.showShortMessage(R.string.report_success_new);
        }
    }

    @Override
    public void deleteCommentSuccess(Long dynamicID, Long commentID) {
        removeComment(dynamicID, commentID);
    }

    @Override
    public void deleteAllCommentSuccess(Long dynamicID, Long commentID) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mMomentInfo == null || dynamicID == null || !dynamicID.equals(mMomentInfo.getId()) || commentID == null) {
            return;
        }
        // Unlike a single delete, this path leaves the adapter unchanged because removeAllComment
        // always finishes the screen.
        removeAllComment(dynamicID, commentID);

    }

    /**
     * 删除一级评论或者二级评论
     */
    private void removeComment(Long dynamicID, Long commentID) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mMomentInfo == null || mOneLevelCommentInfo == null || dynamicID == null || !dynamicID.equals(mMomentInfo.getId()) || commentID == null) {
            return;
        }
        // True when the deleted id is the pinned first-level comment; the screen then closes after
        // the events are posted.
        boolean mainComent = commentID.equals(mOneLevelCommentInfo.getId());
        mAdapter.removeComment(dynamicID, commentID);
        CommentInfo comment = new CommentInfo();
        comment.setId(commentID);
        comment.setDynamicId(dynamicID);
        SecondLevleCommentChangeEvent event = new SecondLevleCommentChangeEvent(comment, true, mainComent);
        event.parentCommentId = mOneLevelCommentInfo.getId();
        // After removal, row 3 holds the third remaining reply, which is sent as
        // delateCommentAfterAdd. With fewer than four rows, that field stays unset.
        if (mAdapter.getData().size() >= 4) {
            event.delateCommentAfterAdd = (CommentInfo) mAdapter.getData().get(3).getObject();
        }
        EventBus.getDefault().post(event);
        // Two events go out: one tied to this comment thread, and a general DeleteCommentEvent
        // carrying the moment and comment ids.
        EventBus.getDefault().post(new DeleteCommentEvent(dynamicID, commentID));
        if (mainComent) {
            finish();
        }
    }

    private void removeAllComment(Long dynamicID, Long commentID) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mMomentInfo == null || mOneLevelCommentInfo == null || dynamicID == null || !dynamicID.equals(mMomentInfo.getId()) || commentID == null) {
            return;
        }
        // Same event as a single delete, built from the current adapter rows, but the screen
        // closes whether or not the pinned comment was the one removed.
        boolean mainComent = commentID.equals(mOneLevelCommentInfo.getId());
        CommentInfo comment = new CommentInfo();
        comment.setId(commentID);
        comment.setDynamicId(dynamicID);
        SecondLevleCommentChangeEvent event = new SecondLevleCommentChangeEvent(comment, true, mainComent);
        event.parentCommentId = mOneLevelCommentInfo.getId();
        if (mAdapter.getData().size() >= 4) {
            event.delateCommentAfterAdd = (CommentInfo) mAdapter.getData().get(3).getObject();
        }
        EventBus.getDefault().post(event);
        EventBus.getDefault().post(new DeleteCommentEvent(dynamicID, commentID));
        finish();

    }


    @Override
    public void onLoadMore(SwipeLoadHelper helper) {
        // Load-more uses the presenter's current page counter, while onRefresh first resets it to
        // 1.
        mPresenter.getSecondCommentList(mDynamicId, mMomentsid);
    }

    @Override
    public void onRefresh(SwipeLoadHelper helper) {
        mPresenter.setNextPage(1);
        mPresenter.getSecondCommentList(mDynamicId, mMomentsid);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both item types hold a CommentInfo, so both branches cast the same way.
        CircleDetailItem item = (CircleDetailItem)adapter.getData().get(position);
        CommentInfo commentInfo;
        if (item.getItemType() == 3) {
            commentInfo = (CommentInfo) item.getObject();
        } else {
            commentInfo = (CommentInfo) item.getObject();
        }
        UserInfo userInfo = new UserInfo();
        Resources resources = MyApp.getInstance().getResources();
        // Head size picks the small avatar URL passed on to the profile screen.
        int headSize = resources.getDimensionPixelSize(R.dimen.circle_comment_head_size);
        switch (view.getId()){
            case R.id.iv_item_circle_head:
                BaiDuStatUtils.addMomentsClickUserInfo();

                userInfo.setHeadPortrait(commentInfo.getHeadPortrait());
                userInfo.setName(commentInfo.getName());
                userInfo.setCountry(commentInfo.getCountry());
                userInfo.setTalkId(commentInfo.getTalkId());
                // The tapped head view goes with the profile start as the transition view. The
                // default window animation is turned off right after.
                PersonalInfoActivity.start(this,commentInfo.getTalkId(),8, ImageUtils.getSmallSizeAvatar(userInfo.getHeadPortrait(),headSize),view,userInfo,3);
                overridePendingTransition(0, 0);
                break;
            case R.id.iv_item_circle_comment_head:
                userInfo.setHeadPortrait(commentInfo.getHeadPortrait());
                userInfo.setName(commentInfo.getName());
                userInfo.setCountry(commentInfo.getCountry());
                userInfo.setTalkId(commentInfo.getTalkId());
                PersonalInfoActivity.start(this,commentInfo.getTalkId(),8,ImageUtils.getSmallSizeAvatar(userInfo.getHeadPortrait(),headSize),view,userInfo,3);
                overridePendingTransition(0, 0);
                break;
            case R.id.tv_item_circle_comment_name:
                // Tapping the name on the pinned row does not start a reply.
                if (position == 0) {
                    return;
                }
                prepareCommentReply(commentInfo);
                break;
            case R.id.fl_item_circle_like:
                LogUtils.d("--1", "点赞");
                break;
            case R.id.fl_item_circle_comment:
                break;
            case R.id.tv_item_circle_comment_reply:
                // Opens the profile of the reply's receiver. The country comes from the
                // commenter's own field, and no avatar URL or transition view is passed.
                userInfo.setHeadPortrait(commentInfo.getReceiveHeadPortrait());
                userInfo.setName(commentInfo.getReceiveName());
                userInfo.setCountry(commentInfo.getCountry());
                userInfo.setTalkId(commentInfo.getReceiveTalkId());
                PersonalInfoActivity.start(this,commentInfo.getReceiveTalkId(),8,"",null,userInfo,3);
                break;
            case R.id.tv_item_circle_comment_content:
                // The view's tag holds a deadline 400 ms after the last single tap. For example, a
                // tap at t=1000 stores 1400 and schedules a reply at 1450. A tap at 1300 is before
                // 1400, so it counts as a double tap: the reply is cancelled and a translation
                // starts. A tap at 1420 is a new single tap that cancels the 1450 reply and
                // schedules another at 1870.
                Object tag = view.getTag(R.id.double_click_time_key);
                long mLastClickTime;
                if (tag != null)
                    mLastClickTime = (long) tag;
                else
                    mLastClickTime = Long.MIN_VALUE;
                if (System.currentTimeMillis() < mLastClickTime) {
                    LogUtils.e("double_click_time_key双击:" + mLastClickTime + ":" + System.currentTimeMillis());
                    handler.removeCallbacksAndMessages(null);
                    view.setTag(R.id.double_click_time_key, Long.MIN_VALUE);
                    // Comments with status 4 are not translated here, and the long-press popup
                    // skips them too.
                    if (commentInfo.getStatus() == 4)
                        return;
                    mPresenter.translate(mMomentInfo, commentInfo, new CircleTransEvent(MOMENT_POSITION, position));
                } else {
                    LogUtils.e("double_click_time_key单击:" + mLastClickTime + ":" + System.currentTimeMillis());
                    view.setTag(R.id.double_click_time_key, System.currentTimeMillis() + 400);
                    handler.removeCallbacksAndMessages(null);
                    CommentInfo finalCommentInfo = commentInfo;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.setTag(R.id.double_click_time_key, Long.MIN_VALUE);
                            if (position == 0) {
                                return;
                            }
                            prepareCommentReply(finalCommentInfo);
                        }
                    }, 450);
                }
                break;
            case R.id.tv_item_circle_comment_trans:
                // The translate button goes straight to the presenter without the double-tap
                // check.
                mPresenter.translate(mMomentInfo, commentInfo, new CircleTransEvent(MOMENT_POSITION, position));
                break;
            case R.id.iv_delete_moments:

                break;
            case R.id.fl_item_circle_follow:

                break;
            case R.id.ll_option:

                break;
            case R.id.tv_item_circle_see_content_trans:
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The long press is consumed only for the content or view_all views of a comment whose
        // status is not 4. Any other press returns false so it is handled normally.
        CommentInfo data = (CommentInfo) ((CircleDetailItem) adapter.getData().get(position)).getObject();
        if (data != null && data.getStatus() != 4) {
            if (R.id.view_all == view.getId() || R.id.tv_item_circle_comment_content == view.getId()) {
                // The popup is anchored to the content text view found inside the pressed view.
                showCommentLongClickPopupWindow(view.findViewById(R.id.tv_item_circle_comment_content), data, position);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onImageClick(int page, int imagePosition) {
        // page is an adapter row, and its item is cast to MomentInfo.
        MomentInfo momentInfo = (MomentInfo) mAdapter.getData().get(page).getObject();
        ImageScanActivity.show(this, momentInfo.getImages(), momentInfo.getId(), imagePosition, mWorld);
    }

    /**
     * 处理解锁图片事件
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageLockChanged(MyPhotoEvent circleEvent) {
        MomentInfo momentInfo = mMomentInfo;
        // Only the first image whose id matches is marked paid, has its browse count raised by one
        // and causes row 0 to be redrawn.
        if (momentInfo != null && momentInfo.getId() == circleEvent.mMomentsID) {
            List<ImageInfo> images = momentInfo.getImages();
            if (images != null) {
                for (ImageInfo imageInfo : images) {
                    if (imageInfo.getId() == circleEvent.mPhotoID) {
                        imageInfo.setIsPay(1);
                        imageInfo.setBrowse(imageInfo.getBrowse() + 1);
                        mAdapter.notifyItemChanged(0);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Moments分享状态变化
     * @param circleChangeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentsShareChange(CircleChangeEvent circleChangeEvent) {
        MomentInfo momentInfo = mMomentInfo;
        if (momentInfo == null) return;
        // A non-concern event replaces the held moment when the ids match. A concern event matches
        // on the pinned comment author's talk id and copies only the concern flag.
        if (!circleChangeEvent.concern) {
            if (momentInfo.getId() == circleChangeEvent.momentInfo.getId()) {
                mMomentInfo = circleChangeEvent.momentInfo;
                mAdapter.notifyItemChanged(0);
            }
        } else {
            if (circleChangeEvent.momentInfo.getTalkId().equals(mOneLevelCommentInfo.getTalkId())) {
                momentInfo.setIsConcern(circleChangeEvent.momentInfo.getIsConcern());
                mAdapter.notifyItemChanged(0);
            }
        }
    }

    /**
     * 准备评论
     */
    private void prepareCommentReply(CommentInfo commentInfo) {
        // The reply targets the tapped comment's author. receiveCommentId is copied from the
        // tapped comment's own receiveCommentId, not from its id.
        CommentInfo replyComment = new CommentInfo();
        replyComment.setDynamicId(commentInfo.getDynamicId());
        replyComment.setReceiveTalkId(commentInfo.getTalkId());
        replyComment.setReceiveName(commentInfo.getName());
        replyComment.setReceiveCommentId(commentInfo.getReceiveCommentId());
        replyComment.setReceiveHeadPortrait(commentInfo.getHeadPortrait());
        replyComment.setLevel(2); // 准备评论的时候，就是二级评论
        replyComment.setDynamicTalkId(mMomentInfo.getTalkId());
        mReplyCommentInfo = replyComment;
        // The "@name: " prompt goes into the hint, not the text, so typed text stays as it was.
        mBinding.etCircleCommentInput.setHint("@" + commentInfo.getName() + ": ");
        // replyName is the tapped comment's name, so onSend uses mReplyCommentInfo. The selection
        // length comes from the input's current text.
        replyName = commentInfo.getName();
        mReplyNameLength = mBinding.etCircleCommentInput.getText().toString().trim().length();
        mBinding.etCircleCommentInput.setSelection(mReplyNameLength);
        // Opens the soft keyboard so the reply can be typed right away.
        mHelper.toKeyboardState(true);
    }

    /**
     * 收到消息
     * 删除了动态
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCircle(DeleteCircleEvent data) {
        // Closes for every DeleteCircleEvent, without checking which moment was deleted.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardSuccess(CircleRewardEvent circleRewardEvent) {
    }

    /**
     * 返回键优先交给 mRequestBackListener 处理
     */
    @Override
    public void onBackPressed() {
        // Falls back to the default back handling when there is no listener or when it returns
        // false.
        if (mRequestBackListener == null || !mRequestBackListener.requestBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void setRequestBackListener(RequestBackListener requestBackListener) {
        mRequestBackListener = requestBackListener;
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // Only positive heights are stored, so a zero reported when the keyboard closes keeps the
        // last known height.
        if (height > 0)
            Config.setKeyboardHeight(height);
    }

    @Override
    public void onSend(int adapterPosition, String replyName, String replyMessage) {

    }

    @Override
    public void onSend(String replyName, String replyMessage) {
        if (mOneLevelCommentInfo == null)
            return;
        if (TextUtils.isEmpty(replyMessage.trim()))
            return;

        // The method has already returned when mOneLevelCommentInfo is null, so talkId here comes
        // from its receiveTalkId.
        String talkId = "";
        if (mOneLevelCommentInfo != null){
            talkId = mOneLevelCommentInfo.getReceiveTalkId();
        }else if (mReplyCommentInfo != null) talkId = mReplyCommentInfo.getTalkId();
        else if (mUserInfoNew != null) talkId = mUserInfoNew.getTalkId();
        else if (mMomentInfo != null) talkId = mMomentInfo.getTalkId();

        //重复发送相同内容的检测
        if (Config.HistoryMessage.equals(replyMessage.trim())) {
            Config.ViolationMessageNumber++;
            if (Config.ViolationMessageNumber % 3 == 0) {
                Config.ViolationMessageNumber = 0;
                mPresenter.commitInfo(replyMessage, talkId, mMomentId, "6"); //记录用户违规数据
            }
        } else {
            Config.HistoryMessage = replyMessage.trim();
            Config.ViolationMessageNumber = 1;
        }

        // A second-level reply is sent only when a name is set and a reply target exists.
        // Otherwise the message replies to the pinned comment.
        if (!TextUtils.isEmpty(replyName)) {// 如果是@某人的，那么就是发二级评论回复
            if (null != mReplyCommentInfo) {
                mReplyCommentInfo.setContent(replyMessage);//把用户输入的消息加进去
                if (mMomentInfo != null) {
                    mReplyCommentInfo.setDynamicTalkId(mMomentInfo.getTalkId());
                }
                mPresenter.addSencondLevleComment(mReplyCommentInfo);
                return;
            }
        }
        // 不是@某人的评论，直接回复一级评论
        CommentInfo info = new CommentInfo();
        // The direct reply is addressed to the pinned comment's author and id, with mMomentId as
        // its dynamic id.
        info.setDynamicId(mMomentId);
        info.setContent(replyMessage);
        info.setLevel(2); // 准备评论的时候，就是二级评论
        if (mMomentInfo != null) {
            info.setDynamicTalkId(mMomentInfo.getTalkId());
        }
        info.setReceiveTalkId(mOneLevelCommentInfo.getTalkId());
        info.setReceiveHeadPortrait(mOneLevelCommentInfo.getHeadPortrait());
        info.setReceiveCommentId(mOneLevelCommentInfo.getId());
        info.setDynamicTalkId(mMomentInfo.getTalkId());

        mPresenter.addSencondLevleComment(info);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, and request codes other than REQUEST_CODE_OPTION, are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_OPTION:
                    onCircleOptionResult(mPresenter, this, data);
                    break;

            }
        }
    }

    /**
     * 删除朋友圈中的单条评论
     *
     */
    public static void onCircleCommentRemove(CircleAdapter adapter, long momentsID, long commentID) {
        // Stops at the first moment with the given id even when none of its comments match. Only
        // the first matching comment is removed, and the method returns at once, so the loop does
        // not go on over the changed list.
        List<MomentInfo> dynamics = adapter.getData();
        int size = dynamics.size();
        MomentInfo momentInfo;
        int i;
        for (i = 0; i < size; i++) {
            momentInfo = dynamics.get(i);
            if (momentInfo.getId() == momentsID) {
                List<CommentInfo> commentsGroup = momentInfo.getDynamicComments();
                if (commentsGroup != null && commentsGroup.size() > 0) {
                    for (CommentInfo comment : commentsGroup) {
                        if (comment.getId() == commentID) {
                            commentsGroup.remove(comment);
                            adapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * 分享、关注、拉黑选项结果处理
     *
     */
    public static void onCircleOptionResult(BaseCirclePresenter presenter, Context context, Intent data) {
        // The extra "bundle_result_request" picks the action: 0 shares, 1 toggles concern, 2
        // blocks the author. A missing extra defaults to 0, which shares.
        MomentInfo momentInfo = MyApp.getInstance().getGson().fromJson(data.getStringExtra("bundle_moments_info_info"), MomentInfo.class);
        if (momentInfo != null) {
            int requestCode = data.getIntExtra("bundle_result_request", 0);
            if (requestCode == 0) {//分享
                ShareActivity.shareMoments(context, momentInfo);
            } else if (requestCode == 1) {//关注
                presenter.toggleConcern(momentInfo);
            } else if (requestCode == 2) {//拉黑
                presenter.blockOneCircleList(momentInfo.getTalkId());
            }
        } else {
            // Without a moment, a MomentInfo is built that carries only the user's talk id and
            // current concern flag, which is enough for toggleConcern.
            UserInfo userInfo = MyApp.getInstance().getGson().fromJson(data.getStringExtra("bundle_moments_user_info"), UserInfo.class);
            MomentInfo momentInfo2 = new MomentInfo();
            momentInfo2.setTalkId(userInfo.getTalkId());// 传递过去talkid做关注状态
            momentInfo2.setIsConcern(userInfo.getIsConcern());// 传递当前的关注状态
            presenter.toggleConcern(momentInfo2);
        }
    }

    /**
     * 长按评论条目显示pop
     */
    private void showCommentLongClickPopupWindow(View parent, final CommentInfo data, int position) {
        curPosition = position;
        // The pinned comment author's talk id and the pressed comment are handed to the popup.
        CommentPopupWindow commentPopupWindow = new CommentPopupWindow(this, mOneLevelCommentInfo.getTalkId(), data);
        commentPopupWindow.showCopyButton(false);
        // The translate button is shown, using the comment's own isShowTrans flag and whether the
        // current user is special.
        commentPopupWindow.showTransButton(true, data.isShowTrans(), ApolloManager.isCurrentUserSpecial());
        commentPopupWindow.setOnCommentActionListener(action -> {
            // The popup reports actions as codes: 11 deletes one comment, 12 reports it, 13
            // translates it, and 15 calls deleteDynamicComment with the author's talk id. Any
            // other code does nothing.
            if (action == 11) {//删除自己的评论
                mPresenter.deleteComment(data.getDynamicId(), data.getId());
            } else if (action == 12) {//举报该评论
                mPresenter.reportComment(data.getDynamicId(), data.getId());
            } else if (action == 13) {
                mPresenter.translate(mMomentInfo, data, new CircleTransEvent(MOMENT_POSITION, position));
            } else if (action == 15) {
                mPresenter.deleteDynamicComment(data.getDynamicId(), data.getTalkId(), data.getId());
            }


        });
        commentPopupWindow.showOnMsgView(parent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch goes first to the keyboard helper so it can hide the keyboard, and is then
        // dispatched as usual.
        KeyboardUtils.processHideKeyboardDispatchEvent(ev, this);
        return super.dispatchTouchEvent(ev);
    }

    private void updateMomentInfoComments(){
    }
}
