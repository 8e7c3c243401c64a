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

/**
 * Binding for layout activity_system_message_list.
 */
public final class ActivitySystemMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvMyFriendsSearch;

  @NonNull
  public final ToolbarView toolbar;

  private ActivitySystemMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvMyFriendsSearch, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.rcvMyFriendsSearch = rcvMyFriendsSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_system_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemMessageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcv_my_friends_search;
      RecyclerView rcvMyFriendsSearch = ViewBindings.findChildViewById(rootView, id);
      if (rcvMyFriendsSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySystemMessageListBinding((LinearLayout) rootView, rcvMyFriendsSearch,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
