/*
 * Records a last-shown time as a long and a last-shown count as an int, through private fields
 * with plain getters and setters.
 */
package com.melnetro.zenvevel.data;

public class OfficialEventShowInfo {

    private long lastShowTime;
    private int lastShowCount;

    public long getLastShowTime() {
        return lastShowTime;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public int getLastShowCount() {
        return lastShowCount;
    }

    public void setLastShowCount(int lastShowCount) {
        this.lastShowCount = lastShowCount;
    }
}
