/*
 * Screen for entering a withdrawal account in one of three forms: an Alipay account, a Chinese
 * bank card, or a foreign bank account with a SWIFT or clearing code. The caller passes a
 * MineWalletInfo as JSON in the intent. initData decodes it and either pre-fills the form for an
 * existing account or picks a form from the user's country. The show methods switch which section
 * is visible, and checkCanBind reads that visibility to decide which fields must be filled before
 * the bind button is enabled. Picks from the bank list and region screens come back through
 * onActivityResult, and bindSuccess hands RESULT_OK back to the caller.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.account;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BankSelectInfo;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityBindAlipayBankBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.bank.BankListActivity;
import com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.phone.WithDrawBindPhoneActivity;
import com.melnetro.zenvevel.ui.mine.wallet.withdraw.password.SetWithdrawPasswordActivity;
import com.melnetro.zenvevel.ui.region.RegionActivity;
import com.melnetro.zenvevel.utils.CheckUtil;
import com.melnetro.zenvevel.utils.RegionUtil;

/**
 * 绑定 支付宝账号或者银行卡
 */
public class BindAliPayOrBankActivity extends MvpActivity<ActivityBindAlipayBankBinding, BindAliPayOrBankContract.BindAliPayOrBankView, BindAliPayOrBankPresenter> implements BindAliPayOrBankContract.BindAliPayOrBankView, View.OnClickListener {

    /**
     * Intent extra key holding the MineWalletInfo as a JSON string; start writes it and initData
     * reads it.
     */
    private static final String BUNDLE_ALL = "bundle_all";

    /**
     * These codes tell onActivityResult which child screen answered.
     */
    private static final int REQUEST_CODE_BANK = 0;
    private static final int REQUEST_CODE_COUNTRY = 1;
    private static final int REQUEST_CODE_PHONE_AREA = 2;
    private static final int REQUEST_CODE_SET_PASSWORD = 3;

    /**
     * Wallet info decoded from the intent; its isNoAccount result decides between a first binding
     * and an edit, including which toolbar title is shown.
     */
    private MineWalletInfo mTempMineWalletInfo;

    /**
     * One watcher is shared by every input field and only rechecks after each change, so the bind
     * button follows the fields of whichever section is visible.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkCanBind();
        }
    };

    /**
     * Opens the screen with a freshly constructed MineWalletInfo instead of an existing account's
     * data.
     */
    public static void start(Activity context, int requestCode) {
        start(context, new MineWalletInfo(), requestCode);
    }

    public static void start(Activity context, MineWalletInfo mineWalletInfo, int requestCode) {
        Intent intent = new Intent(context, BindAliPayOrBankActivity.class);
        // The info travels as JSON through the app-wide Gson instance, so initData must decode it
        // as the same class.
        intent.putExtra(BUNDLE_ALL, MyApp.getInstance().getGson().toJson(mineWalletInfo));
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected ActivityBindAlipayBankBinding getContentView() {
        return ActivityBindAlipayBankBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.toolbar.init(this, R.string.withdraw_bind_title_bank);
        // Stays disabled until checkCanBind finds every required field of the visible section
        // filled.
        mBinding.txtBind.setEnabled(false);
        mBinding.lytSelectBank.setOnClickListener(this);
    }

    /**
     * 切换到支付宝绑定
     */
    private void showAliPay() {
        mBinding.txtTip.setText(R.string.wallet_withdraw_bind_alipay_tip);
        mBinding.toolbar.setTitle(mTempMineWalletInfo.isNoAccount() ? R.string.withdraw_bind_title_alipay : R.string.withdraw_bind_title_alipay_edit);
        mBinding.lytAlipay.setVisibility(View.VISIBLE);
        // Both tabs stay visible so the user can switch between Alipay and a Chinese bank card.
        mBinding.lytBank.setVisibility(View.VISIBLE);
        mBinding.lytAlipay.setSelected(true);
        mBinding.lytBank.setSelected(false);
        mBinding.lytAlipayAccount.setVisibility(View.VISIBLE);
        mBinding.lytChineseBank.setVisibility(View.GONE);
        mBinding.lytForeignAccount.setVisibility(View.GONE);
        checkCanBind();
    }

    /**
     * 切换到银行卡绑定
     */
    private void showBankChinese() {
        mBinding.txtTip.setText(R.string.wallet_withdraw_bind_bank_tip);
        mBinding.toolbar.setTitle(mTempMineWalletInfo.isNoAccount() ? R.string.withdraw_bind_title_bank : R.string.withdraw_bind_title_bank_edit);
        mBinding.lytAlipay.setVisibility(View.VISIBLE);
        mBinding.lytBank.setVisibility(View.VISIBLE);
        mBinding.lytBank.setSelected(true);
        mBinding.lytAlipay.setSelected(false);
        mBinding.lytAlipayAccount.setVisibility(View.GONE);
        mBinding.lytChineseBank.setVisibility(View.VISIBLE);
        mBinding.lytForeignAccount.setVisibility(View.GONE);
        checkCanBind();
    }

    /**
     * Hides both tabs, so a foreign account offers only the foreign bank form, and marks the SWIFT
     * option as selected.
     */
    private void showBankForeign() {	//切换到国际银行卡绑定
        mBinding.txtTip.setText(R.string.wallet_withdraw_bind_bank_tip);
        mBinding.toolbar.setTitle(mTempMineWalletInfo.isNoAccount() ? R.string.withdraw_bind_title_bank : R.string.withdraw_bind_title_bank_edit);
        mBinding.lytAlipay.setVisibility(View.GONE);
        mBinding.lytBank.setVisibility(View.GONE);
        mBinding.lytAlipayAccount.setVisibility(View.GONE);
        mBinding.lytChineseBank.setVisibility(View.GONE);
        mBinding.lytForeignAccount.setVisibility(View.VISIBLE);
        mBinding.lytForeignCodeSwift.setSelected(true);
        checkCanBind();
    }


    @Override
    protected void initData() {
        // Relies on start having put BUNDLE_ALL into the intent.
        mTempMineWalletInfo = MyApp.getInstance().getGson().fromJson(getIntent().getStringExtra(BUNDLE_ALL), MineWalletInfo.class);
        if (mTempMineWalletInfo.isNoAccount()) {
            // 还没绑定过任何账号 已有手机号时不再显示手机号输入
            UserInfo userInfo = MyApp.getInstance().getUserInfo();
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                mBinding.lytPhone.setVisibility(View.GONE);
            }
            // With no account yet, the form comes from the user's country: Chinese users get the
            // Alipay form and everyone else gets the foreign bank form.
            fillCountryCode(userInfo.getCountry());
        } else {
            fillInfo(mTempMineWalletInfo);
        }
    }

