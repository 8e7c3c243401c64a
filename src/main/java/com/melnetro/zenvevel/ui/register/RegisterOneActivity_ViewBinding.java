/*
 * Binds a RegisterOneActivity's registration form, which has a region code selector, an input, a
 * code field and button, a password field, a clean-password control and a contract checkbox. Both
 * click handlers go to onViewClick(View). Their views are kept in inputCodeView and
 * cleanPasswordView so that unbind() can detach the listeners. unbind() clears the fields first
 * and the listeners after, and may run only once per binding.
 */
package com.melnetro.zenvevel.ui.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.SelectRegionCodeView;
import com.melnetro.zenvevel.widget.ToolbarView;

public class RegisterOneActivity_ViewBinding implements Unbinder {
  private RegisterOneActivity target;

  /**
   * The code-button view, kept only so unbind() can remove its listener.
   */
  private View inputCodeView;

  /**
   * Holds the same view as target.mCleanPassword; unbind() needs this reference because the
   * activity field is already null by the time listeners are detached.
   */
  private View cleanPasswordView;

  @UiThread
  public RegisterOneActivity_ViewBinding(RegisterOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterOneActivity_ViewBinding(final RegisterOneActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarView = Utils.b(source, R.id.tb_register_one, "field 'mToolbarView'", ToolbarView.class);
    target.mViewSelectRegionCode = Utils.b(source, R.id.layout_register_one_code, "field 'mViewSelectRegionCode'", SelectRegionCodeView.class);
    target.etInput = Utils.b(source, R.id.et_register_one_input, "field 'etInput'", EditText.class);
    // Looked up once with a description naming both the field and the method, so a missing id
    // reports both uses. The same view then serves as the field and as the listener host.
    view = Utils.findRequiredView(source, R.id.tv_login_input_code, "field 'tvRegisterInputCode' and method 'onViewClick'");
    // The id is passed again, which ties any error message to tv_login_input_code even though the
    // view is already in hand.
    target.tvRegisterInputCode = Utils.c(view, R.id.tv_login_input_code, "field 'tvRegisterInputCode'", TextView.class);
    inputCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on, so onViewClick can tell this button from the clean-password
        // control, for example by its id.
        target.onViewClick(v);
      }
    });
    target.etRegisterInputCode = Utils.b(source, R.id.et_login_input_code, "field 'etRegisterInputCode'", EditText.class);
    target.btnNext = Utils.b(source, R.id.btn_register_one, "field 'btnNext'", Button.class);
    target.mTxtContract = Utils.b(source, R.id.txt_contract, "field 'mTxtContract'", TextView.class);
    target.etLoginPassword = Utils.b(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    // layoutRegisterOneInput and rlVerCodeLoginContainer are plain Views, as findRequiredView
    // returns them; the activity gets no widget subtype for them.
    target.layoutRegisterOneInput = Utils.findRequiredView(source, R.id.layout_register_one_input, "field 'layoutRegisterOneInput'");
    target.rlVerCodeLoginContainer = Utils.findRequiredView(source, R.id.rl_verCode_login_container, "field 'rlVerCodeLoginContainer'");
    view = Utils.findRequiredView(source, R.id.txt_clean_password, "field 'mCleanPassword' and method 'onViewClick'");
    // Stored without a widget type, because the activity only uses it as a View.
    target.mCleanPassword = view;
    cleanPasswordView = view;
    // A second debouncing listener sends this view to the same onViewClick as the code button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mImageContractIsSelected = Utils.b(source, R.id.image_contract_is_selected, "field 'mImageContractIsSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarView = null;
    target.mViewSelectRegionCode = null;
    target.etInput = null;
    target.tvRegisterInputCode = null;
    target.etRegisterInputCode = null;
    target.btnNext = null;
    target.mTxtContract = null;
    target.etLoginPassword = null;
    target.layoutRegisterOneInput = null;
    target.rlVerCodeLoginContainer = null;
    target.mCleanPassword = null;
    target.mImageContractIsSelected = null;

    // Listeners are removed after the fields are cleared, using the locally kept views, because
    // the activity's fields are already null at this point.
    inputCodeView.setOnClickListener(null);
    inputCodeView = null;
    cleanPasswordView.setOnClickListener(null);
    cleanPasswordView = null;
  }
}
