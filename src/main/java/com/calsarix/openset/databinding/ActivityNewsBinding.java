/*
 * Holds the views of layout activity_news: a LinearLayout root and a FrameLayout with id fl
 * beneath it. inflate inflates the layout unattached, optionally adds it to the parent, then calls
 * bind. bind finds fl among the root's descendants. It returns the binding, or throws a
 * NullPointerException that names fl when the view is missing.
 */
package com.calsarix.openset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsarix.openset.R;

public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fl;

  private ActivityNewsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fl) {
    this.rootView = rootView;
    this.fl = fl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the manual addView below does, so the value passed to
    // bind is always the LinearLayout root.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There is a single required child. A missing fl breaks out of this block with id still equal
    // to R.id.fl.
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; getRoot returns that same object.
      return new ActivityNewsBinding((LinearLayout) rootView, fl);
    }
    // The resource name of the missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
