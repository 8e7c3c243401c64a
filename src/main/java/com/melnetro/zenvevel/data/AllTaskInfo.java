/*
 * Holds a task schedule: the current day, the span of days, and two task lists, one of day entries
 * and one of single tasks, reached only through getter and setter pairs. In the sample payload
 * above, each giftTask entry carries separate male and female task lists, and each task has a
 * taskId, a currentValue and an allValue.
 */
package com.melnetro.zenvevel.data;

import java.util.ArrayList;

public class AllTaskInfo {
    /**
     * curDayNum : 1
     * giftTask : [{"taskMale":[{"allValue":1,"taskIntroduce":"聊天1分钟","takeStatus":0,"taskCashRate":"1","obtainBonus":5,"taskName":"随机聊天4（恋爱）","currentValue":1,"taskId":1001,"bonusTask":0}],"taskFemale":[{"allValue":1,"taskIntroduce":"聊天1分钟","takeStatus":0,"taskCashRate":"1","obtainBonus":5,"taskName":"随机聊天4（恋爱）","currentValue":1,"taskId":1001,"bonusTask":0}]}]
     * obtain : [{"allValue":0,"taskIntroduce":"获取视频聊天收益","takeStatus":0,"taskCashRate":"1","obtainBonus":0,"taskName":"视频聊天","currentValue":0,"taskId":1003,"bonusTask":0},{"allValue":0,"taskIntroduce":"获取语音聊天收益","takeStatus":0,"taskCashRate":"1","obtainBonus":0,"taskName":"语音聊天","currentValue":0,"taskId":1004,"bonusTask":0},{"allValue":0,"taskIntroduce":"获取聊天知心收益","takeStatus":0,"taskCashRate":"1","obtainBonus":0,"taskName":"聊天知心","currentValue":0,"taskId":1005,"bonusTask":0},{"allValue":0,"taskIntroduce":"获取语音/视频聊天红包","takeStatus":0,"taskCashRate":"1","obtainBonus":5,"taskName":"语音/视频聊天红包","currentValue":0,"taskId":1006,"bonusTask":0},{"allValue":0,"taskIntroduce":"好友徽章可以提升个人排名","takeStatus":0,"taskCashRate":"1","obtainBonus":5,"taskName":"好友徽章","currentValue":0,"taskId":1007,"bonusTask":0}]
     * taskDayNum : 30
     */

    private int curDayNum;
    /**
     * Getters hand back this same list instance, not a copy, so a caller that adds or removes
     * items changes this object's contents directly.
     */
    private ArrayList<DayTaskInfo> giftTask;
    /**
     * Each entry follows the sample's task shape; for example, taskId 1003 has currentValue 0
     * against allValue 0 and obtainBonus 0.
     */
    private ArrayList<TaskInfo> obtain;
    private int taskDayNum;
    /**
     * dayNum and taskType do not appear in the sample payload, and as primitives they stay 0
     * unless something sets them.
     */
    private int dayNum;
    private int taskType;

    public int getCurDayNum() {
        return curDayNum;
    }

    public void setCurDayNum(int curDayNum) {
        this.curDayNum = curDayNum;
    }

    public ArrayList<DayTaskInfo> getGiftTask() {
        return giftTask;
    }

    public void setGiftTask(ArrayList<DayTaskInfo> giftTask) {
        this.giftTask = giftTask;
    }

    public ArrayList<TaskInfo> getObtain() {
        return obtain;
    }

    public void setObtain(ArrayList<TaskInfo> obtain) {
        this.obtain = obtain;
    }

    public int getTaskDayNum() {
        return taskDayNum;
    }

    public void setTaskDayNum(int taskDayNum) {
        this.taskDayNum = taskDayNum;
    }

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }
}
