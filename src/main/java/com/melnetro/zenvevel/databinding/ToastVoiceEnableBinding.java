/*
 * Wraps an inflated layout with a LinearLayout root holding a required ImageView and a required
 * TextView. Either inflate overload creates the view and calls bind, which finds image_logo and
 * then text_tips and throws at the first missing one, naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ToastVoiceEnableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView textTips;

  private ToastVoiceEnableBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageLogo,
      @NonNull TextView textTips) {
    this.rootView = rootView;
    this.imageLogo = imageLogo;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastVoiceEnableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastVoiceEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params here; addView does the attaching when asked and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.toast_voice_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastVoiceEnableBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.image_logo;
      // Checked first; if it is missing, text_tips is not looked up and the error names
      // image_logo.
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.text_tips;
      // Reached only when the image exists; a null here leaves id at R.id.text_tips.
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the top view is not a LinearLayout.
      return new ToastVoiceEnableBinding((LinearLayout) rootView, imageLogo, textTips);
    }
    // The numeric id becomes its full resource name, so the message names the layout id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
