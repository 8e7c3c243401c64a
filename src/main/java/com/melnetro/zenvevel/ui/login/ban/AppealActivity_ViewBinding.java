/*
 * Connects an appeal screen's fields to the views in its layout and sends taps on the video image
 * to the activity's seeVideo method. Construction looks up each required view by id and assigns it
 * to the activity, and it also keeps its own reference to the one clickable view. A later unbind
 * reverses this, so it runs once, after construction, when the views are no longer needed.
 */
package com.melnetro.zenvevel.ui.login.ban;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class AppealActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and held until unbind; null afterwards marks the binding as cleared.
   */
  private AppealActivity target;

  /**
   * Kept separately so unbind can still detach the listener after the activity's seeVideo field
   * has been nulled.
   */
  private View viewSeeVideo;

  @UiThread
  public AppealActivity_ViewBinding(AppealActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealActivity_ViewBinding(final AppealActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted description if the id is absent or
    // the view has the wrong type, so a mismatched layout fails here rather than at first use.
    target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbarView'", ToolbarView.class);
    target.mEditInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'mEditInput'", EditText.class);
    target.mTextNum = Utils.findRequiredViewAsType(source, R.id.text_input_char_num, "field 'mTextNum'", TextView.class);
    target.mLayoutAppeal = Utils.findRequiredViewAsType(source, R.id.layout_appeal, "field 'mLayoutAppeal'", ViewGroup.class);
    target.mLayoutCommitSucceed = Utils.findRequiredViewAsType(source, R.id.layout_commit_succeed, "field 'mLayoutCommitSucceed'", ViewGroup.class);
    target.one = Utils.findRequiredView(source, R.id.tv_appeal_step_one, "field 'one'");
    target.two = Utils.findRequiredView(source, R.id.tv_appeal_step_two, "field 'two'");
    view = Utils.findRequiredView(source, R.id.iv_see_video, "field 'seeVideo' and method 'seeVideo'");
    target.seeVideo = view;
    viewSeeVideo = view;
    // The debouncing listener drops rapid repeat taps; the anonymous class captures target, which
    // is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppealActivity target = this.target;
    // A second unbind throws here, because target is nulled just below, before any field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarView = null;
    target.mEditInput = null;
    target.mTextNum = null;
    target.mLayoutAppeal = null;
    target.mLayoutCommitSucceed = null;
    target.one = null;
    target.two = null;
    target.seeVideo = null;

    // Removing the listener releases the activity that the anonymous listener captured.
    viewSeeVideo.setOnClickListener(null);
    viewSeeVideo = null;
  }
}
