/*
 * Binds the activity_ask_for_become_chatter layout, a scrolling screen with two card photo
 * containers, their background, photo and close images, a pay container with price and pay texts,
 * a help text, a commit text and a toolbar. Both inflate overloads inflate the layout and defer to
 * bind. bind checks all fifteen child ids in a fixed order and either returns a fully populated
 * binding or throws naming the first missing id. Every public field is final and non-null once an
 * instance exists, so callers never need null checks on them.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityAskForBecomeChatterBinding implements ViewBinding {
  /**
   * The root is stored privately and exposed through getRoot. It is the same object bind received,
   * narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout flIccardForwardPhotoContainer;

  @NonNull
  public final ConstraintLayout flIccardForwardPhotoVerticalContainer;

  @NonNull
  public final ImageView ivCloseIccard;

  @NonNull
  public final ImageView ivCloseIccardPerson;

  @NonNull
  public final ImageView ivIccardBg;

  @NonNull
  public final ImageView ivIccardForwardPhoto;

  @NonNull
  public final ImageView ivIccardForwardPhotoVertical;

  @NonNull
  public final ImageView ivIccardPresonBg;

  @NonNull
  public final LinearLayout llBecomeChatterPayContainer;

  @NonNull
  public final TextView rechargeAskHelpFull;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textCommit;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvPayPriceTips;

  @NonNull
  public final TextView tvToPay;

  /**
   * Called only from bind once all fifteen lookups have succeeded. Many parameters share the
   * ImageView or TextView type, so reordering them here without matching the call in bind would
   * compile but wire the wrong views to fields.
   */
  private ActivityAskForBecomeChatterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout flIccardForwardPhotoContainer,
      @NonNull ConstraintLayout flIccardForwardPhotoVerticalContainer,
      @NonNull ImageView ivCloseIccard, @NonNull ImageView ivCloseIccardPerson,
      @NonNull ImageView ivIccardBg, @NonNull ImageView ivIccardForwardPhoto,
      @NonNull ImageView ivIccardForwardPhotoVertical, @NonNull ImageView ivIccardPresonBg,
      @NonNull LinearLayout llBecomeChatterPayContainer, @NonNull TextView rechargeAskHelpFull,
      @NonNull NestedScrollView scrollView, @NonNull TextView textCommit,
      @NonNull ToolbarView toolbar, @NonNull TextView tvPayPriceTips, @NonNull TextView tvToPay) {
    this.rootView = rootView;
    this.flIccardForwardPhotoContainer = flIccardForwardPhotoContainer;
    this.flIccardForwardPhotoVerticalContainer = flIccardForwardPhotoVerticalContainer;
    this.ivCloseIccard = ivCloseIccard;
    this.ivCloseIccardPerson = ivCloseIccardPerson;
    this.ivIccardBg = ivIccardBg;
    this.ivIccardForwardPhoto = ivIccardForwardPhoto;
    this.ivIccardForwardPhotoVertical = ivIccardForwardPhotoVertical;
    this.ivIccardPresonBg = ivIccardPresonBg;
    this.llBecomeChatterPayContainer = llBecomeChatterPayContainer;
    this.rechargeAskHelpFull = rechargeAskHelpFull;
    this.scrollView = scrollView;
    this.textCommit = textCommit;
    this.toolbar = toolbar;
    this.tvPayPriceTips = tvPayPriceTips;
    this.tvToPay = tvToPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskForBecomeChatterBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload never attaches the root; it hands bind a detached view that the caller must
    // place, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskForBecomeChatterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the attachToParent flag is applied after inflation by
    // adding the root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_ask_for_become_chatter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskForBecomeChatterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for any failed lookup. id is assigned before each
    // search, so after a break it names the first view not found in this order. For example, if
    // iv_close_iccard_person is absent, the message names it even when later views such as
    // tv_to_pay are also absent.
    missingId: {
      id = R.id.fl_iccard_forward_photo_container;
      ConstraintLayout flIccardForwardPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flIccardForwardPhotoContainer == null) {
        break missingId;
      }

      id = R.id.fl_iccard_forward_photo_vertical_container;
      ConstraintLayout flIccardForwardPhotoVerticalContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (flIccardForwardPhotoVerticalContainer == null) {
        break missingId;
      }

      id = R.id.iv_close_iccard;
      ImageView ivCloseIccard = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseIccard == null) {
        break missingId;
      }

      id = R.id.iv_close_iccard_person;
      ImageView ivCloseIccardPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseIccardPerson == null) {
        break missingId;
      }

      id = R.id.iv_iccard_bg;
      ImageView ivIccardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivIccardBg == null) {
        break missingId;
      }

      id = R.id.iv_iccard_forward_photo;
      ImageView ivIccardForwardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivIccardForwardPhoto == null) {
        break missingId;
      }

      id = R.id.iv_iccard_forward_photo_vertical;
      ImageView ivIccardForwardPhotoVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivIccardForwardPhotoVertical == null) {
        break missingId;
      }

      id = R.id.iv_iccard_preson_bg;
      ImageView ivIccardPresonBg = ViewBindings.findChildViewById(rootView, id);
      if (ivIccardPresonBg == null) {
        break missingId;
      }

      id = R.id.ll_become_chatter_pay_container;
      LinearLayout llBecomeChatterPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBecomeChatterPayContainer == null) {
        break missingId;
      }

      id = R.id.recharge_ask_help_full;
      TextView rechargeAskHelpFull = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAskHelpFull == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_commit;
      TextView textCommit = ViewBindings.findChildViewById(rootView, id);
      if (textCommit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_pay_price_tips;
      TextView tvPayPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPriceTips == null) {
        break missingId;
      }

      id = R.id.tv_to_pay;
      TextView tvToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvToPay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout; the fifteen
      // arguments follow the constructor's parameter order exactly.
      return new ActivityAskForBecomeChatterBinding((LinearLayout) rootView,
          flIccardForwardPhotoContainer, flIccardForwardPhotoVerticalContainer, ivCloseIccard,
          ivCloseIccardPerson, ivIccardBg, ivIccardForwardPhoto, ivIccardForwardPhotoVertical,
          ivIccardPresonBg, llBecomeChatterPayContainer, rechargeAskHelpFull, scrollView, textCommit,
          toolbar, tvPayPriceTips, tvToPay);
    }
    // getResourceName converts the failing numeric id into its package:type/entry text for the
    // message, and throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
