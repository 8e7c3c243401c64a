/*
 * Shows the user's bound withdrawal account, either as an account card or as an empty state,
 * starting from a MineWalletInfo that start() serializes to JSON in the launch Intent and initData
 * parses back with the app's shared Gson. Adding an account or tapping the card opens
 * BindAliPayOrBankActivity for a result under one request code. A RESULT_OK for that code makes
 * the presenter query the wallet info again; the returned Intent is not read. showMineWalletInfo
 * is the view callback this class implements from the wallet view contract, and it records the
 * last shown info in mTempMineWalletInfo for editing.
 */
package com.melnetro.zenvevel.ui.mine.wallet.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityWalletAccountBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.account.BindAliPayOrBankActivity;
import com.melnetro.zenvevel.utils.BankUtils;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.utils.DialogUtils;

/**
 * 账户
 */
public class WalletAccountActivity extends MvpActivity<ActivityWalletAccountBinding, WalletAccountContract.WalletAccountView, WalletAccountPresenter> implements WalletAccountContract.WalletAccountView {

    /**
     * Extra key holding the wallet info as a JSON string; start() writes it and initData reads it.
     */
    private static final String BUNDLE_ALL = "bundle_all";
    /**
     * Shared by the add and edit launches, so a successful save from either one refreshes the
     * screen.
     */
    private static final int REQUEST_CODE_BIND_ACCOUNT = 1;
    /**
     * Set on every showMineWalletInfo call before any branching, so it holds the latest info even
     * when the empty state is shown; null until initData runs.
     */
    private MineWalletInfo mTempMineWalletInfo;

    public static void start(Context context, MineWalletInfo mineWalletInfo) {
        Intent starter = new Intent(context, WalletAccountActivity.class);
        starter.putExtra(BUNDLE_ALL, MyApp.getInstance().getGson().toJson(mineWalletInfo));
        context.startActivity(starter);
    }

    @Override
    protected ActivityWalletAccountBinding getContentView() {
        return ActivityWalletAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.toolbar.init(this, getString(R.string.wallet_account), true, true);
    }

    @Override
    protected void initData() {
        // Renders once from the launch extra; later updates come through the presenter.
        showMineWalletInfo(MyApp.getInstance().getGson().fromJson(getIntent().getStringExtra(BUNDLE_ALL), MineWalletInfo.class));
    }

    @Override
    protected void initEvent() {
        mBinding.tvUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unbindCard();
            }
        });
        mBinding.llAddWalletAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addWalletAccount();
            }
        });
        mBinding.cyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editWalletAccount();
            }
        });
    }

    @Override
    public WalletAccountPresenter createPresenter() {
        return new WalletAccountPresenter(this);
    }

    /**
     * 解除绑定
     */
    public void unbindCard() {
        DialogUtils.showConfirmDialog(this, getString(R.string.wallet_account_unbind_bink), dialog -> {
            dialog.dismiss();

        });
    }

    /**
     * 添加并修改提现账户
     */
    public void addWalletAccount() {
        BindAliPayOrBankActivity.start(this, REQUEST_CODE_BIND_ACCOUNT);
    }

    /**
     * 解绑成功
     */
    @Override
    public void unBindSuccess() {
        showEmpty();
    }

    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {
        // The country decides which account kinds count: Chinese users may show Alipay or a bank,
        // others only a bank card.
        boolean isChinese = UserInfo.isChinese(mineWalletInfo.country);
        mTempMineWalletInfo = mineWalletInfo;
        if (mineWalletInfo.isNoAccount()) {
            showEmpty();
            return;
        }
        mBinding.llEmpty.setVisibility(View.GONE);
        mBinding.cyt.setVisibility(View.VISIBLE);
        if (isChinese) {
            if (TextUtils.isEmpty(mineWalletInfo.alipay)) {
                mBinding.tvType.setText(R.string.wallet_withdraw_account_type_bank);
            } else {
                mBinding.tvType.setText(R.string.wallet_withdraw_account_type_quick_pay);
                mBinding.tvName.setText(R.string.money_account_zhifubao);
                mBinding.imgIcon.setImageResource(R.mipmap.money_account_zhifubao);
            }
        } else {
            // For non-Chinese users an empty bankCard means there is nothing to show, even when
            // isNoAccount returned false.
            if (TextUtils.isEmpty(mineWalletInfo.bankCard)) {
                showEmpty();
                return;
            } else {
                mBinding.tvType.setText(R.string.wallet_withdraw_account_type_bank);
            }
        }

        mBinding.cyt.setVisibility(View.VISIBLE);
        mBinding.llEmpty.setVisibility(View.GONE);

        // A Chinese user's Alipay account takes precedence; otherwise bankName decides which
        // account is shown. When the bank is shown, the card number, bank name and bank icon are
        // set. Otherwise tvNum shows the Alipay account.
        if (!TextUtils.isEmpty(mineWalletInfo.bankName) && !(isChinese && !TextUtils.isEmpty(mineWalletInfo.alipay))) {
            mBinding.tvNum.setText(mineWalletInfo.bankCard);
            mBinding.tvName.setText(mineWalletInfo.bankName);
            mBinding.imgIcon.setImageResource(BankUtils.getBankIcon(mineWalletInfo.bankName));
        } else {
            // Worked case: a Chinese user with both alipay and bankName set takes this branch, so
            // the Alipay label and icon set above stay and tvNum shows the Alipay account.
            mBinding.tvNum.setText(mineWalletInfo.alipay);
        }

        // createTime goes through DateUtil.getYYMMDD and is filled into the bind-date format
        // string.
        mBinding.tvBindDate.setText(getString(R.string.wallet_withdraw_account_bind_date_input, DateUtil.getYYMMDD(mineWalletInfo.createTime)));
    }

    /**
     * 编辑
     */
    public void editWalletAccount() {
        BindAliPayOrBankActivity.start(this, mTempMineWalletInfo, REQUEST_CODE_BIND_ACCOUNT);
    }


    /**
     * cyt and llEmpty are toggled together, so exactly one of them is visible afterwards.
     */
    private void showEmpty() {
        mBinding.cyt.setVisibility(View.GONE);
        mBinding.llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled bind screen or any other request code leaves the
        // shown data untouched, and the data Intent is never read.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_BIND_ACCOUNT) {
            presenter.queryMineWalletInfo();
        }
    }
}
