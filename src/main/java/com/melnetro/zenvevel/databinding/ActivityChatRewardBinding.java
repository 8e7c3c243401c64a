/*
 * Binds the reward layout to a FrameLayout root and the RecyclerView it must contain. inflate
 * builds the tree, optionally attaches it, and passes the root to bind. bind either returns the
 * filled binding or throws naming the missing id.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ActivityChatRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final FrameLayout viewContainer;

  private ActivityChatRewardBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rcv,
      @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only layout parameters here. Attaching is left to the explicit addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // viewContainer aliases the root view instead of being looked up. A child lookup cannot
      // return the root, so both fields refer to one FrameLayout.
      FrameLayout viewContainer = (FrameLayout) rootView;

      // The cast requires the inflated root to be a FrameLayout, or bind throws ClassCastException
      // here.
      return new ActivityChatRewardBinding((FrameLayout) rootView, rcv, viewContainer);
    }
    // This is reached only through the break above. The message carries the RecyclerView id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
