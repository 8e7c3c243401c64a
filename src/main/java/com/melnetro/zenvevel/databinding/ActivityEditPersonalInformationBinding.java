/*
 * Wraps the inflated activity_edit_personal_information layout in an object with one typed, final
 * field for each of its sixteen required views, so callers reach them without repeated lookups.
 * Both inflate overloads run the layout inflater and pass the resulting root to bind, and bind can
 * also be called directly on a tree that is already inflated. bind looks up each id under the root
 * in a fixed order and builds the object only when every view is found. Otherwise it throws
 * NullPointerException naming the first id it could not find. Nothing changes after construction,
 * and getRoot hands back the LinearLayout that bind received.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.drag.DraggableSquareView;

/**
 * Implements ViewBinding so that generic code can ask for the root through getRoot. The
 * constructor is private, so every instance comes from bind.
 */
public final class ActivityEditPersonalInformationBinding implements ViewBinding {
  /**
   * The layout's top view, stored as a LinearLayout because bind casts the root it is given to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout certificationLayout;

  @NonNull
  public final TextView certificationView;

  @NonNull
  public final DraggableSquareView dragSquire;

  @NonNull
  public final EditText edtPersonalSignature;

  @NonNull
  public final ImageView ivPic1;

  @NonNull
  public final ImageView ivPic2;

  @NonNull
  public final ImageView ivPic3;

  @NonNull
  public final LinearLayout llAlbumContainer;

  @NonNull
  public final TextView lytBirthday;

  @NonNull
  public final TextView myMedia;

  @NonNull
  public final TextView qianming;

  @NonNull
  public final RecyclerView rcvInteresting;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final ImageView view;

  private ActivityEditPersonalInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout certificationLayout, @NonNull TextView certificationView,
      @NonNull DraggableSquareView dragSquire, @NonNull EditText edtPersonalSignature,
      @NonNull ImageView ivPic1, @NonNull ImageView ivPic2, @NonNull ImageView ivPic3,
      @NonNull LinearLayout llAlbumContainer, @NonNull TextView lytBirthday,
      @NonNull TextView myMedia, @NonNull TextView qianming, @NonNull RecyclerView rcvInteresting,
      @NonNull NestedScrollView scrollView, @NonNull ToolbarView toolbar,
      @NonNull TextView txtCount, @NonNull ImageView view) {
    this.rootView = rootView;
    this.certificationLayout = certificationLayout;
    this.certificationView = certificationView;
    this.dragSquire = dragSquire;
    this.edtPersonalSignature = edtPersonalSignature;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.llAlbumContainer = llAlbumContainer;
    this.lytBirthday = lytBirthday;
    this.myMedia = myMedia;
    this.qianming = qianming;
    this.rcvInteresting = rcvInteresting;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.txtCount = txtCount;
    this.view = view;
  }

  /**
   * Returns the same object that was passed to bind, so this is the view to set as content or add
   * to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityEditPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while forcing attachToRoot to false lets the inflater build layout params from
    // parent without adding the view. With true, inflate would return parent instead, and bind
    // would then search the wrong root.
    View root = inflater.inflate(R.layout.activity_edit_personal_information, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPersonalInformationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.certification_layout;
      // findChildViewById searches the descendants of rootView but skips rootView itself, and it
      // returns null rather than throwing when nothing matches. Every check below relies on that
      // null.
      ConstraintLayout certificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificationLayout == null) {
        break missingId;
      }

      id = R.id.certification_view;
      TextView certificationView = ViewBindings.findChildViewById(rootView, id);
      if (certificationView == null) {
        break missingId;
      }

      id = R.id.drag_squire;
      DraggableSquareView dragSquire = ViewBindings.findChildViewById(rootView, id);
      if (dragSquire == null) {
        break missingId;
      }

      id = R.id.edt_personal_signature;
      EditText edtPersonalSignature = ViewBindings.findChildViewById(rootView, id);
      if (edtPersonalSignature == null) {
        break missingId;
      }

      id = R.id.iv_pic1;
      ImageView ivPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.iv_pic2;
      ImageView ivPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.iv_pic3;
      ImageView ivPic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic3 == null) {
        break missingId;
      }

      id = R.id.ll_album_container;
      LinearLayout llAlbumContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAlbumContainer == null) {
        break missingId;
      }

      id = R.id.lyt_birthday;
      TextView lytBirthday = ViewBindings.findChildViewById(rootView, id);
      if (lytBirthday == null) {
        break missingId;
      }

      id = R.id.my_media;
      TextView myMedia = ViewBindings.findChildViewById(rootView, id);
      if (myMedia == null) {
        break missingId;
      }

      id = R.id.qianming;
      TextView qianming = ViewBindings.findChildViewById(rootView, id);
      if (qianming == null) {
        break missingId;
      }

      id = R.id.rcv_interesting;
      RecyclerView rcvInteresting = ViewBindings.findChildViewById(rootView, id);
      if (rcvInteresting == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout. Passing any other view type that
      // happens to contain all these ids fails here with ClassCastException.
      return new ActivityEditPersonalInformationBinding((LinearLayout) rootView,
          certificationLayout, certificationView, dragSquire, edtPersonalSignature, ivPic1, ivPic2,
          ivPic3, llAlbumContainer, lytBirthday, myMedia, qianming, rcvInteresting, scrollView,
          toolbar, txtCount, view);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "com.melnetro.zenvevel:id/txt_count" when that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's result, so callers
    // never need a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
