/*
 * Fills BindActivity's view fields from its layout when constructed and sets them back to null on
 * unbind, so the activity keeps no view references afterward. It looks up each view by resource id
 * under the source view: the toolbar, the tab layout, the phone and email input sections and
 * fields, the region code selector, the code request label, the verification code input and the
 * bind button. No listeners are attached here.
 */
package com.melnetro.zenvevel.ui.bind;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.SelectRegionCodeView;
import com.melnetro.zenvevel.widget.ToolbarView;

public class BindActivity_ViewBinding implements Unbinder {
    private BindActivity target;

    @UiThread
    public BindActivity_ViewBinding(BindActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindActivity_ViewBinding(BindActivity target, View source) {
        this.target = target;

        target.mToolbarView = Utils.b(source, R.id.tb_bind, "field 'mToolbarView'", ToolbarView.class);
        target.mTabLayout = Utils.b(source, R.id.tab_layout_bind, "field 'mTabLayout'", TabLayout.class);
        // findRequiredView throws IllegalStateException naming the field when the id is absent,
        // rather than leaving the field null.
        target.layoutPhone = Utils.findRequiredView(source, R.id.layout_bind_input_phone, "field 'layoutPhone'");
        target.layoutEmail = Utils.findRequiredView(source, R.id.layout_bind_input_email, "field 'layoutEmail'");
        target.mSelectRegionCodeView = Utils.b(source, R.id.view_select_region_code, "field 'mSelectRegionCodeView'", SelectRegionCodeView.class);
        target.tvGainCode = Utils.b(source, R.id.tv_bind_gain_code, "field 'tvGainCode'", TextView.class);
        target.etVerifyCode = Utils.b(source, R.id.et_bind_input_code, "field 'etVerifyCode'", EditText.class);
        target.etPhone = Utils.b(source, R.id.et_bind_input_phone, "field 'etPhone'", EditText.class);
        target.etEmail = Utils.b(source, R.id.et_bind_input_email, "field 'etEmail'", EditText.class);
        target.btnBind = Utils.b(source, R.id.btn_bind, "field 'btnBind'", Button.class);
    }

    @Override
    @CallSuper

    public void unbind() {
        // Copies target to a local before clearing the field, so a repeated unbind is caught by
        // the null check while the fields below can still be reset.
        BindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarView = null;
        target.mTabLayout = null;
        target.layoutPhone = null;
        target.layoutEmail = null;
        target.mSelectRegionCodeView = null;
        target.tvGainCode = null;
        target.etVerifyCode = null;
        target.etPhone = null;
        target.etEmail = null;
        target.btnBind = null;
    }
}
