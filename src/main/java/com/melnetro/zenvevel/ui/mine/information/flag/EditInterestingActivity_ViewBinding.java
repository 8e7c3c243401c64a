/*
 * Looks up the interest editing activity's toolbar, its selected and tip texts, and its two lists
 * under the given root, then nulls those fields again in unbind. No click handlers are installed,
 * so only the target needs to be held here.
 */
package com.melnetro.zenvevel.ui.mine.information.flag;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class EditInterestingActivity_ViewBinding implements Unbinder {
    private EditInterestingActivity target;

    @UiThread
    public EditInterestingActivity_ViewBinding(EditInterestingActivity target) {
        // Searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditInterestingActivity_ViewBinding(EditInterestingActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has a different class.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
        target.mTxtSelected = Utils.findRequiredViewAsType(source, R.id.txt_selected, "field 'mTxtSelected'", TextView.class);
        target.mTxtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'mTxtTip'", TextView.class);
        target.mRcvSelected = Utils.findRequiredViewAsType(source, R.id.rcv_selected, "field 'mRcvSelected'", RecyclerView.class);
        target.mRcvCanSelect = Utils.findRequiredViewAsType(source, R.id.rcv_can_select, "field 'mRcvCanSelect'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before the fields means a second unbind throws instead of running twice.
        EditInterestingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.mTxtSelected = null;
        target.mTxtTip = null;
        target.mRcvSelected = null;
        target.mRcvCanSelect = null;
    }
}
