/*
 * Binds the item_circle_second_comment layout: a ConstraintLayout root holding a nested
 * ConstraintLayout, three ImageViews and five TextViews. inflate builds the tree and passes its
 * root to bind. bind checks nine child ids in turn, throws on the first one absent, and otherwise
 * builds the binding. The root is exposed twice, through getRoot and through the public viewAll
 * field.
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

import com.melnetro.zenvevel.R;

public final class ItemCircleSecondCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ImageView ivCommentArrow;

  @NonNull
  public final ImageView ivItemCircleCommentFlag;

  @NonNull
  public final ImageView ivItemCircleCommentHead;

  @NonNull
  public final TextView tvItemCircleCommentContent;

  @NonNull
  public final TextView tvItemCircleCommentName;

  @NonNull
  public final TextView tvItemCircleCommentReply;

  @NonNull
  public final TextView tvItemCircleCommentTime;

  @NonNull
  public final TextView tvItemCircleCommentTrans;

  /**
   * Same object that getRoot returns, since bind takes it from the root view instead of looking it
   * up by id; a change made through either reference affects both.
   */
  @NonNull
  public final ConstraintLayout viewAll;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private ItemCircleSecondCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clComment, @NonNull ImageView ivCommentArrow,
      @NonNull ImageView ivItemCircleCommentFlag, @NonNull ImageView ivItemCircleCommentHead,
      @NonNull TextView tvItemCircleCommentContent, @NonNull TextView tvItemCircleCommentName,
      @NonNull TextView tvItemCircleCommentReply, @NonNull TextView tvItemCircleCommentTime,
      @NonNull TextView tvItemCircleCommentTrans, @NonNull ConstraintLayout viewAll) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.ivCommentArrow = ivCommentArrow;
    this.ivItemCircleCommentFlag = ivItemCircleCommentFlag;
    this.ivItemCircleCommentHead = ivItemCircleCommentHead;
    this.tvItemCircleCommentContent = tvItemCircleCommentContent;
    this.tvItemCircleCommentName = tvItemCircleCommentName;
    this.tvItemCircleCommentReply = tvItemCircleCommentReply;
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
  public static ItemCircleSecondCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build LayoutParams from
    // and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleSecondCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's top view. With true the inflater would return the parent,
    // and bind would search and cast the parent.
    View root = inflater.inflate(R.layout.item_circle_second_comment, parent, false);
    // Needs a non-null parent; a null one with attachToParent true throws a NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleSecondCommentBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Each failed lookup leaves id at the value just tried. For example, if cl_comment is
      // present but iv_comment_arrow is not, the message names iv_comment_arrow and no later id is
      // checked.
      id = R.id.cl_comment;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.iv_comment_arrow;
      ImageView ivCommentArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentArrow == null) {
        break missingId;
      }

      id = R.id.iv_item_circle_comment_flag;
      ImageView ivItemCircleCommentFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCircleCommentFlag == null) {
        break missingId;
      }

      id = R.id.iv_item_circle_comment_head;
      ImageView ivItemCircleCommentHead = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCircleCommentHead == null) {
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

      id = R.id.tv_item_circle_comment_reply;
      TextView tvItemCircleCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCircleCommentReply == null) {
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

      // No id lookup is needed because viewAll is the root itself. This cast, like the one below,
      // throws ClassCastException if the root is not a ConstraintLayout, and that can only happen
      // after all nine children were found.
      ConstraintLayout viewAll = (ConstraintLayout) rootView;

      return new ItemCircleSecondCommentBinding((ConstraintLayout) rootView, clComment,
          ivCommentArrow, ivItemCircleCommentFlag, ivItemCircleCommentHead,
          tvItemCircleCommentContent, tvItemCircleCommentName, tvItemCircleCommentReply,
          tvItemCircleCommentTime, tvItemCircleCommentTrans, viewAll);
    }
    // getResourceName gives the full package:type/entry name of the id, which is appended to the
    // message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
