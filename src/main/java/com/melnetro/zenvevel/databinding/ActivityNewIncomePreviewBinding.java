/*
 * Binds the views of the activity_new_income_preview layout into typed fields so callers can reach
 * them without their own lookups. The inflate overloads create the view tree and pass it to bind.
 * bind looks up every required child by ID, in a fixed order, and only then calls the private
 * constructor, so a built binding never holds an empty field. If any ID is absent, bind throws
 * instead of returning a partial binding. The instance only keeps references and adds no state or
 * behaviour to the views.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityNewIncomePreviewBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so it must be the layout's top element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBlueIncomeContaier;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvBlueIncome;

  @NonNull
  public final TextView tvBlueIncomeTitle;

  @NonNull
  public final TextView tvCanWithdrawalBlue;

  @NonNull
  public final TextView tvCanWithdrawalBlueTitle;

  @NonNull
  public final TextView tvGotoWithdrawalUi;

  @NonNull
  public final TextView tvHasWithdrawalBlue;

  @NonNull
  public final TextView tvHasWithdrawalBlueTitle;

  @NonNull
  public final TextView tvShowCanWithdrawalBlue;

  @NonNull
  public final TextView tvShowWithdrawalPink;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Declared as an ImageView despite its prefix, so text calls cannot be made on it without a
   * cast.
   */
  @NonNull
  public final ImageView tvUnderImage;

  @NonNull
  public final TextView tvUnderWithdraw;

  @NonNull
  public final LinearLayout tvUnderWithdrawLayout;

  /**
   * Private, so bind is the only way to build an instance, and its null checks are what back the
   * NonNull annotations on every field.
   */
  private ActivityNewIncomePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBlueIncomeContaier, @NonNull ImageView ivQuestion,
      @NonNull ImageView ivToolbarBack, @NonNull View line, @NonNull View line2,
      @NonNull FrameLayout toolbar, @NonNull TextView tvBlueIncome,
      @NonNull TextView tvBlueIncomeTitle, @NonNull TextView tvCanWithdrawalBlue,
      @NonNull TextView tvCanWithdrawalBlueTitle, @NonNull TextView tvGotoWithdrawalUi,
      @NonNull TextView tvHasWithdrawalBlue, @NonNull TextView tvHasWithdrawalBlueTitle,
      @NonNull TextView tvShowCanWithdrawalBlue, @NonNull TextView tvShowWithdrawalPink,
      @NonNull TextView tvToolbarTitle, @NonNull ImageView tvUnderImage,
      @NonNull TextView tvUnderWithdraw, @NonNull LinearLayout tvUnderWithdrawLayout) {
    this.rootView = rootView;
    this.clBlueIncomeContaier = clBlueIncomeContaier;
    this.ivQuestion = ivQuestion;
    this.ivToolbarBack = ivToolbarBack;
    this.line = line;
    this.line2 = line2;
    this.toolbar = toolbar;
    this.tvBlueIncome = tvBlueIncome;
    this.tvBlueIncomeTitle = tvBlueIncomeTitle;
    this.tvCanWithdrawalBlue = tvCanWithdrawalBlue;
    this.tvCanWithdrawalBlueTitle = tvCanWithdrawalBlueTitle;
    this.tvGotoWithdrawalUi = tvGotoWithdrawalUi;
    this.tvHasWithdrawalBlue = tvHasWithdrawalBlue;
    this.tvHasWithdrawalBlueTitle = tvHasWithdrawalBlueTitle;
    this.tvShowCanWithdrawalBlue = tvShowCanWithdrawalBlue;
    this.tvShowWithdrawalPink = tvShowWithdrawalPink;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvUnderImage = tvUnderImage;
    this.tvUnderWithdraw = tvUnderWithdraw;
    this.tvUnderWithdrawLayout = tvUnderWithdrawLayout;
  }

  /**
   * Returns the same ConstraintLayout passed to bind; an activity would hand this to
   * setContentView after inflating.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityNewIncomePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout params come from it; attaching
   * is done here with addView rather than by the inflater. Passing true for attachToParent
   * therefore requires a non-null parent.
   */
  @NonNull
  public static ActivityNewIncomePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate returning the layout's own root rather than the parent, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_new_income_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree that was inflated elsewhere, as long as its root is a ConstraintLayout
   * containing all nineteen required IDs.
   */
  @NonNull
  public static ActivityNewIncomePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before looking it up, so a break out of this block leaves id holding
    // the first ID that was not found; IDs are checked top to bottom and only the first missing
    // one is reported.
    missingId: {
      id = R.id.cl_blue_income_contaier;
      ConstraintLayout clBlueIncomeContaier = ViewBindings.findChildViewById(rootView, id);
      if (clBlueIncomeContaier == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_blue_income;
      TextView tvBlueIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueIncome == null) {
        break missingId;
      }

      id = R.id.tv_blue_income_title;
      TextView tvBlueIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_can_withdrawal_blue;
      TextView tvCanWithdrawalBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvCanWithdrawalBlue == null) {
        break missingId;
      }

      id = R.id.tv_can_withdrawal_blue_title;
      TextView tvCanWithdrawalBlueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCanWithdrawalBlueTitle == null) {
        break missingId;
      }

      id = R.id.tv_goto_withdrawal_ui;
      TextView tvGotoWithdrawalUi = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoWithdrawalUi == null) {
        break missingId;
      }

      id = R.id.tv_has_withdrawal_blue;
      TextView tvHasWithdrawalBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvHasWithdrawalBlue == null) {
        break missingId;
      }

      id = R.id.tv_has_withdrawal_blue_title;
      TextView tvHasWithdrawalBlueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHasWithdrawalBlueTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_can_withdrawal_blue;
      TextView tvShowCanWithdrawalBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCanWithdrawalBlue == null) {
        break missingId;
      }

      id = R.id.tv_show_withdrawal_pink;
      TextView tvShowWithdrawalPink = ViewBindings.findChildViewById(rootView, id);
      if (tvShowWithdrawalPink == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_under_image;
      ImageView tvUnderImage = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderImage == null) {
        break missingId;
      }

      id = R.id.tv_under_withdraw;
      TextView tvUnderWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_under_withdraw_layout;
      LinearLayout tvUnderWithdrawLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderWithdrawLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityNewIncomePreviewBinding((ConstraintLayout) rootView, clBlueIncomeContaier,
          ivQuestion, ivToolbarBack, line, line2, toolbar, tvBlueIncome, tvBlueIncomeTitle,
          tvCanWithdrawalBlue, tvCanWithdrawalBlueTitle, tvGotoWithdrawalUi, tvHasWithdrawalBlue,
          tvHasWithdrawalBlueTitle, tvShowCanWithdrawalBlue, tvShowWithdrawalPink, tvToolbarTitle,
          tvUnderImage, tvUnderWithdraw, tvUnderWithdrawLayout);
    }
    // Turns the numeric ID into its resource name, for example a missing iv_question gives a name
    // ending in ":id/iv_question".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with that name appended to the fixed
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
