/*
 * Copies four views from a region and language selection screen into a FirstSelectActivity's
 * fields and sets them back to null in unbind(). No click listeners are attached here, so
 * unbinding only clears fields.
 */
package com.melnetro.zenvevel.ui.region;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class FirstSelectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); calling unbind() a second time throws.
   */
  private FirstSelectActivity target;

  @UiThread
  public FirstSelectActivity_ViewBinding(FirstSelectActivity target) {
    // The decor view spans the whole window, so the views are found only once the activity's
    // layout has been inflated into it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstSelectActivity_ViewBinding(FirstSelectActivity target, View source) {
    this.target = target;

    target.ivFlag = Utils.b(source, R.id.iv_first_select_region, "field 'ivFlag'", ImageView.class);
    target.tvRegion = Utils.b(source, R.id.tv_first_select_region, "field 'tvRegion'", TextView.class);
    target.tvLanguage = Utils.b(source, R.id.tv_first_select_language, "field 'tvLanguage'", TextView.class);
    target.llNext = Utils.b(source, R.id.layout_first_step_next, "field 'llNext'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the null check and the clearing below act on the same
    // reference.
    FirstSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFlag = null;
    target.tvRegion = null;
    target.tvLanguage = null;
    target.llNext = null;
  }
}
