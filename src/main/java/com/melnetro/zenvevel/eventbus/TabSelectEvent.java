/*
 * Holds one int index, set at construction and public, so it can be changed later.
 */
package com.melnetro.zenvevel.eventbus;

public class TabSelectEvent {
    public int index;

    public TabSelectEvent(int index) {
        this.index = index;
    }


}
