/*
 * Builds a full-width prompt that cannot be cancelled, with a close icon and one action button.
 * The action dismisses first and then passes the code 25 to a BanDialog.OnClickListener, if one
 * was set. The constructor's type argument only changes how the button looks. Type 1 swaps in
 * purchase text, a different text colour and a different background; any other value keeps the
 * layout defaults.
 */
package com.melnetro.zenvevel.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.melnetro.zenvevel.R;

public class ExposureDialog {

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {

        private Button button;

        private BanDialog.OnClickListener listener;

        public BanDialog.OnClickListener getListener() {
            return listener;
        }

        public Builder setListener(BanDialog.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder(FragmentActivity activity, int type) {
            super(activity);
            setContentView(R.layout.exposure_dialog_layout);
            setCancelable(false);
            setWidth(MATCH_PARENT);
            setHeight(WRAP_CONTENT);
            // The same view as the click target below. It is kept in a field so the type 1 branch
            // can restyle it.
            button = findViewById(R.id.btn_chat_setting);
            findViewById(R.id.img_close).setOnClickListener(view -> dismiss());
            findViewById(R.id.btn_chat_setting).setOnClickListener(view -> {
                dismiss();
                if(listener!=null){
                    listener.onClick(25);
                }
            });
            if (type == 1) {
                button.setText(getString(R.string.Please_purchase));
                button.setTextColor(ContextCompat.getColor(activity, R.color.splash_bg));
                button.setBackgroundResource(R.drawable.bg_address_circle_1);
            }
        }
    }
}
