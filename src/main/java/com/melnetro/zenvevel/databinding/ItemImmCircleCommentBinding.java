/*
 * Holds typed references to the views of the item_imm_circle_comment layout: a head image, a flag
 * image, a nested RecyclerView, four text views and the ConstraintLayout root. The inflate
 * overloads create the view tree and pass it to bind. Bind looks up each child by id in a fixed
 * order and throws with the first missing id. The root is exposed twice, through getRoot and as
 * viewAll, and both point at the same ConstraintLayout. Only final fields are set, and each
 * inflate call produces a new binding.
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

public final class ItemImmCircleCommentBinding implements ViewBinding {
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

  @NonNull
  public final ConstraintLayout viewAll;

  private ItemImmCircleCommentBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemImmCircleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImmCircleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root receives matching layout params, without attaching it here.
    // Attaching happens in the next step, and with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_imm_circle_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImmCircleCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_item_circle_comment_flag;
      // The generic return type is cast on assignment, so a view with this id but another class
      // throws ClassCastException rather than returning null.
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

      // There is no lookup here because viewAll is the root itself. This cast and the one below
      // throw ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout viewAll = (ConstraintLayout) rootView;

      return new ItemImmCircleCommentBinding((ConstraintLayout) rootView, ivItemCircleCommentFlag,
          ivItemCircleCommentHead, rvItemCircleComment, tvItemCircleCommentContent,
          tvItemCircleCommentName, tvItemCircleCommentTime, tvItemCircleCommentTrans, viewAll);
    }
    // Reached only through a break, so id still holds the last id tried. For example, it holds
    // tv_item_circle_comment_time when the first five views were found, and that full resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
