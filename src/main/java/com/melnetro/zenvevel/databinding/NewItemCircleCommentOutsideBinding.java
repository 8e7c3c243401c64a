/*
 * Binds new_item_circle_comment_outside, giving typed access to its images and text views through
 * public final fields, plus the root under the extra name viewAll. inflate and bind share one
 * path. The tree is inflated without attaching and optionally added to a parent. bind then
 * resolves the six child ids in order and builds the binding, or throws naming the first id it
 * could not find.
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

public final class NewItemCircleCommentOutsideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemCircleCommentFlag;

  /**
   * Declared as the Material ShapeableImageView rather than ImageView, so the layout must use that
   * class under this id, or bind throws ClassCastException.
   */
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
   * Same object as the private rootView, taken from the cast root in bind rather than found by id,
   * so it is exposed as a public field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout viewAll;

  private NewItemCircleCommentOutsideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemCircleCommentFlag,
      @NonNull ShapeableImageView ivItemCircleCommentHead,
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

  @NonNull
  public static NewItemCircleCommentOutsideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemCircleCommentOutsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than the inflater. A true flag with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.new_item_circle_comment_outside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemCircleCommentOutsideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order fixes which id the exception names when more than one is absent. For
    // example, a layout lacking both the flag and the trans text reports
    // iv_item_circle_comment_flag.
    missingId: {
      id = R.id.iv_item_circle_comment_flag;
      ImageView ivItemCircleCommentFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCircleCommentFlag == null) {
        break missingId;
      }

      id = R.id.iv_item_circle_comment_head;
      // The type argument is inferred from this local, so a plain ImageView under this id causes a
      // ClassCastException rather than the missing-view exception.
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

      // Taken from the root without a lookup and placed after the six checks. A missing child is
      // therefore reported before a root of the wrong type would fail this cast.
      ConstraintLayout viewAll = (ConstraintLayout) rootView;

      // The first and last arguments are the same object, which is why rootView and viewAll always
      // refer to one view.
      return new NewItemCircleCommentOutsideBinding((ConstraintLayout) rootView,
          ivItemCircleCommentFlag, ivItemCircleCommentHead, tvCommentOutsideContent,
          tvItemCircleCommentName, tvItemCircleCommentTime, tvItemCircleCommentTrans, viewAll);
    }
    // Converts the first missing id to a name, such as
    // "com.melnetro.zenvevel:id/iv_item_circle_comment_flag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
