/*
 * Binds the views of the new_item_imm_circle_comment_outside layout to typed fields, so callers
 * can reach them without repeated findViewById calls. Either inflate overload inflates the layout
 * and passes its root to bind, or a caller passes an already inflated root to bind directly. bind
 * looks up six child views by id, checks that each one is present, and builds the only kind of
 * instance through the private constructor. The root ConstraintLayout is stored twice, as rootView
 * and as viewAll.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melnetro.zenvevel.R;

public final class NewItemImmCircleCommentOutsideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemCircleCommentFlag;

  @NonNull
  public final ShapeableImageView ivItemCircleCommentHead;

  @NonNull
  public final TextView tvCommentOutsideContent;

  @NonNull
  public final TextView tvItemCircleCommentName;

  @NonNull
  public final TextView tvItemCircleCommentTime;

  @NonNull
  public final TextView tvItemCircleCommentTrans;

  /**
   * Holds the same object as rootView, because the layout's root is the view with this id; bind
   * casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout viewAll;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once it
   * exists.
   */
  private NewItemImmCircleCommentOutsideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemCircleCommentFlag, @NonNull ShapeableImageView ivItemCircleCommentHead,
      @NonNull TextView tvCommentOutsideContent, @NonNull TextView tvItemCircleCommentName,
      @NonNull TextView tvItemCircleCommentTime, @NonNull TextView tvItemCircleCommentTrans,
      @NonNull ConstraintLayout viewAll) {
    this.rootView = rootView;
    this.ivItemCircleCommentFlag = ivItemCircleCommentFlag;
    this.ivItemCircleCommentHead = ivItemCircleCommentHead;
    this.tvCommentOutsideContent = tvCommentOutsideContent;
    this.tvItemCircleCommentName = tvItemCircleCommentName;
    this.tvItemCircleCommentTime = tvItemCircleCommentTime;
    this.tvItemCircleCommentTrans = tvItemCircleCommentTrans;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout parameters from and the
   * root's own layout_ attributes are not applied.
   */
  @NonNull
  public static NewItemImmCircleCommentOutsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemImmCircleCommentOutsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so this call returns the new root rather than the
    // parent; the parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.new_item_imm_circle_comment_outside, parent, false);
    // Adding the root by hand keeps bind working on the new root; a true flag with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemImmCircleCommentOutsideBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this labeled block with id still holding the id that was just
    // tried, so the exception names the first missing view in lookup order.
    missingId: {
      id = R.id.iv_item_circle_comment_flag;
      ImageView ivItemCircleCommentFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCircleCommentFlag == null) {
        break missingId;
      }

      id = R.id.iv_item_circle_comment_head;
      ShapeableImageView ivItemCircleCommentHead = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCircleCommentHead == null) {
        break missingId;
      }

      id = R.id.tv_comment_outside_content;
      TextView tvCommentOutsideContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentOutsideContent == null) {
        break missingId;
      }

      id = R.id.tv_item_circle_comment_name;
      TextView tvItemCircleCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCircleCommentName == null) {
        break missingId;
      }

      id = R.id.tv_item_circle_comment_time;
      TextView tvItemCircleCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCircleCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_item_circle_comment_trans;
      TextView tvItemCircleCommentTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCircleCommentTrans == null) {
        break missingId;
      }

      // No lookup and no id update here; a root that is not a ConstraintLayout fails the cast with
      // ClassCastException instead of reaching the missing-id path.
      ConstraintLayout viewAll = (ConstraintLayout) rootView;

      return new NewItemImmCircleCommentOutsideBinding((ConstraintLayout) rootView,
          ivItemCircleCommentFlag, ivItemCircleCommentHead, tvCommentOutsideContent,
          tvItemCircleCommentName, tvItemCircleCommentTime, tvItemCircleCommentTrans, viewAll);
    }
    // If only the head image were missing, id would be R.id.iv_item_circle_comment_head, and the
    // message would end in a name of the form package:id/iv_item_circle_comment_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
