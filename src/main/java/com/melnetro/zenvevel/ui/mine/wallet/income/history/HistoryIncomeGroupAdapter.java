/*
 * Binds daily history income rows and adds a month header above the first row of each month. The
 * current year and month are read once in the constructor, so the first month can be labelled with
 * the current-month string.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.history;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.HistoryIncomeInfo;
import com.melnetro.zenvevel.utils.DateUtil;

/**
 * des:历史收益统计
 */

public class HistoryIncomeGroupAdapter extends BaseQuickAdapter<HistoryIncomeInfo,BaseViewHolder> {

    private int mYear;
    private int mMonth;

    public HistoryIncomeGroupAdapter() {
        super(R.layout.item_history_income_group);
        // Takes the first two dash-separated parts of the formatted current time as year and
        // month.
        String[] ymy = DateUtil.getYYMM(System.currentTimeMillis()).split("-");
        mYear = Integer.valueOf(ymy[0]);
        mMonth = Integer.valueOf(ymy[1]);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryIncomeInfo item) {
        String[] ymd = item.date.split("-");
        int y = Integer.valueOf(ymd[0]);
        int m = Integer.valueOf(ymd[1]);

        Context context = MyApp.getInstance();
        int pos = helper.getAdapterPosition();
        TextView tv = helper.getView(R.id.tv_month);
        View line = helper.getView(R.id.line_month);

        // The first row always shows a header. Any later row shows one only when its year or month
        // differs from the row above. For example, rows in months M, M, M-1 get headers on the
        // first and third rows, so the list must be ordered by month for grouping to work.
        if(pos == 0){
            tv.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }else{
            String[] old = getData().get(pos-1).date.split("-");
            int yOld = Integer.valueOf(old[0]);
            int mOld = Integer.valueOf(old[1]);

            int visibility = (y == yOld && m == mOld) ? View.GONE : View.VISIBLE;
            tv.setVisibility(visibility);
            line.setVisibility(visibility);
        }

        if(tv.getVisibility() == View.VISIBLE){
            String mStr;
            // Current month uses a fixed string, another month of this year shows the month alone,
            // and an earlier year shows year and month.
            if(mYear == y && mMonth ==m)
                mStr = context.getString(R.string.wallet_recharge_record_month_current);
            else if( mYear == y)
                mStr = DateUtil.getMonthDate(m);
            else
                mStr = DateUtil.getYearMonthDate(y,m);

            tv.setText(mStr);
        }

        helper.setText(R.id.tv_date,item.date);

        String str = String.valueOf(item.totalPrice);
        helper.setText(R.id.tv_count,str);

    }
}
