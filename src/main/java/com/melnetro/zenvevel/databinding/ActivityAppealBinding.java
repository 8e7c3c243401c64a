/*
 * Binds the activity_appeal layout, which holds an input field with a character-count label, a
 * video preview image, two step labels, an appeal section and a submit-success section, plus a
 * toolbar with a right-hand text button. Static inflate creates the view tree and passes its root
 * to bind. bind resolves each of the nine views by id and only then calls the private constructor.
 * The root of the layout is a LinearLayout, and both the field type and getRoot reflect that.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final ImageView ivSeeVideo;

  @NonNull
  public final LinearLayout layoutAppeal;

  @NonNull
  public final RelativeLayout layoutCommitSucceed;

  @NonNull
  public final TextView textInputCharNum;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvAppealStepOne;

  @NonNull
  public final TextView tvAppealStepTwo;

  @NonNull
  public final TextView tvToolbarBtnRight;

  /**
   * The parameter order here must match the argument order in bind's constructor call, since
   * several parameters share the TextView type and a swap would still compile.
   */
  private ActivityAppealBinding(@NonNull LinearLayout rootView, @NonNull EditText editInput,
      @NonNull ImageView ivSeeVideo, @NonNull LinearLayout layoutAppeal,
      @NonNull RelativeLayout layoutCommitSucceed, @NonNull TextView textInputCharNum,
      @NonNull ToolbarView toolbar, @NonNull TextView tvAppealStepOne,
      @NonNull TextView tvAppealStepTwo, @NonNull TextView tvToolbarBtnRight) {
    this.rootView = rootView;
    this.editInput = editInput;
    this.ivSeeVideo = ivSeeVideo;
    this.layoutAppeal = layoutAppeal;
    this.layoutCommitSucceed = layoutCommitSucceed;
    this.textInputCharNum = textInputCharNum;
    this.toolbar = toolbar;
    this.tvAppealStepOne = tvAppealStepOne;
    this.tvAppealStepTwo = tvAppealStepTwo;
    this.tvToolbarBtnRight = tvToolbarBtnRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root has no parent layout params and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToRoot false, the inflater can use the parent's layout params
    // for the root while leaving attachment to the explicit addView. That addView throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppealBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits the block with id still set to the view just tried. For example, if
    // edit_input and iv_see_video resolve but layout_appeal does not, the exception names
    // layout_appeal and the later ids are never checked.
    missingId: {
      id = R.id.edit_input;
      EditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.iv_see_video;
      ImageView ivSeeVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeVideo == null) {
        break missingId;
      }

      id = R.id.layout_appeal;
      LinearLayout layoutAppeal = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppeal == null) {
        break missingId;
      }

      id = R.id.layout_commit_succeed;
      RelativeLayout layoutCommitSucceed = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommitSucceed == null) {
        break missingId;
      }

      id = R.id.text_input_char_num;
      TextView textInputCharNum = ViewBindings.findChildViewById(rootView, id);
      if (textInputCharNum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_appeal_step_one;
      TextView tvAppealStepOne = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealStepOne == null) {
        break missingId;
      }

      id = R.id.tv_appeal_step_two;
      TextView tvAppealStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealStepTwo == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_btn_right;
      TextView tvToolbarBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarBtnRight == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked until run time; a root of another type raises
      // ClassCastException here.
      return new ActivityAppealBinding((LinearLayout) rootView, editInput, ivSeeVideo, layoutAppeal,
          layoutCommitSucceed, textInputCharNum, toolbar, tvAppealStepOne, tvAppealStepTwo,
          tvToolbarBtnRight);
    }
    // Reached only by a break from the block above, so id always holds the id of a view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
