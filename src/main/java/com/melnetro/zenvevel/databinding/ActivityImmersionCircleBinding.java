/*
 * Holds typed references to the views of the activity_immersion_circle layout, whose root is a
 * ConstraintLayout containing a RecyclerView, a ViewPager2, top views, an input row and panel
 * views. Both inflate overloads end in bind, which looks up each required child by id once. An
 * instance exists only when all thirteen lookups succeed. Afterwards it simply hands those
 * references out as public fields, so callers never search the tree again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.melnetro.zenvevel.R;

public final class ActivityImmersionCircleBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and the public main field refers to the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allText;

  @NonNull
  public final LinearLayout bottomAction;

  @NonNull
  public final PanelSwitchLayout commentLayout;

  @NonNull
  public final LinearContentContainer contentView;

  @NonNull
  public final ImageView emotionBtn;

  @NonNull
  public final EditText etCircleCommentInput;

  @NonNull
  public final ImageView ivCircleCommentSend;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelEmotion;

  @NonNull
  public final RecyclerView rvCircleDetail;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final View topBg;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private so that instances come only from bind, where every argument has already been checked
   * for null.
   */
  private ActivityImmersionCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allText, @NonNull LinearLayout bottomAction,
      @NonNull PanelSwitchLayout commentLayout, @NonNull LinearContentContainer contentView,
      @NonNull ImageView emotionBtn, @NonNull EditText etCircleCommentInput,
      @NonNull ImageView ivCircleCommentSend, @NonNull ConstraintLayout main,
      @NonNull PanelContainer panelContainer, @NonNull PanelView panelEmotion,
      @NonNull RecyclerView rvCircleDetail, @NonNull ImageView topBack, @NonNull View topBg,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.allText = allText;
    this.bottomAction = bottomAction;
    this.commentLayout = commentLayout;
    this.contentView = contentView;
    this.emotionBtn = emotionBtn;
    this.etCircleCommentInput = etCircleCommentInput;
    this.ivCircleCommentSend = ivCircleCommentSend;
    this.main = main;
    this.panelContainer = panelContainer;
    this.panelEmotion = panelEmotion;
    this.rvCircleDetail = rvCircleDetail;
    this.topBack = topBack;
    this.topBg = topBg;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImmersionCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so a given parent only supplies layout params. When attachToParent
   * is true the root is added by hand afterwards, which needs a non-null parent because addView is
   * called on it.
   */
  @NonNull
  public static ActivityImmersionCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_immersion_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, not only one built by inflate. rootView must
   * be a ConstraintLayout, since it is cast both for main and for the root passed to the
   * constructor.
   */
  @NonNull
  public static ActivityImmersionCircleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the resource id
    // that was not found, so the code after the block can name it. Full success returns from
    // inside the block.
    missingId: {
      id = R.id.all_text;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // The result is cast to the declared type at assignment, so a view of another class under
      // this id throws ClassCastException instead of yielding null.
      TextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.bottom_action;
      LinearLayout bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      PanelSwitchLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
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

      id = R.id.iv_circle_comment_send;
      ImageView ivCircleCommentSend = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleCommentSend == null) {
        break missingId;
      }

      // Taken as the root itself with no lookup, so it can never be reported as missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      id = R.id.rv_circle_detail;
      RecyclerView rvCircleDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvCircleDetail == null) {
        break missingId;
      }

      id = R.id.top_back;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups above succeeded, in the order shown.
      return new ActivityImmersionCircleBinding((ConstraintLayout) rootView, allText, bottomAction,
          commentLayout, contentView, emotionBtn, etCircleCommentInput, ivCircleCommentSend, main,
          panelContainer, panelEmotion, rvCircleDetail, topBack, topBg, viewPager2);
    }
    // getResourceName turns the failing integer id into its package, type and entry name, so the
    // message is readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. For example, if top_back and top_bg
    // are both absent, only top_back is named because the break happens at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
