/*
 * Verifies a phone number with an SMS-style code and then binds it as the withdrawal phone. On
 * entry it sends a code at once and starts a 60-second resend countdown. The confirm button is
 * enabled only while the code field holds non-blank text. Confirm asks the presenter to check the
 * code. Only after checkVerifyCodePhoneSuccess does it call bindPhone, and bindSuccess returns
 * RESULT_OK. Send and check use the same nation code, phone and type value 3 read from the launch
 * intent.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.phone;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.databinding.ActivityWithdrawBindPhoneBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.utils.IMEIUtils;

public class WithDrawBindPhoneActivity extends MvpActivity<ActivityWithdrawBindPhoneBinding, WithDrawBindPhoneContract.WithDrawBindPhoneView, WithDrawBindPhonePresenter> implements WithDrawBindPhoneContract.WithDrawBindPhoneView {
    private static final String BUNDLE_PHONE = "bundle_phone";
    private static final String BUNDLE_NATION_CODE = "nation_code";

    private String mPhone;
    private String mNationCode;
    private CountDownTimer mCountDownTimer;
    /**
     * Filled from IMEIUtils on each send and passed to bindPhone after the code check. The send
     * made on entry sets it before any confirm can happen.
     */
    private String mIEMI;

    public static void start(Context context, String nationCode, String phone) {
        Intent intent = new Intent(context, WithDrawBindPhoneActivity.class);
        intent.putExtra(BUNDLE_PHONE, phone);
        intent.putExtra(BUNDLE_NATION_CODE, nationCode);
        context.startActivity(intent);
    }

    @Override
    protected ActivityWithdrawBindPhoneBinding getContentView() {
        return ActivityWithdrawBindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.toolbar.init(this, R.string.withdraw_bind_phone_verify);
        // Disabled until afterTextChanged sees a non-blank code.
        mBinding.txtConfirm.setEnabled(false);
        // Saved before any countdown text replaces it, so onFinish can restore the original label.
        final CharSequence sendCodeText = mBinding.txtSendCode.getText();
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Shows whole seconds by integer division, so 45,500 ms left is shown as 45.
                mBinding.txtSendCode.setText(getString(R.string.withdraw_bind_phone_count_down, String.valueOf(l / 1000)));
            }

            @Override
            public void onFinish() {
                mBinding.txtSendCode.setEnabled(true);
                mBinding.txtSendCode.setText(sendCodeText);
                mBinding.txtSendCode.setTextColor(ContextCompat.getColor(WithDrawBindPhoneActivity.this, R.color.colorAccent));
            }
        };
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
                // Trimming means a code made only of spaces still leaves confirm disabled.
                mBinding.txtConfirm.setEnabled(!TextUtils.isEmpty(mBinding.edtCode.getText().toString().trim()));
            }
        });

        mBinding.txtSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerifyCode();
            }
        });

        mBinding.txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    @Override
    protected void initData() {
        // Both extras come from start. A launch that skips start leaves them null, and those nulls
        // are passed on to the presenter.
        mPhone = getIntent().getStringExtra(BUNDLE_PHONE);
        mBinding.txtTip.setText(getString(R.string.withdraw_bind_phone_tip, mPhone));
        mNationCode = getIntent().getStringExtra(BUNDLE_NATION_CODE);
        //进来立刻发送验证码
        mBinding.txtSendCode.performClick();
    }

    @Override
    public WithDrawBindPhonePresenter createPresenter() {
        return new WithDrawBindPhonePresenter(this);
    }


    @Override
    public void bindSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void sendSuccess() {
        // The countdown and the disabled button start only after the server accepts the send, so a
        // failed send leaves the button usable for a retry.
        mCountDownTimer.start();
        mBinding.txtSendCode.setEnabled(false);
        mBinding.txtSendCode.setTextColor(ContextCompat.getColor(this, R.color.text_mid_dark));
    }

    @Override
    public void checkVerifyCodePhoneSuccess() {
        //校验成功
        presenter.bindPhone(mNationCode, mPhone, mBinding.edtCode.getText().toString().trim(), mIEMI);
    }

    public void sendVerifyCode() {
        mIEMI = IMEIUtils.getIMEI(this);
        // Each tap replaces mIEMI before asking for a new code.
        presenter.sendVerifyCode(mNationCode, mPhone, 3);
    }

    public void confirm() {
        presenter.checkVerifyCodePhone(mNationCode, mPhone, mBinding.edtCode.getText().toString().trim(), 3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            // Stops the ticks so the timer does not touch views after the activity is destroyed.
            mCountDownTimer.cancel();
        }
    }
}
