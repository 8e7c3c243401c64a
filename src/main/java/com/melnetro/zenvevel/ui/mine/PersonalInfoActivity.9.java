package com.melnetro.zenvevel.ui.mine;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.circle.CircleAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleDetailAdapter;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AnchorRecomendInfo;
import com.melnetro.zenvevel.data.AvatarInfo;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.data.NumberMofMpeopleBean;
import com.melnetro.zenvevel.data.PayDrillProductInfoWrapInfo;
import com.melnetro.zenvevel.data.PersonalGetPeopleResultEvent;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.UserinfoThreeToOneWrapInfo;
import com.melnetro.zenvevel.databinding.ActivityPersonalInfoBinding;
import com.melnetro.zenvevel.dialog.BanDialog;
import com.melnetro.zenvevel.eventbus.BlockOneCircleListEvent;
import com.melnetro.zenvevel.eventbus.CircleChangeEvent;
import com.melnetro.zenvevel.eventbus.CircleRewardEvent;
import com.melnetro.zenvevel.eventbus.CircleTransEvent;
import com.melnetro.zenvevel.eventbus.CommitFinishedEvent;
import com.melnetro.zenvevel.eventbus.DeleteCircleEvent;
import com.melnetro.zenvevel.eventbus.MyPhotoEvent;
import com.melnetro.zenvevel.eventbus.OneLineOneCircleListEvent;
import com.melnetro.zenvevel.eventbus.UserInfoChangeEvent;
import com.melnetro.zenvevel.manager.ReportSayhiMessagesManager;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.audio.AudioCallActivity;
import com.melnetro.zenvevel.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.zenvevel.ui.circle.CircleContract;
import com.melnetro.zenvevel.ui.circle.CircleListFragment;
import com.melnetro.zenvevel.ui.circle.CirclePresenter;
import com.melnetro.zenvevel.ui.main.RequestBackListener;
import com.melnetro.zenvevel.ui.main.SupportRequestBackListener;
import com.melnetro.zenvevel.ui.mine.behavior.PersonalInfoHeadBehavior;
import com.melnetro.zenvevel.ui.mine.chatTypeOption.ChatTypeOptionActivity;
import com.melnetro.zenvevel.utils.BlackJustUtil;
import com.melnetro.zenvevel.utils.ClipboardUtils;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.MomentUtil;
import com.melnetro.zenvevel.utils.SayHiTool;
import com.melnetro.zenvevel.utils.keyboard.KeyboardHeightObserver;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;
import com.melnetro.zenvevel.widget.WaterWave.util.DisplayUtils;
import com.melnetro.zenvevel.widget.popup.CommentPopupWindow;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.utils.ToastUtil;

public class PersonalInfoActivity extends MvpActivity<ActivityPersonalInfoBinding, PersonalInfo2Contract.PersonInfo2View, PersonalInfo2Presenter> implements PersonalInfo2Contract.PersonInfo2View, CircleContract.View, PersonalInfoHeadBehavior.SupportGetChildHeightListener, BaseQuickAdapter.OnItemChildClickListener, CircleDetailAdapter.OnMediaClickListener, SupportRequestBackListener, KeyboardHeightObserver, BaseQuickAdapter.OnItemChildLongClickListener, BanDialog.OnClickListener1 {

    private UserInfo mUserInfo;
    private CirclePresenter mCirclePresenter;
    private CircleAdapter mCircleAdapter;

