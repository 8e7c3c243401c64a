/*
 * Inflates the activity_second_circle_detail layout and resolves twelve of its child views by id
 * into final public fields, so an activity can read them directly. Both inflate overloads end in
 * bind, and bind can also be used on a view inflated elsewhere. bind searches the ids in a fixed
 * order, stops at the first one it cannot find, and throws with that id's resource name. Only when
 * every lookup succeeds does it call the private constructor, so an instance exists only with all
 * twelve fields non-null and the root cast to LinearLayout.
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

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public final class ActivitySecondCircleDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object bind received, so callers get
   * the top of the inflated tree, not a parent it was attached to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor. bind throws before
   * construction if any lookup fails, so none of these fields is null on a built instance.
   */
  @NonNull
  public final LinearLayout bottomAction;

  @NonNull
  public final LinearContentContainer contentView;

  @NonNull
  public final ImageView emotionBtn;

  @NonNull
  public final EditText etCircleCommentInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCircleCommentSend;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelEmotion;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final RecyclerView rvCircleDetail;

  @NonNull
  public final SwipeLoadLayout swipeLoadCircleDetail;

  @NonNull
  public final TextView title;

  private ActivitySecondCircleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomAction, @NonNull LinearContentContainer contentView,
      @NonNull ImageView emotionBtn, @NonNull EditText etCircleCommentInput,
      @NonNull ImageView ivBack, @NonNull ImageView ivCircleCommentSend,
      @NonNull PanelContainer panelContainer, @NonNull PanelView panelEmotion,
      @NonNull PanelSwitchLayout panelSwitchLayout, @NonNull RecyclerView rvCircleDetail,
      @NonNull SwipeLoadLayout swipeLoadCircleDetail, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomAction = bottomAction;
    this.contentView = contentView;
    this.emotionBtn = emotionBtn;
    this.etCircleCommentInput = etCircleCommentInput;
    this.ivBack = ivBack;
    this.ivCircleCommentSend = ivCircleCommentSend;
    this.panelContainer = panelContainer;
    this.panelEmotion = panelEmotion;
    this.panelSwitchLayout = panelSwitchLayout;
    this.rvCircleDetail = rvCircleDetail;
    this.swipeLoadCircleDetail = swipeLoadCircleDetail;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no container to build layout params for the
   * root. The root's layout_ attributes are not applied until something adds it to a parent.
   */
  @NonNull
  public static ActivitySecondCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create matching layout params. Attach is
    // false because inflating with attach true would return the parent rather than the new root,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.activity_second_circle_detail, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the root's own layout params and adds it as the
      // parent's last child before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondCircleDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a break leaves the block the code after it
    // still knows which view was not found.
    int id;
    missingId: {
      // Lookups run in this order and the first miss wins. If both emotion_btn and title were
      // absent, the search would stop at emotion_btn and title would never be tried.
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.rv_circle_detail;
      RecyclerView rvCircleDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvCircleDetail == null) {
        break missingId;
      }

      id = R.id.swipe_load_circle_detail;
      SwipeLoadLayout swipeLoadCircleDetail = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadCircleDetail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. A different root type ends in
      // a ClassCastException here, even after every child was found.
      return new ActivitySecondCircleDetailBinding((LinearLayout) rootView, bottomAction,
          contentView, emotionBtn, etCircleCommentInput, ivBack, ivCircleCommentSend,
          panelContainer, panelEmotion, panelSwitchLayout, rvCircleDetail, swipeLoadCircleDetail,
          title);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry text, for example a name ending in id/title when the title lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
