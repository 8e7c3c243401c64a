package com.melnetro.zenvevel.eventbus;

/**
 * No constructor; callers fill the public fields directly.
 */
public class CommandMessageBean {

    public String talkId;
    public int dayNumber;
    public String userName;
    public int level;
}
