/*
 * Pairs a people count with a time interval; the no-argument constructor leaves both at 0.
 */
package com.melnetro.zenvevel.data;

public class ReportDuplicateMessagesInfo {
    public int people_counting;

    public int time_interval;

    public ReportDuplicateMessagesInfo() {
    }

    public ReportDuplicateMessagesInfo(int people_counting, int time_interval) {
        this.people_counting = people_counting;
        this.time_interval = time_interval;
    }
}
