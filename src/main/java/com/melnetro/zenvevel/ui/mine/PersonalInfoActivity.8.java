package com.melnetro.zenvevel.ui.mine;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calsarix.openset.ADManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.circle.CircleAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleDetailAdapter;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AvatarInfo;
import com.melnetro.zenvevel.data.MediaInfo;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityPersonalInfoBinding;
import com.melnetro.zenvevel.dialog.BanDialog;
import com.melnetro.zenvevel.dialog.ExposureDialog;
import com.melnetro.zenvevel.eventbus.AvatarChangeEvent;
import com.melnetro.zenvevel.eventbus.CircleChangeEvent;
import com.melnetro.zenvevel.eventbus.DeleteCommentEvent;
import com.melnetro.zenvevel.eventbus.DeleteMediaEvent;
import com.melnetro.zenvevel.eventbus.DeleteMediaWithOutEvent;
import com.melnetro.zenvevel.eventbus.HadMomentsEvent;
import com.melnetro.zenvevel.eventbus.LoadMorePhotoEvent;
import com.melnetro.zenvevel.eventbus.MyPhotoEvent;
import com.melnetro.zenvevel.eventbus.ScanSelectPhotoEvent;
import com.melnetro.zenvevel.eventbus.SyncLightDataEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.image.BlurTransformation;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.manager.MatchTimesManager;
import com.melnetro.zenvevel.manager.UMStatisticsManager;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.circle.CircleContract;
import com.melnetro.zenvevel.ui.circle.CircleDetailActivity;
import com.melnetro.zenvevel.ui.circle.CirclePresenter;
import com.melnetro.zenvevel.ui.image.scan.MyMediaScanActivity;
import com.melnetro.zenvevel.ui.main.SupportRequestBackListener;
import com.melnetro.zenvevel.ui.mine.behavior.PersonalInfoHeadBehavior;
import com.melnetro.zenvevel.ui.mine.chatTypeOption.ChatTypeOptionActivity;
import com.melnetro.zenvevel.ui.mine.photo.MyMediaActivity;
import com.melnetro.zenvevel.ui.mine.photo.MyMediaPresenter;
import com.melnetro.zenvevel.ui.mine.photo.MyMediaScanAdapter;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.MatchUtils;
import com.melnetro.zenvevel.utils.keyboard.KeyboardHeightObserver;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;
import com.melnetro.zenvevel.widget.dialog.OpenVipOrSeeVideoDialog;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.utils.ToastUtil;

