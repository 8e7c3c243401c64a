/*
 * Carries one int; the -1 initializer is always replaced by the constructor's argument.
 */
package com.melnetro.zenvevel.eventbus;

//等级奖励收到包裹
public class BiePackEvent {

    public int isShowView=-1;
    public BiePackEvent(int isShowView) {
         this.isShowView=isShowView;
    }
}
