/*
 * Binds each recharge order to one list row. A month header appears only on the first row of each
 * year-month, found by comparing the row with the one before it. Each row shows an icon and count
 * chosen by orderType, an amount with a unit, and a payment-channel label chosen by payType. mYear
 * and mMonth hold the year and month at the time the adapter is built, and the header text is
 * worded relative to them. The activity stores the per-month totals, which getTotalPrice looks up
 * by year-month text.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.record;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.RechargeRecordMoneyCountInfo;
import com.melnetro.zenvevel.data.RechargeRecordOrderInfo;
import com.melnetro.zenvevel.utils.DateUtil;

import java.util.List;

public class RechargeRecordGroupAdapter extends BaseQuickAdapter<RechargeRecordOrderInfo, BaseViewHolder> {

    /**
     * The current year and month are captured once here. A list kept open past the end of a month
     * still treats the old month as the current one.
     */
    public RechargeRecordGroupAdapter() {
        super(R.layout.item_recharge_record_group);
        String date = DateUtil.getYYMM(System.currentTimeMillis());
        String[] dates = date.split("-");
        mYear = Integer.valueOf(dates[0]);
        mMonth = Integer.valueOf(dates[1]);
    }

    /**
     * Per-month totals from the latest page-1 response. The activity sets them before the rows.
     */
    private List<RechargeRecordMoneyCountInfo> mRechargeRecordMoneyCountInfos;

    Context context = MyApp.getInstance();
    private int mYear;
    private int mMonth;

    public void setRechargeRecordMoneyCountInfos(List<RechargeRecordMoneyCountInfo> rechargeRecordMoneyCountInfos) {
        mRechargeRecordMoneyCountInfos = rechargeRecordMoneyCountInfos;
    }

    /**
     * Searches the totals in order for an exact match on the year-month text and returns the first
     * match. It returns "0" when no month matches. The totals list must have been set before this
     * is called.
     */
    public String getTotalPrice(String yearMonth) {
        for (RechargeRecordMoneyCountInfo rechargeRecordMoneyCountInfo : mRechargeRecordMoneyCountInfos) {
            if (rechargeRecordMoneyCountInfo.date.equals(yearMonth)) {
                return String.valueOf(rechargeRecordMoneyCountInfo.totalPrice);
            }
        }
        return "0";
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordOrderInfo item) {
        // Each row's year and month come from the same "year-month" text format used in the
        // constructor, so the two can be compared.
        String timeHead = DateUtil.getYYMM(item.createTime);
        String[] timeHeads = timeHead.split("-");
        int year = Integer.valueOf(timeHeads[0]);
        int month = Integer.valueOf(timeHeads[1]);
        int position = helper.getAdapterPosition();
        View indicator = helper.getView(R.id.view_indicator);
        TextView monthTxt = helper.getView(R.id.txt_month);
        TextView dateTxt = helper.getView(R.id.txt_date);
        TextView priceTxt = helper.getView(R.id.txt_count);
        ImageView img = helper.getView(R.id.img);
        TextView totalPrice = helper.getView(R.id.txt_price);
        TextView type = helper.getView(R.id.txt_type);
        // Row views are recycled, so the count text is cleared before any branch decides whether
        // to fill it.
        priceTxt.setText("");

        // The first row always gets a header. Any other row gets one only if its year or month
        // differs from the row above. For example, a second order in the same month hides its
        // indicator.
        if (position == 0) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            String[] previousHeads = DateUtil.getYYMM(getData().get(position - 1).createTime).split("-");
            indicator.setVisibility(year == Integer.valueOf(previousHeads[0]) && month == Integer.valueOf(previousHeads[1]) ? View.GONE : View.VISIBLE);
        }

        // 显示月份标题
        if (indicator.getVisibility() == View.VISIBLE) {
            // A header for the current month uses the current-month string. A header for another
            // month of the current year shows only the month. A header for any earlier year shows
            // both year and month.
            monthTxt.setText(mYear == year && mMonth == month ?
                    context.getString(R.string.wallet_recharge_record_month_current) :
                    mYear == year ?
                            DateUtil.getMonthDate(month) :
                            DateUtil.getYearMonthDate(year, month));
        }
        dateTxt.setText(DateUtil.getYYMMDDHHMMHorizontalLine(item.createTime));

        // The count view's margin parameters are changed in place by the icon branches below.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) priceTxt.getLayoutParams();
        // The description, icon and count are hidden first, so each branch only turns on what it
        // needs on a recycled view. In this adapter library, setGone with false hides the view and
        // true shows it.
        helper.setGone(R.id.tv_des, false);
        img.setVisibility(View.GONE);
        priceTxt.setVisibility(View.GONE);

        // The checks run in order and the first matching orderType wins. Types 31 and 28 show only
        // a description line. Types 6, 15, 35, 5 and 13 show an icon without a count. Types 1, 12,
        // 10 and 14 show a count and an icon. Any other type falls through to the flag icon.
        if (item.orderType == 31) {
            helper.setGone(R.id.tv_des, true);
            helper.setText(R.id.tv_des, R.string.pay_ticket_des);
            img.setVisibility(View.GONE);
            priceTxt.setVisibility(View.GONE);
        } else if (item.orderType == 28) {
            helper.setGone(R.id.tv_des, true);
            helper.setText(R.id.tv_des, R.string.chatter_apply_bill);
            img.setVisibility(View.GONE);
            priceTxt.setVisibility(View.GONE);
        } else if (item.orderType == 6 ||
                item.orderType == 15 ||
                item.orderType == 35) {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.wallet_lucky);
            lp.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.margin_mini_l));

        } else if (item.orderType == 1 ||
                item.orderType == 12) {
            priceTxt.setText(String.valueOf(item.number));
            priceTxt.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.bg_mine_wallet_pink_diamond);
            lp.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.margin_mini_l));

        } else if (item.orderType == 10 ||
                item.orderType == 14) {
            priceTxt.setText(String.valueOf(item.number));
            priceTxt.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.bg_mine_wallet_blue_diamond);
            lp.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.margin_mini_l));


        } else if (item.orderType == 5 ||
                item.orderType == 13) {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.wallet_drill_translation_package);
            lp.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.margin_mini_l));
        } else {
            img.setVisibility(View.VISIBLE);
            // For the fallback types, number picks the flag: 12 or more shows the year flag, and
            // 11 shows the normal one.
            if (item.number >= 12) {
                img.setImageResource(R.mipmap.ic_vip_user_flag_year);
            } else {
                img.setImageResource(R.mipmap.ic_vip_user_flag_normal);
            }
        }
        // With no unit, the amount goes into a formatted string chosen by the user's language.
        // Otherwise the unit text is put directly in front of the amount.
        if (TextUtils.isEmpty(item.unit)) {
            boolean isChinese = MyApp.getInstance().getUserInfo().isChinese();
            int res = isChinese ? R.string.unit_dollar_input_chinese : R.string.unit_dollar_input;
            helper.setText(R.id.txt_price, context.getString(res, String.valueOf(item.totalAmountUsd)));
        } else {
            helper.setText(R.id.txt_price, item.unit + item.totalAmountUsd);
        }
        // The label defaults to the official-account string for any payType not listed. Types 9
        // and 13 share one label, and so do 1 and 8.
        int resID = R.string.money_account_official;
        switch (item.payType) {
            case 1:
                resID = R.string.money_account_zhifubao;
                break;
            case 3:
                resID = R.string.money_account_google;
                break;
            case 4:
                resID = R.string.money_account_apple;
                break;
            case 6:
                resID = R.string.recharge_pay_type_HW;
                break;
            case 9:
                resID = R.string.money_account_we_chat;
                break;
            case 13:
                resID = R.string.money_account_we_chat;
                break;
            case 8:
                resID = R.string.money_account_zhifubao;
                break;
            case 5:
                resID = R.string.money_account_pay_pal;
        }

        type.setText(context.getString(R.string.wallet_recharge_record_pay_type, context.getString(resID)));
        // Registers the delete area so its taps reach the activity's OnItemChildClickListener with
        // this row's position.
        helper.addOnClickListener(R.id.fyt_delete);
    }

    /**
     * Only 0, 7, 90 and 365 have titles, and 7 and 90 put the number into the day string. Every
     * other value returns an empty string.
     */
    private String getTranslationTitle(int translationNumber) {
        String translateTitle = "";
        switch (translationNumber) {
            case 0:
                //永久译
                translateTitle = context.getString(R.string.mine_translate_forever);
                break;
            case 7:
            case 90:
                translateTitle = context.getString(R.string.mine_translate_day, translationNumber);
                break;

            case 365:
                translateTitle = context.getString(R.string.mine_translate_year);

                break;
        }
        return translateTitle;
    }

}
