/*
 * Binds the reward layout: a FrameLayout root that holds one required RecyclerView. inflate builds
 * the tree and optionally adds it to a parent before calling bind. bind looks up the list and
 * reuses the root as the container, or throws naming the missing id.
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

public final class ActivityChatReward3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final FrameLayout viewContainer;

  private ActivityChatReward3Binding(@NonNull FrameLayout rootView, @NonNull RecyclerView rcv,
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
  public static ActivityChatReward3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatReward3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent. The addView below does that, and only when asked, so
    // a null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_reward3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatReward3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup is made. findChildViewById searches only
      // below the root and would never match it. The same object is therefore stored in both
      // rootView and viewContainer.
      FrameLayout viewContainer = (FrameLayout) rootView;

      return new ActivityChatReward3Binding((FrameLayout) rootView, rcv, viewContainer);
    }
    // This runs only when the RecyclerView lookup failed, so id still holds that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
