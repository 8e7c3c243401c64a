package com.melnetro.zenvevel.data;

/**
 * Ban details; appealStatus and appealType use the codes noted below.
 */
public class BannedInfo {
    public long prohibitionEndTime;
    public String prohibitionOperatorName;
    public String translateReason;
    //1 under appealement, 2 could not appealement,3 could appealement
    public int appealStatus;
    //1 talk, 2 login
    public int appealType;

}
