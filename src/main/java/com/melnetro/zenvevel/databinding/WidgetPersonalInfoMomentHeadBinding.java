/*
 * Binds the widget_personal_info_moment_head layout, whose LinearLayout root is exposed twice:
 * privately as rootView and publicly as lytMomentsHead, alongside one required TextView. The
 * inflate overloads create the tree and pass its root to bind, which looks up the text view and
 * either builds the binding or throws naming the missing ID.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class WidgetPersonalInfoMomentHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lytMomentsHead;

  @NonNull
  public final TextView txtMediaMomentsTitle;

  private WidgetPersonalInfoMomentHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lytMomentsHead, @NonNull TextView txtMediaMomentsTitle) {
    this.rootView = rootView;
    this.lytMomentsHead = lytMomentsHead;
    this.txtMediaMomentsTitle = txtMediaMomentsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPersonalInfoMomentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPersonalInfoMomentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_personal_info_moment_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPersonalInfoMomentHeadBinding bind(@NonNull View rootView) {
    // lytMomentsHead is the root itself, not a child lookup, so it and getRoot() return the same
    // object. The cast throws ClassCastException before any lookup if the root is not a
    // LinearLayout.
    LinearLayout lytMomentsHead = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.txt_media_moments_title;
      TextView txtMediaMomentsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMediaMomentsTitle == null) {
        break missingId;
      }

      return new WidgetPersonalInfoMomentHeadBinding((LinearLayout) rootView, lytMomentsHead,
          txtMediaMomentsTitle);
    }
    // Only the text view lookup can fail, so id here is always txt_media_moments_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
