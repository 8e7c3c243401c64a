/*
 * Non-cancelable centred dialog that shows a gift pack's name and a fixed body text whose first
 * six characters are enlarged and coloured. The gift button dismisses and forwards its click to
 * the caller's listener. The close button bumps the popup count in VisitorsManager when shown from
 * MainActivity, and otherwise finishes the host activity. It then dismisses in both cases.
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
import com.melnetro.zenvevel.data.NewBiePackInfo;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.utils.VisitorsManager;

public class NewbiePackDialog {


    /**
     *  新手礼包对话框
     */
    public static final class Builder extends BaseDialogFragment.Builder<Builder> {


        /**
         * giftBagsDTO must be non-null because its giftName is read at once; onClickListener may
         * be null.
         */
        public Builder(FragmentActivity activity, NewBiePackInfo.GiftBagsDTO giftBagsDTO, View.OnClickListener onClickListener) {
            super(activity);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setGravity(Gravity.CENTER);
            setCancelable(false);
            setContentView(R.layout.new_bie_pack_layout);
            TextView bodyText = findViewById(R.id.body_view);
            TextView titleText = findViewById(R.id.title);

            titleText.setText(giftBagsDTO.giftName);
            SpannableString spannableStringBody = new SpannableString("累计完成7天即可获得钻石、翻译包、VIP等权益");
            // Indices 0 to 6 cover "累计完成7天", the six characters ahead of "即可"; both spans share
            // this range.
            spannableStringBody.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3939")), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // 18 is in dip units because the second argument is true.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(18,true);
            spannableStringBody.setSpan(absoluteSizeSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            bodyText.setText(spannableStringBody);
            findViewById(R.id.insert_task_gift).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the caller's listener runs, and the listener
                    // receives the clicked gift view.
                    dismiss();
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                }
            });
            findViewById(R.id.close_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Outside MainActivity, closing also finishes the activity that showed the
                    // dialog.
                    if (activity instanceof MainActivity) {
                        VisitorsManager.getInstance().updateTaskPopupNum();
                    } else {
                        activity.finish();
                    }
                    dismiss();
                }
            });
        }
    }
}
