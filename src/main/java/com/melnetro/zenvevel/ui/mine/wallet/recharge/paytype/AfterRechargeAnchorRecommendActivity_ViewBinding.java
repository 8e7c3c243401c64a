/*
 * Connects an AfterRechargeAnchorRecommendActivity to views found under a root view. The
 * constructor stores the toolbar and the RecyclerView into the activity's fields, and makes taps
 * on the OK button call the activity's onClick with the tapped view. unbind undoes both steps, so
 * the activity and the listener stop holding the views, and it may run only once per binding.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class AfterRechargeAnchorRecommendActivity_ViewBinding implements Unbinder {
    private AfterRechargeAnchorRecommendActivity target;

    /**
     * Held only so unbind can remove the button's listener, since the activity gets no field for
     * this view.
     */
    private View viewBtnOk;

    @UiThread
    public AfterRechargeAnchorRecommendActivity_ViewBinding(AfterRechargeAnchorRecommendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterRechargeAnchorRecommendActivity_ViewBinding(final AfterRechargeAnchorRecommendActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", ToolbarView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        viewBtnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterRechargeAnchorRecommendActivity target = this.target;
        // target doubles as the bound flag: the first unbind clears it, so a second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarView = null;
        target.recyclerView = null;

        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
    }
}