    private void fillInfo(MineWalletInfo tempMineWalletInfo) {
        // Enabled up front for existing data; the checkCanBind call at the end recomputes it from
        // the filled fields.
        mBinding.txtBind.setEnabled(true);
        // fillCountryCode already switches to the Alipay or foreign form, and the branch below may
        // then switch to the Chinese bank form.
        fillCountryCode(tempMineWalletInfo.country);
        mBinding.lytPhone.setVisibility(View.GONE);     // 不支持修改
        if (UserInfo.isChinese(tempMineWalletInfo.country)) {
            // A Chinese account with no bankCard is shown as Alipay; any stored card number means
            // a Chinese bank card.
            if (TextUtils.isEmpty(tempMineWalletInfo.bankCard)) {
                showAliPay();
                mBinding.edtAlipayRealName.setText(tempMineWalletInfo.payName);
                mBinding.edtAlipayAccount.setText(tempMineWalletInfo.alipay);
            } else {
                showBankChinese();
                mBinding.edtBankChineseNameUser.setText(tempMineWalletInfo.payName);
                mBinding.edtBankChineseIdCard.setText(tempMineWalletInfo.idCard);
                mBinding.edtBankChineseCardNum.setText(tempMineWalletInfo.bankCard);
                mBinding.txtBankChineseName.setText(tempMineWalletInfo.bankName);
            }
        } else {
            showBankForeign();
            mBinding.edtForeignBankNum.setText(tempMineWalletInfo.bankCard);
            mBinding.edtForeignUserName.setText(tempMineWalletInfo.payName);
            // receiverCodeType "0" selects SWIFT; any other value, null included, selects the
            // clearing code.
            if ("0".equals(tempMineWalletInfo.receiverCodeType)) {
                toggleSwiftCode();
            } else {
                toggleForeignCode();
            }
            mBinding.edtForeignOpenCode.setText(tempMineWalletInfo.receiverCode);
        }
        checkCanBind();
    }

    private void fillCountryCode(String countryCode) {
        // If RegionUtil knows no region for the code, the labels keep their old text, but the form
        // switch below still runs.
        Region region = RegionUtil.getRegion(this, countryCode);
        if (region != null) {
            mBinding.txtCountry.setText(region.getName());
            // The area label is built from a format string; bind later trims this text and removes
            // every "+" to get the code.
            mBinding.txtPhoneArea.setText(getString(R.string.withdraw_bind_phone_are_code_input, region.getCode()));
        }
        if (UserInfo.isChinese(countryCode)) {
            showAliPay();
        } else {
            showBankForeign();
        }
    }

    @Override
    protected void initEvent() {
        mBinding.edtAlipayAccount.addTextChangedListener(mTextWatcher);
        mBinding.edtAlipayRealName.addTextChangedListener(mTextWatcher);

        mBinding.edtBankChineseNameUser.addTextChangedListener(mTextWatcher);
        mBinding.edtBankChineseIdCard.addTextChangedListener(mTextWatcher);
        mBinding.edtBankChineseCardNum.addTextChangedListener(mTextWatcher);
        mBinding.txtBankChineseName.addTextChangedListener(mTextWatcher);

        mBinding.edtForeignOpenCode.addTextChangedListener(mTextWatcher);
        mBinding.edtForeignUserName.addTextChangedListener(mTextWatcher);
        mBinding.edtForeignAddress.addTextChangedListener(mTextWatcher);
        mBinding.edtForeignBankNum.addTextChangedListener(mTextWatcher);

    }

