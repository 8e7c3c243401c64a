/*
 * Looks up the views of a phone-replacement screen, stores them in the activity's fields and sends
 * clicks on five of them to the activity's onClick. The constructor searches a source view for
 * each id, casts the match to the field's type and assigns it to the target. Views that take
 * clicks are also kept in this object's own fields, so unbind can detach their listeners.
 * Construct it only after the activity's layout is in place, because every lookup is required.
 * Call unbind at most once.
 */
package com.melnetro.zenvevel.ui.set.phone;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.SelectRegionCodeView;
import com.melnetro.zenvevel.widget.ToolbarView;

public class ReplacePhoneActivity_ViewBinding implements Unbinder {
  private ReplacePhoneActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners. The activity's
   * own fields are cleared separately.
   */
  private View viewNationCode;

  private View viewPhoneInput;

  private View viewCodeInput;

  private View viewEnsure;

  private View viewSendCode;

  @UiThread
  public ReplacePhoneActivity_ViewBinding(ReplacePhoneActivity target) {
    // The window's decor view is the search root, so setContentView must already have run or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplacePhoneActivity_ViewBinding(final ReplacePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbarView'", ToolbarView.class);
    target.mTextCurrentPhone = Utils.findRequiredViewAsType(source, R.id.text_current_phone, "field 'mTextCurrentPhone'", TextView.class);
    // One lookup serves both the field and the click listener. The description string appears only
    // in the exception raised when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.layout_nation_code, "field 'mSelectRegionCodeView' and method 'onClick'");
    target.mSelectRegionCodeView = Utils.castView(view, R.id.layout_nation_code, "field 'mSelectRegionCodeView'", SelectRegionCodeView.class);
    viewNationCode = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_phone_input, "field 'mEditPhoneInput' and method 'onClick'");
    target.mEditPhoneInput = Utils.castView(view, R.id.et_phone_input, "field 'mEditPhoneInput'", EditText.class);
    viewPhoneInput = view;
    // All five listeners forward to the same onClick with the clicked view, so onClick has to tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_code_input, "field 'mEditCodeInput' and method 'onClick'");
    target.mEditCodeInput = Utils.castView(view, R.id.et_code_input, "field 'mEditCodeInput'", EditText.class);
    viewCodeInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_send_code, "field 'mTextSendCode' and method 'onClick'");
    target.mTextSendCode = Utils.castView(view, R.id.text_send_code, "field 'mTextSendCode'", TextView.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_ensure, "field 'mTextEnsure' and method 'onClick'");
    target.mTextEnsure = Utils.castView(view, R.id.text_ensure, "field 'mTextEnsure'", TextView.class);
    viewEnsure = view;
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
    ReplacePhoneActivity target = this.target;
    // The target is cleared below, so a second call reaches this check and fails instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views that outlive the binding.
    target.mToolbarView = null;
    target.mTextCurrentPhone = null;
    target.mSelectRegionCodeView = null;
    target.mEditPhoneInput = null;
    target.mEditCodeInput = null;
    target.mTextSendCode = null;
    target.mTextEnsure = null;

    // Each anonymous listener captures the activity, so removing the listeners cuts the path from
    // the view tree back to the activity.
    viewNationCode.setOnClickListener(null);
    viewNationCode = null;
    viewPhoneInput.setOnClickListener(null);
    viewPhoneInput = null;
    viewCodeInput.setOnClickListener(null);
    viewCodeInput = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewEnsure.setOnClickListener(null);
    viewEnsure = null;
  }
}
