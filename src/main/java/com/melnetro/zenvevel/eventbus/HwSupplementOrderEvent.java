/*
 * Carries a single boolean, isStop, set by its only constructor.
 */
package com.melnetro.zenvevel.eventbus;

public class HwSupplementOrderEvent {
    public boolean isStop;

    public HwSupplementOrderEvent(boolean isStop) {
        this.isStop = isStop;
    }
}
