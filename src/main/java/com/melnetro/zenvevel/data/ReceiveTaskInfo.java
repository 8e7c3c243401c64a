/*
 * Bean for a task reward entry: a day number, a task type and a list of TaskInfo rewards, read and
 * written through plain getters and setters.
 */
package com.melnetro.zenvevel.data;

import java.util.ArrayList;

public class ReceiveTaskInfo {

    private int taskDayNum;
    private int taskType;
    private ArrayList<TaskInfo> rewardList;

    public int getTaskDayNum() {
        return taskDayNum;
    }

    public void setTaskDayNum(int taskDayNum) {
        this.taskDayNum = taskDayNum;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    /**
     * Returns the stored list itself, so changes by the caller show here; it is null until set.
     */
    public ArrayList<TaskInfo> getRewardList() {
        return rewardList;
    }

    public void setRewardList(ArrayList<TaskInfo> rewardList) {
        this.rewardList = rewardList;
    }

}
