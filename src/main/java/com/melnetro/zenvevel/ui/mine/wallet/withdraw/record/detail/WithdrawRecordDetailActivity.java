/*
 * Shows one withdrawal record. start() puts a record ID and an int state into the launching
 * Intent, and initData reads them back, styles the header and tip lines from the state, and asks
 * the presenter for the record. The presenter answers through fillRecordDetail, which turns the
 * record into rows for the RecyclerView and, for state 1, writes the failure reason into the fail
 * tip. The state is kept in mState because that callback still needs it after initData has
 * returned.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.record.detail;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.WithdrawRecordDetailInfo;
import com.melnetro.zenvevel.databinding.ActivityWithdrawRecordDetailBinding;
import com.melnetro.zenvevel.ui.MvpActivity;

public class WithdrawRecordDetailActivity extends MvpActivity<ActivityWithdrawRecordDetailBinding,WithdrawRecordDetailContract.WithdrawRecordDetailView,WithdrawRecordDetailPresenter> implements WithdrawRecordDetailContract.WithdrawRecordDetailView{
    /**
     * Intent extra keys: start() writes them and initData reads them, so both sides must use these
     * same constants.
     */
    private static final String BUNDLE_ID = "bundle_id";
    private static final String BUNDLE_STATE = "bundle_state";

    private int mState;

    /**
     * state is 0 for success, 1 for failure and 2 for in review, matching the resources picked in
     * initData.
     */
    public static void start(Context context,String detailRecordID,int state){
        Intent intent = new Intent(context, WithdrawRecordDetailActivity.class);
        intent.putExtra(BUNDLE_ID,detailRecordID);
        intent.putExtra(BUNDLE_STATE,state);
        context.startActivity(intent);
    }

    @Override
    protected ActivityWithdrawRecordDetailBinding getContentView() {
        return ActivityWithdrawRecordDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.toolbar.init(this, R.string.wallet_withdraw_record_detail_title);
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // A missing extra reads as 0, so a launch without a state is drawn as a success.
        mState = getIntent().getIntExtra(BUNDLE_STATE,0);
        if (mState == 0 || mState == 2){ //成功和审核中
            mBinding.txtTipIngSuccess.setVisibility(View.VISIBLE);
            mBinding.txtTipFail.setVisibility(View.GONE);
        }else{ //失败
            mBinding.txtTipIngSuccess.setVisibility(View.GONE);
            mBinding.txtTipFail.setVisibility(View.VISIBLE);
        }
        // A state outside 0 to 2 leaves the title text and background as the layout defines them,
        // while the tip logic above treats it like a failure.
        switch (mState){ //成功/拒绝/审核中
            case 0:
                mBinding.txtTitleState.setText(R.string.wallet_withdraw_state_success);
                mBinding.txtTitleState.setBackgroundResource(R.drawable.bg_withdraw_record_detail_title_success);
                break;
            case 1:
                mBinding.txtTitleState.setText(R.string.wallet_withdraw_state_fail);
                mBinding.txtTitleState.setBackgroundResource(R.drawable.bg_withdraw_record_detail_title_fail);
                break;
            case 2:
                mBinding.txtTitleState.setText(R.string.wallet_withdraw_state_ing);
                mBinding.txtTitleState.setBackgroundResource(R.drawable.bg_withdraw_record_detail_title_ing);
                break;
            default:break;
        }
        // Runs after the views are styled, so the state header is already set before any detail
        // arrives.
        presenter.queryRecordDetail(getIntent().getStringExtra(BUNDLE_ID),mState);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public WithdrawRecordDetailPresenter createPresenter() {
        return new WithdrawRecordDetailPresenter(this);
    }

    @Override
    public void fillRecordDetail(WithdrawRecordDetailInfo data) {
        // Builds a new adapter on every call, so it replaces whatever rows were shown before.
        WithdrawRecordDetailAdapter adapter = new WithdrawRecordDetailAdapter(presenter.processDetail(data));
        mBinding.rcv.setAdapter(adapter);
        if (mState == 1){
            mBinding.txtTipFail.setVisibility(View.VISIBLE);
            mBinding.txtTipIngSuccess.setVisibility(View.GONE);
            SpannableString s = new SpannableString(getString(R.string.wallet_withdraw_record_fail_tip_input,data.failReason));
            // Colors only the first five characters of the formatted tip; setSpan throws if that
            // text is shorter than five characters.
            s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.wallet_withdraw_record_fail)), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mBinding.txtTipFail.setText(s);
        }
    }
}
