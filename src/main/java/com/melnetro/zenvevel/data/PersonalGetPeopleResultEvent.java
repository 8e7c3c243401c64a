/*
 * Result event with a talkID and a noMore flag. noEarly has no constructor argument, so it stays
 * false unless it is assigned directly.
 */
package com.melnetro.zenvevel.data;

public class PersonalGetPeopleResultEvent {

    public PersonalGetPeopleResultEvent(String talkID) {
        this.talkID = talkID;
    }

    public PersonalGetPeopleResultEvent(String talkID, boolean noMore) {
        this.talkID = talkID;
        this.noMore = noMore;
    }

    public String talkID;
    public boolean noMore;
    public boolean noEarly;
}