    private String mCurrentID;
    private String mFirstTalkID;
    private String mLastTalkID;
    private String mGetLastID;
    private int mFrom;
    private boolean mFromPreview;
    private boolean mInPreload = false;
    private boolean mShouldEndLoading = false;
    private boolean mShouldShowLoading = false;
    private RequestBackListener mRequestBackListener;
    private List<AvatarInfo> mAllAvatarInfos;
    private List<AvatarInfo> mAvatars;
    private View mViewTranslate;
    private TextView mTxtFollowTip;
    private TextView mTxtFansTip;
    private TextView mTxtLanguage;
    private TextView mTxtMediaTitle;
    private TextView mTxtAboutMe;
    private TextView mTxtCountry;
    private TextView mTxtMomentsTitle;
    private TextView mTxtSignature;
    private View mHeadView;
    private View mLytMomentsHead;
    private TextView constellationView;
    private TextView educationView;
    private TextView professionView;
    private int inType;
    private int curSelect;
    private PersonalAvatarAdapter mPersonalAvatarAdapter;
    private PersonalInfoFlagInterestingAdapter mInterestingAdapter;
    private UserFlagLinearLayout mUserFlagLinearLayout;
    private boolean mPreHasCallButNotEnough;

    private SayHiTool mSayHiTool;
    private PayDrillProductInfoWrapInfo mPayDrillProductInfo;
    private MineWalletInfo mMineWalletInfo;

    boolean isFromNextOrPre = false;

    @Override
    public void fillBuyFreeChatResult(boolean bool) {
        // Only a successful purchase updates the count and shows the success toast.
        if (bool) {
            SayHiTool.updatePayLastCount();
            ToastUtil.showShortMessage(R.string.recharge_pay_success);
        }
    }

    @Override
    public void fillTranslate(final List<String> data) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // followPageSession is captured when the activity is built; if FollowAction's session key
        // has changed since, this translation belongs to an older session and is dropped.
        if (!followPageSession.equals(FollowAction.sessionKey())) {
            return;
        }
        // Fixed positions up to 14 are read below, so anything with 15 or fewer entries is
        // ignored; entries from 15 on are interest tags.
        if (data == null || data.size() <= 14) {
            return;
        }

        // Flips the translate toggle's selected state on every accepted result, so each delivery
        // switches it between its two states.
        mViewTranslate.setSelected(!mViewTranslate.isSelected());

        String constellation = getString(R.string.personal_info_constellation);
        SpannableStringBuilder constellationSpan = getTextSpann(constellation, data.get(1));
        constellationView.setText(constellationSpan);

        String education = getString(R.string.personal_info_education1);
        SpannableStringBuilder educationSpan = getTextSpann(education, data.get(3));
        educationView.setText(educationSpan);


        String profession = getString(R.string.personal_info_profession);
        SpannableStringBuilder professionSpan = getTextSpann(profession, data.get(5));
        professionView.setText(professionSpan);

        // 描述
        mTxtSignature.setText(data.get(6));
        // 媒体title
        mTxtMediaTitle.setText(data.get(7));
        // 瞬间title
        mTxtMomentsTitle.setText(data.get(9));
        mTxtMomentsTitle.setText(data.get(9));

        // 居住国家
        final String city = getString(R.string.city);
        mTxtCountry.setText(getTextSpann(city, data.get(2)));
        // 关于我
        mTxtAboutMe.setText(data.get(10));
        // 语言标题
        final String language = getString(R.string.language_title);
        mTxtLanguage.setText(getTextSpann(language, data.get(12)));
        // 粉丝文案
        mTxtFansTip.setText(data.get(13));
        // 关注文案
        mTxtFollowTip.setText(data.get(14));

