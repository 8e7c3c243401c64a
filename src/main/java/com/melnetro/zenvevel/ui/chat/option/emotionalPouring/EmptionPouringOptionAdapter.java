/*
 * Binds EmptionPouringBean rows into rv_emption_pouring_option_item views, showing each package's
 * duration with a per-minute suffix and its price. The isContinueBuy flag fixed at construction
 * chooses the colours and drawables used for the selected row, while unselected rows look the same
 * in both modes. Selection is read from each bean's isSelected flag, which the activity toggles
 * before calling notifyDataSetChanged.
 */
package com.melnetro.zenvevel.ui.chat.option.emotionalPouring;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;

import java.util.List;

public class EmptionPouringOptionAdapter extends BaseQuickAdapter<EmptionPouringOptionAdapter.EmptionPouringBean, BaseViewHolder> {

    /**
     * Set once in the constructor; convert reads it to pick the selected-row styling, and it does
     * not change during the adapter's life.
     */
    private boolean isContinueBuy;

    public EmptionPouringOptionAdapter(List<EmptionPouringBean> data, boolean isContinueBuy) {
        super(R.layout.rv_emption_pouring_option_item, data);
        this.isContinueBuy = isContinueBuy;
    }

    @Override
    protected void convert(BaseViewHolder helper, EmptionPouringBean item) {
        if (isContinueBuy) {
            // Duration and suffix are joined directly, so a bean with time 30 shows "30" followed
            // by the video_call_per_minute string.
            String perMinuteUnit = MyApp.getInstance().getResources().getString(R.string.video_call_per_minute);
            helper.setText(R.id.tv_blue_dialment_num,item.blueDiamond + "");
            helper.setText(R.id.tv_time, item.time + perMinuteUnit);
            // The selected row shows the flag image with the extend-time drawable, blue time text
            // and the extend-time selected background.
            if (item.isSelected) {
                helper.setGone(R.id.iv_emoiont_select_flag,true);
                helper.setImageResource(R.id.iv_emoiont_select_flag,R.mipmap.rv_emotion_pouring_continue_buy_bg);
                helper.setTextColor(R.id.tv_time, Color.parseColor("#5997FE"));
                helper.setBackgroundRes(R.id.rv_emotion_pouring_container,R.drawable.rv_emotion_pouring_item_continue_buy_select_bg);
            } else {
                // The flag is hidden and the shared unselected background is set, so a recycled
                // view that was selected before is reset.
                helper.setGone(R.id.iv_emoiont_select_flag,false);
                helper.setTextColor(R.id.tv_time, Color.parseColor("#A8ABB2"));
                helper.setBackgroundRes(R.id.rv_emotion_pouring_container,R.drawable.rv_emotion_pouring_item_bg);
            }
        } else {
            // Same text binding as the extend-time branch; only the selected styling below
            // differs.
            String perMinuteUnit = MyApp.getInstance().getResources().getString(R.string.video_call_per_minute);
            helper.setText(R.id.tv_blue_dialment_num,item.blueDiamond + "");
            helper.setText(R.id.tv_time, item.time + perMinuteUnit);
            // The selected row in first purchase mode uses its own flag image, red time text and
            // selected background.
            if (item.isSelected) {
                helper.setGone(R.id.iv_emoiont_select_flag,true);
                helper.setImageResource(R.id.iv_emoiont_select_flag,R.mipmap.rv_emotion_pouring_buy_bg);
                helper.setTextColor(R.id.tv_time, Color.parseColor("#FE5E5E"));
                helper.setBackgroundRes(R.id.rv_emotion_pouring_container,R.drawable.rv_emotion_pouring_item_buy_select_bg);
            } else {
                // Unselected rows use the same grey text and background as in extend-time mode.
                helper.setGone(R.id.iv_emoiont_select_flag,false);
                helper.setTextColor(R.id.tv_time, Color.parseColor("#A8ABB2"));
                helper.setBackgroundRes(R.id.rv_emotion_pouring_container,R.drawable.rv_emotion_pouring_item_bg);
            }
        }
    }

    /**
     * One package: time is the duration and blueDiamond the price from ChatPriceInfo, and
     * isSelected starts false until the activity marks a row.
     */
    static class EmptionPouringBean {
        int time;
        int blueDiamond;
        boolean isSelected;
        public EmptionPouringBean(int time, int blueDiamond) {
            this.time = time;
            this.blueDiamond = blueDiamond;
        }
    }
}
