/*
 * Binds the help_info_item1 layout, whose root is itself an ImageView. No child lookup is needed,
 * so rootView and image always refer to the same view.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnetro.zenvevel.R;

public final class HelpInfoItem1Binding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private HelpInfoItem1Binding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpInfoItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpInfoItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the ImageView itself; addView runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.help_info_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpInfoItem1Binding bind(@NonNull View rootView) {
    // Checked by hand because there is no lookup that would otherwise fail on a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast instead of searched by ID. A root of another type throws ClassCastException
    // here.
    ImageView image = (ImageView) rootView;

    return new HelpInfoItem1Binding((ImageView) rootView, image);
  }
}
