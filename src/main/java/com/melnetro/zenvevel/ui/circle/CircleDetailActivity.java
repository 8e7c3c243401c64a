/*
 * Shows one moment and its comment thread. Header views outside the list are bound from the
 * moment, and a RecyclerView holds the moment as row 0 and top-level comments from row 1 on. An
 * input bar with an emoji panel posts top-level comments or replies. onCreate reads the moment id
 * from the intent and starts a refresh, and results come back through the
 * CircleDetailContract.View callbacks, which rebuild or patch the adapter rows. Taps record a
 * reply target in mReplyCommentInfo, adapterPosition, curPosition and replyName; the send button
 * reads them and onSend resets them. EventBus subscriptions, registered in onCreate and dropped in
 * onDestroy, keep this screen in step with edits made elsewhere.
 */
package com.melnetro.zenvevel.ui.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.panel.IPanelView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.circle.CircleAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleCommentAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleDetailAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleDetailItem;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.ApolloManager;
import com.melnetro.zenvevel.apollo.OfficeConfig;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.data.NumberMofMpeopleBean;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityCircleDetailBinding;
import com.melnetro.zenvevel.eventbus.CircleChangeEvent;
import com.melnetro.zenvevel.eventbus.CircleRewardEvent;
import com.melnetro.zenvevel.eventbus.CircleTransEvent;
import com.melnetro.zenvevel.eventbus.DeleteCircleEvent;
import com.melnetro.zenvevel.eventbus.DeleteCommentEvent;
import com.melnetro.zenvevel.eventbus.MyPhotoEvent;
import com.melnetro.zenvevel.eventbus.SecondLevleCommentChangeEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.manager.DayTaskManager;
import com.melnetro.zenvevel.share.ShareActivity;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.ui.circle.option.CircleOptionActivity;
import com.melnetro.zenvevel.ui.image.ImageScanActivity;
import com.melnetro.zenvevel.ui.main.RequestBackListener;
import com.melnetro.zenvevel.ui.main.SupportRequestBackListener;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.BanUtils;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.ClipboardUtils;
import com.melnetro.zenvevel.utils.DialogUtils;
import com.melnetro.zenvevel.utils.GifUtils;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.InputUtil;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.MomentUtil;
import com.melnetro.zenvevel.utils.MomentsLikeUtils;
import com.melnetro.zenvevel.utils.RTLUtils;
import com.melnetro.zenvevel.utils.RcvLoadManger;
import com.melnetro.zenvevel.utils.RcvUtils;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.SPUtil;
import com.melnetro.zenvevel.utils.TimeUtil;
import com.melnetro.zenvevel.utils.keyboard.KeyboardHeightObserver;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;
import com.melnetro.zenvevel.widget.emoji.EmojiInputView;
import com.melnetro.zenvevel.widget.emoji.EmojiPanel;
import com.melnetro.zenvevel.widget.popup.CommentPopupWindow;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.utils.ToastUtil;

/**
 * One activity serves as the view for the presenter and as the listener for adapter child clicks,
 * long clicks, media, comment rows, swipe refresh, emoji input and back handling, so each of these
 * callbacks lands in a method below and shares the same field state.
 */