    //找到可见的edittext，判断内容都不为空
    public void checkCanBind() {
        // Starts false, so the button is disabled when no section is visible.
        boolean isAllNotEmpty = false;

        // The show methods leave only one of the three sections visible, so only that section's
        // fields are required.
        if (mBinding.lytChineseBank.getVisibility() == View.VISIBLE) {
            // The bank name counts as a required field and is filled by picking from the bank
            // list.
            isAllNotEmpty = CheckUtil.isAllNotEmpty(mBinding.edtBankChineseNameUser, mBinding.edtBankChineseIdCard, mBinding.edtBankChineseCardNum, mBinding.txtBankChineseName);
        } else if (mBinding.lytAlipayAccount.getVisibility() == View.VISIBLE) {
            isAllNotEmpty = CheckUtil.isAllNotEmpty(mBinding.edtAlipayAccount, mBinding.edtAlipayRealName);
        } else if (mBinding.lytForeignAccount.getVisibility() == View.VISIBLE) {
            // All four foreign fields are required, the address among them.
            isAllNotEmpty = CheckUtil.isAllNotEmpty(mBinding.edtForeignOpenCode, mBinding.edtForeignUserName, mBinding.edtForeignAddress, mBinding.edtForeignBankNum);
        }
        mBinding.txtBind.setEnabled(isAllNotEmpty);
    }

    public void chooseBank() {
        BankListActivity.start(this, REQUEST_CODE_BANK);
    }

    public void chooseAreaCode() {
        RegionActivity.selectRegion(this, REQUEST_CODE_PHONE_AREA, true);
    }

    /**
     * 选择国家
     */
    public void selectCountry() {
        RegionActivity.selectRegion(this, REQUEST_CODE_COUNTRY, false);
    }

    /**
     * 未绑定手机号时先绑定手机，否则设置提现密码
     */
    public void bind() {
        // With no phone on the current user, the entered area code and number go to phone binding
        // first.
        if (TextUtils.isEmpty(MyApp.getInstance().getUserInfo().getPhone())) {      // 需要绑定手机号
            // For example, an area label of " +86 " becomes "86" after trim and removal of "+".
            WithDrawBindPhoneActivity.start(this, mBinding.txtPhoneArea.getText().toString().trim().replace("+", ""), mBinding.edtPhone.getText().toString().trim());
        } else {
            SetWithdrawPasswordActivity.start(this, REQUEST_CODE_SET_PASSWORD);
        }
    }

    public void selectAliPay() {
        showAliPay();
    }

    public void selectBank() {
        showBankChinese();
    }

    /**
     * The SWIFT and clearing options are kept exclusive through their selected state, and the hint
     * tells which code the shared field expects.
     */
    public void toggleSwiftCode() {
        mBinding.lytForeignCodeSwift.setSelected(true);
        mBinding.lytForeignCodeClear.setSelected(false);
        mBinding.edtForeignOpenCode.setHint(R.string.withdraw_bind_bank_foreign_swift_code_hint);
    }

    public void toggleForeignCode() {
        mBinding.lytForeignCodeSwift.setSelected(false);
        mBinding.lytForeignCodeClear.setSelected(true);
        mBinding.edtForeignOpenCode.setHint(R.string.withdraw_bind_bank_foreign_clean_code_hint);
    }

    @Override
    public BindAliPayOrBankPresenter createPresenter() {
        return new BindAliPayOrBankPresenter(this);
    }

    @Override
    public void bindSuccess() {
        // Reports success to the screen that opened this one through startActivityForResult, then
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_BANK) {     // 选择的银行
                String bankName = data.getStringExtra("bundle_selected_bank");
                // The bank list returns its choice as JSON under "bundle_selected_bank". Only the
                // name is kept, and setting it fires the watcher to recheck the form.
                BankSelectInfo bankSelectInfo = MyApp.getInstance().getGson().fromJson(bankName, BankSelectInfo.class);
                mBinding.txtBankChineseName.setText(bankSelectInfo.name);
            } else if (requestCode == REQUEST_CODE_COUNTRY) {  //选择的国家
                Region region = data.getParcelableExtra("region");
                if (region != null) {
                    mBinding.txtCountry.setText(region.getName());
                    // The region's locale, as a string, becomes the country code, which also picks
                    // the Alipay or foreign form again.
                    fillCountryCode(String.valueOf(region.getLocale()));
                    mBinding.imgCountry.setImageResource(region.getFlag());
                }
            }else if (requestCode == REQUEST_CODE_PHONE_AREA) {//  选择的区号
                Region region = data.getParcelableExtra("region");
                if (region != null) {
                    // Changes only the area label, leaving the country and the form as they are.
                    mBinding.txtPhoneArea.setText(getString(R.string.withdraw_bind_phone_are_code_input, region.getCode()));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
