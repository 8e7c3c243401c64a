/*
 * Binds the three child views of the R.layout.layout_chat_search_bar tree to typed final fields.
 * Both inflate overloads build the tree and call bind, which finds each child by id and constructs
 * the binding, or throws naming the first one absent.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

/**
 * A view binding for layout file R.layout.layout_chat_search_bar
 */
@SuppressWarnings("unused")
public final class LayoutChatSearchBarBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's root must be a RelativeLayout, because bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchBar;

  @NonNull
  public final ImageView ivSearchBarCancel;

  @NonNull
  public final TextView txtSearchBar;

  private LayoutChatSearchBarBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchBar, @NonNull ImageView ivSearchBarCancel,
      @NonNull TextView txtSearchBar) {
    this.rootView = rootView;
    this.etSearchBar = etSearchBar;
    this.ivSearchBarCancel = ivSearchBarCancel;
    this.txtSearchBar = txtSearchBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that bind receives the inflated root rather than the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chat_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatSearchBarBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Assigned before each lookup so that, after a break, id still identifies the missing view;
      // the order fixes which view is reported when several are absent.
      id = R.id.et_search_bar;
      EditText etSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBar == null) {
        break missingId;
      }

      id = R.id.iv_search_bar_cancel;
      ImageView ivSearchBarCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBarCancel == null) {
        break missingId;
      }

      id = R.id.txt_search_bar;
      TextView txtSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchBar == null) {
        break missingId;
      }

      return new LayoutChatSearchBarBinding((RelativeLayout) rootView, etSearchBar,
          ivSearchBarCancel, txtSearchBar);
    }
    // The message carries the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
