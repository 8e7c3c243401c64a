/*
 * Binds the eight view fields of a MyQRCodeActivity to views looked up by id under a source view,
 * and sets them back to null on unbind. The constructor fills the fields. unbind may run only
 * once: a second call finds target already null and throws.
 */
package com.melnetro.zenvevel.qrcode;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class MyQRCodeActivity_ViewBinding implements Unbinder {
  private MyQRCodeActivity target;

  @UiThread
  public MyQRCodeActivity_ViewBinding(MyQRCodeActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be in the window when binding runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQRCodeActivity_ViewBinding(MyQRCodeActivity target, View source) {
    this.target = target;

    target.mIvToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'mIvToolbarBack'", ImageView.class);
    target.mFytTooolBar = Utils.findRequiredViewAsType(source, R.id.fyt_toool_bar, "field 'mFytTooolBar'", FrameLayout.class);
    // mViewBg is stored as a plain View with no type cast, unlike the other fields, which are
    // checked as ImageView, FrameLayout or TextView.
    target.mViewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'mViewBg'");
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTxtId = Utils.findRequiredViewAsType(source, R.id.txt_id, "field 'mTxtId'", TextView.class);
    target.mTxtNickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'mTxtNickname'", TextView.class);
    target.mImgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'mImgQrCode'", ImageView.class);
    target.mImgIconQrCode = Utils.findRequiredViewAsType(source, R.id.img_icon_qr_code, "field 'mImgIconQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any repeat call hits the check above and
    // throws instead of running twice.
    this.target = null;

    target.mIvToolbarBack = null;
    target.mFytTooolBar = null;
    target.mViewBg = null;
    target.mImgIcon = null;
    target.mTxtId = null;
    target.mTxtNickname = null;
    target.mImgQrCode = null;
    target.mImgIconQrCode = null;
  }
}
