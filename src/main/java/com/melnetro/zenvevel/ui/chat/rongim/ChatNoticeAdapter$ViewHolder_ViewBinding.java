/*
 * Binds the three views of one notice row into a ChatNoticeAdapter.ViewHolder by resource id and
 * clears them again on unbind. Each lookup throws an exception naming the field if its id is
 * missing from the row layout or the view has the wrong class.
 */
package com.melnetro.zenvevel.ui.chat.rongim;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class ChatNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatNoticeAdapter.ViewHolder target;

  @UiThread
  public ChatNoticeAdapter$ViewHolder_ViewBinding(ChatNoticeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'mImgType'", ImageView.class);
    target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'mTxtCount'", TextView.class);
    target.mViewAll = Utils.findRequiredViewAsType(source, R.id.view_all, "field 'mViewAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatNoticeAdapter.ViewHolder target = this.target;
    // Because target is nulled first, unbind can run only once per binding; a second call lands
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgType = null;
    target.mTxtCount = null;
    target.mViewAll = null;
  }
}