public class PersonalInfoActivity extends MvpActivity<ActivityPersonalInfoBinding, PersonalInfo2Contract.PersonInfo2View, PersonalInfo2Presenter> implements PersonalInfo2Contract.PersonInfo2View, CircleContract.View,
        PersonalInfoHeadBehavior.SupportGetChildHeightListener, BaseQuickAdapter.OnItemChildClickListener, CircleDetailAdapter.OnMediaClickListener, SupportRequestBackListener, KeyboardHeightObserver, BaseQuickAdapter.OnItemChildLongClickListener, BanDialog.OnClickListener1 {

    LinearLayout mVerticalIndicatorView;
    TextView contView;

    private PersonalAvatarAdapter mPersonalAvatarAdapter;
    private UserInfo mUserInfo;
    private List<AvatarInfo> mAvatars;
    private CircleAdapter mCircleAdapter;
    private CirclePresenter mCirclePresenter;
    private View mLytMomentsHead;
    private View mMediaTitle;
    private TextView mMediaFindMore;
    private RecyclerView mRcvMedia;
    private UserInfo preUserInfo;
    private UserFlagLinearLayout mUserFlagLinearLayout;

    private MyMediaScanAdapter mAdapterMedia;
    private int mMediaTotalCount;
    private int mCurrentPageMedia = 1;
    private int mNextPageMedia = 1;
    private int mShouldSelectedPosition = -1;
    /**
     * The user ID passed to the photo query and to the media screens.
     */
    private String mCurrentID;
    private MineWalletInfo mMineWalletInfo;
    private String mGetLastID;

    private void fillIndicatorView() {
        if (this.mPersonalAvatarAdapter == null) {
            return;
        }
        // The indicator appears only for two or more avatars and shows the total count. With no
        // adapter yet, nothing changes.
        if (this.mPersonalAvatarAdapter.getItemCount() > 1) {
            this.mVerticalIndicatorView.setVisibility(View.VISIBLE);
            this.contView.setText(String.valueOf(this.mPersonalAvatarAdapter.getItemCount()));
        } else {
            this.mVerticalIndicatorView.setVisibility(View.GONE);
        }
    }

    private void showBanCover() {
        RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(40, 1)));
        // The blurred ban background is loaded only when preUserInfo is set. The overlay views
        // below are shown regardless.
        if (preUserInfo != null)
            GlideApp.with(PersonalInfoActivity.this).asBitmap().centerCrop().apply(bitmapTransform).load(ApolloConfig.httpImageUrl + "cover_ban_bottom.png").placeholder(R.drawable.bg_personal_info_ban).into(mBinding.ivBanCover);
        mBinding.ivBanFlag.setVisibility(View.VISIBLE);
        mBinding.ivBgWhiteBan.setVisibility(View.VISIBLE);
        mBinding.ivCoverHeadPoratait.setVisibility(View.VISIBLE);
        mBinding.rlBanCoverContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBanResult(String str) {
        showBanOrLogoutCoverView(1);
        // The last ID is cleared on either ban result, but not on logout.
        mGetLastID = "";
    }

    @Override
    public void showForeverBanResult(String str) {
        showBanOrLogoutCoverView(2);
        mGetLastID = "";
    }

    @Override
    public void showLogoutResult(String str) {
        showBanOrLogoutCoverView(0);
    }

    /**
     * 根据状态设置封禁标记，并显示模糊遮罩
     *
     * @param status 0 注销，1 封禁，2 永久封禁
     */
    private void showBanOrLogoutCoverView(int status) {

        int id = R.mipmap.ban_flag;

        // Statuses 0 and 2 both use forever_ban_flag. Any other value keeps the ban_flag default
        // set above.
        switch (status) {
            case 0:
                id = R.mipmap.forever_ban_flag;
                break;
            case 1:
                id = R.mipmap.ban_flag;
                break;
            case 2:
                id = R.mipmap.forever_ban_flag;
                break;
        }

        // The flag is hidden here and then made visible again by showBanCover() below, so the
        // final state is visible. Keep showBanCover() as the last step or the flag stays gone.
        mBinding.ivBanFlag.setImageResource(id);
        mBinding.ivBanFlag.setVisibility(View.GONE);
        mBinding.rlBanCoverContainer.setVisibility(View.GONE);
        mBinding.ivBgWhiteBan.setVisibility(View.GONE);
        mBinding.ivCoverHeadPoratait.setVisibility(View.VISIBLE);

        RequestOptions bitmapTransform = RequestOptions
                .bitmapTransform(new MultiTransformation<>(new BlurTransformation(40, 1)));
        // The blurred head portrait is loaded only when preUserInfo is set. The view is made
        // visible either way.
        if (preUserInfo != null)
            GlideApp.with(PersonalInfoActivity.this).asBitmap().centerCrop().apply(bitmapTransform)
                    .load(preUserInfo.getHeadPortrait())
                    .placeholder(R.drawable.bg_white)
                    .into(mBinding.ivCoverHeadPoratait);
        showBanCover();
    }

    private void hideMedia() {
        mMediaTitle.setVisibility(View.GONE);
        mRcvMedia.setVisibility(View.GONE);
    }

    @Override
    public void showPhotoList(List<MediaInfo> data, int currentPage,int dataNum) {
        this.mMediaTotalCount = dataNum;
        // The current media page advances only when a full page arrives. A short page leaves
        // mCurrentPageMedia unchanged. For example, if getPageSize() is 20, a 20-item result moves
        // it to mNextPageMedia, while a 7-item result keeps the old page.
        if (data.size() == MyMediaPresenter.getPageSize()) {
            this.mCurrentPageMedia = this.mNextPageMedia;
        }
        // An empty result for the first page hides the whole media section and returns before any
        // adapter exists. An empty result for a later page still shows the section.
        if (data.isEmpty() && this.mNextPageMedia == 1) {
            hideMedia();
            return;
        }
        mMediaTitle.setVisibility(View.VISIBLE);
        mRcvMedia.setVisibility(View.VISIBLE);
        // The adapter and both click handlers are created once, on the first non-empty result.
        // Later results only fill data. The lambdas read the fields at click time, so they pass
        // the latest total, page and ID.
        if (mAdapterMedia == null) {
            mAdapterMedia = new MyMediaScanAdapter(new ArrayList<>());
            mRcvMedia.setAdapter(mAdapterMedia);
            MyMediaScanAdapter myMediaScanAdapter = this.mAdapterMedia;
            addSubscribe(myMediaScanAdapter.getPublishSubject().subscribe(integer -> MyMediaScanActivity.start(this, integer, PersonalInfoActivity.this.mMediaTotalCount, PersonalInfoActivity.this.mCurrentPageMedia, PersonalInfoActivity.this.mCurrentID, PersonalInfoActivity.this.mAdapterMedia.getData())));
            mMediaFindMore.setOnClickListener(v -> {
                if (PersonalInfoActivity.this.mFromPreview) {
                    return;
                }
                BaiDuStatUtils.addPersonalClickMediaMoreCount();
                MyMediaActivity.start(PersonalInfoActivity.this, 0, PersonalInfoActivity.this.mMediaTotalCount, PersonalInfoActivity.this.mCurrentPageMedia, PersonalInfoActivity.this.mCurrentID, PersonalInfoActivity.this.mAdapterMedia.getData());
            });
        }
        mAdapterMedia.fillData(data, mNextPageMedia);
    }

    /**
     * Captured once at construction and compared in onActivityResult for request 1002.
     */
    private final String followPageSession = FollowAction.sessionKey();

    private int curSelect;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //打赏弹窗
        if (requestCode == 1005) {
            if (resultCode == Activity.RESULT_OK) {
                BaiDuStatUtils.addPersonalSendGiftCount();
            } else {
                BaiDuStatUtils.addPersonalCloseGiftDialogCount();
            }
        }

        // Only the three chat-type result codes act. Any other result for 1006 does nothing and
        // leaves curSelect as it was.
        if (requestCode == 1006) {
            if (resultCode == ChatTypeOptionActivity.RESULT_CHAT_VIDEO_SELECT) {
                // Stores the chosen result code itself, not an index.
                curSelect = resultCode;
                UMStatisticsManager.addButtonExpandOperationAtTheBottomOfPersonalInformationPage(UMStatisticsManager.AnchorPersonalInforEnterVidoe);
                goVideoChat();
            } else if (resultCode == ChatTypeOptionActivity.RESULT_CHAT_AUDIO_SELECT) {
                curSelect = resultCode;
                UMStatisticsManager.addButtonExpandOperationAtTheBottomOfPersonalInformationPage(UMStatisticsManager.AnchorPersonalInforEnterAudio);
                goAudioChat();
            } else if (resultCode == ChatTypeOptionActivity.RESULT_CHAT_WORLD_SELECT) {
                curSelect = resultCode;
                UMStatisticsManager.addButtonExpandOperationAtTheBottomOfPersonalInformationPage(UMStatisticsManager.AnchorPersonalInforEnterWorld);
                goChat();
            }

        }

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001: // 充值请求，充值回调后更新数据
                    presenter.queryMineWalletInfo();
                    break;
                case 1002:
                    // 动态操作回调，通知更新
                    if (data != null && followPageSession.equals(FollowAction.sessionKey()))
                        //处理动态详情
                        CircleDetailActivity.onCircleOptionResult(mCirclePresenter, PersonalInfoActivity.this, data);
                    break;
                case 1003:
                    presenter.getLightCount();
                    break;
                default:
                    break;
            }
        }
    }


    private void lightSeeVideo() {
        showProgressView();
        ADManager.getSharedInstance().showVideoMatchLight(this, MyApp.getInstance().getTalkId(), new ADManager.OnADVideoListener() {

            @Override
            public void onVideoEnd(String id) {
                // Times are recorded only when the video ends. close() does nothing, and the
                // progress view is cleared on show or on error.
                MatchTimesManager.getSharedInstance().setTimes(MatchTimesManager.MatchKeyEnum.Match_Light);
                updateMatchLightNum();
            }

            @Override
            public void onShow() {
                hideProgressView();
            }

            @Override
            public void close() {
            }

            @Override
            public void onError() {
                hideProgressView();
                ToastUtil.showShortMessage(R.string.cant_get_ads_maintaining_please_wait);
            }
        });
    }


    private void updateMatchLightNum() {
        int times = MatchTimesManager.getSharedInstance().getTimes(MatchTimesManager.MatchKeyEnum.Match_Light);
        // The count label is hidden when the stored times are zero or below.
        if (times > 0) {
            mBinding.txtLightCount.setVisibility(View.VISIBLE);
            mBinding.txtLightCount.setText(times + "");
        } else {
            mBinding.txtLightCount.setVisibility(View.GONE);
        }

        //发送事件更新
        EventBus.getDefault().post(new SyncLightDataEvent());
    }

    public void editState(View view) {
        if (view.getId() == R.id.img_match_pass) {
            editSuccess(2);
        } else if (view.getId() == R.id.iv_match_exposure) {
            // VIP users are checked against getLightCount(). Non-VIP users are checked against the
            // locally stored Match_Light times.
            if (MyApp.getInstance().getUserInfo().getVip() > 0) {
                if (getLightCount() > 0) {
                    AppCountInfoManage.addMatchSlideCount();
                    editSuccess(3);
                } else {
                    // The balance must be strictly above 25 to offer the exposure order. At
                    // exactly 25, or when wallet info has not loaded yet (null), the recharge
                    // dialog opens instead.
                    if (mMineWalletInfo != null && mMineWalletInfo.blueDia > 25) {
                        new ExposureDialog.Builder(this, 0).setListener(new BanDialog.OnClickListener() {
                            @Override
                            public void onClick(int type) {
                                //调用接口
                                presenter.createExposurOrder();
                            }
                        }).show();
                    } else {
                        new ExposureDialog.Builder(this, 1).setListener(new BanDialog.OnClickListener() {
                            @Override
                            public void onClick(int type) {
                                RechargeDialogActivity.startDialog(PersonalInfoActivity.this, 1001, 10);
                            }
                        }).show();
                    }
                }

            } else {
                if (MatchTimesManager.getSharedInstance().getTimes(MatchTimesManager.MatchKeyEnum.Match_Light) > 0) {
                    AppCountInfoManage.addMatchSlideCount();
                    editSuccess(3);
                } else {
                    //广告没开，直接到开通 vip
                    if (!ApolloConfig.isMatchLightAdOpen) {
                        OpenVipDialogActivity.start(this, this, 1003, 5);
                        return;
                    }
                    OpenVipOrSeeVideoDialog openVipLimitTimeDialog = new OpenVipOrSeeVideoDialog.Builder(this).setCancelable(false).create();
                    openVipLimitTimeDialog.setAwardDes(MyApp.getInstance().getString(R.string.open_vip_or_watch_video_get_light_times));
                    openVipLimitTimeDialog.setOnClickLisenter(new OpenVipOrSeeVideoDialog.OnClickLisenter() {
                        @Override
                        public void onSeeVideo() {
                            //去激励的视频界面
                            lightSeeVideo();
                        }

                        @Override
                        public void onOpenVip() {
                            OpenVipDialogActivity.start(PersonalInfoActivity.this, PersonalInfoActivity.this, 1003, 5);
                        }
                    });
                    openVipLimitTimeDialog.show();
                }
            }
        } else if (view.getId() == R.id.iv_match_like) {
            // Liking goes through if any one of these holds: VIP, MatchUtils allows it, or stored
            // like times remain. Otherwise the user is offered VIP or a video.
            if (MyApp.getInstance().getUserInfo().getVip() > 0 || MatchUtils.checkCanLike() || MatchTimesManager.getSharedInstance().getTimes(MatchTimesManager.MatchKeyEnum.Match_Like) > 0) {
                editSuccess(1);
            } else {
                //广告没开，直接到开通 vip
                if (!ApolloConfig.isMatchLikeAdOpen) {
                    OpenVipDialogActivity.start(this, this, 1003, 1);
                    return;
                }
                OpenVipOrSeeVideoDialog openVipLimitTimeDialog = new OpenVipOrSeeVideoDialog.Builder(this).setCancelable(false).create();
                openVipLimitTimeDialog.setAwardDes(MyApp.getInstance().getString(R.string.open_vip_or_watch_video_get_un_limit_like_times));
                openVipLimitTimeDialog.setOnClickLisenter(new OpenVipOrSeeVideoDialog.OnClickLisenter() {
                    @Override
                    public void onSeeVideo() {
                        //去激励的视频界面
                        likeSeeVideo();
                    }

                    @Override
                    public void onOpenVip() {
                        OpenVipDialogActivity.start(PersonalInfoActivity.this, PersonalInfoActivity.this, 1003, 1);
                    }
                });
                openVipLimitTimeDialog.show();
            }
        }
    }

    private void likeSeeVideo() {
        showProgressView();
        ADManager.getSharedInstance().showVideoMatchLike(this, MyApp.getInstance().getTalkId(), new ADManager.OnADVideoListener() {

            @Override
            public void onVideoEnd(String id) {
                // Unlike the light video, this only records the like times. It neither refreshes a
                // label nor posts a sync event.
                MatchTimesManager.getSharedInstance().setTimes(MatchTimesManager.MatchKeyEnum.Match_Like);
            }

            @Override
            public void onShow() {
                hideProgressView();
            }

            @Override
            public void close() {
            }

            @Override
            public void onError() {
                hideProgressView();
                ToastUtil.showShortMessage(R.string.cant_get_ads_maintaining_please_wait);
            }
        });
    }

    private boolean mFromPreview;

    @Subscribe
    public void onEvent(MyPhotoEvent event) {
        // Assumes the media adapter exists; it is created only once a non-empty photo list has
        // arrived. The loop updates the first matching item only, marking it paid and adding one
        // view.
        List<MediaInfo> data = this.mAdapterMedia.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            if (event.mPhotoID == data.get(i).id) {
                MediaInfo info = data.get(i);
                info.isPay = 1;
                info.browse++;
                mAdapterMedia.notifyItemChanged(i);
                return;
            }
        }
    }

    @Subscribe
    public void onAvatarListChangeEvent(AvatarChangeEvent event) {
        LogUtils.e("个人信息 检测是否可以填充头像2");
        this.mAvatars = getCanShowAvatarInfos(this.mUserInfo, event.mAvatarInfos);
        boolean isRealPerson = false;
        Iterator<AvatarInfo> it = this.mAvatars.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            AvatarInfo avatarInfo = it.next();
            // Any avatar with auditStatus 1 that is not a local new object counts as a real
            // person.
            if (avatarInfo.auditStatus == 1 && !avatarInfo.isLocalNewObj) {
                isRealPerson = true;
                break;
            }
        }
        // The realPerson badge shows only when no avatar qualifies and identStatus is 2. In every
        // other case it is hidden and the flag layout's auth image is set.
        if (!isRealPerson) {
            UserInfo userInfo = this.mUserInfo;
            if (userInfo != null && userInfo.getIdentStatus() == 2) {
                mBinding.realPerson.setVisibility(View.VISIBLE);
            } else {
                mBinding.realPerson.setVisibility(View.GONE);
                mUserFlagLinearLayout.setImgPersonAuth();
            }
        } else {
            mBinding.realPerson.setVisibility(View.GONE);
            mUserFlagLinearLayout.setImgPersonAuth();
        }
        // mAvatars has just been replaced by the filtered list, so the adapter and the indicator
        // count both use the filtered avatars.
        this.mPersonalAvatarAdapter.fillData(this.mAvatars, isRealPerson);
        fillIndicatorView();
    }

    @Subscribe
    public void onLoadMorePhotoEvent(LoadMorePhotoEvent event) {
        this.mCurrentPageMedia = event.mPage;
        // Page 1 replaces the list and hides the section if it is empty. Any other page appends.
        if (this.mCurrentPageMedia == 1) {
            this.mAdapterMedia.setNewData(event.mImageInfos);
            if (event.mImageInfos.isEmpty()) {
                hideMedia();
            }
        } else {
            this.mAdapterMedia.addData(event.mImageInfos);
        }
    }

    @Subscribe
    public void onScanSelectPositionEvent(ScanSelectPhotoEvent event) {
        // Only stored here. -1 means no position is selected.
        mShouldSelectedPosition = event.position;
    }

    @Subscribe
    public void hasMomentsEvent(HadMomentsEvent event) {
        mLytMomentsHead.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onConcernChangeEvent(CircleChangeEvent event) {
        // Reacts only to concern changes for the user shown on this page. It needs momentInfo's
        // talkId to be non-null.
        if (event.concern)
            if (mUserInfo != null && event.momentInfo.getTalkId().equals(mUserInfo.getTalkId())) {
                applyConfirmedFollowState(event.momentInfo.getIsConcern());
            }
    }

    @Subscribe
    public void onDeleteMediaEvent(DeleteMediaEvent event) {
        // The total drops by one no matter how many ids the event carries.
        this.mMediaTotalCount--;
        this.mAdapterMedia.remove(event.ids);
    }


    @Subscribe
    public void onDeleteMediaEvent(DeleteMediaWithOutEvent event) {
        // The total becomes the number of ids kept, and all other items are removed from the
        // adapter.
        mMediaTotalCount = event.ids.size();
        this.mAdapterMedia.removeWithOut(event.ids);
    }

    /**
     * Resets to page 1 and re-queries for the current user ID.
     */
    private void checkMediaEmpty() {
        this.mCurrentPageMedia = 1;
        presenter.queryPhotoList(mCurrentPageMedia, this.mCurrentID);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteMomentComment(DeleteCommentEvent event) {
        CircleDetailActivity.onCircleCommentRemove(this.mCircleAdapter, event.dynamicID, event.dynamicID);
    }

}
