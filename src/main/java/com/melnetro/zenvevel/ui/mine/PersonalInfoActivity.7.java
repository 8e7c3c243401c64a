package com.melnetro.zenvevel.ui.mine;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.reflect.TypeToken;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.circle.CircleAdapter;
import com.melnetro.zenvevel.adapter.circle.CircleDetailAdapter;
import com.melnetro.zenvevel.adapter.circle.office.OfficeCheckUtils;
import com.melnetro.zenvevel.apollo.ApolloManager;
import com.melnetro.zenvevel.apollo.FuncSwitchConfig;
import com.melnetro.zenvevel.apollo.OfficeConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AvatarInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.data.PersonalInformationExtraFlagInfoWrapInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityPersonalInfoBinding;
import com.melnetro.zenvevel.dialog.BanDialog;
import com.melnetro.zenvevel.dialog.PopupArrow;
import com.melnetro.zenvevel.eventbus.UserInfoChangeEvent;
import com.melnetro.zenvevel.manager.UMStatisticsManager;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.ChatActivity;
import com.melnetro.zenvevel.ui.circle.CircleContract;
import com.melnetro.zenvevel.ui.main.SupportRequestBackListener;
import com.melnetro.zenvevel.ui.mine.behavior.PersonalInfoHeadBehavior;
import com.melnetro.zenvevel.ui.mine.information.flag.PersonalInformationExtraFlagInfoManager;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.utils.MomentUtil;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.SPUtil;
import com.melnetro.zenvevel.utils.ThumCountUtils;
import com.melnetro.zenvevel.utils.UserUtil;
import com.melnetro.zenvevel.utils.keyboard.KeyboardHeightObserver;
import com.melnetro.zenvevel.viewmodel.MessageViewModel;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;

