/*
 * Binds ForgetOneActivity's toolbar, input fields, phone container and title, plus three clickable
 * views whose taps go to the activity's onViewClick. The constructor finds each view by id and
 * fails with the quoted field name if a view is absent or of the wrong type. For each clickable
 * view it also keeps the view in a private field, so unbind can detach the listener later. unbind
 * clears the activity fields and the listeners once; a second call throws.
 */
package com.melnetro.zenvevel.ui.forget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.SelectRegionCodeView;
import com.melnetro.zenvevel.widget.ToolbarView;

public class ForgetOneActivity_ViewBinding implements Unbinder {
    private ForgetOneActivity target;

    @UiThread
    public ForgetOneActivity_ViewBinding(ForgetOneActivity target) {
        // Searches the whole window, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetOneActivity_ViewBinding(final ForgetOneActivity target, View source) {
        this.target = target;

        target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.tb_forget_one
                , "field 'mToolbarView'", ToolbarView.class);
        View view;
        // Looked up as a plain View first, so that one reference can be cast for the field and
        // also receive a listener. The description text appears only in the error raised when the
        // id is missing.
        view = Utils.findRequiredView(source, R.id.btn_forget_one
                , "field 'btnNext' and method 'onViewClick'");
        target.btnNext = Utils.castView(view
                , R.id.btn_forget_one, "field 'btnNext'", Button.class);
        this.btnNextView = view;
        // The debouncing listener suppresses rapid repeat taps. All three clickable views route to
        // the same onViewClick, which is passed the tapped view v.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.etForgetEmal = Utils.findRequiredViewAsType(source, R.id.et_forget_emal
                , "field 'etForgetEmal'", EditText.class);
        target.llForgetPhoneContainer = Utils.findRequiredViewAsType(source, R.id.ll_forget_pbone_container
                , "field 'llForgetPhoneContainer'", LinearLayout.class);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title
                , "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_login_input_code
                , "field 'tvInputDownTimeCode' and method 'onViewClick'");
        target.tvInputDownTimeCode = Utils.castView(view
                , R.id.tv_login_input_code, "field 'tvInputDownTimeCode'", TextView.class);
        this.tvInputCodeView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.layout_register_one_code
                , "field 'mViewSelectRegionCode' and method 'onViewClick'");
        target.mViewSelectRegionCode = Utils.castView(view
                , R.id.layout_register_one_code, "field 'mViewSelectRegionCode'"
                , SelectRegionCodeView.class);
        this.regionCodeView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.etPhoneNumInput = Utils.findRequiredViewAsType(source, R.id.et_register_one_input
                , "field 'etPhoneNumInput'", EditText.class);
        target.etCodeNumInput = Utils.findRequiredViewAsType(source, R.id.et_login_input_code
                , "field 'etCodeNumInput'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetOneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarView = null;
        target.btnNext = null;
        target.etForgetEmal = null;
        target.llForgetPhoneContainer = null;
        target.tvTitle = null;
        target.tvInputDownTimeCode = null;
        target.mViewSelectRegionCode = null;
        target.etPhoneNumInput = null;
        target.etCodeNumInput = null;

        // Listeners are removed before the kept views are dropped, because each anonymous listener
        // captures target and would otherwise keep the activity reachable from the view.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        tvInputCodeView.setOnClickListener(null);
        tvInputCodeView = null;
        regionCodeView.setOnClickListener(null);
        regionCodeView = null;
    }

    /**
     * These hold the clickable views so unbind can clear their listeners. They are set in the
     * constructor and become null only after unbind.
     */
    private View btnNextView;
    private View tvInputCodeView;
    private View regionCodeView;
}
