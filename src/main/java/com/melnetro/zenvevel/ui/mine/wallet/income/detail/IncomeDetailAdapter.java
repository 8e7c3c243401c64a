/*
 * Binds each DiamondEarning to a list row, choosing which fields to fill by the diamond type fixed
 * at construction. Type 2 rows show the start time to the second, the talk duration and the gift
 * total. Any other type shows only the date and the gift total.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.DiamondEarning;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.utils.TimeUtil;

public class IncomeDetailAdapter extends BaseQuickAdapter<DiamondEarning, BaseViewHolder> {

    private int mDiamondType;

    public IncomeDetailAdapter(int layoutResId, int diamondType) {
        super(layoutResId);
        mDiamondType = diamondType;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiamondEarning item) {
        // Only type 2 sets text_duration, so layouts for other types are never asked for that
        // view.
        if (mDiamondType == 2) {
            helper.setText(R.id.text_start_time, DateUtil.long2String(Long.valueOf(item.getStateTime()), "yyyy-MM-dd HH:mm:ss"));
            helper.setText(R.id.text_duration, TimeUtil.getTimeString(item.getTalkTime()));
            helper.setText(R.id.text_diamond_num, String.valueOf(item.getGiftTotal()));
        } else {
            helper.setText(R.id.text_start_time, DateUtil.long2String(Long.valueOf(item.getStateTime()), "yyyy-MM-dd"));
            helper.setText(R.id.text_diamond_num, String.valueOf(item.getGiftTotal()));
        }
    }
}
