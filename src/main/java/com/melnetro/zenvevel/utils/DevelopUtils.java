/*
 * Holds one switch for whether withdrawal is closed; it always returns true.
 */
package com.melnetro.zenvevel.utils;

public class DevelopUtils {
    // 是否关闭提现
    public static boolean closeWithdraw() {
        return true;
    }
}
