/*
 * Hosts the main settings list: the presenter builds the SettingInfo rows, the adapter shows them,
 * and a switch on each row's numeric type opens the matching screen or action. Three adapter
 * subjects carry switch toggles back here, for voice, MeiYan and the chatter role. The chatter
 * toggle goes through the presenter, whose updateAnchorStatusSuccess saves the new user type and
 * posts BecomeChatterEvent. The list is rebuilt on every resume and on BeautyAccess.Changed, and
 * the chatter row is shown or hidden both by the cached anchor type and by
 * queryAnchorIdentSucceed. A language pick returns through onActivityResult, and the logout button
 * ends the session through a LogoutEvent.
 */
package com.melnetro.zenvevel.ui.set;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.Language;
import com.melnetro.zenvevel.data.SettingInfo;
import com.melnetro.zenvevel.data.SpeedDatingInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivitySettingBinding;
import com.melnetro.zenvevel.eventbus.BecomeChatterEvent;
import com.melnetro.zenvevel.eventbus.LogoutEvent;
import com.melnetro.zenvevel.eventbus.UserInfoChangeEvent;
import com.melnetro.zenvevel.image.GlideCacheUtil;
import com.melnetro.zenvevel.manager.NewUserValuePackManager;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.adolescent.AdolescentActivity;
import com.melnetro.zenvevel.ui.chat.video.MeiYanSettingActivity;
import com.melnetro.zenvevel.ui.migrate.RecordMigrationActivity;
import com.melnetro.zenvevel.ui.online.OnlineActivity;
import com.melnetro.zenvevel.ui.region.LanguageActivity;
import com.melnetro.zenvevel.ui.set.about.AboutUsActivity;
import com.melnetro.zenvevel.ui.set.ad.ADActivity;
import com.melnetro.zenvevel.ui.set.blacklist.BlackListActivity;
import com.melnetro.zenvevel.ui.set.feedback.FeedbackActivity;
import com.melnetro.zenvevel.ui.set.phone.ReplacePhoneActivity;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.BeautyAccess;
import com.melnetro.zenvevel.utils.BeautyAccessQuery;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.ClipboardUtils;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;
import com.melnetro.zenvevel.web.WebActivity;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zenvevel.paylib.PayUtils;

import melnetro.basecode.utils.ToastUtil;

