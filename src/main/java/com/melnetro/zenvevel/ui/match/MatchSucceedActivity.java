/*
 * Shows the mutual match screen with both users' avatars animating in and offers to open a chat or
 * go back to the card stack. It is entered either through show, which first sends a match message
 * over IM and then passes the talk id, avatar and full UserInfo as extras, or through a web link
 * whose query parameters are copied into the same extras in onCreate. When no UserInfo arrives,
 * init fetches and decrypts it in the background, and the chat button repeats that fetch before
 * navigating if it is still missing. System back is ignored, so the screen is left only through
 * its two buttons.
 */
package com.melnetro.zenvevel.ui.match;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.UserInfoWrapResultInfo;
import com.melnetro.zenvevel.databinding.ActivityMatchSucceedBinding;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.image.GlideBorderCircleCrop;
import com.melnetro.zenvevel.image.GlideRequest;
import com.melnetro.zenvevel.mvp.BasePresenter;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.ui.chat.ChatActivity;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.IntentUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.RSAUtils;
import com.melnetro.zenvevel.utils.UserUtil;

public class MatchSucceedActivity extends BaseMvpActivity<ActivityMatchSucceedBinding, BasePresenter> implements View.OnClickListener {

    private static final String TAG = MatchSucceedActivity.class.getSimpleName();

    /**
     * Query parameter keys for the web link entry; the bundle keys below are used for in-app
     * intents.
     */
    public static final String INTENT_TALK_ID = "intent_talk_id";
    public static final String INTENT_HEAD_PORTRAIT = "intent_head_portrait";

    private static final String BUNDLE_TALK_ID = "bundle_talk_id";
    private static final String BUNDLE_HEAD_PORTRAIT = "bundle_head_portrait";
    private static final String BUNDLE_USER_INFO = "bundle_user_info";

    private String mTalkID;
    private String mHeadPortrait;
    private UserInfo mUserInfo;
    private int mScreenWidth;

    /**
     * The IM match message is sent before the screen opens, so it goes out even if the activity
     * fails to start.
     */
    public static void show(Context context, UserInfo userInfo) {
        ImUtils.sendMatchSuccessMessage(userInfo.getTalkId(),MyApp.getInstance().getUserInfo().getName(),userInfo.getName(), userInfo.getLanguage());
        Intent intent = new Intent(context, MatchSucceedActivity.class);
        intent.putExtra(BUNDLE_TALK_ID, userInfo.getTalkId());
        intent.putExtra(BUNDLE_HEAD_PORTRAIT, userInfo.getHeadPortraitWithSize());
        intent.putExtra(BUNDLE_USER_INFO, userInfo);
        context.startActivity(intent);
    }

    /**
     * Builds the query string for a web link to this screen, pairing each key with its value in
     * order.
     */
    public static String getIntentParameter(String talkId, String headPortraitWithSize) {
        String[] key = {INTENT_TALK_ID, INTENT_HEAD_PORTRAIT};
        String[] value = {talkId, headPortraitWithSize};
        return IntentUtils.appendParameter(key, value);
    }

    @Override
    protected ActivityMatchSucceedBinding onBindingView() {
        return ActivityMatchSucceedBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // For web links the query parameters are copied into the same extras an in-app launch
        // uses, so the code below reads one set of keys. No UserInfo is supplied this way.
        if (IntentUtils.checkWeb(intent, "/MatchSuccess")) {
            Uri data = intent.getData();
            String talkId = data.getQueryParameter(INTENT_TALK_ID);
            String headPortrait= data.getQueryParameter(INTENT_HEAD_PORTRAIT);
            intent.putExtra(BUNDLE_TALK_ID, talkId);
            intent.putExtra(BUNDLE_HEAD_PORTRAIT, headPortrait);
        }

        mTalkID = intent.getStringExtra(BUNDLE_TALK_ID);
        mHeadPortrait = intent.getStringExtra(BUNDLE_HEAD_PORTRAIT);
        mUserInfo = (UserInfo) intent.getSerializableExtra(BUNDLE_USER_INFO);

        // Only the talk id is required; a missing avatar or UserInfo is handled later.
        if (mTalkID == null) {
            LogUtils.e(TAG, "UserInfo should not be null.");
            finish();
            return;
        }

        init();
    }

