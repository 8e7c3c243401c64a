/*
 * Shows the signed-in user's own profile tab: the header (avatar, name, ID, signature, country
 * flag, fan and follow counts), a three-column grid of service entries, and one-time overlay tips,
 * and routes taps to other screens. On each resume the presenter is asked for wallet data, user
 * info and, at most every five seconds, the circle message count; its replies come back through
 * the MeView callbacks such as fillUserInfo and fillCircleMsgNum. EventBus is registered in
 * initView and unregistered in onDestroy, and its events refresh the header or rebuild the grid.
 * mAuthDialog and mAvatarPath link the auth dialog, the picture picker result and the upload
 * callbacks. The fragment can also zip the agorasdk log files and hand them to the presenter for
 * upload.
 */
package com.melnetro.zenvevel.ui.main.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.android.hms.common.IapRequestHelper;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.luck.picture.lib.utils.SpUtils;
import com.calsarix.openset.ADManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.MeFragmentAdapter;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.ApolloManager;
import com.melnetro.zenvevel.apollo.FuncSwitchModel;
import com.melnetro.zenvevel.apollo.OfficeConfig;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.CircleMsgNumInfo;
import com.melnetro.zenvevel.data.FansInfo;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.MyServiceInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.FragmentMeNewBinding;
import com.melnetro.zenvevel.dialog.BanDialog;
import com.melnetro.zenvevel.dialog.HttpDialog;
import com.melnetro.zenvevel.eventbus.BalanceChangeEvent;
import com.melnetro.zenvevel.eventbus.BecomeChatterEvent;
import com.melnetro.zenvevel.eventbus.BindAccountEvent;
import com.melnetro.zenvevel.eventbus.ChangeBlurBackgroudEvent;
import com.melnetro.zenvevel.eventbus.FansChangeEvent;
import com.melnetro.zenvevel.eventbus.GiftTaskEvent;
import com.melnetro.zenvevel.eventbus.OpenVipEvent;
import com.melnetro.zenvevel.eventbus.UploadLogEvent;
import com.melnetro.zenvevel.eventbus.UserInfoChangeEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.manager.HighFrequencyChatLimitManager;
import com.melnetro.zenvevel.manager.NewUserValuePackManager;
import com.melnetro.zenvevel.manager.PictureSelectorManager;
import com.melnetro.zenvevel.manager.UMStatisticsManager;
import com.melnetro.zenvevel.share.InviteSharedActivity;
import com.melnetro.zenvevel.ui.BaseLazyFragment;
import com.melnetro.zenvevel.ui.certification.CertificationActivity;
import com.melnetro.zenvevel.ui.chat.ChatActivity;
import com.melnetro.zenvevel.ui.chat.video.MeiYanSettingActivity;
import com.melnetro.zenvevel.ui.chatter.BecomeChatterActivity;
import com.melnetro.zenvevel.ui.fans.FansListActivity;
import com.melnetro.zenvevel.ui.game.GameActivity;
import com.melnetro.zenvevel.ui.help.HelpActivity;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.ui.mine.auth.FaceAuthActivity;
import com.melnetro.zenvevel.ui.mine.information.edit.EditPersonalInformationActivity;
import com.melnetro.zenvevel.ui.mine.present.MyPresentActivity;
import com.melnetro.zenvevel.ui.mine.wallet.consume.ConsumeDetailActivity;
import com.melnetro.zenvevel.ui.mine.wallet.income.preview.IncomePreviewActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypePresenter;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.translate.MineTranslateActivity;
import com.melnetro.zenvevel.ui.packages.NewbiePackActivity;
import com.melnetro.zenvevel.ui.set.SettingActivity;
import com.melnetro.zenvevel.ui.vip.MyVipActivity;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.BeautyAccess;
import com.melnetro.zenvevel.utils.BeautyAccessQuery;
import com.melnetro.zenvevel.utils.ClipboardUtils;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.utils.InputUtil;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.SPUtil;
import com.melnetro.zenvevel.utils.UserUtil;
import com.melnetro.zenvevel.utils.ZIPUtils;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;
import com.melnetro.zenvevel.web.WebActivity;
import com.melnetro.zenvevel.widget.SignatureReviewSpan;
import com.melnetro.zenvevel.widget.dialog.PersonAuthDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zenvevel.paylib.PayUtils;

import melnetro.basecode.utils.ToastUtil;

/**
 * Acts as the presenter's view, so query results land in the fill and show callbacks below, and as
 * the single click listener for the header views, dispatching on view id.
 */
public class MeFragment extends BaseLazyFragment<FragmentMeNewBinding, MeContract.MeView, MePresenter> implements MeContract.MeView, View.OnClickListener {

