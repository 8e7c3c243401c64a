/*
 * Holds typed references to the root LinearLayout of the item_circle layout and seven named child
 * views. The children are an ExpandableTextView, two LinearLayout containers, a RecyclerView and
 * three TextViews. Either inflate overload builds the view tree and passes it to bind. bind first
 * takes the root itself as circleRoot, then resolves each child once by ID in a fixed order. It
 * returns a binding only when every lookup succeeds, otherwise it throws, naming the first ID that
 * was not found.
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

public final class ItemCircleBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because the layout's root itself carries this ID.
   */
  @NonNull
  public final LinearLayout circleRoot;

  @NonNull
  public final ExpandableTextView expandableTextView;

  @NonNull
  public final LinearLayout llItemCircleAddressContainer;

  /**
   * The comment list is exposed only as a view; its adapter and items are set by whoever uses the
   * binding.
   */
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

  private ItemCircleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout circleRoot,
      @NonNull ExpandableTextView expandableTextView,
      @NonNull LinearLayout llItemCircleAddressContainer,
      @NonNull RecyclerView rvItemCircleComment, @NonNull LinearLayout rvItemCircleCommentContainer,
      @NonNull TextView tvItemCircleAddress, @NonNull TextView tvItemCircleContentTranslation,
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
  public static ItemCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the view is created unattached, with layout params from the resource
    // only.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens through addView when
    // requested, and a null parent then fails.
    View root = inflater.inflate(R.layout.item_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when all children exist.
      LinearLayout circleRoot = (LinearLayout) rootView;

      id = R.id.expandable_text_view;
      // The result is assigned as an ExpandableTextView, so a plain TextView under this ID throws
      // ClassCastException instead of breaking out.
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
      // The list is assigned as a RecyclerView, and a view of another type under this ID throws
      // ClassCastException.
      RecyclerView rvItemCircleComment = ViewBindings.findChildViewById(rootView, id);
      if (rvItemCircleComment == null) {
        break missingId;
      }

      id = R.id.rv_item_circle_comment_container;
      // This lookup is independent of the list lookup, so the list and its container are each
      // required separately.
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

      // circleRoot and rootView are passed as the same object, so the root is reachable through
      // getRoot and through the field.
      return new ItemCircleBinding((LinearLayout) rootView, circleRoot, expandableTextView,
          llItemCircleAddressContainer, rvItemCircleComment, rvItemCircleCommentContainer,
          tvItemCircleAddress, tvItemCircleContentTranslation, tvItemCircleSeeContentTrans);
    }
    // Reached only through a break; id holds the first failed lookup, for example
    // tv_item_circle_address when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
