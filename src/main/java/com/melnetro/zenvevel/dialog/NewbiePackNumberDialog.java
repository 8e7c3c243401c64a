/*
 * Centred, full-width dialog that shows one reward's name, with a close button that dismisses it.
 */
package com.melnetro.zenvevel.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.NewBiePackInfo;

public class NewbiePackNumberDialog {


    /**
     *  新手礼包奖励对话框
     */
    public static final class Builder extends BaseDialogFragment.Builder<Builder> {


        /**
         * Only rewardName is read from the given RewardDTO, which must be non-null.
         */
        public Builder(FragmentActivity activity, NewBiePackInfo.RewardDTO giftBagsDTO) {
            super(activity);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setGravity(Gravity.CENTER);
            setContentView(R.layout.new_bie_pack_number_layout);
            TextView dayNumberText = findViewById(R.id.day_number_view);
            dayNumberText.setText(giftBagsDTO.rewardName);
            findViewById(R.id.close_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
