/*
 * Shows a scrolling list of moments in one of four kinds: followed users, world, one user's own
 * posts and popular. The kind is chosen by the integer type argument. onCreate reads the arguments
 * and registers with EventBus, onViewCreated builds the CircleAdapter and the scroll and refresh
 * listeners, and onDestroyView detaches the presenter and marks it for rebuilding. Pages are
 * requested from CirclePresenter through loadData. They come back in viewAddData, which drops
 * duplicates and hidden posts before adding them to the adapter. Static helpers take an adapter
 * and a header count, so other screens can reuse the click, translation and event-update logic on
 * their own lists.
 */
package com.melnetro.zenvevel.ui.circle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.circle.CircleAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleCommentAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleDetailAdapter;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AnchorRecomendInfo;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.data.PublishWithTypeEvent;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.FragmentCircleListBinding;
import com.melnetro.zenvevel.eventbus.BlockOneCircleListEvent;
import com.melnetro.zenvevel.eventbus.CircleChangeEvent;
import com.melnetro.zenvevel.eventbus.CircleRewardEvent;
import com.melnetro.zenvevel.eventbus.CircleTransEvent;
import com.melnetro.zenvevel.eventbus.DeleteCircleEvent;
import com.melnetro.zenvevel.eventbus.DeleteCommentEvent;
import com.melnetro.zenvevel.eventbus.HadMomentsEvent;
import com.melnetro.zenvevel.eventbus.MyPhotoEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.manager.DayTaskManager;
import com.melnetro.zenvevel.manager.UMStatisticsManager;
import com.melnetro.zenvevel.ui.BaseMvpFragment;
import com.melnetro.zenvevel.ui.circle.comment.TypeCommentTextActivity;
import com.melnetro.zenvevel.ui.circle.option.CircleOptionActivity;
import com.melnetro.zenvevel.ui.image.ImageScanActivity;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.BanUtils;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.ClipboardUtils;
import com.melnetro.zenvevel.utils.DeviceUtils;
import com.melnetro.zenvevel.utils.DialogUtils;
import com.melnetro.zenvevel.utils.GifUtils;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.MomentUtil;
import com.melnetro.zenvevel.utils.NetUtil;
import com.melnetro.zenvevel.utils.RcvLoadManger;
import com.melnetro.zenvevel.utils.RcvUtils;
import com.melnetro.zenvevel.widget.AutoPlayScrollListener;
import com.melnetro.zenvevel.widget.ControlScrollLinearLayoutManager;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;
import com.melnetro.zenvevel.widget.popup.CommentPopupWindow;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.utils.ToastUtil;

/**
 * 动态列表 Fragment
 */
