/*
 * Acts as one shared holder for daily-task state, created lazily by a nested holder class on the
 * first getSharedInstance call. The key helpers build preference key names per account by
 * appending the current talk id. As the code stands, showSevenDayDialog always answers true and
 * getDayTaskProgressInfos always returns a new empty list.
 */
package com.melnetro.zenvevel.manager;

import android.widget.ImageView;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.TaskInfo;
import com.melnetro.zenvevel.greendao.gen.data.DayTaskProgressInfo;

import java.util.ArrayList;
import java.util.List;

public class DayTaskManager {

    //判断当前天是否提示过领取七天之情的key
    public static String DAY_SEVEN_DAY_KEY = "day_seven_day_key";
    //记录本地每天的日期
    private static String DAY_TASK_DATE_KEY = "day_task_date_key";

    /**
     * Each task type carries an explicit code from 1 (Zan) to 7 (SeeAdVideo), returned by
     * getValue, so reordering the constants does not change the numbers.
     */
    public enum LuckTaskTypeEnum {
        Zan(1),Comment(2),Publish(3),Shared(4),
        ChatWithNewUser(5),VideoChatWithAnchor(6),
        SeeAdVideo(7);
        private int value;

        private LuckTaskTypeEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static class SingleTonHoler{
        private static DayTaskManager INSTANCE = new DayTaskManager();
    }

    public static DayTaskManager getSharedInstance(){
        return SingleTonHoler.INSTANCE;
    }
    private boolean isUpdateFormServer = false;
    private boolean isLoading = false;

    private DayTaskManager(){
    }

    public void init(){

    }

    public String getCurDayKey(){

        // For example, talk id 42 yields day_task_date_key42, with no separator between the prefix
        // and the id.
        return DAY_TASK_DATE_KEY + MyApp.getInstance().getTalkId();
    }
    public String getSevenDayKey(){
        return DAY_SEVEN_DAY_KEY + MyApp.getInstance().getTalkId();
    }
    public void reset(){
        isUpdateFormServer = false;
    }


    public boolean showSevenDayDialog(){
        return true;
    }


    public List<DayTaskProgressInfo> getDayTaskProgressInfos(){
        return new ArrayList<DayTaskProgressInfo>();
    }
    public void addLuckTaskTimes(LuckTaskTypeEnum luckTaskType){
    }
    private void showFinishTaskDialog(DayTaskProgressInfo dayTaskInfo, LuckTaskTypeEnum luckTaskTypeEnum){
    }
    public void addAwards(StringBuilder dialogContStr, ArrayList<TaskInfo> peripheries, ImageView award){
    }
}
