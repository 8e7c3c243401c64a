/*
 * Connects CircleRewardActivity's views to its fields: a cancel image, a container layout, a list,
 * a reward text and a GIF view. Two views get debounced click listeners: taps on the container
 * call dismiss, and taps on the reward text call reward. unbind clears all five fields, then
 * detaches both listeners through the views kept in lytContainerView and txtRewardView.
 */
package com.melnetro.zenvevel.ui.circle.reward;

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

import pl.droidsonroids.gif.GifImageView;

public class CircleRewardActivity_ViewBinding implements Unbinder {
  private CircleRewardActivity target;

  private View lytContainerView;

  private View txtRewardView;

  @UiThread
  public CircleRewardActivity_ViewBinding(CircleRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleRewardActivity_ViewBinding(final CircleRewardActivity target, View source) {
    this.target = target;

    View view;
    target.mImgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'mImgCancel'", ImageView.class);
    // findRequiredView followed by castView lets one lookup serve both the click listener, which
    // needs a plain View, and the typed field; a view of the wrong type in the layout fails at
    // castView.
    view = Utils.findRequiredView(source, R.id.lyt_container, "field 'mLytContainer' and method 'dismiss'");
    target.mLytContainer = Utils.castView(view, R.id.lyt_container, "field 'mLytContainer'", LinearLayout.class);
    lytContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismiss();
      }
    });
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_reward, "field 'mTxtReward' and method 'reward'");
    target.mTxtReward = Utils.castView(view, R.id.txt_reward, "field 'mTxtReward'", TextView.class);
    txtRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reward();
      }
    });
    target.mImgGif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'mImgGif'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleRewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCancel = null;
    target.mLytContainer = null;
    target.mRcv = null;
    target.mTxtReward = null;
    target.mImgGif = null;

    // Listeners are removed after the fields are nulled, using the saved view references, which is
    // why those two fields exist.
    lytContainerView.setOnClickListener(null);
    lytContainerView = null;
    txtRewardView.setOnClickListener(null);
    txtRewardView = null;
  }
}
