/*
 * Binds the views of the layout_toolbar layout to typed fields, so callers reach the back icon,
 * right icon, right text and title without their own lookups. Both inflate methods create the view
 * tree and hand it to bind, which checks each required child by ID and only then builds the
 * binding with final fields; getRoot returns the top FrameLayout. The root itself also serves as
 * fytContainer, so those two fields refer to the same view.
 */
package melnetro.basecode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melnetro.basecode.R;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fytContainer;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final ImageView ivToolbarRight;

  @NonNull
  public final TextView tvToolbarRight;

  @NonNull
  public final TextView tvToolbarTitle;

  private LayoutToolbarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fytContainer,
      @NonNull ImageView ivToolbarBack, @NonNull ImageView ivToolbarRight,
      @NonNull TextView tvToolbarRight, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.fytContainer = fytContainer;
    this.ivToolbarBack = ivToolbarBack;
    this.ivToolbarRight = ivToolbarRight;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so that bind runs on the new root; attaching is done by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing child, which the code after the block turns into a resource name.
    missingId: {
      // The root is cast rather than looked up, so passing a view that is not a FrameLayout throws
      // ClassCastException before any child is checked.
      FrameLayout fytContainer = (FrameLayout) rootView;

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_right;
      ImageView ivToolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarRight == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_right;
      TextView tvToolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarRight == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new LayoutToolbarBinding((FrameLayout) rootView, fytContainer, ivToolbarBack,
          ivToolbarRight, tvToolbarRight, tvToolbarTitle);
    }
    // For example, if iv_toolbar_right is absent, id still holds R.id.iv_toolbar_right and the
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
