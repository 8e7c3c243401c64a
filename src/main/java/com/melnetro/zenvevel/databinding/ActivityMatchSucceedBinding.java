/*
 * Gives typed, final references to the views of the activity_match_succeed layout, so code using
 * the screen reads fields instead of repeating id lookups. Both inflate overloads end in bind, and
 * bind can also be called directly on a root that is already inflated. bind checks eight child ids
 * in a fixed order and builds the instance only when all eight are present. The first absent id
 * ends the search, and the thrown exception names it.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

/**
 * The constructor is private, so instances come only from bind, and there each field is filled
 * with a view already checked to be non-null.
 */
public final class ActivityMatchSucceedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnMatchSucceedBack;

  @NonNull
  public final Button btnMatchSucceedChat;

  @NonNull
  public final Guideline glMatchSucceed;

  @NonNull
  public final ImageView ivMatchSucceedHeadMe;

  @NonNull
  public final ImageView ivMatchSucceedHeadYou;

  @NonNull
  public final RelativeLayout layoutMatchSucceedHead;

  @NonNull
  public final Space spaceMatchSucceedOverlay;

  @NonNull
  public final TextView tvMatchSucceedSlogan;

  private ActivityMatchSucceedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnMatchSucceedBack, @NonNull Button btnMatchSucceedChat,
      @NonNull Guideline glMatchSucceed, @NonNull ImageView ivMatchSucceedHeadMe,
      @NonNull ImageView ivMatchSucceedHeadYou, @NonNull RelativeLayout layoutMatchSucceedHead,
      @NonNull Space spaceMatchSucceedOverlay, @NonNull TextView tvMatchSucceedSlogan) {
    this.rootView = rootView;
    this.btnMatchSucceedBack = btnMatchSucceedBack;
    this.btnMatchSucceedChat = btnMatchSucceedChat;
    this.glMatchSucceed = glMatchSucceed;
    this.ivMatchSucceedHeadMe = ivMatchSucceedHeadMe;
    this.ivMatchSucceedHeadYou = ivMatchSucceedHeadYou;
    this.layoutMatchSucceedHead = layoutMatchSucceedHead;
    this.spaceMatchSucceedOverlay = spaceMatchSucceedOverlay;
    this.tvMatchSucceedSlogan = tvMatchSucceedSlogan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is left detached and the caller must place
    // getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout root rather than
    // parent, while still using parent, when given, to build the root's layout params. The addView
    // below does any attaching, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_match_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchSucceedBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Any null lookup breaks out of this block and skips the constructor call. Checks run top to
    // bottom, so if both btn_match_succeed_chat and tv_match_succeed_slogan were absent, id would
    // hold the chat button's id and only that one would be reported.
    missingId: {
      id = R.id.btn_match_succeed_back;
      TextView btnMatchSucceedBack = ViewBindings.findChildViewById(rootView, id);
      if (btnMatchSucceedBack == null) {
        break missingId;
      }

      id = R.id.btn_match_succeed_chat;
      Button btnMatchSucceedChat = ViewBindings.findChildViewById(rootView, id);
      if (btnMatchSucceedChat == null) {
        break missingId;
      }

      id = R.id.gl_match_succeed;
      Guideline glMatchSucceed = ViewBindings.findChildViewById(rootView, id);
      if (glMatchSucceed == null) {
        break missingId;
      }

      id = R.id.iv_match_succeed_head_me;
      ImageView ivMatchSucceedHeadMe = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchSucceedHeadMe == null) {
        break missingId;
      }

      id = R.id.iv_match_succeed_head_you;
      ImageView ivMatchSucceedHeadYou = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchSucceedHeadYou == null) {
        break missingId;
      }

      id = R.id.layout_match_succeed_head;
      RelativeLayout layoutMatchSucceedHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatchSucceedHead == null) {
        break missingId;
      }

      id = R.id.space_match_succeed_overlay;
      Space spaceMatchSucceedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (spaceMatchSucceedOverlay == null) {
        break missingId;
      }

      id = R.id.tv_match_succeed_slogan;
      TextView tvMatchSucceedSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSucceedSlogan == null) {
        break missingId;
      }

      return new ActivityMatchSucceedBinding((ConstraintLayout) rootView, btnMatchSucceedBack,
          btnMatchSucceedChat, glMatchSucceed, ivMatchSucceedHeadMe, ivMatchSucceedHeadYou,
          layoutMatchSucceedHead, spaceMatchSucceedOverlay, tvMatchSucceedSlogan);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
