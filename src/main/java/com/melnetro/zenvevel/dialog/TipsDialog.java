/*
 * Shows a full-width bottom dialog whose text comes from R.string.You_can_initiate, styled by
 * SystemMessageActivity.getDiamondStr with a fixed price and the "{T}" token. The close image
 * dismisses it.
 */
package com.melnetro.zenvevel.dialog;

import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.ui.chat.system.SystemMessageActivity;

public class TipsDialog {

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {

        public Builder(FragmentActivity activity) {
            super(activity);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setGravity(Gravity.BOTTOM);
            setContentView(R.layout.tips_dialog);
            int price = 301;
            // The styled SpannableString is built before the views are looked up, and is set on
            // content_view below.
            SpannableString diamondString = SystemMessageActivity.getDiamondStr(getString(R.string.You_can_initiate), price, "{T}");
            findViewById(R.id.closeImage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            TextView textView = findViewById(R.id.content_view);
            textView.setText(diamondString);
        }
    }
}
