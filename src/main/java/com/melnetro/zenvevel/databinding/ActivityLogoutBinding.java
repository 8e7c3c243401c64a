/*
 * Wraps the activity_logout layout in a typed holder of its views, so callers use fields instead
 * of lookups. Both inflate overloads inflate the layout and pass its top view to bind(). bind()
 * then resolves each required id in a fixed order, and it either returns a fully filled holder or
 * throws naming the first id it could not find. The top view must be a LinearLayout, and it is
 * cast to one only once every lookup has succeeded.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityLogoutBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot(). Unlike the child fields, it comes from casting
   * the root rather than from an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView imageLogoutConfirm;

  /**
   * The six reason fields come in matching pairs of ImageView and LinearLayout, numbered 1 to 6.
   * Each number is looked up separately under its own id, so adding or removing one means changing
   * the field, the constructor and bind() together.
   */
  @NonNull
  public final ImageView imageLogoutReason1;

  @NonNull
  public final ImageView imageLogoutReason2;

  @NonNull
  public final ImageView imageLogoutReason3;

  @NonNull
  public final ImageView imageLogoutReason4;

  @NonNull
  public final ImageView imageLogoutReason5;

  @NonNull
  public final ImageView imageLogoutReason6;

  @NonNull
  public final ImageView imageLogoutWarning;

  /**
   * Typed as a plain View, so any view class with this id is accepted and no cast can fail for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llLogoutConfirm;

  @NonNull
  public final LinearLayout llLogoutReason1;

  @NonNull
  public final LinearLayout llLogoutReason2;

  @NonNull
  public final LinearLayout llLogoutReason3;

  @NonNull
  public final LinearLayout llLogoutReason4;

  @NonNull
  public final LinearLayout llLogoutReason5;

  @NonNull
  public final LinearLayout llLogoutReason6;

  @NonNull
  public final TextView textCommit;

  @NonNull
  public final TextView textLogoutConfirm;

  @NonNull
  public final TextView textLogoutDataUnrecoverable;

  @NonNull
  public final TextView textLogoutInvalid;

  @NonNull
  public final TextView textLogoutTip;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Only bind() calls this, after all 23 child lookups succeed. Many parameters share a type, so
   * the argument order in bind() must match this list, or fields would silently point at the wrong
   * views.
   */
  private ActivityLogoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAd,
      @NonNull ImageView imageLogoutConfirm, @NonNull ImageView imageLogoutReason1,
      @NonNull ImageView imageLogoutReason2, @NonNull ImageView imageLogoutReason3,
      @NonNull ImageView imageLogoutReason4, @NonNull ImageView imageLogoutReason5,
      @NonNull ImageView imageLogoutReason6, @NonNull ImageView imageLogoutWarning,
      @NonNull View line, @NonNull LinearLayout llLogoutConfirm,
      @NonNull LinearLayout llLogoutReason1, @NonNull LinearLayout llLogoutReason2,
      @NonNull LinearLayout llLogoutReason3, @NonNull LinearLayout llLogoutReason4,
      @NonNull LinearLayout llLogoutReason5, @NonNull LinearLayout llLogoutReason6,
      @NonNull TextView textCommit, @NonNull TextView textLogoutConfirm,
      @NonNull TextView textLogoutDataUnrecoverable, @NonNull TextView textLogoutInvalid,
      @NonNull TextView textLogoutTip, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.imageLogoutConfirm = imageLogoutConfirm;
    this.imageLogoutReason1 = imageLogoutReason1;
    this.imageLogoutReason2 = imageLogoutReason2;
    this.imageLogoutReason3 = imageLogoutReason3;
    this.imageLogoutReason4 = imageLogoutReason4;
    this.imageLogoutReason5 = imageLogoutReason5;
    this.imageLogoutReason6 = imageLogoutReason6;
    this.imageLogoutWarning = imageLogoutWarning;
    this.line = line;
    this.llLogoutConfirm = llLogoutConfirm;
    this.llLogoutReason1 = llLogoutReason1;
    this.llLogoutReason2 = llLogoutReason2;
    this.llLogoutReason3 = llLogoutReason3;
    this.llLogoutReason4 = llLogoutReason4;
    this.llLogoutReason5 = llLogoutReason5;
    this.llLogoutReason6 = llLogoutReason6;
    this.textCommit = textCommit;
    this.textLogoutConfirm = textLogoutConfirm;
    this.textLogoutDataUnrecoverable = textLogoutDataUnrecoverable;
    this.textLogoutInvalid = textLogoutInvalid;
    this.textLogoutTip = textLogoutTip;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the top view gets no container layout parameters at this point.
   */
  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent as true needs a non-null parent, because parent.addView is called with no null
   * check.
   */
  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here because with true the inflater would return the parent, and
    // bind() must receive the layout's own top view. The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind() throws, a view that has already been added to the parent stays attached.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, provided its top view is a LinearLayout containing
   * every id listed below.
   */
  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Reaching the end of this block means every view was found. A break skips the return, leaving
    // id set to the first id that came back null.
    missingId: {
      id = R.id.fl_ad;
      // findChildViewById searches only below rootView, and the result is cast to the declared
      // type on assignment. A view with the right id but the wrong class therefore throws
      // ClassCastException, not the missing-view error.
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.image_logout_confirm;
      ImageView imageLogoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imageLogoutConfirm == null) {
        break missingId;
      }

      id = R.id.image_logout_reason1;
      ImageView imageLogoutReason1 = ViewBindings.findChildViewById(rootView, id);
      if (imageLogoutReason1 == null) {
        break missingId;
      }

      id = R.id.image_logout_reason2;
      ImageView imageLogoutReason2 = ViewBindings.findChildViewById(rootView, id);
      if (imageLogoutReason2 == null) {
        break missingId;
      }

      id = R.id.image_logout_reason3;
      ImageView imageLogoutReason3 = ViewBindings.findChildViewById(rootView, id);
      if (imageLogoutReason3 == null) {
        break missingId;
      }

      id = R.id.image_logout_reason4;
      ImageView imageLogoutReason4 = ViewBindings.findChildViewById(rootView, id);
      if (imageLogoutReason4 == null) {
        break missingId;
      }

      id = R.id.image_logout_reason5;
      ImageView imageLogoutReason5 = ViewBindings.findChildViewById(rootView, id);
      if (imageLogoutReason5 == null) {
        break missingId;
      }

      id = R.id.image_logout_reason6;
      ImageView imageLogoutReason6 = ViewBindings.findChildViewById(rootView, id);
      if (imageLogoutReason6 == null) {
        break missingId;
      }

      id = R.id.image_logout_warning;
      ImageView imageLogoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageLogoutWarning == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_logout_confirm;
      LinearLayout llLogoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llLogoutConfirm == null) {
        break missingId;
      }

      id = R.id.ll_logout_reason1;
      LinearLayout llLogoutReason1 = ViewBindings.findChildViewById(rootView, id);
      if (llLogoutReason1 == null) {
        break missingId;
      }

      id = R.id.ll_logout_reason2;
      LinearLayout llLogoutReason2 = ViewBindings.findChildViewById(rootView, id);
      if (llLogoutReason2 == null) {
        break missingId;
      }

      id = R.id.ll_logout_reason3;
      LinearLayout llLogoutReason3 = ViewBindings.findChildViewById(rootView, id);
      if (llLogoutReason3 == null) {
        break missingId;
      }

      id = R.id.ll_logout_reason4;
      LinearLayout llLogoutReason4 = ViewBindings.findChildViewById(rootView, id);
      if (llLogoutReason4 == null) {
        break missingId;
      }

      id = R.id.ll_logout_reason5;
      LinearLayout llLogoutReason5 = ViewBindings.findChildViewById(rootView, id);
      if (llLogoutReason5 == null) {
        break missingId;
      }

      id = R.id.ll_logout_reason6;
      LinearLayout llLogoutReason6 = ViewBindings.findChildViewById(rootView, id);
      if (llLogoutReason6 == null) {
        break missingId;
      }

      id = R.id.text_commit;
      TextView textCommit = ViewBindings.findChildViewById(rootView, id);
      if (textCommit == null) {
        break missingId;
      }

      id = R.id.text_logout_confirm;
      TextView textLogoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textLogoutConfirm == null) {
        break missingId;
      }

      id = R.id.text_logout_data_unrecoverable;
      TextView textLogoutDataUnrecoverable = ViewBindings.findChildViewById(rootView, id);
      if (textLogoutDataUnrecoverable == null) {
        break missingId;
      }

      id = R.id.text_logout_invalid;
      TextView textLogoutInvalid = ViewBindings.findChildViewById(rootView, id);
      if (textLogoutInvalid == null) {
        break missingId;
      }

      id = R.id.text_logout_tip;
      TextView textLogoutTip = ViewBindings.findChildViewById(rootView, id);
      if (textLogoutTip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only here, so a layout whose top element is not a LinearLayout
      // throws ClassCastException, and only after every child was found.
      return new ActivityLogoutBinding((LinearLayout) rootView, flAd, imageLogoutConfirm,
          imageLogoutReason1, imageLogoutReason2, imageLogoutReason3, imageLogoutReason4,
          imageLogoutReason5, imageLogoutReason6, imageLogoutWarning, line, llLogoutConfirm,
          llLogoutReason1, llLogoutReason2, llLogoutReason3, llLogoutReason4, llLogoutReason5,
          llLogoutReason6, textCommit, textLogoutConfirm, textLogoutDataUnrecoverable,
          textLogoutInvalid, textLogoutTip, toolbar);
    }
    // If toolbar were the only view missing, id would still be R.id.toolbar here, and
    // getResourceName would return its full name, in the form package:id/toolbar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