import io.rong.imlib.model.Conversation;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonalInfoActivity extends MvpActivity<ActivityPersonalInfoBinding, PersonalInfo2Contract.PersonInfo2View, PersonalInfo2Presenter>
        implements PersonalInfo2Contract.PersonInfo2View, CircleContract.View, PersonalInfoHeadBehavior.SupportGetChildHeightListener,
                   BaseQuickAdapter.OnItemChildClickListener, CircleDetailAdapter.OnMediaClickListener,
                   SupportRequestBackListener, KeyboardHeightObserver, BaseQuickAdapter.OnItemChildLongClickListener, BanDialog.OnClickListener1 {

    private TextView constellationView;
    private TextView educationView;
    private String mAvatar;
    private PersonalInfoBaseInfoAdapter mBaseInfoAdapter;
    private CircleAdapter mCircleAdapter;
    private String mCurrentID;
    private String mFirstTalkID;
    private int mFrom;
    private boolean mFromPreview;
    private boolean mHadAddScrollInfo;
    private boolean mHadAddScrollMedia;
    private PersonalInfoHeadBehavior mHeadBehavior;
    private PersonalInfoFlagInterestingAdapter mInterestingAdapter;
    private boolean mIsMySelf;
    private String mLastTalkID;
    private PersonalAvatarAdapter mPersonalAvatarAdapter;
    private RecyclerView mRcvFlagInteresting;
    private TextView mTxtCountry;
    private TextView mTxtFansCount;
    private TextView mTxtFollowCount;
    private TextView mTxtLanguage;
    private TextView mTxtNickname;
    private TextView mTxtSignature;
    private UserFlagLinearLayout mUserFlagLinearLayout;
    private UserInfo mUserInfo;
    private View mViewTranslate;
    private MessageViewModel messageViewModel;
    private TextView professionView;
    private TextView sexView;
    private TextView textFlagView;
    private TextView txtAddress;
    private boolean mShouldShowLoading = false;
    private boolean mHasInteraction = false;

    /**
     * Binds a fetched profile to the screen and is run again for every user reached with the
     * previous and next arrows. So each step resets its own flags and views instead of assuming a
     * fresh layout. Returns at once when canApplyPersonalInfo rejects the data.
     */
    @Override
    public void fillUserInfo(final UserInfo info){
        if (!canApplyPersonalInfo(info)){
            return;
        }
        BaiDuStatUtils.addPersonalAllInfoCount();
        // These per-user flags start over so that counts and interaction state from the previously
        // shown user do not carry into this one.
        mHadAddScrollInfo = false;
        mHadAddScrollMedia = false;
        mHasInteraction = false;
        // mCurrentID must already be set here, because equals is called on it. A null value throws
        // instead of being treated as another user.
        mIsMySelf = mCurrentID.equals(MyApp.getInstance().getUserInfo().getTalkId());
        mShouldShowLoading = true;
        // A null friend flag counts as "not zero", so only an explicit 0 forces the send-message
        // button below.
        boolean friendStatusZero = info.getIsFriend() != null && info.getIsFriend() == 0;
        mUserInfo = info;
        mUserInfo.setIsConcern(!OfficeConfig.isConcern(info.getTalkId()) ? 1 : 0);
        // Moments already loaded for this profile get the fresh avatar and nickname so the list
        // matches the header without a reload.
        if (mCircleAdapter != null) {
            List<MomentInfo> data = mCircleAdapter.getData();
            if (!data.isEmpty()) {
                MomentUtil.syncMomentAvatarNickName(data, mUserInfo);
                mCircleAdapter.notifyDataSetChanged();
            }
        }
        mTxtFollowCount.setText(ThumCountUtils.getCount(info.getAttentionCount()));
        mTxtFansCount.setText(ThumCountUtils.getCount(info.getConcernCount()));
        mBinding.imgOption.setImageResource(mIsMySelf ? R.mipmap.personal_info_edit : R.mipmap.personal_toolbar_option2);
        mViewTranslate.setSelected(true);
        mViewTranslate.setVisibility(!mIsMySelf && !TextUtils.equals(MyApp.getInstance().getUserInfo().getLanguage()
                , info.getLanguage()) ? View.VISIBLE : View.GONE);

        // Entry points 3, 5 and 6 show the previous and next arrows. For 3 and 5 an arrow is
        // hidden but keeps its space at the ends of the range given by mFirstTalkID and
        // mLastTalkID. For 6 both arrows always stay visible.
        if (mFrom == 3 || mFrom == 5 || mFrom == 6) {
            mBinding.imgPrePeople.setVisibility(View.VISIBLE);
            mBinding.imgNextPeople.setVisibility(View.VISIBLE);
            if (mFrom != 6) {
                if (TextUtils.equals(mFirstTalkID, mUserInfo.getTalkId())) {
                    mBinding.imgPrePeople.setVisibility(View.INVISIBLE);
                }
                if (TextUtils.equals(mLastTalkID, mUserInfo.getTalkId())) {
                    mBinding.imgNextPeople.setVisibility(View.INVISIBLE);
                }
            }
        }
        if (!mIsMySelf) {
            mBinding.fytSaiHiGift.setVisibility(View.VISIBLE);

            // Sayhi is blocked only for entry point 4, and only while the anchor switch is on.
            boolean forbidSayHi = mFrom == 4 && FuncSwitchConfig.switch_anchor_sayhi;
            if (friendStatusZero || ApolloManager.isCurrentUserSpecial() || info.getIsSpecial() == 1 || mFrom == 9
                    || mFrom == 6 || mFrom == 7 || forbidSayHi) {
                showSendMessage();
            } else {
                if (mFrom == 3 || mFrom == 4) {
                    showSayHi();
                } else if (mFrom == 1) {
                    mHeadBehavior.setShowType(2);
                    // A missing extra counts as status 0, which shows the full match option bar.
                    int matchStatus = getIntent().getIntExtra("bundle_match_status", 0);
                    switch (matchStatus) {
                        case 0:
                            mBinding.lytPersonalMatchOptions.setVisibility(View.VISIBLE);
                            mBinding.fytSaiHiGift.setVisibility(View.GONE);
                            // VIP users have their light count fetched from the presenter. Others
                            // have it updated locally.
                            if (MyApp.getInstance().getUserInfo().getVip() > 0) {
                                // 获取总数
                                presenter.getLightCount();
                            } else {
                                // 更新总数
                                updateMatchLightNum();
                            }
                            break;
                        case 1:
                            mBinding.lytPersonalMatchOptions.setVisibility(View.VISIBLE);
                            mBinding.fytSaiHiGift.setVisibility(View.GONE);
                            mBinding.imgMatchPass.setVisibility(View.GONE);
                            mBinding.ivMatchLike.setVisibility(View.GONE);
                            // Status 1 hides pass and like. For non-VIP users the light count is
                            // left untouched here.
                            if (MyApp.getInstance().getUserInfo().getVip() > 0) {
                                // 获取总数
                                presenter.getLightCount();
                            }
                            break;
                        case 2:
                            mBinding.lytPersonalMatchOptions.setVisibility(View.VISIBLE);
                            mBinding.fytSaiHiGift.setVisibility(View.GONE);
                            mBinding.ivMatchLike.setVisibility(View.VISIBLE);
                            mBinding.ivMatchExposure.setVisibility(View.GONE);
                            mBinding.imgMatchPass.setVisibility(View.VISIBLE);
                            mBinding.txtLightCount.setVisibility(View.GONE);
                            mBinding.spaceLight.setVisibility(View.GONE);
                            mBinding.spacePass.setVisibility(View.GONE);
                            mBinding.viewPass.setVisibility(View.GONE);
                            mBinding.viewLight.setVisibility(View.GONE);
                            showSendMessage();
                            break;
                        case 3:
                            mBinding.lytPersonalMatchOptions.setVisibility(View.GONE);
                            showSendMessage();
                            break;
                    }
                } else {
                    // If a chat with this same user is already open, the send-message button is
                    // shown directly. Otherwise up to 50 private history messages are requested,
                    // and that result decides later.
                    final Activity activity = ActivityUtils.getActivity(ChatActivity.class);
                    if (activity != null && TextUtils.equals
                            (((ChatActivity)activity).getIdentify(), mCurrentID)) {
                        showSendMessage();
                    } else {
                        messageViewModel.getHistoryMessages(Conversation.ConversationType.PRIVATE, mCurrentID, -1, 50);
                    }
                }
            }
        } else {
            // On your own profile from these entry points, the sayhi and gift area stays visible
            // but the sayhi button is INVISIBLE rather than GONE, so the layout keeps its space.
            if (mFrom == 3 || mFrom == 4 || mFrom == 5 || mFrom == 6) {
                mBinding.fytSaiHiGift.setVisibility(View.VISIBLE);
                mBinding.flSayHiGiveGift.setVisibility(View.INVISIBLE);
            } else {
                mBinding.fytSaiHiGift.setVisibility(View.GONE);
            }
            mHeadBehavior.setShowType(0);
            // Other screens are notified only when UserUtil says the head portrait and avatar need
            // syncing.
            if (UserUtil.shouldSyncHeadAndAvatar(mUserInfo)) {
                EventBus.getDefault().post(new UserInfoChangeEvent(mUserInfo));
            }
        }
        // The avatar pager is rebuilt only when no single avatar was handed in. With no preview
        // list, the pager shows just the head portrait.
        if (TextUtils.isEmpty(mAvatar)) {
            String previewAvatars = getIntent().getStringExtra("bundle_preview_avatar");

            List<AvatarInfo> avatarInfos = new ArrayList<>();
            if (!TextUtils.isEmpty(previewAvatars)) {
                List<AvatarInfo> bundleInfos = MyApp.getInstance().getGson()
                        .fromJson(previewAvatars, new TypeToken<List<AvatarInfo>>() {}.getType());
                avatarInfos.addAll(getCanShowAvatarInfos(info, bundleInfos));
            } else {
                AvatarInfo avatarInfo = new AvatarInfo(mUserInfo.getHeadPortrait());
                avatarInfo.isLocalNewObj = true;
                avatarInfos.add(avatarInfo);
            }

            PersonalAvatarAdapter avatarAdapter = new PersonalAvatarAdapter(this, avatarInfos);
            mPersonalAvatarAdapter = avatarAdapter;
            mBinding.viewPager.setAdapter(avatarAdapter);
            fillIndicatorView();
        }

        String targetName = info.getName();
        // Official accounts see other users' talk ids after their names, for example a name "Ann"
        // with id 1001 is shown as "Ann:1001". Their own name is shown unchanged.
        if (OfficeCheckUtils.checkIsOfficial(MyApp.getInstance().getTalkId()) && !TextUtils.equals
                (MyApp.getInstance().getTalkId(), info.getTalkId())) {
            targetName = targetName + ":" +info.getTalkId();
        }
        mTxtNickname.setText(targetName);

        // An unknown country leaves the region name empty and does not replace the flag drawable
        // already set.
        Region region = RegionUtil.getRegion(this, info.getCountry());
        int resId = 0;
        String currentRegion = "";
        if (region != null) {
            resId = region.getFlag();
            currentRegion = region.getName();
        }

        if (resId != 0) {
            mUserFlagLinearLayout.setIvFlag(ContextCompat.getDrawable(this, resId));
        }
        txtAddress.setText(getTextSpann(getString(R.string.nation), currentRegion));
        mUserFlagLinearLayout.setUserType(mUserInfo.getUserType());
        mUserFlagLinearLayout.fillInfo(mUserInfo.getSex(), mUserInfo.getVip(), mUserInfo.getTalkId(), mUserInfo.getIdentStatus(), false, 3, mUserInfo.getMedalCode());
        checkAvatarAndFill();
        String language = info.getLanguage();
        final String str = RegionUtil.getLanguageName(MyApp.getInstance(), language);
        mTxtLanguage.setText(getTextSpann(getString(R.string.language_title), str));
        String city = info.getAddress();
        mTxtCountry.setText(getTextSpann(getString(R.string.city), city));
        final String consellation = info.getConstellation();
        final String age = DateUtil.getAgeFromMills(info.getBirthday());
        final String educationStr = info.getSchool();
        final String educationDetailStr = info.getEducation();
        final String professionStr = info.getProfession();
        // Sex 0 means female. Any other value is shown as male.
        final String gener = getString(info.getSex() == 0 ? R.string.female : R.string.male);
        sexView.setText(getTextSpann(getString(R.string.complete_sex_and_age), gener + "/" + age));
        educationView.setText(getTextSpann(getString(R.string.personal_info_education1), educationDetailStr));
        constellationView.setText(getTextSpann(getString(R.string.personal_info_constellation1), consellation));
        professionView.setText(getTextSpann(getString(R.string.personal_info_profession1), professionStr));
        mBaseInfoAdapter = new PersonalInfoBaseInfoAdapter(gener, age, consellation, city
                , "", "", educationDetailStr, educationStr, professionStr);

        PersonalInformationExtraFlagInfoWrapInfo wrapInfo = PersonalInformationExtraFlagInfoManager.getsData();
        // Without cached extra flag data, interests are taken against an empty list.
        List temp = new ArrayList<>(info.flagGetInterests(false, wrapInfo == null ? new ArrayList<>() : wrapInfo.interests));
        // With no interests, both the list and its title are hidden.
        if (temp.isEmpty()) {
            mRcvFlagInteresting.setVisibility(View.GONE);
            textFlagView.setVisibility(View.GONE);
        } else {
            mInterestingAdapter = new PersonalInfoFlagInterestingAdapter(temp);
            mRcvFlagInteresting.setAdapter(mInterestingAdapter);
        }
        if (!TextUtils.isEmpty(mUserInfo.getIntroduce())) {
            if ("2".equals(mUserInfo.getIntroduceStatus())) {
                mTxtSignature.setText(info.getIntroduce());
            } else if ("3".equals(info.getIntroduceStatus())) {
                info.setInterest(getString(R.string.me_personal_signature_hint));
                mTxtSignature.setText(getString(R.string.me_personal_signature_hint));
                mTxtSignature.setVisibility(View.VISIBLE);
            } else {
                mTxtSignature.setVisibility(View.GONE);
            }
            mTxtSignature.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    // Only special current users get the popup that deletes the introduction.
                    if(ApolloManager.isCurrentUserSpecial()){
                        PopupArrow arrow = new PopupArrow(PersonalInfoActivity.this);
                        arrow.setOnClickListener(new BanDialog.OnClickListener() {
                            @Override
                            public void onClick(int code) {
                                presenter.deleteUserIntroduce(mUserInfo);
                            }
                        });
                        arrow.showOnMsgView(mTxtSignature);
                    }
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        } else {
            mTxtSignature.setVisibility(View.GONE);
        }
    }

    /**
     * Starts by restoring the default message and sayhi buttons, so repeated calls do not keep an
     * earlier anchor layout. Only user types other than 0 and 1, with the anchor display switch
     * on, swap them for the video button.
     */
    private void checkIsAnchor(boolean friendCheck) {
        mBinding.imgTypeHi.setImageResource(R.mipmap.personal_say_message);
        mBinding.imgTypeHi.setClickable(true);
        mBinding.flSayHiGiveView.setImageResource(R.mipmap.personal_say_hi);
        mBinding.imgTypeHi.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_33);
        mBinding.flSayHiGiveView.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_cc26ebd7);
        mBinding.personalVideoButton.setVisibility(View.GONE);
        mBinding.flSayHiGiveView.setClickable(true);
        mBinding.imgTypeHi.setVisibility(View.VISIBLE);
        mBinding.flSayHiGiveView.setVisibility(friendCheck ? View.VISIBLE : View.GONE);
        if ((mUserInfo.getUserType() == 0 || mUserInfo.getUserType() == 1)) return;
        if (!FuncSwitchConfig.isPersonalInfoUIDisplayAnchor()) return;
        mBinding.flSayHiGiveView.setVisibility(View.GONE);
        mBinding.imgTypeHi.setVisibility(View.GONE);
        mBinding.personalVideoButton.setVisibility(View.VISIBLE);
        if (mUserInfo.getUserType() == 2) {
            mBinding.imgTypeHi.setVisibility(View.GONE);
            mBinding.flSayHiGiveView.setVisibility(View.GONE);
        }
        mBinding.personalVideoButton.setOnClickListener(v -> {
            showChatTypeSelect();
            //埋点
            if (mFrom == 11) {
                UMStatisticsManager.addRecommendCardToInitiateVideo();
            }
        });
    }

    /**
     *  查看用户属于第几次进入个人主页，如果是第一次进入可展示悬浮蒙版引导
     */
    private void showCover() {
        // The guide is shown only on your own profile, and at most once per talk id.
        if (!TextUtils.equals(mCurrentID, MyApp.getInstance().getTalkId())) return;
        boolean isAgree = (boolean) SPUtil.get(this, "Key_PersonalVideo" + MyApp.getInstance().getTalkId(),false);
        if (isAgree) return;
        View coverView;
        FrameLayout frameLayout = findViewById(android.R.id.content);
        // With a null parent the root layout params from the XML are ignored. addView then gives
        // the cover FrameLayout's default MATCH_PARENT size.
        coverView = LayoutInflater.from(this).inflate(R.layout.layout_cover_personal_video, null);
        coverView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // All touches are consumed so the screen under the cover cannot be used until the
                // cross removes it.
                return true;
            }
        });
        View cross = coverView.findViewById(R.id.cross);
        cross.setOnClickListener(view -> frameLayout.removeView(coverView));
        frameLayout.addView(coverView);
        // The shown flag is stored as soon as the cover is added. Leaving without pressing the
        // cross still counts as seen.
        SPUtil.put(this, "Key_PersonalVideo" + MyApp.getInstance().getTalkId(), true);
    }

    /**
     * 获取能展示的头像。
     */
    private List<AvatarInfo> getCanShowAvatarInfos(final UserInfo info, List<AvatarInfo> previewInfos) {
        // The fallback avatar follows the same sex rule as the profile text: 0 gives the female
        // image.
        String defUrl = info.getSex() == 0 ?
                "http://cdn.example/my-image/default/female.png" :
                "http://cdn.example/my-image/default/male.png";
        List<AvatarInfo> avatarInfos = new ArrayList<>();
        // 是自己且不是预览进入时，才展示 auditStatus 为 3 的头像
        final boolean canShowEdit = TextUtils.equals(MyApp.getInstance().getTalkId(),
                info.getTalkId()) && !mFromPreview;
        // Avatars with auditStatus 3 are kept only for the owner outside preview. All other
        // statuses are always kept.
        for (AvatarInfo avatar_info : previewInfos) {
            if (avatar_info.auditStatus == 3 && canShowEdit) {
                avatarInfos.add(avatar_info);
            } else if (avatar_info.auditStatus != 3) {
                avatarInfos.add(avatar_info);
            }
        }
        if (avatarInfos.size() == 0) {
            // 没有可展示的头像时补默认头像
            AvatarInfo avatarInfo = new AvatarInfo(defUrl);
            avatarInfo.isLocalNewObj = true;
            avatarInfos.add(avatarInfo);
        }
        boolean hasOtherImage = false;
        // If every kept avatar has photoType 3, the default is put first. For example, a list of
        // types [3, 3] becomes [default, 3, 3].
        for (AvatarInfo avatarInfo : avatarInfos) {
            if (avatarInfo.photoType != 3) {
                hasOtherImage = true;
                break;
            }
        }
        if (!hasOtherImage) {
            // 全部为 photoType 3 时，在首位补默认头像
            AvatarInfo avatarInfo = new AvatarInfo(defUrl);
            avatarInfo.isLocalNewObj = true;
            avatarInfos.add(0, avatarInfo);
        }
        // When the first avatar has photoType 3, it is swapped with the first photoType 1 after
        // it. [3, 2, 1] becomes [1, 2, 3]. With no photoType 1, firstOtherPosition stays 0 and the
        // list is unchanged.
        if (avatarInfos.get(0).photoType == 3) {
            // 首位为 photoType 3 时，与第一个 photoType 1 的交换
            int size = avatarInfos.size();
            int firstOtherPosition = 0;
            for (int i = 1; i < size; i++) {
                if (avatarInfos.get(i).photoType == 1) {
                    firstOtherPosition = i;
                    break;
                }
            }
            AvatarInfo firstInfo = avatarInfos.get(0);
            avatarInfos.set(0, avatarInfos.get(firstOtherPosition));
            avatarInfos.set(firstOtherPosition, firstInfo);
        }
        return avatarInfos;
    }

}
