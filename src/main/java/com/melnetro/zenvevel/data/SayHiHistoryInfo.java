/*
 * Keeps greeting counters tied to one date: free and paid counts, both remaining and used, whether
 * payment happened, and the date a tips dialog was shown. All fields are private and reached
 * through plain getters and setters.
 */
package com.melnetro.zenvevel.data;

public class SayHiHistoryInfo {
    private int freeLastCount;
    private long date;
    private int freeUsedCount;

    private int payLastCount;
    private int payUsedCount;
    private boolean hasPay;
    /**
     * Held as a String, unlike the long date field above.
     */
    private String showTipsDialogDate;

    public SayHiHistoryInfo() {
    }

    /**
     * Starts a record for the given date with every counter at 0 and hasPay false.
     */
    public SayHiHistoryInfo(long date) {
        this.date = date;
    }

    public int getFreeLastCount() {
        return freeLastCount;
    }

    public void setFreeLastCount(int freeLastCount) {
        this.freeLastCount = freeLastCount;
    }

    public int getPayLastCount() {
        return payLastCount;
    }

    public void setPayLastCount(int payLastCount) {
        this.payLastCount = payLastCount;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getFreeUsedCount() {
        return freeUsedCount;
    }

    public void setFreeUsedCount(int freeUsedCount) {
        this.freeUsedCount = freeUsedCount;
    }

    public int getPayUsedCount() {
        return payUsedCount;
    }

    public void setPayUsedCount(int payUsedCount) {
        this.payUsedCount = payUsedCount;
    }

    public boolean isHasPay() {
        return hasPay;
    }

    public void setHasPay(boolean hasPay) {
        this.hasPay = hasPay;
    }

    public String getShowTipsDialogDate() {
        return showTipsDialogDate;
    }

    public void setShowTipsDialogDate(String showTipsDialogDate) {
        this.showTipsDialogDate = showTipsDialogDate;
    }
}
