/*
 * Binds each DayTaskProgressInfo to a daily-task card. The card has a progress bar and counter
 * built from the target number and the done count, and a button whose label and selected state
 * show whether the task is finished. Its background and title are picked by the task type. Taps on
 * the button go to the adapter's child-click listener, so the owning screen decides what to do.
 */
package com.melnetro.zenvevel.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.greendao.gen.data.DayTaskProgressInfo;
import com.melnetro.zenvevel.manager.DayTaskManager;

import java.util.List;

public class DayTaskAdapter extends BaseQuickAdapter<DayTaskProgressInfo, BaseViewHolder> {


    public DayTaskAdapter(List<DayTaskProgressInfo>  data) {
        super(R.layout.item_every_day_task_state, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DayTaskProgressInfo item) {
        ProgressBar progressbar = helper.getView(R.id.progressbar);
        // Example: number 5 and alreadyDoneNum 3 give a bar at 3 of 5, the texts "3" and "/5", and
        // a button reading 去完成 (go complete) with selected true.
        progressbar.setMax(item.getNumber());
        progressbar.setProgress(item.getAlreadyDoneNum());
        TextView tvGo = helper.getView(R.id.tv_go);
        // Only when both counts are equal does the button show 已完成 (completed) and lose its
        // selected state.
        if (item.getNumber()==item.getAlreadyDoneNum()){
            tvGo.setText("已完成");
            tvGo.setSelected(false);
        }else{
            tvGo.setText("去完成");
            tvGo.setSelected(true);
        }
        helper.addOnClickListener(R.id.tv_go);

        helper.setText(R.id.tv_day_progress, ""+item.getAlreadyDoneNum());
        helper.setText(R.id.tv_all_progress, "/"+item.getNumber());

        // Each LuckTaskTypeEnum value picks one background image and a title with the target
        // number in it; a type that matches no branch keeps the background and title the reused
        // view last had.
        if (item.getType() == DayTaskManager.LuckTaskTypeEnum.Zan.getValue()) {
            helper.setBackgroundRes(R.id.iv_task_bg, R.mipmap.day_task0);
            String s="对他人作品点赞"+item.getNumber()+"次";
            helper.setText(R.id.tv_title, s);
        } else if (item.getType() == DayTaskManager.LuckTaskTypeEnum.Comment.getValue()) {
            helper.setBackgroundRes(R.id.iv_task_bg, R.mipmap.day_task1);
            String s="对他人作品评论"+item.getNumber()+"次";
            helper.setText(R.id.tv_title, s);
        } else if (item.getType() == DayTaskManager.LuckTaskTypeEnum.Publish.getValue()) {
            helper.setBackgroundRes(R.id.iv_task_bg, R.mipmap.day_task3);
            String s="创作"+item.getNumber()+"条动态";
            helper.setText(R.id.tv_title,s );
        } else if (item.getType() == DayTaskManager.LuckTaskTypeEnum.Shared.getValue()) {
            helper.setBackgroundRes(R.id.iv_task_bg, R.mipmap.day_task5);
            String s="分享"+item.getNumber()+"次动态";
            helper.setText(R.id.tv_title,s );
        } else if (item.getType() == DayTaskManager.LuckTaskTypeEnum.ChatWithNewUser.getValue()) {
            helper.setBackgroundRes(R.id.iv_task_bg, R.mipmap.day_task4);
            String s="和他人聊天"+item.getNumber()+"次";
            helper.setText(R.id.tv_title, s);
        }else if(item.getType() == DayTaskManager.LuckTaskTypeEnum.VideoChatWithAnchor.getValue()){
            helper.setBackgroundRes(R.id.iv_task_bg, R.mipmap.day_task2);
            String s="与"+item.getNumber()+"个主播视频聊天";
            helper.setText(R.id.tv_title,s );
        }else if(item.getType() == DayTaskManager.LuckTaskTypeEnum.SeeAdVideo.getValue()){
            helper.setBackgroundRes(R.id.iv_task_bg, R.mipmap.day_stask_see_video);
            String s="观看视频"+item.getNumber()+"次";
            helper.setText(R.id.tv_title,s );
        }
    }
}
