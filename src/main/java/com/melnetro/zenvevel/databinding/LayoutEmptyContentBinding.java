/*
 * Binds the empty-content layout, a ConstraintLayout root with a button, an image and a text
 * label. inflate creates the tree, and bind checks for the three children in the order button,
 * image, text, throwing on the first one that is absent. A returned binding always has all three
 * fields set.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class LayoutEmptyContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLayoutEmptyContent;

  @NonNull
  public final ImageView ivLayoutEmptyContent;

  @NonNull
  public final TextView tvLayoutEmptyContent;

  /**
   * Private, so every instance goes through the checks in bind.
   */
  private LayoutEmptyContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLayoutEmptyContent, @NonNull ImageView ivLayoutEmptyContent,
      @NonNull TextView tvLayoutEmptyContent) {
    this.rootView = rootView;
    this.btnLayoutEmptyContent = btnLayoutEmptyContent;
    this.ivLayoutEmptyContent = ivLayoutEmptyContent;
    this.tvLayoutEmptyContent = tvLayoutEmptyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false; a requested attach is done
    // afterwards by addView on a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyContentBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets any failed lookup skip the return and reach the error code with id
    // still set to the missing view.
    missingId: {
      // With both the button and the text missing, the error names the button, since it is checked
      // first.
      id = R.id.btn_layout_empty_content;
      Button btnLayoutEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (btnLayoutEmptyContent == null) {
        break missingId;
      }

      id = R.id.iv_layout_empty_content;
      ImageView ivLayoutEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutEmptyContent == null) {
        break missingId;
      }

      id = R.id.tv_layout_empty_content;
      TextView tvLayoutEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutEmptyContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
      // here.
      return new LayoutEmptyContentBinding((ConstraintLayout) rootView, btnLayoutEmptyContent,
          ivLayoutEmptyContent, tvLayoutEmptyContent);
    }
    // Any missing child is turned into a NullPointerException carrying its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
