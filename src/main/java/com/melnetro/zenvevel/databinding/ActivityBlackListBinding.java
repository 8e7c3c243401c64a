/*
 * Wraps the activity_black_list layout, a RecyclerView, a SwipeLoadLayout and a ToolbarView under
 * a root LinearLayout. The inflate overloads inflate it and pass the root to bind, which returns
 * an object holding those views as final fields. A missing view stops binding with a
 * NullPointerException naming its id, checked in the order rv_black_list, swipe_load_black_list,
 * toolbar.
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
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public final class ActivityBlackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBlackList;

  @NonNull
  public final SwipeLoadLayout swipeLoadBlackList;

  @NonNull
  public final ToolbarView toolbar;

  private ActivityBlackListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBlackList, @NonNull SwipeLoadLayout swipeLoadBlackList,
      @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.rvBlackList = rvBlackList;
    this.swipeLoadBlackList = swipeLoadBlackList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below by hand rather than by the inflater, so root is the layout's own
    // view and never parent.
    View root = inflater.inflate(R.layout.activity_black_list, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both the list and the toolbar are missing, id still ends as R.id.rv_black_list, because
    // the first failed check breaks before later ids are assigned.
    missingId: {
      id = R.id.rv_black_list;
      RecyclerView rvBlackList = ViewBindings.findChildViewById(rootView, id);
      if (rvBlackList == null) {
        break missingId;
      }

      id = R.id.swipe_load_black_list;
      SwipeLoadLayout swipeLoadBlackList = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadBlackList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ActivityBlackListBinding((LinearLayout) rootView, rvBlackList, swipeLoadBlackList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
