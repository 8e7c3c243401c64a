/*
 * Holds the views of layout native_item_app_download: a LinearLayout root with a description text,
 * a download-button text view, an icon image and a title text. inflate inflates the layout
 * unattached, adds it to the parent when asked, and calls bind. bind searches the four children in
 * order and throws naming the first missing one. NativeItemSingleImageBinding also calls bind on a
 * view inside its own layout, so this class handles both standalone and nested use.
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

public final class NativeItemAppDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appDesc;

  /**
   * appDownloadBtn is declared as a TextView, so the view with id app_download_btn only needs to
   * be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView appDownloadBtn;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appTitle;

  private NativeItemAppDownloadBinding(@NonNull LinearLayout rootView, @NonNull TextView appDesc,
      @NonNull TextView appDownloadBtn, @NonNull ImageView appIcon, @NonNull TextView appTitle) {
    this.rootView = rootView;
    this.appDesc = appDesc;
    this.appDownloadBtn = appDownloadBtn;
    this.appIcon = appIcon;
    this.appTitle = appTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeItemAppDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeItemAppDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added below if requested, so bind always works on the root of
    // this layout.
    View root = inflater.inflate(R.layout.native_item_app_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeItemAppDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is app_desc, app_download_btn, app_icon, app_title. When bind is called
    // from NativeItemSingleImageBinding, a failure here surfaces as this method's exception, which
    // names the inner id rather than the outer container.
    missingId: {
      id = R.id.app_desc;
      TextView appDesc = ViewBindings.findChildViewById(rootView, id);
      if (appDesc == null) {
        break missingId;
      }

      id = R.id.app_download_btn;
      TextView appDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDownloadBtn == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_title;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      // Every lookup succeeded. The root cast means the top element of the bound view must be a
      // LinearLayout, including when the view is the container from native_item_single_image.
      return new NativeItemAppDownloadBinding((LinearLayout) rootView, appDesc, appDownloadBtn,
          appIcon, appTitle);
    }
    // Reached only after a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
