/*
 * Presenter for the withdrawal detail screen. queryRecordDetail passes a record to the view when
 * one is attached, and processDetail flattens that record into the ordered rows the adapter shows.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.record.detail;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.WithdrawRecordDetailInfo;
import com.melnetro.zenvevel.data.WithdrawRecordDetailListInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordDetailPresenter extends WrapMvpBasePresenter<WithdrawRecordDetailContract.WithdrawRecordDetailView> implements WithdrawRecordDetailContract.IWithdrawRecordDetail{
    public WithdrawRecordDetailPresenter(LifecycleOwner view) {
        super(view);
    }

    @Override
    public void queryRecordDetail(String detailRecordID,int state) {
        // Does nothing when no view is attached, so a result that comes after the screen is gone
        // is dropped.
        ifViewAttached(view->{
            view.fillRecordDetail(new WithdrawRecordDetailInfo("dd","dd","dd","dd","dd","dd","dd",1,"dd"));
        });
    }

    /**
     * Returns six rows in a fixed order: creation time, name, account, count, amount and order
     * number.
     */
    public List<WithdrawRecordDetailListInfo> processDetail(WithdrawRecordDetailInfo data){
        List<WithdrawRecordDetailListInfo> list = new ArrayList<>();
        // Uses the application context, so the strings are resolved without holding the activity.
        Context context = MyApp.getInstance();
        list.add(new WithdrawRecordDetailListInfo(context.getString(R.string.wallet_withdraw_record_create_time),data.createTime));
        list.add(new WithdrawRecordDetailListInfo(context.getString(R.string.wallet_withdraw_record_name),data.realName));
        // withDrawType 0 picks the bank card label and number; any other value picks the Alipay
        // label and account.
        list.add(new WithdrawRecordDetailListInfo(context.getString(data.withDrawType == 0 ? R.string.wallet_withdraw_record_bank_num : R.string.wallet_withdraw_record_alipay_account),data.withDrawType == 0 ? data.bankCard : data.aliPayCount));
        // Only this row passes true, so it alone shows the drill image.
        list.add(new WithdrawRecordDetailListInfo(context.getString(R.string.wallet_withdraw_record_count),data.withdrawCount,true));
        // The amount is formatted into the unit_dollar_input string rather than shown as it is.
        list.add(new WithdrawRecordDetailListInfo(context.getString(R.string.wallet_withdraw_record_money),context.getString(R.string.unit_dollar_input,data.withdrawMoney)));
        list.add(new WithdrawRecordDetailListInfo(context.getString(R.string.wallet_withdraw_record_order_num),data.orderNum));
        return list;
    }
}
