/*
 * Wraps the activity_account_security layout, a LinearLayout root, with public fields for seven of
 * its children. The inflate overloads inflate the layout unattached, attach it themselves if
 * asked, and then delegate to bind. bind resolves each child by its camel-case ID in a set order
 * and passes the results to the private constructor. A missing child stops bind with an exception,
 * so a returned binding never has null fields.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the same instance each time.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearMessage;

  @NonNull
  public final TextView meUsLogout;

  @NonNull
  public final TextView settingChangeKey;

  /**
   * Unlike the TextView fields around it, this one is a LinearLayout, so the view under
   * settingChangePassword must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout settingChangePassword;

  @NonNull
  public final TextView settingChangePhone;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView updatePsd;

  /**
   * Private so that bind, which checks every view first, is the only way to build an instance.
   */
  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearMessage, @NonNull TextView meUsLogout,
      @NonNull TextView settingChangeKey, @NonNull LinearLayout settingChangePassword,
      @NonNull TextView settingChangePhone, @NonNull ToolbarView toolbar,
      @NonNull TextView updatePsd) {
    this.rootView = rootView;
    this.clearMessage = clearMessage;
    this.meUsLogout = meUsLogout;
    this.settingChangeKey = settingChangeKey;
    this.settingChangePassword = settingChangePassword;
    this.settingChangePhone = settingChangePhone;
    this.toolbar = toolbar;
    this.updatePsd = updatePsd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root; attaching, when requested, is
    // done right after.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Jumps to the throw on the first null lookup. If clearMessage and meUsLogout resolve but
    // settingChangeKey does not, id is R.id.settingChangeKey when the block ends and that is the
    // view reported.
    missingId: {
      id = R.id.clearMessage;
      TextView clearMessage = ViewBindings.findChildViewById(rootView, id);
      if (clearMessage == null) {
        break missingId;
      }

      id = R.id.meUsLogout;
      TextView meUsLogout = ViewBindings.findChildViewById(rootView, id);
      if (meUsLogout == null) {
        break missingId;
      }

      id = R.id.settingChangeKey;
      TextView settingChangeKey = ViewBindings.findChildViewById(rootView, id);
      if (settingChangeKey == null) {
        break missingId;
      }

      id = R.id.settingChangePassword;
      LinearLayout settingChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (settingChangePassword == null) {
        break missingId;
      }

      id = R.id.settingChangePhone;
      TextView settingChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (settingChangePhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updatePsd;
      TextView updatePsd = ViewBindings.findChildViewById(rootView, id);
      if (updatePsd == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException when bind is given a view
      // from a layout whose root is another class.
      return new ActivityAccountSecurityBinding((LinearLayout) rootView, clearMessage, meUsLogout,
          settingChangeKey, settingChangePassword, settingChangePhone, toolbar, updatePsd);
    }
    // The message carries the full resource name, of the form package:id/updatePsd, not the
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
