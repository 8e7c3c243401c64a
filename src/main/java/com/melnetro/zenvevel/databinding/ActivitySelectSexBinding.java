/*
 * Inflates the activity_select_sex layout and binds eight child views by id under a
 * ConstraintLayout root. Both inflate overloads route to bind, which tries each id in turn and
 * throws with the resource name of the first one it cannot find. Only a complete set reaches the
 * private constructor, so all eight fields are non-null on any instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivitySelectSexBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind. getRoot returns this narrower type, so
   * callers need no cast for ConstraintLayout-specific calls.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ivSelectManLayout;

  @NonNull
  public final LinearLayout ivSelectWomanLayout;

  @NonNull
  public final ImageView manImage;

  @NonNull
  public final TextView manText;

  @NonNull
  public final ToolbarView tbComplete;

  /**
   * Held as a TextView under the id view. The field type, not the id, decides the cast applied to
   * the lookup result.
   */
  @NonNull
  public final TextView view;

  @NonNull
  public final ImageView womanImage;

  @NonNull
  public final TextView womanText;

  private ActivitySelectSexBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ivSelectManLayout, @NonNull LinearLayout ivSelectWomanLayout,
      @NonNull ImageView manImage, @NonNull TextView manText, @NonNull ToolbarView tbComplete,
      @NonNull TextView view, @NonNull ImageView womanImage, @NonNull TextView womanText) {
    this.rootView = rootView;
    this.ivSelectManLayout = ivSelectManLayout;
    this.ivSelectWomanLayout = ivSelectWomanLayout;
    this.manImage = manImage;
    this.manText = manText;
    this.tbComplete = tbComplete;
    this.view = view;
    this.womanImage = womanImage;
    this.womanText = womanText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so LayoutInflater returns the inflated root, which bind needs. A
    // supplied parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_select_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSexBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the code after the labeled block can report exactly which
    // lookup broke out.
    int id;
    missingId: {
      // Order matters only for the error. If man_text and woman_text were both absent, the message
      // would name man_text, the earlier of the two.
      id = R.id.iv_select_man_layout;
      LinearLayout ivSelectManLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectManLayout == null) {
        break missingId;
      }

      id = R.id.iv_select_woman_layout;
      LinearLayout ivSelectWomanLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectWomanLayout == null) {
        break missingId;
      }

      id = R.id.man_image;
      ImageView manImage = ViewBindings.findChildViewById(rootView, id);
      if (manImage == null) {
        break missingId;
      }

      id = R.id.man_text;
      TextView manText = ViewBindings.findChildViewById(rootView, id);
      if (manText == null) {
        break missingId;
      }

      id = R.id.tb_complete;
      ToolbarView tbComplete = ViewBindings.findChildViewById(rootView, id);
      if (tbComplete == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.woman_image;
      ImageView womanImage = ViewBindings.findChildViewById(rootView, id);
      if (womanImage == null) {
        break missingId;
      }

      id = R.id.woman_text;
      TextView womanText = ViewBindings.findChildViewById(rootView, id);
      if (womanText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ActivitySelectSexBinding((ConstraintLayout) rootView, ivSelectManLayout,
          ivSelectWomanLayout, manImage, manText, tbComplete, view, womanImage, womanText);
    }
    // getResourceName gives the package:id/name form of the failed id for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
