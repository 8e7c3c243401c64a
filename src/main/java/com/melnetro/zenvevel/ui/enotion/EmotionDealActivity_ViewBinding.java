/*
 * Looks up the emotion-management screen's views, stores them in fields of the activity, and sends
 * clicks on three text views to the activity's onClick. unbind reverses all of this. The
 * one-argument constructor searches from the window's decor view, while the two-argument one
 * accepts any root view. unbind nulls target before anything else, so it can succeed only once.
 */
package com.melnetro.zenvevel.ui.enotion;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class EmotionDealActivity_ViewBinding implements Unbinder {
  private EmotionDealActivity target;

  /**
   * Kept here so unbind can still detach the listener after the activity's own field has been
   * nulled.
   */
  private View viewManagerEmotion;

  private View viewMoveToTop;

  private View viewDelete;

  @UiThread
  public EmotionDealActivity_ViewBinding(EmotionDealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmotionDealActivity_ViewBinding(final EmotionDealActivity target, View source) {
    this.target = target;

    View view;
    target.rvEmotions = Utils.findRequiredViewAsType(source, R.id.rv_emotions, "field 'rvEmotions'", RecyclerView.class);
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.tl_emotion_toolbar, "field 'toolbarView'", ToolbarView.class);
    // The description names both the field and the method, so the error raised for a missing view
    // points at both uses of this id.
    view = Utils.findRequiredView(source, R.id.tv_manager_emotion, "field 'tvManagerEmotion' and method 'onClick'");
    target.tvManagerEmotion = Utils.castView(view, R.id.tv_manager_emotion, "field 'tvManagerEmotion'", TextView.class);
    viewManagerEmotion = view;
    // All three clickable views share one onClick, so the activity must tell them apart by the id
    // of v. The debouncing listener drops a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_move_to_top, "field 'tvMoveToTop' and method 'onClick'");
    target.tvMoveToTop = Utils.castView(view, R.id.tv_move_to_top, "field 'tvMoveToTop'", TextView.class);
    viewMoveToTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View with no listener, so unbind only nulls the field.
    target.tvMoveToTopContainer = Utils.findRequiredView(source, R.id.tv_move_to_top_container, "field 'tvMoveToTopContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EmotionDealActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching views that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEmotions = null;
    target.toolbarView = null;
    target.tvManagerEmotion = null;
    target.tvMoveToTop = null;
    target.tvDelete = null;
    target.tvMoveToTopContainer = null;

    // Detaching listeners drops the anonymous classes that capture target, so the views stop
    // holding the activity.
    viewManagerEmotion.setOnClickListener(null);
    viewManagerEmotion = null;
    viewMoveToTop.setOnClickListener(null);
    viewMoveToTop = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
