/*
 * Binds the circle_detail_dialog_layout tree, giving typed access to its LinearLayout root, an
 * EditText and a RecyclerView. Both inflate paths end in bind, which requires both children to
 * exist before building the binding.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class CircleDetailDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCircleCommentInput;

  @NonNull
  public final RecyclerView rvCircleDetail;

  private CircleDetailDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCircleCommentInput, @NonNull RecyclerView rvCircleDetail) {
    this.rootView = rootView;
    this.etCircleCommentInput = etCircleCommentInput;
    this.rvCircleDetail = rvCircleDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleDetailDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleDetailDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent-specific layout params. addView
    // below attaches only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.circle_detail_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleDetailDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run et_circle_comment_input, then rv_circle_detail, updating id before each. A break
    // therefore names the one that returned null: a layout with the EditText but no RecyclerView
    // reports rv_circle_detail.
    missingId: {
      id = R.id.et_circle_comment_input;
      EditText etCircleCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (etCircleCommentInput == null) {
        break missingId;
      }

      id = R.id.rv_circle_detail;
      RecyclerView rvCircleDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvCircleDetail == null) {
        break missingId;
      }

      // Reached only with both children found; the cast requires the root element to be a
      // LinearLayout.
      return new CircleDetailDialogLayoutBinding((LinearLayout) rootView, etCircleCommentInput,
          rvCircleDetail);
    }
    // Converts the failed id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
