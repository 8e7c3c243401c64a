/*
 * Shows a bottom sheet with a submit button and a tips link, reusing ChatTypeOptionDialog's
 * listener type to report the choice. Submit dismisses the sheet and then reports 1 to the
 * listener, if one is set. The tips link dismisses this sheet and opens a new TipsDialog in its
 * place.
 */
package com.melnetro.zenvevel.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.melnetro.zenvevel.R;

public class FlowCardDialog {
    public final static class Builder extends BaseDialogFragment.Builder<Builder> {

        private ChatTypeOptionDialog.OnClickListener listener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setWidth(MATCH_PARENT);
            setHeight(WRAP_CONTENT);
            setGravity(Gravity.BOTTOM);
            setContentView(R.layout.convention_dialog1);
            findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if(listener!=null){
                        listener.onClick(1);
                    }
                }
            });
            findViewById(R.id.tips).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // A new builder is created on each tap, so every press shows its own
                    // TipsDialog, built on the activity captured by the constructor.
                    new TipsDialog.Builder(activity).create().show();
                }
            });
        }

        public Builder setOnClickListener(ChatTypeOptionDialog.OnClickListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
