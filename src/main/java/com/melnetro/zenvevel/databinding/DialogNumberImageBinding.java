/*
 * Wraps the dialog_number_image layout, whose root is a LinearLayout, and exposes five required
 * text views: determine_button and number_view1 through number_view4. The inflate overloads build
 * the tree and pass its root to bind. bind resolves the five views by id in order and builds the
 * binding only when all are found. The numbered fields follow the numbered ids one to one, so
 * numberView3 is always the view with id number_view3.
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

public final class DialogNumberImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView determineButton;

  @NonNull
  public final TextView numberView1;

  @NonNull
  public final TextView numberView2;

  @NonNull
  public final TextView numberView3;

  @NonNull
  public final TextView numberView4;

  /**
   * Private, so each instance comes from bind with all five views already found.
   */
  private DialogNumberImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView determineButton, @NonNull TextView numberView1,
      @NonNull TextView numberView2, @NonNull TextView numberView3,
      @NonNull TextView numberView4) {
    this.rootView = rootView;
    this.determineButton = determineButton;
    this.numberView1 = numberView1;
    this.numberView2 = numberView2;
    this.numberView3 = numberView3;
    this.numberView4 = numberView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The addView below does it when asked, and throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_number_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberImageBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Order is determine_button, then number_view1 to number_view4. For example, if number_view3
    // is the first one absent, the first four lookups succeed, id is left at R.id.number_view3,
    // and number_view4 is never searched.
    missingId: {
      id = R.id.determine_button;
      TextView determineButton = ViewBindings.findChildViewById(rootView, id);
      if (determineButton == null) {
        break missingId;
      }

      id = R.id.number_view1;
      TextView numberView1 = ViewBindings.findChildViewById(rootView, id);
      if (numberView1 == null) {
        break missingId;
      }

      id = R.id.number_view2;
      TextView numberView2 = ViewBindings.findChildViewById(rootView, id);
      if (numberView2 == null) {
        break missingId;
      }

      id = R.id.number_view3;
      TextView numberView3 = ViewBindings.findChildViewById(rootView, id);
      if (numberView3 == null) {
        break missingId;
      }

      id = R.id.number_view4;
      TextView numberView4 = ViewBindings.findChildViewById(rootView, id);
      if (numberView4 == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new DialogNumberImageBinding((LinearLayout) rootView, determineButton, numberView1,
          numberView2, numberView3, numberView4);
    }
    // Yields the full resource name, for example "com.melnetro.zenvevel:id/number_view3" when
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one view is ever named, the first missing one, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
