/*
 * Binds the views of R.layout.activity_feedback to typed fields, so callers can reach them without
 * their own lookups. inflate builds the view tree from that layout and hands its root to bind.
 * bind can also be called on a tree that was inflated elsewhere. bind looks up thirteen child
 * views by id in a fixed order and builds the binding only when each one is found. The first
 * missing id ends the search and is reported in a NullPointerException, and the root must be a
 * LinearLayout.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

/**
 * Each instance holds fourteen final references set at construction: the root and the thirteen
 * children found under it. Since none is reassigned, a binding stays tied to one view tree.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edYourEmil;

  @NonNull
  public final EditText edt;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final RecyclerView rvPublishContent;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvFeedbackContentTitle;

  @NonNull
  public final TextView tvToolbarBtnRight;

  @NonNull
  public final TextView tvYourContactTitle;

  @NonNull
  public final TextView txtTipEmail;

  @NonNull
  public final TextView txtTipFacebook;

  @NonNull
  public final TextView txtTipId;

  @NonNull
  public final TextView txtTipQq;

  @NonNull
  public final TextView txtTipWelcome;

  /**
   * Private, so instances come only from bind, which has already checked every child against null
   * before passing it here.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText edYourEmil,
      @NonNull EditText edt, @NonNull ImageView imgDelete, @NonNull RecyclerView rvPublishContent,
      @NonNull ToolbarView toolbar, @NonNull TextView tvFeedbackContentTitle,
      @NonNull TextView tvToolbarBtnRight, @NonNull TextView tvYourContactTitle,
      @NonNull TextView txtTipEmail, @NonNull TextView txtTipFacebook, @NonNull TextView txtTipId,
      @NonNull TextView txtTipQq, @NonNull TextView txtTipWelcome) {
    this.rootView = rootView;
    this.edYourEmil = edYourEmil;
    this.edt = edt;
    this.imgDelete = imgDelete;
    this.rvPublishContent = rvPublishContent;
    this.toolbar = toolbar;
    this.tvFeedbackContentTitle = tvFeedbackContentTitle;
    this.tvToolbarBtnRight = tvToolbarBtnRight;
    this.tvYourContactTitle = tvYourContactTitle;
    this.txtTipEmail = txtTipEmail;
    this.txtTipFacebook = txtTipFacebook;
    this.txtTipId = txtTipId;
    this.txtTipQq = txtTipQq;
    this.txtTipWelcome = txtTipWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and that root is what bind needs. Here parent only supplies layout params;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.ed_your_emil;
      EditText edYourEmil = ViewBindings.findChildViewById(rootView, id);
      if (edYourEmil == null) {
        break missingId;
      }

      id = R.id.edt;
      EditText edt = ViewBindings.findChildViewById(rootView, id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.rv_publish_content;
      RecyclerView rvPublishContent = ViewBindings.findChildViewById(rootView, id);
      if (rvPublishContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_feedback_content_title;
      TextView tvFeedbackContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_btn_right;
      TextView tvToolbarBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarBtnRight == null) {
        break missingId;
      }

      id = R.id.tv_your_contact_title;
      TextView tvYourContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYourContactTitle == null) {
        break missingId;
      }

      id = R.id.txt_tip_email;
      TextView txtTipEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtTipEmail == null) {
        break missingId;
      }

      id = R.id.txt_tip_facebook;
      TextView txtTipFacebook = ViewBindings.findChildViewById(rootView, id);
      if (txtTipFacebook == null) {
        break missingId;
      }

      id = R.id.txt_tip_id;
      TextView txtTipId = ViewBindings.findChildViewById(rootView, id);
      if (txtTipId == null) {
        break missingId;
      }

      id = R.id.txt_tip_qq;
      TextView txtTipQq = ViewBindings.findChildViewById(rootView, id);
      if (txtTipQq == null) {
        break missingId;
      }

      id = R.id.txt_tip_welcome;
      TextView txtTipWelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtTipWelcome == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed. A root that is not a LinearLayout
      // therefore fails with ClassCastException, not with the missing-view message.
      return new ActivityFeedbackBinding((LinearLayout) rootView, edYourEmil, edt, imgDelete,
          rvPublishContent, toolbar, tvFeedbackContentTitle, tvToolbarBtnRight, tvYourContactTitle,
          txtTipEmail, txtTipFacebook, txtTipId, txtTipQq, txtTipWelcome);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, for example one
    // ending in id/img_delete, which is easier to match to the layout than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
