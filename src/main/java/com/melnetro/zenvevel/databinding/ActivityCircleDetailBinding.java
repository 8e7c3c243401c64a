/*
 * Binds the views of the activity_circle_detail layout, whose root is a LinearLayout, to typed
 * final fields so callers can reach them without their own lookups. A caller either calls inflate,
 * which builds the view tree and hands it to bind, or calls bind directly on a tree that already
 * exists. bind looks up twenty child views by ID in a fixed order and fails on the first one it
 * cannot find, so a binding object is never returned partly filled. After that the object only
 * holds references, and getRoot returns the root view.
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
import com.melnetro.zenvevel.widget.FlagTextView;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds direct references to the views of one inflated layout. The constructor is private, so
 * instances come only from bind, and every instance has passed all of bind's null checks.
 */
public final class ActivityCircleDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot. bind fills it by casting the view it receives
   * to LinearLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once, so a binding never points at a different view later.
   * Inflating the layout again needs a new binding to reach the new views.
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
  public final ImageView flItemCircleFollow;

  @NonNull
  public final ImageView ivCircleCommentSend;

  @NonNull
  public final ImageView ivImageScanBack;

  @NonNull
  public final CircleImageView ivItemCircleHead;

  @NonNull
  public final ImageView ivItemCircleStatus;

  @NonNull
  public final ImageView llOption;

  @NonNull
  public final LinearLayout lytName;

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
  public final TextView tvDate;

  @NonNull
  public final FlagTextView tvItemCircleCountry;

  @NonNull
  public final TextView tvItemCircleName;

  @NonNull
  public final UserFlagLinearLayout userFlagLayout;

  /**
   * Only stores its arguments, because every lookup and null check has already happened in bind.
   */
  private ActivityCircleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomAction, @NonNull LinearContentContainer contentView,
      @NonNull ImageView emotionBtn, @NonNull EditText etCircleCommentInput,
      @NonNull ImageView flItemCircleFollow, @NonNull ImageView ivCircleCommentSend,
      @NonNull ImageView ivImageScanBack, @NonNull CircleImageView ivItemCircleHead,
      @NonNull ImageView ivItemCircleStatus, @NonNull ImageView llOption,
      @NonNull LinearLayout lytName, @NonNull PanelContainer panelContainer,
      @NonNull PanelView panelEmotion, @NonNull PanelSwitchLayout panelSwitchLayout,
      @NonNull RecyclerView rvCircleDetail, @NonNull SwipeLoadLayout swipeLoadCircleDetail,
      @NonNull TextView tvDate, @NonNull FlagTextView tvItemCircleCountry,
      @NonNull TextView tvItemCircleName, @NonNull UserFlagLinearLayout userFlagLayout) {
    this.rootView = rootView;
    this.bottomAction = bottomAction;
    this.contentView = contentView;
    this.emotionBtn = emotionBtn;
    this.etCircleCommentInput = etCircleCommentInput;
    this.flItemCircleFollow = flItemCircleFollow;
    this.ivCircleCommentSend = ivCircleCommentSend;
    this.ivImageScanBack = ivImageScanBack;
    this.ivItemCircleHead = ivItemCircleHead;
    this.ivItemCircleStatus = ivItemCircleStatus;
    this.llOption = llOption;
    this.lytName = lytName;
    this.panelContainer = panelContainer;
    this.panelEmotion = panelEmotion;
    this.panelSwitchLayout = panelSwitchLayout;
    this.rvCircleDetail = rvCircleDetail;
    this.swipeLoadCircleDetail = swipeLoadCircleDetail;
    this.tvDate = tvDate;
    this.tvItemCircleCountry = tvItemCircleCountry;
    this.tvItemCircleName = tvItemCircleName;
    this.userFlagLayout = userFlagLayout;
  }

  /**
   * Returns the same root object on every call, typed as LinearLayout rather than View, so callers
   * can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. With a null parent the inflater has no ViewGroup to
   * generate layout parameters from, so the root's own layout attributes are not turned into
   * LayoutParams.
   */
  @NonNull
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but always with attachToRoot false, so parent only supplies
   * layout parameters and attaching is done separately below. If attachToParent is true, parent
   * must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_detail, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, after inflation has finished.
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing, the exception is thrown
    // while the root stays added to parent.
    return bind(root);
  }

  /**
   * Builds the binding only when all twenty required views are found under rootView. The first
   * lookup that returns null jumps to the throw at the end instead of returning.
   */
  @NonNull
  public static ActivityCircleDetailBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the ID that was not found,
    // and the throw below reports that ID.
    int id;
    // Labeled block used as a jump target: every break missingId skips the return and lands on the
    // code after the block. That makes the throw reachable only when a lookup failed.
    missingId: {
      // findChildViewById is generic, so a view with the right ID but a different class fails at
      // this assignment with ClassCastException rather than being reported as missing.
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

      // Declared as EditText, so the view carrying this ID must be an EditText or a subclass of
      // it.
      id = R.id.et_circle_comment_input;
      EditText etCircleCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (etCircleCommentInput == null) {
        break missingId;
      }

      id = R.id.fl_item_circle_follow;
      ImageView flItemCircleFollow = ViewBindings.findChildViewById(rootView, id);
      if (flItemCircleFollow == null) {
        break missingId;
      }

      id = R.id.iv_circle_comment_send;
      ImageView ivCircleCommentSend = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleCommentSend == null) {
        break missingId;
      }

      id = R.id.iv_image_scan_back;
      ImageView ivImageScanBack = ViewBindings.findChildViewById(rootView, id);
      if (ivImageScanBack == null) {
        break missingId;
      }

      id = R.id.iv_item_circle_head;
      CircleImageView ivItemCircleHead = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCircleHead == null) {
        break missingId;
      }

      id = R.id.iv_item_circle_status;
      ImageView ivItemCircleStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCircleStatus == null) {
        break missingId;
      }

      id = R.id.ll_option;
      ImageView llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.lyt_name;
      LinearLayout lytName = ViewBindings.findChildViewById(rootView, id);
      if (lytName == null) {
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

      // Order decides which name is reported. If both tv_date and user_flag_layout were absent,
      // the break happens at tv_date, and user_flag_layout is never checked or named.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_item_circle_country;
      FlagTextView tvItemCircleCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCircleCountry == null) {
        break missingId;
      }

      id = R.id.tv_item_circle_name;
      TextView tvItemCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCircleName == null) {
        break missingId;
      }

      id = R.id.user_flag_layout;
      UserFlagLinearLayout userFlagLayout = ViewBindings.findChildViewById(rootView, id);
      if (userFlagLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast of the root to LinearLayout is
      // the last point where this method can still fail.
      return new ActivityCircleDetailBinding((LinearLayout) rootView, bottomAction, contentView,
          emotionBtn, etCircleCommentInput, flItemCircleFollow, ivCircleCommentSend,
          ivImageScanBack, ivItemCircleHead, ivItemCircleStatus, llOption, lytName, panelContainer,
          panelEmotion, panelSwitchLayout, rvCircleDetail, swipeLoadCircleDetail, tvDate,
          tvItemCircleCountry, tvItemCircleName, userFlagLayout);
    }
    // getResourceName turns the numeric ID into its full resource name, typically in
    // package:id/name form, so the message names the exact layout ID. It throws
    // Resources.NotFoundException itself if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name, and it is not caught here, so
    // it reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
