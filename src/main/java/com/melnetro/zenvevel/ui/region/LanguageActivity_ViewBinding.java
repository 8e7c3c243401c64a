/*
 * Fills a LanguageActivity's toolbar, search bar and list fields from the layout, where the first
 * two are this program's own widget classes, and nulls them in unbind(). The binding sets no
 * listeners, so the activity attaches any behaviour itself once this constructor returns.
 */
package com.melnetro.zenvevel.ui.region;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.SearchBar;
import com.melnetro.zenvevel.widget.ToolbarView;

public class LanguageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset by unbind(); null means the bindings were already cleared.
   */
  private LanguageActivity target;

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target) {
    // Uses the decor view as the search root, which needs the content view to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
    this.target = target;

    target.mToolbarView = Utils.b(source, R.id.tb_language, "field 'mToolbarView'", ToolbarView.class);
    target.mSearchBar = Utils.b(source, R.id.sb_language, "field 'mSearchBar'", SearchBar.class);
    target.mRecyclerView = Utils.b(source, R.id.rv_language, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeated unbind() stops at the check above.
    this.target = null;

    target.mToolbarView = null;
    target.mSearchBar = null;
    target.mRecyclerView = null;
  }
}
