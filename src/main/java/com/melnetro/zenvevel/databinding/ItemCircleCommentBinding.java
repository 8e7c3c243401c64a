/*
 * Turns the item_circle_comment layout into an object that holds typed references to its
 * ConstraintLayout root and seven child views, so callers reach them through fields instead of
 * repeated id lookups. Either inflate overload builds the view tree from the layout resource and
 * passes it to bind. bind can also wrap a tree inflated elsewhere. It finds each child by id in a
 * fixed order and either builds the instance through the private constructor or throws a
 * NullPointerException naming the first id it could not find. All fields are final, so one
 * instance stays tied to one view tree for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melnetro.zenvevel.R;

public final class ItemCircleCommentBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. bind assigns the same cast view to
   * viewAll, so both fields refer to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemCircleCommentFlag;

  @NonNull
  public final ShapeableImageView ivItemCircleCommentHead;

  @NonNull
  public final RecyclerView rvItemCircleComment;

  @NonNull
  public final TextView tvItemCircleCommentContent;

  @NonNull
  public final TextView tvItemCircleCommentName;

  @NonNull
  public final TextView tvItemCircleCommentTime;

  @NonNull
  public final TextView tvItemCircleCommentTrans;

  /**
   * viewAll is not a child lookup: bind sets it to the root itself. Changes made through viewAll
   * or through getRoot therefore act on the same view.
   */
  @NonNull
  public final ConstraintLayout viewAll;

  private ItemCircleCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemCircleCommentFlag,
      @NonNull ShapeableImageView ivItemCircleCommentHead,
      @NonNull RecyclerView rvItemCircleComment, @NonNull TextView tvItemCircleCommentContent,
      @NonNull TextView tvItemCircleCommentName, @NonNull TextView tvItemCircleCommentTime,
      @NonNull TextView tvItemCircleCommentTrans, @NonNull ConstraintLayout viewAll) {
    this.rootView = rootView;
    this.ivItemCircleCommentFlag = ivItemCircleCommentFlag;
    this.ivItemCircleCommentHead = ivItemCircleCommentHead;
    this.rvItemCircleComment = rvItemCircleComment;
    this.tvItemCircleCommentContent = tvItemCircleCommentContent;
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
  public static ItemCircleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the parent still supplies layout params for the root's size attributes
    // without attaching it, which leaves attaching to the attachToParent check below.
    View root = inflater.inflate(R.layout.item_circle_comment, parent, false);
    if (attachToParent) {
      // This branch calls parent.addView, so a true attachToParent needs a non-null parent. The
      // root is appended as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleCommentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then named in the error.
    int id;
    // The lookups run in the order written. When several views are missing, only the first one met
    // in this order is reported, because each failed check breaks out at once.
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

      id = R.id.rv_item_circle_comment;
      RecyclerView rvItemCircleComment = ViewBindings.findChildViewById(rootView, id);
      if (rvItemCircleComment == null) {
        break missingId;
      }

      id = R.id.tv_item_circle_comment_content;
      TextView tvItemCircleCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCircleCommentContent == null) {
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

      // The root is cast rather than looked up, so this step cannot trigger the break. A root that
      // is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout viewAll = (ConstraintLayout) rootView;

      return new ItemCircleCommentBinding((ConstraintLayout) rootView, ivItemCircleCommentFlag,
          ivItemCircleCommentHead, rvItemCircleComment, tvItemCircleCommentContent,
          tvItemCircleCommentName, tvItemCircleCommentTime, tvItemCircleCommentTrans, viewAll);
    }
    // getResourceName returns the full name in package:type/entry form. For example, when
    // tv_item_circle_comment_time is absent the message ends with
    // com.melnetro.zenvevel:id/tv_item_circle_comment_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
