/*
 * Gives typed access to the 28 required child views of the activity_bind_alipay_bank layout: ten
 * EditTexts, one ImageView, eleven LinearLayouts, a ToolbarView and five TextViews. inflate
 * produces the view tree from the layout, attaches it only on request, and always finishes through
 * bind. bind checks the views in a fixed order and constructs the binding only after all 28
 * lookups return non-null, so the final fields are set once and never hold null. A layout edit
 * that drops or retypes any of these IDs makes every bind on it fail rather than return a partial
 * binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityBindAlipayBankBinding implements ViewBinding {
  /**
   * The root keeps its concrete LinearLayout type because bind casts the inflated root to it
   * before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is read directly by callers and never looked up again, so a view
   * replaced in the tree after binding is not reflected here.
   */
  @NonNull
  public final EditText edtAlipayAccount;

  @NonNull
  public final EditText edtAlipayRealName;

  /**
   * The ten edt fields are all typed EditText, so these IDs must be EditText elements or
   * subclasses in the layout.
   */
  @NonNull
  public final EditText edtBankChineseCardNum;

  @NonNull
  public final EditText edtBankChineseIdCard;

  @NonNull
  public final EditText edtBankChineseNameUser;

  @NonNull
  public final EditText edtForeignAddress;

  @NonNull
  public final EditText edtForeignBankNum;

  @NonNull
  public final EditText edtForeignOpenCode;

  @NonNull
  public final EditText edtForeignUserName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView imgCountry;

  /**
   * The lyt fields are looked up as LinearLayout, so these IDs must sit on LinearLayout elements
   * or subclasses in the layout.
   */
  @NonNull
  public final LinearLayout lytAlipay;

  @NonNull
  public final LinearLayout lytAlipayAccount;

  @NonNull
  public final LinearLayout lytBank;

  @NonNull
  public final LinearLayout lytChineseBank;

  @NonNull
  public final LinearLayout lytCountry;

  @NonNull
  public final LinearLayout lytForeignAccount;

  @NonNull
  public final LinearLayout lytForeignCodeClear;

  @NonNull
  public final LinearLayout lytForeignCodeSwift;

  @NonNull
  public final LinearLayout lytPhone;

  @NonNull
  public final LinearLayout lytPhoneAreaCode;

  @NonNull
  public final LinearLayout lytSelectBank;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * The five txt fields are TextViews, so the layout may use TextView or any subclass at these
   * IDs.
   */
  @NonNull
  public final TextView txtBankChineseName;

  @NonNull
  public final TextView txtBind;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtPhoneArea;

  @NonNull
  public final TextView txtTip;

  /**
   * Parameter order matches the field order and the argument order in bind; adding a view means
   * changing all three together.
   */
  private ActivityBindAlipayBankBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtAlipayAccount, @NonNull EditText edtAlipayRealName,
      @NonNull EditText edtBankChineseCardNum, @NonNull EditText edtBankChineseIdCard,
      @NonNull EditText edtBankChineseNameUser, @NonNull EditText edtForeignAddress,
      @NonNull EditText edtForeignBankNum, @NonNull EditText edtForeignOpenCode,
      @NonNull EditText edtForeignUserName, @NonNull EditText edtPhone,
      @NonNull ImageView imgCountry, @NonNull LinearLayout lytAlipay,
      @NonNull LinearLayout lytAlipayAccount, @NonNull LinearLayout lytBank,
      @NonNull LinearLayout lytChineseBank, @NonNull LinearLayout lytCountry,
      @NonNull LinearLayout lytForeignAccount, @NonNull LinearLayout lytForeignCodeClear,
      @NonNull LinearLayout lytForeignCodeSwift, @NonNull LinearLayout lytPhone,
      @NonNull LinearLayout lytPhoneAreaCode, @NonNull LinearLayout lytSelectBank,
      @NonNull ToolbarView toolbar, @NonNull TextView txtBankChineseName, @NonNull TextView txtBind,
      @NonNull TextView txtCountry, @NonNull TextView txtPhoneArea, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.edtAlipayAccount = edtAlipayAccount;
    this.edtAlipayRealName = edtAlipayRealName;
    this.edtBankChineseCardNum = edtBankChineseCardNum;
    this.edtBankChineseIdCard = edtBankChineseIdCard;
    this.edtBankChineseNameUser = edtBankChineseNameUser;
    this.edtForeignAddress = edtForeignAddress;
    this.edtForeignBankNum = edtForeignBankNum;
    this.edtForeignOpenCode = edtForeignOpenCode;
    this.edtForeignUserName = edtForeignUserName;
    this.edtPhone = edtPhone;
    this.imgCountry = imgCountry;
    this.lytAlipay = lytAlipay;
    this.lytAlipayAccount = lytAlipayAccount;
    this.lytBank = lytBank;
    this.lytChineseBank = lytChineseBank;
    this.lytCountry = lytCountry;
    this.lytForeignAccount = lytForeignAccount;
    this.lytForeignCodeClear = lytForeignCodeClear;
    this.lytForeignCodeSwift = lytForeignCodeSwift;
    this.lytPhone = lytPhone;
    this.lytPhoneAreaCode = lytPhoneAreaCode;
    this.lytSelectBank = lytSelectBank;
    this.toolbar = toolbar;
    this.txtBankChineseName = txtBankChineseName;
    this.txtBind = txtBind;
    this.txtCountry = txtCountry;
    this.txtPhoneArea = txtPhoneArea;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call; the binding itself never attaches it except through
    // inflate with attachToParent set.
    return rootView;
  }

  @NonNull
  public static ActivityBindAlipayBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root is left detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAlipayBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the optional addView below is the only place the root joins
    // parent; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_bind_alipay_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAlipayBankBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The label lets any failed lookup jump past the return with one break, leaving id set to the
    // ID just tried.
    missingId: {
      id = R.id.edt_alipay_account;
      // findChildViewById returns null when no descendant of rootView has the ID; a match of an
      // incompatible class instead throws ClassCastException at this assignment.
      EditText edtAlipayAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtAlipayAccount == null) {
        break missingId;
      }

      id = R.id.edt_alipay_real_name;
      EditText edtAlipayRealName = ViewBindings.findChildViewById(rootView, id);
      if (edtAlipayRealName == null) {
        break missingId;
      }

      id = R.id.edt_bank_chinese_card_num;
      EditText edtBankChineseCardNum = ViewBindings.findChildViewById(rootView, id);
      if (edtBankChineseCardNum == null) {
        break missingId;
      }

      id = R.id.edt_bank_chinese_id_card;
      EditText edtBankChineseIdCard = ViewBindings.findChildViewById(rootView, id);
      if (edtBankChineseIdCard == null) {
        break missingId;
      }

      id = R.id.edt_bank_chinese_name_user;
      EditText edtBankChineseNameUser = ViewBindings.findChildViewById(rootView, id);
      if (edtBankChineseNameUser == null) {
        break missingId;
      }

      id = R.id.edt_foreign_address;
      EditText edtForeignAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtForeignAddress == null) {
        break missingId;
      }

      id = R.id.edt_foreign_bank_num;
      EditText edtForeignBankNum = ViewBindings.findChildViewById(rootView, id);
      if (edtForeignBankNum == null) {
        break missingId;
      }

      id = R.id.edt_foreign_open_code;
      EditText edtForeignOpenCode = ViewBindings.findChildViewById(rootView, id);
      if (edtForeignOpenCode == null) {
        break missingId;
      }

      id = R.id.edt_foreign_user_name;
      EditText edtForeignUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtForeignUserName == null) {
        break missingId;
      }

      // Worked example: if edt_phone is the first ID not found, the nine edt lookups above have
      // succeeded, id equals R.id.edt_phone at the break, and the 18 lookups after it never run.
      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.img_country;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.lyt_alipay;
      LinearLayout lytAlipay = ViewBindings.findChildViewById(rootView, id);
      if (lytAlipay == null) {
        break missingId;
      }

      id = R.id.lyt_alipay_account;
      LinearLayout lytAlipayAccount = ViewBindings.findChildViewById(rootView, id);
      if (lytAlipayAccount == null) {
        break missingId;
      }

      id = R.id.lyt_bank;
      LinearLayout lytBank = ViewBindings.findChildViewById(rootView, id);
      if (lytBank == null) {
        break missingId;
      }

      id = R.id.lyt_chinese_bank;
      LinearLayout lytChineseBank = ViewBindings.findChildViewById(rootView, id);
      if (lytChineseBank == null) {
        break missingId;
      }

      id = R.id.lyt_country;
      LinearLayout lytCountry = ViewBindings.findChildViewById(rootView, id);
      if (lytCountry == null) {
        break missingId;
      }

      id = R.id.lyt_foreign_account;
      LinearLayout lytForeignAccount = ViewBindings.findChildViewById(rootView, id);
      if (lytForeignAccount == null) {
        break missingId;
      }

      id = R.id.lyt_foreign_code_clear;
      LinearLayout lytForeignCodeClear = ViewBindings.findChildViewById(rootView, id);
      if (lytForeignCodeClear == null) {
        break missingId;
      }

      id = R.id.lyt_foreign_code_swift;
      LinearLayout lytForeignCodeSwift = ViewBindings.findChildViewById(rootView, id);
      if (lytForeignCodeSwift == null) {
        break missingId;
      }

      id = R.id.lyt_phone;
      LinearLayout lytPhone = ViewBindings.findChildViewById(rootView, id);
      if (lytPhone == null) {
        break missingId;
      }

      id = R.id.lyt_phone_area_code;
      LinearLayout lytPhoneAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (lytPhoneAreaCode == null) {
        break missingId;
      }

      // Lookups continue in this order through lyt_select_bank, toolbar and the txt IDs; a view
      // missing late in the list is reported only after every earlier lookup has run.
      id = R.id.lyt_select_bank;
      LinearLayout lytSelectBank = ViewBindings.findChildViewById(rootView, id);
      if (lytSelectBank == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_bank_chinese_name;
      TextView txtBankChineseName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankChineseName == null) {
        break missingId;
      }

      id = R.id.txt_bind;
      TextView txtBind = ViewBindings.findChildViewById(rootView, id);
      if (txtBind == null) {
        break missingId;
      }

      id = R.id.txt_country;
      TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txt_phone_area;
      TextView txtPhoneArea = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneArea == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // Constructed only when all 28 locals are non-null; the cast fails with ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivityBindAlipayBankBinding((LinearLayout) rootView, edtAlipayAccount,
          edtAlipayRealName, edtBankChineseCardNum, edtBankChineseIdCard, edtBankChineseNameUser,
          edtForeignAddress, edtForeignBankNum, edtForeignOpenCode, edtForeignUserName, edtPhone,
          imgCountry, lytAlipay, lytAlipayAccount, lytBank, lytChineseBank, lytCountry,
          lytForeignAccount, lytForeignCodeClear, lytForeignCodeSwift, lytPhone, lytPhoneAreaCode,
          lytSelectBank, toolbar, txtBankChineseName, txtBind, txtCountry, txtPhoneArea, txtTip);
    }
    // getResourceName turns id into package:type/entry text, so the edt_phone example above
    // produces a message ending in id/edt_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never need a null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
