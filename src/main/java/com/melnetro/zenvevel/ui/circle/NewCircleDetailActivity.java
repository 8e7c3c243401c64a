/*
 * Shows one moment with its comment thread and handles liking, commenting, replying, translating,
 * following and deleting. onCreate reads the moment id from the intent and starts a refresh. The
 * presenter then answers through the view callbacks: viewRefreshSucceed binds the moment into the
 * header and the author bar, and viewAddCommentList appends pages of comment rows to the adapter.
 * EventBus subscriptions keep mMomentInfo and the rows in step with changes made on other screens,
 * and this screen posts CircleChangeEvent and DeleteCommentEvent for its own changes. A reply
 * target is stored in mReplyCommentInfo by prepareCommentReply and read by onSend when the text is
 * sent.
 */
package com.melnetro.zenvevel.ui.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.circle.CircleCommentAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleDetailAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleDetailItem;
import com.melnetro.zenvevel.adapter.circle.NewCicleDetailAdapter;
import com.melnetro.zenvevel.adapter.circle.NewCircleImageAdapter;
import com.melnetro.zenvevel.apollo.ApolloManager;
import com.melnetro.zenvevel.apollo.OfficeConfig;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.data.MomentInfo;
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
import com.melnetro.zenvevel.utils.keyboard.KeyboardHeightProvider;
import com.melnetro.zenvevel.utils.keyboard.KeyboardUtils;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;
import com.melnetro.zenvevel.widget.emoji.EmojiInputView;
import com.melnetro.zenvevel.widget.popup.CommentPopupWindow;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.utils.ToastUtil;

public class NewCircleDetailActivity extends BaseMvpActivity<ActivityCircleDetailBinding, CircleDetailPresenter> implements CircleDetailContract.View, BaseQuickAdapter.OnItemChildClickListener, CircleDetailAdapter.OnMediaClickListener, OnRefreshLoadListener, SupportRequestBackListener, KeyboardHeightObserver, EmojiInputView.OnEmojiInputListener, BaseQuickAdapter.OnItemChildLongClickListener, CircleCommentAdapter.OnCommentClickListener {

    /**
     * Intent extra for the moment id; onCreate reads it as a long and closes the screen when it is
     * missing or 0.
     */
    public static final String BUNDLE_MOMENTS_ID = "momentId";
    /**
     * Intent extra holding a UserInfo as JSON; when present, it is used to refresh avatars and
     * nicknames in the loaded moment and comments.
     */
    private static final String BUNDLE_USER_INFO = "bundle_user_info";

    /**
     * 动态头所在的Item位置
     */
    private static final int MOMENT_POSITION = 0;
    /**
     * Comment input panel taken from the binding in onCreate; its text is sent through onSend.
     */
    EmojiInputView mEmojiInputView;
    /**
     * True when the loaded moment's permission is 2; it is passed to the like and comment counters
     * and to the image viewer.
     */
    private boolean mWorld;
    private RequestBackListener mRequestBackListener;
    private KeyboardHeightProvider mKeyboardHeightProvider;
    /**
     * Pending second-level reply built by prepareCommentReply; while set, onSend sends the text as
     * a reply to that comment. It is cleared only after a successful submit.
     */
    private CommentInfo mReplyCommentInfo;
    /**
     * Id from the intent; it is used for refreshes, new first-level comments and opening
     * second-level detail, independent of whether mMomentInfo has loaded.
     */
    long mMomentId;
    /**
     * Last loaded or event-updated moment; it is null until the first successful refresh, and many
     * handlers return early while it is null.
     */
    MomentInfo mMomentInfo;
    NewCicleDetailAdapter mAdapter;
    private RcvLoadManger mRcvLoadManger;
    /**
     * Like ids read once at creation; they are applied to each refreshed moment to fill its image
     * like state.
     */
    private List<String> mAllLikeIDs;
    private UserInfo mUserInfoNew;
    private static final int REQUEST_CODE_OPTION = 1002;
    /**
     * Adapter position of the last tapped comment row; it is only written here.
     */
    private int curPosition = 0; //点击条目位置
    private TextView tvItemCircleAddress, tvItemCircleContent;
    private LinearLayout llItemCircleAddressContainer;
    /**
     * Runs the delayed single-tap action for comment text; a second tap cancels it by clearing all
     * of this handler's callbacks.
     */
    private Handler handler = new Handler();
    /**
     * Adapter for the moment's images in the header list; it gets its data in viewRefreshSucceed.
     */
    private NewCircleImageAdapter imageAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the id check, so even an early finish is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        mEmojiInputView = mBinding.panelEmotion.findViewById(R.id.emoji_input);
        mAllLikeIDs = MomentsLikeUtils.getAllLikeID();
        getWindow().setBackgroundDrawable(null);
        mMomentId = getIntent().getLongExtra(BUNDLE_MOMENTS_ID, 0);
        // A missing extra reads as 0. Returning right after finish skips all setup, which is why
        // onDestroy checks the keyboard provider for null.
        if (mMomentId == 0) {
            ToastUtil.showShortMessage("MomentId is error.");
            finish();
            return;
        }
        mEmojiInputView.setMaxLength(140);
        mEmojiInputView.setOnEmojiInputListener(this);
        mEmojiInputView.setKeyboardHeight(Config.getKeyboardHeight());
        mAdapter = new NewCicleDetailAdapter(null);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemChildLongClickListener(this);
        // Passing a retry action that calls onRefresh lets the loading and error views restart the
        // same load as pull-to-refresh.
        mRcvLoadManger = new RcvLoadManger(mAdapter, this, view -> mBinding.swipeLoadCircleDetail.onRefresh(mBinding.swipeLoadCircleDetail));
        String userJson = getIntent().getStringExtra(BUNDLE_USER_INFO);
        if (!TextUtils.isEmpty(userJson)) {
            mUserInfoNew = MyApp.getInstance().getGson().fromJson(userJson, UserInfo.class);
        }

