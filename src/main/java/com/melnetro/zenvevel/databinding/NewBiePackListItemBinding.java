/*
 * Binds the views of the new_bie_pack_list_item resource, a ConstraintLayout root holding an
 * ImageView and two TextViews. inflate builds the tree and passes it to bind. bind finds the three
 * children by id and returns the binding only if all are present.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class NewBiePackListItemBinding implements ViewBinding {
  /**
   * bind casts the inflated root to this type, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView endImage;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final TextView timeView;

  /**
   * This is reached only from bind, after all three lookups succeeded.
   */
  private NewBiePackListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView endImage, @NonNull TextView numberView, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.endImage = endImage;
    this.numberView = numberView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, leaving the root unattached.
   */
  @NonNull
  public static NewBiePackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done only by addView, and only on request, so true here needs a non-null parent.
   */
  @NonNull
  public static NewBiePackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_bie_pack_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run end_image, number_view, time_view, and the first one missing is the one
   * reported.
   */
  @NonNull
  public static NewBiePackListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.end_image;
      ImageView endImage = ViewBindings.findChildViewById(rootView, id);
      if (endImage == null) {
        break missingId;
      }

      // R.id.number_view is also used by other bindings. The search is limited to this rootView,
      // so it finds only this layout's view.
      id = R.id.number_view;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The root cast runs after all three children are found, and a non-ConstraintLayout root
      // throws ClassCastException.
      return new NewBiePackListItemBinding((ConstraintLayout) rootView, endImage, numberView,
          timeView);
    }
    // id holds the id that failed, which is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
