/*
 * Binds the views of the new_activity_type_comment_text resource, whose root is a FrameLayout. The
 * layout holds an input EditText, a send ImageView, an emotion ImageView, two LinearLayouts, and
 * four views from the panel package: PanelSwitchLayout, LinearContentContainer, PanelContainer and
 * PanelView. Either inflate overload creates the tree and passes it to bind. bind locates all nine
 * children before it constructs the binding, so every field is set once and never reassigned.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.melnetro.zenvevel.R;

public final class NewActivityTypeCommentTextBinding implements ViewBinding {
  /**
   * bind casts the inflated root to this type, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomAction;

  /**
   * The three panel-package fields are typed to those library classes. The layout must declare the
   * matching classes under these ids, or bind fails on the cast.
   */
  @NonNull
  public final LinearContentContainer contentView;

  @NonNull
  public final ImageView emotionBtn;

  @NonNull
  public final EditText etCircleCommentInput;

  @NonNull
  public final LinearLayout fytContainer;

  @NonNull
  public final ImageView ivCircleCommentSend;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelEmotion;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  /**
   * This is reached only from bind, after every lookup returned non-null.
   */
  private NewActivityTypeCommentTextBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomAction, @NonNull LinearContentContainer contentView,
      @NonNull ImageView emotionBtn, @NonNull EditText etCircleCommentInput,
      @NonNull LinearLayout fytContainer, @NonNull ImageView ivCircleCommentSend,
      @NonNull PanelContainer panelContainer, @NonNull PanelView panelEmotion,
      @NonNull PanelSwitchLayout panelSwitchLayout) {
    this.rootView = rootView;
    this.bottomAction = bottomAction;
    this.contentView = contentView;
    this.emotionBtn = emotionBtn;
    this.etCircleCommentInput = etCircleCommentInput;
    this.fytContainer = fytContainer;
    this.ivCircleCommentSend = ivCircleCommentSend;
    this.panelContainer = panelContainer;
    this.panelEmotion = panelEmotion;
    this.panelSwitchLayout = panelSwitchLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent LayoutParams are generated and the root stays detached.
   */
  @NonNull
  public static NewActivityTypeCommentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always asked not to attach, and parent only shapes the root's LayoutParams.
   * attachToParent true with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static NewActivityTypeCommentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_activity_type_comment_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Snake_case resource ids map to camelCase fields, for example et_circle_comment_input becomes
   * etCircleCommentInput. The lookups go from bottom_action to panel_switch_layout in that order,
   * and the first one missing stops the search.
   */
  @NonNull
  public static NewActivityTypeCommentTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.bottom_action;
      LinearLayout bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearContentContainer contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.emotion_btn;
      ImageView emotionBtn = ViewBindings.findChildViewById(rootView, id);
      if (emotionBtn == null) {
        break missingId;
      }

      id = R.id.et_circle_comment_input;
      EditText etCircleCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (etCircleCommentInput == null) {
        break missingId;
      }

      id = R.id.fyt_container;
      LinearLayout fytContainer = ViewBindings.findChildViewById(rootView, id);
      if (fytContainer == null) {
        break missingId;
      }

      id = R.id.iv_circle_comment_send;
      ImageView ivCircleCommentSend = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleCommentSend == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_emotion;
      PanelView panelEmotion = ViewBindings.findChildViewById(rootView, id);
      if (panelEmotion == null) {
        break missingId;
      }

      id = R.id.panel_switch_layout;
      PanelSwitchLayout panelSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all nine children are found, and a different
      // root class throws ClassCastException.
      return new NewActivityTypeCommentTextBinding((FrameLayout) rootView, bottomAction,
          contentView, emotionBtn, etCircleCommentInput, fytContainer, ivCircleCommentSend,
          panelContainer, panelEmotion, panelSwitchLayout);
    }
    // id holds the id that was not found. getResourceName expands it into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
