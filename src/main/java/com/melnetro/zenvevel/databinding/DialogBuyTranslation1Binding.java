/*
 * Binds the dialog_buy_translation_1 layout, rooted at a LinearLayout, to final fields for its
 * close image, texts, agreement rows, product RecyclerView and a Space. A caller can use either
 * inflate method, both of which end in bind, or call bind directly on a view already inflated from
 * this layout. bind resolves all ten ids before anything is constructed, so the constructor
 * receives only views that were found. The first failed lookup ends the search and raises a
 * NullPointerException that names the resource.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class DialogBuyTranslation1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView instructions1;

  /**
   * The three agreement rows are typed as LinearLayout. If the layout puts a different widget
   * class under one of these ids, the implicit cast on assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llAgreementBtn;

  @NonNull
  public final LinearLayout llAutomaticRenewAgreement;

  @NonNull
  public final LinearLayout llTranslationServiceAgreement;

  @NonNull
  public final RecyclerView rcvTranslationProduct;

  /**
   * A Space draws nothing, yet it is bound like the other views, so the layout must still contain
   * an element with this id or bind fails.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView textBuyNow;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTranslationFreeOut;

  private DialogBuyTranslation1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageClose, @NonNull TextView instructions1,
      @NonNull LinearLayout llAgreementBtn, @NonNull LinearLayout llAutomaticRenewAgreement,
      @NonNull LinearLayout llTranslationServiceAgreement,
      @NonNull RecyclerView rcvTranslationProduct, @NonNull Space space,
      @NonNull TextView textBuyNow, @NonNull TextView textTitle,
      @NonNull TextView textTranslationFreeOut) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.instructions1 = instructions1;
    this.llAgreementBtn = llAgreementBtn;
    this.llAutomaticRenewAgreement = llAutomaticRenewAgreement;
    this.llTranslationServiceAgreement = llTranslationServiceAgreement;
    this.rcvTranslationProduct = rcvTranslationProduct;
    this.space = space;
    this.textBuyNow = textBuyNow;
    this.textTitle = textTitle;
    this.textTranslationFreeOut = textTranslationFreeOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyTranslation1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyTranslation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so inflate returns the layout root and not the parent.
    // Attaching is left to the addView call that follows.
    View root = inflater.inflate(R.layout.dialog_buy_translation_1, parent, false);
    // Requires a non-null parent whenever attachToParent is true; addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyTranslation1Binding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The lookups run in the order below, and a null at any step jumps past the return to the
    // error code after the block. Views later in the list are then never searched for.
    missingId: {
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.instructions_1;
      TextView instructions1 = ViewBindings.findChildViewById(rootView, id);
      if (instructions1 == null) {
        break missingId;
      }

      id = R.id.ll_agreement_btn;
      LinearLayout llAgreementBtn = ViewBindings.findChildViewById(rootView, id);
      if (llAgreementBtn == null) {
        break missingId;
      }

      id = R.id.ll_automatic_renew_agreement;
      LinearLayout llAutomaticRenewAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAutomaticRenewAgreement == null) {
        break missingId;
      }

      id = R.id.ll_translation_service_agreement;
      LinearLayout llTranslationServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llTranslationServiceAgreement == null) {
        break missingId;
      }

      id = R.id.rcv_translation_product;
      RecyclerView rcvTranslationProduct = ViewBindings.findChildViewById(rootView, id);
      if (rcvTranslationProduct == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.text_buy_now;
      TextView textBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (textBuyNow == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_translation_free_out;
      TextView textTranslationFreeOut = ViewBindings.findChildViewById(rootView, id);
      if (textTranslationFreeOut == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new DialogBuyTranslation1Binding((LinearLayout) rootView, imageClose, instructions1,
          llAgreementBtn, llAutomaticRenewAgreement, llTranslationServiceAgreement,
          rcvTranslationProduct, space, textBuyNow, textTitle, textTranslationFreeOut);
    }
    // The numeric id left over from the failed step is turned back into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
