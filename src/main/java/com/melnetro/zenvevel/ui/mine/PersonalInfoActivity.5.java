package com.melnetro.zenvevel.ui.mine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.circle.CircleDetailAdapter;
import com.melnetro.zenvevel.data.PersonalGetNextPeopleChatEvent;
import com.melnetro.zenvevel.data.PersonalGetNextPeopleEvent;
import com.melnetro.zenvevel.data.PersonalGetPrePeopleChatEvent;
import com.melnetro.zenvevel.data.PersonalGetPrePeopleEvent;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityPersonalInfoBinding;
import com.melnetro.zenvevel.dialog.BanDialog;
import com.melnetro.zenvevel.dialog.BiliBiliCommentPopWindow;
import com.melnetro.zenvevel.dialog.ChatTypeOptionDialog;
import com.melnetro.zenvevel.eventbus.ChatExposureSelectEvent;
import com.melnetro.zenvevel.manager.SayHiListManager;
import com.melnetro.zenvevel.manager.UMStatisticsManager;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.ChatActivity;
import com.melnetro.zenvevel.ui.circle.CircleContract;
import com.melnetro.zenvevel.ui.main.SupportRequestBackListener;
import com.melnetro.zenvevel.ui.mine.behavior.PersonalInfoHeadBehavior;
import com.melnetro.zenvevel.ui.mine.chatTypeOption.ChatTypeOptionActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.BanUtils;
import com.melnetro.zenvevel.utils.BlackJustUtil;
import com.melnetro.zenvevel.utils.RTLUtils;
import com.melnetro.zenvevel.utils.SayHiTool;
import com.melnetro.zenvevel.utils.keyboard.KeyboardHeightObserver;
import com.melnetro.zenvevel.widget.dialog.SayHiTipstDialog;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.utils.ToastUtil;

