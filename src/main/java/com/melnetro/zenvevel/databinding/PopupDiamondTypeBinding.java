/*
 * Binds the popup_diamond_type layout. Both inflate overloads lead into bind, which finds the
 * seven required children by ID and only then calls the private constructor with the LinearLayout
 * root. If any child is absent, bind throws a NullPointerException naming that resource rather
 * than returning a partly filled binding, so every public field is non-null once an instance
 * exists.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class PopupDiamondTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageTickBlue;

  @NonNull
  public final ImageView imageTickPink;

  @NonNull
  public final RelativeLayout rlBlueDiamond;

  @NonNull
  public final RelativeLayout rlPinkDiamond;

  @NonNull
  public final TextView textBlueDiamond;

  @NonNull
  public final TextView textPinkDiamond;

  @NonNull
  public final View viewBg;

  private PopupDiamondTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageTickBlue, @NonNull ImageView imageTickPink,
      @NonNull RelativeLayout rlBlueDiamond, @NonNull RelativeLayout rlPinkDiamond,
      @NonNull TextView textBlueDiamond, @NonNull TextView textPinkDiamond,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.imageTickBlue = imageTickBlue;
    this.imageTickPink = imageTickPink;
    this.rlBlueDiamond = rlBlueDiamond;
    this.rlPinkDiamond = rlPinkDiamond;
    this.textBlueDiamond = textBlueDiamond;
    this.textPinkDiamond = textPinkDiamond;
    this.viewBg = viewBg;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, narrowing the View type that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDiamondTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDiamondTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater uses parent only to build layout params
    // and returns the layout's own root. Inflating with attach set would return parent instead,
    // and bind needs the layout root.
    View root = inflater.inflate(R.layout.popup_diamond_type, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDiamondTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the ID that failed. Because
      // the lookups run in this fixed order, only the first missing view is reported.
      id = R.id.image_tick_blue;
      // findChildViewById searches each direct child's subtree in turn and returns the first
      // match, so the root's own ID never counts and, with duplicate IDs, the earliest child wins.
      // A match of another view type fails with a ClassCastException on assignment.
      ImageView imageTickBlue = ViewBindings.findChildViewById(rootView, id);
      if (imageTickBlue == null) {
        break missingId;
      }

      id = R.id.image_tick_pink;
      ImageView imageTickPink = ViewBindings.findChildViewById(rootView, id);
      if (imageTickPink == null) {
        break missingId;
      }

      id = R.id.rl_blue_diamond;
      RelativeLayout rlBlueDiamond = ViewBindings.findChildViewById(rootView, id);
      if (rlBlueDiamond == null) {
        break missingId;
      }

      id = R.id.rl_pink_diamond;
      RelativeLayout rlPinkDiamond = ViewBindings.findChildViewById(rootView, id);
      if (rlPinkDiamond == null) {
        break missingId;
      }

      id = R.id.text_blue_diamond;
      TextView textBlueDiamond = ViewBindings.findChildViewById(rootView, id);
      if (textBlueDiamond == null) {
        break missingId;
      }

      id = R.id.text_pink_diamond;
      TextView textPinkDiamond = ViewBindings.findChildViewById(rootView, id);
      if (textPinkDiamond == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new PopupDiamondTypeBinding((LinearLayout) rootView, imageTickBlue, imageTickPink,
          rlBlueDiamond, rlPinkDiamond, textBlueDiamond, textPinkDiamond, viewBg);
    }
    // Example: if both tick images exist but rl_blue_diamond does not, id is R.id.rl_blue_diamond
    // here and the message ends with a name like <package>:id/rl_blue_diamond.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
