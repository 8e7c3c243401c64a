/*
 * Binds an EmptionPouringOptionActivity's views: a list, two title texts, a buy button, two close
 * icons, a background and a content area. The background, buy button, both close icons and the
 * content area all send their taps to hide(v), passing the tapped view so the activity can branch
 * on it. Each clicked view is also held in this object so unbind can detach its listener after the
 * activity's fields are nulled.
 */
package com.melnetro.zenvevel.ui.chat.option.emotionalPouring;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class EmptionPouringOptionActivity_ViewBinding implements Unbinder {
  private EmptionPouringOptionActivity target;

  /**
   * Private handles used only to remove click listeners in unbind; viewContentView is the sole
   * reference to the content area, which has no activity field.
   */
  private View emotionPouringBuyBgView;

  private View btnBuyView;

  private View ivCloseView;

  private View ivContinueBuyCloseView;

  private View viewContentView;

  @UiThread
  public EmptionPouringOptionActivity_ViewBinding(EmptionPouringOptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmptionPouringOptionActivity_ViewBinding(final EmptionPouringOptionActivity target,
      View source) {
    this.target = target;

    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.emotion_pouring_buy_bg, "field 'emotionPouringBuyBg' and method 'hide'");
    target.emotionPouringBuyBg = view;
    emotionPouringBuyBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hide(v);
      }
    });
    // Found once as a plain View for the listener, then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'hide'");
    // castView throws with the field name if btn_buy is not a TextView.
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hide(v);
      }
    });
    target.tvEmotionPouringTitle = Utils.findRequiredViewAsType(source, R.id.tv_emotion_pouring_title, "field 'tvEmotionPouringTitle'", TextView.class);
    target.tvEmotionPouringContinueBuyTitle = Utils.findRequiredViewAsType(source, R.id.tv_emotion_pouring_continue_buy_title, "field 'tvEmotionPouringContinueBuyTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'hide'");
    target.ivClose = view;
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hide(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_continue_buy_close, "field 'ivContinueBuyClose' and method 'hide'");
    target.ivContinueBuyClose = view;
    ivContinueBuyCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hide(v);
      }
    });
    // Bound only for its click, so nothing on the activity is set for view_content.
    view = Utils.findRequiredView(source, R.id.view_content, "method 'hide'");
    viewContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hide(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptionPouringOptionActivity target = this.target;
    // Clearing target first makes any later unbind call throw at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcv = null;
    target.emotionPouringBuyBg = null;
    target.btnBuy = null;
    target.tvEmotionPouringTitle = null;
    target.tvEmotionPouringContinueBuyTitle = null;
    target.ivClose = null;
    target.ivContinueBuyClose = null;

    // Listeners are removed only after the fields are nulled, which works because these private
    // handles are separate from the activity's fields.
    emotionPouringBuyBgView.setOnClickListener(null);
    emotionPouringBuyBgView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivContinueBuyCloseView.setOnClickListener(null);
    ivContinueBuyCloseView = null;
    viewContentView.setOnClickListener(null);
    viewContentView = null;
  }
}
