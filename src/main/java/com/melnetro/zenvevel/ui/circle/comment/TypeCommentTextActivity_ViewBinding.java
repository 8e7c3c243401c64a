/*
 * Wires the comment-typing screen's views to TypeCommentTextActivity fields through ButterKnife's
 * Unbinder contract. The constructor looks up each view by id, stores it on the activity, and
 * makes taps on the container call hideComment. unbind later clears those fields and the listener.
 * The one-argument constructor searches the window's decor view, so it must run after the
 * activity's content view is set, or the required lookups throw.
 */
package com.melnetro.zenvevel.ui.circle.comment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.emoji.EmojiInputView;

public class TypeCommentTextActivity_ViewBinding implements Unbinder {
  private TypeCommentTextActivity target;

  /**
   * Kept so that unbind can still detach the click listener after the activity's own field has
   * been nulled.
   */
  private View fytContainerView;

  @UiThread
  public TypeCommentTextActivity_ViewBinding(TypeCommentTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeCommentTextActivity_ViewBinding(final TypeCommentTextActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fyt_container, "field 'mFytContainer' and method 'hideComment'");
    target.mFytContainer = Utils.castView(view, R.id.fyt_container, "field 'mFytContainer'", FrameLayout.class);
    fytContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideComment();
      }
    });
    target.mImgStatusBarBG = Utils.findRequiredViewAsType(source, R.id.view_status_bar_bg, "field 'mImgStatusBarBG'", ImageView.class);
    target.mEmojiInputView = Utils.findRequiredViewAsType(source, R.id.emoji_input, "field 'mEmojiInputView'", EmojiInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeCommentTextActivity target = this.target;
    // Nulling target first means a second unbind call reaches this check and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFytContainer = null;
    target.mImgStatusBarBG = null;
    target.mEmojiInputView = null;

    fytContainerView.setOnClickListener(null);
    fytContainerView = null;
  }
}
