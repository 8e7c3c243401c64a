package com.melnetro.zenvevel.data;

/**
 * Content of an emotion-pouring message: package type and its time in minutes.
 */
public class EmotionPourDataBean {

    private int type;
    private int time;

    public int getType() {
        return type;
    }

    public int getTime() {
        return time;
    }

    public EmotionPourDataBean(int type, int time) {
        this.type = type;
        this.time = time;
    }
}
