/*
 * Binds the toolbar of the chatter-knows screen into the activity and clears it in unbind, which
 * throws if the bindings were already cleared.
 */
package com.melnetro.zenvevel.ui.chatter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class ChatterKnowsActivity_ViewBinding implements Unbinder {
  private ChatterKnowsActivity target;

  @UiThread
  public ChatterKnowsActivity_ViewBinding(ChatterKnowsActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set and contain a
    // ToolbarView at the toolbar id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatterKnowsActivity_ViewBinding(ChatterKnowsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatterKnowsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