    /**
     * Request code used every time FaceAuthActivity is started from here; a RESULT_OK for it
     * closes the auth dialog in onActivityResult.
     */
    public static final int REQUEST_CODE_AUTH = 1003;
    /**
     * Passed to RechargeActivity. onActivityResult has no case for it, so its result is ignored
     * here.
     */
    private static final int REQUEST_CODE_RECHARGE = 1001;
    /**
     * Passed to EditPersonalInformationActivity; like the recharge code, it has no
     * onActivityResult case.
     */
    private static final int REQUEST_CODE_EDIT = 1002;

    /**
     * Time of the last circle message query, compared against QUERY_DURATION in onFragmentResume.
     * It starts at 0, so the first resume always queries.
     */
    private long mLastQueryTime;
    /**
     * Built by showPersonAuthDialog. onSelectPicSucceed uses it without a null check, so a picture
     * result expects this dialog to exist already.
     */
    private PersonAuthDialog mAuthDialog;
    /**
     * Throttle window in milliseconds. If a query ran at 10 s, a resume at 13 s skips the query
     * (3000 is not over 5000) and a resume at 16 s runs it.
     */
    private static final long QUERY_DURATION = 5000;
    private MeFragmentAdapter meFragmentAdapter;
    /**
     * Grid icon taken from the adapter by isShowedBecomeChatterCover and read later inside its
     * posted runnable to place the overlay.
     */
    ImageView ivBecomeChatter;
    /**
     * Backing list for the service grid. initRvMyService clears and refills it, and the adapter is
     * built on this same list.
     */
    private ArrayList<MyServiceInfo> myServiceInfos = new ArrayList<>();
    /**
     * Makes the loading indicator appear only on the first resume; later resumes refresh silently.
     */
    private boolean mFirst = true;
    /**
     * The first failure shows the error view; later failures show content, so the header filled
     * from cached info stays visible.
     */
    private boolean mFirstError = true;//是否第一次拉取用户信息
    /**
     * Starts at 1 and is not changed anywhere in this class, so the newbie pack entry depends only
     * on ApolloConfig.SHOW_STATUS.
     */
    private int iAddUserGiftTaskState = 1;
    /**
     * Path of the picture chosen in the auth dialog. When it is set, the dialog's go-auth button
     * uploads it before face auth starts.
     */
    private String mAvatarPath;
    /**
     * Built once when the instance is created and rebuilt in initView, so the key uses the talkId
     * current when the view is set up.
     */
    public String SHOWLUCKBAGFREERECEIVETIPSDIALOG_KEY = "showLuckBagFreeReceiveTipsDialog_key" + MyApp.getInstance().getTalkId();
    /**
     * Time the tab became visible, or 0 if it has never been shown; fillShowDuration uses it to
     * measure visible time.
     */
    private long mStartShowTime;

