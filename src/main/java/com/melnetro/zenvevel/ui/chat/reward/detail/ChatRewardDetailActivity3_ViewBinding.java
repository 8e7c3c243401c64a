/*
 * Binds the container, background image, cancel image and reward text of a
 * ChatRewardDetailActivity3 and routes debounced taps to dismiss, cancel and reward. The
 * constructor needs an inflated layout and throws on any missing or mistyped view. unbind nulls
 * the four fields, detaches the three listeners and may be called only once.
 */
package com.melnetro.zenvevel.ui.chat.reward.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class ChatRewardDetailActivity3_ViewBinding implements Unbinder {
  private ChatRewardDetailActivity3 target;

  /**
   * Held so unbind can reach the container's listener.
   */
  private View viewLytContainer;

  /**
   * Held so unbind can reach the cancel image's listener.
   */
  private View viewImgCancel;

  /**
   * Held so unbind can reach the reward text's listener.
   */
  private View viewTxtReward;

  @UiThread
  public ChatRewardDetailActivity3_ViewBinding(ChatRewardDetailActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRewardDetailActivity3_ViewBinding(final ChatRewardDetailActivity3 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lyt_container, "field 'mLytContainer' and method 'dismiss'");
    target.mLytContainer = Utils.castView(view, R.id.lyt_container, "field 'mLytContainer'", LinearLayout.class);
    viewLytContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismiss();
      }
    });
    // The background image is only assigned to its field and gets no listener, so it needs no
    // stored view.
    target.mImgContentBg = Utils.findRequiredViewAsType(source, R.id.img_content_bg, "field 'mImgContentBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_cancel, "field 'mImgCancel' and method 'cancel'");
    target.mImgCancel = Utils.castView(view, R.id.img_cancel, "field 'mImgCancel'", ImageView.class);
    viewImgCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    // The reward text is looked up once, cast to TextView for the field and reused for the
    // listener that calls reward.
    view = Utils.findRequiredView(source, R.id.txt_reward, "field 'mTxtReward' and method 'reward'");
    target.mTxtReward = Utils.castView(view, R.id.txt_reward, "field 'mTxtReward'", TextView.class);
    viewTxtReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reward();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRewardDetailActivity3 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.mLytContainer = null;
    target.mImgContentBg = null;
    target.mImgCancel = null;
    target.mTxtReward = null;

    // Each listener holds the activity, so removing it lets the detached views stop referencing
    // the activity.
    viewLytContainer.setOnClickListener(null);
    viewLytContainer = null;
    viewImgCancel.setOnClickListener(null);
    viewImgCancel = null;
    viewTxtReward.setOnClickListener(null);
    viewTxtReward = null;
  }
}
