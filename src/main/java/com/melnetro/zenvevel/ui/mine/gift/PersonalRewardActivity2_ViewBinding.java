/*
 * Binds the reward screen's cancel image, container, list, reward text and frame image, and makes
 * a tap on the container call dismiss. Only the container has a listener, so it alone is kept in
 * this binding for unbind to detach.
 */
package com.melnetro.zenvevel.ui.mine.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class PersonalRewardActivity2_ViewBinding implements Unbinder {
  private PersonalRewardActivity2 target;

  private View lytContainerView;

  @UiThread
  public PersonalRewardActivity2_ViewBinding(PersonalRewardActivity2 target) {
    // Searches from the decor view, which needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalRewardActivity2_ViewBinding(final PersonalRewardActivity2 target, View source) {
    this.target = target;

    View view;
    // The cancel image is bound as a field only; no click is wired to it here.
    target.mImgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'mImgCancel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyt_container, "field 'mLytContainer' and method 'dismiss'");
    // The same found view is cast and stored as the LinearLayout field and also given the listener
    // below.
    target.mLytContainer = Utils.castView(view, R.id.lyt_container, "field 'mLytContainer'", LinearLayout.class);
    lytContainerView = view;
    // The debouncing listener ignores a quick second tap, so one double tap does not call dismiss
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mTxtReward = Utils.findRequiredViewAsType(source, R.id.txt_reward, "field 'mTxtReward'", TextView.class);
    target.mImgFrameAnim = Utils.findRequiredViewAsType(source, R.id.img_frame, "field 'mImgFrameAnim'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalRewardActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCancel = null;
    target.mLytContainer = null;
    target.mRcv = null;
    target.mTxtReward = null;
    target.mImgFrameAnim = null;

    lytContainerView.setOnClickListener(null);
    lytContainerView = null;
  }
}
