/*
 * Binds the views of the new_bie_pack_info_item resource, whose root is a LinearLayout with four
 * TextViews and one ImageView. inflate builds the tree and hands it to bind. bind resolves all
 * five children by id before it creates the binding, so the fields are ready to use as soon as a
 * binding exists.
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

public final class NewBiePackInfoItemBinding implements ViewBinding {
  /**
   * bind casts the inflated root to this type, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView taskNum;

  @NonNull
  public final TextView titleView;

  /**
   * This is reached only from bind, once all five views are found.
   */
  private NewBiePackInfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView numberView,
      @NonNull ImageView startImage, @NonNull TextView statusView, @NonNull TextView taskNum,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.numberView = numberView;
    this.startImage = startImage;
    this.statusView = statusView;
    this.taskNum = taskNum;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root is neither attached nor given parent LayoutParams.
   */
  @NonNull
  public static NewBiePackInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself. Requesting attachment needs a non-null parent for
   * addView.
   */
  @NonNull
  public static NewBiePackInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_bie_pack_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing id in the order number_view, start_image, status_view, taskNum, title_view
   * stops the lookups and is the one reported.
   */
  @NonNull
  public static NewBiePackInfoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.number_view;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.start_image;
      ImageView startImage = ViewBindings.findChildViewById(rootView, id);
      if (startImage == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // This resource id is camelCase, unlike the snake_case ids around it, so the field name
      // matches it unchanged.
      id = R.id.taskNum;
      TextView taskNum = ViewBindings.findChildViewById(rootView, id);
      if (taskNum == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This cast runs only after every lookup succeeded. It throws ClassCastException if the root
      // is not a LinearLayout.
      return new NewBiePackInfoItemBinding((LinearLayout) rootView, numberView, startImage,
          statusView, taskNum, titleView);
    }
    // id still holds the id that was not found, and it is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
