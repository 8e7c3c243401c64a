/*
 * Screen for withdrawing wallet income. It reads wallet info from its launch intent, prefills the
 * amount, name, account and account type, then asks the presenter for fresh wallet data and the
 * exchange rate, which come back through showMineWalletInfo and showExchangeRate. Text watchers
 * keep the submit button enabled only while the name, account and amount are all non-blank. On
 * submit, justInputMoney checks the amount against the selected type's minimum and the available
 * balance before presenter.insertVideoWithdrawal runs. Success returns RESULT_OK to the caller and
 * closes the screen.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.withdrawal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.OfficeConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.WithdrawalAccountTypeInfo;
import com.melnetro.zenvevel.databinding.ActivityWithdrawalBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.ChatActivity;
import com.melnetro.zenvevel.ui.mine.wallet.income.withdrawal.record.WithdrawRecordActivity;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.utils.WithdrawalDisplay;

import java.math.BigDecimal;

public class WithdrawalActivity extends MvpActivity<ActivityWithdrawalBinding, WithdrawalContract.RechargeView, WithdrawalPresenter>
        implements WithdrawalContract.RechargeView, View.OnClickListener {
    /**
     * Starts as the intent copy and is replaced by each non-null presenter result; its balance
     * drives both prefill and amount validation.
     */
    private MineWalletInfo mineWalletInfo;
    /**
     * Holds the account-type choices and the current selection; submit reads the selected type's
     * code and name from it.
     */
    private WithdrawalAdapter withdrawalAdapter;




    /**
     * Serialises the wallet info with the app's Gson under the "MineWalletInfo" key that initView
     * parses back. The caller receives reqCode in onActivityResult, and RESULT_OK is set only
     * after a successful submit.
     */
    public static void start(Activity activity,MineWalletInfo info, int reqCode) {
        Intent intent = new Intent(activity, WithdrawalActivity.class);
        intent.putExtra("MineWalletInfo", MyApp.getInstance().getGson().toJson(info));
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    protected ActivityWithdrawalBinding getContentView() {
        return ActivityWithdrawalBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.toolbar.init(this, R.string.Withdrawal_of_income);
        mBinding.toolbar.setRightIcon(R.mipmap.contact_customer_service);
        mBinding.toolbar.setRightIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no office contact configured the icon does nothing; otherwise it opens the
                // chat with request code 101.
                if(OfficeConfig.mOfficeContactPayInfo==null){
                   return;
                }
                ChatActivity.navToChat(WithdrawalActivity.this, OfficeConfig.mOfficeContactPayInfo, 101);
            }
        });
        String data = this.getIntent().getStringExtra("MineWalletInfo");
        mineWalletInfo = MyApp.getInstance().getGson().fromJson(data, MineWalletInfo.class);
        mBinding.tvCanWithdrawalMoney.setText(MyApp.getInstance().getString(R.string.can_Withdrawal_money) + ":"
                + mineWalletInfo.stayVideoUsPrice + "$");
        // The amount defaults to the whole available balance, so an untouched form requests a full
        // withdrawal.
        mBinding.etWithdrawalMoney.setText(String.valueOf(mineWalletInfo.stayVideoUsPrice));

        showWithdrawalQuote();
        if (!TextUtils.isEmpty(mineWalletInfo.realName)) {//如果之前已经提交过真实姓名和提现账号
            mBinding.etUserRealName.setText(mineWalletInfo.realName);
            mBinding.etWithdrawalAccount.setText(mineWalletInfo.withdrawalAccount);
        }
        // Must run after the prefill above, because it locks the name and account fields when a
        // name is already present.
        setUpClearEditStateUI();
        // The watchers are attached only after the setText calls above, so the prefill did not
        // trigger them; the justButtonState call at the end sets the initial button state instead.
        initInputLintenser();
        initRcv();
        // The reply replaces the intent copy asynchronously through showMineWalletInfo, which
        // overwrites the amount field again.
        presenter.queryMineWalletInfo();
        initTips();
        //获取汇率
        presenter.getExchangeRate();
        justButtonState();

    }

    private void initRcv(){

        withdrawalAdapter = new WithdrawalAdapter();
        // The column count is the number of account types capped at 3. For example, 2 types give 2
        // columns, and 5 types give 3 columns over two rows.
        mBinding.rlWithrawType.setLayoutManager(new GridLayoutManager(this, ApolloConfig.withdrawalAccountTypeInfos.size()<3 ?ApolloConfig.withdrawalAccountTypeInfos.size():3));
        mBinding.rlWithrawType.setAdapter(withdrawalAdapter);
        withdrawalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection changes only while the adapter is editable; a previously saved
                // type stays locked until the reset button is pressed.
                if(withdrawalAdapter.isCanEdit()){
                    withdrawalAdapter.setSelectIndex(position);
                    setWithdrawalAccountTitle();
                }

            }
        });
        // With no saved type, the user may choose, the reset button is hidden and the first entry
        // is preselected. Otherwise the list is locked to the saved type code.
        if(mineWalletInfo.withdrawalType==null){
            withdrawalAdapter.setCanEdit(true);
            mBinding.txtCleanWithdrawType.setVisibility(View.GONE);
            withdrawalAdapter.setSelectIndex(0);
        }else {
            withdrawalAdapter.setCanEdit(false);
            withdrawalAdapter.setSelectCode(mineWalletInfo.withdrawalType);
        }
        setWithdrawalAccountTitle();

    }

    /**
     * When the selected entry is flagged, its name goes on a line above the base title. For
     * example, a type named "X" yields "X\n" followed by the title.
     */
    private void setWithdrawalAccountTitle(){
        String title = getString(R.string.withdrawal_account_title);
        if(withdrawalAdapter.getWithdrawalAccountTypeInfo().isSelected){
            title  =  String.format("%s\n",withdrawalAdapter.getWithdrawalAccountTypeInfo().name)+title;
        }
        mBinding.tvWithdrawalAccount.setText(title);
    }

    /**
     * 初始化提示
     */
    private void initTips() {
        // Shows the not-provided placeholder until the presenter delivers a rate.
        showExchangeRate(null);
        mBinding.tvWithdrawalDesTitle
                .setVisibility(TextUtils.isEmpty(mBinding.tvWithdrawalDesTitle.getText()) ? View.GONE : View.VISIBLE);
        mBinding.tvWithdrawalDesMinimum.setText(
                getString(R.string.withdrawal_des_minimum, ApolloConfig.WithdrawalBaseLine));
        String arrivalTime = getString(R.string.withdrawal_des_arrival, ApolloConfig.EstimatedArrivalTime);
        mBinding.tvWithdrawalDesArrival.setText(arrivalTime);
        // The arrival line is hidden only if the formatted string comes out empty.
        mBinding.tvWithdrawalDesArrival.setVisibility(TextUtils.isEmpty(arrivalTime) ? View.GONE : View.VISIBLE);
        String howContactTitle = getString(R.string.withdrawal_des_contact);
        String customer = getString(R.string.recharge_ask_help_contact);
        String howContact = howContactTitle + customer;
        // A LinkMovementMethod is needed so the ClickableSpan below receives taps.
        mBinding.tvWithdrawalDesContact.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString ss = new SpannableString(howContact);
        String copySendStr = customer;
        // indexOf returns the first match, which is the appended customer text unless the title
        // itself contains that text earlier.
        int startIndex = howContact.indexOf(copySendStr);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the contact link in a fixed colour without an underline.
                ds.setColor(Color.parseColor("#09C2AF"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // Same behaviour as the toolbar icon: no contact configured means no navigation.
                if(OfficeConfig.mOfficeContactPayInfo==null){
                    return;
                }
                ChatActivity.navToChat(WithdrawalActivity.this, OfficeConfig.mOfficeContactPayInfo, 101);

            }
        };

        ss.setSpan(clickableSpan, startIndex, startIndex + copySendStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.tvWithdrawalDesContact.setText(ss);
    }

    @Override
    public void showExchangeRate(String exchangeRate) {
        // An unparseable, zero or negative rate falls back to the not-provided text. For example,
        // "0" has signum 0 and shows the placeholder, while a positive value is formatted by
        // WithdrawalDisplay.amount.
        BigDecimal rate = WithdrawalDisplay.parseAmount(exchangeRate);
        String display = "";
        if (rate != null && rate.signum() > 0) {
            display = WithdrawalDisplay.amount(rate, "");
        }
        String value = TextUtils.isEmpty(display)
                ? getString(R.string.withdraw_value_not_provided)
                : getString(R.string.withdrawal_exchange_rate_value, display);
        mBinding.tvWithdrawalExchangeRate.setText(
                getString(R.string.withdrawal_des_exchange_rate, value));
    }

    /**
     * Both fields are enabled only when the name is blank. A non-blank name locks the name and the
     * account together, even if the account is empty, and shows the edit icons with their labels.
     */
    private void setUpClearEditStateUI() {
        boolean editBlank = TextUtils.isEmpty(mBinding.etUserRealName.getText().toString().trim());
        boolean haveInputName = !editBlank;
        mBinding.etUserRealName.setEnabled(editBlank);
        mBinding.etWithdrawalAccount.setEnabled(editBlank);
        mBinding.txtCleanName.setImageResource(
                haveInputName ? R.mipmap.edit_state_icon : R.mipmap.personal_information_flag_delete);
        mBinding.txtCleanAccount.setImageResource(
                haveInputName ? R.mipmap.edit_state_icon : R.mipmap.personal_information_flag_delete);
        mBinding.txtCleanName.setVisibility(haveInputName ? View.VISIBLE : View.GONE);
        findViewById(R.id.txt_clean_name_label).setVisibility(haveInputName ? View.VISIBLE : View.GONE);
        mBinding.txtCleanAccount.setVisibility(haveInputName ? View.VISIBLE : View.GONE);
        findViewById(R.id.txt_clean_account_label).setVisibility(haveInputName ? View.VISIBLE : View.GONE);
    }

    private void initInputLintenser() {
        mBinding.tvWithdrawal.setEnabled(false);//一开始按钮置灰
        mBinding.etUserRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks the button, then shows the clear control only while the name is
                // non-empty.
                justButtonState();
                boolean visibilityDel = !TextUtils.isEmpty
                        (mBinding.etUserRealName.getText().toString());
                mBinding.txtCleanName.setVisibility(visibilityDel ? View.VISIBLE : View.GONE);
                findViewById(R.id.txt_clean_name_label).setVisibility(visibilityDel ? View.VISIBLE : View.GONE);
            }
        });
        mBinding.etUserRealName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus changes, the clear control shows only while the field is focused and
                // non-empty, and is hidden on blur.
                boolean visibilityDel = !TextUtils.isEmpty
                        (mBinding.etUserRealName.getText().toString()) && hasFocus;
                mBinding.txtCleanName.setVisibility(visibilityDel ? View.VISIBLE : View.GONE);
                findViewById(R.id.txt_clean_name_label).setVisibility(visibilityDel ? View.VISIBLE : View.GONE);

            }
        });
        mBinding.etWithdrawalAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Works the same way for the account field: it re-checks the button and toggles
                // the account clear control.
                justButtonState();
                boolean visibilityAccount = !TextUtils.isEmpty
                        (mBinding.etWithdrawalAccount.getText().toString());
                mBinding.txtCleanAccount.setVisibility(visibilityAccount ? View.VISIBLE : View.GONE);
                findViewById(R.id.txt_clean_account_label).setVisibility(visibilityAccount ? View.VISIBLE : View.GONE);

            }
        });
        mBinding.etWithdrawalAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                boolean visibilityAccount = !TextUtils.isEmpty
                        (mBinding.etWithdrawalAccount.getText().toString()) && hasFocus;
                mBinding.txtCleanAccount.setVisibility(visibilityAccount ? View.VISIBLE : View.GONE);
                findViewById(R.id.txt_clean_account_label).setVisibility(visibilityAccount ? View.VISIBLE : View.GONE);
            }
        });

        mBinding.etWithdrawalMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                justButtonState();
                String money = mBinding.etWithdrawalMoney.getText().toString();
                boolean visibility = !TextUtils.isEmpty(money);

            }
        });
        mBinding.etWithdrawalMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String money = mBinding.etWithdrawalMoney.getText().toString();
                boolean visibility = !TextUtils.isEmpty(money);
            }
        });
    }

    /**
     * Only non-blankness is checked here; the amount limits are enforced on submit by
     * justInputMoney.
     */
    private void justButtonState() {
        String name = mBinding.etUserRealName.getText().toString().trim();
        String account = mBinding.etWithdrawalAccount.getText().toString().trim();
        String money = mBinding.etWithdrawalMoney.getText().toString().trim();
        mBinding.tvWithdrawal.setEnabled(false);
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(account) && !TextUtils.isEmpty(money)) {
            mBinding.tvWithdrawal.setEnabled(true);
        }
    }


    /**
     * Unparseable text becomes 0, which then fails the minimum check unless the minimum is 0 or
     * below.
     */
    private float praseValue(String txt) {
        float add;
        try {
            add = Float.parseFloat(txt);
        } catch (Exception e) {
            e.printStackTrace();
            add = 0;
        }
        return add;
    }


    /**
     * 提示金额是否可用
     */
    private boolean justInputMoney() {
        // Worked example with a minimum of 10 and a balance of 50: "5" shows "≥10$", "60" shows
        // "≤50$", and "20" passes and hides the tip. An empty amount returns false and clears the
        // tip. A null selection returns false before the tip is updated, so any earlier tip stays
        // visible.
        String money = mBinding.etWithdrawalMoney.getText().toString().trim();
        String canWithdrawalMoneyPrefix = getString(R.string.can_Withdrawal_money);
        String errorMessage = "";
        boolean availableMoney;
        if(!TextUtils.isEmpty(money)){
            float w_money = praseValue(money);
            WithdrawalAccountTypeInfo selected=withdrawalAdapter.getSelect();
            if(selected==null){
                return false;
            }
            if (w_money < selected.Minimum) {
                errorMessage = canWithdrawalMoneyPrefix + "≥" + selected.Minimum + "$";
                availableMoney = false;
            }else if (w_money > mineWalletInfo.stayVideoUsPrice) {
                errorMessage = canWithdrawalMoneyPrefix + "≤" + mineWalletInfo.stayVideoUsPrice + "$";
                availableMoney = false;
            }else{
                availableMoney = true;
            }
        }else{
            availableMoney = false;
        }
        mBinding.tvCanWithdrawalMoneyTips.setText(errorMessage);
        mBinding.tvCanWithdrawalMoneyTips.setVisibility(TextUtils.isEmpty(errorMessage) ? View.GONE : View.VISIBLE);




        return availableMoney;
    }


    @Override
    public void onClick(View v) {
        // Ignores rapid repeat clicks as judged by ClickUtil.
        if(ClickUtil.cantClick()){
            return;
        }
        int vId = v.getId();
        if (vId == R.id.tv_withdrawal) {
            if (justInputMoney()) {//满足金额条件才进入申请提现
                // Sends the untrimmed field text together with the selected type's code and name;
                // the presenter reports back through insertVideoWithdrawalSucceed.
                presenter.insertVideoWithdrawal(mBinding.etUserRealName.getText().toString(),
                        mBinding.etWithdrawalAccount.getText().toString(), mBinding.etWithdrawalMoney.getText().toString()
                ,withdrawalAdapter.getWithdrawalAccountTypeInfo().code,withdrawalAdapter.getWithdrawalAccountTypeInfo().name);
            }
        } else if (vId == R.id.txt_clean_name) {
            // An enabled field is cleared. A locked field is unlocked, focused, given the
            // keyboard, has its cursor moved to the end, and gets the delete icon, so the next tap
            // clears it.
            if (mBinding.etUserRealName.isEnabled()) {
                mBinding.etUserRealName.setText("");
            } else {
                mBinding.etUserRealName.setEnabled(true);
                mBinding.etUserRealName.requestFocus();
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(mBinding.etUserRealName, InputMethodManager.SHOW_IMPLICIT);
                mBinding.etUserRealName.setSelection(mBinding.etUserRealName.getText().length());
                mBinding.txtCleanName.setImageResource(R.mipmap.personal_information_flag_delete);
            }
        }else if (vId == R.id.txt_clean_withdraw_type) {
            // Makes the type list selectable again; notifyDataSetChanged redraws the items in
            // their editable state.
            withdrawalAdapter.setCanEdit(true);
            withdrawalAdapter.notifyDataSetChanged();
        }else if (vId == R.id.txt_clean_account) {
            if (mBinding.etWithdrawalAccount.isEnabled()) {
                mBinding.etWithdrawalAccount.setText("");
            } else {
                mBinding.etWithdrawalAccount.setEnabled(true);
                mBinding.etWithdrawalAccount.requestFocus();
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(mBinding.etWithdrawalAccount, InputMethodManager.SHOW_IMPLICIT);
                mBinding.etWithdrawalAccount.setSelection(mBinding.etWithdrawalAccount.getText().length());
                mBinding.txtCleanAccount.setImageResource(R.mipmap.personal_information_flag_delete);
            }
        } else if (vId == R.id.txt_clean_money) {
            // Clearing the amount triggers the watcher, which disables the submit button.
            mBinding.etWithdrawalMoney.setText("");
        } else if (vId==R.id.tv_withdrawal_history) {
            WithdrawRecordActivity.start(this);
        }
    }


    /**
     * 金额和$一组不同字体大小显示
     *
     * @param mTextPrice TextView
     * @param price      金额
     */
    private void setPriceSpanStr(TextView mTextPrice, float price) {
        // Example: 12.5 becomes "12.50$", and the "$" at index 5 is drawn at 11sp. indexOf finds
        // the appended sign because the formatted number contains no "$".
        String priceStr = String.format("%.02f", price) + "$";
        SpannableString ss = new SpannableString(priceStr);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(DensityUtil.sp2px(mTextPrice.getContext(), 11f), false);
        int endIndex = priceStr.indexOf("$");
        ss.setSpan(ass, endIndex, endIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextPrice.setText(ss);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // All of these clicks go to onClick, which tells them apart by view id.
        mBinding.tvWithdrawal.setOnClickListener(this);
        mBinding.txtCleanName.setOnClickListener(this);
        mBinding.txtCleanAccount.setOnClickListener(this);
        mBinding.txtCleanMoney.setOnClickListener(this);
        mBinding.txtCleanWithdrawType.setOnClickListener(this);
        mBinding.tvWithdrawalHistory.setOnClickListener(this);
    }

    @Override
    public WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter(this);
    }


    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {

        // A null result keeps the current data and leaves the form untouched.
        if (mineWalletInfo == null) {
            return;
        }
        this.mineWalletInfo = mineWalletInfo;
        mBinding.tvCanWithdrawalMoney.setText(getString(R.string.can_Withdrawal_money) + ":" + mineWalletInfo.stayVideoUsPrice + "$");
        // Overwrites any amount the user typed with the fresh balance; the resulting text change
        // re-runs justButtonState.
        mBinding.etWithdrawalMoney.setText(String.valueOf(mineWalletInfo.stayVideoUsPrice));
        showWithdrawalQuote();
    }

    private void showWithdrawalQuote() {
        // Without a displayable commission rate, the plain fee label is shown; otherwise the rate
        // is embedded in the label.
        String rate = mineWalletInfo == null ? "" : WithdrawalDisplay.rate(mineWalletInfo.commissionRateDisplay, "");
        mBinding.tvServerFeeDetails.setText(TextUtils.isEmpty(rate)
                ? getString(R.string.withdrawal_fee_label)
                : getString(R.string.withdrawal_fee_with_rate, rate));
        showQuotedAmount(mBinding.tvWithdrawalFeeValue, mineWalletInfo == null ? null : mineWalletInfo.commissionFee);
        showQuotedAmount(mBinding.tvWithdrawalReceivedValue, mineWalletInfo == null ? null : mineWalletInfo.actualMoney);
    }

    /**
     * A null amount, or one that WithdrawalDisplay formats as empty, shows the not-provided text
     * instead of a dollar value.
     */
    private void showQuotedAmount(TextView textView, BigDecimal rawAmount) {
        String display = WithdrawalDisplay.amount(rawAmount, "");
        textView.setText(TextUtils.isEmpty(display)
                ? getString(R.string.withdraw_value_not_provided)
                : getString(R.string.withdrawal_usd_amount, display));
    }

    @Override
    public void insertVideoWithdrawalSucceed() {
        // RESULT_OK tells the activity that called start that a withdrawal was submitted, so it
        // can refresh.
        setResult(Activity.RESULT_OK);
        finish();
    }

}
