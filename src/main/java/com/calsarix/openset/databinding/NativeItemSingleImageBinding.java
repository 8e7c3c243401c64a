/*
 * Holds the views of layout native_item_single_image. Its LinearLayout root doubles as
 * adContainer. It contains texts, images and a nested section bound through
 * NativeItemAppDownloadBinding. inflate inflates the layout unattached, adds it to the parent on
 * request, and calls bind. bind first resolves the container ad_actionBar_container and binds it
 * with NativeItemAppDownloadBinding.bind, then casts the root and looks up the remaining four
 * children. Any missing view ends in a NullPointerException: the inner bind reports missing inner
 * ids, and this class reports missing outer ones.
 */
package com.calsarix.openset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsarix.openset.R;

public final class NativeItemSingleImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a full nested binding rather than a single view. Its getRoot() is the container found
   * under ad_actionBar_container, and its fields reach the views inside that container.
   */
  @NonNull
  public final NativeItemAppDownloadBinding adActionBarContainer;

  /**
   * The same object as getRoot(). bind passes the cast root for both parameters.
   */
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView adDesc;

  @NonNull
  public final ImageView adDislike;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ImageView ksadLogoIcon;

  @NonNull
  public final TextView ksadLogoText;

  private NativeItemSingleImageBinding(@NonNull LinearLayout rootView,
      @NonNull NativeItemAppDownloadBinding adActionBarContainer,
      @NonNull LinearLayout adContainer, @NonNull TextView adDesc, @NonNull ImageView adDislike,
      @NonNull ImageView adImage, @NonNull ImageView ksadLogoIcon,
      @NonNull TextView ksadLogoText) {
    this.rootView = rootView;
    this.adActionBarContainer = adActionBarContainer;
    this.adContainer = adContainer;
    this.adDesc = adDesc;
    this.adDislike = adDislike;
    this.adImage = adImage;
    this.ksadLogoIcon = ksadLogoIcon;
    this.ksadLogoText = ksadLogoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeItemSingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeItemSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added manually when requested, so bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.native_item_single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeItemSingleImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The container is checked first. If it exists, the nested bind runs before the outer lookups,
    // so a missing inner view throws from there before ad_desc and the later ids are searched.
    missingId: {
      id = R.id.ad_actionBar_container;
      View adActionBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (adActionBarContainer == null) {
        break missingId;
      }
      // The container view must itself be a LinearLayout holding app_desc, app_download_btn,
      // app_icon and app_title, because the nested bind casts it and searches for those ids.
      NativeItemAppDownloadBinding binding_adActionBarContainer = NativeItemAppDownloadBinding.bind(adActionBarContainer);

      // No lookup is made for adContainer. The root itself is used, so the cast requires the
      // layout's top element to be a LinearLayout.
      LinearLayout adContainer = (LinearLayout) rootView;

      // From here the order is ad_desc, ad_dislike, ad_image, ksad_logo_icon, ksad_logo_text. id
      // is reset before each lookup, so a break reports the first one missing.
      id = R.id.ad_desc;
      TextView adDesc = ViewBindings.findChildViewById(rootView, id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.ad_dislike;
      ImageView adDislike = ViewBindings.findChildViewById(rootView, id);
      if (adDislike == null) {
        break missingId;
      }

      id = R.id.ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ksad_logo_icon;
      ImageView ksadLogoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ksadLogoIcon == null) {
        break missingId;
      }

      id = R.id.ksad_logo_text;
      TextView ksadLogoText = ViewBindings.findChildViewById(rootView, id);
      if (ksadLogoText == null) {
        break missingId;
      }

      // adContainer is passed twice, once as the root and once as the adContainer field, so both
      // refer to the same LinearLayout.
      return new NativeItemSingleImageBinding(adContainer, binding_adActionBarContainer,
          adContainer, adDesc, adDislike, adImage, ksadLogoIcon, ksadLogoText);
    }
    // Only outer ids reach this path. A missing inner id has already thrown from
    // NativeItemAppDownloadBinding.bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
