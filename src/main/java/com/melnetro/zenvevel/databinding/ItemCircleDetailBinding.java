/*
 * Binds the item_circle_detail layout: a LinearLayout root holding three TextViews named for
 * content, content translation and see content trans. inflate builds the tree from the layout
 * resource and hands it to bind. bind finds each TextView by id in turn and either returns a new
 * instance through the private constructor or throws, naming the first id it could not find.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemCircleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemCircleContent;

  @NonNull
  public final TextView tvItemCircleContentTranslation;

  @NonNull
  public final TextView tvItemCircleSeeContentTrans;

  /**
   * The constructor is private, so every instance comes out of bind with all three TextViews
   * already found and non-null.
   */
  private ItemCircleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemCircleContent, @NonNull TextView tvItemCircleContentTranslation,
      @NonNull TextView tvItemCircleSeeContentTrans) {
    this.rootView = rootView;
    this.tvItemCircleContent = tvItemCircleContent;
    this.tvItemCircleContentTranslation = tvItemCircleContentTranslation;
    this.tvItemCircleSeeContentTrans = tvItemCircleSeeContentTrans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the parent supply layout params without attaching the root. Attaching happens
    // only below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_circle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then named in the error.
    int id;
    // The order only affects the error. With tv_item_circle_content missing, that id is reported
    // even if the other two are missing as well.
    missingId: {
      id = R.id.tv_item_circle_content;
      TextView tvItemCircleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCircleContent == null) {
        break missingId;
      }

      id = R.id.tv_item_circle_content_translation;
      TextView tvItemCircleContentTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCircleContentTranslation == null) {
        break missingId;
      }

      id = R.id.tv_item_circle_see_content_trans;
      TextView tvItemCircleSeeContentTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCircleSeeContentTrans == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException. getRoot then
      // returns it already typed, so callers need no cast.
      return new ItemCircleDetailBinding((LinearLayout) rootView, tvItemCircleContent,
          tvItemCircleContentTranslation, tvItemCircleSeeContentTrans);
    }
    // getResourceName yields package:type/entry, for example
    // com.melnetro.zenvevel:id/tv_item_circle_content_translation, and that name is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
