/*
 * Shows the signed-in user's phone or email and password state, and routes each row to its flow:
 * setting or resetting the password, changing or copying the contact, logging out, and clearing
 * messages after a confirmation dialog. initView reads the shared UserInfo from MyApp once to fill
 * the labels and wire the click listeners. An EventBus subscription registered there and removed
 * in onDestroy keeps the contact text current when the phone changes elsewhere. The presenter is
 * created through the MvpActivity contract, but the SettingView callbacks here do nothing.
 */
package com.melnetro.zenvevel.ui.set;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.SpeedDatingInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityAccountSecurityBinding;
import com.melnetro.zenvevel.eventbus.ConversationEvent;
import com.melnetro.zenvevel.eventbus.UserInfoChangeEvent;
import com.melnetro.zenvevel.manager.MessageManager;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.password.SetPasswordActivity;
import com.melnetro.zenvevel.ui.set.logout.LogoutActivity;
import com.melnetro.zenvevel.ui.set.password.ResetPasswordActivity;
import com.melnetro.zenvevel.ui.set.phone.ReplacePhoneActivity;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.ClipboardUtils;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.utils.ToastUtil;

/**
 * @desc：账号和安全
 */
public class AccountSecurityActivity extends MvpActivity<ActivityAccountSecurityBinding , SettingContract.SettingView,
        SettingPresenter> implements SettingContract.SettingView {
    /**
     * Kept as a field so the positive-button lambda in showVerifyDialog can dismiss its own
     * dialog; it is assigned before show(), so it is set by the time the button can be tapped.
     */
    private CommonDialog commonDialog;


    @Override
    protected ActivityAccountSecurityBinding getContentView() {
        return ActivityAccountSecurityBinding.inflate(getLayoutInflater());
    }


    /**
     * Held as a field because onUserPhoneChangeEvent rewrites its text after initView has
     * finished.
     */
    private TextView settingChangePhone;

    @Override
    protected void initView() {
        mBinding.toolbar.init(this , R.string.Account_security);
        // Paired with the unregister in onDestroy; without it onUserPhoneChangeEvent never fires.
        EventBus.getDefault().register(this);
        settingChangePhone = findViewById(R.id.settingChangePhone);
        TextView reset = findViewById(R.id.updatePsd);
        TextView logOut = findViewById(R.id.meUsLogout);
       TextView tvChange = findViewById(R.id.settingChangeKey);
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        String phone = userInfo.getPhone();
        String email = userInfo.getEmail();
        // Phone wins over email. With a phone, the phone label and number are shown; with only an
        // email, the email label and address are used; with neither, both views keep their layout
        // text.
        if (!TextUtils.isEmpty(phone) || !TextUtils.isEmpty(email)) {
            tvChange.setText(TextUtils.isEmpty(phone) ? R.string.bind_tab_email :R.string.setting_phone_number);
            settingChangePhone.setText(TextUtils.isEmpty(phone) ? email : phone);
        }
        reset.setVisibility(View.VISIBLE);
        // A value of 0 marks an account with no password, so the row is relabelled and its click
        // opens SetPasswordActivity instead of ResetPasswordActivity.
        if (userInfo.getIsPassword()==0) {
            reset.setText(getString(R.string.register_title));
        }
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at click time on the same UserInfo object that chose the label.
                if (userInfo.getIsPassword()==0){
                    SetPasswordActivity.start(AccountSecurityActivity.this);
                }else{
                    ResetPasswordActivity.start(AccountSecurityActivity.this);
                }


            }
        });
        findViewById(R.id.settingChangePassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPhoneOrEmail();
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogoutActivity.start(AccountSecurityActivity.this);
            }
        });
        // Nothing is cleared on this tap; the work happens only in the dialog's positive button.
        findViewById(R.id.clearMessage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVerifyDialog();
            }
        });
    }

    private void showVerifyDialog() {
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_logout_verify2, null);
        commonDialog = new CommonDialog.Builder(this)
                .setCancelAble(true).setContentView(content).setPositiveClickListener(dialog -> {
                    // Clears messages with argument 0, then posts ConversationEvent so subscribers
                    // hear of the change, and closes both the dialog and this screen.
                    MessageManager.getInstance().clearMessagesRunnable(0);
                    ToastUtil.showLongMessage(getString(R.string.Cleared_successfully));
                    EventBus.getDefault().post(new ConversationEvent());
                    commonDialog.dismiss();
                    finish();
                }).create();
        commonDialog.show();
    }

    /**
     * Only a non-empty phone leads to ReplacePhoneActivity; an email-only or empty account gets
     * its contact copied instead.
     */
    private void clickPhoneOrEmail() {
        if (!TextUtils.isEmpty(MyApp.getInstance().getUserInfo().getPhone())) {
            BaiDuStatUtils.addSettingClickPhone();
            changePhone();
        } else {
            copyPhone();
        }
    }

    private void copyPhone() {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // Copies the phone when present, else whatever getEmail returns.
        ClipboardUtils.copyText(this , TextUtils.isEmpty(userInfo.getPhone()) ? userInfo.getEmail() : userInfo.getPhone()
                , "user_phone_email");
        ToastUtil.showShortMessage(R.string.setting_feed_back_email_copy);
    }

    private void changePhone() {
        ReplacePhoneActivity.start(this);
    }


    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserPhoneChangeEvent(UserInfoChangeEvent userInfoChangeEvent) {
        // Always writes the event's phone, whether initView chose to show the phone or the email.
        settingChangePhone.setText(userInfoChangeEvent.mUserInfo.getPhone());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void queryAnchorIdentSucceed(int status, int identReason) {
    }

    @Override
    public void updateAnchorStatusSuccess(int userType) {
    }

    @Override
    public void setSeedDatingInfo(SpeedDatingInfo jsonObject) {

    }
}
