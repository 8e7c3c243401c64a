/*
 * Shows an agreement prompt whose body and title the caller fills through chained setters. Setting
 * cancelable to false blocks the back key and outside taps, which leaves the submit button as the
 * one control wired here. Pressing it records acceptance in shared preferences and then dismisses.
 * setDialogType picks the key that is written, and the type is read when the button is pressed, so
 * it has to be set before the user taps.
 */
package com.melnetro.zenvevel.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.utils.SpUtils;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;

public class ConventionDialog {
    public final static class Builder extends BaseDialogFragment.Builder<Builder> {
        private TextView constellationView;
        private TextView constellationTitleView;
        /**
         * -1 means no flag. save falls through to its default branch and writes nothing, so a
         * dialog shown without setDialogType simply closes.
         */
        private int dialogType = -1;

        public Builder(FragmentActivity activity) {
            super(activity);
            setWidth(MATCH_PARENT);
            setHeight(WRAP_CONTENT);
            setCancelable(false);
            setContentView(R.layout.convention_dialog);
            constellationView = findViewById(R.id.constellationView);
            constellationTitleView = findViewById(R.id.constellationTitle);
            findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save(dialogType);
                    dismiss();
                }
            });
        }

        public ConventionDialog.Builder setContentString(String string) {
            constellationView.setText(string);
            return this;
        }

        /**
         * GONE removes the body from layout entirely, so only the title remains and the dialog
         * shrinks to fit.
         */
        public ConventionDialog.Builder setconstellationGone() {
            constellationView.setVisibility(View.GONE);
            return this;
        }

        public ConventionDialog.Builder setconstellationTitle(String string) {
            constellationTitleView.setText(string);
            return this;
        }

        public ConventionDialog.Builder setDialogType(int type) {
            this.dialogType = type;
            return this;
        }

        /**
         * Type 0 writes "push", 1 writes "chat" and 2 writes "video", each set to true. Nothing
         * here sets them back to false, so accepting again just rewrites the same value.
         */
        private void save(int type) {
            switch (type) {
                case 0:
                    SpUtils.putBoolean(MyApp.getInstance(), "push", true);
                    break;
                case 1:
                    SpUtils.putBoolean(MyApp.getInstance(), "chat", true);
                    break;
                case 2:
                    SpUtils.putBoolean(MyApp.getInstance(), "video", true);
                    break;
                default:
                    break;
            }
        }
    }
}