        // With a change duration of 0, notifyItemChanged redraws a row without a cross-fade;
        // RcvUtils below applies the same to the list.
        Objects.requireNonNull(mBinding.rvCircleDetail.getItemAnimator()).setChangeDuration(0);
        mBinding.rvCircleDetail.setLayoutManager(new LinearLayoutManager(this));
        mRcvLoadManger.showLoading();
        mBinding.rvCircleDetail.setAdapter(mAdapter);
        RcvUtils.closeItemChangeAnimations(mBinding.rvCircleDetail);
        mBinding.swipeLoadCircleDetail.setOnRefreshLoadListener(this);
        // Starts the first load at once: onRefresh asks the presenter for the moment detail, and
        // the result comes back in viewRefreshSucceed or viewRefreshError.
        mBinding.swipeLoadCircleDetail.onRefresh(mBinding.swipeLoadCircleDetail);

        //标记当前是否在动态详情
        MyApp.getInstance().setShowMoments(true);
        mKeyboardHeightProvider = new KeyboardHeightProvider(this);
        mKeyboardHeightProvider.setKeyboardHeightObserver(this);
        // Posted so the keyboard provider starts only after the layout has been attached to the
        // window.
        mBinding.swipeLoadCircleDetail.post(() -> mKeyboardHeightProvider.start());
        showCover();
        mBinding.ivImageScanBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The header stays visible even when there are no comment rows, so the moment shows on an
        // empty list.
        mAdapter.setHeaderAndEmpty(true);
        // The header is attached after the adapter is set; it holds the moment text, address and
        // image list that setMomentHead and viewRefreshSucceed fill.
        mAdapter.addHeaderView(getHeaderView());
    }


    //region ===============Head===============
    private View getHeaderView(){
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_circle_detail, null);
        tvItemCircleContent = headerView.findViewById(R.id.tv_item_circle_content);
        tvItemCircleAddress = headerView.findViewById(R.id.tv_item_circle_address);
        llItemCircleAddressContainer = headerView.findViewById(R.id.ll_item_circle_address_container);
        TextView tvItemCircleSeeContentTrans = headerView.findViewById(R.id.tv_item_circle_see_content_trans);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvItemCircleSeeContentTrans.getLayoutParams();
        // Aligns the translate link to the end side in right-to-left layouts and to the start side
        // otherwise.
        if (RTLUtils.isRight2Left()) {
            lp.gravity = Gravity.END;
        } else {
            lp.gravity = Gravity.START;
        }

        tvItemCircleSeeContentTrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        RecyclerView rvItemCircle = headerView.findViewById(R.id.rv_item_circle);
        // The inner image list gets a pool of its own, so its recycled views are not shared with
        // the outer comment list.
        final RecyclerView.RecycledViewPool innerRVP = new RecyclerView.RecycledViewPool();
        rvItemCircle.setRecycledViewPool(innerRVP);
        RcvUtils.closeItemChangeAnimations(rvItemCircle);
        // Nested scrolling is off so the image list scrolls with the outer list instead of on its
        // own.
        rvItemCircle.setNestedScrollingEnabled(false);
        ImageView rvItemImageFull = headerView.findViewById(R.id.rv_item_image_full);
         View txtCircleImageLong = headerView.findViewById(R.id.txt_circle_image_long);
        View fytOrderYard = headerView.findViewById(R.id.fyt_video_circle);
        fytOrderYard.setVisibility(View.GONE);
        rvItemImageFull.setVisibility(View.GONE);
        txtCircleImageLong.setVisibility(View.GONE);
        rvItemCircle.setLayoutManager( new LinearLayoutManager(this));
        imageAdapter = new NewCircleImageAdapter(R.layout.new_layout_image_scan_item,null);
        rvItemCircle.setAdapter(imageAdapter);

        return headerView;
    }

    /**
     * Binds the author bar in the activity layout and the text in the header for the given moment.
     * It is called after each refresh and when another screen posts a changed moment. A null
     * moment leaves everything as it was.
     */
    private void setMomentHead(final MomentInfo item) {
        if (item == null) {
            return;
        }
        mBinding.flItemCircleFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toggleConcern(item);
            }
        });

        // The name is shortened by InputUtil.getMaxEmxLengthText with a limit of 14.
        mBinding.tvItemCircleName.setText(InputUtil.getMaxEmxLengthText(item.getName(), 14, true));
        UserFlagLinearLayout userFlag = findViewById(R.id.user_flag_layout);
        userFlag.fillInfo(item.getSex(), item.getVip(), item.getTalkId(), item.getIdentStatus(), false, 4, item.getMedalCode());
        LogUtils.d("--初始化标签", "IdentStatus:" + item.getIdentStatus());
        // A country missing from the region map leaves flag 0 and an empty name, so no flag
        // drawable and no country text are shown.
        Region region = RegionUtil.getInstance().getRegionMap().get(item.getCountry());
        int flag = 0;
        String countryName = "";
        if (region != null) {
            flag = region.getFlag();
            countryName = region.getName();
        }
        String dataTime = TimeUtil.getTimeStr(item.getCreateTime(), true);
        mBinding.tvDate.setText(dataTime);
        mBinding.tvItemCircleCountry.setText(TextUtils.isEmpty(countryName) ? "" : countryName);
        RTLUtils.setCompoundDrawablesWithIntrinsicBounds(mBinding.tvItemCircleCountry, flag, 0, 0, 0);

        findViewById(R.id.ll_option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleOptionActivity.start(NewCircleDetailActivity.this, REQUEST_CODE_OPTION, item);
            }
        });

        // The avatar is loaded at the circle_item_head_size pixel size; the same size URL is
        // handed to PersonalInfoActivity for its shared-view transition.
        int imageSize = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.circle_item_head_size);
        mBinding.ivItemCircleHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo info = new UserInfo();
                //记录点击头像次数
                BaiDuStatUtils.addMomentsClickUserInfo();
                info.setHeadPortrait(item.getHeadPortrait());
                info.setName(item.getName());
                info.setCountry(item.getCountry());
                info.setTalkId(item.getTalkId());
                CircleImageView momentHeadView = mBinding.ivItemCircleHead;
                PersonalInfoActivity.start(NewCircleDetailActivity.this, item.getTalkId(), 8,
                        ImageUtils.getSmallSizeAvatar(info.getHeadPortrait(), imageSize), momentHeadView, info, 3);
                // A zero animation lets the avatar transition inside PersonalInfoActivity run
                // without the default window animation.
                overridePendingTransition(0, 0);
            }
        });
        GlideApp.with(this).load(ImageUtils.getSmallSizeAvatar(item.getHeadPortrait(), imageSize)).placeholder(UserInfo.getPlaceHolder(item.getSex())).dontAnimate().circleCrop().into(mBinding.ivItemCircleHead);
        // The follow state comes from OfficeConfig, not from the moment. The badge shows only for
        // another user who is followed, and the follow button shows in every other case, including
        // the user's own moment.
        boolean isFollow = OfficeConfig.isConcern(item.getTalkId());
        boolean equals = TextUtils.equals(MyApp.getInstance().getTalkId(), item.getTalkId());
        mBinding.ivItemCircleStatus.setVisibility(!equals && isFollow ? View.VISIBLE : View.GONE);
        mBinding.flItemCircleFollow.setVisibility(equals || !isFollow ? View.VISIBLE : View.GONE);
        mBinding.ivItemCircleStatus.setImageResource(R.mipmap.ic_follow_head);
        // The translated address is shown only when translation is switched on and there is one;
        // otherwise the container keeps its current visibility.
        if (item.isShowTransContent() && !TextUtils.isEmpty(item.getTransAddress())) {
            tvItemCircleAddress.setText(item.getTransAddress());
            llItemCircleAddressContainer.setVisibility(View.VISIBLE);
        }
        tvItemCircleContent.setText(item.getContent());
    }
    //endregion


    private void showCover() {
        boolean isClosed = (boolean) SPUtil.get(this, "key_doubble_circle_tips" + MyApp.getInstance().getTalkId(), false);
        if (isClosed) {
            return;
        }
        FrameLayout contentView = findViewById(android.R.id.content);
        // Posted so the content frame exists and has been laid out before the overlay is added
        // over it.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                View cover = LayoutInflater.from(NewCircleDetailActivity.this).inflate(R.layout.layout_cover_circle_double_click, null);
                cover.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Consuming every touch keeps taps from reaching the list under the
                        // overlay; only the cross button removes it.
                        return true;
                    }
                });
                cover.findViewById(R.id.cross).setOnClickListener(closeView -> contentView.removeView(cover));
                contentView.addView(cover);
                SPUtil.put(NewCircleDetailActivity.this, "key_doubble_circle_tips" + MyApp.getInstance().getTalkId(), true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops any video players started from this screen, and clears the flag that marks the
        // moment detail as showing.
        GSYVideoManager.releaseAllVideos();
        MyApp.getInstance().setShowMoments(false);
        // The provider is null when onCreate returned early on a bad moment id.
        if (mKeyboardHeightProvider != null) {
            mKeyboardHeightProvider.setKeyboardHeightObserver(null);
            mKeyboardHeightProvider.close();
        }
    }

    @Override
    protected ActivityCircleDetailBinding onBindingView() {
        return ActivityCircleDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CircleDetailPresenter onCreatePresenter() {
        return new CircleDetailPresenter(this);
    }

    @Override
    public void viewRefreshSucceed(MomentInfo info) {
        if (info == null) {
            return;
        }
        MomentUtil.syncMomentAvatarNickName(Collections.singletonList(info), mUserInfoNew);
        CirclePresenter.sortCircleImageFillLikeState(info, mAllLikeIDs);
        mMomentInfo = info;
        mWorld = info.getPermission() == 2;
        imageAdapter.setNewData(info.getImages());
        setMomentHead(mMomentInfo);
    }

    @Override
    public void viewRefreshError() {
        mBinding.swipeLoadCircleDetail.endSwipeLoadFailed(true);
        mRcvLoadManger.showLoadError();
    }

    @Override
    public void viewAddCommentList(List<CommentInfo> commentInfoList, int nextPageStartIndex, boolean isReset) {
        if (isFinishing() || isDestroyed() || mAdapter == null || mMomentInfo == null) return;
        final List<CommentInfo> newRoots = CircleCommentPage.newRoots(mMomentInfo, mAdapter.getData(), commentInfoList, commentUpdates);
        MomentUtil.syncCommentAvatarNickName(newRoots, mUserInfoNew);
        List<CircleDetailItem> items = new ArrayList<>();
        for (int i = 0; i < newRoots.size(); i++) {
            items.add(new CircleDetailItem(newRoots.get(i)));
        }
        mAdapter.addData(items);

        mBinding.swipeLoadCircleDetail.endSwipeLoadWithNextPage(isReset, nextPageStartIndex);
        updateMomentInfoComments();
    }

    @Override
    public void viewAddCommentListError(boolean isReset) {
        mBinding.swipeLoadCircleDetail.endSwipeLoadFailed(isReset);
    }


    private void updateMomentInfoComments() {

    }

    @Override
    public void viewShowTranslation(CircleTransEvent circleTransEvent) {
        if (isFinishing() || isDestroyed() || mAdapter == null) return;
        // CircleTranslationResult.apply writes the translation into the moment or into the
        // matching row and returns the row to redraw; a negative result means nothing here
        // matched.
        final int position = CircleTranslationResult.apply(circleTransEvent, mMomentInfo, mAdapter.getData());
        if (position >= 0) {
            mAdapter.notifyItemChanged(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecondLevleCommentChangeEvent(SecondLevleCommentChangeEvent secondLevleCommentChangeEvent) {
        if (secondLevleCommentChangeEvent == null) {
            return;
        }
        updateSecondLevelComment(secondLevleCommentChangeEvent.commentInfo, secondLevleCommentChangeEvent.isRemove, secondLevleCommentChangeEvent.isOneLevle, secondLevleCommentChangeEvent.delateCommentAfterAdd, secondLevleCommentChangeEvent.parentCommentId);
    }

    /**
     * Short form used for replies sent from this screen; the fromEvent flag is not read, and no
     * parent id is passed.
     */
    private void updateSecondLevelComment(CommentInfo commentInfo, boolean isRemove, boolean isOnlyDelete, boolean fromEvent, CommentInfo delateCommentAfterAdd) {
        updateSecondLevelComment(commentInfo, isRemove, isOnlyDelete, delateCommentAfterAdd, null);
    }

    private void updateSecondLevelComment(CommentInfo commentInfo, boolean isRemove, boolean isOnlyDelete, CommentInfo delateCommentAfterAdd, Long parentCommentId) {
        if (isFinishing() || isDestroyed() || mAdapter == null) return;
        // commentUpdates.apply edits the moment and row data in place and returns the changed row,
        // or a negative value when no row matched, in which case nothing is redrawn.
        final int changedPosition = commentUpdates.apply(mMomentInfo, mAdapter.getData(), commentInfo, isRemove, isOnlyDelete, parentCommentId, delateCommentAfterAdd, 3);
        if (changedPosition < 0) return;
        // A delete-only change can shift or remove rows, so the whole list is redrawn; otherwise
        // the changed row is redrawn, plus the moment row when the changed row is not 0.
        if (isOnlyDelete) {
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyItemChanged(changedPosition);
            if (!mAdapter.getData().isEmpty() && changedPosition != 0) {
                mAdapter.notifyItemChanged(MOMENT_POSITION);
            }
        }
    }

    @Override
    public void viewCommentAdded(CommentInfo info) {
        if (isFinishing() || isDestroyed() || info == null
                || mMomentInfo == null || info.getDynamicId() == null || !info.getDynamicId().equals(mMomentInfo.getId())) {
            return;
        }
        //二级评论
        if (info.getLevel() == 2) {
            updateSecondLevelComment(info, false, false, false, null);
        } else {
            AppCountInfoManage.addCircleCommentCount(mWorld);
            updateMomentInfoComments();
            mMomentInfo.updateComment(info);
            EventBus.getDefault().post(new CircleChangeEvent(mMomentInfo));
            // The moment sits in the header, so the data holds only comments. The new first-level
            // comment goes at index 0, and the list scrolls to it.
            mAdapter.getData().add(0, new CircleDetailItem(info));
            mAdapter.notifyDataSetChanged();
            // Position 1 is the first row after the header, which is where the new comment was
            // inserted.
            mBinding.rvCircleDetail.scrollToPosition(1);
        }
    }

    @Override
    public void viewCommentFailed() {
        if (isFinishing() || isDestroyed()) return;
        hideProgressView();
    }

    /**
     * Shared comment-tree updater; it is used both when a page of comments is merged and when
     * single comments change.
     */
    private final CircleCommentUpdate commentUpdates = new CircleCommentUpdate();
    private CommentDraftGuard commentDraftGuard;

    /**
     * Called by the presenter before submitting. It records the input text with the current reply
     * target and moment id, so the draft can be matched when the submit finishes. The guard is
     * created lazily from the input's text field.
     */
    @Override
    public Object viewCaptureCommentDraft() {
        if (commentDraftGuard == null) {
            commentDraftGuard = new CommentDraftGuard((TextView) mEmojiInputView.findViewById(R.id.et_circle_comment_input));
        }
        return commentDraftGuard.capture(mReplyCommentInfo, mMomentInfo == null ? null : mMomentInfo.getId());
    }

    @Override
    public void viewFinishCommentDraft(Object snapshot, boolean submitSucceeded) {
        if (isFinishing() || isDestroyed() || commentDraftGuard == null) return;
        if (commentDraftGuard.consume(snapshot, mReplyCommentInfo, mMomentInfo == null ? null : mMomentInfo.getId())) {
            mEmojiInputView.clearInput();
            if (submitSucceeded) {
                mReplyCommentInfo = null;
            }
        }
    }

    @Override
    public void viewLikeNumAdded(int pageNum) {
        AppCountInfoManage.addCircleLikeCount(mWorld);
    }

    @Override
    public void viewUpdateAdapter(int position) {
        mAdapter.notifyItemChanged(position);
    }


    @Override
    public void showBanResult(String msg) {
        // The dialog cannot be cancelled and has no negative button; confirming it closes the
        // screen.
        new CommonDialog.Builder(this)
                .setTitle(msg)
                .setPositiveClickListener(dialog -> {
                    dialog.dismiss();
                    finish();
                })
                .setNegativeButton(null, null)
                .setCancelAble(false)
                .show();
    }

    @Override
    public void reportCommentSuccess(Long dynamicId, Long id) {
        if (isFinishing() || isDestroyed() || mMomentInfo == null) return;
        if (dynamicId != null && dynamicId.equals(mMomentInfo.getId())) {
            ToastUtil.showShortMessage(R.string.report_success_new);
        }
    }

    @Override
    public void deleteCommentSuccess(Long dynamicId, Long commentId) {
        removeComment(dynamicId, commentId);
    }

    @Override
    public void deleteAllCommentSuccess(Long dynamicId, Long commentId) {
        if (isFinishing() || isDestroyed() || mMomentInfo == null) return;
        if (dynamicId != null && dynamicId.equals(mMomentInfo.getId()) && commentId != null) {
            removeAllComment(dynamicId, commentId);
        }
    }

    /**
     * Removes one comment by id. A target holding only the id and moment id is matched first as a
     * delete-only change; if no row matched, it is tried again as a removal inside a thread. A
     * first-pass match redraws the whole list and a second-pass match redraws only that row. Other
     * screens are then told through CircleChangeEvent and DeleteCommentEvent.
     */
    private void removeComment(Long dynamicId, Long commentId) {
        if (isFinishing() || isDestroyed() || mMomentInfo == null || mAdapter == null) return;
        if (dynamicId != null && dynamicId.equals(mMomentInfo.getId()) && commentId != null) {
            final CommentInfo target = new CommentInfo();
            target.setId(commentId);
            target.setDynamicId(dynamicId);
            int changedPosition = commentUpdates.apply(mMomentInfo, mAdapter.getData(), target, true, true, null, null, 3);
            final boolean notifyAll = changedPosition >= 0;
            if (!notifyAll) {
                changedPosition = commentUpdates.apply(mMomentInfo, mAdapter.getData(), target, true, false, null, null, 3);
            }
            if (changedPosition < 0) return;
            if (notifyAll) {
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.notifyItemChanged(changedPosition);
            }
            if (!mAdapter.getData().isEmpty()) {
                mAdapter.notifyItemChanged(MOMENT_POSITION);
            }
            EventBus.getDefault().post(new CircleChangeEvent(mMomentInfo));
            EventBus.getDefault().post(new DeleteCommentEvent(dynamicId, commentId));
        }
    }

    private void removeAllComment(Long dynamicId, Long commentId) {
        EventBus.getDefault().post(new CircleChangeEvent(mMomentInfo));
        EventBus.getDefault().post(new DeleteCommentEvent(dynamicId, commentId));
        finish();
    }


    @Override
    public void onLoadMore(SwipeLoadHelper swipeLoadHelper) {
        mPresenter.getCommentList(mMomentInfo.getId());
    }

    @Override
    public void onRefresh(SwipeLoadHelper swipeLoadHelper) {
        mPresenter.getCircleDetail(mMomentId);
    }

    @Override
    public void onUserClicked(String talkId, CommentInfo commentInfo) {

    }

    @Override
    public void onVideoClick(int pos) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CircleDetailItem item = (CircleDetailItem) adapter.getData().get(position);
        final int imageSize = MyApp.getInstance().getResources().getDimensionPixelSize(R.dimen.circle_comment_head_size);
        final MomentInfo momentInfo = item.getItemType() == 1 ? (MomentInfo) item.getObject() : null;
        final CommentInfo commentInfo = item.getItemType() == 1 ? null : (CommentInfo) item.getObject();
        UserInfo info = new UserInfo();
        final int realId = view.getId();
        if (realId == R.id.tv_item_circle_address) {
            LogUtils.d("点击地址了");
            // A type-3 translate event marks the address, rather than the content, as the text to
            // translate.
            final CircleTransEvent circleTransEvent = new CircleTransEvent(position);
            circleTransEvent.setType(3);
            mPresenter.translate(momentInfo, commentInfo, circleTransEvent);
        } else if (realId == R.id.tv_item_circle_see_content_trans) {
            mPresenter.translate(momentInfo, commentInfo, new CircleTransEvent(position));
        } else if (realId == R.id.fl_item_circle_like) {
            LogUtils.d("--1", "点赞");
            // Returns when isLaud is already 0 or a click came too soon. After the call, isLaud is
            // set to 0, so a second tap on the same moment stops here.
            if (momentInfo.getIsLaud() == 0 || ClickUtil.cantClick()) {
                return;
            }
            GifUtils.showLikeGif(view.findViewById(R.id.iv_item_circle_like));
            String reqUrl = MomentUtil.getMomentThumbnailUrl(momentInfo);
            //记录点赞次数
            BaiDuStatUtils.addMomentsClickLikeCount();
            // A like on one's own moment raises LaudRealNum; a like on another user's moment
            // raises LaudNum. Only the second case also counts toward the daily luck task.
            if (momentInfo.getTalkId().equals(MyApp.getInstance().getTalkId())) {
                mMomentInfo.setLaudRealNum(mMomentInfo.getLaudRealNum() + 1);
                LogUtils.d("LaudRealNum:" + (mMomentInfo.getLaudRealNum() + 1));

                LogUtils.d("--2", "点自己赞");
            } else {
                mMomentInfo.setLaudNum(mMomentInfo.getLaudNum() + 1);
                LogUtils.d("LaudNum():" + (mMomentInfo.getLaudNum() + 1));
                LogUtils.d("--3", "点别人赞");
            }
            if (!TextUtils.equals(MyApp.getInstance().getTalkId(), momentInfo.getTalkId())) {
                DayTaskManager.getSharedInstance().addLuckTaskTimes(DayTaskManager.LuckTaskTypeEnum.Zan);
            }
            mMomentInfo.setIsLaud(0);
            // The counters are changed locally and broadcast before the request is sent;
            // viewLikeNumAdded records the like count once the presenter reports success.
            EventBus.getDefault().post(new CircleChangeEvent(mMomentInfo));
            mPresenter.addLikeNum(momentInfo.getId(), momentInfo.getTalkId(), reqUrl, position);

        } else if (realId == R.id.ll_option) {
            CircleOptionActivity.start(this, REQUEST_CODE_OPTION, momentInfo);
        } else if (realId == R.id.fl_item_circle_comment) {

        } else if (realId == R.id.tv_comment_outside_content
                || realId == R.id.rv_item_circle_comment) {
            // 点击评论
            if (ClickUtil.cantClick()) {
                return;
            }
            if (commentInfo == null) {
                return;
            }
            if (mMomentInfo == null) {
                return;
            }
            curPosition = position;
            // Opens the second-level thread for the tapped comment, passing the loaded moment with
            // it.
            SecondCircleDetailActivity.showDetail(this, mMomentId, commentInfo.getId(), mMomentInfo.getTalkId(), commentInfo, mMomentInfo);
        } else if (realId == R.id.fl_item_circle_follow) {
            mPresenter.toggleConcern(momentInfo);
        } else if (realId == R.id.tv_item_circle_comment_content) {
            // Single and double taps on comment text are told apart with a deadline stored on the
            // view. A first tap at t=1000 stores 1400 and schedules the reply action for t=1450. A
            // second tap at t=1300 falls before 1400, so it cancels that action and translates
            // instead.
            curPosition = position;
            Object tag = view.getTag(R.id.double_click_time_key);
            long time = Long.MIN_VALUE;
            if (tag != null) {
                time = (long) tag;
            }
            if (System.currentTimeMillis() < time) {
                //这个时间点_内 双击
                LogUtils.e("double_click_time_key双击:" + time + ":" + System.currentTimeMillis());
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                view.setTag(R.id.double_click_time_key, Long.MIN_VALUE);
                // Comments with status 4 are not translated on double tap.
                if (commentInfo.getStatus() == 4) {
                    return;
                }
                mPresenter.translate(mMomentInfo, commentInfo, new CircleTransEvent(0, position));
            } else {
                LogUtils.e("double_click_time_key单击:" + time + ":" + System.currentTimeMillis());
                // The 400 ms window is shorter than the 450 ms delay, so the deadline has passed
                // before the delayed reply runs.
                view.setTag(R.id.double_click_time_key, System.currentTimeMillis() + 400);
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The deadline is reset before the reply starts, so the next tap counts as
                        // a new first tap.
                        view.setTag(R.id.double_click_time_key, Long.MIN_VALUE);
                        prepareCommentReply(commentInfo);
                    }
                }, 450);
            }
        } else if (realId == R.id.tv_item_circle_comment_name) {
            curPosition = position;
            prepareCommentReply(commentInfo);
        } else if (realId == R.id.tv_item_circle_comment_reply) {
            info.setHeadPortrait(commentInfo.getReceiveHeadPortrait());
            info.setName(commentInfo.getReceiveName());
            info.setCountry(commentInfo.getCountry());
            info.setTalkId(commentInfo.getReceiveTalkId());
            // No avatar URL or shared view is passed for the reply target, so this opening has no
            // avatar transition.
            PersonalInfoActivity.start(this, commentInfo.getReceiveTalkId(), 8, "", null, info, 3);
        } else if (realId == R.id.iv_item_circle_comment_head) {
            info.setHeadPortrait(commentInfo.getHeadPortrait());
            info.setName(commentInfo.getName());
            info.setCountry(commentInfo.getCountry());
            info.setTalkId(commentInfo.getTalkId());
            PersonalInfoActivity.start(this, commentInfo.getTalkId(), 8,
                    ImageUtils.getSmallSizeAvatar(info.getHeadPortrait(), imageSize), view, info, 3);
            overridePendingTransition(0, 0);
        } else if (realId == R.id.iv_item_circle_head) {
            //记录点击头像次数
            BaiDuStatUtils.addMomentsClickUserInfo();
            info.setHeadPortrait(momentInfo.getHeadPortrait());
            info.setName(momentInfo.getName());
            info.setCountry(momentInfo.getCountry());
            info.setTalkId(momentInfo.getTalkId());
            PersonalInfoActivity.start(this, momentInfo.getTalkId(), 8, ImageUtils.getSmallSizeAvatar(info.getHeadPortrait(), imageSize), view, info, 3);
            overridePendingTransition(0, 0);
        } else if (realId == R.id.tv_item_circle_comment_trans) {
            mPresenter.translate(mMomentInfo, commentInfo, new CircleTransEvent(0, position));
        } else if (realId == R.id.iv_delete_moments) {
            DialogUtils.showConfirmDialog(this, getString(R.string.circle_item_delete_confirm), dialog -> {
                mPresenter.deleteMoments(momentInfo.getId());
                dialog.dismiss();
            });
        }
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        CircleDetailItem item = (CircleDetailItem) adapter.getData().get(position);
        if (item.getItemType() == 2) {
            CommentInfo commentInfo = (CommentInfo) item.getObject();
            if (commentInfo != null && commentInfo.getStatus() != 4) {
                if (R.id.view_all == view.getId() || R.id.tv_item_circle_comment_content == view.getId()) {
                    showCommentLongClickPopupWindow(view.findViewById(R.id.tv_item_circle_comment_content), commentInfo, position);
                    return true;
                }
            }
        } else if (item.getItemType() == 1) {
            MomentInfo momentInfo = (MomentInfo) item.getObject();
            if (R.id.view_all == view.getId() || R.id.tv_item_circle_content == view.getId()) {
                CommentInfo info = new CommentInfo();
                info.setContent(momentInfo.getContent());
                showCommentLongClickPopupWindow(view.findViewById(R.id.tv_item_circle_content), info, position);
                return true;
            }
        }
        return false;
    }


    @Override
    public void onBackPressed() {
        if (mRequestBackListener != null) {
            if (mRequestBackListener.requestBack()) return;
        }
        super.onBackPressed();
    }

    @Override
    public void onImageClick(int pos, int imgPosition) {
        final CircleDetailItem detailItem = mAdapter.getData().get(pos);
        MomentInfo momentInfo = (MomentInfo) detailItem.getObject();
        ImageScanActivity.show(this, momentInfo.getImages(), momentInfo.getId(), imgPosition, mWorld);
    }

    @Override
    public void setRequestBackListener(RequestBackListener requestBackListener) {
        mRequestBackListener = requestBackListener;
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        mEmojiInputView.updateKeyboardHeight(height);
        if (height > 0) {
            Config.setKeyboardHeight(height);
        }
    }

    @Override
    public void prepareCommentReply(int position, final CommentInfo item, int status, CommentInfo commentInfo) {

    }

    /**
     * Builds a level-2 draft addressed to the tapped comment's author and stores it as the reply
     * target; onSend fills in its text. mMomentInfo must be loaded, since its thumbnail and author
     * are read.
     */
    private void prepareCommentReply(CommentInfo item) {
        final CommentInfo commentInfo = new CommentInfo();
        commentInfo.setDynamicId(item.getDynamicId());
        commentInfo.setUrl(MomentUtil.getMomentThumbnailUrl(mMomentInfo));
        commentInfo.setReceiveTalkId(item.getTalkId());
        commentInfo.setReceiveCommentId(item.getId());
        commentInfo.setReceiveHeadPortrait(item.getHeadPortrait());
        commentInfo.setLevel(2);
        commentInfo.setDynamicTalkId(mMomentInfo.getTalkId());
        this.mReplyCommentInfo = commentInfo;
        //变灰显示@和修改edittext的type
        mEmojiInputView.setReplyName(item.getName());
    }

    @Override
    public void showLongClickPopupWindow(int position, View clickView, final CommentInfo commentInfo, int percent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageLockChanged(MyPhotoEvent mEvnet) {
        // Uses the loaded moment, if any. The first matching image is marked as paid,
        // its browse count is raised by one, and row 0 is redrawn.
        MomentInfo moment = mMomentInfo;
            if (moment != null && moment.getId() == mEvnet.mMomentsID) {
                List<ImageInfo> images = moment.getImages();
                if (images != null) {
                    for (ImageInfo img : images) {
                        if (img.getId() == mEvnet.mPhotoID) {
                            img.setIsPay(1);
                            img.setBrowse(img.getBrowse() + 1);
                            mAdapter.notifyItemChanged(0);
                            break;
                        }
                    }
                }
            }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentsShareChange(CircleChangeEvent event) {
        // A follow change updates only the author bar, for the same author. Any other change for
        // the same moment id rebinds the header and replaces mMomentInfo.
        MomentInfo old = mMomentInfo;
        if (event.concern) {
            // 关注状态修改
            if (mMomentInfo != null && event.momentInfo.getTalkId().equals(mMomentInfo.getTalkId())) {
                mMomentInfo.setIsConcern(event.momentInfo.getIsConcern());
                mBinding.ivItemCircleStatus.setVisibility(mMomentInfo.isConcern() ? View.VISIBLE : View.GONE);
                mBinding.flItemCircleFollow.setVisibility(mMomentInfo.isConcern() ? View.GONE : View.VISIBLE);
                mBinding.ivItemCircleStatus.setImageResource(R.mipmap.ic_follow_head);
            }
        } else {
            if (old != null && old.getId() == event.momentInfo.getId()) {
                setMomentHead(event.momentInfo);
                mMomentInfo = event.momentInfo;
                mAdapter.notifyItemChanged(MOMENT_POSITION);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardSuccess(CircleRewardEvent rewardEvent){
        if (mMomentInfo == null) {
            return;
        }
        mMomentInfo.setRewardNum(mMomentInfo.getRewardNum() + 1);
        mMomentInfo.setIsReward(1);
        mAdapter.notifyItemChanged(MOMENT_POSITION);
    }

    /**
     * 处理删除动态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCircle(DeleteCircleEvent data) {
        finish();
    }

    @Override
    public void onSend(int position, final String replyName, final String commentText) {
    }

    @Override
    public void onSend(String replyName, final String commentText) {
        if (mMomentInfo == null || TextUtils.isEmpty(commentText.trim())) {
            return;
        }
        // The reported user is the reply target if one is set, otherwise the passed-in user,
        // otherwise the moment author.
        String talkId = "";
        if (mReplyCommentInfo != null) {
            talkId = mReplyCommentInfo.getReceiveTalkId();
        } else if (mUserInfoNew != null) {
            talkId = mUserInfoNew.getTalkId();
        } else if (mMomentInfo != null) {
            talkId = mMomentInfo.getTalkId();
        }
        // Counts repeats of the same trimmed text across sends. Sending the same text three times
        // in a row leaves the counter at 1, 2 and then 3, which resets it to 0 and reports the
        // text with type "6". After that, every third repeat is reported again. Any different text
        // restarts the count at 1.
        if (Config.HistoryMessage.equals(commentText.trim())) {
            Config.ViolationMessageNumber += 1;
            if (Config.ViolationMessageNumber % 3 == 0) {
                Config.ViolationMessageNumber = 0;
                mPresenter.commitInfo(commentText, talkId, mMomentId, "6");
            }
        } else {
            Config.HistoryMessage = commentText.trim();
            Config.ViolationMessageNumber = 1;
        }
        String circleUrl = MomentUtil.getMomentThumbnailUrl(mMomentInfo);
        // A reply is sent only when the input shows a reply name and a reply target is stored;
        // otherwise the text becomes a first-level comment addressed to the moment author.
        if (!TextUtils.isEmpty(replyName) && mReplyCommentInfo != null) {
            // 评论的评论
            mReplyCommentInfo.setContent(commentText);
            mReplyCommentInfo.setDynamicTalkId(mMomentInfo.getTalkId());
            mPresenter.addSencondLevleComment(mReplyCommentInfo);
        } else {
            // 评论
            CommentInfo commentInfo = new CommentInfo();
            commentInfo.setDynamicId(mMomentId);
            commentInfo.setDynamicTalkId(mMomentInfo.getTalkId());
            commentInfo.setContent(commentText);
            commentInfo.setUrl(circleUrl);
            commentInfo.setLevel(1);
            commentInfo.setReceiveTalkId(mMomentInfo.getTalkId());
            commentInfo.setReceiveName(mMomentInfo.getName());
            commentInfo.setReceiveHeadPortrait(mMomentInfo.getHeadPortrait());
            mPresenter.addComment(commentInfo);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the option screen is handled.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_OPTION) {
                // 选项信息
                onCircleOptionResult(mPresenter, this, data);
            }
        }
    }

    /**
     * Applies a choice from the option screen. The result type selects sharing (0), toggling
     * follow (1) or blocking the author (2). When the moment extra parses to null, a MomentInfo is
     * built from the user extra with just its talkId and follow state, and the follow is toggled.
     * Being static, it can be called with any presenter and context.
     */
    public static void onCircleOptionResult(BaseCirclePresenter presenter, Context context, Intent data) {
        MomentInfo momentInfo = MyApp.getInstance().getGson().fromJson(data.getStringExtra("bundle_moments_info_info"), MomentInfo.class);
        if (momentInfo != null) {
            int resultType = data.getIntExtra("bundle_result_request", 0);
            if (resultType == 0) {
                // 转发
                ShareActivity.shareMoments(context, momentInfo);
            } else if (resultType == 1) {
                // 关注/取消关注
                presenter.toggleConcern(momentInfo);
            } else if (resultType == 2) {
                // 屏蔽
                presenter.blockOneCircleList(momentInfo.getTalkId());
            }
        } else {
            UserInfo userInfo = MyApp.getInstance().getGson().fromJson(data.getStringExtra("bundle_moments_user_info"), UserInfo.class);
            MomentInfo mi = new MomentInfo();
            mi.setTalkId(userInfo.getTalkId());
            mi.setIsConcern(userInfo.getIsConcern());
            presenter.toggleConcern(mi);
        }
    }

    private void showCommentLongClickPopupWindow(View clickView, final CommentInfo commentInfo, int position) {
        CommentPopupWindow window = new CommentPopupWindow(this, mMomentInfo.getTalkId(), commentInfo);
        // The moment row offers only copy; comment rows hide copy and show translate according to
        // the comment's translation state and the user's special flag.
        if (position == MOMENT_POSITION) {
            window.showOnlyCopyButton();
        } else {
            window.showCopyButton(false); //一级评论不能复制
            window.showTransButton(true, commentInfo.isShowTrans(), ApolloManager.isCurrentUserSpecial());
        }
        window.setOnCommentActionListener(action -> {
            // Popup actions map to calls: 11 deletes the comment, 12 reports it, 14 copies its
            // text, 13 translates it, and 15 calls deleteDynamicComment with the comment author.
            if (action == 11) {
                mPresenter.deleteComment(commentInfo.getDynamicId(), commentInfo.getId());
            } else if (action == 12) {
                mPresenter.reportComment(commentInfo.getDynamicId(), commentInfo.getId());
            } else if (action == 14) {
                ClipboardUtils.copyText(this, commentInfo.getContent(), "talkId");
                ToastUtil.showShortMessage(R.string.setting_feed_back_email_copy);
            } else if (action == 13) {
                mPresenter.translate(mMomentInfo, commentInfo, new CircleTransEvent(0, position));
            } else if (action == 15) {
                mPresenter.deleteDynamicComment(commentInfo.getDynamicId(), commentInfo.getTalkId(), commentInfo.getId());
            }
        });
        window.showOnMsgView(clickView);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Lets KeyboardUtils hide the keyboard on a touch before the event goes on to the views as
        // usual.
        KeyboardUtils.processHideKeyboardDispatchEvent(event, this);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCommentClicked(CommentInfo parentCommentInfo) {

    }

    @Override
    public void onLoadsecondary(int level, CommentInfo commentInfo) {

    }

    @Override
    public void onCommentClicked(CommentInfo commentInfo, CommentInfo parentCommentInfo, int position) {
        curPosition = position;
        if (ClickUtil.cantClick()) {
            return;
        }
        if (parentCommentInfo == null) {
            return;
        }
        SecondCircleDetailActivity.showDetail(this, mMomentId, parentCommentInfo.getId(), mMomentInfo.getTalkId(), parentCommentInfo, mMomentInfo);
    }

    @Override
    public void onCommentClicked(CommentInfo current, CommentInfo parent, int position, int status) {

    }

    @Override
    public void viewAddCommentList(int position, List<CommentInfo> infos, int nextPage, boolean isRefresh) {

    }
}
