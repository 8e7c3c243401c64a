package com.melnetro.zenvevel.eventbus;

/**
 * The sex picked on the sex selection screen.
 */
public class SelectSexEvent {
    private int sex;

    public SelectSexEvent(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }
}
