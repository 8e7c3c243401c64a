/*
 * Draws one day cell of a multi-day task strip from a DayTaskInfo. Icons follow the signed-in
 * user's sex, connector dashes are hidden at the ends, and a reward total is shown. A state style
 * is picked from the item's status and the current day set through setCurDay. curDay should be set
 * before the list is bound or refreshed, since convert reads it on every bind.
 */
package com.melnetro.zenvevel.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.DayTaskInfo;
import com.melnetro.zenvevel.data.TaskInfo;

import java.util.List;

public class LuckAdapter extends BaseQuickAdapter<DayTaskInfo, BaseViewHolder> {

    private int hasDoneDay = 0;
    private int curDay = 0;

    public LuckAdapter(List<DayTaskInfo> data) {
        super(R.layout.item_luck_day, data);
    }

    public void setHasDoneDay(int day) {
        hasDoneDay = day;
    }

    public void setCurDay(int day) {
        curDay = day;
    }

    @Override
    protected void convert(BaseViewHolder helper, DayTaskInfo item) {
        // Sex value 1 picks the blue and man artwork; any other value picks the pink and woman
        // artwork.
        boolean isMale = MyApp.getInstance().getUserInfo().getSex() == 1;
        helper.setImageResource(R.id.iv_dial1, isMale ? R.mipmap.luck_task_blue : R.mipmap.luck_task_pink);
        helper.setImageResource(R.id.iv_middle, isMale ? R.mipmap.preview_lucky_task_man : R.mipmap.preview_lucky_task_woman);
        int pos = helper.getAdapterPosition();
        // Every row first resets to the default layout (middle image shown, dial and reward text
        // gone, both dashes visible) because holders are recycled; the branches below then adjust
        // only the end rows.
        helper.setGone(R.id.iv_middle, false);
        helper.setGone(R.id.iv_dial1, true);
        helper.setGone(R.id.tv_day1, true);
        helper.setVisible(R.id.dash_left, true);
        helper.setVisible(R.id.dash_right, true);
        // The first row hides its left dash. The last row hides its right dash and swaps the
        // middle image for the dial with reward text. With one item, only the first-row branch
        // runs.
        if (pos == 0) {
            helper.setVisible(R.id.dash_left, false);
        } else if (pos == getData().size() - 1) {
            helper.setVisible(R.id.dash_right, false);

            helper.setGone(R.id.iv_middle, true);
            helper.setGone(R.id.iv_dial1, false);
            helper.setGone(R.id.tv_day1, false);
        }

        if (item.getRewards() != null) {
            // Sums each reward's number, e.g. rewards of 10 and 20 show "30"; when rewards is null
            // the text is not set here.
            int rewardTotal = 0;
            for (TaskInfo info : item.getRewards()) {
                rewardTotal += info.getNumber();
            }
            helper.setText(R.id.tv_day1, rewardTotal + "");
        }

        if (item.getStatus() == 1) {//进行中/未完成

            helper.setGone(R.id.iv_day1_select, false);
            // Only the status-1 day that matches curDay gets the red in-progress style. Other
            // unfinished days get the gray style with an empty title.
            if (curDay == item.getDayNum()) {
                helper.setText(R.id.tv_state_title, "进行中");
                helper.setTextColor(R.id.tv_state_title, Color.parseColor("#FD685C"));
                helper.setBackgroundRes(R.id.content, R.drawable.luck_bag_day_has_doing);
                helper.setBackgroundRes(R.id.dot, R.drawable.lcuk_day_dot_red);
                helper.setTextColor(R.id.tv_day1, Color.parseColor("#FFFFFF"));
            } else {
                helper.setBackgroundRes(R.id.content, R.drawable.luck_bag_day_has_not_do);
                helper.setText(R.id.tv_state_title, "");
                helper.setBackgroundRes(R.id.dot, R.drawable.lcuk_day_dot_gray);
                helper.setTextColor(R.id.tv_day1, Color.parseColor("#FD685C"));
            }
        } else if (item.getStatus() == 2) {//已完成
            helper.setText(R.id.tv_state_title, "已完成");
            helper.setTextColor(R.id.tv_state_title, Color.parseColor("#FED1CE"));
            helper.setTextColor(R.id.tv_day1, Color.parseColor("#FFFFFF"));
            helper.setBackgroundRes(R.id.content, R.drawable.luck_bag_day_has_done);
            // The select marker shows only on completed days; status 1 hides it.
            helper.setGone(R.id.iv_day1_select, true);
            helper.setBackgroundRes(R.id.dot, R.drawable.lcuk_day_dot_light_red);
        }

        String dayTitle = "第" + item.getDayNum() + "天";
        helper.setText(R.id.tv_day_num, dayTitle);
    }

}
