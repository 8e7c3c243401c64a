/*
 * Lazily holds one instance of a class with no state and no behaviour besides this accessor.
 */
package com.melnetro.zenvevel.manager;

@Deprecated
public class ADManager_error {
    private static class SingleTonHoler{
        private static ADManager_error INSTANCE = new ADManager_error();
    }
    private ADManager_error(){}
    public static ADManager_error getSharedInstance(){
        return SingleTonHoler.INSTANCE;
    }


}
