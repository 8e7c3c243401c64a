/*
 * Shows a non-cancelable dialog that lays out up to four characters of a code, one per text view.
 * The confirm button passes the full code string to the registered OnPositiveClick and then
 * dismisses.
 */
package com.melnetro.zenvevel.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.verify.VerifyCodeDialog;

public class VerifyNumberDialog {

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {
        /**
         * Called without a null check when confirm is tapped, so setOnPositiveClick must run
         * before the user can tap.
         */
        private VerifyCodeDialog.OnPositiveClick onPositiveClick;

        public Builder setOnPositiveClick(VerifyCodeDialog.OnPositiveClick click){
            this.onPositiveClick = click;
            return this;
        }

        public Builder(FragmentActivity activity, final String numberCode) {
            super(activity);
            setCancelable(false);
            setContentView(R.layout.dialog_number_image);

            int contentLen = 4;

            // On an empty or null code, dismiss is requested but construction goes on; the loop
            // below then fills nothing.
            if (TextUtils.isEmpty(numberCode)) {
                dismiss();
            }

            TextView[] numberView = new TextView[contentLen];

            numberView[0] = findViewById(R.id.number_view1);
            numberView[1] = findViewById(R.id.number_view2);
            numberView[2] = findViewById(R.id.number_view3);
            numberView[3] = findViewById(R.id.number_view4);

            // Stops at the shorter of the code and the four views. "12345" fills the views with 1,
            // 2, 3 and 4, while "12" fills two and leaves the other two unchanged.
            for (int i = 0; numberCode != null && i < numberCode.length() && i < contentLen; i++) {
                numberView[i].setText(numberCode.substring(i, i + 1));
            }
            findViewById(R.id.determine_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole numberCode is passed, not just the characters shown.
                    onPositiveClick.onPositiveClick(numberCode);
                    dismiss();
                }
            });
        }
    }
}