public class PersonalInfoActivity extends MvpActivity<ActivityPersonalInfoBinding, PersonalInfo2Contract.PersonInfo2View, PersonalInfo2Presenter> implements PersonalInfo2Contract.PersonInfo2View, CircleContract.View, PersonalInfoHeadBehavior.SupportGetChildHeightListener, BaseQuickAdapter.OnItemChildClickListener,
        CircleDetailAdapter.OnMediaClickListener, SupportRequestBackListener, KeyboardHeightObserver, BaseQuickAdapter.OnItemChildLongClickListener, BanDialog.OnClickListener1 {

    private UserInfo mUserInfo;

    private PersonalInfoHeadBehavior mHeadBehavior;

    private int mFrom;

    private List<String> mChatExposureAllIDs;

    private String mHomeCountryName;

    private int curSelect;

    private boolean mHasInteraction = false;

    private long mProfileCallGeneration;

    /**
     * 评论输入弹窗
     */
    private BiliBiliCommentPopWindow videoPopWindow;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (videoPopWindow != null) {
                videoPopWindow.showKeyboard();
            }
        }
    };


    //打招呼
    public void sayHi(String hiText) {
        // Marked as interaction even when mUserInfo is null and nothing is sent.
        mHasInteraction = true;
        if (mUserInfo != null) {
            mSayHiTool.sayHi(mUserInfo.getUserType(), mUserInfo.getTalkId(),
                    mUserInfo.getName(), mUserInfo.getHeadPortrait(),
                    mUserInfo.getSex(), mUserInfo.getLanguage(), hiText,
                    isSayNumber, new SayHiTool.OnSayHiListener() {

                        @Override
                        public void onSayHiSucceed() {
                            SayHiListManager.getSharedInstance().insertSayHiUserInfo(mUserInfo);
                            hideProgressView();
                            // After a successful greeting the pending say-hi for this talk ID is
                            // removed. The gift feedback is told whether text was sent.
                            mSayHiTool.removeSayHi(mUserInfo.getTalkId());
                            showGiveGift(!TextUtils.isEmpty(hiText));
                        }

                        @Override
                        public void onSayHiFailed(int code) {
                            // Code 5 opens the recharge dialog with request code 1001. Code 9
                            // shows the tip dialog, created once and reused. Other codes only hide
                            // the progress view, and any exception here is discarded.
                            try {
                                hideProgressView();
                                switch (code) {
                                    case 5:
                                        RechargeDialogActivity.startDialog(PersonalInfoActivity.this, 1001, 1);
                                        break;
                                    case 9:
                                        if (sayHiTipstDialog == null) {
                                            sayHiTipstDialog = new SayHiTipstDialog.Builder(PersonalInfoActivity.this)
                                                    .setCancelable(true).create();
                                        }
                                        sayHiTipstDialog.show();
                                        break;
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
        }
    }

    private SayHiTool mSayHiTool;
    private boolean isSayNumber;
    private SayHiTipstDialog sayHiTipstDialog;

    /**
     * 显示 支持打招呼
     */
    private void showSayHi() {
        mBinding.flSayHiGiveGift.setVisibility(View.VISIBLE);
        // User type 2 gets only the video button, which opens the chat type choice. Other users
        // get the hi and message buttons.
        if (mUserInfo.getUserType() == 2) {
            mBinding.imgTypeHi.setVisibility(View.GONE);
            mBinding.flSayHiGiveView.setVisibility(View.GONE);
            mBinding.personalVideoButton.setVisibility(View.VISIBLE);
            mBinding.personalVideoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showChatTypeSelect();
                    if (mFrom == 11) {//搭讪卡片
                        UMStatisticsManager.addRecommendCardToInitiateVideo();
                    }

                }
            });

        } else {
            mBinding.personalVideoButton.setVisibility(View.GONE);
            mBinding.imgTypeHi.setVisibility(View.VISIBLE);
            mBinding.flSayHiGiveView.setVisibility(View.VISIBLE);
        }
        mBinding.flSayHiGiveView.setImageResource(R.mipmap.personal_say_hi);
        mBinding.flSayHiGiveView.setOnClickListener(view -> {
            if (!BanUtils.isChat()) {
                ToastUtil.showShortMessage(getString(R.string.this_function_can));
            } else {
                UMStatisticsManager.addClickTheButtonAtTheBottomOfTheProfilePage();
                // The block check is asynchronous. The greeting is sent only after it reports the
                // user is not blocked.
                BlackJustUtil.justBlackList(mUserInfo.getTalkId(), new BlackJustUtil.JustBlackListLisener() {
                    @Override
                    public void inBlack(boolean isBlack) {
                        if (!isBlack) {
                            sayHi(null);
                        } else {
                            ToastUtil.showShortMessage(R.string.chat_blocked_by_other);
                        }
                    }
                });
            }
        });

        mBinding.imgTypeHi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BanUtils.isChat()) {
                    ToastUtil.showShortMessage(getString(R.string.this_function_can));
                } else {
                    /**
                     * 创建评论输入弹窗
                     */
                    videoPopWindow = new BiliBiliCommentPopWindow(PersonalInfoActivity.this);
                    videoPopWindow.setOnClickListener1(PersonalInfoActivity.this);
                    videoPopWindow.showAtLocation(mBinding.vlContentView, Gravity.NO_GRAVITY, 0, 0);
                    // The keyboard is requested 200 ms after the popup is shown. The runnable
                    // reads the current videoPopWindow field when it runs.
                    mBinding.vlContentView.postDelayed(runnable, 200);
                }
            }
        });
        checkIsAnchor(true);
    }

    boolean isFromNextOrPre = false;


    /**
     * 下一个
     */
    public void showNextPeople() {
        mBinding.viewPager.setBackgroundColor(Color.WHITE);
        if (mUserInfo != null) {
            BaiDuStatUtils.addPersonalClickNextCount();
            if (mFrom == 5) {
                BaiDuStatUtils.addPersonalVisitorClickNext();
            } else if (mFrom == 6) {
                BaiDuStatUtils.addPersonalLikeMeClickNext();
            }
            checkAddVisitorRecord();

            // Mode 4 has no forward step here; both arrows are hidden instead.
            if (mFrom == 4) {
                mBinding.imgNextPeople.setVisibility(View.INVISIBLE);
                mBinding.imgPrePeople.setVisibility(View.INVISIBLE);
            } else {

                if (filterEqualsID()) return;
                if (mFrom == 3) {
                    EventBus.getDefault().post(new PersonalGetNextPeopleEvent(mUserInfo.getTalkId(), mHomeCountryName));
                } else {
                    // checkLikeListNoMore has side effects. In mode 6 on the last liked ID it
                    // hides both arrows and the progress view, then the event is still posted with
                    // true.
                    EventBus.getDefault().post(new PersonalGetNextPeopleChatEvent(mUserInfo.getTalkId(), mFrom, checkLikeListNoMore()));
                }
            }
        }
    }

    private String mGetLastID;

    /**
     * Stores the current talk ID in mGetLastID and always returns false, so the early returns in
     * showNextPeople and showPrePeople never fire. mUserInfo must be non-null; both callers check
     * it first.
     */
    private boolean filterEqualsID() {
        if (TextUtils.isEmpty(mGetLastID)) {
            mGetLastID = mUserInfo.getTalkId();
        }
        mGetLastID = mUserInfo.getTalkId();
        return false;
    }

    private String mCurrentID;

    /**
     * 上一个
     */
    public void showPrePeople() {
        mBinding.viewPager.setBackgroundColor(Color.WHITE);
        if (mUserInfo != null) {
            BaiDuStatUtils.addPersonalClickPreCount();
            if (mFrom == 5) {
                BaiDuStatUtils.addPersonalVisitorClickPre();
            } else if (mFrom == 6) {
                BaiDuStatUtils.addPersonalLikeMeClickPre();
            }
            checkAddVisitorRecord();
            if (mFrom == 4) {
                // In mode 4 the previous profile is found locally in mChatExposureAllIDs. With IDs
                // [a, b, c] and b current, i is 0 and a is opened. On the first entry i is -1, and
                // for an ID not in the list indexOf gives -1 so i is -2; in both cases nothing
                // happens.
                int i = mChatExposureAllIDs.indexOf(mCurrentID) - 1;
                if (i >= 0) {
                    setCurrentProfileTarget(mChatExposureAllIDs.get(i));
                    EventBus.getDefault().post(new ChatExposureSelectEvent(mCurrentID));
                    goTop();
                    // The flag is set before queryData so the reload can tell that it came from
                    // next or previous navigation.
                    isFromNextOrPre = true;
                    queryData();
                }
            } else {
                if (filterEqualsID()) return;
                if (mFrom == 3) {
                    EventBus.getDefault().post(new PersonalGetPrePeopleEvent(mUserInfo.getTalkId(), mHomeCountryName));
                } else {
                    EventBus.getDefault().post(new PersonalGetPrePeopleChatEvent(mUserInfo.getTalkId(), mFrom, checkLikeListIsFirst()));
                }
            }

        }
    }

    private String mLastTalkID;

    private String mFirstTalkID;

    /**
     * Only the like list (mode 6) has a known end. Every other mode returns false.
     */
    private boolean checkLikeListNoMore() {
        if (mFrom == 6
                && TextUtils.equals(mCurrentID, mLastTalkID)) {
            mBinding.imgNextPeople.setVisibility(View.INVISIBLE);
            mBinding.imgPrePeople.setVisibility(View.INVISIBLE);
            hideProgressView();
            return true;
        }
        return false;
    }

    private boolean checkLikeListIsFirst() {
        if (mFrom == 6
                && TextUtils.equals(mCurrentID, mFirstTalkID)) {
            mBinding.imgNextPeople.setVisibility(View.INVISIBLE);
            mBinding.imgPrePeople.setVisibility(View.INVISIBLE);
            hideProgressView();
            return true;
        }
        return false;
    }

    /**
     * 显示礼物
     */
    private void showGiveGift(boolean playMessage) {
        // Users shown the video button (type 2) get no say-hi feedback animation.
        if (mBinding.personalVideoButton.getVisibility() == View.VISIBLE) {
            return;
        }
        // playMessage is true when the greeting carried text from the comment popup. Then only the
        // message button is disabled; otherwise the plain hi button is disabled and animated.
        if (playMessage) {
            mBinding.imgTypeHi.setClickable(false);
            mBinding.imgTypeHi.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_cceaeaea);
            mBinding.imgTypeHi.setImageResource(R.mipmap.personal_say_message_1);
        } else {
            mBinding.flSayHiGiveView.setClickable(false);
            mBinding.flSayHiGiveView.setBackgroundResource(R.drawable.becom_chatter_application_progress_45_cceaeaea);
            mBinding.flSayHiGiveView.setImageResource(R.mipmap.personal_say_hi_1);

            final ImageView ivHi = new ImageView(this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);
            ivHi.setLayoutParams(layoutParams);
            ivHi.setImageResource(R.mipmap.personal_say_hi);
            final int[] location = new int[2];
            mBinding.flSayHiGiveView.getLocationOnScreen(location);
            FrameLayout flRoot = getWindow().getDecorView().findViewById(android.R.id.content);
            flRoot.addView(ivHi);

            // In right-to-left layouts the x offset is mirrored, so the floating icon starts over
            // the button.
            int translationX = RTLUtils.isRight2Left() ? -location[0] : location[0];

            ObjectAnimator tx = ObjectAnimator.ofFloat(ivHi, View.TRANSLATION_X, 0, translationX);
            ObjectAnimator ty = ObjectAnimator.ofFloat(ivHi, View.TRANSLATION_Y, 0, location[1]);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(ivHi, View.ALPHA, 1, 0);
            // Zero-duration animators jump the icon to the button's screen position and leave it
            // at alpha 0 before the visible animation starts.
            tx.setDuration(0).start();
            ty.setDuration(0).start();
            alpha.setDuration(0).start();

            ObjectAnimator sx = ObjectAnimator.ofFloat(mBinding.flSayHiGiveView, View.SCALE_X, 0.5f, 1f);
            ObjectAnimator sy = ObjectAnimator.ofFloat(mBinding.flSayHiGiveView, View.SCALE_Y, 0.5f, 1f);
            ObjectAnimator alpha1 = ObjectAnimator.ofFloat(mBinding.flSayHiGiveView, View.ALPHA, 1, 0);
            AnimatorSet showAs = new AnimatorSet();
            showAs.playTogether(alpha1, sx, sy);
            // The button is snapped to half size and hidden, so reverseAs can grow it back.
            showAs.setDuration(0).start();

            // The icon rises to 60% of its start height. For a button at y = 1500 it floats from
            // 1500 to 900 over 1000 ms.
            ty = ObjectAnimator.ofFloat(ivHi, View.TRANSLATION_Y, location[1], location[1] * 0.6f);
            sx = ObjectAnimator.ofFloat(ivHi, View.SCALE_X, 1, 1.4f, 1.4f);
            sy = ObjectAnimator.ofFloat(ivHi, View.SCALE_Y, 1, 1.4f, 1.4f);
            alpha = ObjectAnimator.ofFloat(ivHi, View.ALPHA, 0, 0.6f, 1, 1, 0.6f);

            AnimatorSet positiveAs = new AnimatorSet();
            positiveAs.setInterpolator(new AccelerateDecelerateInterpolator());
            positiveAs.playTogether(ty, alpha, sx, sy);

            // 动画结束后移除飘出的图标
            positiveAs.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The icon is removed when the animation ends, so repeated greetings do not
                    // leave extra views in the content frame.
                    flRoot.removeView(ivHi);
                }
            });

            positiveAs.setDuration(1000).start();


            AnimatorSet reverseAs = new AnimatorSet();
            // Alpha keyframes 0, 0, 1 keep the button invisible for the first half (about 500 ms),
            // then fade it in while scale bounces 0.5, 1, 0.6, 1.
            alpha = ObjectAnimator.ofFloat(mBinding.flSayHiGiveView, View.ALPHA, 0, 0, 1);
            sx = ObjectAnimator.ofFloat(mBinding.flSayHiGiveView, View.SCALE_X, 0.5f, 1f, 0.6f, 1f);
            sy = ObjectAnimator.ofFloat(mBinding.flSayHiGiveView, View.SCALE_Y, 0.5f, 1f, 0.6f, 1f);

            reverseAs.setInterpolator(new AccelerateDecelerateInterpolator());
            reverseAs.playTogether(alpha, sx, sy);
            reverseAs.setDuration(1000).start();
        }
    }

    private void showSendMessage() {
        mHeadBehavior.setShowType(1);
        mBinding.flSayHiGiveGift.setVisibility(View.VISIBLE);
        mBinding.flSayHiGiveView.setVisibility(View.GONE);
        mBinding.personalVideoButton.setVisibility(View.GONE);
        mBinding.imgTypeHi.setOnClickListener(view -> goChat());
        // From here on the message button opens the chat instead of the comment popup.
        SayHiTool.updateCanSendMessage(mCurrentID);
        checkIsAnchor(false);
    }

    public void goChat() {
        BaiDuStatUtils.addPersonalClickSendMessageCount();
        BaiDuStatUtils.addPersonalAllChatCount();
        if (mFrom == 6) {
            BaiDuStatUtils.addPersonalLikeMeGoChat();
        } else if (mFrom == 1) {
            BaiDuStatUtils.addMatchPersonalSendMessage();
        }
        mHasInteraction = true;
        Activity activity = ActivityUtils.getActivity(ChatActivity.class);
        if (activity != null) {
            // 聊天页就在当前页下面时直接返回
            if (ActivityUtils.getActivityStackIndex(activity) == 1) {
                finish();
                return;
            }
            // Any other ChatActivity instance found is finished before a new chat is opened.
            activity.finish();
        }
        // Mode 4 opens the chat with 102, every other source with 0.
        ChatActivity.navToChat(this, mUserInfo, mFrom == 4 ? 102 : 0);
    }

    private void showChatTypeSelect() {
        // Without an accepted profile no dialog is shown and the generation counter is left
        // unchanged.
        if (!canApplyPersonalInfo(mUserInfo)) {
            return;
        }
        final UserInfo dialogTarget = mUserInfo;
        // Each dialog captures the profile shown and a fresh generation number. A click counts
        // only while isProfileCallCurrent accepts both, so a dialog left open across a profile
        // switch does nothing.
        final long dialogGeneration = ++mProfileCallGeneration;
        ChatTypeOptionDialog chatTypeOptionDialog = new ChatTypeOptionDialog.Builder(this, String.valueOf(mUserInfo.getOrderPrice()))
                .setListener(new ChatTypeOptionDialog.OnClickListener() {
                    private boolean handled;

                    @Override
                    public void onClick(int stateCode) {
                        // The handled flag lets each dialog act at most once. Repeated clicks, and
                        // clicks with an unknown state code after a valid one, are ignored.
                        if (handled || !isProfileCallCurrent(dialogGeneration, dialogTarget)) return;
                        handled = true;
                        if (stateCode == ChatTypeOptionActivity.RESULT_CHAT_VIDEO_SELECT) {//跳转视频
                            curSelect = stateCode;
                            UMStatisticsManager.addButtonExpandOperationAtTheBottomOfPersonalInformationPage(UMStatisticsManager.AnchorPersonalInforEnterVidoe);
                            goVideoChat();
                        } else if (stateCode == ChatTypeOptionActivity.RESULT_CHAT_AUDIO_SELECT) {//跳转语音
                            curSelect = stateCode;
                            UMStatisticsManager.addButtonExpandOperationAtTheBottomOfPersonalInformationPage(UMStatisticsManager.AnchorPersonalInforEnterAudio);
                            goAudioChat();
                        } else if (stateCode == ChatTypeOptionActivity.RESULT_CHAT_WORLD_SELECT) {//聊天
                            curSelect = stateCode;
                            UMStatisticsManager.addButtonExpandOperationAtTheBottomOfPersonalInformationPage(UMStatisticsManager.AnchorPersonalInforEnterWorld);
                            goChat();
                        }
                    }
                }).create();
        chatTypeOptionDialog.show();
    }



}
