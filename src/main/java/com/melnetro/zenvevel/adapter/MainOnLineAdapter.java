/*
 * Shows online-reminder rows. Each row has the user's name in quotes followed by an online label,
 * a formatted online time, and close and click targets. setOpen switches the rows between two
 * states. In the open state each item view's scale, translation and alpha are reset and the badge
 * is cleared. In the closed state the badge shows the adapter's item count.
 */
package com.melnetro.zenvevel.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.OnlineReminderInfo;
import com.melnetro.zenvevel.utils.ToolDateTime;
import com.melnetro.zenvevel.widget.UnreadCountView;

public class MainOnLineAdapter extends BaseQuickAdapter<OnlineReminderInfo, BaseViewHolder> {
    //抽屉是否打开
    private boolean selected;

    public MainOnLineAdapter() {
        super(R.layout.main_line_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineReminderInfo onLineUserInfo) {
        if (onLineUserInfo == null) return;
        StringBuilder userNameBuilder = new StringBuilder().append("\"").append(onLineUserInfo.name).append("\"").append(mContext.getString(R.string.key_online));
        String string = mContext.getString(R.string.key_online_reminder, ToolDateTime.getOnLineTime(onLineUserInfo.lineTime));
        helper.setText(R.id.time, string);
        TextView userNameView = helper.getView(R.id.user_name_view);
        userNameView.setText(userNameBuilder);
        UnreadCountView viewById = helper.getView(R.id.badge_interactive);
        // When open, this clears any scale, offset or transparency the recycled item view carries
        // from earlier use, so rows lie flat at full opacity with no badge number.
        if (selected) {
            helper.itemView.setScaleX(1);
            helper.itemView.setScaleY(1);
            helper.itemView.setTranslationY(0);
            helper.itemView.setTranslationX(0);
            helper.itemView.setAlpha(1);
            viewById.setNumber(0);
        } else {
            viewById.setNumber(getItemCount());
        }
        helper.addOnClickListener(R.id.close).addOnClickListener(R.id.click);
    }


    public void setOpen(boolean selected) {
        this.selected = selected;
    }

}
