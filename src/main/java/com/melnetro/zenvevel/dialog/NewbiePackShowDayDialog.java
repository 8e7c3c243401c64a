package com.melnetro.zenvevel.dialog;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.eventbus.GiftBagsEvent;

public class NewbiePackShowDayDialog {


    /**
     *  新手礼包累计天数对话框
     */
    public static final class Builder extends BaseDialogFragment.Builder<Builder> {


        public Builder(FragmentActivity activity, GiftBagsEvent giftBagsEvent) {
            super(activity);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setGravity(Gravity.CENTER);
            setContentView(R.layout.new_bie_pack_showday_layout);
            TextView bodyText = findViewById(R.id.body_view);
            // giftBagsEvent must not be null; rewards fills the body text.
            bodyText.setText(giftBagsEvent.rewards);
            TextView showMsgText = findViewById(R.id.show_day_number);
            SpannableString spannableStringBody = new SpannableString("再累计完成" + giftBagsEvent.dayNum + "天即可获得神秘大礼包");
            // Fixed span 1–7. With a one-digit dayNum it covers "累计完成5天". With two digits, as in
            // "累计完成12", the "天" falls outside the highlight.
            spannableStringBody.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3939")), 1, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(18,true);
            spannableStringBody.setSpan(absoluteSizeSpan, 1, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            showMsgText.setText(spannableStringBody);
            findViewById(R.id.insert_task_gift).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both buttons only dismiss; no callback is reported.
                    dismiss();
                }
            });
            findViewById(R.id.close_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
