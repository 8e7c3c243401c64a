/*
 * Payload-free event; sendEvent posts a fresh instance on the default EventBus.
 */
package com.melnetro.zenvevel.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * 账户余额更新
 */
public class BalanceChangeEvent {


    /**
     * 账户余额更新
     */
    public static void sendEvent(){
        EventBus.getDefault().post(new BalanceChangeEvent());
    }

}
