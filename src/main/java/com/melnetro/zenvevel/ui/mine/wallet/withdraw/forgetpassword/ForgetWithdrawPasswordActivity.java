/*
 * Screen for recovering the withdrawal password. It sends a code to the user's phone, or to the
 * email when no phone is passed, and lets the user type the code in and check it. After a
 * successful check it opens SetWithdrawPasswordActivity and closes itself once that screen returns
 * RESULT_OK. Whether a phone is present decides between the SMS and email branch in every send and
 * check. A 60-second CountDownTimer locks the send button after each successful send.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.forgetpassword;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.databinding.ActivityWithdrawBindPhoneBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.mine.wallet.withdraw.password.SetWithdrawPasswordActivity;

//忘记提现密码
public class ForgetWithdrawPasswordActivity extends MvpActivity<ActivityWithdrawBindPhoneBinding,
        ForgetWithdrawPasswordContract.ForgetWithdrawPasswordView,
        ForgetWithdrawPasswordPresenter>
        implements ForgetWithdrawPasswordContract.ForgetWithdrawPasswordView {
    private static final String BUNDLE_PHONE = "bundle_phone";
    private static final String BUNDLE_NATION_CODE = "bundle_nation_code";
    private static final String BUNDLE_EMAIL = "bundle_email";
    /**
     * Passed as the status argument to both send and check calls, in phone mode and email mode
     * alike.
     */
    private static final int BIND_STATUS = 2;
    private static final int REQUEST_CODE_PHONE = 0;
    private String mPhone;
    private String mNationCode;
    private String mEmail;
    private CountDownTimer mCountDownTimer;

    /**
     * Phone may be empty, in which case the screen works by email only.
     */
    public static void start(Context context, String nationCode, String phone, String mEmail) {
        Intent intent = new Intent(context, ForgetWithdrawPasswordActivity.class);
        intent.putExtra(BUNDLE_PHONE, phone);
        intent.putExtra(BUNDLE_NATION_CODE, nationCode);
        intent.putExtra(BUNDLE_EMAIL, mEmail);
        context.startActivity(intent);
    }

    @Override
    protected ActivityWithdrawBindPhoneBinding getContentView() {
        return ActivityWithdrawBindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.toolbar.init(this, R.string.withdraw_set_withdraw_forget_password);
        mBinding.txtConfirm.setEnabled(false);
        // Captured before any countdown text is set, so onFinish can restore the original label.
        final CharSequence sendCodeText = mBinding.txtSendCode.getText();
        // Runs 60 seconds with 1-second ticks. onTick divides the remaining milliseconds by 1000
        // with integer division, so 45,300 ms left shows 45.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                mBinding.txtSendCode.setText(getString(R.string.withdraw_bind_phone_count_down, String.valueOf(l / 1000)));
            }

            @Override
            public void onFinish() {
                mBinding.txtSendCode.setEnabled(true);
                mBinding.txtSendCode.setText(sendCodeText);
                mBinding.txtSendCode.setTextColor(ContextCompat.getColor(ForgetWithdrawPasswordActivity.this, R.color.colorAccent));
            }
        };
    }

    @Override
    protected void initData() {
        mPhone = getIntent().getStringExtra(BUNDLE_PHONE);
        mNationCode = getIntent().getStringExtra(BUNDLE_NATION_CODE);
        mEmail = getIntent().getStringExtra(BUNDLE_EMAIL);
        // An empty or null phone selects email mode. Both branches fill the same
        // withdraw_bind_email_tip format with whichever contact is in use.
        if (TextUtils.isEmpty(mPhone)) {
            mBinding.edtCode.setHint(R.string.withdraw_bind_email_message_verify_code);
            mBinding.txtTip.setText(getString(R.string.withdraw_bind_email_tip, mEmail));
        } else {
            mBinding.edtCode.setHint(R.string.withdraw_bind_phone_message_verify_code);
            mBinding.txtTip.setText(getString(R.string.withdraw_bind_email_tip, mPhone));
        }
        // Sends the first code as soon as the screen opens. This only reaches sendVerifyCode if
        // the click listener from initEvent is already registered.
        mBinding.txtSendCode.performClick();
    }

    @Override
    protected void initEvent() {
        mBinding.edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Confirm stays disabled until the code field holds something other than
                // whitespace.
                mBinding.txtConfirm.setEnabled(!TextUtils.isEmpty(mBinding.edtCode.getText().toString().trim()));
            }
        });
        mBinding.txtSendCode.setOnClickListener(view -> sendVerifyCode());
        mBinding.txtConfirm.setOnClickListener(view -> confirm());
    }

    @Override
    public ForgetWithdrawPasswordPresenter createPresenter() {
        return new ForgetWithdrawPasswordPresenter(this);
    }

    @Override
    public void sendSuccess() {
        // The button is disabled only after a send succeeds, so a failed send leaves it clickable
        // for a retry.
        mCountDownTimer.start();
        mBinding.txtSendCode.setEnabled(false);
        mBinding.txtSendCode.setTextColor(ContextCompat.getColor(this, R.color.text_mid_dark));
    }

    @Override
    public void checkVerifyCodePhoneSuccess() {
        // Started for a result so onActivityResult can close this screen once the password is set.
        SetWithdrawPasswordActivity.start(this, REQUEST_CODE_PHONE);
    }

    public void sendVerifyCode() {
        if (TextUtils.isEmpty(mPhone)) {
            presenter.sendEmailVerifyCode(mEmail, BIND_STATUS);
        } else {
            presenter.sendVerifyCode(mNationCode, mPhone, BIND_STATUS);
        }
    }

    public void confirm() {
        if (TextUtils.isEmpty(mPhone)) {
            presenter.checkEmailVerifyCodePhone(mEmail, mBinding.edtCode.getText().toString().trim(), BIND_STATUS);
        } else {
            presenter.checkVerifyCodePhone(mNationCode, mPhone, mBinding.edtCode.getText().toString().trim(), BIND_STATUS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so its ticks stop updating views after the activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PHONE) {
            finish();
        }
    }

    /**
     * The email callbacks reuse the SMS handlers, so both modes share the same countdown and the
     * same next step.
     */
    @Override
    public void sendEmailSuccess() {
        sendSuccess();
    }

    @Override
    public void checkEmailVerifyCodePhoneSuccess() {
        checkVerifyCodePhoneSuccess();
    }

    /**
     * Nothing to do here, because this screen only sends and checks codes and does not call
     * bindEmail.
     */
    @Override
    public void bindEmailSuccess() {

    }
}
