/*
 * Event carrying a talkID and a countryName, both set by its one constructor.
 */
package com.melnetro.zenvevel.data;

public class PersonalGetNextPeopleEvent {

    public PersonalGetNextPeopleEvent(String talkID, String countryName) {
        this.talkID = talkID;
        this.countryName = countryName;
    }

    public String talkID;
    public String countryName;
}
