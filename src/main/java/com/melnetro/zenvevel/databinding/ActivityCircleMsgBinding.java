/*
 * Binds the four views of the activity_circle_msg layout, under a LinearLayout root, to typed
 * final fields. inflate builds the tree and passes it to bind, which finds each view by ID in turn
 * and throws on the first one absent instead of returning a partial binding.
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
import com.melnetro.zenvevel.widget.CustomerTabLayout;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

/**
 * Only bind creates instances, since the constructor is private, so each instance holds four
 * non-null views.
 */
public final class ActivityCircleMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCircleMsg;

  @NonNull
  public final SwipeLoadLayout swipeLoadCircleMsg;

  @NonNull
  public final ToolbarView tbCircleMsg;

  @NonNull
  public final CustomerTabLayout toolbarChat;

  private ActivityCircleMsgBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCircleMsg, @NonNull SwipeLoadLayout swipeLoadCircleMsg,
      @NonNull ToolbarView tbCircleMsg, @NonNull CustomerTabLayout toolbarChat) {
    this.rootView = rootView;
    this.rvCircleMsg = rvCircleMsg;
    this.swipeLoadCircleMsg = swipeLoadCircleMsg;
    this.tbCircleMsg = tbCircleMsg;
    this.toolbarChat = toolbarChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here. The parent only shapes layout parameters unless
   * attachToParent asks for addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityCircleMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up four child views in a fixed order and returns a binding only when all are present.
   */
  @NonNull
  public static ActivityCircleMsgBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.rv_circle_msg;
      RecyclerView rvCircleMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvCircleMsg == null) {
        break missingId;
      }

      id = R.id.swipe_load_circle_msg;
      SwipeLoadLayout swipeLoadCircleMsg = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadCircleMsg == null) {
        break missingId;
      }

      id = R.id.tb_circle_msg;
      ToolbarView tbCircleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tbCircleMsg == null) {
        break missingId;
      }

      // Declared as CustomerTabLayout, so a view with this ID of another class fails at this
      // assignment with ClassCastException, not as a missing view.
      id = R.id.toolbar_chat;
      CustomerTabLayout toolbarChat = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChat == null) {
        break missingId;
      }

      // Casting the root to LinearLayout here throws ClassCastException when the root has another
      // type.
      return new ActivityCircleMsgBinding((LinearLayout) rootView, rvCircleMsg, swipeLoadCircleMsg,
          tbCircleMsg, toolbarChat);
    }
    // Builds the message from the resource name of the first missing ID and throws it to the
    // caller uncaught.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
