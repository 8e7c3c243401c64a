/*
 * Binds an InputPasswordDialogFragment's views inside a root view the caller passes in; unlike the
 * activity bindings there is no constructor that finds the root itself. Six image views, a
 * RecyclerView and a forgot-password text are stored on the fragment. Three click handlers route
 * to forgetPassword or hide. unbind must follow construction exactly once, nulling the fields and
 * detaching the listeners.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class InputPasswordDialogFragment_ViewBinding implements Unbinder {
  private InputPasswordDialogFragment target;

  private View forgetPasswordView;

  private View backgroundView;

  private View cancelView;

  /**
   * source must already contain every id used below, since all lookups are required and throw if
   * one is missing.
   */
  @UiThread
  public InputPasswordDialogFragment_ViewBinding(InputPasswordDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mImg1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'mImg1'", ImageView.class);
    target.mImg2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'mImg2'", ImageView.class);
    target.mImg3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'mImg3'", ImageView.class);
    target.mImg4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'mImg4'", ImageView.class);
    target.mImg5 = Utils.findRequiredViewAsType(source, R.id.img_5, "field 'mImg5'", ImageView.class);
    target.mImg6 = Utils.findRequiredViewAsType(source, R.id.img_6, "field 'mImg6'", ImageView.class);
    // The forgot-password view is found once and used both as the mTxtForgetPassword field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.txt_forget_password, "field 'mTxtForgetPassword' and method 'forgetPassword'");
    target.mTxtForgetPassword = Utils.castView(view, R.id.txt_forget_password, "field 'mTxtForgetPassword'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgetPassword();
      }
    });
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    // Tapping the background view or the cancel icon both call hide, so either way of dismissing
    // runs the same code.
    view = Utils.findRequiredView(source, R.id.view_bg, "method 'hide'");
    backgroundView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hide();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cancel, "method 'hide'");
    cancelView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hide();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPasswordDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg1 = null;
    target.mImg2 = null;
    target.mImg3 = null;
    target.mImg4 = null;
    target.mImg5 = null;
    target.mImg6 = null;
    target.mTxtForgetPassword = null;
    target.mRcv = null;

    // Three listeners to remove, matching the three views kept at construction; the image and list
    // fields have none.
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