public class SettingActivity extends MvpActivity<ActivitySettingBinding, SettingContract.SettingView,
        SettingPresenter> implements SettingContract.SettingView, View.OnClickListener {

    /**
     * Request code shared by both LanguageActivity launches; onActivityResult only handles results
     * carrying it.
     */
    private static final int REQUEST_CODE_LANGUAGE = 1001;

    private SettingAdapter mSettingAdapter;

    /**
     * Remembers the last direction of the chatter switch so updateAnchorStatusSuccess can report
     * it in BecomeChatterEvent after the request returns.
     */
    private boolean isChangeToChatter = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivitySettingBinding getContentView() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Drops the window background so only the layout draws behind the list.
        getWindow().setBackgroundDrawable(null);
        mBinding.toolbar.init(this, R.string.setting_title, false);
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        // Asks the presenter for the anchor identity; its answer arrives in
        // queryAnchorIdentSucceed, which shows or hides the chatter row.
        presenter.queryAnchorIdent();
    }

    @Override
    protected void initData() {
        // Rows come from the presenter; onResume and onBeautyAccessChanged replace them through
        // setNewData with a fresh list from the same call.
        mSettingAdapter = new SettingAdapter(presenter.getList(this));
        mBinding.rcv.setAdapter(mSettingAdapter);
        mSettingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SettingInfo item = mSettingAdapter.getItem(position);

                // Taps on a position with no item are ignored.
                if (item == null) {
                    return;
                }
                switch (item.type) {
                    // Types 0 and 1 both open LanguageActivity with REQUEST_CODE_LANGUAGE, and 0
                    // adds a true flag; the pick comes back through onActivityResult.
                    case 0:
                        LanguageActivity.start(SettingActivity.this, REQUEST_CODE_LANGUAGE, true);
                        break;
                    case 1:
                        LanguageActivity.start(SettingActivity.this, REQUEST_CODE_LANGUAGE);
                        break;
                    case 2:
                        Intent intent = new Intent(SettingActivity.this, OnlineActivity.class);
                        startActivity(intent);
                        break;
                    case 3:
                        BlackListActivity.start(SettingActivity.this);
                        break;
                    case 4:
                        startActivity(new Intent(SettingActivity.this, RecordMigrationActivity.class));
                        break;
                    case 8://美颜设置
                        // There are two gates in order. BeautyAccessQuery.open is given code 203
                        // and a lambda that requests the video chat permissions.
                        // MeiYanSettingActivity opens only when every permission was granted and
                        // BeautyAccess.allowed() is true.
                        BeautyAccessQuery.open(SettingActivity.this, 203, () -> PermissionUtils.videoChat(SettingActivity.this, new PermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted(boolean allGranted) {
                                if (allGranted && BeautyAccess.allowed()) {
                                    if (PayUtils.getInstance(SettingActivity.this).isHWPay()) {
                                        Intent intent = new Intent(SettingActivity.this, MeiYanSettingActivity.class);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(SettingActivity.this, MeiYanSettingActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }));
                        break;
                    case 9:
                        startActivity(new Intent(SettingActivity.this, AccountSecurityActivity.class));
                        break;
                    case 10:
                        AboutUsActivity.start(SettingActivity.this);
                        break;
                    case 11:
                        ADActivity.start(SettingActivity.this);
                        break;
                    case 12:
                        // The page address is built from the current language code, so each
                        // language gets its own page.
                        WebActivity.start(SettingActivity.this, "http://www.chatapp.example/coc-"+LanguageUtils.getLanguage()+".html",
                                getString(R.string.setting_convention));
                        break;
                    case 13:
                        BaiDuStatUtils.addSettingClickFeedBack();
                        FeedbackActivity.start(SettingActivity.this);
                        break;
                    case 14:
                        PushSettiingActivity.start(SettingActivity.this);
                        break;
                    case 15:
                        // Clears the Glide disk and memory image caches, then calls the adapter's
                        // clearCache.
                        GlideCacheUtil.getInstance().clearImageAllCache(SettingActivity.this);
                        GlideCacheUtil.getInstance().clearImageMemoryCache(SettingActivity.this);
                        mSettingAdapter.clearCache();
                        break;
                    case 16:
                        startActivity(new Intent(SettingActivity.this, AdolescentActivity.class));
                        break;
                    // Types with no case here, such as 5 to 7, do nothing when tapped.
                    default:

                }
            }
        });
        // Each subscription is handed to addSubscribe. The voice toggle saves its value to Config
        // and shows a centered toast with the matching icon and text.
        addSubscribe(mSettingAdapter.getBooleanPublishSubject().subscribe(aBoolean -> {
            Config.setVoiceEnable(aBoolean);
            showVoiceToast(aBoolean);
        }));
        // Saves the MeiYan flag, then asks the adapter to redraw that switch.
        addSubscribe(mSettingAdapter.getMeiYanPublishSubject().subscribe(aBoolean -> {
            Config.setMeiYanEnable(aBoolean);
            mSettingAdapter.updateMeiYanBtnState();
        }));
        addSubscribe(mSettingAdapter.getChatterPublishSubject().subscribe(aBoolean -> {
            // When ClickUtil.cantClick() is true the toggle is dropped, leaving isChangeToChatter
            // unchanged and sending no request.
            if (ClickUtil.cantClick()) {
                return;
            }
            // Must be set before the request starts, since updateAnchorStatusSuccess reads it when
            // the answer comes. Turning on calls updateAnchorStatus(2) at once; turning off first
            // asks for confirmation.
            isChangeToChatter = aBoolean;
            if (aBoolean) {
                presenter.updateAnchorStatus(2);
            } else {
                closeChatter();
            }
        }));
        // Anchor types 2, 4, 5 and 6 keep the chatter row, and any other type hides it. For
        // example, type 3 hides the row, and queryAnchorIdentSucceed may show it again later.
        if (MyApp.getInstance().getUserInfo().getAnchorType() == 2 ||
                MyApp.getInstance().getUserInfo().getAnchorType() == 4 ||
                MyApp.getInstance().getUserInfo().getAnchorType() == 5 ||
                MyApp.getInstance().getUserInfo().getAnchorType() == 6) {

        } else {
            mSettingAdapter.hideChatterItem();
        }
    }

    private void closeChatter() {

        // The dialog can't be cancelled from outside, so it ends only through one of its two
        // buttons.
        new CommonDialog.Builder(this)
                .setTitle(getString(R.string.close_chatter))
                .setDes(R.string.close_chatter_tips).setPositiveButton(R.string.ensure, new CommonDialog.OnDialogOptionClickListener() {
                    @Override
                    public void onClick(Dialog commonDialog) {
                        commonDialog.dismiss();
                        // Confirming sends anchor status 1; the result arrives in
                        // updateAnchorStatusSuccess.
                        presenter.updateAnchorStatus(1);
                    }
                }).setNegativeButton(R.string.cancel, new CommonDialog.OnDialogOptionClickListener() {
                    @Override
                    public void onClick(Dialog commonDialog) {
                        // Cancelling rebinds adapter position 5 so its switch redraws from the row
                        // data, undoing the toggle on screen. This relies on the chatter row
                        // sitting at position 5.
                        mSettingAdapter.notifyItemChanged(5);
                        commonDialog.dismiss();
                    }
                }).setCancelAble(false).show();
    }

    @Override
    protected void initEvent() {
        // This activity's onClick handles only the logout button, since it is the only view given
        // this listener.
        mBinding.tvLogout.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeautyAccessChanged(BeautyAccess.Changed event) {
        // Guarded so that an event arriving while the adapter is still null is ignored.
        if (mSettingAdapter != null) {
            mSettingAdapter.setNewData(presenter.getList(SettingActivity.this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the rows each time the screen returns to the front, so changes made in child
        // screens show up.
        if (mSettingAdapter != null) {
            mSettingAdapter.setNewData(presenter.getList(SettingActivity.this));
        }
    }

    private void showVoiceToast(Boolean isChecked) {
        // Inflated without a parent because the Toast supplies its own window for the custom view.
        View layout = LayoutInflater.from(this).inflate(R.layout.toast_voice_enable, null);
        ((ImageView) layout.findViewById(R.id.image_logo)).setImageResource(isChecked ? R
                .mipmap.logo_voice_enable : R.mipmap.logo_voice_unenable);
        ((TextView) layout.findViewById(R.id.text_tips)).setText(isChecked ? R.string
                .setting_voice_enable : R.string.setting_voice_unenable);
        Toast toast = new Toast(SettingActivity.this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();
    }

    @Override
    public void onClick(View v) {
        // The logout flag is set before LogoutEvent is posted, so it is already true when the
        // event goes out; the activity then resets NewUserValuePackManager and closes.
        Config.isUserLogout = true;
        BaiDuStatUtils.addSettingClickLogout();
        EventBus.getDefault().post(new LogoutEvent());
        NewUserValuePackManager.getSharedInstance().reset();
        finish();
    }

    private void clickPhoneOrEmail() {
        if (!TextUtils.isEmpty(MyApp.getInstance().getUserInfo().getPhone())) {
            BaiDuStatUtils.addSettingClickPhone();
            changePhone(); //更换手机号码
        } else {
            copyPhone(); //复制手机号或邮箱
        }
    }

    private void changePhone() {
        ReplacePhoneActivity.start(this);
    }

    private void copyPhone() {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        ClipboardUtils.copyText(this, TextUtils.isEmpty(userInfo.getPhone()) ? userInfo
                .getEmail() : userInfo.getPhone(), "user_phone_email");
        ToastUtil.showShortMessage(R.string.setting_feed_back_email_copy);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_CODE_LANGUAGE with data is used. The Language
        // parcel comes under "language" and the local flag under "language_local", which defaults
        // to false.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_LANGUAGE && data != null) {
            Language language = data.getParcelableExtra("language");
            boolean isLocal = data.getBooleanExtra("language_local", false);
            updateLanguage(language, isLocal);
        }
    }

    private void updateLanguage(final Language language, boolean isLocal) {
        // A local choice is only saved on the device through LanguageUtils; otherwise the account
        // language is changed on the server.
        if (isLocal) {
            LanguageUtils.saveSelectLanguage(this, language.getCode(), true);
        } else {
            final UserInfo userInfo = MyApp.getInstance().getUserInfo();
            // Edits the shared UserInfo in memory before the request: the inviter talk id is
            // cleared and the new code is set, so the request sends the talk id, country and new
            // language.
            userInfo.setInviterTalkId(null);
            userInfo.setLanguage(language.getCode());
            MyApp.getInstance().getUserInfo().setLanguage(language.getCode());
            RetrofitManager.getService().updateUserLanguage(userInfo.getTalkId(), userInfo.getCountry(), userInfo
                    .getLanguage()).compose(RxCommon.rxCommonWithLifeCycle(this)).subscribe(new RespObserver<Void>() {
                @Override
                public void onSucceed(Void jsonObject) {
                    LogUtils.e("------------>>>" + MyApp.getInstance().getUserInfo().getLanguage());
                    mSettingAdapter.changeUserLanguage(language);
                    Config.saveUserInfo(MyApp.getInstance().getUserInfo());
                }

                @Override
                public void onFailed(int code, String message) {
                    super.onFailed(code, message);
                }
            });

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserPhoneChangeEvent(UserInfoChangeEvent userInfoChangeEvent) {
        // Forwards the phone from the event to the adapter's phone row.
        mSettingAdapter.changeUserPhone(userInfoChangeEvent.mUserInfo.getPhone());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so no subscriber method is called after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public void queryAnchorIdentSucceed(int status, int identReason) {
        // Users of type 2 always get the chatter row; others get it only when the server status is
        // 4. For example, type 1 with status 3 gives 3, so the row is hidden.
        int updateToChatterAnchorType = 0;
        if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
            updateToChatterAnchorType = 4;
        } else {
            updateToChatterAnchorType = status;
        }
        if (updateToChatterAnchorType == 4) {
            mSettingAdapter.showChatterItem();
            mSettingAdapter.notifyDataSetChanged();
        } else {
            mSettingAdapter.hideChatterItem();
            mSettingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateAnchorStatusSuccess(int userType) {
        // Stores the returned user type in memory and in Config, posts BecomeChatterEvent with the
        // direction the user chose, then refreshes the switch.
        MyApp.getInstance().getUserInfo().setUserType(userType);
        Config.saveUserInfo(MyApp.getInstance().getUserInfo());
        EventBus.getDefault().post(new BecomeChatterEvent(isChangeToChatter));
        mSettingAdapter.updateChatterBtnState();
    }

    @Override
    public void setSeedDatingInfo(SpeedDatingInfo jsonObject) {

    }
}
