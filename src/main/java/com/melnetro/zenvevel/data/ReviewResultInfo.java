/*
 * A status code plus a BannedInfo reference, which stays null unless set.
 */
package com.melnetro.zenvevel.data;

public class ReviewResultInfo {
    public int status;

    public BannedInfo banned;

}
