package com.melnetro.zenvevel.data;

import java.util.ArrayList;

/**
 * One day of the sign-in task: day number, status (1 running, 2 done) and its rewards.
 */
public class DayTaskInfo {

    private int dayNum;
    private int status;
    private ArrayList<TaskInfo> rewards;

    public int getDayNum() {
        return dayNum;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<TaskInfo> getRewards() {
        return rewards;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRewards(ArrayList<TaskInfo> rewards) {
        this.rewards = rewards;
    }
}
