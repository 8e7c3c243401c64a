/*
 * Binds the activity_complete layout to typed public fields: a LinearLayout root with a toolbar,
 * text inputs, image views and nested layouts. inflate creates the tree and passes its root to
 * bind. bind checks the required children one by one in a fixed order, and either builds the
 * holder through the private constructor or throws naming the first id it could not find. One
 * field, lytContent, is not looked up at all: it is the root itself.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

/**
 * Every public field is final and non-null, set once by the constructor, which only bind calls
 * after all lookups have succeeded.
 */
public final class ActivityCompleteBinding implements ViewBinding {
  /**
   * Same object as lytContent; kept private so callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final EditText etCompleteInviterId;

  @NonNull
  public final EditText etCompleteNicky;

  @NonNull
  public final ImageView ivCompleteCountry;

  @NonNull
  public final ImageView ivSelectManBg;

  @NonNull
  public final ImageView ivSelectWomanBg;

  @NonNull
  public final LinearLayout llCompleteCountry;

  /**
   * Holds the root view cast to LinearLayout, not a child, so this field and getRoot return the
   * same instance.
   */
  @NonNull
  public final LinearLayout lytContent;

  @NonNull
  public final LinearLayout lytKeyBroad;

  @NonNull
  public final ConstraintLayout rytBottom;

  @NonNull
  public final FrameLayout rytInviteId;

  @NonNull
  public final LinearLayout sexLayout;

  /**
   * Typed as the app's own ToolbarView. A view with this id of another class fails at the
   * assignment in bind with ClassCastException, not with the missing-id error.
   */
  @NonNull
  public final ToolbarView tbComplete;

  @NonNull
  public final TextView tvCompleteBirthday;

  @NonNull
  public final LinearLayout tvCompleteBirthdayLayout;

  @NonNull
  public final TextView tvCompleteCountry;

  @NonNull
  public final TextView tvCompleteLanguage;

  @NonNull
  public final LinearLayout tvCompleteLanguageLayout;

  @NonNull
  public final TextView tvCompleteSex;

  @NonNull
  public final TextView txtInviteTip;

  private ActivityCompleteBinding(@NonNull LinearLayout rootView, @NonNull TextView btnComplete,
      @NonNull EditText etCompleteInviterId, @NonNull EditText etCompleteNicky,
      @NonNull ImageView ivCompleteCountry, @NonNull ImageView ivSelectManBg,
      @NonNull ImageView ivSelectWomanBg, @NonNull LinearLayout llCompleteCountry,
      @NonNull LinearLayout lytContent, @NonNull LinearLayout lytKeyBroad,
      @NonNull ConstraintLayout rytBottom, @NonNull FrameLayout rytInviteId,
      @NonNull LinearLayout sexLayout, @NonNull ToolbarView tbComplete,
      @NonNull TextView tvCompleteBirthday, @NonNull LinearLayout tvCompleteBirthdayLayout,
      @NonNull TextView tvCompleteCountry, @NonNull TextView tvCompleteLanguage,
      @NonNull LinearLayout tvCompleteLanguageLayout, @NonNull TextView tvCompleteSex,
      @NonNull TextView txtInviteTip) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.etCompleteInviterId = etCompleteInviterId;
    this.etCompleteNicky = etCompleteNicky;
    this.ivCompleteCountry = ivCompleteCountry;
    this.ivSelectManBg = ivSelectManBg;
    this.ivSelectWomanBg = ivSelectWomanBg;
    this.llCompleteCountry = llCompleteCountry;
    this.lytContent = lytContent;
    this.lytKeyBroad = lytKeyBroad;
    this.rytBottom = rytBottom;
    this.rytInviteId = rytInviteId;
    this.sexLayout = sexLayout;
    this.tbComplete = tbComplete;
    this.tvCompleteBirthday = tvCompleteBirthday;
    this.tvCompleteBirthdayLayout = tvCompleteBirthdayLayout;
    this.tvCompleteCountry = tvCompleteCountry;
    this.tvCompleteLanguage = tvCompleteLanguage;
    this.tvCompleteLanguageLayout = tvCompleteLanguageLayout;
    this.tvCompleteSex = tvCompleteSex;
    this.txtInviteTip = txtInviteTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and does not attach, so the caller must add
    // getRoot to a container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root the parent's
    // layout params without adding it. The root stays the return value so bind can cast it.
    View root = inflater.inflate(R.layout.activity_complete, parent, false);
    if (attachToParent) {
      // Attaching only after inflation keeps the inflated view the layout root instead of the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id still names
    // the view that was not found. For example, if btn_complete and et_complete_inviter_id are
    // present but et_complete_nicky is missing, the error names et_complete_nicky and the later
    // ids are never checked.
    missingId: {
      id = R.id.btn_complete;
      // findChildViewById searches only below rootView, so a child must carry the id; the root
      // itself never matches here.
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.et_complete_inviter_id;
      EditText etCompleteInviterId = ViewBindings.findChildViewById(rootView, id);
      if (etCompleteInviterId == null) {
        break missingId;
      }

      id = R.id.et_complete_nicky;
      EditText etCompleteNicky = ViewBindings.findChildViewById(rootView, id);
      if (etCompleteNicky == null) {
        break missingId;
      }

      id = R.id.iv_complete_country;
      ImageView ivCompleteCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteCountry == null) {
        break missingId;
      }

      id = R.id.iv_select_man_bg;
      ImageView ivSelectManBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectManBg == null) {
        break missingId;
      }

