/*
 * Centred dialog that shows a reward text and a sentence with the remaining number of days, both
 * taken from a GiftBagsEvent. The day count is inserted into a fixed sentence. The span over it is
 * sized by the count's digit length, so multi-digit values stay fully highlighted. Both buttons
 * only dismiss.
 */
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
            // giftBagsEvent must be non-null; rewards is shown as given.
            bodyText.setText(giftBagsEvent.rewards);
            TextView showMsgText = findViewById(R.id.show_day_number);
            // A negative count keeps its minus sign inside the span, since the sign adds to
            // dayText's length; for -3, dayText is "-3" and spanEnd is 8.
            String dayText = String.valueOf(giftBagsEvent.dayNum);
            SpannableString spannableStringBody = new SpannableString("再累计完成" + dayText + "天即可获得神秘大礼包");
            // Span from index 1 through the "天" after dayNum, e.g. "累计完成5天" or "累计完成12天".
            int spanEnd = "再累计完成".length() + dayText.length() + 1;
            spannableStringBody.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3939")), 1, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // 18 dip, because the second argument is true, over the same range as the colour span;
            // the leading "再" keeps its normal look.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(18,true);
            spannableStringBody.setSpan(absoluteSizeSpan, 1, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            showMsgText.setText(spannableStringBody);
            findViewById(R.id.insert_task_gift).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
