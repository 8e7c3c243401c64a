/*
 * Holds typed references for the activity_mine_chat_type_option1 layout, whose root is a
 * LinearLayout. bind resolves seven child ids in order, among them a nested ConstraintLayout named
 * container and the TextViews tvVideoPrice and tvVoicePrice. It stops with an exception at the
 * first id that is missing. Otherwise it wraps the root, those seven views, and the root again as
 * viewContent.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ActivityMineChatTypeOption1Binding implements ViewBinding {
  /**
   * The root is a LinearLayout; container is a different view, a ConstraintLayout found among its
   * descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvVideoPrice;

  @NonNull
  public final TextView tvVoicePrice;

  @NonNull
  public final LinearLayout viewContent;

  private ActivityMineChatTypeOption1Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivClose,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llMiddle, @NonNull LinearLayout llRight,
      @NonNull TextView tvVideoPrice, @NonNull TextView tvVoicePrice,
      @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.container = container;
    this.ivClose = ivClose;
    this.llLeft = llLeft;
    this.llMiddle = llMiddle;
    this.llRight = llRight;
    this.tvVideoPrice = tvVideoPrice;
    this.tvVoicePrice = tvVoicePrice;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineChatTypeOption1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineChatTypeOption1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the return value as the layout root. Any attaching is done
    // by addView next, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_chat_type_option1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineChatTypeOption1Binding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so the code after the labeled block can name the view that was
    // missing.
    int id;
    missingId: {
      // Checks run in the order container, iv_close, ll_left, ll_middle, ll_right, tv_video_price,
      // tv_voice_price. If ll_middle and tv_voice_price were both absent, only ll_middle would be
      // reported.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_video_price;
      TextView tvVideoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPrice == null) {
        break missingId;
      }

      id = R.id.tv_voice_price;
      TextView tvVoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicePrice == null) {
        break missingId;
      }

      // Taken from rootView rather than looked up, because findChildViewById searches only below
      // the root. This step cannot fail, so it sits after the checks with no null test.
      LinearLayout viewContent = (LinearLayout) rootView;

      // rootView is cast to LinearLayout twice on the same object, once above and once here. A
      // root of another class throws ClassCastException at the first cast.
      return new ActivityMineChatTypeOption1Binding((LinearLayout) rootView, container, ivClose,
          llLeft, llMiddle, llRight, tvVideoPrice, tvVoicePrice, viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
