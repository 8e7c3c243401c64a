/*
 * Binds the recommend screen's wave layout, head image and name text, and sends clicks on both the
 * reject and the accept view to the activity's single onClick(View) method. Because both listeners
 * pass the clicked view through, onClick has to tell the two apart by the view it receives, for
 * example by its id. unbind clears the three fields and detaches both listeners, using the stored
 * views as the only references kept to the two buttons.
 */
package com.melnetro.zenvevel.ui.chat.video.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.WaterWave.view.WaveLayout;

public class AnchorRecommendActivity_ViewBinding implements Unbinder {
  private AnchorRecommendActivity target;

  private View viewReject;

  private View viewAccept;

  @UiThread
  public AnchorRecommendActivity_ViewBinding(AnchorRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorRecommendActivity_ViewBinding(final AnchorRecommendActivity target, View source) {
    this.target = target;

    View view;
    target.waveLayout = Utils.findRequiredViewAsType(source, R.id.wave_layout, "field 'waveLayout'", WaveLayout.class);
    target.ivVideoCallHead = Utils.findRequiredViewAsType(source, R.id.iv_video_call_head, "field 'ivVideoCallHead'", ImageView.class);
    target.tvVideoCallName = Utils.findRequiredViewAsType(source, R.id.tv_video_call_name, "field 'tvVideoCallName'", TextView.class);
    // The reject view is found with findRequiredView alone, since no activity field receives it;
    // it must still exist in the layout or binding throws.
    view = Utils.findRequiredView(source, R.id.iv_video_call_reject, "method 'onClick'");
    viewReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_call_accept, "method 'onClick'");
    viewAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waveLayout = null;
    target.ivVideoCallHead = null;
    target.tvVideoCallName = null;

    viewReject.setOnClickListener(null);
    viewReject = null;
    viewAccept.setOnClickListener(null);
    viewAccept = null;
  }
}