public class CircleDetailActivity extends BaseMvpActivity<ActivityCircleDetailBinding, CircleDetailPresenter>
        implements CircleDetailContract.View, BaseQuickAdapter.OnItemChildClickListener, CircleDetailAdapter.OnMediaClickListener, OnRefreshLoadListener, SupportRequestBackListener,
        KeyboardHeightObserver, EmojiInputView.OnEmojiInputListener, BaseQuickAdapter.OnItemChildLongClickListener, CircleCommentAdapter.OnCommentClickListener {

    /**
     * Intent extra key for the moment id; onCreate reads it with a default of 0 and closes the
     * screen when it gets 0.
     */
    public static final String BUNDLE_MOMENTS_ID = "momentId";
    /**
     * Intent extra key for an optional UserInfo stored as a Gson JSON string; once parsed it is
     * handed to the MomentUtil avatar and nickname sync calls.
     */
    private static final String BUNDLE_USER_INFO = "bundle_user_info";

    /**
     * Row 0 is always the moment itself, so comment rows start at 1: new top-level comments are
     * inserted at 1 and the preview copy in updateMomentInfoComments reads rows i + 1.
     */
    private static final int MOMENT_POSITION = 0; //第0条为说说信息

    CircleDetailAdapter mAdapter;
    private RcvLoadManger mRcvLoadManger;
    long mMomentId;
    /**
     * Request code for CircleOptionActivity; onActivityResult only acts on it when the result is
     * RESULT_OK.
     */
    public static final int REQUEST_CODE_OPTION = 1002;

    /**
     * Stays null until the first successful refresh, which is why most callbacks check it before
     * use; it is replaced again when a CircleChangeEvent for the same moment arrives.
     */
    MomentInfo mMomentInfo;

    /**
     * Loaded once in onCreate and used by viewRefreshSucceed to mark the moment's like state
     * through CirclePresenter.sortCircleImageFillLikeState.
     */
    private List<String> mAllLikeIDs;
    private UserInfo mUserInfoNew;
    /**
     * Template for a second-level comment, built by either prepareCommentReply overload and filled
     * with content at send time. It is cleared only when viewFinishCommentDraft is called with
     * accepted true, so a rejected send keeps the same reply target.
     */
    private CommentInfo mReplyCommentInfo;
    private RequestBackListener mRequestBackListener;
    /**
     * True when the moment's permission value is 2; it is passed to the comment and like counters
     * and to ImageScanActivity.
     */
    private boolean mWorld;
    /**
     * Adapter row last tapped for a reply or for opening a second-level thread; the send button
     * uses it only when it is above 0 and a reply target exists, and sets it back to 0 after each
     * send.
     */
    private int curPosition = 0;
    /**
     * Handler used to delay the single-tap action on comment text;
     * removeCallbacksAndMessages(null) drops every pending runnable on it, not just the one for
     * the current row.
     */
    private Handler handler = new Handler();

    public static void showDetail(Context context, long momentId) {
        showDetail(context, momentId, null);
    }

    /**
     * The optional user is put in the intent only when not null, so onCreate leaves mUserInfoNew
     * null when none was passed.
     */
    public static void showDetail(Context context, long momentsId, UserInfo user) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra(BUNDLE_MOMENTS_ID, momentsId);
        if (user != null) {
            intent.putExtra(BUNDLE_USER_INFO, MyApp.getInstance().getGson().toJson(user));
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The emoji panel sits inside the panelEmotion container; it is bound to the input at the
        // end of onCreate and refreshed whenever the panel helper reports a panel opening.
        mEmojiPanel = mBinding.panelEmotion.findViewById(R.id.emoji_panel);


        // Registration happens before the id check, so even a screen that finishes at once is
        // registered; onDestroy unregisters it in every case.
        EventBus.getDefault().register(this);

        mAllLikeIDs = MomentsLikeUtils.getAllLikeID();
        getWindow().setBackgroundDrawable(null);
        // A moment id of 0 means the extra was absent or invalid; the toast and finish end setup
        // before any view or adapter is created, so mAdapter stays null for the guarded callbacks.
        mMomentId = getIntent().getLongExtra(BUNDLE_MOMENTS_ID, 0);
        if (mMomentId == 0) {
            ToastUtil.showShortMessage("MomentId is error.");
            finish();
            return;
        }
        mBinding.etCircleCommentInput.setHint(R.string.new_game1);
        mAdapter = new CircleDetailAdapter(false);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemChildLongClickListener(this);
        mAdapter.setOnMediaClickListener(this);
        mAdapter.setOnCommentClickListener(this);
        // The load manager's retry action triggers the same swipe refresh as the first load, so a
        // failed load can be retried from the error view.
        mRcvLoadManger = new RcvLoadManger(mAdapter, this, (view) -> mBinding.swipeLoadCircleDetail.onRefresh(mBinding.swipeLoadCircleDetail));

        String userInfoStr = getIntent().getStringExtra(BUNDLE_USER_INFO);
        if (!TextUtils.isEmpty(userInfoStr)) {
            mUserInfoNew = MyApp.getInstance().getGson().fromJson(userInfoStr, UserInfo.class);
        }

        // A change duration of 0 stops notifyItemChanged from cross-fading rows, which matters
        // because like counts, translations and reply lists all redraw rows in place.
        mBinding.rvCircleDetail.getItemAnimator().setChangeDuration(0);
        mBinding.rvCircleDetail.setLayoutManager(new LinearLayoutManager(this));
        // The loading view is shown before the adapter is attached so the list is never seen empty
        // while the first request runs.
        mRcvLoadManger.showLoading();
        mBinding.rvCircleDetail.setAdapter(mAdapter);

        RcvUtils.closeItemChangeAnimations(mBinding.rvCircleDetail);

        //刷新回调加载
        mBinding.swipeLoadCircleDetail.setOnRefreshLoadListener(this);
        // Starts the first load right after this activity is set as the refresh listener;
        // onRefresh asks the presenter for the moment by mMomentId.
        mBinding.swipeLoadCircleDetail.onRefresh(mBinding.swipeLoadCircleDetail);
        // The flag set here is cleared again in onDestroy.
        MyApp.getInstance().setShowMoments(true);
        showCover();
        mBinding.ivImageScanBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回
                finish();
            }
        });

        //评论是否隐藏
        boolean task = false;
        // Every entry of the configured list is compared with the current user's talk id; empty
        // entries are skipped, and one match is enough to hide comments.
        for (String s : ApolloConfig.CommentHidden) {
            if (!TextUtils.isEmpty(s)) {
                if (s.equals(MyApp.getInstance().getTalkId())) {
                    task = true;
                }
            }
        }
        //满足任一条件即隐藏
        if (BanUtils.isGon() || task) {
            //隐藏
            CommentHidden = true;
        } else {
            //不隐藏
            CommentHidden = false;
        }
        mBinding.ivCircleCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input is trimmed first, so a tap on send with only spaces does nothing and keeps
                // the reply state.
                String content = mBinding.etCircleCommentInput.getText().toString().trim();
                if (content.isEmpty()) {
                    return;
                }
                // Strips an "@name: " prefix from the text; for replyName "Ann" and input "@Ann:
                // hi" the content sent is "hi". An empty replyName skips this.
                if (replyName != null && !replyName.isEmpty()) {
                    String str = "@" + replyName + ": ";
                    content = content.replace(str, "");
                }
                // Send routing: a row recorded by the four-argument prepareCommentReply wins, then
                // the last tapped comment row while a reply target is set, and otherwise it is sent
                // through the top-level path. curPosition is reset after sending here.
                if (adapterPosition > 0) {
                    onSend(adapterPosition, replyName, content);
                } else if (curPosition > 0 && mReplyCommentInfo != null) {
                    onSend(curPosition, replyName, content);
                } else {
                    onSend(replyName, content);
                }
                curPosition = 0;
            }
        });
        // Emoji picked in the panel are inserted into the comment input through this binding.
        mEmojiPanel.bindTextView(mBinding.etCircleCommentInput);

    }


    /**
     * Fills the header views that sit outside the list: name, flags, country, date, avatar, follow
     * state and the option button. It returns at once for a null moment and is called from
     * viewRefreshSucceed on each refresh.
     */
    private void setMomentHead(final MomentInfo moments) {
        if (moments == null) {
            return;
        }
        mBinding.flItemCircleFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.toggleConcern(moments);
            }
        });
        // The display name is limited to 14 by InputUtil.getMaxEmxLengthText before it is shown.
        mBinding.tvItemCircleName.setText(InputUtil.getMaxEmxLengthText(moments.getName(), 14, true));
        UserFlagLinearLayout mUserFlagLinearLayout = findViewById(R.id.user_flag_layout);
        mUserFlagLinearLayout.fillInfo(moments.getSex(), moments.getVip(), moments.getTalkId(), moments.getIdentStatus(), false, 4, moments.getMedalCode());
        int drawableId = 0;
        String region = "";
        // An unknown country code leaves drawableId at 0 and region empty, so the country text is
        // blank and no flag drawable is set.
        Region country = RegionUtil.getInstance().getRegionMap().get(moments.getCountry());
        if (country != null) {
            drawableId = country.getFlag();
            region = country.getName();
        }
        String createTimeText = TimeUtil.getTimeStr(moments.getCreateTime(), true);
        mBinding.tvDate.setText(createTimeText);
        mBinding.tvItemCircleCountry.setText(TextUtils.isEmpty(region) ? "" : region);
        RTLUtils.setCompoundDrawablesWithIntrinsicBounds(mBinding.tvItemCircleCountry, drawableId, 0, 0, 0);
        findViewById(R.id.ll_option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CircleOptionActivity.start(CircleDetailActivity.this, REQUEST_CODE_OPTION, moments);
            }
        });
        // The same pixel size picks the small avatar URL for Glide and for the shared-element
        // start of PersonalInfoActivity, so both show the same image.
        int avatarSize = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.circle_item_head_size);
        mBinding.ivItemCircleHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                UserInfo userInfo = new UserInfo();
                BaiDuStatUtils.addMomentsClickUserInfo();
                userInfo.setHeadPortrait(moments.getHeadPortrait());
                userInfo.setName(moments.getName());
                userInfo.setCountry(moments.getCountry());
                userInfo.setTalkId(moments.getTalkId());
                PersonalInfoActivity.start(CircleDetailActivity.this, moments.getTalkId(), 8,
                        ImageUtils.getSmallSizeAvatar(userInfo.getHeadPortrait(), avatarSize),
                        mBinding.ivItemCircleHead, userInfo, 3);


                // Passing 0 for both animations turns off the default window transition when the
                // profile screen opens.
                overridePendingTransition(0, 0);
            }

        });
        GlideApp.with(this).load(ImageUtils.getSmallSizeAvatar(moments.getHeadPortrait(), avatarSize))
                .placeholder(com.melnetro.zenvevel.data.UserInfo.getPlaceHolder(moments.getSex()))
                .dontAnimate()
                .circleCrop()
                .into(mBinding.ivItemCircleHead);
        // Follow views depend on two flags. For the user's own moment both are hidden; for someone
        // else, an office-followed author shows the status icon and hides the follow button, and
        // any other author shows the follow button only.
        boolean isOfficeConcern = OfficeConfig.isConcern(moments.getTalkId());
        //自己的说说不显示关注按钮
        boolean isMine = TextUtils.equals(MyApp.getInstance().getTalkId(), moments.getTalkId());
        mBinding.ivItemCircleStatus.setVisibility(isMine || !isOfficeConcern ? View.GONE : View.VISIBLE);
        mBinding.flItemCircleFollow.setVisibility(isMine || isOfficeConcern ? View.GONE : View.VISIBLE);
        int icon = R.mipmap.ic_follow_head;
        mBinding.ivItemCircleStatus.setImageResource(icon);
        mBinding.etCircleCommentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit of the input; a text shorter than mReplyNameLength clears
                // the input and the reply name.
                String commwntInput = editable.toString();
                if (commwntInput.length() < mReplyNameLength) {
                    mReplyNameLength = 0;
                    replyName = "";
                    mBinding.etCircleCommentInput.setText("");
                }
                // Text over 140 is cut and written back. setText fires this watcher again, but the
                // shortened text passes the check, so it stops after one extra pass; the cursor
                // then goes to the end.
                if (InputUtil.checkOverLength(commwntInput, 140)) {
                    String substring = InputUtil.getMaxEmxLengthText(commwntInput, 140);
                    mBinding.etCircleCommentInput.setText(substring);
                    mBinding.etCircleCommentInput.setSelection(mBinding.etCircleCommentInput.getText().length());
                }
            }
        });
    }

    /**
     * Set once in onCreate; when true, viewAddCommentList adds no comment rows, but footers and
     * paging still run.
     */
    private boolean CommentHidden = false;//评论是否隐藏

    /**
     * 介绍双击评论图层
     */
    private void showCover() {
        // The shown flag is stored per talk id, so each account sees the double-tap tip once on
        // this device.
        Boolean isClosed = (Boolean) SPUtil.get(this, "key_doubble_circle_tips" + MyApp.getInstance().getTalkId(), false);
        if (isClosed) {
            return;
        }

        FrameLayout contentView = findViewById(android.R.id.content);
        // Posting delays the overlay until the content view can take a child; the overlay's touch
        // listener returns true so touches never reach the list underneath until the cross removes
        // it.
        contentView.post(new Runnable() {
            @Override
            public void run() {

                View view = LayoutInflater.from(CircleDetailActivity.this).inflate(R.layout.layout_cover_circle_double_click, null);
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                view.findViewById(R.id.cross)
                        .setOnClickListener((View v) -> {
                            contentView.removeView(view);

                        });
                contentView.addView(view);
                // The flag is saved as soon as the overlay is added, not when it is closed, so
                // leaving the screen with the tip open still counts as seen.
                SPUtil.put(CircleDetailActivity.this, "key_doubble_circle_tips" + MyApp.getInstance().getTalkId(), true);

            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases every player held by the global GSYVideoManager, not only ones started on this
        // screen.
        GSYVideoManager.releaseAllVideos();
        MyApp.getInstance().setShowMoments(false);
    }

    @Override
    protected ActivityCircleDetailBinding onBindingView() {
        return ActivityCircleDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CircleDetailPresenter onCreatePresenter() {
        return new CircleDetailPresenter(this);
    }


    /**
     * 刷新页面
     */
    @Override
    public void viewRefreshSucceed(MomentInfo first) {
        // A null result is ignored and leaves the list as it was. Otherwise the moment gets the
        // local avatar and like state, becomes mMomentInfo, and setNewData replaces all rows with
        // the single moment row; comment rows are added later by viewAddCommentList.
        if (first == null) {
            return;
        }
        //显示自己头像昵称处理
        MomentUtil.syncMomentAvatarNickName(Collections.singletonList(first), mUserInfoNew);
        CirclePresenter.sortCircleImageFillLikeState(first, mAllLikeIDs);
        mMomentInfo = first;
        mWorld = first.getPermission() == 2;
        List<CircleDetailItem> result = new ArrayList<>();
        result.add(new CircleDetailItem(mMomentInfo));
        setMomentHead(mMomentInfo);
        mAdapter.setNewData(result);
    }


    @Override
    public void viewRefreshError() {
        mBinding.swipeLoadCircleDetail.endSwipeLoadFailed(true);
        mRcvLoadManger.showLoadError();
    }

    @Override
    public void viewAddCommentList(List<CommentInfo> list, int nextPage, boolean isRefresh) {
        // Late results after finish, or before a moment is loaded, are dropped because rows are
        // built relative to mMomentInfo.
        if (isFinishing() || isDestroyed() || mAdapter == null || mMomentInfo == null) {
            return;
        }
        // CircleCommentPage.newRoots chooses which comments of this page become new rows, given
        // the moment, the rows already shown and the pending updates in commentUpdates.
        List<CommentInfo> comments = CircleCommentPage.newRoots(mMomentInfo, mAdapter.getData(), list, commentUpdates);
        MomentUtil.syncCommentAvatarNickName(comments, mUserInfoNew);

        if (!CommentHidden) {
            List<CircleDetailItem> commentList = new ArrayList<>();
            for (int i = 0; i < comments.size(); i++) {
                commentList.add(new CircleDetailItem(comments.get(i)));
            }
            mAdapter.addData(commentList);
        }


        mBinding.swipeLoadCircleDetail.endSwipeLoadWithNextPage(isRefresh, nextPage);
        // A nextPage of 1 marks the last page. The footer is added once; with only the moment row
        // present (size 1) the empty-thread footer layout is used, otherwise the end-of-list
        // layout.
        if (nextPage == 1) {//没有下一页是添加footerview
            if (mAdapter.getFooterLayoutCount() == 0) {
                if (mAdapter.getData().size() == 1) {
                    View footer = LayoutInflater.from(this).inflate(R.layout.circle_footer_view1, null);
                    mAdapter.addFooterView(footer);
                } else {
                    View footer = LayoutInflater.from(this).inflate(R.layout.circle_footer_view, null);
                    mAdapter.addFooterView(footer);
                }

            }
        }
        //更新 mMomentInfo 的 DynamicComments 数据
        updateMomentInfoComments();
    }

    @Override
    public void viewAddCommentListError(boolean isRefresh) {
        mBinding.swipeLoadCircleDetail.endSwipeLoadFailed(isRefresh);
    }

    /**
     * 显示对应的翻译结果
     */
    @Override
    public void viewShowTranslation(CircleTransEvent event) {
        if (isFinishing() || isDestroyed() || mAdapter == null) {
            return;
        }
        // CircleTranslationResult.apply writes the translation into the moment or the matching
        // comment and returns the row to redraw, or a negative value when nothing matched.
        final int changePositon = CircleTranslationResult.apply(event, mMomentInfo, mAdapter.getData());
        if (changePositon >= 0) {
            mAdapter.notifyItemChanged(changePositon);
        }
    }

    /**
     * 添加二级评论
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecondLevleCommentChangeEvent(final SecondLevleCommentChangeEvent event) {
        // Events from other screens carry the parent comment id, so the five-argument update can
        // place the change under the right root comment.
        if (event == null) {
            return;
        }
        updateSecondLevelComment(event.commentInfo, event.isRemove, event.isOneLevle, event.delateCommentAfterAdd, event.parentCommentId);
    }

    /**
     * Shared by the page merge, the translation-free updates and removals, so a change recorded
     * while a page is loading can be applied when that page arrives.
     */
    private final CircleCommentUpdate commentUpdates = new CircleCommentUpdate();

    /**
     * This overload is chosen when the fourth argument is a boolean; it drops that flag and
     * forwards with a null parent comment id.
     */
    private void updateSecondLevelComment(final CommentInfo commentInfo, final boolean isRemove, final boolean isOneLevle, boolean fromEvent, CommentInfo delateCommentAfterAdd) {
        updateSecondLevelComment(commentInfo, isRemove, isOneLevle, delateCommentAfterAdd, null);
    }

    private void updateSecondLevelComment(final CommentInfo commentInfo, final boolean isRemove, final boolean isOneLevle, final CommentInfo delateCommentAfterAdd, Long parentCommentId) {
        if (isFinishing() || isDestroyed() || mAdapter == null) {
            return;
        }
        // commentUpdates.apply edits mMomentInfo and the row data and returns the changed row, or
        // a negative value when no row matched, in which case nothing is redrawn.
        final int changePositon = commentUpdates.apply(mMomentInfo, mAdapter.getData(), commentInfo, isRemove, isOneLevle, parentCommentId, delateCommentAfterAdd, MOMENT_POSITION);
        if (changePositon < 0) {
            return;
        }
        // A top-level change can insert or remove rows and shift every position after it, so the
        // whole list redraws; a reply only changes its root row, plus row 0 so the moment's
        // comment count redraws.
        if (isOneLevle) {
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyItemChanged(changePositon);
            if (!mAdapter.getData().isEmpty() && changePositon != 0) {
                mAdapter.notifyItemChanged(MOMENT_POSITION);
            }
        }
    }


    /**
     * 把评论添加进列表
     */
    @Override
    public void viewCommentAdded(final CommentInfo comment) {

        // Only comments whose dynamic id equals the shown moment are handled. Level 2 goes through
        // updateSecondLevelComment, a comment with a row position is put at the front of that
        // row's replies, and any other comment is inserted as the newest top-level row.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (comment != null && mMomentInfo != null && comment.getDynamicId() != null && comment.getDynamicId().equals(mMomentInfo.getId())) {
            if (comment == null) {
                return;
            }

            if (comment.getLevel() == 2) {
                updateSecondLevelComment(comment, false, false, false, null);
            } else if (comment.getAdapterPosition() > -1) {
                AppCountInfoManage.addCircleCommentCount(mWorld);
                // The preview list is copied before the new comment is added to the rows, so it
                // reflects the rows as they were before this insert.
                updateMomentInfoComments();
                mMomentInfo.updateComment(comment);
                // This activity is itself subscribed, so the event also reaches
                // onMomentsShareChange here as well as other screens.
                EventBus.getDefault().post(new CircleChangeEvent(mMomentInfo));
                ((CommentInfo) mAdapter.getData().get(comment.getAdapterPosition()).getObject()).getReceiveContentList().add(0, comment);
                mAdapter.notifyItemChanged(comment.getAdapterPosition());
                mBinding.rvCircleDetail.scrollToPosition(1);
                // getViewByPosition returns null when row 0 is not on screen; then only the data
                // changes and the count shows on the next bind.
                TextView tvCommentCount = (TextView) mAdapter.getViewByPosition(mBinding.rvCircleDetail, 0, R.id.tv_item_circle_comment);
                if (tvCommentCount != null) {
                    tvCommentCount.setText(CircleAdapter.getCircleMatch(mMomentInfo.getCommentNum()));
                }

            } else {
                AppCountInfoManage.addCircleCommentCount(mWorld);
                updateMomentInfoComments();
                mMomentInfo.updateComment(comment);
                EventBus.getDefault().post(new CircleChangeEvent(mMomentInfo));
                // Index 1 is just below the moment row, so the newest top-level comment appears
                // first and the list scrolls to it.
                mAdapter.addData(1, new CircleDetailItem(comment));
                mBinding.rvCircleDetail.scrollToPosition(1);
                TextView tvCommentCount = (TextView) mAdapter.getViewByPosition(mBinding.rvCircleDetail, 0, R.id.tv_item_circle_comment);
                if (tvCommentCount != null) {
                    tvCommentCount.setText(CircleAdapter.getCircleMatch(mMomentInfo.getCommentNum()));
                }
            }

        }
    }

    @Override
    public void viewCommentFailed() {
        if (!isFinishing() && !isDestroyed()) {
            hideProgressView();
        }
    }

    /**
     * Created on the first draft capture, so a finish call that arrives before any capture is
     * ignored.
     */
    private CommentDraftGuard commentDraftGuard;

    @Override
    public Object viewCaptureCommentDraft() {
        if (commentDraftGuard == null) {
            commentDraftGuard = new CommentDraftGuard(mBinding.etCircleCommentInput);
        }
        return commentDraftGuard.capture(mReplyCommentInfo, (mMomentInfo == null) ? null : mMomentInfo.getId());
    }

    @Override
    public void viewFinishCommentDraft(Object token, boolean accepted) {
        if (isFinishing() || isDestroyed() || commentDraftGuard == null) {
            return;
        }
        // When the reply target or moment changed since the capture, consume returns false and the
        // input is left alone. Otherwise the input is cleared in both outcomes, and only an
        // accepted send drops the reply target.
        if (!commentDraftGuard.consume(token, mReplyCommentInfo, (mMomentInfo == null) ? null : mMomentInfo.getId())) {
            return;
        }
        mBinding.etCircleCommentInput.setText("");
        if (accepted) {
            mReplyCommentInfo = null;
        }
    }

    @Override
    public void viewLikeNumAdded(int position) {
        // Only the local like counter is increased here; the visible count was already raised when
        // the like was tapped.
        AppCountInfoManage.addCircleLikeCount(mWorld);
    }

    @Override
    public void viewUpdateAdapter(int position) {//刷新点赞显示adapter
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void showBanResult(String banResult) {
        //封号提示，确认后关闭页面
        new CommonDialog.Builder(this)
                .setTitle(banResult)
                .setPositiveClickListener(dialog -> {
                    dialog.dismiss();
                    finish();
                }).setNegativeButton(null, null).setCancelAble(false).show();
    }

    @Override
    public void reportCommentSuccess(Long dynamicId, Long commentId) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The toast appears only when the report was for the moment shown here.
        if (mMomentInfo != null && dynamicId != null && dynamicId.equals(mMomentInfo.getId())) {
            ToastUtil.showShortMessage(R.string.report_success_new);
        }

    }


    @Override
    public void deleteCommentSuccess(final Long dynamicId, final Long commentId) {
        // Positions are passed as 0 because removeComment finds the comment by id, with row 0 as
        // the moment row.
        removeComment(0, 0, dynamicId, commentId, false);
    }


    @Override
    public void viewAddCommentList(final int position, List<CommentInfo> list, int nextPage, boolean isRefresh) {
        // Appends a page of replies to the comment in that row. A refresh clears its replies
        // first, setLoad is true while more pages remain (nextPage not 1), and the stored page
        // grows by one so onLoadsecondary asks for the following page.
        if (mAdapter.getData().size() > position) {
            CircleDetailItem item = mAdapter.getData().get(position);
            if (item.getItemType() == 2) {
                CommentInfo comment = (CommentInfo) item.getObject();
                if (isRefresh) {
                    comment.getReceiveContentList().clear();
                }
                comment.getReceiveContentList().addAll(list);
                comment.setLoad(nextPage != 1);
                comment.setSecondaryPage(comment.getSecondaryPage() + 1);
            }
            mAdapter.notifyItemChanged(position);
            mAdapter.notifyItemChanged(position + 1);
        }
    }

    @Override
    public void viewAddCommentPage(long dynamicId, Long observedParentCommentId, int requestedPage, int adapterPosition, List<CommentInfo> list, int nextPage, boolean isRefresh) {
        if (isFinishing() || isDestroyed() || mAdapter == null) {
            return;
        }
        // CircleCommentPage.apply merges the reply page into the matching root comment and returns
        // its row, or a negative value when no row matched; the row after it is redrawn only when
        // it exists.
        final int secondListPosition = CircleCommentPage.apply(dynamicId, observedParentCommentId, requestedPage, list, nextPage, isRefresh, mMomentInfo, mAdapter.getData(), commentUpdates);
        if (secondListPosition < 0) {
            return;
        }
        mAdapter.notifyItemChanged(secondListPosition);
        if (secondListPosition + 1 < mAdapter.getData().size()) {
            mAdapter.notifyItemChanged(secondListPosition + 1);
        }
    }

    @Override
    public void deleteAllCommentSuccess(final Long dynamicId, final Long commentId) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Removing all of a moment's comments for this moment closes the screen through
        // removeAllComment instead of editing rows.
        if (mMomentInfo != null && dynamicId != null && dynamicId.equals(mMomentInfo.getId())) {
            if (commentId != null) {
                // 更新列表
                removeAllComment(dynamicId, commentId);
            }
        }
    }


    /**
     * Tries the id first as a top-level comment and, if no row matched, as a reply. A top-level
     * removal shifts rows and needs a full redraw, a reply needs only its root row, and row 0 is
     * always redrawn for the count before both events are posted.
     */
    private void removeComment(final int moment_position, int action_position, final Long dynamicId, final Long commentId, boolean forBottom) {
        if (isFinishing() || isDestroyed() || mMomentInfo == null || mAdapter == null) {
            return;
        }
        if (dynamicId == null || !dynamicId.equals(mMomentInfo.getId()) || commentId == null) {
            return;
        }
        // Only the comment id and moment id are known here, so the removal target carries just
        // those two fields.
        final CommentInfo target = new CommentInfo();
        target.setId(commentId);
        target.setDynamicId(dynamicId);
        int changePositon = commentUpdates.apply(mMomentInfo, mAdapter.getData(), target, true, true, null, null, moment_position);
        boolean isDeleteRootComment = changePositon >= 0;
        if (!isDeleteRootComment) {
            changePositon = commentUpdates.apply(mMomentInfo, mAdapter.getData(), target, true, false, null, null, moment_position);
        }
        if (changePositon < 0) {
            return;
        }
        if (isDeleteRootComment) {
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyItemChanged(changePositon);
        }
        if (!mAdapter.getData().isEmpty()) {
            mAdapter.notifyItemChanged(0);

        }
        EventBus.getDefault().post(new CircleChangeEvent(mMomentInfo));
        EventBus.getDefault().post(new DeleteCommentEvent(dynamicId, commentId));
    }

    private void removeAllComment(Long dynamicId, final Long commentId) {
        // Other screens are told about the change, then this screen closes without updating its
        // own rows.
        EventBus.getDefault().post(new CircleChangeEvent(mMomentInfo));
        EventBus.getDefault().post(new DeleteCommentEvent(dynamicId, commentId));
        finish();
    }

    @Override
    public void onLoadMore(SwipeLoadHelper swipeLoadHelper) {
        // Uses mMomentInfo's id, so a load-more can only run after a refresh has set the moment.
        mPresenter.getCommentList(mMomentInfo.getId());
    }

    @Override
    public void onRefresh(SwipeLoadHelper swipeLoadHelper) {
        // Each refresh reloads the moment by the id from the intent, which resets the list through
        // viewRefreshSucceed.
        mPresenter.getCircleDetail(mMomentId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Row type 1 holds the moment and any other type holds a comment, so each branch below
        // reads whichever of moments or comment it needs and the other stays null.
        CircleDetailItem item = (CircleDetailItem) adapter.getData().get(position);
        int size = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.circle_comment_head_size);
        MomentInfo moments = null;
        CommentInfo comment = null;
        if (item.getItemType() == 1) {
            moments = (MomentInfo) item.getObject();
        } else {
            comment = (CommentInfo) item.getObject();
        }
        UserInfo userInfo = new UserInfo();
        if (view.getId() ==R.id.tv_item_circle_address) {
            //翻译位置信息
            LogUtils.d("点击地址了");
            // Type 3 marks this translation request as being for the address text rather than the
            // content.
            final CircleTransEvent event = new CircleTransEvent(position);
            event.setType(3);
            mPresenter.translate(moments, comment, event);
        } else if (view.getId() == R.id.tv_item_circle_see_content_trans) {
            //全文翻译
            mPresenter.translate(moments, comment, new CircleTransEvent(position));
        } else if (view.getId() == R.id.fl_item_circle_like) {
            // An isLaud of 0 is the liked state, which this branch itself sets below, so a second
            // tap on the like button does nothing; ClickUtil also drops taps that come too fast.
            if (moments.getIsLaud() == 0) {
                return;
            }
            if (ClickUtil.cantClick()) {
                return;
            }
            ImageView iv_item_circle_like = view.findViewById(R.id.iv_item_circle_like);
            GifUtils.showLikeGif(iv_item_circle_like);
            String url = MomentUtil.getMomentThumbnailUrl(moments);
            BaiDuStatUtils.addMomentsClickLikeCount();
            // Liking one's own moment raises the real like count, while liking another user's
            // moment raises the shown like count.
            if (moments.getTalkId().equals(MyApp.getInstance().getTalkId())) {
                mMomentInfo.setLaudRealNum(mMomentInfo.getLaudRealNum() + 1);
                LogUtils.d("LaudRealNum:" + (mMomentInfo.getLaudRealNum() + 1));
                LogUtils.d("--2", "点自己赞");
            } else {
                mMomentInfo.setLaudNum(mMomentInfo.getLaudNum() + 1);
                LogUtils.d("LaudNum():" + (mMomentInfo.getLaudNum() + 1));
                LogUtils.d("--3", "点别人赞");
            }
            // The daily like task only counts likes on other users' moments.
            if (!TextUtils.equals(MyApp.getInstance().getTalkId(), moments.getTalkId())) {
                DayTaskManager.getSharedInstance().addLuckTaskTimes(DayTaskManager.LuckTaskTypeEnum.Zan);
            }
            // Local state and the broadcast are updated before the request is sent, so the like
            // shows at once; onMomentsShareChange redraws the like icon and count from this event.
            mMomentInfo.setIsLaud(0);
            EventBus.getDefault().post(new CircleChangeEvent(mMomentInfo));
            mPresenter.addLikeNum(moments.getId(), moments.getTalkId(), url, position);
        } else if (view.getId() == R.id.ll_option) {
            //圈子选项按钮
            CircleOptionActivity.start(this, REQUEST_CODE_OPTION, moments);
        } else if (view.getId() == R.id.tv_comment_outside_content || view.getId() == R.id.rv_item_circle_comment) {
            //进入二级评论详情
            if (ClickUtil.cantClick()) {
                return;
            }
            if (comment == null) {
                return;
            }
            if (mMomentInfo != null) {
                // The row is remembered so that a send after returning from the thread can still
                // target this comment.
                curPosition = position;
                SecondCircleDetailActivity.showDetail(this, mMomentId, comment.getId(), mMomentInfo.getTalkId(), comment, mMomentInfo);
            }
        } else if (view.getId() == R.id.fl_item_circle_follow) {
            mPresenter.toggleConcern(moments);
        } else if (view.getId() == R.id.tv_item_circle_comment_content) {
            //回复评论
            {
                // Double-tap detection uses a deadline stored in the view tag. A first tap at time
                // 1000 stores 1400 and schedules the reply for 1450; a second tap at 1300 is
                // before 1400, cancels the reply and translates instead. A tap at 1500 starts a
                // new single tap, and a tag of Long.MIN_VALUE means no tap is pending.
                curPosition = position;
                Object tempTime = view.getTag(com.melnetro.zenvevel.R.id.double_click_time_key);
                if (tempTime == null) {
                    tempTime = Long.MIN_VALUE;
                }
                long double_click_time = (Long) tempTime;
                long curr_click_time = (System.currentTimeMillis());

                final CommentInfo finalComment = comment;


                if (curr_click_time < double_click_time) {
                    LogUtils.e("double_click_time_key双击:" + double_click_time + ":" + System.currentTimeMillis());
                    if (handler != null) {//取消单击监听
                        // Clearing the handler also cancels a single-tap reply still pending from
                        // any other row.
                        handler.removeCallbacksAndMessages(null);
                    }
                    view.setTag(com.melnetro.zenvevel.R.id.double_click_time_key, Long.MIN_VALUE);
                    //双击翻译

                    if(finalComment.getStatus() == 4)
                    {
                        // Comments with status 4 are not translated on double tap; the tag was
                        // already reset, so the next tap counts as a first tap.
                        return;
                    }
                    CircleTransEvent parma = new CircleTransEvent(MOMENT_POSITION, position);
                    mPresenter.translate(mMomentInfo, comment, parma);

                } else {
                    //双击耗时长 ，单击监听
                    LogUtils.e("double_click_time_key单击:" + double_click_time + ":" + System.currentTimeMillis());
                    // The delay of 450 is longer than the 400 window, so the single-tap reply can
                    // only run after a second tap is no longer possible.
                    view.setTag(com.melnetro.zenvevel.R.id.double_click_time_key, System.currentTimeMillis() + 400);
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The tag is reset before the reply opens, so the tap after it is
                            // treated as a new first tap.
                            view.setTag(com.melnetro.zenvevel.R.id.double_click_time_key, Long.MIN_VALUE);
                            prepareCommentReply(finalComment);
                        }
                    }, 450);
                }
            }
        } else if (view.getId() == R.id.tv_item_circle_comment_name) {
            //回复评论
            curPosition = position;
            // A tap on the commenter's name opens the reply at once, with no double-tap wait.
            prepareCommentReply(comment);
        } else if (view.getId() == R.id.tv_item_circle_comment_reply) {
            //被回复去个人信息
            userInfo.setHeadPortrait(comment.getReceiveHeadPortrait());
            // The profile of the user being replied to opens with an empty avatar URL and no
            // shared view, so there is no shared-element transition.
            userInfo.setName(comment.getReceiveName());
            userInfo.setCountry(comment.getCountry());
            userInfo.setTalkId(comment.getReceiveTalkId());
            PersonalInfoActivity.start(CircleDetailActivity.this, comment.getReceiveTalkId(),
                    8, "",
                    null, userInfo, 3);
        } else if (view.getId() == R.id.iv_item_circle_comment_head) {
            //评论者头像去个人信息
            userInfo.setHeadPortrait(comment.getHeadPortrait());
            userInfo.setName(comment.getName());
            userInfo.setCountry(comment.getCountry());
            userInfo.setTalkId(comment.getTalkId());
            PersonalInfoActivity.start(CircleDetailActivity.this, comment.getTalkId(), 8,
                    ImageUtils.getSmallSizeAvatar(userInfo.getHeadPortrait(), size), view, userInfo, 3);
            overridePendingTransition(0, 0);
        } else if (view.getId() == R.id.iv_item_circle_head) {
            //说说发布者头像去个人信息
            BaiDuStatUtils.addMomentsClickUserInfo();
            userInfo.setHeadPortrait(moments.getHeadPortrait());
            userInfo.setName(moments.getName());
            userInfo.setCountry(moments.getCountry());
            userInfo.setTalkId(moments.getTalkId());
            PersonalInfoActivity.start(CircleDetailActivity.this, moments.getTalkId(), 8,
                    ImageUtils.getSmallSizeAvatar(userInfo.getHeadPortrait(), size), view, userInfo, 3);
            overridePendingTransition(0, 0);
        } else if (view.getId() == R.id.tv_item_circle_comment_trans) {
            //点击显示原文、翻译 二级评论翻译
            final CircleTransEvent event = new CircleTransEvent(MOMENT_POSITION, position);
            mPresenter.translate(mMomentInfo, comment, event);
        } else if (view.getId() == com.melnetro.zenvevel.R.id.iv_delete_moments) {
            //全文删除说说
            final MomentInfo finalMoments = moments;
            // Deleting the moment waits for the confirm dialog; the presenter is called with the
            // id captured when the row was tapped.
            DialogUtils.showConfirmDialog(this, getString(com.melnetro.zenvevel.R.string.circle_item_delete_confirm),
                    (dialog) -> {
                        mPresenter.deleteMoments(finalMoments.getId());
                        dialog.dismiss();
                    });
        }
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // On a comment row the popup opens only for comments whose status is not 4, and only from
        // the row or its content text. On the moment row, a temporary CommentInfo holding just the
        // moment's text is built so the same popup can copy it. Returning true consumes the long
        // press.
        CircleDetailItem item = (CircleDetailItem) adapter.getData().get(position);
        if (item.getItemType() == 2) {

            final CommentInfo comment = (CommentInfo) item.getObject();

            if (comment != null && comment.getStatus() != 4 && (R.id.view_all == view.getId() || R.id.tv_item_circle_comment_content == view.getId())) {
                View targetView = view.findViewById(R.id.tv_item_circle_comment_content);
                showCommentLongClickPopupWindow(targetView, comment, position);
                return true;
            }
        } else if (item.getItemType() == 1) {
            if (R.id.view_all == view.getId() || R.id.tv_item_circle_content == view.getId()) {
                final MomentInfo moments = (MomentInfo) item.getObject();
                CommentInfo comment = new CommentInfo();
                comment.setContent(moments.getContent());
                View targetView = view.findViewById(R.id.tv_item_circle_content);
                // The moment row is at position 0, so the popup shows only the copy button.
                showCommentLongClickPopupWindow(targetView, comment, position);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onVideoClick(int position) {

    }

    @Override
    public void onImageClick(int adapterPosition, int imagePosition) {
        // The row at adapterPosition is cast to MomentInfo, so image clicks must come from the
        // moment row.
        MomentInfo moment = (MomentInfo) mAdapter.getData().get(adapterPosition).getObject();
        ImageScanActivity.show(this, moment.getImages(), moment.getId(), imagePosition, mWorld);
    }

    @Override
    public void showLongClickPopupWindow(int adapterPosition, View anchor, CommentInfo comment, int commentPosition) {
        // Used by the adapter's own long-click path; row 0 gets copy only, and a comment gets
        // copy, translation and the other actions, with the translation event carrying the moment,
        // row and reply positions.
        CommentPopupWindow citWindow = new CommentPopupWindow(this, mMomentInfo.getTalkId(), comment);
        if (adapterPosition == 0) { //说说
            citWindow.showOnlyCopyButton();
        } else {//评论
            citWindow.showCopyButton(false);
            citWindow.showTransButton(true, comment.isShowTrans(), ApolloManager.isCurrentUserSpecial());
        }
        citWindow.setOnCommentActionListener((int action) -> {
            if (action == 11) {
                //删除评论
                mPresenter.deleteComment(comment.getDynamicId(), comment.getId());
            } else if (action == 12) {
                //举报评论
                mPresenter.reportComment(comment.getDynamicId(), comment.getId());
            } else if (action == 14) {
                //复制评论内容
                ClipboardUtils.copyText(this, comment.getContent(), "talkId");
                ToastUtil.showShortMessage(R.string.setting_feed_back_email_copy);
            } else if (action == 13) {
                //点击显示原文、翻译 二级评论翻译
                mPresenter.translate(mMomentInfo, comment, new CircleTransEvent(0, adapterPosition, commentPosition));
            } else if (action == 15) {
                //管理范围删除评论
                mPresenter.deleteDynamicComment(comment.getDynamicId(), comment.getTalkId(), comment.getId());
            }
        });
        citWindow.showOnMsgView(anchor);
    }

    @Override
    public void prepareCommentReply(int moments_position, CommentInfo receive, int comment_position, CommentInfo fromUser) {
        //点击回复
        CommentInfo info = new CommentInfo();
        info.setDynamicId(fromUser.getDynamicId());
        info.setReceiveTalkId(fromUser.getTalkId());
        info.setReceiveName(fromUser.getName());
        info.setReceiveCommentId(fromUser.getReceiveCommentId());
        info.setReceiveHeadPortrait(fromUser.getHeadPortrait());
        info.setLevel(2);
        info.setDynamicTalkId(mMomentInfo.getTalkId());
        mReplyCommentInfo = info;
        this.adapterPosition = moments_position;
        mBinding.etCircleCommentInput.setHint("@" + fromUser.getName() + ": ");
        replyName = mBinding.etCircleCommentInput.getText().toString().trim();
        mReplyNameLength = 0;
        //将光标移动到文本的最末尾
        mBinding.etCircleCommentInput.setSelection(mBinding.etCircleCommentInput.getText().length());
        mHelper.toKeyboardState(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageLockChanged(MyPhotoEvent event) {
        // Only the moment in row 0 is checked; the first image whose id matches is marked paid,
        // its browse count goes up by one and the row redraws, after which the loop stops.
        if (mAdapter == null || mAdapter.getData().isEmpty()) {
            return;
        }
        CircleDetailItem item = mAdapter.getData().get(0);
        MomentInfo moments = (MomentInfo) item.getObject();
        if (moments.getId() != event.mMomentsID) {
            return;
        }
        List<ImageInfo> images = moments.getImages();
        if (images == null) {
            return;
        }
        for (ImageInfo info : images) {
            if (info.getId() == event.mPhotoID) {
                info.setIsPay(1);
                info.setBrowse(info.getBrowse() + 1);
                mAdapter.notifyItemChanged(0);
                break;
            }
        }
    }

    /**
     * Built once in the first onStart and reused, so the panel listener is not added twice when
     * the screen returns from the background.
     */
    private PanelSwitchHelper mHelper;
    /**
     * Starts at -1, is set to 0 when a reply is prepared and goes back to -1 after each send or
     * cancelled send.
     */
    private int mReplyNameLength = -1;
    private String replyName = "";
    /**
     * Row index for a positional reply; -1 means none, and the send button uses it only when it is
     * above 0.
     */
    private int adapterPosition = -1;
    EmojiPanel mEmojiPanel;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentsShareChange(CircleChangeEvent event) {
        // Events with concern set only update the follow views when they come from the same
        // author. Other events replace row 0's object and mMomentInfo when the moment id matches,
        // then patch the like icon and count in place if row 0 is on screen.
        if (mAdapter == null || mAdapter.getData().isEmpty() || mMomentInfo == null) {
            return;
        }
        CircleDetailItem item = mAdapter.getData().get(0);
        MomentInfo moments = (MomentInfo) item.getObject();
        //关注状态变化时刷新关注按钮，否则刷新点赞显示
        if (event.concern) {
            if (event.momentInfo.getTalkId().equals(mMomentInfo.getTalkId())) {
                this.mMomentInfo.setIsConcern(event.momentInfo.getIsConcern());
                // Here the follow views come from the moment's own concern flag, while
                // setMomentHead uses the office-follow config, so the two paths can show different
                // states.
                mBinding.ivItemCircleStatus.setVisibility(mMomentInfo.isConcern() ? View.VISIBLE : View.GONE);
                mBinding.flItemCircleFollow.setVisibility(mMomentInfo.isConcern() ? View.GONE : View.VISIBLE);
                int icon = R.mipmap.ic_follow_head;
                mBinding.ivItemCircleStatus.setImageResource(icon);
            }
        } else if (moments.getId() == event.momentInfo.getId()) {
            mAdapter.getItem(0).setObject(event.momentInfo);
            this.mMomentInfo = event.momentInfo;
            //刷新布局
            TextView mTvItemCircleLike = (TextView) mAdapter.getViewByPosition(mBinding.rvCircleDetail, 0, R.id.tv_item_circle_like);
            ImageView iv_item_circle_like = (ImageView) mAdapter.getViewByPosition(mBinding.rvCircleDetail, 0, R.id.iv_item_circle_like);
            if (mTvItemCircleLike != null) {
                mTvItemCircleLike.setText(CircleAdapter.getCircleMatch(mMomentInfo.getLaudNum()));
                iv_item_circle_like.setImageResource(mMomentInfo.getIsLaud() == 0 ? R.mipmap.ic_circle_liked : R.mipmap.ic_circle_like);
            }
        }
    }

    /**
     * Sets up a reply to a top-level comment, so the reply's receiveCommentId is that comment's
     * id. adapterPosition is left unchanged, so the send button falls back to curPosition, which
     * each caller sets before calling this.
     */
    private void prepareCommentReply(CommentInfo comment) {
        //被回复人talkId
        CommentInfo info = new CommentInfo();
        info.setDynamicId(comment.getDynamicId());
        info.setUrl(MomentUtil.getMomentThumbnailUrl(mMomentInfo));
        info.setReceiveTalkId(comment.getTalkId());
        info.setReceiveCommentId(comment.getId());
        info.setReceiveHeadPortrait(comment.getHeadPortrait());
        info.setLevel(2);
        info.setDynamicTalkId(mMomentInfo.getTalkId());
        mReplyCommentInfo = info;
        mBinding.etCircleCommentInput.setHint("@" + comment.getName() + ": ");
        replyName = mBinding.etCircleCommentInput.getText().toString().trim();
        mReplyNameLength = 0;
        //将光标移动到文本的最末尾
        mBinding.etCircleCommentInput.setSelection(mBinding.etCircleCommentInput.getText().length());
        mHelper.toKeyboardState(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardSuccess(CircleRewardEvent event) {
        if (mMomentInfo == null) {
            return;
        }
        // Adds one to the reward count, marks the moment as rewarded and redraws row 0; mAdapter
        // exists whenever mMomentInfo does, since both are set only after setup passes the id
        // check.
        mMomentInfo.setRewardNum(mMomentInfo.getRewardNum() + 1);
        mMomentInfo.setIsReward(1);
        mAdapter.notifyItemChanged(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCircle(DeleteCircleEvent event) {
        // The screen closes on any DeleteCircleEvent, without comparing the event's moment with
        // the one shown here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // A registered listener can take over the back press by returning true; otherwise the
        // normal back handling runs.
        if (mRequestBackListener != null && mRequestBackListener.requestBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void setRequestBackListener(RequestBackListener listener) {
        mRequestBackListener = listener;
    }


    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {

    }

    /**
     * Sends a top-level comment, or a reply when a name is given and a reply target exists. When
     * the user status is not 2 and COMMENT_SWITCH is on, a notice is shown and the reply state is
     * reset. Empty content or no moment also resets it. Because the send button passes replyName,
     * an empty name sends a top-level comment even with a reply target set.
     */
    @Override
    public void onSend(String name, String content) {
        if (MyApp.getInstance().getUserInfo().getUserStatus() != 2 && ApolloConfig.COMMENT_SWITCH) {
            new CommonDialog.Builder(CircleDetailActivity.this)
                    .setTitle(getString(R.string.your_account_isunder))
                    .setNegativeButton("", (dialog) -> {
                    }).setPositiveClickListener((dialog) -> {
                dialog.dismiss();
            }).setCancelAble(false).create().show();
            adapterPosition = -1;
            replyName = "";
            mReplyNameLength = -1;
            mBinding.etCircleCommentInput.setText("");
            mHelper.resetState();
            return;
        }
        if (mMomentInfo == null || TextUtils.isEmpty(content.trim())
        ) {
            adapterPosition = -1;
            replyName = "";
            mReplyNameLength = -1;
            mBinding.etCircleCommentInput.setText("");
            mHelper.resetState();
            return;
        }
        // Rate tracking runs before the BanUtils.isChat check, so a send that is then blocked
        // still counts toward the automatic report.
        recordComment(content);

        String receiveTalkId = "";
        if (mReplyCommentInfo != null) {
            receiveTalkId = mReplyCommentInfo.getReceiveTalkId();
        } else if (mUserInfoNew != null) {
            receiveTalkId = mUserInfoNew.getTalkId();
        } else if (mMomentInfo != null) {
            receiveTalkId = mMomentInfo.getTalkId();
        }
        if (BanUtils.isChat()) {
            // Identical trimmed messages in a row are counted in Config. With "hi" three times the
            // count goes 1, 2, 3, and at 3 it resets to 0 and reports; three more identical sends
            // are then needed for the next report. A different message restarts the count at 1.
            if (Config.HistoryMessage.equals(content.trim())) {
                Config.ViolationMessageNumber++;
                if (Config.ViolationMessageNumber % 3 == 0) {
                    Config.ViolationMessageNumber = 0;
                    mPresenter.commitInfo(content, receiveTalkId, mMomentId, "6");
                }
            } else {
                Config.HistoryMessage = content.trim();
                Config.ViolationMessageNumber = 1;
            }
            String url = MomentUtil.getMomentThumbnailUrl(mMomentInfo);
            // A non-empty name with a reply target sends a reply carrying the typed content;
            // otherwise a new level-1 comment addressed to the moment's author is built from the
            // moment's fields.
            if (!TextUtils.isEmpty(name) && mReplyCommentInfo != null) {
                mReplyCommentInfo.setContent(content);
                mReplyCommentInfo.setDynamicTalkId(mMomentInfo.getTalkId());
                //添加二级评论
                mPresenter.addSencondLevleComment(mReplyCommentInfo);
            } else {

                CommentInfo info = new CommentInfo();
                info.setDynamicId(mMomentId);
                info.setDynamicTalkId(mMomentInfo.getTalkId());
                info.setContent(content);
                info.setUrl(url);
                info.setLevel(1);
                info.setReceiveTalkId(mMomentInfo.getTalkId());
                info.setReceiveName(mMomentInfo.getName());
                info.setReceiveHeadPortrait(mMomentInfo.getHeadPortrait());
                mPresenter.addComment(info);
            }
        } else {
            // When isChat is false the method returns before the reset at the end, so the typed
            // text, reply target and positions all stay in place.
            ToastUtil.showShortMessage(getString(R.string.this_function_can));
            return;
        }
        // Every path that reaches the end clears the reply name, positions and input and closes
        // the keyboard or emoji panel through mHelper.
        adapterPosition = -1;
        replyName = "";
        mReplyNameLength = -1;
        mBinding.etCircleCommentInput.setText("");
        mHelper.resetState();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);

    }

    @Override
    public void onCommentClicked(CommentInfo info) {

    }

    @Override
    public void onCommentClicked(CommentInfo info, CommentInfo parent, int commentPosition) {
        // The row is stored before the click throttle, so it is recorded even when the tap itself
        // is ignored; the second-level thread opens for the parent comment.
        curPosition = commentPosition;
        if (ClickUtil.cantClick()) {
            return;
        }
        if (parent == null) {
            return;
        }
        SecondCircleDetailActivity.showDetail(this, mMomentId, parent.getId(), mMomentInfo.getTalkId(), parent, mMomentInfo);
    }

    @Override
    public void onUserClicked(String talkId, CommentInfo info) {

    }

    @Override
    public void onCommentClicked(CommentInfo info, CommentInfo repCommentInfo, int commentPosition, int momentPosition) {
        // The translation event carries the moment row, the reply's index and the root comment row
        // so the result can be written to the right reply.
        mPresenter.translate(mMomentInfo, info, new CircleTransEvent(MOMENT_POSITION, commentPosition, momentPosition));
    }

    @Override
    public void onLoadsecondary(int commentPosition, CommentInfo info) {
        // The page sent is the one the comment stores, which viewAddCommentList raises by one
        // after each loaded batch.
        mPresenter.getSecondaryCommentList(info.getSecondaryPage(), commentPosition, mMomentId, info.getId());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The panel helper needs a started activity and is built only once; onPanel refreshes the
        // emoji grid each time the emoji panel opens.
        if (mHelper == null) {
            mHelper = new PanelSwitchHelper.Builder(this)
                    .addPanelChangeListener(new OnPanelChangeListener() {

                        @Override
                        public void onPanel(IPanelView view) {
                            LogUtils.e("---------iPanelView");
                            mEmojiPanel.refresh();
                        }

                        @Override
                        public void onPanelSizeChange(IPanelView view, boolean portrait, int oldWidth, int oldHeight, int width, int height) {
                            LogUtils.e("---------onPanelSizeChange b:" + portrait + "----i:" +
                                    oldWidth + "----i1:" + oldHeight + "----i2:" + width + "----i3:" + height);
                        }

                        @Override
                        public void onKeyboard() {
                            LogUtils.e("---------onKeyboard");
                        }

                        @Override
                        public void onNone() {
                            LogUtils.e("---------onNone");
                        }
                    })
                    .contentScrollOutsideEnable(false)
                    .logTrack(true)
                    .build();
        }
    }

    /**
     * Adds each sent comment to a shared list. Once it holds message_count entries, the first and
     * last timestamps are compared: with message_count 5 and time_interval 10, a fifth entry
     * within 10000 ms of the first clears the list and sends an automatic report. mMomentInfo must
     * be set, which both send paths check first.
     */
    private void recordComment(String content) {
        //记录评论内容，短时间内评论过多时自动上报
        ApolloConfig.addNumberCommentMap(new NumberMofMpeopleBean(
                String.valueOf(mMomentId),
                content,
                new Date().getTime()));
        if (ApolloConfig.numberCommentMap.size() >= ApolloConfig.message_count) {
            NumberMofMpeopleBean firstbean = ApolloConfig.numberCommentMap.get(0);
            NumberMofMpeopleBean nowbean = ApolloConfig.numberCommentMap.get(ApolloConfig.numberCommentMap.size() - 1);

            if (nowbean.getTime() - firstbean.getTime() <= ApolloConfig.time_interval * 1000L) {
                ApolloConfig.numberCommentMap.clear();
                mPresenter.saveAutomaticReport(
                        nowbean.getMessage(),
                        "",
                        firstbean.getMessage(),
                        mMomentId,
                        mMomentInfo.getName(),
                        ApolloConfig.time_interval
                );
            }
        }
    }

    /**
     * Sends a reply tied to an adapter row. It has the same status and empty-content checks as the
     * other onSend, but here the isChat check comes after rate tracking and returns without
     * resetting the input. When no reply target exists nothing is sent, yet the input and
     * positions are still cleared.
     */
    @Override
    public void onSend(int adapterPosition, String name, String content) {

        if (MyApp.getInstance().getUserInfo().getUserStatus() != 2 && ApolloConfig.COMMENT_SWITCH) {
            new CommonDialog.Builder(CircleDetailActivity.this)
                    .setTitle(getString(R.string.your_account_isunder))
                    .setNegativeButton("", (dialog) -> {
                    }).setPositiveClickListener((dialog) -> {
                dialog.dismiss();
            }).setCancelAble(false).create().show();
            this.adapterPosition = -1;
            replyName = "";
            mReplyNameLength = -1;
            mBinding.etCircleCommentInput.setText("");
            mHelper.resetState();
            return;
        }
        if (TextUtils.isEmpty(content.trim())) {
            this.adapterPosition = -1;
            replyName = "";
            mReplyNameLength = -1;
            mBinding.etCircleCommentInput.setText("");
            mHelper.resetState();
            return;
        }
        if (mMomentInfo != null) {
            recordComment(content);
        }
        if (!BanUtils.isChat()) {
            ToastUtil.showShortMessage(getString(R.string.this_function_can));
            return;
        }


        String receiveTalkId = "";
        if (mReplyCommentInfo != null) {
            receiveTalkId = mReplyCommentInfo.getReceiveTalkId();
        } else if (mUserInfoNew != null) {
            receiveTalkId = mUserInfoNew.getTalkId();
        } else if (mMomentInfo != null) {
            receiveTalkId = mMomentInfo.getTalkId();
        }

        if (Config.HistoryMessage.equals(content.trim())) {
            Config.ViolationMessageNumber++;
            if (Config.ViolationMessageNumber % 3 == 0) {
                Config.ViolationMessageNumber = 0;
                mPresenter.commitInfo(content, receiveTalkId, mMomentId, "6");
            }
        } else {
            Config.HistoryMessage = content.trim();
            Config.ViolationMessageNumber = 1;
        }
        // The adapterPosition parameter hides the field; the parameter value goes into the reply,
        // and this.adapterPosition below is the field being reset.
        if (mReplyCommentInfo != null) {
            mReplyCommentInfo.setAdapterPosition(adapterPosition);
            mReplyCommentInfo.setContent(content);
            if (mMomentInfo != null) {
                mReplyCommentInfo.setDynamicTalkId(mMomentInfo.getTalkId());
            }

            //添加二级评论
            mPresenter.addSencondLevleComment(mReplyCommentInfo);
        }
        this.adapterPosition = -1;
        replyName = "";
        mReplyNameLength = -1;
        mBinding.etCircleCommentInput.setText("");
        mHelper.resetState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored before the request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_OPTION:
                onCircleOptionResult(mPresenter, this, data);
                break;
        }
    }

    //评论删除通知界面，需要手动移除
    public static void onCircleCommentRemove(CircleAdapter mAdapter, long momentId, long commentId) {
        // Static helper for CircleAdapter lists. It finds the moment by id, removes the first
        // preview comment with the given id and redraws that row. The search ends at the first
        // matching moment, whether or not the comment was found.
        List<MomentInfo> comments = mAdapter.getData();
        for (int i = 0, n = comments.size(); i < n; i++) {
            MomentInfo comment = comments.get(i);
            if (comment.getId() == momentId) {
                List<CommentInfo> list = comment.getDynamicComments();
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getId() == commentId) {
                            list.remove(list.get(j));
                            mAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Keys read from the option screen's result intent: the action type, a moment as JSON and a
     * user as JSON.
     */
    private static final String BUNDLE_RESULT_REQUEST = "bundle_result_request";
    private static final String BUNDLE_MOMENTS_INFO = "bundle_moments_info_info";
    private static final String BUNDLE_MOMENTS_USER_INFO = "bundle_moments_user_info";

    //关注，转发，拉黑回调
    public static void onCircleOptionResult(BaseCirclePresenter presenter, Context context, Intent data) {
        // With a moment in the result, the type decides the action and a missing type defaults to
        // 0. Without a moment, only type 1 is handled: a MomentInfo holding only the user's talk
        // id and concern state is built so toggleConcern can use it.
        if (data == null) {
            return;
        }
        String strMoment = data.getStringExtra(BUNDLE_MOMENTS_INFO);
        MomentInfo momentInfo = MyApp.getInstance().getGson().fromJson(strMoment, MomentInfo.class);
        if (momentInfo != null) {
            int requestType = data.getIntExtra(BUNDLE_RESULT_REQUEST, 0);
            if (requestType == 0) {//转发
                ShareActivity.shareMoments(context, momentInfo);
            } else if (requestType == 1) { //关注用户
                presenter.toggleConcern(momentInfo);
            } else if (requestType == 2) {//拉黑用户
                presenter.blockOneCircleList(momentInfo.getTalkId());
            }
        } else {
            int requestType = data.getIntExtra(BUNDLE_RESULT_REQUEST, 0);
            if (requestType != 1) {
                return;
            }
            String strUser = data.getStringExtra(BUNDLE_MOMENTS_USER_INFO);
            UserInfo userInfo = MyApp.getInstance().getGson().fromJson(strUser, UserInfo.class);
            if (userInfo == null || TextUtils.isEmpty(userInfo.getTalkId())) {
                return;
            }
            MomentInfo info = new MomentInfo();
            info.setTalkId(userInfo.getTalkId());
            info.setIsConcern(userInfo.getIsConcern());
            presenter.toggleConcern(info);
        }
    }

    /**
     * 更新 mMomentInfo 的 DynamicComments
     */
    private void updateMomentInfoComments() {
        // Copies up to three comment rows, rows 1 to 3, into the moment's preview list; with 5
        // comments rows 1, 2 and 3 are copied. With no comment rows the old preview list is kept.
        if (mAdapter.getCommentSize() > 0) {
            int size = mAdapter.getCommentSize() > 3 ? 3 : mAdapter.getCommentSize();
            List<CommentInfo> comments = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                comments.add((CommentInfo) mAdapter.getData().get(i + 1).getObject());
            }
            mMomentInfo.setDynamicComments(comments);
        }
    }

    /**
     * 评论长按弹窗
     */
    private void showCommentLongClickPopupWindow(View anchor, CommentInfo comment, int commentPosition) {
        // Same popup as showLongClickPopupWindow but keyed by the row alone; position 0 is the
        // moment and gets copy only, and a translation event here carries just the moment row and
        // the comment row.
        CommentPopupWindow citWindow = new CommentPopupWindow(this, mMomentInfo.getTalkId(), comment);
        if (commentPosition == 0) { //说说
            citWindow.showOnlyCopyButton();
        } else {//评论
            citWindow.showCopyButton(false);
            citWindow.showTransButton(true, comment.isShowTrans(), ApolloManager.isCurrentUserSpecial());
        }
        citWindow.setOnCommentActionListener((int action) -> {
            if (action == 11) {
                //删除评论
                mPresenter.deleteComment(comment.getDynamicId(), comment.getId());
            } else if (action == 12) {
                //举报评论
                mPresenter.reportComment(comment.getDynamicId(), comment.getId());
            } else if (action == 14) {
                //复制评论内容
                ClipboardUtils.copyText(this, comment.getContent(), "talkId");
                ToastUtil.showShortMessage(R.string.setting_feed_back_email_copy);
            } else if (action == 13) {
                //点击显示原文、翻译 二级评论翻译
                mPresenter.translate(mMomentInfo, comment, new CircleTransEvent(MOMENT_POSITION, commentPosition));
            } else if (action == 15) {
                //管理范围删除评论
                mPresenter.deleteDynamicComment(comment.getDynamicId(), comment.getTalkId(), comment.getId());
            }
        });
        citWindow.showOnMsgView(anchor);
    }

}
