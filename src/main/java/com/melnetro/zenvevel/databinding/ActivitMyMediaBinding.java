/*
 * Holds typed references to the views of the activit_my_media layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass the root to bind. bind
 * looks up seven child views by ID in a fixed order and hands them, with the cast root, to the
 * private constructor. bind either returns a binding whose fields are all non-null or throws, so
 * callers can use the public fields without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public final class ActivitMyMediaBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed as ConstraintLayout because bind casts the root to
   * that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView imgDelete;

  @NonNull
  public final LinearLayout lytBottomDelete;

  @NonNull
  public final LinearLayout lytSelectAll;

  @NonNull
  public final RecyclerView rcv;

  /**
   * bind assigns the result of a generic lookup to this SwipeLoadLayout type, so a view of another
   * class under swipe_load fails there with a ClassCastException.
   */
  @NonNull
  public final SwipeLoadLayout swipeLoad;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvManagerAlbum;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields can
   * hold null.
   */
  private ActivitMyMediaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView imgDelete,
      @NonNull LinearLayout lytBottomDelete, @NonNull LinearLayout lytSelectAll,
      @NonNull RecyclerView rcv, @NonNull SwipeLoadLayout swipeLoad, @NonNull ToolbarView toolbar,
      @NonNull TextView tvManagerAlbum) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.lytBottomDelete = lytBottomDelete;
    this.lytSelectAll = lytSelectAll;
    this.rcv = rcv;
    this.swipeLoad = swipeLoad;
    this.toolbar = toolbar;
    this.tvManagerAlbum = tvManagerAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitMyMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent layout params, so the
    // caller must place getRoot() in a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitMyMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, even when attachToParent is true, so it returns the layout
    // root rather than the parent; the parent only supplies layout params, and attaching happens
    // once, explicitly, below.
    View root = inflater.inflate(R.layout.activit_my_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitMyMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block, past the return, to the throw. For
    // example, if img_delete and lyt_bottom_delete are found but lyt_select_all is not, id still
    // holds R.id.lyt_select_all, that view is reported, and the later four are never looked up.
    missingId: {
      id = R.id.img_delete;
      TextView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.lyt_bottom_delete;
      LinearLayout lytBottomDelete = ViewBindings.findChildViewById(rootView, id);
      if (lytBottomDelete == null) {
        break missingId;
      }

      id = R.id.lyt_select_all;
      LinearLayout lytSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (lytSelectAll == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.swipe_load;
      SwipeLoadLayout swipeLoad = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoad == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_manager_album;
      TextView tvManagerAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerAlbum == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, as when bind is
      // handed a view from a different layout.
      return new ActivitMyMediaBinding((ConstraintLayout) rootView, imgDelete, lytBottomDelete,
          lytSelectAll, rcv, swipeLoad, toolbar, tvManagerAlbum);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like package:id/rcv rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
