/*
 * Connects a FeedbackActivity to its layout by storing its toolbar, input, tip and title views in
 * the activity's fields, and it routes taps on the delete image to deleteInfo. The binding keeps
 * its own reference to that image in deleteView. unbind nulls the activity's copy but still has to
 * detach the listener afterwards, which needs that reference. Construct the binding after the
 * content view is set, and call unbind once, when the views are no longer used.
 */
package com.melnetro.zenvevel.ui.set.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View deleteView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mEdt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'mEdt'", EditText.class);
    target.mTxtTipWelcome = Utils.findRequiredViewAsType(source, R.id.txt_tip_welcome, "field 'mTxtTipWelcome'", TextView.class);
    target.mTxtTipQq = Utils.findRequiredViewAsType(source, R.id.txt_tip_qq, "field 'mTxtTipQq'", TextView.class);
    target.mTxtTipId = Utils.findRequiredViewAsType(source, R.id.txt_tip_id, "field 'mTxtTipId'", TextView.class);
    target.mTxtTipEmail = Utils.findRequiredViewAsType(source, R.id.txt_tip_email, "field 'mTxtTipEmail'", TextView.class);
    // One lookup fills mViewDelete and also carries the click handler. The description names both
    // uses, so the exception thrown when img_delete is missing points to the field and to the
    // method.
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'mViewDelete' and method 'deleteInfo'");
    target.mViewDelete = view;
    deleteView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // burst of taps delivered together calls deleteInfo only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteInfo();
      }
    });
    target.tvYourContactTitle = Utils.findRequiredView(source, R.id.tv_your_contact_title, "field 'tvYourContactTitle'");
    target.edYourEmil = Utils.findRequiredViewAsType(source, R.id.ed_your_emil, "field 'edYourEmil'", EditText.class);
    target.tvFeedbackContentCitle = Utils.findRequiredView(source, R.id.tv_feedback_content_title, "field 'tvFeedbackContentCitle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEdt = null;
    target.mTxtTipWelcome = null;
    target.mTxtTipQq = null;
    target.mTxtTipId = null;
    target.mTxtTipEmail = null;
    target.mViewDelete = null;
    target.tvYourContactTitle = null;
    target.edYourEmil = null;
    target.tvFeedbackContentCitle = null;

    // Removing the listener drops the anonymous listener's hold on the activity through the
    // captured target.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
