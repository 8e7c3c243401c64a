/*
 * Binds item_circle_user, whose root is a LinearLayout holding an ExpandableTextView, a
 * RecyclerView, two LinearLayout containers and three TextViews. inflate builds the tree and
 * passes its root to bind. bind takes the root itself as circleRoot, then looks up seven children
 * by id and throws on the first missing one.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.expandle.ExpandableTextView;

public final class ItemCircleUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view again, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout circleRoot;

  @NonNull
  public final ExpandableTextView expandableTextView;

  @NonNull
  public final LinearLayout llItemCircleAddressContainer;

  @NonNull
  public final RecyclerView rvItemCircleComment;

  @NonNull
  public final LinearLayout rvItemCircleCommentContainer;

  @NonNull
  public final TextView tvItemCircleAddress;

  @NonNull
  public final TextView tvItemCircleContentTranslation;

  @NonNull
  public final TextView tvItemCircleSeeContentTrans;

  /**
   * Private so that only bind, after all seven lookups succeed, can create an instance.
   */
  private ItemCircleUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout circleRoot,
      @NonNull ExpandableTextView expandableTextView,
      @NonNull LinearLayout llItemCircleAddressContainer, @NonNull RecyclerView rvItemCircleComment,
      @NonNull LinearLayout rvItemCircleCommentContainer, @NonNull TextView tvItemCircleAddress,
      @NonNull TextView tvItemCircleContentTranslation,
      @NonNull TextView tvItemCircleSeeContentTrans) {
    this.rootView = rootView;
    this.circleRoot = circleRoot;
    this.expandableTextView = expandableTextView;
    this.llItemCircleAddressContainer = llItemCircleAddressContainer;
    this.rvItemCircleComment = rvItemCircleComment;
    this.rvItemCircleCommentContainer = rvItemCircleCommentContainer;
    this.tvItemCircleAddress = tvItemCircleAddress;
    this.tvItemCircleContentTranslation = tvItemCircleContentTranslation;
    this.tvItemCircleSeeContentTrans = tvItemCircleSeeContentTrans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have nothing to build LayoutParams from
    // and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout's own top view; true would return the parent, and
    // bind would then cast and search the parent.
    View root = inflater.inflate(R.layout.item_circle_user, parent, false);
    // With attachToParent true a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleUserBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once, before any missing id could be reported.
      LinearLayout circleRoot = (LinearLayout) rootView;

      // Lookup order decides the reported id: if expandable_text_view and tv_item_circle_address
      // are both missing, only expandable_text_view appears in the message.
      id = R.id.expandable_text_view;
      ExpandableTextView expandableTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandableTextView == null) {
        break missingId;
      }

      id = R.id.ll_item_circle_address_container;
      LinearLayout llItemCircleAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemCircleAddressContainer == null) {
        break missingId;
      }

      id = R.id.rv_item_circle_comment;
      RecyclerView rvItemCircleComment = ViewBindings.findChildViewById(rootView, id);
      if (rvItemCircleComment == null) {
        break missingId;
      }

      id = R.id.rv_item_circle_comment_container;
      LinearLayout rvItemCircleCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvItemCircleCommentContainer == null) {
        break missingId;
      }

      id = R.id.tv_item_circle_address;
      TextView tvItemCircleAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCircleAddress == null) {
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

      // The first two arguments are the same view, so the binding holds the root in both rootView
      // and circleRoot.
      return new ItemCircleUserBinding((LinearLayout) rootView, circleRoot, expandableTextView,
          llItemCircleAddressContainer, rvItemCircleComment, rvItemCircleCommentContainer,
          tvItemCircleAddress, tvItemCircleContentTranslation, tvItemCircleSeeContentTrans);
    }
    // The id's full resource name goes into the message of the NullPointerException, so a missing
    // view is named rather than given as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
