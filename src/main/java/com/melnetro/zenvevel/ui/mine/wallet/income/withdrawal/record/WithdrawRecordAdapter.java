/*
 * Binds one withdrawal record to a row. Each row gets a channel icon picked by the withdrawal type
 * code, the channel name, and a status label from the settle status. It also shows the amount and
 * fee breakdown, with a placeholder for missing values, and the apply and payment times.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.withdrawal.record;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.VideoWithdrawInfo;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.utils.WithdrawalDisplay;

public class WithdrawRecordAdapter extends BaseQuickAdapter<VideoWithdrawInfo, BaseViewHolder> {
    public WithdrawRecordAdapter() {
        super(R.layout.item_withdraw_record_income);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoWithdrawInfo item) {

        // Here the boolean is the visibility flag, so the icon view is always shown; type codes
        // not listed below get resource 0, which leaves it with no image.
        helper.setGone(R.id.iv_withdraw_channel, true);

        switch (item.getWithdrawalType()) {
            case 9: {
                helper.setImageResource(R.id.iv_withdraw_channel, R.mipmap.payoneer);
                break;
            }
            case 5: {
                helper.setImageResource(R.id.iv_withdraw_channel, R.mipmap.icon_paypal_withdraw);
                break;
            }
            case 7: {
                helper.setImageResource(R.id.iv_withdraw_channel, R.mipmap.qiwi);
                break;
            }
            case 1: {
                helper.setImageResource(R.id.iv_withdraw_channel, R.mipmap.icon_alipay_withdraw);
                break;
            }
            case 8: {
                helper.setImageResource(R.id.iv_withdraw_channel, R.mipmap.swift);
                break;
            }
            default: {
                helper.setImageResource(R.id.iv_withdraw_channel, 0);
                break;
            }
        }
        helper.setText(R.id.tv_withdraw_channel, item.getWithdrawalTypeName());
        // The payment time row appears only for settle status 2, which is also the status that
        // gets the paid label. Status 4 shows rejected, and any other value shows in progress.
        helper.setGone(R.id.tv_end_time, item.getSettleStatus() == 2);
        if (item.getSettleStatus() == 2) {
            helper.setText(R.id.tv_withdraw_state, MyApp.getInstance().getString(R.string.has_payment));
        } else if (item.getSettleStatus() == 4) {
            helper.setText(R.id.tv_withdraw_state, MyApp.getInstance().getString(R.string.rejected));
        } else {
            helper.setText(R.id.tv_withdraw_state, MyApp.getInstance().getString(R.string.Withdrawal_in_progress));
        }
        // The placeholder text is passed to WithdrawalDisplay for missing values. The amount is
        // formatted once and used both in the money field and as the last argument of the fee
        // details.
        final String v = mContext.getString(R.string.withdraw_value_not_provided);
        final String withdrawalMoney = WithdrawalDisplay.amount(item.getWithdrawalMoney(), v);
        helper.setText(R.id.tv_withdraw_money, withdrawalMoney);
        // The format arguments go in the order rate, fee, then amount, and must match the
        // placeholders in withdraw_server_fee_details.
        helper.setText(R.id.tv_record_fee_details, mContext.getString(R.string.withdraw_server_fee_details,
                WithdrawalDisplay.rate(item.commissionRateDisplay, v),
                WithdrawalDisplay.amount(item.commissionFee, v),
                withdrawalMoney
        ));
        // Both times are shown as a resource label, a colon, and the date formatted by DateUtil.
        helper.setText(R.id.tv_start_time, MyApp.getInstance().getString(R.string.apply_time) + ":" + DateUtil.getYYMMDDHHMMHorizontalLine(item.getCreateTime()));
        helper.setText(R.id.tv_end_time, MyApp.getInstance().getString(R.string.payment_time) + ":" + DateUtil.getYYMMDDHHMMHorizontalLine(item.getEndTime()));
    }
}
