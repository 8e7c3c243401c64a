/*
 * Binds the grap_chat_activity layout, whose root is a ConstraintLayout, to nineteen public
 * fields, eleven of them QMUIRadiusImageView. Both inflate forms create the layout detached and
 * pass the root to bind. bind resolves each required child by ID in a fixed order and either
 * builds the binding or throws naming the first missing ID. The friedMessage field is not looked
 * up; it is the root itself, so friedMessage and getRoot return the same object.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.QMUIRadiusImageView;
import com.melnetro.zenvevel.widget.SquareImageView;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class GrapChatActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout; it is the same instance as friedMessage.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView A;

  @NonNull
  public final QMUIRadiusImageView A1;

  @NonNull
  public final QMUIRadiusImageView B;

  @NonNull
  public final QMUIRadiusImageView B1;

  @NonNull
  public final QMUIRadiusImageView C;

  @NonNull
  public final QMUIRadiusImageView C1;

  @NonNull
  public final QMUIRadiusImageView D;

  @NonNull
  public final QMUIRadiusImageView D1;

  @NonNull
  public final QMUIRadiusImageView E;

  @NonNull
  public final QMUIRadiusImageView E1;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Not found by ID: bind fills it by casting the root, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout friedMessage;

  @NonNull
  public final TextView internationalityGrapChat;

  @NonNull
  public final SquareImageView ivGrapChatBg;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvGrapChat;

  @NonNull
  public final TextView tvJoinNum;

  @NonNull
  public final QMUIRadiusImageView userAvatar;

  /**
   * Only bind calls this, after every lookup has succeeded; the constructor copies the references
   * and checks nothing.
   */
  private GrapChatActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView A, @NonNull QMUIRadiusImageView A1,
      @NonNull QMUIRadiusImageView B, @NonNull QMUIRadiusImageView B1,
      @NonNull QMUIRadiusImageView C, @NonNull QMUIRadiusImageView C1,
      @NonNull QMUIRadiusImageView D, @NonNull QMUIRadiusImageView D1,
      @NonNull QMUIRadiusImageView E, @NonNull QMUIRadiusImageView E1,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout friedMessage,
      @NonNull TextView internationalityGrapChat, @NonNull SquareImageView ivGrapChatBg,
      @NonNull LinearLayout llContainer, @NonNull ToolbarView toolbar,
      @NonNull TextView tvGrapChat, @NonNull TextView tvJoinNum,
      @NonNull QMUIRadiusImageView userAvatar) {
    this.rootView = rootView;
    this.A = A;
    this.A1 = A1;
    this.B = B;
    this.B1 = B1;
    this.C = C;
    this.C1 = C1;
    this.D = D;
    this.D1 = D1;
    this.E = E;
    this.E1 = E1;
    this.frameLayout = frameLayout;
    this.friedMessage = friedMessage;
    this.internationalityGrapChat = internationalityGrapChat;
    this.ivGrapChatBg = ivGrapChatBg;
    this.llContainer = llContainer;
    this.toolbar = toolbar;
    this.tvGrapChat = tvGrapChat;
    this.tvJoinNum = tvJoinNum;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false, so the three-argument form skips addView.
   */
  @NonNull
  public static GrapChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so inflate returns the layout root, which bind needs;
   * parent only supplies layout params unless attachToParent asks for addView, which requires a
   * non-null parent.
   */
  @NonNull
  public static GrapChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grap_chat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its ID in id, so a null result breaks out with id naming the failed
   * view. Lookups run in declaration order from A to userAvatar, except friedMessage, which comes
   * from the root.
   */
  @NonNull
  public static GrapChatActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break skips the return statement and lands on the error path after the block.
    missingId: {
      id = R.id.A;
      QMUIRadiusImageView A = ViewBindings.findChildViewById(rootView, id);
      if (A == null) {
        break missingId;
      }

      id = R.id.A1;
      QMUIRadiusImageView A1 = ViewBindings.findChildViewById(rootView, id);
      if (A1 == null) {
        break missingId;
      }

      id = R.id.B;
      QMUIRadiusImageView B = ViewBindings.findChildViewById(rootView, id);
      if (B == null) {
        break missingId;
      }

      id = R.id.B1;
      QMUIRadiusImageView B1 = ViewBindings.findChildViewById(rootView, id);
      if (B1 == null) {
        break missingId;
      }

      id = R.id.C;
      QMUIRadiusImageView C = ViewBindings.findChildViewById(rootView, id);
      if (C == null) {
        break missingId;
      }

      id = R.id.C1;
      QMUIRadiusImageView C1 = ViewBindings.findChildViewById(rootView, id);
      if (C1 == null) {
        break missingId;
      }

      id = R.id.D;
      QMUIRadiusImageView D = ViewBindings.findChildViewById(rootView, id);
      if (D == null) {
        break missingId;
      }

      id = R.id.D1;
      QMUIRadiusImageView D1 = ViewBindings.findChildViewById(rootView, id);
      if (D1 == null) {
        break missingId;
      }

      id = R.id.E;
      QMUIRadiusImageView E = ViewBindings.findChildViewById(rootView, id);
      if (E == null) {
        break missingId;
      }

      id = R.id.E1;
      QMUIRadiusImageView E1 = ViewBindings.findChildViewById(rootView, id);
      if (E1 == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // No search is needed because this is the root; id is left unchanged since no null check
      // follows. If the root is not a ConstraintLayout, the cast throws ClassCastException before
      // the remaining lookups run.
      ConstraintLayout friedMessage = (ConstraintLayout) rootView;

      id = R.id.internationality_grap_chat;
      TextView internationalityGrapChat = ViewBindings.findChildViewById(rootView, id);
      if (internationalityGrapChat == null) {
        break missingId;
      }

      id = R.id.iv_grap_chat_bg;
      SquareImageView ivGrapChatBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGrapChatBg == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_grap_chat;
      TextView tvGrapChat = ViewBindings.findChildViewById(rootView, id);
      if (tvGrapChat == null) {
        break missingId;
      }

      id = R.id.tv_join_num;
      TextView tvJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNum == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      QMUIRadiusImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // The arguments line up with the constructor by position only. With ten same-typed image
      // views in a row, swapping two of them would compile and silently bind the wrong view.
      return new GrapChatActivityBinding((ConstraintLayout) rootView, A, A1, B, B1, C, C1, D, D1, E,
          E1, frameLayout, friedMessage, internationalityGrapChat, ivGrapChatBg, llContainer,
          toolbar, tvGrapChat, tvJoinNum, userAvatar);
    }
    // Converts the last assigned ID to its resource name, so the message names the layout ID that
    // was missing, for example ending in id/tv_join_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
