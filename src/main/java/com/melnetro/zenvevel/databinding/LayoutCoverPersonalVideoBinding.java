/*
 * Binds the layout_cover_personal_video tree: a ConstraintLayout root with three required
 * children, an ImageView, a FrameLayout and a TextView. The inflate overloads inflate the layout
 * and call bind, and bind can also take a view that is already inflated. Each child is looked up
 * once. A missing child stops binding with a NullPointerException naming it.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class LayoutCoverPersonalVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final FrameLayout middle;

  @NonNull
  public final TextView title;

  private LayoutCoverPersonalVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cross, @NonNull FrameLayout middle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cross = cross;
    this.middle = middle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverPersonalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoverPersonalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so that bind always receives the inflated root; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_cover_personal_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoverPersonalVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go cross, middle, title, and id tracks the current one, so a break reports the
    // earliest child missing.
    missingId: {
      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.middle;
      FrameLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a ConstraintLayout.
      return new LayoutCoverPersonalVideoBinding((ConstraintLayout) rootView, cross, middle, title);
    }
    // For example, a root missing only title passes the first two checks, breaks on the third, and
    // the message names title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
