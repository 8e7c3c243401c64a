/*
 * Exposes the child views of the item_income_details_blue_video layout under a SwipeMenuLayout
 * root. These are avatar, camera and diamond images; five texts for name, time, duration, diamond
 * count and money; and delete controls. Callers create the binding through either inflate overload
 * or bind an existing view. Bind resolves eleven children by id, stopping at the first that is
 * absent, while swipeMenuLayout is taken from the root itself. getRoot and swipeMenuLayout
 * therefore return the same view.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.SwipeMenuLayout;

public final class ItemIncomeDetailsBlueVideoBinding implements ViewBinding {
  /**
   * This is the same instance as swipeMenuLayout; it is private only so getRoot can return it
   * typed as SwipeMenuLayout.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final FrameLayout fytDelete;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageCamera;

  @NonNull
  public final ImageView imageDiamond;

  @NonNull
  public final LinearLayout imgDelete;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView textDiamondNum;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView txtDelete;

  /**
   * Private so that instances come only from bind, after every child has been found non-null.
   */
  private ItemIncomeDetailsBlueVideoBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull FrameLayout fytDelete, @NonNull ImageView imageAvatar,
      @NonNull ImageView imageCamera, @NonNull ImageView imageDiamond,
      @NonNull LinearLayout imgDelete, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull TextView textDiamondNum, @NonNull TextView textDuration, @NonNull TextView textName,
      @NonNull TextView textTime, @NonNull TextView tvMoney, @NonNull TextView txtDelete) {
    this.rootView = rootView;
    this.fytDelete = fytDelete;
    this.imageAvatar = imageAvatar;
    this.imageCamera = imageCamera;
    this.imageDiamond = imageDiamond;
    this.imgDelete = imgDelete;
    this.swipeMenuLayout = swipeMenuLayout;
    this.textDiamondNum = textDiamondNum;
    this.textDuration = textDuration;
    this.textName = textName;
    this.textTime = textTime;
    this.tvMoney = tvMoney;
    this.txtDelete = txtDelete;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeDetailsBlueVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is detached and lacks container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeDetailsBlueVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes the root's layout params. Attachment is left to the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_income_details_blue_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeDetailsBlueVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fyt_delete;
      // Each lookup sets id first so that a break leaves the failing id behind. A found view of
      // the wrong class throws ClassCastException at this assignment.
      FrameLayout fytDelete = ViewBindings.findChildViewById(rootView, id);
      if (fytDelete == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.image_camera;
      ImageView imageCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageCamera == null) {
        break missingId;
      }

      id = R.id.image_diamond;
      ImageView imageDiamond = ViewBindings.findChildViewById(rootView, id);
      if (imageDiamond == null) {
        break missingId;
      }

      id = R.id.img_delete;
      LinearLayout imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup, so it cannot trigger the missing-id path,
      // though the cast throws if the root is another class.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.text_diamond_num;
      TextView textDiamondNum = ViewBindings.findChildViewById(rootView, id);
      if (textDiamondNum == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the root is cast again here for the
      // rootView argument.
      return new ItemIncomeDetailsBlueVideoBinding((SwipeMenuLayout) rootView, fytDelete,
          imageAvatar, imageCamera, imageDiamond, imgDelete, swipeMenuLayout, textDiamondNum,
          textDuration, textName, textTime, tvMoney, txtDelete);
    }
    // For example, with every child present except text_time and tv_money, id ends at text_time,
    // the first absent one, and its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
