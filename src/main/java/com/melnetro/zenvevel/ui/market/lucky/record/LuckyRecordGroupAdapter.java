/*
 * Binds reward records to rows. Each row shows its date and a reward icon or count chosen by
 * reward type, and the first row of each month also shows a month header. The header label
 * compares the row's year and month with those captured when the adapter is built, and with the
 * previous row in getData(). Per-month totals are stored by setRechargeRecordMoneyCountInfos for
 * getTotalPrice to look up by date string.
 */
package com.melnetro.zenvevel.ui.market.lucky.record;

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
import com.melnetro.zenvevel.data.GiftBagTaskRewardRecordInfo;
import com.melnetro.zenvevel.data.LuckDateInfo;
import com.melnetro.zenvevel.utils.DateUtil;

import java.util.List;

public class LuckyRecordGroupAdapter extends BaseQuickAdapter<GiftBagTaskRewardRecordInfo, BaseViewHolder> {
    /**
     * Replaced on each first page; getTotalPrice returns "0" for a date it doesn't contain.
     */
    private List<LuckDateInfo> mRechargeRecordMoneyCountInfos;
    Context context = MyApp.getInstance();
    /**
     * Year and month at construction time; a screen kept open across a month change still labels
     * rows by the old month.
     */
    private int mYear, mMonth;

    public LuckyRecordGroupAdapter() {
        super(R.layout.item_lucky_record_group);
        String nowMonth = DateUtil.getYYMM(System.currentTimeMillis());
        String[] split = nowMonth.split("-");
        mYear = Integer.valueOf(split[0]);
        mMonth = Integer.valueOf(split[1]);
    }

    public void setRechargeRecordMoneyCountInfos(List<LuckDateInfo> rechargeRecordMoneyCountInfos) {
        mRechargeRecordMoneyCountInfos = rechargeRecordMoneyCountInfos;
    }

    public String getTotalPrice(String date) {
        for (LuckDateInfo rechargeRecordMoneyCountInfo : mRechargeRecordMoneyCountInfos) {
            // Exact string match on the date; the first matching entry wins.
            if (rechargeRecordMoneyCountInfo.getDate().equals(date)) {
                return String.valueOf(rechargeRecordMoneyCountInfo.getTotalPrice());
            }
        }
        return "0";
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBagTaskRewardRecordInfo item) {
        String nowMonth = DateUtil.getYYMM(item.getCreateTime());
        String[] split = nowMonth.split("-");
        int year = Integer.valueOf(split[0]);
        int month = Integer.valueOf(split[1]);
        int position = helper.getAdapterPosition();


        View viewIndicator = helper.getView(R.id.view_indicator);
        TextView txtMonth = helper.getView(R.id.txt_month);
        TextView txtDate = helper.getView(R.id.txt_date);
        TextView txtCount = helper.getView(R.id.txt_count);
        ImageView imgTag = helper.getView(R.id.img);
        // Cleared first because row views are recycled and the medal branch below sets no text.
        txtCount.setText("");

        if (position == 0) {
            viewIndicator.setVisibility(View.VISIBLE);
        } else {
            // A row shows a header only when its month differs from the row above, so records must
            // arrive with each month's rows together, or that month's header appears again.
            GiftBagTaskRewardRecordInfo beforeItem = getData().get(position - 1);
            String beforeNowMonth = DateUtil.getYYMM(beforeItem.getCreateTime());
            String[] beforeSplit = beforeNowMonth.split("-");
            int beforeYear = Integer.valueOf(beforeSplit[0]);
            int beforeMonth = Integer.valueOf(beforeSplit[1]);
            // The year and month of the two rows are compared.
            viewIndicator.setVisibility(year == beforeYear && month == beforeMonth ? View.GONE : View.VISIBLE);
        }
        if (viewIndicator.getVisibility() == View.VISIBLE) {
            // The current month gets its own string, another month of the current year shows only
            // the month, and any other year shows year and month; with the adapter built in year
            // Y, month 5, a row from Y, month 3 gets getMonthDate(3).
            txtMonth.setText(mYear == year && mMonth == month ? context.getString(R.string.wallet_recharge_record_month_current) :
                    mYear == year ? DateUtil.getMonthDate(month) : DateUtil.getYearMonthDate(year, month));
        }
        txtDate.setText(DateUtil.getYYMMDDHHMMHorizontalLine(item.getCreateTime()));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) txtCount.getLayoutParams();
        // Each branch sets the count visibility, image and end margin itself because recycled rows
        // keep these from their previous binding.
        if (item.getRewardType() == 100) {
            txtCount.setVisibility(View.GONE);
            imgTag.setVisibility(View.VISIBLE);

            if (TextUtils.equals(item.getRewardCode(), "10001")) {
                imgTag.setImageResource(R.mipmap.me_medal_bronze);
            } else if (TextUtils.equals(item.getRewardCode(), "10002")) {
                imgTag.setImageResource(R.mipmap.me_medal_copper);
            } else if (TextUtils.equals(item.getRewardCode(), "10003")) {
                imgTag.setImageResource(R.mipmap.me_medal_gold);
            }
            layoutParams.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.margin_mini_l));
        } else if (item.getRewardType() == 1 || item.getRewardType() == 12) {
            txtCount.setText(String.valueOf(item.getRewardNumber()));
            txtCount.setVisibility(View.VISIBLE);
            imgTag.setVisibility(View.VISIBLE);
            imgTag.setImageResource(R.mipmap.bg_mine_wallet_pink_diamond);
            layoutParams.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.margin_mini_l));
        } else if (item.getRewardType() == 10 || item.getRewardType() == 14) {
            //赠送宝石
            txtCount.setText(String.valueOf(item.getRewardNumber()));
            txtCount.setVisibility(View.VISIBLE);
            imgTag.setVisibility(View.VISIBLE);
            imgTag.setImageResource(R.mipmap.bg_mine_wallet_blue_diamond);
            layoutParams.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.margin_mini_l));
        } else if (item.getRewardType() == 5 || item.getRewardType() == 13) {
            //赠送翻译器
            txtCount.setText(getTranslationTitle(item.getRewardNumber()));
            txtCount.setVisibility(View.GONE);
            imgTag.setVisibility(View.VISIBLE);
            imgTag.setImageResource(R.mipmap.wallet_drill_translation_package);
            layoutParams.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.margin_mini_l));
        } else {
            imgTag.setVisibility(View.VISIBLE);
            // Every type not matched above lands here: a reward number of 12 or more gets the
            // yearly flag, so 12 shows the year flag and 11 the normal one.
            if (item.getRewardNumber() >= 12) {
                imgTag.setImageResource(R.mipmap.ic_vip_user_flag_year);
            } else {
                imgTag.setImageResource(R.mipmap.ic_vip_user_flag_normal);
            }
            txtCount.setText(context.getString(R.string.dialog_vip_input_month_vip, item.getRewardNumber()));
            layoutParams.setMarginEnd(context.getResources().getDimensionPixelOffset(R.dimen.margin_default));
            txtCount.setVisibility(View.GONE);
        }

    }

    /**
     * Any day value not listed, such as 30, falls through the switch and returns an empty string.
     */
    private String getTranslationTitle(int day) {
        String mTitle = "";
        switch (day) {
            case 0:
                mTitle = context.getString(R.string.mine_translate_forever);
                break;
            case 7:
            case 90:
                mTitle = context.getString(R.string.mine_translate_day, day);
                break;
            case 365:
                mTitle = context.getString(R.string.mine_translate_year);
                break;
        }
        return mTitle;
    }
}
