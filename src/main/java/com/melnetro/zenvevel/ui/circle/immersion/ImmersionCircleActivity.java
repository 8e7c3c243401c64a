/*
 * Shows a full-screen vertical feed of moments with video autoplay and an overlay comment sheet
 * for the moment last interacted with. CirclePresenter pages moments into dataList through
 * viewAddData; each page change can start a preload, clears the comment sheet and starts or stops
 * video. CircleDetailPresenter loads, adds, deletes and translates comments and reports back
 * through the view callbacks here. Reply state (mReplyCommentInfo, adapterPosition, curPosition,
 * replyName) is set when a comment is tapped and is read and reset by onSend. EventBus is
 * registered in onCreate and unregistered in onDestroy, and the panel helper built in onStart must
 * exist before any send or reply call.
 */
package com.melnetro.zenvevel.ui.circle.immersion;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.panel.IPanelView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.circle.CircleAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleCommentAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleDetailAdapter;
import com.melnetro.zenvevel.adapter.circle.ImmersionCircleDetailAdapter;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AnchorRecomendInfo;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.data.NumberMofMpeopleBean;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityImmersionCircleBinding;
import com.melnetro.zenvevel.eventbus.BlockOneCircleListEvent;
import com.melnetro.zenvevel.eventbus.CircleChangeEvent;
import com.melnetro.zenvevel.eventbus.CircleTransEvent;
import com.melnetro.zenvevel.eventbus.DeleteCommentEvent;
import com.melnetro.zenvevel.eventbus.SecondLevleCommentChangeEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.ui.circle.CircleCommentPage;
import com.melnetro.zenvevel.ui.circle.CircleCommentUpdate;
import com.melnetro.zenvevel.ui.circle.CircleContract;
import com.melnetro.zenvevel.ui.circle.CircleDetailActivity;
import com.melnetro.zenvevel.ui.circle.CircleDetailContract;
import com.melnetro.zenvevel.ui.circle.CircleDetailPresenter;
import com.melnetro.zenvevel.ui.circle.CirclePresenter;
import com.melnetro.zenvevel.ui.circle.CircleTranslationResult;
import com.melnetro.zenvevel.ui.circle.CommentDraftGuard;
import com.melnetro.zenvevel.ui.circle.option.CircleOptionActivity;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.BanUtils;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.GifUtils;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.MomentUtil;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;
import com.melnetro.zenvevel.widget.emoji.EmojiInputView;
import com.melnetro.zenvevel.widget.emoji.EmojiPanel;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.utils.ToastUtil;

/**
 * Acts as the view for two presenters at once: CirclePresenter drives the moment feed and
 * CircleDetailPresenter drives the comment sheet, whose adapter callbacks also land here.
 */
