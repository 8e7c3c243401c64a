/*
 * Sets up a full-width sheet pinned to the bottom of the screen with a fixed height of 500 dp. The
 * height is converted to pixels for the given activity, so it scales with screen density.
 */
package com.melnetro.zenvevel.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.utils.QMUIDisplayHelper;

public class CircleDetailDialog extends BaseDialogFragment.Builder<CircleDetailDialog> {

    public CircleDetailDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.circle_detail_dialog_layout);
        setGravity(Gravity.BOTTOM);
        setWidth(MATCH_PARENT);
        setHeight(QMUIDisplayHelper.dp2px(activity,500));
    }
}
