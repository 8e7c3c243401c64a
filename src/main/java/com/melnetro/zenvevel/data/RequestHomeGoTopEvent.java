/*
 * Event that carries one HomeTabInfo to its receivers, stored as given.
 */
package com.melnetro.zenvevel.data;

public class RequestHomeGoTopEvent {
    public HomeTabInfo mHomeTabInfo;

    public RequestHomeGoTopEvent(HomeTabInfo homeTabInfo) {
        mHomeTabInfo = homeTabInfo;
    }

}
