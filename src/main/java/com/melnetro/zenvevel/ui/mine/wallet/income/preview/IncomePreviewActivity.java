/*
 * Shows the income preview: blue income totals as prices with a small dollar sign, plus links to
 * income details, a help chat and withdrawal, and a banner about the latest withdrawal. Wallet
 * data arrives in showMineWalletInfo, which also keeps the info later handed to the withdrawal
 * screen. For user type 2, the newest withdrawal record arrives in queryVideoWithdrawalSucceed.
 * The banner is shared by both callbacks and the stored "VideoOrderNo" preference, which keeps a
 * paid notice from showing twice for one order. An OK result from the withdrawal screen reloads
 * both.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.preview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.melnetro.zenvevel.utils.SpUtils;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.OfficeConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.VideoWithdrawInfo;
import com.melnetro.zenvevel.databinding.ActivityNewIncomePreviewBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.ChatActivity;
import com.melnetro.zenvevel.ui.mine.wallet.income.detail2.IncomeDetailActivity;
import com.melnetro.zenvevel.ui.mine.wallet.income.withdrawal.WithdrawalActivity;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.DensityUtil;

import java.util.ArrayList;

public class IncomePreviewActivity extends MvpActivity<ActivityNewIncomePreviewBinding, IncomPreviewContract.RechargeView, IncomePreviewPresenter> implements IncomPreviewContract.RechargeView, View.OnClickListener {

    public static final int TYPE_SHOW_INCOME_BLUE_CAN_WITHDRAWAL = 1;
    public static final int TYPE_SHOW_INCOME_PINK = 3;

    public static final int REQUEST_CODE_WITHDRAW = 0X79;

    /**
     * Starts as an empty object, so the withdrawal screen gets a non-null value even before the
     * wallet query returns. showMineWalletInfo replaces it.
     */
    private MineWalletInfo mineWalletInfo = new MineWalletInfo();

    public static void start(Activity ac) {
        ac.startActivity(new Intent(ac, IncomePreviewActivity.class));
    }

    @Override
    protected ActivityNewIncomePreviewBinding getContentView() {
        return ActivityNewIncomePreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        initStatusBar();
        mBinding.tvToolbarTitle.setText(getString(R.string.wallet_income_detail));
        mBinding.ivQuestion.setVisibility(View.VISIBLE);
        mBinding.ivToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The blue income block is shown only for user type 2.
        mBinding.clBlueIncomeContaier.setVisibility(MyApp.getInstance().getUserInfo().getUserType() == 2? View.VISIBLE:View.GONE);

        presenter.queryMineWalletInfo();

        // Puts "0.00$" placeholders in the three price fields until the wallet data arrives.
        setPriceSpanStr(mBinding.tvBlueIncome, 0);
        setPriceSpanStr(mBinding.tvHasWithdrawalBlue, 0);
        setPriceSpanStr(mBinding.tvCanWithdrawalBlue, 0);
        mBinding.tvShowWithdrawalPink.setOnClickListener(this);
        mBinding.tvShowCanWithdrawalBlue.setOnClickListener(this);
        mBinding.tvGotoWithdrawalUi.setOnClickListener(this);
        mBinding.ivQuestion.setOnClickListener(this);
    }

    @Override
    protected void initEvent() {


    }

    @Override
    public void onClick(View v) {
        // Returns at once, handling nothing, while ClickUtil.cantClick() reports true.
        if(ClickUtil.cantClick()){
            return;
        }

        int id = v.getId();
        if (id == R.id.tv_show_can_withdrawal_blue) {
            // The blue button opens details with 0, 0, and the pink button passes
            // TYPE_SHOW_INCOME_PINK.
            IncomeDetailActivity.start(this, 0, 0);
        } else if (id == R.id.tv_show_withdrawal_pink) {
            IncomeDetailActivity.start(this, TYPE_SHOW_INCOME_PINK, 0);
        } else if (id == R.id.iv_question) {
            // The help chat opens only when the office pay contact has been loaded; otherwise the
            // tap does nothing.
            if (OfficeConfig.mOfficeContactPayInfo == null) {
                return;
            }
            ChatActivity.navToChat(this, OfficeConfig.mOfficeContactPayInfo, 101);
        } else if (id == R.id.tv_goto_withdrawal_ui) {
            WithdrawalActivity.start(this,mineWalletInfo,REQUEST_CODE_WITHDRAW);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful withdrawal, wallet totals are fetched again. For user type 2 the
        // first withdrawal page is fetched too, so the banner shows the new record.
        if (requestCode == REQUEST_CODE_WITHDRAW && resultCode == RESULT_OK) {
            presenter.queryMineWalletInfo();
            if(MyApp.getInstance().getUserInfo().getUserType() == 2){
                presenter.queryVideoWithdraw(1);
            }
        }

    }

    /**
     * 设置价格显示,把2.00$保留两位小数，并且把$改为小的字体
     */
    private void setPriceSpanStr(TextView mTextPrice, float aFloat) {
        // Formats to two decimals and appends "$". For example, 2.5 becomes "2.50$", the "$" is at
        // index 4, and only that character gets the 11sp size.
        String unit = "$";
        String priceStr = String.format("%.02f", aFloat) + unit;
        SpannableString spannableString = new SpannableString(priceStr);
        //获取$的位置
        int index = priceStr.indexOf(unit);
        //设置小的字体
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(mTextPrice.getContext(), 11), false), index, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextPrice.setText(spannableString);
    }

    /**
     * 初始状态栏
     */
    private void initStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void initData() {
        if(MyApp.getInstance().getUserInfo().getUserType() == 2) {
            presenter.queryVideoWithdraw(1);
        }
    }

    @Override
    public IncomePreviewPresenter createPresenter() {
        return new IncomePreviewPresenter(this);
    }

    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {
        this.mineWalletInfo = mineWalletInfo;
        setPriceSpanStr(mBinding.tvBlueIncome, mineWalletInfo.videoUsPrice);
        setPriceSpanStr(mBinding.tvHasWithdrawalBlue, mineWalletInfo.alreadyVideoUsPrice);
        setPriceSpanStr(mBinding.tvCanWithdrawalBlue, mineWalletInfo.stayVideoUsPrice);
        // settlementType is checked for null before being compared with 2, and the withdrawal
        // button shows only when it equals 2.
        mBinding.tvGotoWithdrawalUi.setVisibility(mineWalletInfo.settlementType != null && mineWalletInfo.settlementType == 2?View.VISIBLE:View.GONE);
        mBinding.tvGotoWithdrawalUi.setText(MyApp.getInstance().getString(R.string.withdrawal_title));
        // A positive in-progress amount shows a red "withdrawing" banner. It also clears the
        // stored order number, so the next paid record shows its notice again.
        if(mineWalletInfo.conductVideoUsPrice>0){
            mBinding.tvUnderWithdraw.setTextColor(Color.parseColor("#F6695A"));
            mBinding.tvUnderImage.setImageResource(R.mipmap.trumpet_1);
            String str = String.format(getString(R.string.withdrawing), mineWalletInfo.conductVideoUsPrice);
            mBinding.tvUnderWithdraw.setText(str);
            mBinding.tvUnderWithdrawLayout.setVisibility(View.VISIBLE);
            SpUtils.putString(MyApp.getInstance(),"VideoOrderNo","");
        }
    }

    @Override
    public void queryVideoWithdrawalSucceed(ArrayList<VideoWithdrawInfo> mArrayList, boolean isRefresh) {
        // Only the first record in the list is examined. An empty or null list leaves the banner
        // unchanged.
        if(mArrayList!=null && mArrayList.size()>0){
            VideoWithdrawInfo videoWithdrawInfo = mArrayList.get(0);
            // Status 2 gives a green paid banner. The first time an order number is seen, it is
            // stored and the banner shows. When the stored number matches this record, the banner
            // hides. For example, with order A: the first visit stores A and shows, and a later
            // visit finds A and hides.
            if(videoWithdrawInfo.getSettleStatus() == 2){
                String str = String.format(getString(R.string.been_paid), videoWithdrawInfo.getWithdrawalMoney());
                mBinding.tvUnderWithdraw.setText(str);
                mBinding.tvUnderWithdrawLayout.setBackgroundResource(R.drawable.new_income_preview_bg_1);
                String videoOrderNo = SpUtils.getString(MyApp.getInstance(),"VideoOrderNo");
                mBinding.tvUnderWithdraw.setTextColor(Color.parseColor("#15D153"));
                mBinding.tvUnderImage.setImageResource(R.mipmap.trumpet_2);
                if(TextUtils.isEmpty(videoOrderNo)){
                    SpUtils.putString(MyApp.getInstance(),"VideoOrderNo",videoWithdrawInfo.getOrderNo());
                    mBinding.tvUnderWithdrawLayout.setVisibility(View.VISIBLE);
                }else{
                    if(videoOrderNo.equals(videoWithdrawInfo.getOrderNo())){
                        mBinding.tvUnderWithdrawLayout.setVisibility(View.GONE);
                    }else{
                        SpUtils.putString(MyApp.getInstance(),"VideoOrderNo",videoWithdrawInfo.getOrderNo());
                        mBinding.tvUnderWithdrawLayout.setVisibility(View.VISIBLE);
                    }
                }

            }else if(videoWithdrawInfo.getSettleStatus() == 4){
                mBinding.tvUnderWithdrawLayout.setVisibility(View.VISIBLE);
                String str = String.format("%.02f", videoWithdrawInfo.getWithdrawalMoney()) + "$ " + getString(R.string.rejected) + "\n" + getString(R.string.reason) + videoWithdrawInfo.getRejectedReason();
                mBinding.tvUnderWithdraw.setText(str);
                mBinding.tvUnderWithdrawLayout.setVisibility(View.VISIBLE);
                SpUtils.putString(MyApp.getInstance(),"VideoOrderNo","");
            }else if(videoWithdrawInfo.getSettleStatus() == 3){
                // Status 3 writes the banner only while its text is empty, so a withdrawing
                // message already set from the wallet data is kept.
                if(TextUtils.isEmpty(mBinding.tvUnderWithdraw.getText())){
                    String str = String.format(getString(R.string.withdrawing), videoWithdrawInfo.getWithdrawalMoney());
                    mBinding.tvUnderWithdraw.setText(str);
                    mBinding.tvUnderWithdrawLayout.setVisibility(View.VISIBLE);
                    SpUtils.putString(MyApp.getInstance(),"VideoOrderNo","");
                }
            }
        }
    }

    @Override
    public void queryVideoWithdrawalFailed(boolean isRefresh) {

    }
}
