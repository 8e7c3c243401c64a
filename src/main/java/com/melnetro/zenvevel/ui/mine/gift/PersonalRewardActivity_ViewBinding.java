/*
 * Binds the reward screen's cancel image, container, list, reward text and a GifImageView, and
 * makes a tap on the container call dismiss. Unbind clears the five fields and detaches that one
 * listener.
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

import pl.droidsonroids.gif.GifImageView;

public class PersonalRewardActivity_ViewBinding implements Unbinder {
  private PersonalRewardActivity target;

  private View lytContainerView;

  /**
   * Finds views through the decor view, so the activity must have set its content first.
   */
  @UiThread
  public PersonalRewardActivity_ViewBinding(PersonalRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalRewardActivity_ViewBinding(final PersonalRewardActivity target, View source) {
    this.target = target;

    View view;
    target.mImgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'mImgCancel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyt_container, "field 'mLytContainer' and method 'dismiss'");
    target.mLytContainer = Utils.castView(view, R.id.lyt_container, "field 'mLytContainer'", LinearLayout.class);
    lytContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mTxtReward = Utils.findRequiredViewAsType(source, R.id.txt_reward, "field 'mTxtReward'", TextView.class);
    // The animation here is a GifImageView from the android-gif-drawable library; a view of
    // another type at img_gif makes the cast throw IllegalStateException.
    target.mImgGif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'mImgGif'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalRewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a repeated unbind throw rather than act twice.
    this.target = null;

    target.mImgCancel = null;
    target.mLytContainer = null;
    target.mRcv = null;
    target.mTxtReward = null;
    target.mImgGif = null;

    // Removing the listener drops the reference to the activity held by its anonymous class.
    lytContainerView.setOnClickListener(null);
    lytContainerView = null;
  }
}
