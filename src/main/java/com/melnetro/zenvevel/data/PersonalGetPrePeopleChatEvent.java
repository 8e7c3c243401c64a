/*
 * Event carrying a talkID and an int from. isNoData stays false unless the three-argument
 * constructor sets it.
 */
package com.melnetro.zenvevel.data;

public class PersonalGetPrePeopleChatEvent {

    public PersonalGetPrePeopleChatEvent(String talkID, int from) {
        this.talkID = talkID;
        this.from = from;
    }

    public PersonalGetPrePeopleChatEvent(String talkID, int from, boolean isNoData) {
        this.talkID = talkID;
        this.from = from;
        this.isNoData = isNoData;
    }

    public String talkID;
    public int from;
    public boolean isNoData;
}