        if (mInterestingAdapter != null && data.size() > 15) {
            mInterestingAdapter.fillData(data.subList(15, data.size()));
        }
    }

    @Override
    public void fullUserInfoThreeToOne(UserinfoThreeToOneWrapInfo data) {
        // In preview the server's user JSON is ignored; a parse that yields null is also skipped.
        if (!mFromPreview) {
            final String user = data.user;
            final UserInfo userInfo = MyApp.getInstance().getGson().fromJson(user, UserInfo.class);
            if (userInfo != null) {
                fillUserInfo(userInfo);
            }
        }
    }

    @Override
    public void fullUserInfoThreeToOneError(int errorCode) {
        mGetLastID = "";
    }


    @Override
    public void createVideoCallOrderSuccess(String orderNumber, String channel) {
        // Video uses the user's own order price, audio uses the global ApolloConfig.voicePrice;
        // both need mUserInfo set.
        VideoCallActivity4.callOut(PersonalInfoActivity.this, mCurrentID, orderNumber, channel, mUserInfo.getOrderPrice(), mUserInfo.getName(), mUserInfo.getHeadPortrait(), inType, mUserInfo.getIsCover() == 2);
    }


    @Override
    public void createAudioCallOrderSuccess(String orderNumber, String channel) {
        AudioCallActivity.callOut(PersonalInfoActivity.this, mCurrentID, orderNumber, channel, ApolloConfig.voicePrice, mUserInfo.getName(), mUserInfo.getHeadPortrait(), inType, mUserInfo.getIsCover() == 2);
    }


    @Override
    public void viewAddData(List<MomentInfo> momentInfos, int realCount, boolean isRefresh, boolean isPreLoad, boolean fromSyn) {
        MomentUtil.syncMomentAvatarNickName(momentInfos, mUserInfo);

        if (mInPreload) {
            mInPreload = false;
        }

        if (isRefresh) {
            mLytMomentsHead.setVisibility(View.GONE);

            // An empty first page gets a 40dp transparent footer as bottom spacing instead of the
            // moments header.
            if (momentInfos.size() == 0) {
                View view = new View(this);
                view.setLayoutParams(new ViewGroup.LayoutParams(1, DisplayUtils.dp2px(this, 40)));
                view.setBackgroundColor(Color.parseColor("#00ffffff"));
                mCircleAdapter.removeAllFooterView();
                mCircleAdapter.addFooterView(view);
                fillEmptyView();
            } else {
                mLytMomentsHead.setVisibility(View.VISIBLE);
            }

        }

        // Page size used to judge whether more moments exist: 10 normally, 2 for a sync load; e.g.
        // 10 items at size 10 leaves load-more enabled.
        int loadSize = 10;
        if (fromSyn) {
            loadSize = 2;
        }
        ((ActivityPersonalInfoBinding) mBinding).swipeLoad.endSwipeLoadWithPageSize(momentInfos.size(), loadSize, isRefresh);

        // isShow 为 2 时仅本人可见
        List<MomentInfo> momentInfoList = new ArrayList<>();
        for (int i = 0; i < momentInfos.size(); i++) {
            MomentInfo info = momentInfos.get(i);
            // Moments with isShow 2 are kept only when their talkId equals the signed-in user's
            // talkId.
            if (info.getIsShow() == 2) {

                if (info.getTalkId().equals(MyApp.getInstance().getTalkId())) {
                    momentInfoList.add(info);
                }
            } else {
                momentInfoList.add(info);
            }
        }

        if (isRefresh) {
            setUpBannerAd();
        }


        // A preload adds rows but leaves the load-more state open; any other load, or a preload
        // after mShouldEndLoading was set, clears the flag and finishes load-more.
        if (isPreLoad && !mShouldEndLoading) {
            mCircleAdapter.addData(momentInfoList, isRefresh);
        } else {
            mShouldEndLoading = false;
            mCircleAdapter.addData(momentInfoList, isRefresh);
            ((ActivityPersonalInfoBinding) mBinding).swipeLoad.finishLoadMore();
        }
    }




    @Override
    public void viewAddDataError(boolean fromSyn) {
        // Both flags are reset so the next load is not treated as a preload.
        mInPreload = false;
        mShouldEndLoading = false;
        ((ActivityPersonalInfoBinding) mBinding).swipeLoad.endSwipeLoadFailed(fromSyn);
    }

    /**
     * Returns the statisticalWeight of the last loaded moment, or null when the adapter is missing
     * or empty.
     */
    @Override
    public Long getLastWidget() {
        Long last = null;
        if (mCircleAdapter != null && mCircleAdapter.getDataSize() > 0) {
            last = mCircleAdapter.getData().get(mCircleAdapter.getDataSize() - 1).statisticalWeight;
        }
        return last;
    }

    @Override
    public void viewUploadFailed() {

    }

    @Override
    public void viewShowTranslation(CircleTransEvent circleTransEvent) {
        CircleListFragment.viewShowTranslation(circleTransEvent, mCircleAdapter, 1);
    }

    @Override
    public void viewCommentFailed() {

    }

    @Override
    public void viewLikeNumAdded(int postion) {
        CircleListFragment.viewLikeNumAdded(postion, mCircleAdapter, false);
    }

    @Override
    public void viewUpdateAdapter(int type) {
        // Adapter position is the given index plus one, e.g. 0 refreshes row 1.
        mCircleAdapter.notifyItemChanged(type + 1);
    }

    @Override
    public void viewAddData(List<MomentInfo> momentInfos, int realCount, boolean isRefresh, boolean isPreLoad, boolean fromSyn, ArrayList<AnchorRecomendInfo> anchorRecomendInfos, int isFull) {

    }

    @Override
    public void viewCommentAdded(CommentInfo commentInfo) {

    }

    @Override
    public void prepareCommentReply(int position, CommentInfo fatherCommnentInfo, int childIndex, CommentInfo childCommentInfo) {

    }

    @Override
    public void showDataError() {

    }

    @Override
    public void showLongClickPopupWindow(int position, View viewByPosition, CommentInfo info, int index) {

    }

    @Override
    public int getChildHeight() {
        // Reports 0 until the header view exists.
        return mHeadView == null ? 0 : mHeadView.getHeight();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // In preview only the delete icon responds; every other child click is ignored.
        if (mFromPreview && view.getId() != R.id.iv_delete_moments) {
            return;
        }
        CircleListFragment.onItemChildClick(adapter, view, position, mCirclePresenter, this, null, this, mUserInfo, true, 1);
    }

    @Override
    public void onVideoClick(final int position) {
    }

    /**
     * Image taps do nothing in preview.
     */
    @Override
    public void onImageClick(final int position, final int imageIndex) {
        if (mFromPreview) {
            return;
        }
        CircleListFragment.onImageClick(position, imageIndex, this, mCircleAdapter, false, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageLockChanged(MyPhotoEvent circleEvent) {
        CircleListFragment.onImageLockChanged(circleEvent, mCircleAdapter, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardSuccess(final CircleRewardEvent rewardEvent) {
        CircleListFragment.onRewardSuccess(rewardEvent, mCircleAdapter, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleChange(final CircleChangeEvent rewardEvent) {
        CircleListFragment.onCircleChange(rewardEvent, mCircleAdapter, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCircle(DeleteCircleEvent data) {
        // The matching moment has to be looked up before CircleListFragment.onDeleteCircle runs
        // below, since that call is given this adapter.
        for (MomentInfo momentInfo : mCircleAdapter.getData()) {
            if (data.momentsID.longValue() == momentInfo.getId()) {
                // Type 2 moments affect the photo list, so it is fetched again.
                if (momentInfo.getType() == 2) {
                    // 图片走，则重新获取照片列表
                    presenter.queryPhotoList(1, mCurrentID);

                }
                break;
            }
        }

        CircleListFragment.onDeleteCircle(data, mCircleAdapter, 1);

    }

    @Override
    public void fillUserInfoError() {
    }

    @Override
    public void fillIMUserInfoError() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChangeEvent(UserInfoChangeEvent userInfoChangeEvent) {
        if (userInfoChangeEvent != null) {
            fillUserInfo(userInfoChangeEvent.mUserInfo);
        }
    }


    /**
     * Profile-bound results apply only while the activity is alive, the user is non-null, a
     * current ID is set and matches the user's talkId, and the follow session is unchanged.
     */
    private boolean canApplyPersonalInfo(UserInfo userInfo) {
        if (isFinishing() || isDestroyed()) {
            return false;
        }
        if (userInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(mCurrentID)) {
            return false;
        }
        if (!TextUtils.equals(mCurrentID, userInfo.getTalkId())) {
            return false;
        }

        if (!followPageSession.equals(FollowAction.sessionKey())) {
            return false;
        }
        return true;
    }

    /**
     * Initialized with the instance, before any method runs, so the session checks above always
     * compare against a value.
     */
    private final String followPageSession = FollowAction.sessionKey();

    @Override
    public void onClick(String s) {
        if (mUserInfo == null) {
            return;
        }

        if (TextUtils.isEmpty(s)) {
            return;
        }

        // The say-hi is recorded before the blacklist check, so it is recorded even when sending
        // is then refused.
        ReportSayhiMessagesManager.getInstance().addNumberMofMpeop(mUserInfo.getTalkId(), new NumberMofMpeopleBean(s, new Date().getTime()));

        BlackJustUtil.justBlackList(mUserInfo.getTalkId(), new BlackJustUtil.JustBlackListLisener() {
            @Override
            public void inBlack(boolean inBlack) {
                if (!inBlack) {
                    sendCustomerHiMessage(s);
                } else {
                    ToastUtil.showShortMessage(R.string.chat_blocked_by_other);
                }
            }
        });

    }


    @Override
    public void setRequestBackListener(RequestBackListener listener) {
        mRequestBackListener = listener;
    }

    /**
     * The loading indicator appears only when mShouldShowLoading is set; hiding always goes
     * through.
     */
    @Override
    public synchronized void showProgressView() {
        if (mShouldShowLoading) {
            super.showProgressView();
        }
    }

    @Override
    public synchronized void hideProgressView() {
        super.hideProgressView();
    }

    @Override
    public void fillExposurOrder() {

    }


    public void fillAvatar1(List<AvatarInfo> avatarInfos) {
        mAllAvatarInfos = avatarInfos;
        LogUtils.e("个人信息 2");
        loadData(true, false);
        checkMediaEmpty();
    }

    /**
     * The avatar list and the user info can arrive in either order; this runs only once both are
     * present and never in preview.
     */
    private void checkAvatarAndFill() {
        if (mAllAvatarInfos == null) {
            return;
        }
        if (mUserInfo == null) {
            return;
        }
        if (mFromPreview) {
            return;
        }
        mAvatars = getCanShowAvatarInfos(mUserInfo, mAllAvatarInfos);
        if (mPersonalAvatarAdapter != null) {
            // identStatus 2 shows the real-person badge; any other value hides it and sets the
            // auth image on the flag layout instead.
            if (mUserInfo != null && mUserInfo.getIdentStatus() == 2) {
                mBinding.realPerson.setVisibility(View.VISIBLE);
            } else {
                mBinding.realPerson.setVisibility(View.GONE);
                mUserFlagLinearLayout.setImgPersonAuth();
            }
            mPersonalAvatarAdapter.fillData(mAvatars, false);
        }
        fillIndicatorView();
    }

    @Override
    public void fillAvatar(List<AvatarInfo> avatarInfos) {

    }


    private void fillEmptyView() {


    }

    @Override
    public void fillProduct(PayDrillProductInfoWrapInfo data) {
        mPayDrillProductInfo = data;
        mSayHiTool.setSayHiInfo(data.getSayHiProduct());
    }

    @Override
    public void showMineWalletInfo(MineWalletInfo info) {
        mMineWalletInfo = info;
        mSayHiTool.setMineWalletInfo(mMineWalletInfo);

        // A call that failed for low balance is retried once when the wallet refreshes; the flag
        // is cleared first so a second refresh cannot start it again.
        if (mPreHasCallButNotEnough) {
            mPreHasCallButNotEnough = false;

            // The profile may have switched while the wallet loaded, so the retry is dropped
            // unless the same user is still shown.
            if (!canApplyPersonalInfo(mUserInfo)) {
                return;
            }

            if (curSelect == ChatTypeOptionActivity.RESULT_CHAT_VIDEO_SELECT) {
                goVideoChat();
            } else if (curSelect == ChatTypeOptionActivity.RESULT_CHAT_AUDIO_SELECT) {
                goAudioChat();
            }
        }
    }

    /**
     * 获取到列表结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPeopleResultEvent(PersonalGetPeopleResultEvent event) {
        hideProgressView();

        if (!TextUtils.isEmpty(event.talkID)) {
            // The first and last IDs are recorded once, the first time the list reports no earlier
            // or no later person.
            if (event.noEarly && TextUtils.isEmpty(mFirstTalkID)) {
                mFirstTalkID = event.talkID;
            }
            if (event.noMore && TextUtils.isEmpty(mLastTalkID)) {
                mLastTalkID = event.talkID;
            }
            setCurrentProfileTarget(event.talkID);
            goTop();
            isFromNextOrPre = true;
            queryData();
        } else {
            // An empty talkID clears mGetLastID, the same as fullUserInfoThreeToOneError does.
            mGetLastID = "";
        }

        // Arrows are hidden with INVISIBLE so they keep their space; when mFrom is 6 their
        // visibility is not changed here.
        if (mFrom != 6) {
            ((ActivityPersonalInfoBinding) mBinding).imgNextPeople.setVisibility(event.noMore ? View.INVISIBLE : View.VISIBLE);
            ((ActivityPersonalInfoBinding) mBinding).imgPrePeople.setVisibility(event.noEarly ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // -1 is the no-position value and cannot index the adapter data.
        if (position == -1) {
            return false;
        }
        final MomentInfo commentInfo = (MomentInfo) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.expandable_text_view:
                final CommentPopupWindow popupWindow = new CommentPopupWindow(this, "", null);
                popupWindow.showOnlyCopyButton();
                popupWindow.setOnCommentActionListener(actionType -> {
                    // 14：复制
                    if (actionType == 14) {
                        ClipboardUtils.copyText(MyApp.getInstance(), commentInfo.getContent(), "talkId");
                        ToastUtil.showShortMessage(R.string.setting_feed_back_email_copy);
                    }
                });
                popupWindow.showOnMsgView(view);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void uploadSuccess(String url, String fullUrl) {

    }

    @Override
    public void uploadVideoSuccess(String url, String fullUrl) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommitFinishedEvent(CommitFinishedEvent event) {
        finish();
    }

    private SpannableStringBuilder getTextSpann(String label, String txt) {
        String ttt = txt;
        // An empty value shows the "unknown" string, so the label always has a value under it.
        if (TextUtils.isEmpty(ttt)) {
            ttt = getString(R.string.unknown);
        }
        SpannableStringBuilder spanCard = new SpannableStringBuilder();
        // The label is grey and 11dp, the second argument of AbsoluteSizeSpan meaning dip,
        // followed by a space and line break; e.g. label "City" with value "" gives "City \n" plus
        // the unknown text.
        SpannableString span1 = new SpannableString(label + " \n");
        span1.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA7ACAB")), 0, span1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span1.setSpan(new AbsoluteSizeSpan(11, true), 0, span1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanCard.append(span1);
        SpannableString span2 = new SpannableString(ttt);
        spanCard.append(span2);
        return spanCard;
    }

    /**
     * 瞬间设置免打扰
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOneLineOneCircleListEvent(OneLineOneCircleListEvent event) {
        if (event == null) return;
        if (mUserInfo == null) return;
        if (TextUtils.equals(event.blockTalkID, mUserInfo.getTalkId())) {
            // Toggles isRemind between 1 and 2; any value other than 1 becomes 1.
            if (mUserInfo.getIsRemind() == 1) {
                mUserInfo.setIsRemind(2);
            } else {
                mUserInfo.setIsRemind(1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockOneCircleList(BlockOneCircleListEvent event) {
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {

    }


}
