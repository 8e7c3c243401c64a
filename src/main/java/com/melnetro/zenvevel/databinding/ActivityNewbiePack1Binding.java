/*
 * Binds the activity_newbie_pack1 layout, whose LinearLayout root holds a RecyclerView and a
 * ToolbarView. The inflate overloads create the tree and hand it to bind, which finds both
 * children by ID and builds the binding only when both exist. The root is exposed twice, as
 * getRoot and as rootBg.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityNewbiePack1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootBg;

  @NonNull
  public final ToolbarView toolbar;

  private ActivityNewbiePack1Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootBg,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rootBg = rootBg;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewbiePack1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflation, so true for attachToParent needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityNewbiePack1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_newbie_pack1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewbiePack1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only recycler_view and toolbar are looked up; id keeps whichever of them was last tried,
    // which is the missing one when the block is left early.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootBg is the root view itself rather than a child, so no lookup or null check is needed
      // and id is not changed.
      LinearLayout rootBg = (LinearLayout) rootView;

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityNewbiePack1Binding((LinearLayout) rootView, recyclerView, rootBg, toolbar);
    }
    // For example, a missing toolbar gives a message ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
