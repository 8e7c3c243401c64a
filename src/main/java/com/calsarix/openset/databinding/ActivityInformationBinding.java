/*
 * Holds the views of layout activity_information: a ScrollView root and the LinearLayout with id
 * ll_information inside it. inflate inflates the layout without attaching it, adds it to the
 * parent when asked, then calls bind. bind searches the root's descendants for ll_information and
 * throws if it is absent.
 */
package com.calsarix.openset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsarix.openset.R;

public final class ActivityInformationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llInformation;

  private ActivityInformationBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llInformation) {
    this.rootView = rootView;
    this.llInformation = llInformation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below means the returned root is the inflated
    // ScrollView, not the parent. This is the view bind casts.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If the child is missing, control breaks out of this labeled block to the error path with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.ll_information;
      LinearLayout llInformation = ViewBindings.findChildViewById(rootView, id);
      if (llInformation == null) {
        break missingId;
      }

      return new ActivityInformationBinding((ScrollView) rootView, llInformation);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