public class ImmersionCircleActivity
        extends BaseMvpActivity<ActivityImmersionCircleBinding, CirclePresenter>
        implements CircleContract.View,
        CircleDetailContract.View,
        BaseQuickAdapter.OnItemChildClickListener,
        CircleCommentAdapter.OnCommentClickListener,
        BaseQuickAdapter.OnItemChildLongClickListener,
        CircleDetailAdapter.OnMediaClickListener,
        EmojiInputView.OnEmojiInputListener {

    private static final int MOMENT_POSITION = 0;

    /**
     * Backing list shared with the pager adapter, so its indices are page positions; viewAddData
     * appends to it and the block event removes from it.
     */
    private final List<MomentInfo> dataList = new ArrayList<>();
    /**
     * Moment whose comments the sheet shows and which sends, translations and comment loads
     * target; it is set by any click on a pager item, so it is the last clicked page rather than
     * the current one.
     */
    public MomentInfo mMomentInfo = null;
    public ViewPagerAdapter adapter;
    /**
     * Root comment row chosen by the four-argument prepareCommentReply; -1 means none, and every
     * send attempt resets it to -1.
     */
    private int adapterPosition = -1;
    /**
     * Stops overlapping feed requests: set when a request is issued and cleared by viewAddData or
     * viewAddDataError.
     */
    private boolean mInPreload = false;
    private boolean mShouldEndLoading = false;
    /**
     * Built once in onStart; the send, reply and overlay-close paths call it and rely on onStart
     * having run.
     */
    private PanelSwitchHelper mHelper;
    ImmersionCircleDetailAdapter circleDetailAdapter;
    EmojiPanel mEmojiPanel;
    /**
     * One shared updater, so comment pages merged by CircleCommentPage and single reply changes
     * are tracked in the same object.
     */
    private final CircleCommentUpdate commentUpdates = new CircleCommentUpdate();

    /**
     * Created lazily by viewCaptureCommentDraft; until then viewFinishCommentDraft does nothing.
     */
    private CommentDraftGuard commentDraftGuard;
    /**
     * Template for a pending level-2 reply built by prepareCommentReply; when null, the
     * two-argument onSend posts a top-level comment instead.
     */
    private CommentInfo mReplyCommentInfo;
    public CircleDetailPresenter circleDetailPresenter;
    /**
     * When true, fetched comment pages are never added to the sheet; set once in initCircleDetail.
     */
    private boolean CommentHidden = false;
    /**
     * Holds the delayed single-tap reply so that a second tap can cancel it and count as a double
     * tap.
     */
    private Handler handler = new Handler();
    /**
     * Row of the comment last tapped by content or name; the send button uses it when
     * adapterPosition is not above 0 and resets it to 0 after each send.
     */
    private int curPosition = 0;
    private String replyName = "";
    private int mReplyNameLength = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mBinding.topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mEmojiPanel = mBinding.panelEmotion.findViewById(R.id.emoji_panel);

        circleDetailPresenter = new CircleDetailPresenter(this);
        // The pager adapter reports clicks on views inside a page together with that page's moment
        // and position.
        adapter = new ViewPagerAdapter(this, dataList, new ViewPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, MomentInfo item) {

                // Assigned before the null check, so a click with a null item also clears the
                // active moment.
                mMomentInfo = item;
                if (item == null) {
                    return;
                }

                // Ignores clicks whose position is past the current item count, for example after
                // the list shrank.
                if (position >= adapter.getItemCount()) {
                    return;
                }

                // Thumbnail URL sent with the like request.
                String url = MomentUtil.getMomentThumbnailUrl(item);
                if (v.getId() == R.id.user_view) {
                    UserInfo user = new UserInfo();
                    user.setHeadPortrait(item.getHeadPortrait());
                    user.setSex(item.getSex());
                    user.setName(item.getName());
                    user.setCountry(item.getCountry());
                    user.setTalkId(item.getTalkId());
                    // The avatar view and a small avatar URL are passed so the profile screen can
                    // start from the tapped avatar; the next call turns off the default window
                    // animation.
                    int size = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.circle_item_head_size);
                    PersonalInfoActivity.start(ImmersionCircleActivity.this, item.getTalkId(), 8,
                            ImageUtils.getSmallSizeAvatar(user.getHeadPortrait(), size), v, user, 3);
                    ActivityUtils.currentActivity().overridePendingTransition(0, 0);
                } else if (v.getId() == R.id.iv_item_circle_status) {
                    // The follow button is hidden at once, before toggleConcern gets a reply.
                    v.setVisibility(View.GONE);
                    mPresenter.toggleConcern(item);
                } else if (v.getId() == R.id.immer_like) {
                    // A like goes through only when getIsLaud() is not 0 and the click is not
                    // throttled; setting it to 0 afterwards blocks a second like. The moment's
                    // author gets laudRealNum raised and anyone else raises laudNum, and the
                    // count, icon and CircleChangeEvent are all updated before addLikeNum reaches
                    // the server.
                    if (item.getIsLaud() != 0 && !ClickUtil.cantClick()) {
                        GifUtils.showLikeGif(v);
                        if (item.getTalkId().equals(MyApp.getInstance().getTalkId())) {
                            item.setLaudRealNum(item.getLaudRealNum() + 1);
                        } else {
                            item.setLaudNum(item.getLaudNum() + 1);
                        }
                        item.setIsLaud(0);
                        EventBus.getDefault().post(new CircleChangeEvent(item));
                        ((TextView) v).setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.immer_like_1, 0, 0);
                        mPresenter.addLikeNum(item.getId(), item.getTalkId(), url, position);
                    }
                } else if (v.getId() == R.id.immer_comment) {

                    // Users who fail the chat check get a toast and the sheet stays closed.
                    if (!BanUtils.isChat()) {
                        ToastUtil.showShortMessage(MyApp.getInstance().getString(R.string.this_function_can));
                        return;
                    }

                    mBinding.commentLayout.setVisibility(View.VISIBLE);
                    mBinding.topBg.setVisibility(View.VISIBLE);
                    mBinding.allText.setVisibility(View.VISIBLE);

                    // The sheet is reloaded only when it is empty. Since every page change clears
                    // it, reopening on the same page reuses the comments already loaded, and
                    // switching pages starts again from page 1.
                    if (circleDetailAdapter.getData().isEmpty()) {
                        circleDetailPresenter.setNextPage(1);
                        circleDetailPresenter.getCommentList(item.getId());
                    }

                } else if (v.getId() == R.id.immer_more) {
                    // The result comes back in onActivityResult under the same request code.
                    CircleOptionActivity.start(ImmersionCircleActivity.this, CircleDetailActivity.REQUEST_CODE_OPTION, item);
                }
            }
        });

        mBinding.viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        mBinding.viewPager2.setAdapter(adapter);


        // mInPreload is set so that page changes cannot start a second request before the first
        // feed page arrives.
        mPresenter.queryDynamicImmerseList(true, false);
        mInPreload = true;

        mBinding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Preloads when 7 or fewer items remain from the selected page: with 20 items,
                // selecting position 13 gives 20 - 13 = 7 and starts the next request, while
                // position 12 does not.
                if (dataList.size() - position <= 7 && !mInPreload) {
                    mInPreload = true;
                    mPresenter.queryDynamicImmerseList(false, false);
                }

                // Clears comments of the previous moment so the sheet cannot show them under a new
                // page.
                circleDetailAdapter.setNewData(null);

                //清空评论
                mBinding.etCircleCommentInput.setText("");
                mBinding.etCircleCommentInput.setHint(getString(R.string.circle_item_add_comment));

                //视频播放逻辑
                if (dataList.get(position).getType() != 3) {
                    GSYVideoManager.releaseAllVideos();
                    return;
                }

                // A negative play position means nothing is playing, so the new video page is
                // started. Otherwise playback restarts only if the active player is tagged
                // "RecyclerView2List" and sits at another position.
                int cp = GSYVideoManager.instance().getPlayPosition();
                if (cp < 0) {
                    if (dataList.get(position).getType() == 3) {
                        GSYVideoManager.releaseAllVideos();
                        playPosition(position);
                    }
                } else {
                    if (GSYVideoManager.instance().getPlayTag().equals("RecyclerView2List") && position != cp) {
                        GSYVideoManager.releaseAllVideos();
                        playPosition(position);
                    }
                }
            }
        });


        // Tapping the dimmed area above the sheet hides the sheet and returns the keyboard or
        // emoji panel to its closed state.
        mBinding.topBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.commentLayout.setVisibility(View.GONE);
                mBinding.topBg.setVisibility(View.GONE);
                mBinding.allText.setVisibility(View.GONE);
                mHelper.resetState();
            }
        });

        // Creates circleDetailAdapter, which the page callback and item clicks above use once
        // pages and clicks arrive.
        initCircleDetail();

    }

    /**
     * Decides whether comments are hidden, wires the send button and emoji panel, and sets up the
     * comment list with its callbacks and load-more.
     */
    private void initCircleDetail() {

        boolean isCommentHidden = false;
        // Comments are hidden for the current user when their talk id appears in
        // ApolloConfig.CommentHidden; empty entries are skipped.
        for (int i = 0; i < ApolloConfig.CommentHidden.size(); i++) {
            String blackId = ApolloConfig.CommentHidden.get(i);
            if (!TextUtils.isEmpty(blackId) && blackId.equals(MyApp.getInstance().getTalkId())) {
                isCommentHidden = true;
            }
        }

        CommentHidden = BanUtils.isGon() || isCommentHidden;

        mBinding.ivCircleCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank message does nothing and keeps all reply state.
                String replyResult = mBinding.etCircleCommentInput.getText().toString().trim();
                if (replyResult.isEmpty()) {
                    return;
                }

                // Example: with replyName "Tom", the input "@Tom: hello" is sent as "hello".
                if (replyName != null && !replyName.isEmpty()) {
                    String replystr = "@" + replyName + ": ";
                    replyResult = replyResult.replace(replystr, "");
                }
                String name = replyName;

                // A reply chosen through the four-argument path (adapterPosition above 0) or a
                // tapped comment row above 0 uses the positional onSend. Row 0 and plain comments
                // fall through to the two-argument onSend, which still sends a reply when
                // replyName and mReplyCommentInfo are set.
                if (adapterPosition > 0) {
                    onSend(adapterPosition, name, replyResult);
                } else if (curPosition > 0) {
                    onSend(curPosition, name, replyResult);
                } else {
                    onSend(name, replyResult);
                }
                curPosition = 0;
            }
        });

        // Emoji picked in the panel are inserted into the comment input.
        mEmojiPanel.bindTextView(mBinding.etCircleCommentInput);

        mBinding.rvCircleDetail.setLayoutManager(new LinearLayoutManager(this));
        circleDetailAdapter = new ImmersionCircleDetailAdapter(null);
        mBinding.rvCircleDetail.setAdapter(circleDetailAdapter);
        circleDetailAdapter.setOnItemChildClickListener(this);
        circleDetailAdapter.setOnItemChildLongClickListener(this);
        circleDetailAdapter.setOnMediaClickListener(this);
        circleDetailAdapter.setOnCommentClickListener(this);
        // Each load-more call asks for the next comment page of the active moment; the presenter
        // keeps the page number, which is reset to 1 when the sheet is first opened.
        circleDetailAdapter.setOnLoadMoreListener(() -> circleDetailPresenter.getCommentList(mMomentInfo.getId()), mBinding.rvCircleDetail);
    }

    /**
     * Waits 50 ms so ViewPager2's internal RecyclerView, its child 0, has bound the page. A holder
     * that is still missing means playback is skipped, and the cast expects a video holder, which
     * holds because callers only pass type-3 positions.
     */
    private void playPosition(final int position) {
        mBinding.viewPager2.postDelayed(new Runnable() {
            @Override
            public void run() {
                RecyclerView.ViewHolder viewHolder = ((RecyclerView) mBinding.viewPager2.getChildAt(0)).findViewHolderForAdapterPosition(position);
                if (viewHolder == null) {
                    return;
                }
                RecyclerItemVideoNormalHolder recyclerItemVideoNormalHolder = (RecyclerItemVideoNormalHolder) viewHolder;
                recyclerItemVideoNormalHolder.getPlayer().startPlayLogic();
            }
        }, 50);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results of the option screen are handled, through CircleDetailActivity's
        // shared handler with this screen's CirclePresenter.
        if (resultCode == Activity.RESULT_OK && requestCode == CircleDetailActivity.REQUEST_CODE_OPTION) {
            CircleDetailActivity.onCircleOptionResult(mPresenter, this, data);
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ImmersionCircleActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected ActivityImmersionCircleBinding onBindingView() {
        return ActivityImmersionCircleBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CirclePresenter onCreatePresenter() {
        return new CirclePresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockOneCircleList(BlockOneCircleListEvent blockOneCircleListEvent) {

        // Removes every moment by the blocked talk id; iterator.remove keeps iteration valid, and
        // a full refresh follows because the removed positions may be scattered.
        Iterator<MomentInfo> iterator = dataList.iterator();
        try {
            while (iterator.hasNext()) {
                MomentInfo momentInfo = iterator.next();
                if (momentInfo != null) {
                    if (TextUtils.equals(momentInfo.getTalkId(), blockOneCircleListEvent.blockTalkID)) {
                        iterator.remove();
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Receives a feed page. On later pages it drops moments whose id matches one of the last 10
     * already shown, then filters by visibility, appends, and on the first page starts video for
     * item 0.
     */
    @Override
    public void viewAddData(List<MomentInfo> momentInfoList, int mNextPage, boolean isFirstTimesRefresh,
                            boolean shouldShowNoticeBanner, boolean isContainsScrollableBanner,
                            ArrayList<AnchorRecomendInfo> anchorRecomendInfo, int anchorShouwStatus) {
        // Cleared first so the next page change may preload again.
        mInPreload = false;
        if (!isFirstTimesRefresh && dataList.size() >= 10) {

            // Example: with 30 shown, ids of items 20 to 29 are compared, and an incoming moment
            // equal to any of them is discarded; first refreshes and lists under 10 items skip
            // this step.
            List<MomentInfo> lastTenMoments = dataList.subList(dataList.size() - 10, dataList.size());

            List<MomentInfo> newList = new ArrayList<>();
            for (MomentInfo item : momentInfoList) {
                boolean include = false;
                for (MomentInfo sitem : lastTenMoments) {
                    if (item.getId() == sitem.getId()) {
                        include = true;
                        break;
                    }
                }

                if (!include) {
                    newList.add(item);
                }
            }
            momentInfoList.clear();
            momentInfoList.addAll(newList);
        }
        List<MomentInfo> localList = new ArrayList<MomentInfo>();
        for (int i = 0; i < momentInfoList.size(); i++) {
            MomentInfo info = momentInfoList.get(i);
            // Moments with isShow 2 are kept only when the current user wrote them; all others are
            // kept.
            if (info.getIsShow() == 2) {
                if (info.getTalkId().equals(MyApp.getInstance().getTalkId())) {
                    localList.add(info);
                }
            } else {
                localList.add(info);
            }
        }

        dataList.addAll(localList);
        // The inserted range starts at the old size: 15 existing plus 5 kept gives an insert at 15
        // with count 5.
        adapter.notifyItemRangeInserted(dataList.size() - localList.size(), localList.size());
        if (isFirstTimesRefresh && !dataList.isEmpty()) {
            // Posted so the pager has laid out page 0 before playPosition looks for its holder.
            mBinding.viewPager2.post(new Runnable() {
                @Override
                public void run() {
                    if (dataList.get(0).getType() == 3) {
                        playPosition(0);
                    }
                }
            });
        }


    }

    @Override
    public void viewAddData(List<MomentInfo> list, int nextPage, boolean isRefresh, boolean preLoad,
                            boolean isThreeToOne) {

    }

    @Override
    public void viewAddDataError(boolean isFirstTimesRefresh) {
        mInPreload = false;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Built only once, so returning from other screens keeps the same helper. The listener
        // only logs, except that showing a panel refreshes the emoji panel.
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
                            mEmojiPanel.refresh();

                        }

                        @Override
                        public void onPanelSizeChange(IPanelView panelView, boolean portrait, int oldWidth, int oldHeight, int width, int height) {
                            LogUtils.e("---------onPanelSizeChange b:" + portrait + "----i:" + oldWidth + "----i1:" + oldHeight + "----i2:" + width + "----i3:" + height);

                        }
                    })//监听输入法和面板的切换事件
                    .contentScrollOutsideEnable(false)
                    .logTrack(true)
                    .build();
        }
    }

    @Override
    public Long getLastWidget() {
        Long statisticalWeight = null;
        if (circleDetailAdapter != null && !dataList.isEmpty()) {
            int index = dataList.size() - 1;
            statisticalWeight = dataList.get(index).statisticalWeight;
            if (statisticalWeight == null
                    && index - 1 >= 0) {
                statisticalWeight = dataList.get(index - 1).statisticalWeight;
            }
            if (statisticalWeight == null
                    && index - 2 >= 0) {
                statisticalWeight = dataList.get(index - 2).statisticalWeight;
            }
        }
        return statisticalWeight;
    }

    @Override
    public void viewShowTranslation(CircleTransEvent event) {
        // Results that arrive after the screen is closing are dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (circleDetailAdapter == null) {
            return;
        }
        // CircleTranslationResult writes the translation into the moment or a comment and returns
        // the row to refresh, or a negative value when nothing changed.
        int updatedPosition = CircleTranslationResult.apply(event, mMomentInfo, circleDetailAdapter.getData());
        if (updatedPosition >= 0) {
            circleDetailAdapter.notifyItemChanged(updatedPosition);
        }
    }

    @Override
    public void viewCommentAdded(CommentInfo commentInfo) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (commentInfo != null && mMomentInfo != null && commentInfo.getDynamicId() != null
                && commentInfo.getDynamicId().equals(mMomentInfo.getId())) {
            if (commentInfo == null) {
                return;
            }
            if (commentInfo.getLevel() == 2) {
                updateSecondLevelComment(commentInfo, false, false, false, null);
            } else {
                // A non-negative adapter position means the comment belongs under the root at that
                // row, so it goes to the head of that root's replies. Otherwise it becomes a new
                // root at the top of the list.
                if (commentInfo.getAdapterPosition() > -1) {
                    AppCountInfoManage.addCircleCommentCount(mMomentInfo.getPermission() == 2);
                    //更新评论数;
                    mMomentInfo.updateComment(commentInfo);
                    EventBus.getDefault().post(new CircleChangeEvent(mMomentInfo));
                    //更新主评论;
                    CommentInfo item = circleDetailAdapter.getData().get(commentInfo.getAdapterPosition());
                    //添加次评论;
                    item.getReceiveContentList().add(0, commentInfo);
                    circleDetailAdapter.notifyItemChanged(commentInfo.getAdapterPosition());
                    mBinding.rvCircleDetail.scrollToPosition(1);
                    TextView viewByPosition = (TextView) circleDetailAdapter.getViewByPosition(mBinding.rvCircleDetail, 0, R.id.tv_item_circle_comment);
                    if (viewByPosition != null) {
                        viewByPosition.setText(CircleAdapter.getCircleMatch(mMomentInfo.getCommentNum()));
                    }
                } else {
                    AppCountInfoManage.addCircleCommentCount(mMomentInfo.getPermission() == 2);
                    // 更新评论数;
                    mMomentInfo.updateComment(commentInfo);
                    EventBus.getDefault().post(new CircleChangeEvent(mMomentInfo));
                    // 添加主评论;
                    circleDetailAdapter.addData(0, commentInfo);
                    mBinding.rvCircleDetail.scrollToPosition(0);
                    TextView viewByPosition = (TextView) circleDetailAdapter.getViewByPosition(mBinding.rvCircleDetail, 0, R.id.tv_item_circle_comment);
                    if (viewByPosition != null) {
                        viewByPosition.setText(CircleAdapter.getCircleMatch(mMomentInfo.getCommentNum()));
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecondLevelCommentChanged(SecondLevleCommentChangeEvent event) {
        if (event == null) {
            return;
        }
        // Forwards the event's fields, including the parent comment id, to the matching overload
        // below.
        updateSecondLevelComment(event.commentInfo, event.isRemove, event.isOneLevle, event.delateCommentAfterAdd, event.parentCommentId);
    }

    /**
     * Drops its fourth flag and passes its last argument on as the comment to remove after adding,
     * with no target parent id.
     */
    private void updateSecondLevelComment(CommentInfo commentInfo, boolean isRemove, boolean isOneLevle, boolean is, CommentInfo delateCommentAfterAdd) {
        updateSecondLevelComment(commentInfo, isRemove, isOneLevle, delateCommentAfterAdd, null);
    }

    /**
     * CommentUpdate applies the add or remove to the loaded list and returns the affected root
     * row, or a negative value when none matched. A change at the top level refreshes the whole
     * list; otherwise that row is refreshed, along with row 0 when it is a different row.
     */
    private void updateSecondLevelComment(CommentInfo commentInfo, boolean isRemove, boolean isOneLevel,
                                          CommentInfo delateCommentAfterAdd, Long targetParentCommentId) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (circleDetailAdapter == null) {
            return;
        }
        // 处理二级评论
        int position = commentUpdates.apply(mMomentInfo, circleDetailAdapter.getData(), commentInfo,
                isRemove, isOneLevel, targetParentCommentId, delateCommentAfterAdd, 0);
        if (position < 0) {
            return;
        }
        if (isOneLevel) {
            circleDetailAdapter.notifyDataSetChanged();
        } else {
            //更新二级评论列表;
            circleDetailAdapter.notifyItemChanged(position);
            //更新一级评论列表;只有在更新数组不为空;
            if (!circleDetailAdapter.getData().isEmpty()) {
                if (position != 0) {
                    circleDetailAdapter.notifyItemChanged(0);//刷新指定子项
                }
            }
        }
    }

    @Override
    public void viewCommentFailed() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // A failed comment only hides the progress view; the draft is handled separately through
        // viewFinishCommentDraft.
        hideProgressView();
    }

    @Override
    public Object viewCaptureCommentDraft() {
        if (commentDraftGuard == null) {
            commentDraftGuard = new CommentDraftGuard(mBinding.etCircleCommentInput);
        }
        return commentDraftGuard.capture(mReplyCommentInfo, mMomentInfo == null ? null : mMomentInfo.getId());
    }

    @Override
    public void viewFinishCommentDraft(Object draftGuard, boolean success) {
        if (isFinishing() || isDestroyed() || commentDraftGuard == null) {
            return;
        }
        // The input is cleared only when the guard accepts the token against the current reply
        // target and moment. The reply target is dropped only on success, so a failed reply keeps
        // its target for a retry.
        if (commentDraftGuard.consume(draftGuard, mReplyCommentInfo, mMomentInfo == null ? null : mMomentInfo.getId())) {
            mBinding.etCircleCommentInput.setText("");
            if (success) {
                mReplyCommentInfo = null;
            }
        }
    }

    @Override
    public void viewLikeNumAdded(int position) {
    }

    @Override
    public void viewRefreshError() {

    }

    @Override
    public void viewRefreshSucceed(MomentInfo comment) {

    }

    @Override
    public void viewUpdateAdapter(int position) {
        circleDetailAdapter.notifyItemChanged(position);
    }

    @Override
    public void onBackPressed() {
        // A full-screen video is left first; the activity closes only on a back press when none is
        // shown.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume go to the global video manager so the playing video follows the
        // activity lifecycle.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and unregisters from EventBus, which pairs with the registration in
        // onCreate.
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void viewAddCommentList(List<CommentInfo> commentInfoList, int nextPage, boolean isRefresh) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (circleDetailAdapter != null && mMomentInfo != null) {
            List<CommentInfo> finalData = CircleCommentPage.newRoots(mMomentInfo, circleDetailAdapter.getData(),
                    commentInfoList, commentUpdates);
            if (!CommentHidden) {
                circleDetailAdapter.addData(finalData);
            }
            // On the first page a single footer is added: circle_footer_view2 when the list is
            // still empty and circle_footer_view otherwise.
            if (nextPage == 1) {
                if (circleDetailAdapter.getFooterLayoutCount() == 0) {
                    if (circleDetailAdapter.getData().isEmpty()) {
                        View foot = LayoutInflater.from(this).inflate(R.layout.circle_footer_view2, null);
                        circleDetailAdapter.addFooterView(foot);
                    } else {
                        View foot = LayoutInflater.from(this).inflate(R.layout.circle_footer_view, null);
                        circleDetailAdapter.addFooterView(foot);
                    }
                }
            }
            // Pages come in tens: fewer than 10 items ends load-more and hides its end view, and a
            // full page allows another load.
            if (commentInfoList.size() < 10) {
                circleDetailAdapter.loadMoreEnd(true);
            } else {
                circleDetailAdapter.loadMoreComplete();
            }
        }

    }

    @Override
    public void viewAddCommentListError(boolean isRefresh) {

    }


    @Override
    public void showBanResult(String dateStr) {
        new CommonDialog.Builder(this)
                .setTitle(dateStr)
                .setPositiveClickListener(view -> {
                    view.dismiss();
                    finish();
                })
                .setNegativeButton(null, null)
                .setCancelAble(false)
                .show();
    }

    @Override
    public void reportCommentSuccess(Long dynamicId, Long commentId) {
        ToastUtil.showShortMessage(R.string.report_success_new);
    }

    @Override
    public void deleteCommentSuccess(Long dynamicId, Long commentId) {
        List<CommentInfo> data = circleDetailAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (commentId.equals(data.get(i).getId())) {
                removeComment(i, 0, dynamicId, commentId, false);
                return;
            }
            List<CommentInfo> replies = data.get(i).getReceiveContentList();
            for (int j = 0; replies != null && j < replies.size(); j++) {
                if (commentId.equals(replies.get(j).getId())) {
                    removeComment(i, j, dynamicId, commentId, true);
                    return;
                }
            }
        }
    }

    /**
     * Removes either a reply inside the root at position or the whole root row. The count text
     * shows getCommentNum() - 1 because mMomentInfo's count is not lowered here, and both events
     * let other screens update.
     */
    private void removeComment(int position, int curPosition, Long dynamicId, Long commentId, boolean isThisitem) {
        if (isThisitem) {
            //删除二级评论;
            circleDetailAdapter.getData().get(position).getReceiveContentList().remove(curPosition);
            circleDetailAdapter.notifyItemChanged(position);
        } else {
            //删除主评论;
            circleDetailAdapter.remove(position);
        }

        //更新列表;
        TextView viewByPosition = (TextView) circleDetailAdapter.getViewByPosition(mBinding.rvCircleDetail, 0, R.id.tv_item_circle_comment);
        if (viewByPosition != null) {
            viewByPosition.setText(CircleAdapter.getCircleMatch(mMomentInfo.getCommentNum() - 1));
        }

        EventBus.getDefault().post(new CircleChangeEvent(mMomentInfo));
        EventBus.getDefault().post(new DeleteCommentEvent(dynamicId, commentId));
    }

    @Override
    public void viewAddCommentList(int position, List<CommentInfo> commentInfoList, int nextPage, boolean isRefresh) {
        // Appends a page of replies to the root at position, clearing them first on refresh, and
        // advances that root's reply page. Positions outside the list are ignored, and the row
        // below is refreshed as well.
        if (circleDetailAdapter.getData().size() > position) {
            CommentInfo item = circleDetailAdapter.getData().get(position);
            if (isRefresh) {
                item.getReceiveContentList().clear();
            }
            item.getReceiveContentList().addAll(commentInfoList);
            // The load flag becomes false only when nextPage is 1.
            item.setLoad(nextPage != 1);
            item.setSecondaryPage(item.getSecondaryPage() + 1);
            circleDetailAdapter.notifyItemChanged(position);
            circleDetailAdapter.notifyItemChanged(position + 1);
        }
    }

    @Override
    public void viewAddCommentPage(long dynamicId, Long parentCommentId, int requestedSecondaryPage,
                                   int targetPosition, List<CommentInfo> commentInfoList, int nextPage,
                                   boolean isRefresh) {
        // Applies a reply page identified by moment and parent id rather than by row alone.
        // CircleCommentPage.apply returns the row it changed, or a negative value when the page
        // does not fit.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (circleDetailAdapter == null) {
            return;
        }
        int updatedPosition = CircleCommentPage.apply(dynamicId, parentCommentId, requestedSecondaryPage,
                commentInfoList, nextPage, isRefresh, mMomentInfo, circleDetailAdapter.getData(), commentUpdates);
        if (updatedPosition < 0) {
            return;
        }
        circleDetailAdapter.notifyItemChanged(updatedPosition);
        int nextItem = updatedPosition + 1;
        // The following row is refreshed only when it exists.
        if (nextItem < circleDetailAdapter.getData().size()) {
            circleDetailAdapter.notifyItemChanged(nextItem);
        }
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning false leaves long clicks unhandled.
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CommentInfo item = circleDetailAdapter.getItem(position);
        if (item == null) {
            return;
        }
        UserInfo user = new UserInfo();
        int viewId = view.getId();
        int size = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.circle_comment_head_size);
        if (viewId == R.id.tv_item_circle_comment_content) {
            curPosition = position;
            Object timeObj = view.getTag(R.id.double_click_time_key);
            // Long.MIN_VALUE means no first tap is pending, so any current time counts as a single
            // tap.
            long clickTime = Long.MIN_VALUE;
            if (timeObj != null) {
                clickTime = (long) timeObj;
            }
            //两次点击间隔小于400毫秒：双击  否则：单击
            boolean isClick = System.currentTimeMillis() < clickTime;
            // Example: a tap at t=1000 stores 1400 and schedules the reply for 1450. A second tap
            // at 1300 is before 1400, so it translates and cancels the reply, while a tap at 1500
            // finds the tag reset and counts as a single tap.
            if (isClick) {
                LogUtils.e("double_click_time_key双击:" + clickTime + ":" + System.currentTimeMillis());
                view.setTag(R.id.double_click_time_key, Long.MIN_VALUE);
                handler.removeCallbacksAndMessages(null);
                // Comments with status 4 are not translated.
                if (item.getStatus() == 4) {
                    return;
                }
                circleDetailPresenter.translate(mMomentInfo, item,
                        new CircleTransEvent(0, position));
            } else {
                LogUtils.e("double_click_time_key单击:" + clickTime + ":" + System.currentTimeMillis());
                view.setTag(R.id.double_click_time_key, System.currentTimeMillis() + 400);
                if (handler != null) {
                    // Cancels any earlier pending reply so only the latest single tap opens the
                    // reply.
                    handler.removeCallbacksAndMessages(null); //取消单击事件，显示双击
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setTag(R.id.double_click_time_key, Long.MIN_VALUE);
                        prepareCommentReply(item);

                    }
                }, 450);
            }
        } else if (viewId == R.id.tv_item_circle_comment_name) {
            curPosition = position;// 更新一级评论.从哪个位置.值
            prepareCommentReply(item);
        } else if (viewId == R.id.tv_item_circle_comment_reply) {
            // The reply label opens the profile of the user being replied to, with no avatar view
            // for a transition.
            user.setHeadPortrait(item.getReceiveHeadPortrait());
            user.setName(item.getReceiveName());
            user.setCountry(item.getCountry());
            user.setTalkId(item.getReceiveTalkId());
            PersonalInfoActivity.start(this, item.getReceiveTalkId(), 8, "",
                    null, user, 3);
        } else if (viewId == R.id.iv_item_circle_comment_head) {
            user.setHeadPortrait(item.getHeadPortrait());
            user.setName(item.getName());
            user.setCountry(item.getCountry());
            user.setTalkId(item.getTalkId());
            PersonalInfoActivity.start(this, item.getTalkId(), 8,
                    ImageUtils.getSmallSizeAvatar(user.getHeadPortrait(), size), view, user, 3);
            overridePendingTransition(0, 0);
        } else if (viewId == R.id.tv_item_circle_comment_trans) {
            circleDetailPresenter.translate(mMomentInfo, item, new CircleTransEvent(0, position));
        }
    }

    @Override
    public void onCommentClicked(CommentInfo comment) {

    }

    @Override
    public void onCommentClicked(CommentInfo comment, CommentInfo parent, int secondaryPosition) {

    }

    @Override
    public void showLongClickPopupWindow(int position, View view, CommentInfo comment, int type) {

    }

    @Override
    public void onUserClicked(String whichTalkId, CommentInfo comment) {

    }

    @Override
    public void onCommentClicked(CommentInfo comment, CommentInfo parent, int adapterPosition, int type) {
        //翻译;
        circleDetailPresenter.translate(mMomentInfo, comment, new CircleTransEvent(0, adapterPosition, type));
    }

    @Override
    public void onImageClick(int position, int image) {

    }

    @Override
    public void onVideoClick(int position) {

    }

    @Override
    public void onLoadsecondary(int position, CommentInfo item) {
        // Requests the next reply page of the root, using its own page counter and the active
        // moment's id.
        circleDetailPresenter.getSecondaryCommentList(item.getSecondaryPage(), position,
                mMomentInfo.getId(), item.getId());
    }

    @Override
    public void prepareCommentReply(int position, CommentInfo parentCommentInfo,
                                    int secondaryCommentPosition, CommentInfo secondaryComment) {
        CommentInfo commentInfo = new CommentInfo();
        commentInfo.setDynamicId(parentCommentInfo.getDynamicId());
        commentInfo.setUrl(MomentUtil.getMomentThumbnailUrl(mMomentInfo));
        commentInfo.setReceiveTalkId(parentCommentInfo.getTalkId());
        commentInfo.setReceiveCommentId(parentCommentInfo.getId());
        commentInfo.setReceiveHeadPortrait(parentCommentInfo.getHeadPortrait());
        commentInfo.setLevel(2);
        commentInfo.setDynamicTalkId(mMomentInfo.getTalkId());
        adapterPosition = position;
        mReplyCommentInfo = commentInfo;
        // 更新回复提示
        mBinding.etCircleCommentInput.setHint("@" + parentCommentInfo.getName() + ": ");
        replyName = mBinding.etCircleCommentInput.getText().toString().trim();//获取输入框内容
        mReplyNameLength = mBinding.etCircleCommentInput.getText().toString().trim().length();//获取输入框内容的长度
        mBinding.etCircleCommentInput.setSelection(mReplyNameLength);//光标移到最后
        mHelper.toKeyboardState(true);
    }

    /**
     * Same reply setup without recording adapterPosition; the content and name taps set
     * curPosition first instead.
     */
    private void prepareCommentReply(CommentInfo mainComment) {
        CommentInfo commentInfo = new CommentInfo();
        commentInfo.setDynamicId(mainComment.getDynamicId());
        commentInfo.setUrl(MomentUtil.getMomentThumbnailUrl(mMomentInfo));
        commentInfo.setReceiveTalkId(mainComment.getTalkId());
        commentInfo.setReceiveCommentId(mainComment.getId());
        commentInfo.setReceiveHeadPortrait(mainComment.getHeadPortrait());
        commentInfo.setLevel(2);
        commentInfo.setDynamicTalkId(mMomentInfo.getTalkId());
        mReplyCommentInfo = commentInfo;
        //更新回复提示
        mBinding.etCircleCommentInput.setHint("@" + mainComment.getName() + ": ");
        replyName = mBinding.etCircleCommentInput.getText().toString().trim();//获取输入框内容
        mReplyNameLength = mBinding.etCircleCommentInput.getText().toString().trim().length();//获取输入框内容的长度
        mBinding.etCircleCommentInput.setSelection(mReplyNameLength);//光标移到最后
        mHelper.toKeyboardState(true);
    }


    @Override
    public void onSend(String replyname, String resultName) {
        if (MyApp.getInstance().getUserInfo().getUserStatus() != 2 && ApolloConfig.COMMENT_SWITCH) {
            Dialog commondDialog = new CommonDialog.Builder(this)
                    .setTitle(getString(R.string.your_account_isunder))
                    .setNegativeButton("", dialog -> {
                    })
                    .setPositiveClickListener(view -> view.dismiss())
                    .setCancelAble(false)
                    .create();
            commondDialog.show();
            adapterPosition = -1;
            replyName = "";
            mReplyNameLength = -1;
            mBinding.etCircleCommentInput.setText("");
            mHelper.resetState();
            return;
        }
        if (mMomentInfo == null) {
            adapterPosition = -1;
            replyName = "";
            mReplyNameLength = -1;
            mBinding.etCircleCommentInput.setText("");
            mHelper.resetState();
            return;
        }
        if (TextUtils.isEmpty(resultName.trim())) {
            adapterPosition = -1;
            replyName = "";
            mReplyNameLength = -1;
            mBinding.etCircleCommentInput.setText("");
            mHelper.resetState();
            return;
        }

        // Every send that reaches this point is recorded. Once the map holds message_count entries
        // spanning no more than time_interval seconds, it is cleared and an automatic report is
        // saved; for example, with 5 and 10, a fifth entry 8 s after the first triggers it.
        NumberMofMpeopleBean replyDate = new NumberMofMpeopleBean(String.valueOf(mMomentInfo.getId()), resultName, new Date().getTime());
        ApolloConfig.addNumberCommentMap(replyDate);
        if (ApolloConfig.numberCommentMap.size() >= ApolloConfig.message_count) {
            NumberMofMpeopleBean lowComment = ApolloConfig.numberCommentMap.get(0);
            NumberMofMpeopleBean heightComment = ApolloConfig.numberCommentMap.get(ApolloConfig.numberCommentMap.size() - 1);
            if (heightComment.getTime() - lowComment.getTime() <= ApolloConfig.time_interval * 1000) {
                ApolloConfig.numberCommentMap.clear();
                circleDetailPresenter.saveAutomaticReport(heightComment.getMessage(), "", lowComment.getMessage(),
                        mMomentInfo.getId(), mMomentInfo.getName(), ApolloConfig.time_interval);
            }
        }
        CommentInfo currentCommentInfo = mReplyCommentInfo;
        String receiveTalkId = "";
        // The report target is the reply's receiver, or the moment's author for a top-level
        // comment.
        if (currentCommentInfo != null) {
            receiveTalkId = currentCommentInfo.getReceiveTalkId();
        } else if (mMomentInfo != null) {
            receiveTalkId = mMomentInfo.getTalkId();
        }
        if (!BanUtils.isChat()) {
            ToastUtil.showShortMessage(getString(R.string.this_function_can));
            return;
        }
        // Counts identical consecutive messages: "hi" sent three times gives counts 1, 2, 3 and is
        // reported on the third, then the count restarts from 0. A different message resets it to
        // 1.
        if (Config.HistoryMessage.equals(resultName.trim())) {
            Config.ViolationMessageNumber++;
            if (Config.ViolationMessageNumber % 3 == 0) {
                Config.ViolationMessageNumber = 0;
                mPresenter.commitInfo(resultName, receiveTalkId, mMomentInfo
                        .getId(), "6");
            }
        } else {
            Config.HistoryMessage = resultName.trim();
            Config.ViolationMessageNumber = 1;
        }
        String url = MomentUtil.getMomentThumbnailUrl(mMomentInfo);
        //是二级评论;
        CommentInfo commentInfo;
        // A reply is sent only when replyName is non-empty and a reply template exists; otherwise
        // a top-level comment goes to the moment's author.
        if (!TextUtils.isEmpty(replyname) && mReplyCommentInfo != null) {
            mReplyCommentInfo.setContent(resultName);
            mReplyCommentInfo.setDynamicTalkId(mMomentInfo.getTalkId());
            circleDetailPresenter.addSencondLevleComment(mReplyCommentInfo);
        } else {
            commentInfo = getCommentInfo(resultName, url);
            circleDetailPresenter.addComment(commentInfo);
        }
        // Clears the reply state and input so the next send starts fresh.
        adapterPosition = -1;
        replyName = "";
        mReplyNameLength = -1;
        mBinding.etCircleCommentInput.setText("");
        mHelper.resetState();

    }

    /**
     * Builds a level-1 comment whose receiver is the moment's author.
     */
    private CommentInfo getCommentInfo(String resultName, String url) {
        CommentInfo commentInfo = new CommentInfo();
        commentInfo.setDynamicId(mMomentInfo.getId());
        commentInfo.setDynamicTalkId(mMomentInfo.getTalkId());
        commentInfo.setContent(resultName);
        commentInfo.setUrl(url);
        commentInfo.setLevel(1);//为区分一级或是二级评论;
        commentInfo.setReceiveTalkId(mMomentInfo.getTalkId());//评论是给谁的  没有默认是朋友圈帖子;
        commentInfo.setReceiveName(mMomentInfo.getName());//名字
        commentInfo.setReceiveHeadPortrait(mMomentInfo.getHeadPortrait());//头像
        return commentInfo;
    }

    @Override
    public void onSend(int position, String name, String str) {
        if (MyApp.getInstance().getUserInfo().getUserStatus() != 2 && ApolloConfig.COMMENT_SWITCH) {
            Dialog commondDialog = new CommonDialog.Builder(this)
                    .setTitle(getString(R.string.your_account_isunder))
                    .setNegativeButton("", dialog -> {
                    })
                    .setPositiveClickListener(view -> view.dismiss())
                    .setCancelAble(false)
                    .create();
            commondDialog.show();
            adapterPosition = -1;
            replyName = "";
            mReplyNameLength = -1;
            mBinding.etCircleCommentInput.setText("");
            mHelper.resetState();
            return;
        }
        if (TextUtils.isEmpty(str.trim())) {
            adapterPosition = -1;
            replyName = "";
            mReplyNameLength = -1;
            mBinding.etCircleCommentInput.setText("");
            mHelper.resetState();
            return;
        }
        CommentInfo item = mReplyCommentInfo;
        String replyTalkId = "";
        if (item != null) {
            replyTalkId = item.getReceiveTalkId();
        } else if (mMomentInfo != null) {
            replyTalkId = mMomentInfo.getTalkId();
        }
        if (Config.HistoryMessage.equals(str.trim())) {
            Config.ViolationMessageNumber++;
            if (Config.ViolationMessageNumber % 3 == 0) {
                Config.ViolationMessageNumber = 0;
                mPresenter.commitInfo(str, replyTalkId, mMomentInfo
                        .getId(), "6");
            }
        } else {
            Config.HistoryMessage = str.trim();
            Config.ViolationMessageNumber = 1;
        }

        if (mReplyCommentInfo != null) {
            // Marks the root row the reply targets, so the added comment carries its place in the
            // sheet.
            mReplyCommentInfo.setAdapterPosition(position);
            mReplyCommentInfo.setContent(str);
            if (mMomentInfo != null) {
                mReplyCommentInfo.setDynamicTalkId(mMomentInfo.getTalkId());
            }
            circleDetailPresenter.addSencondLevleComment(mReplyCommentInfo);
        }
        adapterPosition = -1;
        replyName = "";
        mReplyNameLength = -1;
        mBinding.etCircleCommentInput.setText("");
        mHelper.resetState();
    }


}
