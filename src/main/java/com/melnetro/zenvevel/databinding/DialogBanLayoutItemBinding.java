/*
 * Inflates or wraps dialog_ban_layout_item, a LinearLayout root with a title TextView and a
 * selection ImageView. The inflate overloads end in bind, which finds both children and builds the
 * binding, or throws NullPointerException naming the first one absent.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class DialogBanLayoutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView banTitleView;

  @NonNull
  public final ImageView selectImageView;

  private DialogBanLayoutItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView banTitleView, @NonNull ImageView selectImageView) {
    this.rootView = rootView;
    this.banTitleView = banTitleView;
    this.selectImageView = selectImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBanLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBanLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attachment is left to the explicit addView, so
    // attachToParent true needs a non-null parent. The one-argument inflate passes a null parent,
    // so the root's own layout attributes get no parent to turn them into layout params.
    View root = inflater.inflate(R.layout.dialog_ban_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBanLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the id of the missing view. For example, if banTitleView is absent,
    // selectImageView is never looked up and the message names banTitleView.
    missingId: {
      id = R.id.banTitleView;
      TextView banTitleView = ViewBindings.findChildViewById(rootView, id);
      if (banTitleView == null) {
        break missingId;
      }

      id = R.id.selectImageView;
      ImageView selectImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectImageView == null) {
        break missingId;
      }

      return new DialogBanLayoutItemBinding((LinearLayout) rootView, banTitleView, selectImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
