/*
 * Binds the add_friends_tips layout, a FrameLayout root holding one required TextView. inflate
 * creates the layout and passes its root to bind, which looks up that view and returns the holder
 * or throws.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class AddFriendsTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAddFrinend;

  private AddFriendsTipsBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAddFrinend) {
    this.rootView = rootView;
    this.tvAddFrinend = tvAddFrinend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFriendsTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFriendsTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters. Attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.add_friends_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFriendsTipsBinding bind(@NonNull View rootView) {
    // With a single view the check and the throw are inline, with no labeled block, and id is
    // needed only to name the view in the message.
    int id = R.id.tv_add_frinend;
    TextView tvAddFrinend = ViewBindings.findChildViewById(rootView, id);
    if (tvAddFrinend == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the given root is not a FrameLayout.
    return new AddFriendsTipsBinding((FrameLayout) rootView, tvAddFrinend);
  }
}
