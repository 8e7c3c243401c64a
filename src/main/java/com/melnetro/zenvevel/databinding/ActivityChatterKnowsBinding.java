/*
 * Holds typed references to the fifteen child views of the activity_chatter_knows layout. These
 * are five ImageView and LinearLayout pairs numbered 1 to 5, a ToolbarView, and four plain views.
 * inflate creates the tree and calls bind, which looks up each child by ID in field order. It
 * builds the instance only when all fifteen exist; otherwise it throws naming the first absent ID.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityChatterKnowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five ImageView fields and five LinearLayout fields share the suffixes 1 to 5. bind fills
   * them from IDs with the matching number, so iv_chatter_know3 and ll_know3 go with index 3.
   */
  @NonNull
  public final ImageView ivChatterKnow1;

  @NonNull
  public final ImageView ivChatterKnow2;

  @NonNull
  public final ImageView ivChatterKnow3;

  @NonNull
  public final ImageView ivChatterKnow4;

  @NonNull
  public final ImageView ivChatterKnow5;

  @NonNull
  public final LinearLayout llKnow1;

  @NonNull
  public final LinearLayout llKnow2;

  @NonNull
  public final LinearLayout llKnow3;

  @NonNull
  public final LinearLayout llKnow4;

  @NonNull
  public final LinearLayout llKnow5;

  /**
   * Must be the app's ToolbarView; any other view class under the ID toolbar throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ToolbarView toolbar;

  /**
   * Typed as plain View, so any widget class under view_chatter_kwonw1 passes, and only the ID has
   * to exist. The same holds for the next three fields, and there is no fifth.
   */
  @NonNull
  public final View viewChatterKwonw1;

  @NonNull
  public final View viewChatterKwonw2;

  @NonNull
  public final View viewChatterKwonw3;

  @NonNull
  public final View viewChatterKwonw4;

  private ActivityChatterKnowsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChatterKnow1, @NonNull ImageView ivChatterKnow2,
      @NonNull ImageView ivChatterKnow3, @NonNull ImageView ivChatterKnow4,
      @NonNull ImageView ivChatterKnow5, @NonNull LinearLayout llKnow1,
      @NonNull LinearLayout llKnow2, @NonNull LinearLayout llKnow3, @NonNull LinearLayout llKnow4,
      @NonNull LinearLayout llKnow5, @NonNull ToolbarView toolbar,
      @NonNull View viewChatterKwonw1, @NonNull View viewChatterKwonw2,
      @NonNull View viewChatterKwonw3, @NonNull View viewChatterKwonw4) {
    this.rootView = rootView;
    this.ivChatterKnow1 = ivChatterKnow1;
    this.ivChatterKnow2 = ivChatterKnow2;
    this.ivChatterKnow3 = ivChatterKnow3;
    this.ivChatterKnow4 = ivChatterKnow4;
    this.ivChatterKnow5 = ivChatterKnow5;
    this.llKnow1 = llKnow1;
    this.llKnow2 = llKnow2;
    this.llKnow3 = llKnow3;
    this.llKnow4 = llKnow4;
    this.llKnow5 = llKnow5;
    this.toolbar = toolbar;
    this.viewChatterKwonw1 = viewChatterKwonw1;
    this.viewChatterKwonw2 = viewChatterKwonw2;
    this.viewChatterKwonw3 = viewChatterKwonw3;
    this.viewChatterKwonw4 = viewChatterKwonw4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatterKnowsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and false: the root is not attached
    // and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatterKnowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. If attachToParent is true, addView is called here and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_chatter_knows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatterKnowsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and id always holds the ID being searched. If ll_know3 is
    // missing, the five images and ll_know1 to ll_know2 were already found, and the break leaves
    // id on ll_know3 for the message.
    missingId: {
      id = R.id.iv_chatter_know1;
      // The generic lookup casts to ImageView; a view under this ID of another class throws
      // ClassCastException instead of breaking.
      ImageView ivChatterKnow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChatterKnow1 == null) {
        break missingId;
      }

      id = R.id.iv_chatter_know2;
      ImageView ivChatterKnow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChatterKnow2 == null) {
        break missingId;
      }

      id = R.id.iv_chatter_know3;
      ImageView ivChatterKnow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivChatterKnow3 == null) {
        break missingId;
      }

      id = R.id.iv_chatter_know4;
      ImageView ivChatterKnow4 = ViewBindings.findChildViewById(rootView, id);
      if (ivChatterKnow4 == null) {
        break missingId;
      }

      id = R.id.iv_chatter_know5;
      ImageView ivChatterKnow5 = ViewBindings.findChildViewById(rootView, id);
      if (ivChatterKnow5 == null) {
        break missingId;
      }

      id = R.id.ll_know1;
      LinearLayout llKnow1 = ViewBindings.findChildViewById(rootView, id);
      if (llKnow1 == null) {
        break missingId;
      }

      id = R.id.ll_know2;
      LinearLayout llKnow2 = ViewBindings.findChildViewById(rootView, id);
      if (llKnow2 == null) {
        break missingId;
      }

      id = R.id.ll_know3;
      LinearLayout llKnow3 = ViewBindings.findChildViewById(rootView, id);
      if (llKnow3 == null) {
        break missingId;
      }

      id = R.id.ll_know4;
      LinearLayout llKnow4 = ViewBindings.findChildViewById(rootView, id);
      if (llKnow4 == null) {
        break missingId;
      }

      id = R.id.ll_know5;
      LinearLayout llKnow5 = ViewBindings.findChildViewById(rootView, id);
      if (llKnow5 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_chatter_kwonw1;
      View viewChatterKwonw1 = ViewBindings.findChildViewById(rootView, id);
      if (viewChatterKwonw1 == null) {
        break missingId;
      }

      id = R.id.view_chatter_kwonw2;
      View viewChatterKwonw2 = ViewBindings.findChildViewById(rootView, id);
      if (viewChatterKwonw2 == null) {
        break missingId;
      }

      id = R.id.view_chatter_kwonw3;
      View viewChatterKwonw3 = ViewBindings.findChildViewById(rootView, id);
      if (viewChatterKwonw3 == null) {
        break missingId;
      }

      id = R.id.view_chatter_kwonw4;
      View viewChatterKwonw4 = ViewBindings.findChildViewById(rootView, id);
      if (viewChatterKwonw4 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return a view. The root cast to LinearLayout is the
      // last check, and it throws ClassCastException for any other root type.
      return new ActivityChatterKnowsBinding((LinearLayout) rootView, ivChatterKnow1,
          ivChatterKnow2, ivChatterKnow3, ivChatterKnow4, ivChatterKnow5, llKnow1, llKnow2, llKnow3,
          llKnow4, llKnow5, toolbar, viewChatterKwonw1, viewChatterKwonw2, viewChatterKwonw3,
          viewChatterKwonw4);
    }
    // getResourceName gives the package:type/name form of the last ID tried, which is the one that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
