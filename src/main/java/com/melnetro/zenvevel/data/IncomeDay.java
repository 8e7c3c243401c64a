/*
 * Daily income row for a multi-type list adapter. chatType 1 or 3 gives item type 3 and chatType 2
 * or 4 gives 4. Any other chatType gives 4 when videoTimeTotal is zero, else 3.
 */
package com.melnetro.zenvevel.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class IncomeDay implements MultiItemEntity {

    public int chatType;
    public int diaTotal;
    public String everyday;
    public long videoTimeTotal;

    @Override
    public int getItemType() {
        if (chatType == 1 || chatType == 3) {
            return 3;
        }
        if (chatType == 2 || chatType == 4) {
            return 4;
        }

        if (videoTimeTotal == 0) {
            return 4;
        }

        return 3;
    }
}