    private void init() {

        mBinding.btnMatchSucceedChat.setOnClickListener(this);
        mBinding.btnMatchSucceedBack.setOnClickListener(this);

        int borderColor = getResources().getColor(R.color.colorPrimaryDark);
        int borderWidth = getResources().getDimensionPixelSize(R.dimen.match_succeed_head_border);

        // The launcher image with the same circular border serves as the thumbnail shown while
        // each avatar loads.
        GlideRequest<Drawable> errorRequest = GlideApp.with(this)
                .load(R.mipmap.ic_launcher_ad)
                .transform(new GlideBorderCircleCrop(borderWidth, borderColor));

        // The left avatar is the signed-in user's and the right one is the matched user's.
        String uri = MyApp.getInstance().getUserInfo().getHeadPortraitWithSize();
        GlideApp.with(this)
                .load(uri)
                .transform(new GlideBorderCircleCrop(borderWidth, borderColor))
                .thumbnail(errorRequest)
                .into(mBinding.ivMatchSucceedHeadMe);


        GlideApp.with(this)
                .load(mHeadPortrait)
                .transform(new GlideBorderCircleCrop(borderWidth, borderColor))
                .thumbnail(errorRequest)
                .into(mBinding.ivMatchSucceedHeadYou);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        mScreenWidth = dm.widthPixels;

        startAnim();
        // Starts fetching the matched user's details now so a later chat tap can navigate at once.
        if (mUserInfo == null) {
            loadUserInfo(false);
        }
    }

    private void loadUserInfo(final boolean isFromBtn) {
        String myTalkId = MyApp.getInstance().getTalkId();
        RetrofitManager.getService().getUserDetailInfo(myTalkId, mTalkID).compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<UserInfoWrapResultInfo>() {
                    @Override
                    public void onSucceed(UserInfoWrapResultInfo userInfoWrapResultInfo) {
                        super.onSucceed(userInfoWrapResultInfo);
                        // The user field is AES-decrypted, then parsed with the app's Gson; an
                        // empty field or a null parse result leaves mUserInfo as it was.
                        if (!TextUtils.isEmpty(userInfoWrapResultInfo.user)) {
                            String decryptAESUser = RSAUtils.decryptAES(userInfoWrapResultInfo.user);
                            UserInfo userInfo = MyApp.getInstance().getGson().fromJson(decryptAESUser, UserInfo.class);
                            if (userInfo != null) {
                                mUserInfo = userInfo;
                            }
                        }

                        // When triggered by the chat button, navigation follows the response
                        // whether or not a user was parsed.
                        if (isFromBtn) {
                            toChat();
                        }
                    }

                    @Override
                    public void onFailed(int code, String error) {
                        // Failures are only reported through the base observer for
                        // button-triggered loads; the background preload fails silently.
                        if (isFromBtn) {
                            super.onFailed(code, error);
                        }
                    }
                });
    }

    private void startAnim() {
        // Both avatars start half a screen outside their resting place on opposite sides and slide
        // in while fading in, all in parallel over 1000 ms; e.g. a 1080 px wide screen starts them
        // at -540 and +540. The division is integer division.
        ObjectAnimator animatorMeTran = ObjectAnimator.ofFloat(mBinding.ivMatchSucceedHeadMe, "translationX", - mScreenWidth / 2, 0);
        ObjectAnimator animatorMeAlpha = ObjectAnimator.ofFloat(mBinding.ivMatchSucceedHeadMe, "alpha", 0, 1);
        ObjectAnimator animatorYouTran = ObjectAnimator.ofFloat(mBinding.ivMatchSucceedHeadYou, "translationX", mScreenWidth / 2, 0);
        ObjectAnimator animatorYouAlpha = ObjectAnimator.ofFloat(mBinding.ivMatchSucceedHeadYou, "alpha", 0, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorMeTran).with(animatorMeAlpha)
                .with(animatorYouTran)
                .with(animatorYouAlpha);
        animatorSet.setDuration(1000).start();
    }

    @Override
    public void onClick(View v) {
        // Drops taps that ClickUtil treats as too quick a repeat, so one chat tap does not launch
        // two loads or two chats.
        if (ClickUtil.cantClick()) {
            return;
        }
        if (v == mBinding.btnMatchSucceedChat) {
            BaiDuStatUtils.addMatchSuccessGoChat();
            AppCountInfoManage.addMatchSuccessChatCount();
            if (mUserInfo != null) {
                toChat();
            } else {
                loadUserInfo(true);
            }
        } else if (v == mBinding.btnMatchSucceedBack) {
            BaiDuStatUtils.addMatchSuccessContinue();
            AppCountInfoManage.addMatchSuccessContinueCount();
            // When MainActivity is not in the activity stack and the user loads, it is started
            // before this screen closes so going back lands on the main screen; otherwise this
            // screen just finishes.
            if (!ActivityUtils.containsActivity(MainActivity.class)) {
                if (UserUtil.loadUser()) {
                    Intent[] intents = {new Intent(this, MainActivity.class)};
                    startActivities(intents);
                    finish();
                } else {
                    finish();
                }
            } else {
                finish();
            }

        }
    }

    private void toChat() {
        // Closes this screen once the chat has been launched so back from the chat does not return
        // here.
        ChatActivity.navToChat(this, mUserInfo);
        finish();
    }

    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // The screen makes its own requests and has no presenter.
        return null;
    }
}
