/*
 * Binds ForgetTwoActivity's toolbar, verification-code input and two text views by id, and
 * releases them through unbind. Each lookup fails with the quoted field name if the view is
 * missing or not of the declared type. No click listeners are attached here, so unbind only has
 * activity fields to clear.
 */
package com.melnetro.zenvevel.ui.forget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.VerifyCodeEditText;

public class ForgetTwoActivity_ViewBinding implements Unbinder {
    private ForgetTwoActivity target;

    @UiThread
    public ForgetTwoActivity_ViewBinding(ForgetTwoActivity target) {
        // Requires setContentView to have run, since the decor view is the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetTwoActivity_ViewBinding(ForgetTwoActivity target, View source) {
        this.target = target;

        target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.tb_register_two
                , "field 'mToolbarView'", ToolbarView.class);
        target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.vc_register_two
                , "field 'mCodeEditText'", VerifyCodeEditText.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_register_two_code_send
                , "field 'tvSend'", TextView.class);
        target.tvRegainCode = Utils.findRequiredViewAsType(source, R.id.tv_register_two_regain_code
                , "field 'tvRegainCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetTwoActivity target = this.target;
        // Without this check a second call would fail with a NullPointerException on target; the
        // explicit exception states the cause instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarView = null;
        target.mCodeEditText = null;
        target.tvSend = null;
        target.tvRegainCode = null;
    }
}