    /**
     * Attaches an empty Bundle, so the arguments are non-null but hold no values.
     */
    public static MeFragment newInstance() {
        MeFragment fragment = new MeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentMeNewBinding onLayoutResId() {
        return FragmentMeNewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean needUploadLifeCircle() {
        return true;
    }

    /**
     * Registration is guarded because EventBus throws if the same subscriber registers twice.
     * initView can run again while the instance is still registered, since unregistering only
     * happens in onDestroy.
     */
    @Override
    public void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mBinding.blacklistView.setOnClickListener(this);
        // Runs before the grid is built; setIvLucky has an empty body.
        setIvLucky();
        initRvMyService();

        // Recomputes the key so it follows the talkId held by MyApp at this point rather than at
        // construction.
        SHOWLUCKBAGFREERECEIVETIPSDIALOG_KEY = "showLuckBagFreeReceiveTipsDialog_key" + MyApp.getInstance().getTalkId();

        // Any failure, such as a null external files dir, is printed and swallowed, so the view
        // still finishes setting up.
        try {
            boolean isUploadLogSuccess = SpUtils.getBoolean(MyApp.getInstance(), "UploadLogSuccess", false);
            boolean isUploadLog = SpUtils.getBoolean(MyApp.getInstance(), "uploadLog", false);
            // Each log check below appends a file name to this directory path, so it must end with
            // a slash.
            String filePath = mContext.getExternalFilesDir(null).getPath() + "/";
            List<String> paths = new ArrayList<>();
            // A found file adds the directory path, not the file path, so the list gets one copy
            // of the directory per file found. With agorasdk.log and agorasdk.2.log present, it
            // holds two entries.
            if (PictureFileUtils.isFileExists(filePath + "agorasdk.log")) {
                paths.add(filePath);
            }
            if (PictureFileUtils.isFileExists(filePath + "agorasdk.1.log")) {
                paths.add(filePath);
            }
            if (PictureFileUtils.isFileExists(filePath + "agorasdk.2.log")) {
                paths.add(filePath);
            }
            if (PictureFileUtils.isFileExists(filePath + "agorasdk.3.log")) {
                paths.add(filePath);
            }
            if (PictureFileUtils.isFileExists(filePath + "agorasdk.4.log")) {
                paths.add(filePath);
            }
            // Only uploads when "uploadLog" is set, "UploadLogSuccess" is not, and at least one of
            // the agorasdk log files exists. The zip is named zenvevel_android_<talkId>.zip in
            // the external cache dir.
            if (isUploadLog && !isUploadLogSuccess && paths.size() > 0) {
                // The callback's string goes to uploadDocument as its first argument, together
                // with the zip name, so the presenter receives both.
                ZIPUtils.ZipFolder(paths, mContext.getExternalCacheDir().getPath() + "/" + "zenvevel_android_" + MyApp.getInstance().getTalkId() + ".zip", new BanDialog.OnClickListener1() {
                    @Override
                    public void onClick(String inputContent) {
                        //日志
                        presenter.uploadDocument(inputContent, "zenvevel_android_" + MyApp.getInstance().getTalkId() + ".zip");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads logs on request. Unlike initView, it ignores the uploadLog and UploadLogSuccess
     * flags and needs only one agorasdk log file to exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UploadLog(UploadLogEvent event) {
        try {
            String filePath = mContext.getExternalFilesDir(null).getPath() + "/";
            List<String> paths = new ArrayList<>();
            if (PictureFileUtils.isFileExists(filePath + "agorasdk.log")) {
                paths.add(filePath);
            }
            if (PictureFileUtils.isFileExists(filePath + "agorasdk.1.log")) {
                paths.add(filePath);
            }
            if (PictureFileUtils.isFileExists(filePath + "agorasdk.2.log")) {
                paths.add(filePath);
            }
            if (PictureFileUtils.isFileExists(filePath + "agorasdk.3.log")) {
                paths.add(filePath);
            }
            if (PictureFileUtils.isFileExists(filePath + "agorasdk.4.log")) {
                paths.add(filePath);
            }
            if (paths.size() > 0) {
                // The local zip keeps the undated name, so it is overwritten on each request; only
                // the upload name carries the date.
                ZIPUtils.ZipFolder(paths, mContext.getExternalCacheDir().getPath() + "/" + "zenvevel_android_" + MyApp.getInstance().getTalkId() + ".zip", new BanDialog.OnClickListener1() {
                    @Override
                    public void onClick(String inputContent) {
                        //日志
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd");
                        presenter.uploadDocument(inputContent, "zenvevel_android_" + MyApp.getInstance().getTalkId() + "_" + simpleDateFormat.format(new Date()) + ".zip");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (mFirst) {
            mFirst = false;
            // Only the first resume shows the loader. Later refreshes keep the current content
            // until fillUserInfo or fillUserInfoError replaces it.
            mBinding.viewLoading.showLoading();
        }
        presenter.queryMineWalletInfo();
        presenter.queryUserInfo(MyApp.getInstance().getTalkId(), false);
        // mLastQueryTime is updated before the query is sent, so repeated resumes within five
        // seconds send it once even if the reply has not arrived.
        if (System.currentTimeMillis() - mLastQueryTime > QUERY_DURATION) {
            mLastQueryTime = System.currentTimeMillis();
            presenter.queryCircleMsgNum();
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        mBinding.imgEdit.setVisibility(View.VISIBLE);
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        fillUserInfo(userInfo);
        showCover();
        EventBus.getDefault().post(new BindAccountEvent());
    }

    /**
     * Returns true when no cover is needed: verification status is not 0, or the tip was already
     * shown for this talkId. Otherwise it adds the cover over the activity content and returns
     * false.
     */
    private boolean isShowedAuthCover(UserInfo userInfo) {

        int identStatus = userInfo.getIdentStatus();
        if (identStatus != 0) {//只在认证未提交时显示
            return true;
        }
        // The flag key includes the talkId, so each account on the device sees the tip once.
        boolean isShowed = (boolean) SPUtil.get(mContext, "Key_AuthCoverTips" + MyApp.getInstance().getTalkId(), false);
        if (isShowed) {
            return true;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_cover_auth, null);
        // The overlay goes on the activity's content frame, so it covers the whole screen, not
        // just this fragment; getActivity() must be non-null here.
        FrameLayout contentLayout = getActivity().findViewById(android.R.id.content);

        // Consuming every touch stops taps reaching the views beneath while the cover is shown.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The overlay is removed before the auth dialog opens, so the dialog is not hidden behind
        // it.
        view.findViewById(R.id.img_auth_btn).setOnClickListener(_v -> {
            contentLayout.removeView(view);
            showPersonAuthDialog();
        });
        view.findViewById(R.id.text_got_it).setOnClickListener(_v -> {
            contentLayout.removeView(view);
        });
        contentLayout.addView(view);
        // The flag is saved as soon as the cover is added, so it shows only once even if the user
        // leaves without tapping either button.
        SPUtil.put(mContext, "Key_AuthCoverTips" + MyApp.getInstance().getTalkId(), true);
        // isShowed is always false at this point, so the caller learns the cover was just added.
        return isShowed;
    }

    /**
     * Rebuilds the grid each call: the list is refilled in display order, and a new adapter,
     * layout manager and click listener replace the old ones. It is called from onResume, from
     * EventBus handlers and on user info failure, so changed config flags take effect. Each
     * entry's type code selects a case in the click switch.
     */
    private void initRvMyService() {
        myServiceInfos.clear();
        myServiceInfos.add(new MyServiceInfo(R.mipmap.me_vip, R.string.wallet_income_detail, 1));
        myServiceInfos.add(new MyServiceInfo(R.mipmap.me_translate, R.string.me_consumer_details, 2));
        myServiceInfos.add(new MyServiceInfo(R.mipmap.icon_me_rz, R.string.game_centre1, 3));
        if (ApolloConfig.SHOW_STATUS && iAddUserGiftTaskState == 1) {//新手大礼包
            myServiceInfos.add(new MyServiceInfo(R.mipmap.icon_new_1, R.string.new_game, 4));
        }
        if (ApolloConfig.isGameCentre) {//是否显示游戏中心
            myServiceInfos.add(new MyServiceInfo(R.mipmap.icon_new_game1, R.string.game_centre, 6));
        }
        myServiceInfos.add(new MyServiceInfo(R.mipmap.icon_recharge_ask_help, R.string.help_center, 7));
        myServiceInfos.add(new MyServiceInfo(R.mipmap.icon_recharge_ask_help_contact, R.string.recharge_ask_help_contact, 5));


        LogUtils.e("-----ApolloConfig.entranceBean" + ApolloConfig.entranceBean);
        // Without entranceBean, the agent management and invite entries (types 10 to 12) are left
        // out.
        if (ApolloConfig.entranceBean != null) {
            if (!TextUtils.isEmpty(ApolloConfig.entranceBean.brokerUrl)) {//Agent Management
                myServiceInfos.add(new MyServiceInfo(R.mipmap.agent_management, R.string.Agent_Management, 10));
            }

            // The invite entry needs a non-Google pay channel and a shareUrl. index 1 picks type
            // 11, which opens InviteSharedActivity; any other index picks type 12, which opens the
            // share URL in a web page.
            if (!PayUtils.getInstance(MyApp.getInstance()).isGoogle() && !TextUtils.isEmpty(ApolloConfig.entranceBean.shareUrl)) {//Invite&ReceiveGifts
                if (ApolloConfig.entranceBean.index == 1) {
                    myServiceInfos.add(new MyServiceInfo(R.mipmap.geceive_gifts, R.string.Invite_and_Receive_Gifts, 11));
                } else {
                    myServiceInfos.add(new MyServiceInfo(R.mipmap.geceive_gifts, R.string.Invite_and_Receive_Gifts, 12));
                }
            }
        }
        // The beauty setting entry is always added; access to it is checked only when it is
        // tapped.
        myServiceInfos.add(new MyServiceInfo(R.mipmap.me_meiyan_setting_icon, R.string.me_meiyan_setting, 9));

        if (ApolloManager.isCurrentUserSpecial()) {//调试专用
            myServiceInfos.add(new MyServiceInfo(R.mipmap.home_test_image, R.string.help_center_http, 8));
        }

        // The list is passed by reference, so the adapter shows exactly what was just built.
        meFragmentAdapter = new MeFragmentAdapter(myServiceInfos);
        // Three columns, so entries fill rows left to right in the order added above.
        GridLayoutManager gridLayoutManage = new GridLayoutManager(getContext(), 3);
        mBinding.rvMyService.setLayoutManager(gridLayoutManage);
        mBinding.rvMyService.setAdapter(meFragmentAdapter);
        meFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatch is by the entry's type, not its position, so entries left out by flags
                // do not shift which screen opens.
                int type = ((MeFragmentAdapter) adapter).getData().get(position).type;
                switch (type) {
                    case 1:
                        IncomePreviewActivity.start(getActivity());
                        break;
                    case 2:
                        ConsumeDetailActivity.start(mContext, 1);
                        break;
                    case 3:
                        CertificationActivity.start(mContext);
                        break;
                    case 4://新手礼包
                        startActivity(new Intent(getActivity(), NewbiePackActivity.class));
                        break;
                    case 6://游戏
                        Intent intent = new Intent(getActivity(), GameActivity.class);
                        startActivity(intent);
                        break;
                    case 9://美颜
                        Activity activity = getActivity();
                        // The callback can arrive after the user has left. It proceeds only if the
                        // fragment is still added and attached to the same activity that was
                        // captured here.
                        BeautyAccessQuery.open(activity, 201, () -> {
                            if (!isAdded() || getActivity() != activity) return;
                            PermissionUtils.videoChat(activity, new PermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted(boolean all) {
                                    // 已获得权限
                                    if (!all || !isAdded() || getActivity() != activity) return;
                                    MeiYanSettingActivity.start(activity);
                                }
                            });
                        });
                        break;
                    case 5://Service
                        // The support chat opens only once office contact info has been loaded
                        // into OfficeConfig and the fragment is attached.
                        if (OfficeConfig.mOfficeContactInfo != null && getActivity() != null) {
                            ChatActivity.navToChat(getActivity(), OfficeConfig.mOfficeContactInfo, 101);
                        }
                        break;
                    case 7:// 帮助中心
                        startActivity(new Intent(getActivity(), HelpActivity.class));
                        break;
                    case 8:// 自助调试
                        new HttpDialog.Builder(getActivity())
                                .create().show();
                        break;
                    case 10:// Agent Management  代理管理
                        // The URL is the broker URL plus query parameters: talkId, the lower-cased
                        // app name and the user sign, in that order.
                        WebActivity.startNoNaviagion(getActivity(), ApolloConfig.entranceBean.brokerUrl + "?talkId=" + MyApp.getInstance().getTalkId() + "&appName=" + getString(R.string.app_name).toLowerCase() + "&ut=" + MyApp.getInstance().getUserSign(), getString(R.string.Agent_Management), true);
                        break;
                    case 11: //邀请有礼 type1
                        Intent intent2 = new Intent(getActivity(), InviteSharedActivity.class);
                        // Uses downloadUrl, while this entry is only added when shareUrl is
                        // non-empty.
                        intent2.putExtra("download", ApolloConfig.entranceBean.downloadUrl + "?talkId=" + MyApp.getInstance().getTalkId() + "&appName=" + getString(R.string.app_name).toLowerCase() + "&ut=" + MyApp.getInstance().getUserSign());
                        getActivity().startActivity(intent2);
                        break;
                    case 12: //邀请有礼 type2
                        WebActivity.startNoNaviagion(getActivity(), ApolloConfig.entranceBean.shareUrl + "?talkId=" + MyApp.getInstance().getTalkId() + "&appName=" + getString(R.string.app_name).toLowerCase() + "&ut=" + MyApp.getInstance().getUserSign(), "");
                        break;
                }
            }
        });
    }

    /**
     * Shows a progress view until the ad appears or fails. On failure a toast is shown; close and
     * video end do nothing here.
     */
    private void likeSeeVideo() {
        showProgressView();
        ADManager.getSharedInstance().showVideoMatchLike(getActivity(), MyApp.getInstance().getTalkId(), new ADManager.OnADVideoListener() {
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

            @Override
            public void onVideoEnd(String inviteCode) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBecomeChatterEvent(BecomeChatterEvent becomeChatterEvent) {
        // A false flag sets user type 1, saves the user info and rebuilds the grid so the entries
        // match the new type.
        if (!becomeChatterEvent.isBecomeChatter) {
            MyApp.getInstance().getUserInfo().setUserType(1);
            Config.saveUserInfo(MyApp.getInstance().getUserInfo());
            initRvMyService();
        }
    }

    /**
     * Returns true if the tip was already shown for this talkId, and false when the adapter has no
     * chatter icon. Otherwise it posts the overlay and returns false.
     */
    private boolean isShowedBecomeChatterCover() {

        boolean isShowed = (boolean) SPUtil.get(MyApp.getInstance(), "KEY_show_become_chatter_TIPS" + MyApp.getInstance().getTalkId(), false);
        if (isShowed) {
            return true;
        }

        if (meFragmentAdapter != null && meFragmentAdapter.getChatterImageView() != null) {
            ivBecomeChatter = meFragmentAdapter.getChatterImageView();
        } else {
            return false;
        }

        FrameLayout contentView = getActivity().findViewById(android.R.id.content);
        // Posting defers the work until after the pending layout pass, so getLocationOnScreen
        // reads the icon's final position.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                ivBecomeChatter.getLocationOnScreen(location);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_cover_become_chatter, null);
                View coverImage = view.findViewById(R.id.iv_cover_become_chatter);

                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) coverImage.getLayoutParams();
                // Places the highlight 8 dp up and left of the icon. With the icon at x=300 px and
                // 8 dp equal to 24 px at density 3, leftMargin is 276 px.
                params.leftMargin = location[0] - DensityUtil.dp2px(MyApp.getInstance(), 8);
                params.topMargin = location[1] - DensityUtil.dp2px(MyApp.getInstance(), 8);
                coverImage.setLayoutParams(params);
                coverImage.requestLayout();

                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return true;
                    }
                });

                view.findViewById(R.id.iv_cover_become_chatter).setOnClickListener(_v -> {
                    contentView.removeView(view);
                    BecomeChatterActivity.start(mContext);
                    // Both exits call showCover so the next queued tip can follow; showCover has
                    // an empty body.
                    showCover();
                });

                view.findViewById(R.id.cross).setOnClickListener(_v -> {
                    contentView.removeView(view);
                    showCover();
                });
                contentView.addView(view);
                // The flag is written only when the runnable runs, so if it never runs the tip can
                // be tried again later.
                SPUtil.put(getContext(), "KEY_show_become_chatter_TIPS" + MyApp.getInstance().getTalkId(), true);
            }
        });
        return false;
    }

    @Override
    public void initEvent() {
        // The reload button on the error view repeats the user info query; the result arrives in
        // fillUserInfo or fillUserInfoError.
        mBinding.viewLoading.setOnReloadListener(view -> presenter.queryUserInfo(MyApp.getInstance().getTalkId(), false));
    }

    private void showPersonAuthDialog() {
        // Tapping the avatar starts the picture picker. Go-auth uploads the chosen picture first,
        // and uploadSuccess then starts face auth with the uploaded URL. Without a picture, face
        // auth starts at once with null.
        mAuthDialog = new PersonAuthDialog.Builder(mContext)
                .setCancelAble(true)
                .setAvatarClickListener((view, dialog1) -> {
                    // 头像点击事件
                    selectPic();
                })
                .setOnGoAuthClickListener(view -> {
                    // 去认证回调
                    if (!TextUtils.isEmpty(mAvatarPath)) {
                        presenter.uploadImage(mAvatarPath);
                    } else {
                        FaceAuthActivity.start(this, REQUEST_CODE_AUTH, null, 1);
                    }
                }).create();
        mAuthDialog.show();
    }

    public void selectPic() {
        // The selector is started with this fragment so its result comes back to onActivityResult
        // as CHOOSE_REQUEST. It needs every album permission.
        PermissionUtils.album(getActivity(), new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted(boolean all) {
                if (all) {
                    PictureSelectorManager.selectPictureMeFragment(MeFragment.this);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        UMStatisticsManager.onPageEnd("我的");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The grid is first built in initView; later resumes rebuild it so changes made elsewhere
        // show, and the null check skips a resume before initView.
        if (meFragmentAdapter != null) {
            initRvMyService();
        }
        UMStatisticsManager.onPageStart("我的");
    }

    @Override
    public void onClick(View view) {
        // One listener serves every header view. Listeners are attached in initData, and
        // blacklistView's in initView.
        switch (view.getId()) {
            case R.id.img_avatar:
                BaiDuStatUtils.addMineGoPersonaInfo();
                PersonalInfoActivity.start(getActivity(), MyApp.getInstance().getTalkId(), 0,
                        MyApp.getInstance().getUserInfo().getHeadPortraitWithSize(),
                        view, MyApp.getInstance().getUserInfo(), 18);
                // Passing 0 for both animations removes the default activity transition.
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.view5: //VIP tips
                MyVipActivity.start(mContext);
                break;
            case R.id.view6://翻译
                MineTranslateActivity.start(mContext);
                break;
            case R.id.view1://我的金币
                RechargeActivity.start(getActivity(), REQUEST_CODE_RECHARGE, 10);
                break;
            case R.id.lyt_president:
                MyPresentActivity.start(mContext);
                break;
            case R.id.img_edit:
                SettingActivity.start(getActivity());
                break;
            case R.id.txt_fans_count_layout: //查看粉丝
                FansListActivity.start(mContext, 1);
                // Opening the fan list hides the new-fans dot at once, without waiting for a new
                // count.
                mBinding.imgNewFans.setVisibility(View.GONE);
                break;
            case R.id.txt_focus_count_layout: //查看关注
                FansListActivity.start(mContext, 2);
                break;
            case R.id.blacklist_view:
                EditPersonalInformationActivity.start(this, REQUEST_CODE_EDIT);
                break;
        }
    }

    @Override
    public void initData() {
        mBinding.imgAvatar.setOnClickListener(this);
        mBinding.view5.setOnClickListener(this);//VIP tips
        mBinding.view6.setOnClickListener(this);
        mBinding.view1.setOnClickListener(this);
        mBinding.lytPresident.setOnClickListener(this);
        mBinding.imgEdit.setOnClickListener(this);
        mBinding.txtFansCountLayout.setOnClickListener(this);
        mBinding.txtFocusCountLayout.setOnClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        EventBus.getDefault().post(new ChangeBlurBackgroudEvent(isVisibleToUser));
        fillShowDuration(isVisibleToUser);

        supplementHwOrder();
        if (isVisibleToUser) {
            NewUserValuePackManager.getSharedInstance().checkTime();
        }
    }

    /**
     * Returns if detached. With HW pay, the IAP helper reports each pending purchase's data and
     * signature, which are handed to a fresh SelectPayTypePresenter built with three nulls.
     */
    public void supplementHwOrder() {
        if (getActivity() == null) return;
        //华为 补单
        if (PayUtils.getInstance(getActivity()).isHWPay()) {
            IapRequestHelper.initIap(getActivity(), new IapRequestHelper.SupplementHwOrderInterface() {
                @Override
                public void onSupplementHwOrder(String inAppPurchaseData, String inAppSignature) {
                    new SelectPayTypePresenter(null, null, null).supplementHwOrder(getActivity(), inAppPurchaseData, inAppSignature);
                }
            });
        }
    }

    @Override
    public MePresenter createPresenter() {
        return new MePresenter(this);
    }

    /**
     * Builds a two-line label: the name line at 18 dp in text_dark and the trimmed id at 14 dp in
     * text_b10. For name "Ann" and id " 42 ", idStart is 4 and end is 6, so the spans cover 0 to 4
     * and 4 to 6.
     */
    private SpannableString getSpannableString(String name, String id) {
        id = id.trim();
        String nameLine = name + "\n";
        int idStart = nameLine.length();
        int end = id.length() + idStart;

        SpannableString spannableString = new SpannableString(nameLine + id);
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, idStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_dark)), 0, idStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_b10)), idStart, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), idStart, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void fillUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            mBinding.viewLoading.showLoadError();
            return;
        }
        mBinding.viewLoading.showContent();
        HighFrequencyChatLimitManager.getInstance().syncFromUserInfo(userInfo);
        UserUtil.updateUserInfo(userInfo);
        mBinding.txtId.setText("ID:" + userInfo.getTalkId());
        // Long-press copies the talkId. Returning false leaves the long-press unconsumed for other
        // handlers.
        mBinding.txtId.setOnLongClickListener(v -> {
            ClipboardUtils.copyText(getActivity(), userInfo.getTalkId(), "talkId");
            ToastUtil.showShortMessage(R.string.setting_feed_back_email_copy);
            return false;
        });
        // The name is passed through getMaxEmxLengthText with a limit of 20 before display.
        mBinding.txtNickname.setText(InputUtil.getMaxEmxLengthText(userInfo.getName(),20));
        Region region = RegionUtil.getRegion(mContext, userInfo.getCountry());
        // If the country resolves to no region, the flag image keeps whatever it showed before.
        if (region != null) {
            int id = region.getFlag();
            mBinding.imgCountry.setImageResource(id);
        }
        if (!TextUtils.isEmpty(userInfo.getIntroduce())) {
            //3:审核未通过
            if ("3".equals(userInfo.getIntroduceStatus())) {
                // The object replacement character at index 0 is the slot the SignatureReviewSpan
                // draws into. The non-breaking space keeps it on the same line as the text that
                // follows.
                SpannableString spannableString = new SpannableString("\uFFFC" + "\u00A0" + userInfo.getIntroduce());
                spannableString.setSpan(new SignatureReviewSpan(mBinding.txtPersonalSignature.getContext(), mBinding.txtPersonalSignature.getTextSize()), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mBinding.txtPersonalSignature.setText(spannableString);
            } else {
                mBinding.txtPersonalSignature.setText(userInfo.getIntroduce());
            }
        } else {
            // With no signature, a prompt string is shown instead.
            String txt = getString(R.string.me_signature_input);
            mBinding.txtPersonalSignature.setText(txt);
        }
        // Crops to fill, then rounds the corners by 20 dp, and shows the user's placeholder while
        // loading.
        GlideApp.with(this)
                .load(userInfo.getHeadPortraitWithSize())
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(mContext, 20)))
                .placeholder(userInfo.getPlaceHolder())
                .into(mBinding.imgAvatar);
        // Sends the avatar URL so the blurred background matches the new avatar.
        EventBus.getDefault().post(new ChangeBlurBackgroudEvent(userInfo.getHeadPortraitWithSize()));
        fillFansCount(userInfo.getConcernCount());
        fillFocusCount(userInfo.getAttentionCount());
        mBinding.userFlagLayout.fillInfo(userInfo.getSex(), userInfo.getVip(), userInfo.getTalkId(), userInfo.getIdentStatus(), true, 2, userInfo.getMedalCode());
        changePersonRealAuthState(userInfo);
        initAuthUI(userInfo);
        FuncSwitchModel.updateAdSwitch();
        int state = userInfo.getIdentStatus();
        // This runs on every user info reply and every UserInfoChangeEvent, so face auth is
        // launched again each time while the status stays 4 or 7.
        if (state == 4 || state == 7) {//7 与 4 逻辑相同
            FaceAuthActivity.start(this, REQUEST_CODE_AUTH, null, 1, true);
        }
    }

    private void initAuthUI(UserInfo userInfo) {
        // Status 5 calls showAuthFailureTips, which has an empty body.
        if (userInfo.getIdentStatus() == 5) {//审核未通过 弹窗
            showAuthFailureTips();
        }
    }

    private void showCover() {
    }

    @Override
    public void addUserGiftTaskSuccess(int gold) {
    }

    @Override
    public void fillUserInfoError() {
        if (meFragmentAdapter != null) {
            initRvMyService();
        }
        if (mFirstError) {
            mBinding.viewLoading.showLoadError();
            mFirstError = false;
        } else {
            mBinding.viewLoading.showContent();
        }
    }

    public void fillFansCount(int count) {
        mBinding.txtFansCount.setText(String.valueOf(count));
    }

    public void fillFocusCount(int count) {
        mBinding.txtFocusCount.setText(String.valueOf(count));
    }

    @Override
    public void fillListSucceed(List<FansInfo> infoList, boolean isRefresh, int type) {
    }

    @Override
    public void fillListFailed(boolean isRefresh) {
    }

    @Override
    public void showBanResult(String message) {
        mBinding.viewLoading.showContent();
    }


    @Override
    public void showForeverBanResult(String message) {

    }

    @Override
    public void showLogoutResult(String message) {

    }

    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {
    }

    @Override
    public void fillIMUserInfoError() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeautyAccessChanged(BeautyAccess.Changed event) {
        if (mBinding != null && meFragmentAdapter != null) {
            initRvMyService();
        }
    }

    /**
     * Adds visible time in milliseconds when the tab is hidden; shown at 1000 and hidden at 61000
     * adds 60000. A hide before any show is skipped by the zero check.
     */
    private void fillShowDuration(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            mStartShowTime = System.currentTimeMillis();
        } else {
            if (mStartShowTime != 0)
                AppCountInfoManage.addHomeFragmentShowTime((int) (System.currentTimeMillis() - mStartShowTime));
        }
    }

