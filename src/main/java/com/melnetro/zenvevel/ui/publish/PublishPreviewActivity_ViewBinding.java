/*
 * Binds a title and a pager into a PublishPreviewActivity and sends clicks on the toolbar's back
 * and right-hand buttons to onBack() and onDelete(). The clicked views are kept in backView and
 * deleteView so that unbind() can detach their listeners. unbind() may run only once per binding,
 * after the constructor.
 */
package com.melnetro.zenvevel.ui.publish;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class PublishPreviewActivity_ViewBinding implements Unbinder {
  private PublishPreviewActivity target;

  /**
   * Kept only so unbind() can remove the back button's listener; the activity never sees this
   * reference.
   */
  private View backView;

  private View deleteView;

  @UiThread
  public PublishPreviewActivity_ViewBinding(PublishPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishPreviewActivity_ViewBinding(final PublishPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.b(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.mViewPager = Utils.b(source, R.id.view_pager_publish_preview, "field 'mViewPager'", ViewPager.class);
    // The description names the method, so a layout without this id fails with a message that
    // points at onBack.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onBack'");
    backView = view;
    // ButterKnife's debouncing listener drops a click that comes right after one already handled,
    // so a fast double tap calls onBack() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_btn_right, "method 'onDelete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mViewPager = null;

    // Detaching the listeners stops the views from holding anonymous classes that capture the
    // activity after unbind().
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
