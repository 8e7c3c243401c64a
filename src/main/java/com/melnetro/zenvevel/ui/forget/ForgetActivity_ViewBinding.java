/*
 * Connects the ForgetActivity fields to views in its layout and later clears them again. The
 * constructor looks up each required view by id and casts it to the field's type. unbind drops
 * those references and may be called once. All of this must run on the UI thread, after the
 * content view has been set.
 */
package com.melnetro.zenvevel.ui.forget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class ForgetActivity_ViewBinding implements Unbinder {
    private ForgetActivity target;

    @UiThread
    public ForgetActivity_ViewBinding(ForgetActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have run
        // or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetActivity_ViewBinding(ForgetActivity target, View source) {
        this.target = target;

        target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.tb_register
                , "field 'mToolbarView'", ToolbarView.class);
        target.mButton = Utils.findRequiredViewAsType(source, R.id.btn_register
                , "field 'mButton'", Button.class);
        target.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_register_eye
                , "field 'ivEye'", ImageView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_register_password
                , "field 'etInput'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first call has already
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarView = null;
        target.mButton = null;
        target.ivEye = null;
        target.etInput = null;
    }
}
