/*
 * Withdrawal screen that points the user to a support email. It shows a tip with that address
 * highlighted in the accent colour, and tapping the card copies the address to the clipboard and
 * shows a confirmation toast. start opens it as a plain activity with no extras.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.databinding.ActivityWithdrawWithEmailBinding;
import com.melnetro.zenvevel.ui.BaseActivity;
import com.melnetro.zenvevel.utils.ClipboardUtils;

import melnetro.basecode.utils.ToastUtil;

public class WithDrawWithEmailActivity extends BaseActivity {


    public static void start(Context context) {
        Intent starter = new Intent(context, WithDrawWithEmailActivity.class);
        context.startActivity(starter);
    }

    private ActivityWithdrawWithEmailBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWithdrawWithEmailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initView();
        initEvent();

    }

    protected void initView() {
        mBinding.toolbar.init(this, R.string.wallet_withdraw);
        String email = getString(R.string.recharge_email);
        // The tip is formatted with the email as its argument, then indexOf finds the email inside
        // the result so the colour span covers exactly its characters. For a 20-character address
        // found at index 15, the span runs from 15 to 35.
        String emailTip = getString(R.string.recharge_email_tip, email);
        int startIndex = emailTip.indexOf(email);
        SpannableString spannableString = new SpannableString(emailTip);
        spannableString.setSpan(new ForegroundColorSpan(
                                        ContextCompat.getColor(this, R.color.colorAccent)),
                startIndex, startIndex + email.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.txtRecharge.setText(spannableString);
    }

    private void initEvent() {
        mBinding.cardView.setOnClickListener(v -> {
            ClipboardUtils.copyText(this, getString(R.string.recharge_email), "recharge_email");
            ToastUtil.showShortMessage(R.string.setting_feed_back_email_copy);
        });
    }


}
