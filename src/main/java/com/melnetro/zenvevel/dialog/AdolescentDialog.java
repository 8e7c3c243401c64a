/*
 * Shows a full-width, bottom-anchored dialog about youth mode whose label and buttons depend on
 * isOpen. The label link opens AdolescentActivity and dismisses. The submit button only dismisses,
 * except when isOpen is false, where it first saves today's date as a timestamp under "data_time"
 * in preferences. When isOpen is true the dialog is made non-cancelable, so only the two buttons
 * close it.
 */
package com.melnetro.zenvevel.dialog;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.ui.adolescent.AdolescentActivity;
import com.melnetro.zenvevel.utils.SPUtil;
import com.melnetro.zenvevel.utils.ToolDateTime;

public class AdolescentDialog {

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {

        public Builder(FragmentActivity activity,boolean isOpen) {
            super(activity);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setGravity(Gravity.BOTTOM);
            setContentView(R.layout.convention_dialog2);
            TextView textView = findViewById(R.id.open_adolescent);
            // isOpen picks both the label wording (turn off versus turn on) and whether the date
            // is recorded on submit.
            if (isOpen){
                setCancelable(false);
                textView.setText("关闭青少年模式 >");
            }else {
                textView.setText("开启青少年模式 >");
            }
            TextView tv_content = findViewById(R.id.content_view);
            tv_content.setText(getString(R.string.app_name)+"与您共同守护青少年健康成长，青少年模式下所有功能限制使用，请监护人主动设置。");
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, AdolescentActivity.class));
                    dismiss();
                }
            });
            findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isOpen){
                        // Formatting to a day-only pattern before converting drops the time of
                        // day, so every tap on the same day stores the same value.
                        String dateFormat = ToolDateTime.getNowDateFormat("yyyy-MM-dd");
                        long l = ToolDateTime.date2TimeStamp(dateFormat);
                        SPUtil.put(getContext(),"data_time",l);
                    }
                    dismiss();
                }
            });
        }

    }
}
