/*
 * Holds the translation switch shared by the app, starting at 2 until loaded.
 */
package com.melnetro.zenvevel.apollo;

public class TranslateSwitchConfig {
    public static int translantSwitch = 2;

    /**
     *
     * @return true-表示需要购买翻译包
     */
    public static boolean isNeedBuyTranslateBag(){
        return translantSwitch == 2;
    }

}
