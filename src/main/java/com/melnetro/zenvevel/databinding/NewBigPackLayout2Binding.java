/*
 * Binds the views of new_big_pack_layout2 to public final fields, with headRootView being the root
 * itself cast to ConstraintLayout. Both inflate overloads pass the inflated tree to bind. bind
 * resolves the four child ids in order and either builds the binding or throws for the first one
 * missing.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class NewBigPackLayout2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headRootView;

  @NonNull
  public final LinearLayout layoutAppeal;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  private NewBigPackLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headRootView, @NonNull LinearLayout layoutAppeal,
      @NonNull TextView timeView, @NonNull TextView view1, @NonNull TextView view2) {
    this.rootView = rootView;
    this.headRootView = headRootView;
    this.layoutAppeal = layoutAppeal;
    this.timeView = timeView;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBigPackLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBigPackLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_big_pack_layout2, parent, false);
    // Attaching here instead of through the inflater means the parent is used only for layout
    // params during inflate. A true flag with a null parent makes this line throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBigPackLayout2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast first and with no id lookup, so a root of another type fails with ClassCastException
      // before any child is checked. Each break below follows an assignment to id, which the
      // compiler requires because id is read after the block; a check placed before the first
      // assignment would not compile.
      ConstraintLayout headRootView = (ConstraintLayout) rootView;

      id = R.id.layout_appeal;
      LinearLayout layoutAppeal = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppeal == null) {
        break missingId;
      }

      id = R.id.time_view;
      // The local's declared type drives the lookup's generic result, so a non-TextView under
      // time_view throws ClassCastException rather than reporting a missing view.
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new NewBigPackLayout2Binding((ConstraintLayout) rootView, headRootView, layoutAppeal,
          timeView, view1, view2);
    }
    // Maps the numeric id of the first missing child to its package:type/entry name. For example,
    // it gives "com.melnetro.zenvevel:id/time_view" when time_view is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
