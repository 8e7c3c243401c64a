/*
 * Binds the views of the new_bie_pack_head_item resource, whose root is a LinearLayout. The layout
 * holds three ImageViews, a ConstraintLayout and two TextViews. inflate creates the tree and
 * defers to bind. bind finds the six children by id and constructs the binding only when none is
 * missing; otherwise it throws with the missing id's name.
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

public final class NewBiePackHeadItemBinding implements ViewBinding {
  /**
   * bind casts the inflated root to this type, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  /**
   * This ConstraintLayout is a descendant of the root, found by R.id.constraint, and not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView constraintImage;

  @NonNull
  public final ImageView newBigPackBIcon;

  @NonNull
  public final TextView numberIndex;

  @NonNull
  public final TextView numberView;

  /**
   * This is called only by bind, after every lookup succeeded.
   */
  private NewBiePackHeadItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImage, @NonNull ConstraintLayout constraint,
      @NonNull ImageView constraintImage, @NonNull ImageView newBigPackBIcon,
      @NonNull TextView numberIndex, @NonNull TextView numberView) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.constraint = constraint;
    this.constraintImage = constraintImage;
    this.newBigPackBIcon = newBigPackBIcon;
    this.numberIndex = numberIndex;
    this.numberView = numberView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, leaving the root unattached and without parent-generated
   * LayoutParams.
   */
  @NonNull
  public static NewBiePackHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is never left to the inflater, and addView does it only when asked. Passing true
   * here needs a non-null parent.
   */
  @NonNull
  public static NewBiePackHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_bie_pack_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The six lookups run from close_image to number_view. If both of those were absent, the error
   * would name close_image, because the first missing id ends the search.
   */
  @NonNull
  public static NewBiePackHeadItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.constraint_image;
      ImageView constraintImage = ViewBindings.findChildViewById(rootView, id);
      if (constraintImage == null) {
        break missingId;
      }

      id = R.id.new_big_pack_b_icon;
      ImageView newBigPackBIcon = ViewBindings.findChildViewById(rootView, id);
      if (newBigPackBIcon == null) {
        break missingId;
      }

      id = R.id.number_index;
      TextView numberIndex = ViewBindings.findChildViewById(rootView, id);
      if (numberIndex == null) {
        break missingId;
      }

      id = R.id.number_view;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, and a non-LinearLayout root throws
      // ClassCastException.
      return new NewBiePackHeadItemBinding((LinearLayout) rootView, closeImage, constraint,
          constraintImage, newBigPackBIcon, numberIndex, numberView);
    }
    // id holds the failed lookup's id, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
