/*
 * Looks up the exposure screen's views in a root view, stores them into the activity's fields, and
 * wires three views to the activity's buy, setVideo and close methods through debouncing listeners
 * that drop rapid repeat clicks. The one-argument constructor searches the window's decor view, so
 * it must run after the activity's content view is set. unbind reverses both steps once; a second
 * call throws IllegalStateException because target has already been cleared.
 */
package com.melnetro.zenvevel.ui.chat.rongim.exposure;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class ChatExposureActivity_ViewBinding implements Unbinder {
  private ChatExposureActivity target;

  /**
   * Clicked views are kept so unbind can detach their listeners; the close view has no activity
   * field, so this is the only reference to it.
   */
  private View viewClose;

  private View viewSeeVideo;

  private View viewBuy;

  @UiThread
  public ChatExposureActivity_ViewBinding(ChatExposureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatExposureActivity_ViewBinding(final ChatExposureActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_chat_exposure, "field 'rootView'", ViewGroup.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_chat_exposure_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_chat_exposure_diamond, "field 'tvDiamond'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_chat_exposure_info, "field 'tvInfo'", TextView.class);
    // The buy view is found once and then cast, so the same instance becomes tvBuy and the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_chat_exposure_buy, "field 'tvBuy' and method 'buy'");
    target.tvBuy = Utils.castView(view, R.id.tv_chat_exposure_buy, "field 'tvBuy'", TextView.class);
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_exposure_see_video, "field 'tvSeeVideo' and method 'setVideo'");
    target.tvSeeVideo = Utils.castView(view, R.id.tv_chat_exposure_see_video, "field 'tvSeeVideo'", TextView.class);
    viewSeeVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat_exposure_close, "method 'close'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatExposureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes any later unbind throw.
    this.target = null;

    target.rootView = null;
    target.ivAvatar = null;
    target.tvDiamond = null;
    target.tvInfo = null;
    target.tvBuy = null;
    target.tvSeeVideo = null;

    // Removing listeners drops the anonymous classes that capture the activity.
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewSeeVideo.setOnClickListener(null);
    viewSeeVideo = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
