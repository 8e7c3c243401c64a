/*
 * Shows the wallet balance and a grid of withdrawal options, and starts a withdrawal. start
 * serializes a MineWalletInfo to JSON in the intent; initData parses it back, builds the tip text
 * with an inline icon, fills the balance labels and asks the presenter for options, which return
 * through fillWithDrawSortInfo as a new grid adapter. Apply opens account binding when no account
 * exists, otherwise the password dialog. A successful bind makes the presenter query wallet info
 * again, and showMineWalletInfo writes the result to both the labels and mMineWalletInfo.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.WithDrawSortInfo;
import com.melnetro.zenvevel.databinding.ActivityWithdrawBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.account.BindAliPayOrBankActivity;
import com.melnetro.zenvevel.ui.mine.wallet.withdraw.record.WithdrawRecordActivity;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.widget.CenterAlignImageSpan;

import java.util.List;

public class WithdrawActivity extends MvpActivity<ActivityWithdrawBinding, WithDrawContract.WithDrawView, WithDrawPresenter>
        implements WithDrawContract.WithDrawView {

    /**
     * Intent extra key carrying the wallet info as a JSON string.
     */
    private static final String BUNDLE_ALL = "bundle_all";

    /**
     * Lets onActivityResult tell the account-binding result apart.
     */
    private static final int REQUEST_CODE_BIND_ACCOUNT = 0;

    /**
     * Parsed in initData and replaced by showMineWalletInfo; applyWithDraw reads it to pick the
     * next screen.
     */
    private MineWalletInfo mMineWalletInfo;

    public static void start(Context context, MineWalletInfo mineWalletInfo) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra(BUNDLE_ALL, MyApp.getInstance().getGson().toJson(mineWalletInfo));
        context.startActivity(intent);
    }

    @Override
    protected ActivityWithdrawBinding getContentView() {
        return ActivityWithdrawBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.toolbar.init(this, R.string.wallet_withdraw);
        mBinding.toolbar.toggleRightTextVisible(true);
        mBinding.toolbar.setRightText(getString(R.string.wallet_withdraw_record_title));
        mBinding.toolbar.setRightTextColor(ContextCompat.getColor(this, R.color.colorAccent));


        // Only the layout manager is set here; the spacing is added in initEvent and the adapter
        // arrives later in fillWithDrawSortInfo.
        mBinding.rcv.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    protected void initData() {
        // The extra must come from start, because the balance lines below read fields of the
        // parsed object.
        mMineWalletInfo = MyApp.getInstance().getGson().fromJson(getIntent().getStringExtra(BUNDLE_ALL), MineWalletInfo.class);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.wallet_withdraw_tip_content_1));
        SpannableString span = new SpannableString("A");// 占位字符，由图片替换
        Drawable d = getResources().getDrawable(R.mipmap.wallet_withdrawal_drill_tip);
        // ImageSpan draws within the drawable's bounds, so they are set to its minimum size before
        // the span is built.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        // The span covers character range 0 to 1, exactly the one placeholder character.
        span.setSpan(new CenterAlignImageSpan(d), 0, 1, 2);
        builder.append(span);
        builder.append(getString(R.string.wallet_withdraw_tip_content_2));
        mBinding.txtTipContent.setText(builder);
        mBinding.txtBalance.setText(String.valueOf(mMineWalletInfo.totalPrice));
        // The converted amount is formatted into a string resource that takes one argument.
        mBinding.txtBalanceConvertible.setText(getString(R.string.wallet_input_convertible_money_double,String.valueOf(mMineWalletInfo.getExchangeRateTotal())));
        // Puts the screen into the state where the grid shows and apply is enabled before the
        // options load.
        showConvertible();
        presenter.queryWithDrawSortInfo();
    }

    @Override
    protected void initEvent() {
        // Each column loses 4dp in total (left column 4 on the right, middle 2 plus 2, right
        // column 4 on the left), which keeps the three cells the same width; position 5 gives 5 %
        // 3 = 2, so it is inset on the left only.
        int size = DensityUtil.dp2px(this, 4);
        mBinding.rcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int i = parent.getChildAdapterPosition(view) % 3;
                switch (i) {
                    case 0:
                        outRect.right = size;
                        break;
                    case 1:
                        outRect.left = size / 2;
                        outRect.right = size / 2;
                        break;
                    case 2:
                        outRect.left = size;
                        break;
                }
            }
        });

        mBinding.toolbar.setRightTextClickListener(view -> WithdrawRecordActivity.start(this));

        mBinding.txtApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyWithDraw();
            }
        });
    }


    /**
     * With no bound account the user is sent to bind one, and the result comes back under
     * REQUEST_CODE_BIND_ACCOUNT; otherwise the PIN dialog opens.
     */
    public void applyWithDraw() {
        if (mMineWalletInfo.isNoAccount()) {
            BindAliPayOrBankActivity.start(this, REQUEST_CODE_BIND_ACCOUNT);
        } else {
            InputPasswordDialogFragment.newInstance().show(getSupportFragmentManager(),"");
        }
    }

    /**
     * Hides the grid and the apply button and shows the not-enough message on a white bottom
     * background.
     */
    private void showCountNotEnough() {
        mBinding.txtCountNotEnough.setVisibility(View.VISIBLE);
        mBinding.rcv.setVisibility(View.GONE);
        mBinding.txtApply.setVisibility(View.GONE);
        mBinding.viewBgBottom.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        mBinding.txtNotAuth.setVisibility(View.GONE);
    }

    /**
     * Shows the grid and an enabled apply button on a grey bottom background; unlike the other two
     * states it leaves txtNotAuth as it is.
     */
    private void showConvertible() {
        mBinding.txtCountNotEnough.setVisibility(View.GONE);
        mBinding.rcv.setVisibility(View.VISIBLE);
        mBinding.txtApply.setVisibility(View.VISIBLE);
        mBinding.txtApply.setText(R.string.wallet_withdraw_apply);
        mBinding.viewBgBottom.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_common_grey));
        mBinding.txtApply.setEnabled(true);
    }

    /**
     * Keeps the apply button visible but disabled and hides the grid.
     */
    private void showTimeNotAllow() {
        mBinding.txtCountNotEnough.setVisibility(View.GONE);
        mBinding.rcv.setVisibility(View.GONE);
        mBinding.txtApply.setVisibility(View.VISIBLE);
        mBinding.viewBgBottom.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        mBinding.txtNotAuth.setVisibility(View.GONE);
        mBinding.txtApply.setText(R.string.wallet_withdraw_apply);
        mBinding.txtApply.setEnabled(false);
    }


    @Override
    public WithDrawPresenter createPresenter() {
        return new WithDrawPresenter(this);
    }

    @Override
    public void fillWithDrawSortInfo(List<WithDrawSortInfo> withDrawSortInfos) {
        // Each call builds a new adapter, so the selection restarts from the flags in the given
        // list.
        WithdrawSortAdapter adapter = new WithdrawSortAdapter(withDrawSortInfos);
        mBinding.txtNotAuth.setVisibility(View.GONE);
        mBinding.rcv.setAdapter(adapter);
    }

    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {
        // The labels and the copy applyWithDraw reads are both refreshed.
        mMineWalletInfo = mineWalletInfo;
        mBinding.txtBalance.setText(String.valueOf(mineWalletInfo.totalPrice));
        mBinding.txtBalanceConvertible.setText(getString(R.string.wallet_input_convertible_money_double,String.valueOf(mineWalletInfo.getExchangeRateTotal())));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful bind triggers a refresh; cancelled results and other request codes are
        // ignored.
        if (requestCode == REQUEST_CODE_BIND_ACCOUNT && resultCode == RESULT_OK) {
            presenter.queryMineWalletInfo();
        }
    }
}
