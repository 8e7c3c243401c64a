/*
 * Inflates or wraps com_facebook_login_fragment, a RelativeLayout root with a ProgressBar child.
 * Both inflate paths end in bind, which looks the progress bar up by id. Only once it is found
 * does bind cast the root and build the binding. A missing bar raises NullPointerException
 * carrying its resource name.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ComFacebookLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar comFacebookLoginFragmentProgressBar;

  private ComFacebookLoginFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar comFacebookLoginFragmentProgressBar) {
    this.rootView = rootView;
    this.comFacebookLoginFragmentProgressBar = comFacebookLoginFragmentProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComFacebookLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComFacebookLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false uses parent only to create layout params. The view is attached by
    // addView when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.com_facebook_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComFacebookLoginFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block leaves id set to the id of the missing view.
    // getResourceName then turns it into the name reported in the exception.
    missingId: {
      id = R.id.com_facebook_login_fragment_progress_bar;
      ProgressBar comFacebookLoginFragmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (comFacebookLoginFragmentProgressBar == null) {
        break missingId;
      }

      return new ComFacebookLoginFragmentBinding((RelativeLayout) rootView,
          comFacebookLoginFragmentProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
