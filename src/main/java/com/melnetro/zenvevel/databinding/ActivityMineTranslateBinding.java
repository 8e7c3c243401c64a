/*
 * Binds the activity_mine_translate layout, a ConstraintLayout root with twenty-two required child
 * views, to public final fields. inflate inflates the layout and forwards its root to bind. bind
 * looks up the children one by one under the root and stops at the first absent id with a
 * NullPointerException carrying that id's resource name; otherwise it builds the instance through
 * the private constructor. Fields are assigned once, so a binding always reflects the view tree it
 * was built from, and inflating again yields a new binding rather than updating this one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melnetro.zenvevel.R;

public final class ActivityMineTranslateBinding implements ViewBinding {
  /**
   * Holds the cast root passed by bind; getRoot returns it typed as ConstraintLayout rather than
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so the element with id cardview_package_state must be a FrameLayout or a
   * subclass; any other type fails with ClassCastException when bind assigns the looked-up view.
   */
  @NonNull
  public final FrameLayout cardviewPackageState;

  @NonNull
  public final TextView clickRestore;

  @NonNull
  public final TextView huaweiTxtContract;

  @NonNull
  public final ImageView imageContractIsSelected;

  @NonNull
  public final TextView instructions1;

  /**
   * Uses the Material ShapeableImageView type, so the matching element in the layout must be one
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final ShapeableImageView ivItemCircleCommentHead;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final LinearLayout llAgreementBtn;

  @NonNull
  public final LinearLayout llContract;

  @NonNull
  public final LinearLayout llVipDuration;

  /**
   * No adapter or layout manager is set by this binding; whoever uses it must attach them before
   * the list shows anything.
   */
  @NonNull
  public final RecyclerView rcvTranslateRechargeSort;

  @NonNull
  public final TextView textAskHelp;

  @NonNull
  public final TextView textDayVIP;

  @NonNull
  public final TextView textGo;

  @NonNull
  public final TextView textNotVIP;

  @NonNull
  public final TextView textVIPDuration;

  @NonNull
  public final TextView textVIPInvalid;

  /**
   * R.id.toolbar is a single id value shared with other layouts such as activity_my_circle, but in
   * this layout the lookup requires a FrameLayout.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView txtContract;

  /**
   * Declared as plain View, so any view type carrying id view1 satisfies the lookup.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityMineTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardviewPackageState, @NonNull TextView clickRestore,
      @NonNull TextView huaweiTxtContract, @NonNull ImageView imageContractIsSelected,
      @NonNull TextView instructions1, @NonNull ShapeableImageView ivItemCircleCommentHead,
      @NonNull ImageView ivQuestion, @NonNull ImageView ivToolbarBack,
      @NonNull LinearLayout llAgreementBtn, @NonNull LinearLayout llContract,
      @NonNull LinearLayout llVipDuration, @NonNull RecyclerView rcvTranslateRechargeSort,
      @NonNull TextView textAskHelp, @NonNull TextView textDayVIP, @NonNull TextView textGo,
      @NonNull TextView textNotVIP, @NonNull TextView textVIPDuration,
      @NonNull TextView textVIPInvalid, @NonNull FrameLayout toolbar,
      @NonNull TextView tvToolbarTitle, @NonNull TextView txtContract, @NonNull View view1) {
    this.rootView = rootView;
    this.cardviewPackageState = cardviewPackageState;
    this.clickRestore = clickRestore;
    this.huaweiTxtContract = huaweiTxtContract;
    this.imageContractIsSelected = imageContractIsSelected;
    this.instructions1 = instructions1;
    this.ivItemCircleCommentHead = ivItemCircleCommentHead;
    this.ivQuestion = ivQuestion;
    this.ivToolbarBack = ivToolbarBack;
    this.llAgreementBtn = llAgreementBtn;
    this.llContract = llContract;
    this.llVipDuration = llVipDuration;
    this.rcvTranslateRechargeSort = rcvTranslateRechargeSort;
    this.textAskHelp = textAskHelp;
    this.textDayVIP = textDayVIP;
    this.textGo = textGo;
    this.textNotVIP = textNotVIP;
    this.textVIPDuration = textVIPDuration;
    this.textVIPInvalid = textVIPInvalid;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.txtContract = txtContract;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root belongs to no view hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the parent supply layout params,
    // yet inflate still returns the ConstraintLayout root itself, which bind then casts.
    View root = inflater.inflate(R.layout.activity_mine_translate, parent, false);
    // With attachToParent true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineTranslateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    // Each failed lookup breaks out of this block with id left at the failing value; only a full
    // set of twenty-two views reaches the constructor call.
    missingId: {
      // The id is stored before each lookup so that the exception after the block can name it;
      // storing it after the call would report the previous id instead.
      id = R.id.cardview_package_state;
      FrameLayout cardviewPackageState = ViewBindings.findChildViewById(rootView, id);
      if (cardviewPackageState == null) {
        break missingId;
      }

      id = R.id.click_restore;
      TextView clickRestore = ViewBindings.findChildViewById(rootView, id);
      if (clickRestore == null) {
        break missingId;
      }

      id = R.id.huawei_txt_contract;
      TextView huaweiTxtContract = ViewBindings.findChildViewById(rootView, id);
      if (huaweiTxtContract == null) {
        break missingId;
      }

      id = R.id.image_contract_is_selected;
      ImageView imageContractIsSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageContractIsSelected == null) {
        break missingId;
      }

      id = R.id.instructions_1;
      TextView instructions1 = ViewBindings.findChildViewById(rootView, id);
      if (instructions1 == null) {
        break missingId;
      }

      id = R.id.iv_item_circle_comment_head;
      ShapeableImageView ivItemCircleCommentHead = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCircleCommentHead == null) {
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

      id = R.id.ll_agreement_btn;
      LinearLayout llAgreementBtn = ViewBindings.findChildViewById(rootView, id);
      if (llAgreementBtn == null) {
        break missingId;
      }

      id = R.id.ll_contract;
      LinearLayout llContract = ViewBindings.findChildViewById(rootView, id);
      if (llContract == null) {
        break missingId;
      }

      id = R.id.ll_vip_duration;
      LinearLayout llVipDuration = ViewBindings.findChildViewById(rootView, id);
      if (llVipDuration == null) {
        break missingId;
      }

      id = R.id.rcv_translate_recharge_sort;
      RecyclerView rcvTranslateRechargeSort = ViewBindings.findChildViewById(rootView, id);
      if (rcvTranslateRechargeSort == null) {
        break missingId;
      }

      id = R.id.text_ask_help;
      TextView textAskHelp = ViewBindings.findChildViewById(rootView, id);
      if (textAskHelp == null) {
        break missingId;
      }

      id = R.id.text_day_VIP;
      TextView textDayVIP = ViewBindings.findChildViewById(rootView, id);
      if (textDayVIP == null) {
        break missingId;
      }

      id = R.id.text_go;
      TextView textGo = ViewBindings.findChildViewById(rootView, id);
      if (textGo == null) {
        break missingId;
      }

      id = R.id.text_notVIP;
      TextView textNotVIP = ViewBindings.findChildViewById(rootView, id);
      if (textNotVIP == null) {
        break missingId;
      }

      id = R.id.text_VIP_duration;
      TextView textVIPDuration = ViewBindings.findChildViewById(rootView, id);
      if (textVIPDuration == null) {
        break missingId;
      }

      id = R.id.text_VIP_invalid;
      TextView textVIPInvalid = ViewBindings.findChildViewById(rootView, id);
      if (textVIPInvalid == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.txt_contract;
      TextView txtContract = ViewBindings.findChildViewById(rootView, id);
      if (txtContract == null) {
        break missingId;
      }

      // Checked last, so when view1 is the only missing child, all twenty-one earlier lookups
      // succeed before the exception names view1.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; a root that has every child but is not a
      // ConstraintLayout still fails, with ClassCastException instead of the missing-view
      // exception.
      return new ActivityMineTranslateBinding((ConstraintLayout) rootView, cardviewPackageState,
          clickRestore, huaweiTxtContract, imageContractIsSelected, instructions1,
          ivItemCircleCommentHead, ivQuestion, ivToolbarBack, llAgreementBtn, llContract,
          llVipDuration, rcvTranslateRechargeSort, textAskHelp, textDayVIP, textGo, textNotVIP,
          textVIPDuration, textVIPInvalid, toolbar, tvToolbarTitle, txtContract, view1);
    }
    // getResourceName gives the full package:type/entry form of the recorded id, so the message
    // identifies exactly which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
