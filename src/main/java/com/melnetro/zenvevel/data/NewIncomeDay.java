/*
 * Per-day income row for the income center list. getItemType returns 3 for chatType 3 and 4 for
 * chatType 1, 2 or 4. For any other chatType it returns 4 only when videoTimeTotal is zero, else
 * 3.
 */
package com.melnetro.zenvevel.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

// 收益中心 每天的收益
public class NewIncomeDay implements MultiItemEntity {
    public int chatType;
    public int diaTotal;
    public int orderType;
    public String everyday;
    public int productNum;
    public long videoTimeTotal;

    public float videoUsPrice;
    public float totalUsPrice;
    public float giftUsPrice;

    @Override
    public int getItemType() {

        // Unlike IncomeDay, chatType 1 maps to 4 here.
        if (chatType == 3) {
            return 3;
        } else if (chatType == 2 || chatType == 4 || chatType == 1) {
            return 4;
        } else {
            if (videoTimeTotal == 0) {
                return 4;
            }
            return 3;
        }
    }

}
