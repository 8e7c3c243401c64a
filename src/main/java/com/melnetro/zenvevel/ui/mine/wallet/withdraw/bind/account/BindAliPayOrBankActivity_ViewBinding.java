/*
 * Wires the views of the account-binding screen into fields of BindAliPayOrBankActivity and routes
 * taps on eight clickable views to its handler methods. The constructor looks each view up by id
 * under a root view, fails at once if one is missing or of the wrong type, and installs debounced
 * click listeners. unbind undoes all of it. Construction must come before unbind, and unbind may
 * run only once, since the target reference is the state that marks the binding as live.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class BindAliPayOrBankActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BindAliPayOrBankActivity target;

  /**
   * Each private View field below keeps a clickable view so unbind can still detach its listener
   * after the activity's own fields have been nulled.
   */
  private View viewLytCountry;

  private View viewLytAlipay;

  private View viewLytBank;

  private View viewLytSelectBank;

  private View viewLytPhoneAreaCode;

  private View viewTxtBind;

  private View viewLytForeignCodeSwift;

  private View viewLytForeignCodeClear;

  /**
   * Uses the window's decor view as the lookup root, so any id in the activity's content can be
   * found; the content view must already be set or the required lookups throw.
   */
  @UiThread
  public BindAliPayOrBankActivity_ViewBinding(BindAliPayOrBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAliPayOrBankActivity_ViewBinding(final BindAliPayOrBankActivity target, View source) {
    this.target = target;

    // Reused as a scratch holder for each view that needs both a field and a click listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mTxtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'mTxtTip'", TextView.class);
    target.mImgCountry = Utils.findRequiredViewAsType(source, R.id.img_country, "field 'mImgCountry'", ImageView.class);
    target.mTxtCountry = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'mTxtCountry'", TextView.class);
    // A view that is both a field and a click target is found once untyped, then cast, so the same
    // instance gets the field, the listener and the saved reference for unbind.
    view = Utils.findRequiredView(source, R.id.lyt_country, "field 'mLytCountry' and method 'selectCountry'");
    target.mLytCountry = Utils.castView(view, R.id.lyt_country, "field 'mLytCountry'", LinearLayout.class);
    viewLytCountry = view;
    // The debouncing listener drops a further tap that arrives before the main thread runs the
    // re-enable step it posts after each click, so a quick double tap calls selectCountry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_alipay, "field 'mLytAlipay' and method 'selectAliPay'");
    target.mLytAlipay = Utils.castView(view, R.id.lyt_alipay, "field 'mLytAlipay'", LinearLayout.class);
    viewLytAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAliPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_bank, "field 'mLytBank' and method 'selectBank'");
    target.mLytBank = Utils.castView(view, R.id.lyt_bank, "field 'mLytBank'", LinearLayout.class);
    viewLytBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectBank();
      }
    });
    target.mEdtAlipayAccount = Utils.findRequiredViewAsType(source, R.id.edt_alipay_account, "field 'mEdtAlipayAccount'", EditText.class);
    target.mEdtAlipayRealName = Utils.findRequiredViewAsType(source, R.id.edt_alipay_real_name, "field 'mEdtAlipayRealName'", EditText.class);
    target.mLytAlipayAccount = Utils.findRequiredViewAsType(source, R.id.lyt_alipay_account, "field 'mLytAlipayAccount'", LinearLayout.class);
    target.mEdtBankChineseUserName = Utils.findRequiredViewAsType(source, R.id.edt_bank_chinese_name_user, "field 'mEdtBankChineseUserName'", EditText.class);
    target.mEdtBankChineseCardNum = Utils.findRequiredViewAsType(source, R.id.edt_bank_chinese_card_num, "field 'mEdtBankChineseCardNum'", EditText.class);
    target.mTxtBankChineseName = Utils.findRequiredViewAsType(source, R.id.txt_bank_chinese_name, "field 'mTxtBankChineseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lyt_select_bank, "field 'mLytSelectBank' and method 'chooseBank'");
    target.mLytSelectBank = Utils.castView(view, R.id.lyt_select_bank, "field 'mLytSelectBank'", LinearLayout.class);
    viewLytSelectBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseBank();
      }
    });
    target.mEdtBankChineseIDCard = Utils.findRequiredViewAsType(source, R.id.edt_bank_chinese_id_card, "field 'mEdtBankChineseIDCard'", EditText.class);
    target.mLytChineseBank = Utils.findRequiredViewAsType(source, R.id.lyt_chinese_bank, "field 'mLytChineseBank'", LinearLayout.class);
    target.mLytPhone = Utils.findRequiredViewAsType(source, R.id.lyt_phone, "field 'mLytPhone'", LinearLayout.class);
    target.mEdtForeignBankNum = Utils.findRequiredViewAsType(source, R.id.edt_foreign_bank_num, "field 'mEdtForeignBankNum'", EditText.class);
    target.mEdtForeignUserName = Utils.findRequiredViewAsType(source, R.id.edt_foreign_user_name, "field 'mEdtForeignUserName'", EditText.class);
    target.mEdtForeignAddress = Utils.findRequiredViewAsType(source, R.id.edt_foreign_address, "field 'mEdtForeignAddress'", EditText.class);
    target.mEdtForeignOpenCode = Utils.findRequiredViewAsType(source, R.id.edt_foreign_open_code, "field 'mEdtForeignOpenCode'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mLytForeignAccount = Utils.findRequiredViewAsType(source, R.id.lyt_foreign_account, "field 'mLytForeignAccount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_bind, "field 'mTxtBind' and method 'bind'");
    target.mTxtBind = Utils.castView(view, R.id.txt_bind, "field 'mTxtBind'", TextView.class);
    viewTxtBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bind();
      }
    });
    target.mTxtPhoneArea = Utils.findRequiredViewAsType(source, R.id.txt_phone_area, "field 'mTxtPhoneArea'", TextView.class);
    // mForeignCodeSwift is stored as a plain View without castView, so no class check is made and
    // any view type under this id is accepted; the same holds for mForeignCodeClear below.
    view = Utils.findRequiredView(source, R.id.lyt_foreign_code_swift, "field 'mForeignCodeSwift' and method 'toggleSwiftCode'");
    target.mForeignCodeSwift = view;
    viewLytForeignCodeSwift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleSwiftCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_foreign_code_clear, "field 'mForeignCodeClear' and method 'toggleForeignCode'");
    target.mForeignCodeClear = view;
    viewLytForeignCodeClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleForeignCode();
      }
    });
    // The area-code row has a click handler but no activity field, so viewLytPhoneAreaCode is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.lyt_phone_area_code, "method 'chooseAreaCode'");
    viewLytPhoneAreaCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseAreaCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before anything else means a second unbind hits the null check and
    // throws instead of clearing twice.
    BindAliPayOrBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the view hierarchy.
    target.mToolbar = null;
    target.mTxtTip = null;
    target.mImgCountry = null;
    target.mTxtCountry = null;
    target.mLytCountry = null;
    target.mLytAlipay = null;
    target.mLytBank = null;
    target.mEdtAlipayAccount = null;
    target.mEdtAlipayRealName = null;
    target.mLytAlipayAccount = null;
    target.mEdtBankChineseUserName = null;
    target.mEdtBankChineseCardNum = null;
    target.mTxtBankChineseName = null;
    target.mLytSelectBank = null;
    target.mEdtBankChineseIDCard = null;
    target.mLytChineseBank = null;
    target.mLytPhone = null;
    target.mEdtForeignBankNum = null;
    target.mEdtForeignUserName = null;
    target.mEdtForeignAddress = null;
    target.mEdtForeignOpenCode = null;
    target.mEdtPhone = null;
    target.mLytForeignAccount = null;
    target.mTxtBind = null;
    target.mTxtPhoneArea = null;
    target.mForeignCodeSwift = null;
    target.mForeignCodeClear = null;

    // Listeners are removed through the binding's saved views because the activity fields are
    // already null and the area-code row never had one; each anonymous listener captures the
    // activity, so leaving it set would keep the activity reachable from its view.
    viewLytCountry.setOnClickListener(null);
    viewLytCountry = null;
    viewLytAlipay.setOnClickListener(null);
    viewLytAlipay = null;
    viewLytBank.setOnClickListener(null);
    viewLytBank = null;
    viewLytSelectBank.setOnClickListener(null);
    viewLytSelectBank = null;
    viewTxtBind.setOnClickListener(null);
    viewTxtBind = null;
    viewLytForeignCodeSwift.setOnClickListener(null);
    viewLytForeignCodeSwift = null;
    viewLytForeignCodeClear.setOnClickListener(null);
    viewLytForeignCodeClear = null;
    viewLytPhoneAreaCode.setOnClickListener(null);
    viewLytPhoneAreaCode = null;
  }
}
