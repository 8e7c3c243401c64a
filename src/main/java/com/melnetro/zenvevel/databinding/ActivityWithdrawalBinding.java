/*
 * Binds the 29 required views of the activity_withdrawal layout, under a ScrollView root, to
 * public final fields. inflate builds the layout from a LayoutInflater and hands its root to bind.
 * bind finds each view by id, in the order the fields are declared, and stops at the first one
 * that is absent, throwing with that view's resource name. After a successful bind every field is
 * non-null, so callers can read the three EditText fields and update the text, image and list
 * views without null checks. The binding keeps no state besides these references.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityWithdrawalBinding implements ViewBinding {
  /**
   * Typed as ScrollView so that getRoot returns it without a cast. bind casts the incoming root to
   * this type, so the layout's root must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The three EditText fields are the only editable views bound here. Callers read their text
   * directly from these references.
   */
  @NonNull
  public final EditText etUserRealName;

  @NonNull
  public final EditText etWithdrawalAccount;

  @NonNull
  public final EditText etWithdrawalMoney;

  /**
   * llAccountContainer, llNameContainer and llWithdrawTypeContainer are FrameLayout, while
   * llMoneyContainer and the three llWithdrawal fields are LinearLayout. If a view's class changes
   * in the layout, its type must change here, in the constructor and in bind together.
   */
  @NonNull
  public final FrameLayout llAccountContainer;

  @NonNull
  public final LinearLayout llMoneyContainer;

  @NonNull
  public final FrameLayout llNameContainer;

  @NonNull
  public final FrameLayout llWithdrawTypeContainer;

  @NonNull
  public final LinearLayout llWithdrawalFee;

  @NonNull
  public final LinearLayout llWithdrawalInstructions;

  @NonNull
  public final LinearLayout llWithdrawalReceived;

  /**
   * The only RecyclerView in this binding. Nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rlWithrawType;

  /**
   * Required like every other view: if the layout lacks the toolbar id, bind throws rather than
   * leaving this field unset.
   */
  @NonNull
  public final ToolbarView toolbar;

  /**
   * The thirteen TextView fields from here down to tvWithdrawalReceivedValue are looked up one
   * after another in bind, in this same order.
   */
  @NonNull
  public final TextView tvCanWithdrawalMoney;

  @NonNull
  public final TextView tvCanWithdrawalMoneyTips;

  @NonNull
  public final TextView tvServerFeeDetails;

  @NonNull
  public final TextView tvWithdrawal;

  @NonNull
  public final TextView tvWithdrawalAccount;

  @NonNull
  public final TextView tvWithdrawalDesArrival;

  @NonNull
  public final TextView tvWithdrawalDesContact;

  @NonNull
  public final TextView tvWithdrawalDesMinimum;

  @NonNull
  public final TextView tvWithdrawalDesTitle;

  @NonNull
  public final TextView tvWithdrawalExchangeRate;

  @NonNull
  public final TextView tvWithdrawalFeeValue;

  @NonNull
  public final TextView tvWithdrawalHistory;

  @NonNull
  public final TextView tvWithdrawalReceivedValue;

  /**
   * The four txtClean fields are ImageView instances and are the last views bind looks up.
   */
  @NonNull
  public final ImageView txtCleanAccount;

  @NonNull
  public final ImageView txtCleanMoney;

  @NonNull
  public final ImageView txtCleanName;

  @NonNull
  public final ImageView txtCleanWithdrawType;

  /**
   * Takes the root and all 29 views in field order. It is private, so its only caller is bind,
   * after every lookup has returned non-null.
   */
  private ActivityWithdrawalBinding(@NonNull ScrollView rootView,
      @NonNull EditText etUserRealName, @NonNull EditText etWithdrawalAccount,
      @NonNull EditText etWithdrawalMoney, @NonNull FrameLayout llAccountContainer,
      @NonNull LinearLayout llMoneyContainer, @NonNull FrameLayout llNameContainer,
      @NonNull FrameLayout llWithdrawTypeContainer, @NonNull LinearLayout llWithdrawalFee,
      @NonNull LinearLayout llWithdrawalInstructions,
      @NonNull LinearLayout llWithdrawalReceived, @NonNull RecyclerView rlWithrawType,
      @NonNull ToolbarView toolbar, @NonNull TextView tvCanWithdrawalMoney,
      @NonNull TextView tvCanWithdrawalMoneyTips, @NonNull TextView tvServerFeeDetails,
      @NonNull TextView tvWithdrawal, @NonNull TextView tvWithdrawalAccount,
      @NonNull TextView tvWithdrawalDesArrival, @NonNull TextView tvWithdrawalDesContact,
      @NonNull TextView tvWithdrawalDesMinimum, @NonNull TextView tvWithdrawalDesTitle,
      @NonNull TextView tvWithdrawalExchangeRate, @NonNull TextView tvWithdrawalFeeValue,
      @NonNull TextView tvWithdrawalHistory, @NonNull TextView tvWithdrawalReceivedValue,
      @NonNull ImageView txtCleanAccount, @NonNull ImageView txtCleanMoney,
      @NonNull ImageView txtCleanName, @NonNull ImageView txtCleanWithdrawType) {
    this.rootView = rootView;
    this.etUserRealName = etUserRealName;
    this.etWithdrawalAccount = etWithdrawalAccount;
    this.etWithdrawalMoney = etWithdrawalMoney;
    this.llAccountContainer = llAccountContainer;
    this.llMoneyContainer = llMoneyContainer;
    this.llNameContainer = llNameContainer;
    this.llWithdrawTypeContainer = llWithdrawTypeContainer;
    this.llWithdrawalFee = llWithdrawalFee;
    this.llWithdrawalInstructions = llWithdrawalInstructions;
    this.llWithdrawalReceived = llWithdrawalReceived;
    this.rlWithrawType = rlWithrawType;
    this.toolbar = toolbar;
    this.tvCanWithdrawalMoney = tvCanWithdrawalMoney;
    this.tvCanWithdrawalMoneyTips = tvCanWithdrawalMoneyTips;
    this.tvServerFeeDetails = tvServerFeeDetails;
    this.tvWithdrawal = tvWithdrawal;
    this.tvWithdrawalAccount = tvWithdrawalAccount;
    this.tvWithdrawalDesArrival = tvWithdrawalDesArrival;
    this.tvWithdrawalDesContact = tvWithdrawalDesContact;
    this.tvWithdrawalDesMinimum = tvWithdrawalDesMinimum;
    this.tvWithdrawalDesTitle = tvWithdrawalDesTitle;
    this.tvWithdrawalExchangeRate = tvWithdrawalExchangeRate;
    this.tvWithdrawalFeeValue = tvWithdrawalFeeValue;
    this.tvWithdrawalHistory = tvWithdrawalHistory;
    this.tvWithdrawalReceivedValue = tvWithdrawalReceivedValue;
    this.txtCleanAccount = txtCleanAccount;
    this.txtCleanMoney = txtCleanMoney;
    this.txtCleanName = txtCleanName;
    this.txtCleanWithdrawType = txtCleanWithdrawType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the stored ScrollView with its own type, which narrows the View return type declared
    // by ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, while a non-null parent still supplies its
    // layout parameters. The attach below then runs only when requested, so the view is never
    // added twice.
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id set to that view's id. The return inside is
    // reached only when all 29 lookups succeed.
    missingId: {
      // The first lookup. If et_user_real_name is absent, none of the remaining 28 ids are
      // searched.
      id = R.id.et_user_real_name;
      EditText etUserRealName = ViewBindings.findChildViewById(rootView, id);
      if (etUserRealName == null) {
        break missingId;
      }

      id = R.id.et_withdrawal_account;
      EditText etWithdrawalAccount = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawalAccount == null) {
        break missingId;
      }

      id = R.id.et_withdrawal_money;
      EditText etWithdrawalMoney = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawalMoney == null) {
        break missingId;
      }

      id = R.id.ll_account_container;
      // findChildViewById returns the type the assignment expects. If the layout uses a class
      // other than FrameLayout for this id, this line throws ClassCastException instead of
      // reaching the missing-view message.
      FrameLayout llAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAccountContainer == null) {
        break missingId;
      }

      id = R.id.ll_money_container;
      LinearLayout llMoneyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyContainer == null) {
        break missingId;
      }

      id = R.id.ll_name_container;
      FrameLayout llNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNameContainer == null) {
        break missingId;
      }

      id = R.id.ll_withdraw_type_container;
      FrameLayout llWithdrawTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawTypeContainer == null) {
        break missingId;
      }

      id = R.id.ll_withdrawal_fee;
      LinearLayout llWithdrawalFee = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawalFee == null) {
        break missingId;
      }

      id = R.id.ll_withdrawal_instructions;
      LinearLayout llWithdrawalInstructions = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawalInstructions == null) {
        break missingId;
      }

      id = R.id.ll_withdrawal_received;
      LinearLayout llWithdrawalReceived = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawalReceived == null) {
        break missingId;
      }

      // The id is rl_withraw_type, spelled as it stands. It must match the layout id exactly, or
      // this lookup returns null and bind throws.
      id = R.id.rl_withraw_type;
      RecyclerView rlWithrawType = ViewBindings.findChildViewById(rootView, id);
      if (rlWithrawType == null) {
        break missingId;
      }

      // ToolbarView is the app's own widget class, and the same id name appears in the other
      // bindings. Each binding searches only its own root.
      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The TextView lookups start here. Each one overwrites id before searching, so a failure
      // always reports the view being searched at that moment.
      id = R.id.tv_can_withdrawal_money;
      TextView tvCanWithdrawalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCanWithdrawalMoney == null) {
        break missingId;
      }

      id = R.id.tv_can_withdrawal_money_tips;
      TextView tvCanWithdrawalMoneyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCanWithdrawalMoneyTips == null) {
        break missingId;
      }

      id = R.id.tv_server_fee_details;
      TextView tvServerFeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvServerFeeDetails == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal;
      TextView tvWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_account;
      TextView tvWithdrawalAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalAccount == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_des_arrival;
      TextView tvWithdrawalDesArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalDesArrival == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_des_contact;
      TextView tvWithdrawalDesContact = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalDesContact == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_des_minimum;
      TextView tvWithdrawalDesMinimum = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalDesMinimum == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_des_title;
      TextView tvWithdrawalDesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalDesTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_exchange_rate;
      TextView tvWithdrawalExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalExchangeRate == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_fee_value;
      TextView tvWithdrawalFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_history;
      TextView tvWithdrawalHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalHistory == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_received_value;
      TextView tvWithdrawalReceivedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalReceivedValue == null) {
        break missingId;
      }

      // The ImageView lookups close the sequence, in the same order as their fields.
      id = R.id.txt_clean_account;
      ImageView txtCleanAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtCleanAccount == null) {
        break missingId;
      }

      id = R.id.txt_clean_money;
      ImageView txtCleanMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtCleanMoney == null) {
        break missingId;
      }

      id = R.id.txt_clean_name;
      ImageView txtCleanName = ViewBindings.findChildViewById(rootView, id);
      if (txtCleanName == null) {
        break missingId;
      }

      // The last lookup. Passing this check means all 29 views were found.
      id = R.id.txt_clean_withdraw_type;
      ImageView txtCleanWithdrawType = ViewBindings.findChildViewById(rootView, id);
      if (txtCleanWithdrawType == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException when bind is given a root of another class,
      // such as a view inflated from a different layout.
      return new ActivityWithdrawalBinding((ScrollView) rootView, etUserRealName,
          etWithdrawalAccount, etWithdrawalMoney, llAccountContainer, llMoneyContainer,
          llNameContainer, llWithdrawTypeContainer, llWithdrawalFee, llWithdrawalInstructions,
          llWithdrawalReceived, rlWithrawType, toolbar, tvCanWithdrawalMoney,
          tvCanWithdrawalMoneyTips, tvServerFeeDetails, tvWithdrawal, tvWithdrawalAccount,
          tvWithdrawalDesArrival, tvWithdrawalDesContact, tvWithdrawalDesMinimum,
          tvWithdrawalDesTitle, tvWithdrawalExchangeRate, tvWithdrawalFeeValue,
          tvWithdrawalHistory, tvWithdrawalReceivedValue, txtCleanAccount, txtCleanMoney,
          txtCleanName, txtCleanWithdrawType);
    }
    // Worked case: if every view up to tv_withdrawal_history is found but
    // tv_withdrawal_received_value is not, id equals R.id.tv_withdrawal_received_value here. The
    // message then ends with that resource's full name, and the four ImageView ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for any missing view. Callers that catch it see only
    // the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
