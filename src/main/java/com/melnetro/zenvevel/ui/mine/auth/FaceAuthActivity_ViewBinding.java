/*
 * Looks up the face-auth screen's views by id under a root view, stores them in the activity's
 * fields, and wires taps on the face image and commit text to goSelectFace and nextStep. The
 * constructor must run before the activity reads those fields; unbind reverses both steps once and
 * throws on a second call.
 */
package com.melnetro.zenvevel.ui.mine.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class FaceAuthActivity_ViewBinding implements Unbinder {
  private FaceAuthActivity target;

  private View imgFaceView;

  private View txtCommitView;

  /**
   * Searches the window's decor view, so it finds these views only after the activity's content
   * has been set; otherwise the first required lookup throws.
   */
  @UiThread
  public FaceAuthActivity_ViewBinding(FaceAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceAuthActivity_ViewBinding(final FaceAuthActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes this throw IllegalStateException, with the quoted description naming the
    // field and method in the message; castView then throws the same way if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.img_face, "field 'mImgFace' and method 'goSelectFace'");
    target.mImgFace = Utils.castView(view, R.id.img_face, "field 'mImgFace'", ImageView.class);
    imgFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSelectFace();
      }
    });
    target.mImgCamera = Utils.findRequiredViewAsType(source, R.id.img_camera, "field 'mImgCamera'", ImageView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.txt_commit, "field 'mTxtCommit' and method 'nextStep'");
    target.mTxtCommit = Utils.castView(view, R.id.txt_commit, "field 'mTxtCommit'", TextView.class);
    txtCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep();
      }
    });
    target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbarView'", ToolbarView.class);
    target.mImgAuthExample = Utils.findRequiredViewAsType(source, R.id.image_auth_example, "field 'mImgAuthExample'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgFace = null;
    target.mImgCamera = null;
    target.mCardView = null;
    target.mTxtCommit = null;
    target.mToolbarView = null;
    target.mImgAuthExample = null;

    // Detaching the listeners ends their hold on the activity, which each anonymous listener
    // captures.
    imgFaceView.setOnClickListener(null);
    imgFaceView = null;
    txtCommitView.setOnClickListener(null);
    txtCommitView = null;
  }
}