      id = R.id.iv_select_woman_bg;
      ImageView ivSelectWomanBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectWomanBg == null) {
        break missingId;
      }

      id = R.id.ll_complete_country;
      LinearLayout llCompleteCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteCountry == null) {
        break missingId;
      }

      // No lookup or null check here because the root itself carries lyt_content, and
      // findChildViewById would not match the root. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout lytContent = (LinearLayout) rootView;

      id = R.id.lyt_key_broad;
      LinearLayout lytKeyBroad = ViewBindings.findChildViewById(rootView, id);
      if (lytKeyBroad == null) {
        break missingId;
      }

      id = R.id.ryt_bottom;
      ConstraintLayout rytBottom = ViewBindings.findChildViewById(rootView, id);
      if (rytBottom == null) {
        break missingId;
      }

      id = R.id.ryt_invite_id;
      FrameLayout rytInviteId = ViewBindings.findChildViewById(rootView, id);
      if (rytInviteId == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      LinearLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.tb_complete;
      ToolbarView tbComplete = ViewBindings.findChildViewById(rootView, id);
      if (tbComplete == null) {
        break missingId;
      }

      id = R.id.tv_complete_birthday;
      TextView tvCompleteBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteBirthday == null) {
        break missingId;
      }

      id = R.id.tv_complete_birthday_layout;
      LinearLayout tvCompleteBirthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteBirthdayLayout == null) {
        break missingId;
      }

      id = R.id.tv_complete_country;
      TextView tvCompleteCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCountry == null) {
        break missingId;
      }

      id = R.id.tv_complete_language;
      TextView tvCompleteLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteLanguage == null) {
        break missingId;
      }

      id = R.id.tv_complete_language_layout;
      LinearLayout tvCompleteLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteLanguageLayout == null) {
        break missingId;
      }

      id = R.id.tv_complete_sex;
      TextView tvCompleteSex = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteSex == null) {
        break missingId;
      }

      id = R.id.txt_invite_tip;
      TextView txtInviteTip = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteTip == null) {
        break missingId;
      }

      // Reached only when all 19 lookups above returned views; lytContent and the root argument
      // are the same object.
      return new ActivityCompleteBinding((LinearLayout) rootView, btnComplete, etCompleteInviterId,
          etCompleteNicky, ivCompleteCountry, ivSelectManBg, ivSelectWomanBg, llCompleteCountry,
          lytContent, lytKeyBroad, rytBottom, rytInviteId, sexLayout, tbComplete,
          tvCompleteBirthday, tvCompleteBirthdayLayout, tvCompleteCountry, tvCompleteLanguage,
          tvCompleteLanguageLayout, tvCompleteSex, txtInviteTip);
    }
    // The resource name is read from the root's Resources, giving a readable "package:id/name"
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException carrying that name at bind time, not as a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