    //修改信息后
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChane(UserInfoChangeEvent userInfoChangeEvent) {
        // Refills from the user info already cached in MyApp; no network query is made.
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        fillUserInfo(userInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(BalanceChangeEvent balanceChangeEvent) {
        // The reply goes to showMineWalletInfo.
        presenter.queryMineWalletInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenVip(OpenVipEvent openVipEvent) {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // Refreshes only the badge row, using the fillInfo overload that takes the whole user,
        // then updates the ad switch for the new VIP state.
        mBinding.userFlagLayout.fillInfo(userInfo, true, 2, userInfo.getMedalCode());
        changePersonRealAuthState(userInfo);
        FuncSwitchModel.updateAdSwitch();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFansChanged(FansChangeEvent fansChangeEvent) {
        // Refreshes counts and the new-fans dot at once, bypassing the five-second throttle and
        // leaving mLastQueryTime unchanged.
        presenter.queryUserInfo(MyApp.getInstance().getTalkId(), false);
        presenter.queryCircleMsgNum();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registration in initView. Because it happens here and not when the view is
        // destroyed, a recreated view finds the fragment still registered.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d("MeFragment: requestCode:" + requestCode + "; resultCode:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are dropped for every request code, so a cancelled picker or face auth
        // leaves the dialog as it was.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                // Only a single picked picture is used; an empty or multiple selection is ignored.
                if (selectList.size() == 1) {
                    LocalMedia localMedia = selectList.get(0);
                    // Adjusts the media for scoped storage before getAvailablePath is read.
                    PictureSelectorManager.setLocalMediaForAndroidQ(localMedia);
                    onSelectPicSucceed(localMedia.getAvailablePath());
                }
                break;
            case REQUEST_CODE_AUTH:
                // Any OK result from face auth just closes the auth dialog; the result data is not
                // read.
                onSetFaceAuthSucceed(true);
                break;
        }
    }

    @Override
    public void fillUnreadMessage(int pushType, int countNum) {
        // Only pushType 21 updates the new-fans dot; other types are ignored.
        if (pushType == 21) {
            mBinding.imgNewFans.setVisibility(countNum > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void fillCircleMsgNum(CircleMsgNumInfo circleMsgNumInfo) {
        // A null reply or a fan count of 0 hides the dot.
        boolean hasNewMessage = circleMsgNumInfo != null && circleMsgNumInfo.getFansNum() > 0;
        mBinding.imgNewFans.setVisibility(hasNewMessage ? View.VISIBLE : View.GONE);
    }

    public void onSelectPicSucceed(String picPath) {
        // The path is saved before the dialog is updated, so a later go-auth tap uploads this
        // picture.
        mAvatarPath = picPath;
        mAuthDialog.onSelectPicSucceed(picPath);
        LogUtils.d("--4", "选择新图片或拍照后回调");
    }

    public void onSetFaceAuthSucceed(boolean result) {
        // The result flag is not read; the dialog is dismissed only when it exists and is showing.
        if (mAuthDialog != null && mAuthDialog.isShowing()) {
            mAuthDialog.dismiss();
        }
    }

    @Override
    public void uploadSuccess(List<String> successList) {
        // Starts face auth with the first uploaded URL; an empty list would throw
        // IndexOutOfBoundsException.
        FaceAuthActivity.start(this, REQUEST_CODE_AUTH, successList.get(0), 1);
    }

    @Override
    public void uploadFail() {
        ToastUtil.showShortMessage(R.string.publish_upload_error);
    }

    //领完添加成功刷新UI
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftTaskEvent(GiftTaskEvent event) {
        // Rebuilds the grid so the newbie pack entry reflects the claimed gift; skipped before
        // initView has built the adapter.
        if (meFragmentAdapter != null) {
            initRvMyService();
        }
    }

    private void setIvLucky() {
    }

    private void showLuckBagFreeReceiveTipsDialog() {
        SPUtil.get(MyApp.getInstance(), SHOWLUCKBAGFREERECEIVETIPSDIALOG_KEY, false);
    }

    private void showAuthFailureTips() {
    }

    private void changePersonRealAuthState(UserInfo userInfo) {
    }
}
