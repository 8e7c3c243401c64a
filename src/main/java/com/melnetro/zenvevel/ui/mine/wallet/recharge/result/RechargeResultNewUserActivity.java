/*
 * Shows a post-recharge screen that asks the user to bind a phone number or an email through a
 * verification code, with its texts chosen by whether the payment succeeded. Tapping send reads
 * the device IMEI and asks the presenter for a code; a send-success callback then starts a
 * 60-second countdown that locks the send button. Tapping confirm validates the input and asks the
 * presenter to check the code. The check-success callback asks for the actual bind, passing the
 * stored IMEI and payment flag. A bind-success callback returns RESULT_OK, closes the screen and
 * shows a toast.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.result;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.databinding.ActivityRechargeResultNewUserBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.region.RegionActivity;
import com.melnetro.zenvevel.utils.CheckUtil;
import com.melnetro.zenvevel.utils.IMEIUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.RegionUtil;

import melnetro.basecode.utils.ToastUtil;

public class RechargeResultNewUserActivity extends MvpActivity<ActivityRechargeResultNewUserBinding,
        RechargeResultNewUserContract.RechargeResultNewUserView, RechargeResultNewUserPresenter> implements RechargeResultNewUserContract.RechargeResultNewUserView {

    /**
     * Intent extra holding the payment outcome; when it is absent, initView reads false and shows
     * the failure texts.
     */
    private static final String BUNDLE_ALL = "bundle_all";
    /**
     * Request code for the region picker, matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_PHONE_AREA = 2;
    /**
     * Read once in initView; it also goes to the bind calls and picks the closing toast text.
     */
    private boolean mPaySuccess;
    /**
     * Created in initData, started by both send-success callbacks and cancelled in onDestroy.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Set on every send tap and reused by both bind calls.
     */
    private String mIMEI;

    /**
     * The caller gets RESULT_OK back only after a bind succeeds; closing the screen any other way
     * sets no result here.
     */
    public static void start(Activity activity, int requestCode, boolean paySuccess) {
        Intent intent = new Intent(activity, RechargeResultNewUserActivity.class);
        intent.putExtra(BUNDLE_ALL, paySuccess);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the Activity variant, but the result goes to the fragment's onActivityResult.
     */
    public static void start(Fragment fragment, int requestCode, boolean paySuccess) {
        Intent intent = new Intent(fragment.getActivity(), RechargeResultNewUserActivity.class);
        intent.putExtra(BUNDLE_ALL, paySuccess);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected ActivityRechargeResultNewUserBinding getContentView() {
        return ActivityRechargeResultNewUserBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setProgressViewCancelable(false);

        // 隐藏绑定方式切换Tab
        mBinding.tabLayoutBind.setVisibility(View.INVISIBLE);

        // True gives the success texts and hides the failure tip; false shows the failure tip and
        // the receive label on the confirm button.
        mPaySuccess = getIntent().getBooleanExtra(BUNDLE_ALL, false);
        if (mPaySuccess) {
            mBinding.txtTipTitle.setText(R.string.recharge_result_success_title);
            mBinding.lytFailTip.setVisibility(View.GONE);
            mBinding.txtBindTip.setText(R.string.recharge_result_success_bind_phone);
            mBinding.txtGet.setText(R.string.commit);
        } else {
            mBinding.txtTipTitle.setText(R.string.recharge_result_fail_title);
            mBinding.txtBindTip.setText(R.string.recharge_result_fail_bind_phone_get_drill);
            mBinding.lytFailTip.setVisibility(View.VISIBLE);
            mBinding.txtGet.setText(R.string.recharge_result_new_user_receive);
        }
    }

    @Override
    protected void initData() {
        // Captured before any countdown text overwrites it, so onFinish can restore the original
        // label.
        final CharSequence sendLabel = mBinding.txtSendCode.getText();
        // Runs for 60000 ms and ticks every 1000 ms; each tick shows whole seconds by integer
        // division, e.g. l=59400 gives "59".
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                mBinding.txtSendCode.setText(getString(R.string.withdraw_bind_phone_count_down, String.valueOf(l / 1000)));
            }

            @Override
            public void onFinish() {
                // Undoes what the send-success callbacks did: restores the label, enables the
                // button and restores the accent colour.
                mBinding.txtSendCode.setText(sendLabel);
                mBinding.txtSendCode.setEnabled(true);
                mBinding.txtSendCode.setTextColor(ContextCompat.getColor(RechargeResultNewUserActivity.this, R.color.colorAccent));
            }
        };
        // 默认使用当前区号
        Region mRegion = RegionUtil.getRegion(this, MyApp.getInstance().getUserInfo().getCountry());
        // The area code is only filled in when a region is found for the user's country; otherwise
        // the field keeps its layout default.
        if (mRegion != null) mBinding.lytPhoneAreaCode.setTxtCode(String.valueOf(mRegion.getCode()));
    }

    @Override
    protected void initEvent() {
        mBinding.tabLayoutBind.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 selects phone mode; every other position selects email mode.
                if (tab.getPosition() == 0) showBindPhone();
                else showBindEmail();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Consumes taps on the panel so they do not fall through to bgContainer, whose click
        // closes the screen.
        mBinding.cytContainer.setOnClickListener(view -> {
            // 防止点击到底部
        });
        mBinding.txtSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerifyCode();
            }
        });
        mBinding.txtGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind();
            }
        });
        mBinding.lytPhoneAreaCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAreaCode();
            }
        });

        // 退出弹窗
        mBinding.bgContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * 显示绑定手机号
     */
    private void showBindPhone() {
        mBinding.lytPhone.setVisibility(View.VISIBLE);
        // The visibility of edtEmail is the mode flag that bind and sendVerifyCodeWithIMEI test.
        mBinding.edtEmail.setVisibility(View.GONE);
    }

    /**
     * 显示绑定邮箱
     */
    public void showBindEmail() {
        // INVISIBLE keeps the phone row's space in the layout, while the email field uses GONE
        // when hidden.
        mBinding.lytPhone.setVisibility(View.INVISIBLE);
        mBinding.edtEmail.setVisibility(View.VISIBLE);
    }

    public static boolean checkShouldGoBindPhoneOrEmail() {
        // Always returns false.
        return false;
    }

    /**
     * 获取设备IMEI
     * 再发送验证码
     */
    public void sendVerifyCode() {
        // Fetched again on each tap, so the last send decides which IMEI the bind uses.
        mIMEI = IMEIUtils.getIMEI(RechargeResultNewUserActivity.this);
        sendVerifyCodeWithIMEI();
    }

    /**
     * 绑定
     */
    public void bind() {
        String verifyCode = mBinding.edtVerifyCode.getText().toString().trim();
        // Each failed check returns without any presenter call; the code is checked before the
        // phone or email.
        if (!CheckUtil.checkVerify(verifyCode)) return;

        // Uses the same visibility test as sendVerifyCodeWithIMEI, so the code is sent and checked
        // through the same channel.
        if (mBinding.edtEmail.getVisibility() == View.VISIBLE) {
            String email = mBinding.edtEmail.getText().toString().trim();
            if (!CheckUtil.checkEmail(email)) return;
            presenter.checkEmailVerifyCodePhone(email, verifyCode, 3);
        } else {
            String phone = mBinding.edtPhone.getText().toString().trim();
            if (!CheckUtil.checkPhone(phone)) return;
            // This call only verifies the code; the bind itself starts in
            // checkVerifyCodePhoneSuccess.
            presenter.checkVerifyCodePhone(mBinding.lytPhoneAreaCode.getRegionCode(), phone, verifyCode, 3);
        }
    }


    /**
     * 选择区号
     */
    public void chooseAreaCode() {
        RegionActivity.selectRegion(this, REQUEST_CODE_PHONE_AREA, true);
    }

    public void dismiss() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops ticks from writing to views after the screen is destroyed; the null check covers
        // destruction before initData ran.
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public RechargeResultNewUserPresenter createPresenter() {
        return new RechargeResultNewUserPresenter(this);
    }

    @Override
    public void bindSuccess() {
        // Completion of the phone path.
        processResult();
    }

    @Override
    public void sendSuccess() {
        // The send button stays disabled and grey until the timer's onFinish runs.
        mCountDownTimer.start();
        mBinding.txtSendCode.setEnabled(false);
        mBinding.txtSendCode.setTextColor(ContextCompat.getColor(this, R.color.text_mid_dark));
    }

    @Override
    public void checkVerifyCodePhoneSuccess() {
        // Fields are read again at callback time rather than kept from bind().
        String phone = mBinding.edtPhone.getText().toString().trim();
        String verifyCode = mBinding.edtVerifyCode.getText().toString().trim();

        String regionCode = mBinding.lytPhoneAreaCode.getRegionCode();
        // mIMEI comes from the most recent send tap.
        presenter.bindPhone(regionCode, phone, verifyCode, mIMEI, mPaySuccess);
    }


    @Override
    public void sendEmailSuccess() {
        // Email counterpart of sendSuccess, with the same countdown and lock.
        mCountDownTimer.start();
        mBinding.txtSendCode.setEnabled(false);
        mBinding.txtSendCode.setTextColor(ContextCompat.getColor(this, R.color.text_mid_dark));
    }

    @Override
    public void checkEmailVerifyCodePhoneSuccess() {
        String verifyCode = mBinding.edtVerifyCode.getText().toString().trim();
        String email = mBinding.edtEmail.getText().toString().trim();
        // Final step of the email path; bindEmailSuccess follows on success.
        presenter.bindEmail(email, verifyCode, mIMEI, mPaySuccess);
    }

    @Override
    public void bindEmailSuccess() {
        processResult();
    }

    private void processResult() {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
        // The toast text follows mPaySuccess, so the message matches the title shown in initView.
        ToastUtil.showShortMessage(mPaySuccess ? R.string.recharge_result_success_bind_success : R.string.recharge_result_fail_bind_success);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or missing data leaves the current area code unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_PHONE_AREA:
                    // The picker returns a Region under the "region" key; a null value is ignored.
                    Region mRegion = data.getParcelableExtra("region");
                    if (mRegion != null)
                        mBinding.lytPhoneAreaCode.setTxtCode(String.valueOf(mRegion.getCode()));
                    break;
            }
        }
    }

    /**
     * 获得设备的ID之后
     */
    private void sendVerifyCodeWithIMEI() {
        // An empty IMEI is only logged, and sending the code still goes ahead.
        if (TextUtils.isEmpty(mIMEI)) LogUtils.e(TAG, "IMEI is empty!");

        // 邮箱输入框可见时用邮箱，否则用电话
        if (mBinding.edtEmail.getVisibility() == View.VISIBLE) {
            String email = mBinding.edtEmail.getText().toString().trim();
            if (!CheckUtil.checkEmail(email)) return;
            presenter.sendEmailVerifyCode(email, 3);

        } else {
            String phone = mBinding.edtPhone.getText().toString().trim();
            if (!CheckUtil.checkPhone(phone)) return;
            // The region code from the area field goes with the number, as in bind().
            presenter.sendVerifyCode(mBinding.lytPhoneAreaCode.getRegionCode(), phone, 3);
        }
    }

}
