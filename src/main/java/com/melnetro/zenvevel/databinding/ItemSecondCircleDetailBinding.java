/*
 * Gives typed access to the comment row in item_second_circle_detail through ten public view
 * fields. These cover the head and flag images, the name, content, time, reply and trans texts, a
 * divider, a nested ConstraintLayout and the root itself. inflate creates the tree and calls bind,
 * which looks up nine children by id in declaration order and then reuses the root as viewAll. A
 * missing child stops the lookups at once and raises a NullPointerException naming it, so no
 * partly filled binding is ever returned.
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

public final class ItemSecondCircleDetailBinding implements ViewBinding {
  /**
   * The view returned by getRoot; every lookup in bind searches beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by id among the root's descendants, so unlike viewAll it is a
   * different view from the root.
   */
  @NonNull
  public final ConstraintLayout clOneLevelComment;

  @NonNull
  public final ImageView ivItemCircleCommentFlag;

  @NonNull
  public final ImageView ivItemCircleCommentHead;

  /**
   * Typed as plain View because only its id is bound, so any view class with that id satisfies the
   * lookup.
   */
  @NonNull
  public final View line;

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
   * Refers to the root view itself, so viewAll and getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout viewAll;

  private ItemSecondCircleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOneLevelComment, @NonNull ImageView ivItemCircleCommentFlag,
      @NonNull ImageView ivItemCircleCommentHead, @NonNull View line,
      @NonNull TextView tvItemCircleCommentContent, @NonNull TextView tvItemCircleCommentName,
      @NonNull TextView tvItemCircleCommentReply, @NonNull TextView tvItemCircleCommentTime,
      @NonNull TextView tvItemCircleCommentTrans, @NonNull ConstraintLayout viewAll) {
    this.rootView = rootView;
    this.clOneLevelComment = clOneLevelComment;
    this.ivItemCircleCommentFlag = ivItemCircleCommentFlag;
    this.ivItemCircleCommentHead = ivItemCircleCommentHead;
    this.line = line;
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
  public static ItemSecondCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent is used only for layout params. Attaching is done
    // by addView when attachToParent is true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_second_circle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondCircleDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it holds the id of the view that was
    // not found. For example, if the first eight lookups succeed and tv_item_circle_comment_trans
    // is absent, the exception names that id.
    missingId: {
      id = R.id.cl_one_level_comment;
      ConstraintLayout clOneLevelComment = ViewBindings.findChildViewById(rootView, id);
      if (clOneLevelComment == null) {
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      // The root cast happens only after all nine lookups pass, so a missing child is reported
      // before a ClassCastException for a wrong root type could arise.
      ConstraintLayout viewAll = (ConstraintLayout) rootView;

      return new ItemSecondCircleDetailBinding((ConstraintLayout) rootView, clOneLevelComment,
          ivItemCircleCommentFlag, ivItemCircleCommentHead, line, tvItemCircleCommentContent,
          tvItemCircleCommentName, tvItemCircleCommentReply, tvItemCircleCommentTime,
          tvItemCircleCommentTrans, viewAll);
    }
    // Reached only through a break; getResourceName turns the int id into package:type/entry text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
