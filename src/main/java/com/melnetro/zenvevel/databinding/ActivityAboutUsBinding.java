/*
 * Binds the activity_about_us layout, whose root is a LinearLayout, to typed fields for eight of
 * its child views. Either inflate overload inflates the layout without attaching it and then hands
 * the root to bind. bind finds each child by ID in field order and builds the binding through the
 * private constructor. If a child is missing, bind throws instead of returning a partial binding,
 * so every public field is non-null once an instance exists.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; a root of any other class
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * imgLogo and imgTip are both ImageView, so bind's generic lookup requires the views under
   * img_logo and img_tip to be ImageViews or the assignment throws.
   */
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final LinearLayout lytCurrentVersion;

  @NonNull
  public final LinearLayout lytCustomerEmail;

  @NonNull
  public final LinearLayout lytWechatAccount;

  @NonNull
  public final TextView textProtocolPolicy;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView txtVersion;

  /**
   * Reached only from bind after all eight lookups have returned non-null views.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
      @NonNull ImageView imgTip, @NonNull LinearLayout lytCurrentVersion,
      @NonNull LinearLayout lytCustomerEmail, @NonNull LinearLayout lytWechatAccount,
      @NonNull TextView textProtocolPolicy, @NonNull ToolbarView toolbar,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.imgTip = imgTip;
    this.lytCurrentVersion = lytCurrentVersion;
    this.lytCustomerEmail = lytCustomerEmail;
    this.lytWechatAccount = lytWechatAccount;
    this.textProtocolPolicy = textProtocolPolicy;
    this.toolbar = toolbar;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached binding: with no parent, the root's layout params from the XML are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, which is what bind needs; with
    // true the inflater would return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // Adds the root to the parent by hand only when asked, so the parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Exits on the first missing view in the order listed. With img_logo, img_tip and
    // lyt_current_version present but lyt_customer_email absent, the exception names
    // lyt_customer_email, and lyt_wechat_account and the rest are never checked.
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_tip;
      ImageView imgTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTip == null) {
        break missingId;
      }

      id = R.id.lyt_current_version;
      LinearLayout lytCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (lytCurrentVersion == null) {
        break missingId;
      }

      id = R.id.lyt_customer_email;
      LinearLayout lytCustomerEmail = ViewBindings.findChildViewById(rootView, id);
      if (lytCustomerEmail == null) {
        break missingId;
      }

      id = R.id.lyt_wechat_account;
      LinearLayout lytWechatAccount = ViewBindings.findChildViewById(rootView, id);
      if (lytWechatAccount == null) {
        break missingId;
      }

      id = R.id.text_protocol_policy;
      TextView textProtocolPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textProtocolPolicy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // The casts and non-null checks above are what let the constructor take the views as
      // @NonNull.
      return new ActivityAboutUsBinding((LinearLayout) rootView, imgLogo, imgTip, lytCurrentVersion,
          lytCustomerEmail, lytWechatAccount, textProtocolPolicy, toolbar, txtVersion);
    }
    // Turns the numeric ID left in id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
