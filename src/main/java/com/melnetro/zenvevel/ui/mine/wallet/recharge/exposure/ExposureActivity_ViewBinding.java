/*
 * Binds the exposure screen's views into an ExposureActivity and sends taps to three of its
 * methods: img_close and the fyt_container backdrop both call clickOutSide(), txt_buy calls
 * buyCount() and tv_chat_exposure_see_video calls setVideo(). Every lookup is required, so a
 * missing id or wrong view class throws while binding. The four clickable views are also held in
 * this class's own fields so unbind() can remove their listeners after nulling the activity's
 * fields; a second unbind() throws.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.exposure;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ExposureHeartOpenAnimView;
import com.melnetro.zenvevel.widget.ExposureProgressView;

public class ExposureActivity_ViewBinding implements Unbinder {
  private ExposureActivity target;

  /**
   * Held only to detach listeners in unbind(); each refers to the same view as the matching
   * activity field.
   */
  private View viewImgClose;

  private View viewTxtBuy;

  private View viewFytContainer;

  private View viewSeeVideo;

  @UiThread
  public ExposureActivity_ViewBinding(ExposureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExposureActivity_ViewBinding(final ExposureActivity target, View source) {
    this.target = target;

    View view;
    // Custom widget classes are checked too: findRequiredViewAsType throws if the view at this id
    // is not an ExposureProgressView.
    target.mExposureProgress = Utils.findRequiredViewAsType(source, R.id.exposure_progress_view, "field 'mExposureProgress'", ExposureProgressView.class);
    target.mTxtSkill = Utils.findRequiredViewAsType(source, R.id.txt_skill, "field 'mTxtSkill'", TextView.class);
    target.mTxtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'mTxtInfo'", TextView.class);
    target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'mTxtCount'", TextView.class);
    target.mLytContent = Utils.findRequiredViewAsType(source, R.id.lyt_content, "field 'mLytContent'", LinearLayout.class);
    // The close icon and the container below share clickOutSide(), so either tap runs the same
    // handler, and the method gets no View to tell them apart.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'clickOutSide'");
    target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageView.class);
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOutSide();
      }
    });
    target.mImgShadow = Utils.findRequiredViewAsType(source, R.id.exposure_progress_shadow, "field 'mImgShadow'", ImageView.class);
    // DebouncingOnClickListener drops further clicks until a reset posted to the main thread runs,
    // so a fast double tap calls buyCount() only once.
    view = Utils.findRequiredView(source, R.id.txt_buy, "field 'mTxtBuy' and method 'buyCount'");
    target.mTxtBuy = Utils.castView(view, R.id.txt_buy, "field 'mTxtBuy'", TextView.class);
    viewTxtBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buyCount();
      }
    });
    target.mExposureHeartAnim = Utils.findRequiredViewAsType(source, R.id.exposure_heart_anim, "field 'mExposureHeartAnim'", ExposureHeartOpenAnimView.class);
    view = Utils.findRequiredView(source, R.id.fyt_container, "field 'mFytContainer' and method 'clickOutSide'");
    target.mFytContainer = Utils.castView(view, R.id.fyt_container, "field 'mFytContainer'", FrameLayout.class);
    viewFytContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOutSide();
      }
    });
    // Kept as a plain View with no castView step, so any view class is accepted for this id.
    view = Utils.findRequiredView(source, R.id.tv_chat_exposure_see_video, "field 'tvChatExposureSeeVideo' and method 'setVideo'");
    target.tvChatExposureSeeVideo = view;
    viewSeeVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExposureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExposureProgress = null;
    target.mTxtSkill = null;
    target.mTxtInfo = null;
    target.mTxtCount = null;
    target.mLytContent = null;
    target.mImgClose = null;
    target.mImgShadow = null;
    target.mTxtBuy = null;
    target.mExposureHeartAnim = null;
    target.mFytContainer = null;
    target.tvChatExposureSeeVideo = null;

    // Listeners are removed after the fields are nulled; without this the views would keep the
    // activity reachable through the anonymous listeners.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewTxtBuy.setOnClickListener(null);
    viewTxtBuy = null;
    viewFytContainer.setOnClickListener(null);
    viewFytContainer = null;
    viewSeeVideo.setOnClickListener(null);
    viewSeeVideo = null;
  }
}