public class CircleListFragment extends BaseMvpFragment<FragmentCircleListBinding, CirclePresenter> implements CircleContract.View,
        BaseQuickAdapter.OnItemChildClickListener, CircleDetailAdapter.OnMediaClickListener,
        OnRefreshLoadListener, CircleCommentAdapter.OnCommentClickListener, BaseQuickAdapter.OnItemChildLongClickListener {
    /**
     * Tag for the error log written when a translation result cannot be matched to a row in the
     * list.
     */
    private static final String TAG = "CircleListFragment";

    //动态类型
    public static final int TYPE_FRIEND = 1;    //关注
    public static final int TYPE_WORLD = 2;     //全球
    public static final int TYPE_ONE_SELF = 3;  //个人主页
    public static final int TYPE_POPULAR = 4;   //热门
    /**
     * Request code passed to CircleOptionActivity. onActivityResult handles only this code, and
     * only with RESULT_OK, by handing the result to onCircleOptionResult.
     */
    private static final int REQUEST_CODE_OPTION = 1002;
    /**
     * Argument keys written by the two factory methods and read back in onCreate.
     */
    private static final String ARG_TYPE = "type";
    private static final String ARG_ONESELF_TALK_ID = "one_sell_talk_id";
    /**
     * Tells the static click handler which like statistic to count. This fragment always passes
     * FROM_MOMENTS.
     */
    public static final int FROM_MOMENTS = 0;
    public static final int FROM_PERSONAL_INFO = 1;

    /**
     * Taken from the arguments in onCreate and defaults to 0 when absent. 0 matches no TYPE
     * constant, so loadData would then request nothing.
     */
    private int mType;
    /**
     * Read only when mType is TYPE_ONE_SELF, as the user whose moments are loaded; newInstance
     * leaves it null.
     */
    private String mOneselfTalkID;
    /**
     * Switches the list between its loading, empty and error states. Its retry view re-runs the
     * swipe layout's refresh.
     */
    private RcvLoadManger mRcvLoadManger;
    /**
     * Kept so the scroll listener can ask for the last visible position when deciding whether to
     * preload.
     */
    private ControlScrollLinearLayoutManager mLayoutManager;

    private ObservableEmitter<Boolean> observableEmitter;
    private CircleAdapter mAdapter;
    /**
     * Set when a wifi preload starts and cleared by viewAddData or viewAddDataError. While it is
     * true, neither onLoadMore nor the scroll listener sends another request.
     */
    private boolean mInPreload = false;//是否是预加载
    /**
     * Set when the user pulls load-more while a preload is already in flight. The pending preload
     * result then serves that load-more, and this flag is cleared there or on error.
     */
    private boolean mShouldEndLoading = false;//预加载期间用户拉起了加载更多
    /**
     * Starts true, is set again by prepareListView and by a publish event of the same type, and is
     * consumed by refresh, which clears it before loading.
     */
    private boolean shouldRefresh = true;

    /**
     * Screen height in pixels, read in onViewCreated. The back-to-top view appears once the summed
     * scroll reaches 4.8 times this, for example 9600 px on a 2000 px screen.
     */
    private int phoneHegit = 0;
    /**
     * Running sum of vertical scroll deltas. Upward scrolls subtract, and it is reset only in
     * prepareListView.
     */
    private long moveDy = 0;

    /**
     * True only between onViewCreated and onDestroyView. loadData, refresh and scrollToTop return
     * early while it is false, so visibility and lifecycle callbacks that arrive without a view do
     * nothing.
     */
    private boolean mListViewReady;
    /**
     * Set in onDestroyView after the presenter is detached, so the next prepareListView builds a
     * fresh presenter for the new view.
     */
    private boolean mRecreateListPresenter;

    /**
     * prepare list view, data and presenter
     */
    private void prepareListView() {
        // The presenter is replaced only after a view has been destroyed; on the first view the
        // existing presenter is kept.
        if (mRecreateListPresenter) {
            mPresenter = onCreatePresenter();
            mRecreateListPresenter = false;
        }
        // Per-view state is reset so that a recreated view reloads on its next visible refresh,
        // has no stale preload pending and counts scroll distance from zero.
        shouldRefresh = true;
        mInPreload = false;
        mShouldEndLoading = false;
        moveDy = 0;
        mListViewReady = true;
    }

    /**
     * Stores only the type, so mOneselfTalkID stays null. Use getOneselfInstance for a personal
     * list.
     */
    public static CircleListFragment newInstance(int type) {
        CircleListFragment fragment = new CircleListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fixes the type to TYPE_ONE_SELF and stores the user id that queryDynamicInfoListByUser
     * needs.
     */
    public static CircleListFragment getOneselfInstance(String talkId) {
        Bundle args = new Bundle();
        args.putString(ARG_ONESELF_TALK_ID, talkId);
        args.putInt(ARG_TYPE, TYPE_ONE_SELF);
        CircleListFragment fragment = new CircleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        onHide();
    }

    @Override
    public void onResume() {
        super.onResume();
        onShow();
        // Loads only if the refresh flag is set, the fragment is marked visible and the view is
        // ready; otherwise nothing happens.
        refresh(getUserVisibleHint());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A pager may call this before the view exists. In that case refresh returns early through
        // mListViewReady and shouldRefresh stays set for later.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onShow();
        } else {
            onHide();
        }
        refresh(isVisibleToUser);
        
        // Records on the application object whether this moments list is the one on screen.
        MyApp.getInstance().setShowMoments(isVisibleToUser);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt falls back to 0 when the key is missing.
            mType = getArguments().getInt(ARG_TYPE, 0);
            mOneselfTalkID = getArguments().getString(ARG_ONESELF_TALK_ID);
        }

        // Registered for the fragment's whole life rather than the view's; it is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // The ready flag is cleared before the presenter is detached, so any loadData or refresh
        // that arrives afterwards returns without touching the presenter.
        mListViewReady = false;
        mRecreateListPresenter = true;
        if (mPresenter != null) mPresenter.detach();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart, onResume and setUserVisibleHint all call refresh. Because refresh clears
        // shouldRefresh, only the first of them that finds the fragment visible starts a load.
        refresh(getUserVisibleHint());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the video players held by the GSYVideoManager singleton along with the
        // fragment.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected CirclePresenter onCreatePresenter() {
        return new CirclePresenter(this);
    }

    @Override
    protected FragmentCircleListBinding onLayoutResId() {
        return FragmentCircleListBinding.inflate(getLayoutInflater());
    }

    //是否需要上传页面生命周期
    @Override
    protected boolean needUploadLifeCircle() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the TYPE_ONE_SELF load further down, because loadData returns early
        // until the ready flag is set.
        prepareListView();

        phoneHegit = DeviceUtils.getDisplayMetrics(getActivity()).heightPixels;

        mAdapter = new CircleAdapter(this, mType);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnCommentClickListener(this);
        mAdapter.setOnItemChildLongClickListener(this);
        // Only rows whose item type is 0 open the moment detail; tapping rows of any other type
        // does nothing.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (mAdapter.getItem(position).getItemType() == 0) {
                MomentInfo mMomentInfo = mAdapter.getItem(position);
                CircleDetailActivity.showDetail(mContext, mMomentInfo.getId(), null);
            }
        });
        mRcvLoadManger = new RcvLoadManger(mAdapter, mContext, retryView -> mBinding.swipeLoadFragmentCircle.onRefresh(mBinding.swipeLoadFragmentCircle));
        mLayoutManager = new ControlScrollLinearLayoutManager(mContext);
        mBinding.rvFragmentCircle.setLayoutManager(mLayoutManager);
        // Auto-play of videos is handled by its own listener; the listener added below adds
        // preloading, the back-to-top button and Glide pausing.
        mBinding.rvFragmentCircle.addOnScrollListener(new AutoPlayScrollListener(mBinding.rvFragmentCircle));

        // The loading state stays until viewAddData or viewAddDataError reports the first result.
        mRcvLoadManger.showLoading();
        mBinding.rvFragmentCircle.setAdapter(mAdapter);
        mBinding.swipeLoadFragmentCircle.setOnRefreshLoadListener(this);
        // Load-more stays possible even when the first page is too short to fill the screen.
        mBinding.swipeLoadFragmentCircle.setEnableLoadMoreWhenContentNotFull(true);
        // Event handlers call notifyItemChanged often, so turning off change animations lets rows
        // redraw in place.
        RcvUtils.closeItemChangeAnimations(mBinding.rvFragmentCircle);

        mBinding.rvFragmentCircle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Remembers whether the last scroll step moved toward the end of the list, with
            // positive dy, so upward flings never start a preload.
            boolean mScrollVertical = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Preloading needs wifi and an idle list, so it happens after a fling settles and
                // not during it.
                if (NetUtil.isWifi(mContext) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //检查是否预加载，条件：在wifi状态
                    if (mPresenter.canPreLoad(mType == TYPE_POPULAR) && mScrollVertical && mLayoutManager.findLastVisibleItemPosition() >= mAdapter.getDataSize() - 3 && !mInPreload) {
                        mInPreload = true;
                        loadData(false, true);
                    }
                }

                Activity activity = getActivity();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Stopping past the threshold shows the back-to-top view, while every
                    // onScrolled hides it again. The button is therefore seen only while the list
                    // rests far down.
                    if (moveDy >= phoneHegit * 4.8) {
                        mBinding.topView.setVisibility(View.VISIBLE);
                        onInObjectAnimator();
                    }

                    //恢复图片加载
                    if (activity != null && !activity.isDestroyed()) {
                        // Glide rejects a destroyed activity, hence the check before resuming or
                        // pausing image requests.
                        Glide.with(activity).resumeRequests();
                    }
                } else {
                    //暂停图片加载
                    if (activity != null && !activity.isDestroyed()) {
                        Glide.with(activity).pauseRequests();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll step hides the back-to-top view, so it never stays visible during
                // movement.
                onOutObjectAnimator();
                mScrollVertical = dy > 0;
                // Scrolling back up subtracts from the sum, so returning to the top, including
                // through the back-to-top tap, drops it below the threshold again.
                moveDy += dy;
            }
        });
        RcvUtils.controlGlideRequests(mBinding.rvFragmentCircle);

        //个人动态：关闭下拉刷新，直接加载
        if (mType == TYPE_ONE_SELF){
            mBinding.swipeLoadFragmentCircle.setEnableRefresh(false);
            mBinding.swipeLoadFragmentCircle.setEnableNestedScroll(false);
            loadData(true, false);
        }

        mBinding.topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolling back to the top also brings moveDy down through the negative dy values
                // reported on the way.
                mBinding.rvFragmentCircle.smoothScrollToPosition(0);
            }
        });
    }

    //填充空布局
    private void fillEmptyView() {
        mRcvLoadManger.showEmpty();
    }

    @Override
    public void onLoadMore(SwipeLoadHelper hepler) {
        // A preload already in flight will deliver the next page, so only the flag is set and no
        // second request is made.
        if (mInPreload) {
            //预加载情况，直接显示加载更多，不用再次请求
            mShouldEndLoading = true;
        } else {
            loadData(false, false);
        }
    }

    /**
     * 获取全球、好友、热门或者自己信息列表
     *
     * @param isRefresh 是否刷新
     */
    private void loadData(boolean isRefresh, boolean preLoad) {
        // Ignores calls made while no view exists, such as ones from lifecycle callbacks after
        // onDestroyView.
        if (!mListViewReady) return;

        // Each list kind maps to one presenter query. A type outside the four constants sends no
        // request, so the list keeps its loading state.
        if (mType == TYPE_WORLD) {
            mPresenter.queryDynamicList(isRefresh, preLoad);
        } else if (mType == TYPE_FRIEND) {
            mPresenter.getFriendCircleList(isRefresh,preLoad);
        } else if (mType == TYPE_ONE_SELF) {
            mPresenter.queryDynamicInfoListByUser(isRefresh, mOneselfTalkID, preLoad);
        } else if (mType == TYPE_POPULAR) {
            mPresenter.queryChoicenessDynamicStates(isRefresh, preLoad);
        }
    }

    //回到顶部的View 移入动画
    private void onInObjectAnimator() {
        if (mBinding.topView == null) return;
        // Slides the view up from one full height below its resting place to its normal position
        // over 200 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.topView, View.TRANSLATION_Y, mBinding.topView.getHeight(), 0f);
        animator.setDuration(200);
        animator.start();
        // The listener is attached after start(). Its end callback still runs because the
        // animation finishes later on the main thread.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mBinding.topView != null) {
                    mBinding.topView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
    }

    //隐藏回到顶部的View
    private void onOutObjectAnimator() {
        mBinding.topView.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(SwipeLoadHelper hepler) {
        // Pull-to-refresh reloads the first page; isRefresh true lets viewAddData replace the data
        // and show the empty view if nothing comes back.
        loadData(true, false);
    }

    //默认允许跳转个人主页
    public static void onItemChildClick(BaseQuickAdapter adapter, View view, int position,
                                        CirclePresenter presenter, Context context, Fragment fragment, Activity activity, UserInfo userInfo,
                                        int from) {
        // Convenience overload that allows opening the personal page, passing noGoPersonalInfo as
        // false.
        onItemChildClick(adapter, view, position, presenter, context, fragment, activity, userInfo, false, from);
    }

    //长按贴文内容，弹出复制
    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // -1 means the row no longer has an adapter position, so the long press is not consumed.
        if (position == -1) {
            return false;
        } else {
            MomentInfo oData = (MomentInfo) adapter.getData().get(position);
            // Only a long press on the post text offers copying; a long press on any other child
            // returns false.
            if (view.getId() == R.id.expandable_text_view){
                CommentPopupWindow window = new CommentPopupWindow(getContext(),"",null);
                window.showOnlyCopyButton();
                window.setOnCommentActionListener(type -> {
                    //复制贴文
                    if (type == 14){
                        ClipboardUtils.copyText(MyApp.getInstance(), oData.getContent(),"talkId");
                        ToastUtil.showShortMessage(R.string.setting_feed_back_email_copy);
                    }
                });
                window.showOnMsgView(view);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        }
        return false;
    }

    public static void onItemChildClick(BaseQuickAdapter adapter, View view, int position,
                                        CirclePresenter presenter, Context context, Fragment fragment, Activity activity, UserInfo userInfo,
                                        boolean noGoPersonalInfo,
                                        int from) {
        // Clicks on a row that has lost its adapter position are dropped before the data lookup.
        if (position == -1) return;
        MomentInfo oData = (MomentInfo) adapter.getData().get(position);
        // 动态缩略图
        String momentThumbnailUrl = MomentUtil.getMomentThumbnailUrl(oData);
        switch (view.getId()) {

            case R.id.iv_delete_moments: {
                // Deletion goes through a confirmation dialog; only the positive action asks the
                // presenter to delete.
                DialogUtils.showConfirmDialog(context,
                        context.getString(R.string.circle_item_delete_confirm),
                        dialog -> {
                            presenter.deleteMoments(oData.getId());
                            dialog.dismiss();
                        });
                break;
            }

            case R.id.tv_item_circle_address: {
                // Type 3 marks an address translation, which viewShowTranslation writes into the
                // moment's translated address.
                CircleTransEvent transEvent = new CircleTransEvent(position);
                transEvent.setType(3);
                presenter.translate(oData, transEvent);
                break;
            }

            case R.id.tv_item_circle_see_content_trans: {
                // Content translation uses the event type as constructed, keyed by the row
                // position.
                presenter.translate(oData, new CircleTransEvent(position));
                break;
            }

            case R.id.fl_item_circle_like: {
                // A non-zero isLaud means not yet liked. Liking sets it to 0 below, so a second
                // tap on the same moment does nothing.
                if (oData.getIsLaud() != 0) {
                    // Rapid repeated taps are dropped when ClickUtil reports one.
                    if (ClickUtil.cantClick()) break;
                    GifUtils.showLikeGif(view.findViewById(R.id.iv_item_circle_like));
                    // 埋点
                    if (from == FROM_MOMENTS){
                        BaiDuStatUtils.addMomentsClickLikeCount();
                    }else {
                        BaiDuStatUtils.addPersonalClickLikeCount();
                    }

                    //本地先做修改
                    if (oData.getTalkId().equals(MyApp.getInstance().getTalkId())) {
                        oData.setLaudRealNum(oData.getLaudRealNum() + 1);
                    } else {
                        oData.setLaudNum(oData.getLaudNum() + 1);
                    }
                    if (oData.getLaudHeadPortrait() != null) {
                        // At most three liker avatars are kept by this step. A full list [A, B, C]
                        // loses C and becomes [A, B, me].
                        if (oData.getLaudHeadPortrait().size() == 3) {
                            oData.getLaudHeadPortrait().remove(2);
                        }
                        oData.getLaudHeadPortrait().add(ImageUtils.getLoadUrl(MyApp.getInstance().getUserInfo().getHeadPortraitThumb()));
                    } else {
                        oData.setLaudHeadPortrait(new ArrayList<>());
                        oData.getLaudHeadPortrait().add(ImageUtils.getLoadUrl(MyApp.getInstance().getUserInfo().getHeadPortraitThumb()));
                    }
                    oData.setIsLaud(0);//已点过赞
                    // The update is broadcast so every subscribed list, this one included,
                    // replaces the moment with the same id and redraws it before the server
                    // answers.
                    EventBus.getDefault().post(new CircleChangeEvent(oData));

                    // The server request follows the local change; the presenter's success
                    // callback viewLikeNumAdded only counts statistics.
                    presenter.addLikeNum(oData.getId(), oData.getTalkId(), momentThumbnailUrl, position);
                    // Liking another user's moment counts toward the daily luck task; liking your
                    // own does not.
                    if (!TextUtils.equals(MyApp.getInstance().getTalkId(), oData.getTalkId())) {
                        DayTaskManager.getSharedInstance().addLuckTaskTimes(DayTaskManager.LuckTaskTypeEnum.Zan);
                    }
                }
                break;
            }

            case R.id.fl_item_circle_comment: {
                // When BanUtils reports chat as blocked, a toast is shown and the method returns
                // without opening anything.
                if (!BanUtils.isChat()) {
                    ToastUtil.showShortMessage(MyApp.getInstance().getString(R.string.this_function_can));
                    return;
                }
                // Moments that already have comments open the detail screen. Otherwise the user
                // types the first comment directly, unless the account check below stops them.
                if (oData.getCommentNum() > 0) {
                    CircleDetailActivity.showDetail(context, oData.getId(), userInfo);
                } else {
                    // A user status other than 2, with the remote comment switch on, shows a
                    // non-cancelable notice and stops before the comment screen opens.
                    if (MyApp.getInstance().getUserInfo().getUserStatus() != 2 && ApolloConfig.COMMENT_SWITCH) {
                        new CommonDialog.Builder(context)
                                .setTitle(context.getString(R.string.your_account_isunder))
                                .setNegativeButton("", dialog -> {

                                })
                                .setPositiveClickListener((dialog -> {
                                    dialog.dismiss();
                                }))
                                .setCancelAble(false)
                                .create().show();
                        return;
                    }
                    TypeCommentTextActivity.start(context, oData);
                }
                break;
            }

            case R.id.fl_item_circle_follow: {
                presenter.toggleConcern(oData);
                break;
            }

            case R.id.iv_item_circle_head: {
                // 个人主页
                BaiDuStatUtils.addMomentsClickUserInfo();
                if (ActivityUtils.currentActivity() instanceof MainActivity) {
                    UMStatisticsManager.addClickToEnterThePersonalInformationPage(UMStatisticsManager.PersonalInforEnterCirlce);
                }
                if (noGoPersonalInfo) {
                    break;
                }
                // Builds a partial profile from the moment so the personal page has a name, avatar
                // and country to show at once.
                UserInfo info = new UserInfo();
                info.setHeadPortrait(oData.getHeadPortrait());
                info.setSex(oData.getSex());
                info.setName(oData.getName());
                info.setCountry(oData.getCountry());
                info.setTalkId(oData.getTalkId());
                // The avatar is requested at the pixel size of the list's head image, and the head
                // view is passed along to the personal page.
                int width = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.circle_item_head_size);
                PersonalInfoActivity.start(context, oData.getTalkId(),
                        8, ImageUtils.getSmallSizeAvatar(info.getHeadPortrait(), width),
                        view, info, 3);
                // Turns off the activity transition on whatever activity is current after the
                // personal page starts.
                ActivityUtils.currentActivity().overridePendingTransition(0,0);
                break;
            }

            case R.id.ll_option: {
                // Started from the fragment when there is one, so its onActivityResult receives
                // REQUEST_CODE_OPTION; otherwise the activity receives it.
                if (fragment == null) {
                    CircleOptionActivity.start(activity, REQUEST_CODE_OPTION, oData);
                } else {
                    CircleOptionActivity.start(fragment, context, REQUEST_CODE_OPTION, oData);
                }
                break;
            }

            case R.id.circle_root: {
                CircleDetailActivity.showDetail(context, oData.getId(), userInfo);
                break;
            }
        }
    }

    //朋友圈item条目的点击监听的监听
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes this fragment as the result receiver, with no activity and no user info.
        onItemChildClick(adapter, view, position, mPresenter, mContext, this, null, null, FROM_MOMENTS);
    }

    @Override
    public void onVideoClick(int position) {

    }

    //贴文图片的点击
    @Override
    public void onImageClick(int position, int imagePosition) {
        // Images count as not shareable only in the world list.
        onImageClick(position, imagePosition, mContext, mAdapter, mType == TYPE_WORLD, 0);
    }

    //贴文的图片点击预览
    public static void onImageClick(int position, int imagePosition, Context context, CircleAdapter mAdapter, boolean isZenveVelNotShare, int headCount) {
        // Either index being -1 means the tap cannot be mapped to a moment or an image.
        if (position == -1 || imagePosition == -1) {
            return;
        }
        // headCount turns an adapter position into a data index for lists with header rows; this
        // fragment passes 0.
        MomentInfo oData = mAdapter.getData().get(position - headCount);

        ImageScanActivity.show(context, oData.getImages(), oData.getId(), imagePosition, isZenveVelNotShare);
    }

    //接受到事件 MyPhotoEvent

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageLockChanged(MyPhotoEvent event) {
        onImageLockChanged(event, mAdapter, 0);
    }


    /**
     * Finds the moment and the photo by id, marks the photo paid and adds one view, and redraws
     * only that row. It returns at the first photo that matches.
     */
    public static void onImageLockChanged(MyPhotoEvent circleEvent, CircleAdapter mAdapter, int headCount) {
        List<MomentInfo> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            MomentInfo oData = data.get(i);
            if (oData.getId() == circleEvent.mMomentsID) {
                List<ImageInfo> images = oData.getImages();
                if (images != null) {

                    for (ImageInfo imageInfo : images) {
                        if (imageInfo.getId() == circleEvent.mPhotoID) {
                            imageInfo.setIsPay(1);
                            imageInfo.setBrowse(imageInfo.getBrowse() + 1);
                            mAdapter.notifyItemChanged(i + headCount);
                            return;
                        }
                    }
                }
            }
        }
    }

    //接受到事件 PublishWithTypeEvent

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentPublished(PublishWithTypeEvent publishEvent) {
        // Only sets the flag. The reload happens on the next refresh call that finds this fragment
        // visible.
        if (mType == publishEvent.type) {
            shouldRefresh = true;
        }
    }

    //接受到事件 CircleRewardEvent
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardSuccess(CircleRewardEvent event) {
        onRewardSuccess(event, mAdapter, 0);
    }

    /**
     * Adds one to the reward count of the first moment with the event's id, marks it rewarded and
     * redraws that row.
     */
    public static void onRewardSuccess(CircleRewardEvent rewardEvent, CircleAdapter mAdapter, int headCount) {
        List<MomentInfo> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            MomentInfo oData = data.get(i);
            if (rewardEvent.momentsID == data.get(i).getId()) {
                oData.setRewardNum(oData.getRewardNum() + 1);
                oData.setIsReward(1);
                mAdapter.notifyItemChanged(i + headCount);
                break;
            }
        }
    }

    //关注等状态更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleChange(CircleChangeEvent event) {
        onCircleChange(event, mAdapter, 0);
        LogUtils.d("onCircleChange_11");
    }

    /**
     * A follow change updates the follow flag on every moment by the same author, with no break.
     * Any other change replaces only the first moment with the same id by the event's object.
     */
    public static void onCircleChange(CircleChangeEvent circleChangeEvent, CircleAdapter mAdapter, int headCount) {
        List<MomentInfo> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (circleChangeEvent.concern) {
                if (circleChangeEvent.momentInfo.getTalkId().equals(data.get(i).getTalkId())) {
                    data.get(i).setIsConcern(circleChangeEvent.momentInfo.getIsConcern());
                    mAdapter.notifyItemChanged(i + headCount);
                }
            } else {
                if (circleChangeEvent.momentInfo.getId() == data.get(i).getId()) {
                    data.set(i, circleChangeEvent.momentInfo);
                    mAdapter.notifyItemChanged(i + headCount);
                    LogUtils.d("--1", i + " 条动态更新");
                    break;
                }
            }
        }
    }

    /**
     * Description 拉黑动态屏蔽
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockOneCircleList(BlockOneCircleListEvent blockOneCircleListEvent) {
        onBlockOneCircleList(blockOneCircleListEvent, mAdapter);
    }

    /**
     * The static lock makes calls for different lists run one at a time. The iterator's remove
     * deletes every moment by the blocked user while the loop walks the same list.
     */
    public synchronized static void onBlockOneCircleList(BlockOneCircleListEvent blockOneCircleListEvent,
                                                         CircleAdapter mAdapter) {
        Iterator<MomentInfo> iterator = mAdapter.getData().iterator();
        try {
            while (iterator.hasNext()) {
                MomentInfo next = iterator.next();
                if (next != null && TextUtils.equals(next.getTalkId(), blockOneCircleListEvent.blockTalkID)) {
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole list is redrawn because the removed rows can be anywhere.
        mAdapter.notifyDataSetChanged();
    }

    //删评论 DeleteCommentEvent
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteMomentComment(DeleteCommentEvent event) {
        // Comment removal is shared with the detail screen's helper, which works on this adapter.
        CircleDetailActivity.onCircleCommentRemove(mAdapter, event.dynamicID, event.commentID);
    }

    //删动态 DeleteCircleEvent
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCircle(DeleteCircleEvent data) {
        onDeleteCircle(data, mAdapter, 0);
    }

    /**
     * Removes the first moment whose id matches, through the adapter's own remove.
     */
    public static void onDeleteCircle(DeleteCircleEvent data, CircleAdapter mAdapter, int headCount) {
        List<MomentInfo> adapterData = mAdapter.getData();
        for (int i = 0; i < adapterData.size(); i++) {
            if (data.momentsID == adapterData.get(i).getId()) {
                mAdapter.remove(i);
                return;
            }
        }
    }

    /**
     * 获取动态信息列表数据返回
     */
    @Override
    public void viewAddData(List<MomentInfo> list, int nextPage, boolean isRefresh, boolean preLoad, boolean isThreeToOne) {
        // Calls without recommendation content, passing display status 1.
        viewAddData(list, nextPage, isRefresh, preLoad, isThreeToOne, null, 1);
    }

    /**
     * @param list                     朋友圈数据
     * @param isRefresh                是否刷新
     * @param preLoad                  是否预加载
     * @param isThreeToOne             为true时每页数量按2计算，否则按10
     * @param anchorRecomendInfos      推荐内容
     * @param anchorShouwStatus        推荐内容的显示状态
     */
    @Override
    public void viewAddData(List<MomentInfo> list, int nextPage, boolean isRefresh, boolean preLoad,
                            boolean isThreeToOne, ArrayList<AnchorRecomendInfo> anchorRecomendInfos, int anchorShouwStatus) {
        // Any result, preloaded or not, ends the preload state so the next preload or load-more
        // can start.
        mInPreload = false;
        if (isRefresh) {
            // An empty first page shows the empty view. A non-empty one on the personal list
            // announces that the user has moments.
            if (list.size() == 0) {
                fillEmptyView();
            } else {
                if (mType == TYPE_ONE_SELF) {
                    EventBus.getDefault().post(new HadMomentsEvent());
                }
            }
        }
        // The raw count, taken before duplicates are removed, is what the swipe helper compares
        // with the page size. For example, 10 items against size 10 may allow another page, while
        // 4 may not.
        int pageSize = isThreeToOne ? 2 : 10;
        mBinding.swipeLoadFragmentCircle.endSwipeLoadWithPageSize(list.size(), pageSize, isRefresh);
        // Duplicates are removed only when appending to the non-personal lists, where entries can
        // shift between pages. Refreshes and the personal list are added as received.
        if (mType != TYPE_ONE_SELF && !isRefresh) {
            //与已有数据的最后10条比较，去除重复数据
            List<MomentInfo> adapterData = mAdapter.getData();
            // 首先存在数据
            if (adapterData.size() >= 10) {
                // 获得最后10条数据
                List<MomentInfo> pre10AdapterData = adapterData.subList(adapterData.size() - 10, adapterData.size());
                // 筛选数据
                List<MomentInfo> newList = new ArrayList<>();
                for (MomentInfo item : list) {
                    boolean isEqualItem = false;
                    for (MomentInfo preItem : pre10AdapterData) {
                        //如果有重复数据，直接跳出当前循环。
                        if (item.getId() == preItem.getId()) {
                            isEqualItem = true;
                            break;
                        }
                    }
                    if (!isEqualItem) {
                        newList.add(item);
                    }
                }
                // The caller's list is rewritten in place to hold only the new items.
                list.clear();
                list.addAll(newList);
            }
        }

        //本地是否显示仅自己可见
        List<MomentInfo> newData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MomentInfo momentInfo = list.get(i);
            // A show value of 2 keeps the moment only when its author is the current user; every
            // other value is always kept.
            if (momentInfo.getIsShow() == 2) {
                if (momentInfo.getTalkId().equals(MyApp.getInstance().getTalkId())) {
                    newData.add(momentInfo);
                }
            } else {
                newData.add(momentInfo);
            }
        }

        if (preLoad || mShouldEndLoading) {
            // Clearing here means a load-more pulled during the preload is answered by this same
            // result.
            mShouldEndLoading = false;
            //预加载情况，本次预加载期间用户拉起了加载更多，停止预加载，直接显示加载更多。
            mAdapter.addData(newData, isRefresh, mType, anchorRecomendInfos, anchorShouwStatus);
        } else {
            mAdapter.addData(newData, isRefresh, mType, anchorRecomendInfos, anchorShouwStatus);
        }
    }

    //获取动态错误
    @Override
    public void viewAddDataError(boolean isRefresh) {
        // The error view replaces the list only on a failed refresh; a failed load-more keeps the
        // rows already shown.
        if (isRefresh)
            mRcvLoadManger.showLoadError();
        mInPreload = false;
        mShouldEndLoading = false;
        mBinding.swipeLoadFragmentCircle.endSwipeLoadFailed(isRefresh);
    }

    //本地控制贴文的评论
    @Override
    public void viewCommentAdded(CommentInfo comment) {

    }

    //本地控制贴文评论，失败
    @Override
    public void viewCommentFailed() {

    }

    //本地控制贴文翻译
    @Override
    public void viewShowTranslation(CircleTransEvent transEvent) {
        // This fragment's list has no header rows, hence the offset of 0.
        viewShowTranslation(transEvent, mAdapter, 0);
    }

    /**
     * Lists that have no data, or a missing event or adapter, are left alone.
     */
    public static void viewShowTranslation(CircleTransEvent transEvent, CircleAdapter mAdapter, int headCount) {
        if (transEvent == null || mAdapter == null || mAdapter.getData() == null) {
            return;
        }

        int trueMomentPosition = transEvent.getMomentPosition();
        // When an id is given, it overrides the position. Example: an id found at index 4 yields
        // 4, while an id found nowhere leaves -1, so nothing is updated and an error is logged.
        if (transEvent.getMomentId() != null) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MomentInfo momentInfo = mAdapter.getData().get(i);
                if (momentInfo != null
                        && transEvent.getMomentId().equals(momentInfo.getId())) {
                    trueMomentPosition = i;
                    break;
                } else {
                    trueMomentPosition = -1;
                }
            }
        }

        if (0 <= trueMomentPosition && trueMomentPosition < mAdapter.getData().size()) {
            MomentInfo momentInfo = mAdapter.getData().get(trueMomentPosition);
            if (momentInfo == null) {
                return;
            }
            int type = transEvent.getType();
            //开启翻译,只需要把翻译内容设置给info就行了
            if (type == 1) {
                momentInfo.setTransContent(transEvent.getTranslation());
                momentInfo.setShowTransContent(true);

            } else if (type == 2) { // 评论
                if (momentInfo.getDynamicComments() == null) {
                    return;
                }
                // The comment is located the same way: by id when one is given, otherwise by the
                // position in the event, and -1 when the id is not found.
                int trueCommentPosition = transEvent.getCommentPosition();
                if (transEvent.getCommentId() != null) {
                    for (int i = 0; i < momentInfo.getDynamicComments().size(); i++) {
                        CommentInfo commentInfo = momentInfo.getDynamicComments().get(i);
                        if (commentInfo != null &&
                                transEvent.getCommentId().equals(commentInfo.getId())) {
                            trueCommentPosition = i;
                            break;
                        } else {
                            trueCommentPosition = -1;
                        }
                    }
                }
                if (0 <= trueCommentPosition && trueCommentPosition < momentInfo.getDynamicComments().size()) {
                    CommentInfo commentInfo = momentInfo.getDynamicComments().get(trueCommentPosition);
                    if (commentInfo == null) return;
                    commentInfo.setTransContent(transEvent.getTranslation());
                    commentInfo.setShowTrans(true);
                } else {
                    return;
                }

            } else if (type == 3) { // 地址
                momentInfo.setTransAddress(transEvent.getTransAddress());
                momentInfo.setShowTransContent(true);
            }
            // Only the affected row is redrawn, shifted by the header count.
            mAdapter.notifyItemChanged(trueMomentPosition + headCount);
        } else {
            LogUtils.e(TAG, "viewShowTranslation position is lager than mAdapter.getData().size()");
        }

    }

    @Override
    public void viewLikeNumAdded(int position) {
        viewLikeNumAdded(position, mAdapter, mType == TYPE_WORLD);
    }

    /**
     * The count shown on screen was already raised when the like was tapped, so this only records
     * the like statistic.
     */
    public static void viewLikeNumAdded(int position, CircleAdapter mAdapter, boolean isZenveVelNotShare) {
        //统计点赞次数，点赞数已在本地先做了修改
        AppCountInfoManage.addCircleLikeCount(isZenveVelNotShare);
    }

    /**
     * 更新
     */
    @Override
    public void viewUpdateAdapter(int position) {
        // The position is used as given, with no header offset added.
        mAdapter.notifyItemChanged(position);
    }

    /**
     * 从最后一条起，依次取最后三条中第一个不为空的权重
     *
     * @return 权重，没有则返回null
     */
    @Override
    public Long getLastWidget() {
        // Walks back from the last row over at most three rows and returns the first non-null
        // weight. Example: with 5 rows, row 4 null and row 3 holding 7, the result is 7.
        Long result = null;
        if (mAdapter != null && mAdapter.getDataSize() > 0) {

            // With a single row, the two steps back make the index negative and the bounds checks
            // skip them.
            int index = mAdapter.getDataSize() - 1;//length - 1
            if (index >= 0 && index < mAdapter.getDataSize()) {
                result = mAdapter.getData().get(index).statisticalWeight;
            }

            if (result == null) {
                index--;
                if (index >= 0 && index < mAdapter.getDataSize()) {
                    result = mAdapter.getData().get(index).statisticalWeight;
                }
            }

            if (result == null) {
                index--;
                if (index >= 0 && index < mAdapter.getDataSize()) {
                    result = mAdapter.getData().get(index).statisticalWeight;
                }
            }
        }
        return result;
    }

    /**
     * 刷新朋友圈为最新化
     */
    private void refresh(boolean isUserVisibleHint) {
        // Skipped without a view. A load also needs the pending flag and visibility, and clearing
        // the flag first keeps repeated lifecycle calls from reloading twice.
        if (!mListViewReady) return;
        if (shouldRefresh && isUserVisibleHint && mBinding != null
                && mBinding.swipeLoadFragmentCircle != null) {
            shouldRefresh = false;
            // When rows are already shown, the list jumps to the top and the swipe layout's
            // refresh runs with its indicator. Otherwise the first page is requested directly.
            if (mAdapter.getItemCount() > 1) {
                mBinding.rvFragmentCircle.scrollToPosition(0);
                mBinding.swipeLoadFragmentCircle.startRefresh();
            } else {
                loadData(true, false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed option screens return nothing to handle.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_OPTION:
                onCircleOptionResult(data);
                break;
            default:
                break;
        }
    }

    public void onCircleOptionResult(Intent data) {
        // Applies the option screen's result through the detail screen's shared helper, using this
        // fragment's presenter.
        CircleDetailActivity.onCircleOptionResult(mPresenter, mContext, data);
    }

    //滚动到顶部并刷新
    void scrollToTop() {
        // Skipped when the view is not ready. Otherwise it jumps to the top and starts the same
        // animated refresh as a pull.
        if (!mListViewReady) return;
        if (!isDetached() && mBinding.rvFragmentCircle != null && mBinding.swipeLoadFragmentCircle != null) {
            mBinding.rvFragmentCircle.scrollToPosition(0);
            mBinding.swipeLoadFragmentCircle.startRefresh();
        }
    }

    private void onHide() {

    }

    private void onShow() {

    }

    @Override
    public void onCommentClicked(CommentInfo commentInfo) {
        // Tapping a comment in a list row opens the detail screen of the moment that comment
        // belongs to.
        CircleDetailActivity.showDetail(mContext, commentInfo.getDynamicId());
    }

    @Override
    public void onCommentClicked(CommentInfo commentInfo, CommentInfo CommentBean, int position) {

    }

    @Override
    public void onCommentClicked(CommentInfo commentBean, CommentInfo CommentBean, int topPosition, int TranslatePosition) {

    }

    @Override
    public void onUserClicked(String talkId, CommentInfo commentInfo) {
        // 埋点
        BaiDuStatUtils.addMomentsClickUserInfo();
        // Builds a partial profile from the comment's author. It passes an empty avatar URL and no
        // shared view, unlike the avatar tap in the list rows.
        UserInfo userInfo = new UserInfo();
        userInfo.setHeadPortrait(commentInfo.getHeadPortrait());
        userInfo.setName(commentInfo.getName());
        userInfo.setCountry(commentInfo.getCountry());
        userInfo.setTalkId(talkId);
        PersonalInfoActivity.start(mContext, talkId,
                8, "", null, userInfo, 3);
    }

    @Override
    public void onLoadsecondary(int positionTop, CommentInfo commentBean) {

    }

    @Override
    public void prepareCommentReply(int adapterPosition, CommentInfo commentBean, int positionTop, CommentInfo headCommentBean) {

    }

    @Override
    public void showLongClickPopupWindow(int adapterPosition, View itemView, CommentInfo commentBean, int positionTop) {

    }
}
