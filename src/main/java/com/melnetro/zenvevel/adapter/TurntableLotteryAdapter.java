/*
 * Lists lottery wins with the gift name, the creation time and a claim state, striping rows by
 * adapter position.
 */
package com.melnetro.zenvevel.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.LotteryRecordInfo;
import com.melnetro.zenvevel.utils.DateUtil;

import java.util.List;

public class TurntableLotteryAdapter extends BaseQuickAdapter<LotteryRecordInfo, BaseViewHolder> {


    public TurntableLotteryAdapter(List<LotteryRecordInfo> data) {
        super(R.layout.item_turntable_lottery, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryRecordInfo item) {
        helper.setText(R.id.tv_giftName, item.getGiftName());
        helper.setText(R.id.tv_time, DateUtil.getYYMMDDHHMMHorizontalLine(item.getCreateTime()));
        // Send status 1 shows the to-be-claimed label with an arrow; any other value shows the
        // claimed label.
        if (item.getSendStatus() == 1)helper.setText(R.id.tv_status, "待领取>");
        else helper.setText(R.id.tv_status, "已领取");

        // Even positions get white at alpha 0x3f (about 25%) and odd ones white at 0x7f (about
        // 50%), so adjacent rows alternate shade.
        if(helper.getAdapterPosition()%2 == 0){
            helper.setBackgroundColor(R.id.main, Color.parseColor("#3fFFFFFF"));
        }else{
            helper.setBackgroundColor(R.id.main, Color.parseColor("#7fFFFFFF"));

        }
    }
}
