/*
 * Binds the pager item layout with two RecyclerViews and the author and post views, exposing the
 * root and thirteen named child views as final fields. The inflate overloads load
 * R.layout.layout_viewpager3_item and pass the result to bind. bind searches the root's
 * descendants for each id in a fixed order. bind returns an instance only after all thirteen
 * lookups succeed, so a returned binding never holds a null child. The class keeps no state beyond
 * these references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.QMUIRadiusImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutViewpager3ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bottomRecycler;

  @NonNull
  public final TextView expandableTextView;

  /**
   * Declared as a RecyclerView and bound from R.id.imageView, so the view under that id must be a
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView imageView;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final TextView immerComment;

  @NonNull
  public final TextView immerLike;

  @NonNull
  public final ImageView immerMore;

  @NonNull
  public final CircleImageView ivFlag;

  @NonNull
  public final ImageView ivItemCircleStatus;

  @NonNull
  public final LinearLayout lytName;

  @NonNull
  public final TextView tvItemCircleAddress;

  @NonNull
  public final TextView tvItemCircleName;

  @NonNull
  public final QMUIRadiusImageView userView;

  private LayoutViewpager3ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bottomRecycler, @NonNull TextView expandableTextView,
      @NonNull RecyclerView imageView, @NonNull ImageView imgGender,
      @NonNull TextView immerComment, @NonNull TextView immerLike, @NonNull ImageView immerMore,
      @NonNull CircleImageView ivFlag, @NonNull ImageView ivItemCircleStatus,
      @NonNull LinearLayout lytName, @NonNull TextView tvItemCircleAddress,
      @NonNull TextView tvItemCircleName, @NonNull QMUIRadiusImageView userView) {
    this.rootView = rootView;
    this.bottomRecycler = bottomRecycler;
    this.expandableTextView = expandableTextView;
    this.imageView = imageView;
    this.imgGender = imgGender;
    this.immerComment = immerComment;
    this.immerLike = immerLike;
    this.immerMore = immerMore;
    this.ivFlag = ivFlag;
    this.ivItemCircleStatus = ivItemCircleStatus;
    this.lytName = lytName;
    this.tvItemCircleAddress = tvItemCircleAddress;
    this.tvItemCircleName = tvItemCircleName;
    this.userView = userView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewpager3ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewpager3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, which bind expects, rather than
    // the parent. The parent only contributes its layout params here.
    View root = inflater.inflate(R.layout.layout_viewpager3_item, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; with attachToParent true and a null parent, this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewpager3ItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any of the thirteen lookups jump straight to the shared error path.
    // On a break, id keeps the value of the lookup that returned null, so the first missing view
    // in this order is reported.
    missingId: {
      id = R.id.bottom_recycler;
      // The generic result of findChildViewById is cast to the declared type on assignment. A view
      // of the wrong class under a bound id throws ClassCastException rather than taking the
      // missing-id path.
      RecyclerView bottomRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecycler == null) {
        break missingId;
      }

      id = R.id.expandable_text_view;
      TextView expandableTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandableTextView == null) {
        break missingId;
      }

      // The same cast rule applies here: this id must resolve to a RecyclerView despite the
      // field's name.
      id = R.id.imageView;
      RecyclerView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_gender;
      ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.immer_comment;
      TextView immerComment = ViewBindings.findChildViewById(rootView, id);
      if (immerComment == null) {
        break missingId;
      }

      id = R.id.immer_like;
      TextView immerLike = ViewBindings.findChildViewById(rootView, id);
      if (immerLike == null) {
        break missingId;
      }

      id = R.id.immer_more;
      ImageView immerMore = ViewBindings.findChildViewById(rootView, id);
      if (immerMore == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      CircleImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_item_circle_status;
      ImageView ivItemCircleStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCircleStatus == null) {
        break missingId;
      }

      id = R.id.lyt_name;
      LinearLayout lytName = ViewBindings.findChildViewById(rootView, id);
      if (lytName == null) {
        break missingId;
      }

      id = R.id.tv_item_circle_address;
      TextView tvItemCircleAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCircleAddress == null) {
        break missingId;
      }

      id = R.id.tv_item_circle_name;
      TextView tvItemCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCircleName == null) {
        break missingId;
      }

      id = R.id.user_view;
      QMUIRadiusImageView userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast fails after every child was found.
      return new LayoutViewpager3ItemBinding((ConstraintLayout) rootView, bottomRecycler,
          expandableTextView, imageView, imgGender, immerComment, immerLike, immerMore, ivFlag,
          ivItemCircleStatus, lytName, tvItemCircleAddress, tvItemCircleName, userView);
    }
    // getResourceName expands the stored id to its package:type/entry name, so the message
    // identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
