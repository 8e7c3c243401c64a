/*
 * Maps bank names to icon resources. Names come from the bank_list string array and icons from
 * BANK_ICONS, paired by index into a lazily built map.
 */
package com.melnetro.zenvevel.utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;

import java.util.HashMap;

public class BankUtils {
    public static final int[] BANK_ICONS = {R.mipmap.money_bank_gongshang, R.mipmap.money_bank_zhaoshang,
            R.mipmap.money_bank_nongye, R.mipmap.money_bank_jianshe, R.mipmap.money_bank_zhongguoyinhang,
            R.mipmap.money_bank_minsheng, R.mipmap.money_bank_guangda, R.mipmap.money_bank_zhongxin,
            R.mipmap.money_bank_jiaotong, R.mipmap.money_bank_xingye, R.mipmap.money_bank_pufa,
            R.mipmap.money_bank_huaxia, R.mipmap.money_bank_shenzhenfazhan, R.mipmap.money_account_guangdongfazhan,
            R.mipmap.money_bank_guojiakaifa, R.mipmap.money_account_youzheng, R.mipmap.money_bank_jinchukou,
            R.mipmap.money_bank_nongyefazhan};
    /**
     * Loaded when the class initializes, so MyApp must already exist by then.
     */
    public static final String[] BANK_NAMES = MyApp.getInstance().getResources().getStringArray(R.array.bank_list);
    private static HashMap<String,Integer> sBanks;

    public static Integer getBankIcon(String bankName){
        if (sBanks == null) {
            initBanks();
        }
        // Returns null for a name that is not in the list.
        return sBanks.get(bankName);
    }

    private static void initBanks() {
        sBanks = new HashMap<>();
        // Iterates over the 18 icons, so bank_list needs at least 18 entries in the same order. A
        // repeated name keeps the later icon.
        int size = BANK_ICONS.length;
        for (int index = 0;index < size;++index) {
            sBanks.put(BANK_NAMES[index],BANK_ICONS[index]);
        }
    }
}
