/*
 * Wrapper holding one MineWalletInfo in the wallet field.
 */
package com.melnetro.zenvevel.data;

public class MineWalletWrapInfo {

    public MineWalletInfo wallet ;

}
