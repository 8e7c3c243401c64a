/*
 * Looks up the views of a MineTranslateActivity layout, stores them in the activity's fields and
 * wires three click handlers, then undoes all of it in unbind. A constructor takes the root view
 * to search, or falls back to the activity window's decor view. Every lookup is required, so a
 * missing id or a wrong view type fails while binding rather than later. The clickable views are
 * also kept in this object's own fields, because unbind needs them to detach listeners after the
 * activity's fields are nulled. unbind may run only once after construction.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.translate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

/**
 * Holds the activity until unbind; a null value marks the bindings as already cleared.
 */
public class MineTranslateActivity_ViewBinding implements Unbinder {
  private MineTranslateActivity target;

  /**
   * The toolbar back button, kept only so unbind can remove its listener; the two agreement fields
   * below serve the same purpose.
   */
  private View backView;

  private View translationServiceAgreementView;

  private View automaticRenewAgreementView;

  /**
   * Searches the whole window, so it only finds the layout's views once the activity's content
   * view has been set.
   */
  @UiThread
  public MineTranslateActivity_ViewBinding(MineTranslateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTranslateActivity_ViewBinding(final MineTranslateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view cannot be cast to the given
    // class; the quoted string names the field in that error message.
    target.mRechargeSortRcv = Utils.findRequiredViewAsType(source, R.id.rcv_translate_recharge_sort, "field 'mRechargeSortRcv'", RecyclerView.class);
    target.mNotVIPText = Utils.findRequiredViewAsType(source, R.id.text_notVIP, "field 'mNotVIPText'", TextView.class);
    target.mDayVIPText = Utils.findRequiredViewAsType(source, R.id.text_day_VIP, "field 'mDayVIPText'", TextView.class);
    target.mVIPDurationText = Utils.findRequiredViewAsType(source, R.id.text_VIP_duration, "field 'mVIPDurationText'", TextView.class);
    target.mVIPDurationLayout = Utils.findRequiredViewAsType(source, R.id.ll_vip_duration, "field 'mVIPDurationLayout'", LinearLayout.class);
    target.mVIPInvalidText = Utils.findRequiredViewAsType(source, R.id.text_VIP_invalid, "field 'mVIPInvalidText'", TextView.class);
    target.mGoBuyText = Utils.findRequiredViewAsType(source, R.id.text_go, "field 'mGoBuyText'", TextView.class);
    target.mTextAskHelp = Utils.findRequiredViewAsType(source, R.id.text_ask_help, "field 'mTextAskHelp'", TextView.class);
    target.mLayoutAgreementBtn = Utils.findRequiredViewAsType(source, R.id.ll_agreement_btn, "field 'mLayoutAgreementBtn'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'back'");
    backView = view;
    // The debouncing listener ignores further clicks on debounced views until the main thread runs
    // the re-enable task posted after this click, so a quick double tap calls back() once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // Both agreement rows share target.onClick, which receives the tapped view so the activity can
    // tell the two apart by id.
    view = Utils.findRequiredView(source, R.id.ll_translation_service_agreement, "method 'onClick'");
    translationServiceAgreementView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_automatic_renew_agreement, "method 'onClick'");
    automaticRenewAgreementView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTranslateActivity target = this.target;
    // A second unbind fails here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes below so this binding no longer keeps the activity
    // reachable.
    this.target = null;

    target.mRechargeSortRcv = null;
    target.mNotVIPText = null;
    target.mDayVIPText = null;
    target.mVIPDurationText = null;
    target.mVIPDurationLayout = null;
    target.mVIPInvalidText = null;
    target.mGoBuyText = null;
    target.mTextAskHelp = null;
    target.mLayoutAgreementBtn = null;
    target.textView = null;

    // Detaching matters because each anonymous listener captures target, and a view that outlives
    // the activity would otherwise keep it reachable.
    backView.setOnClickListener(null);
    backView = null;
    translationServiceAgreementView.setOnClickListener(null);
    translationServiceAgreementView = null;
    automaticRenewAgreementView.setOnClickListener(null);
    automaticRenewAgreementView = null;
  }
}
