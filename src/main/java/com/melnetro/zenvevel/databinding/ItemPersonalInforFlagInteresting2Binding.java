/*
 * Binds a FrameLayout item whose only required child is the txt_flag TextView. Inflation goes
 * through bind, which returns a binding only when that child exists and otherwise throws a
 * NullPointerException naming the id.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemPersonalInforFlagInteresting2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child field; bind guarantees it is non-null.
   */
  @NonNull
  public final TextView txtFlag;

  private ItemPersonalInforFlagInteresting2Binding(@NonNull FrameLayout rootView,
      @NonNull TextView txtFlag) {
    this.rootView = rootView;
    this.txtFlag = txtFlag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalInforFlagInteresting2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the view is added with addView after
   * inflating.
   */
  @NonNull
  public static ItemPersonalInforFlagInteresting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_personal_infor_flag_interesting_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalInforFlagInteresting2Binding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labeled block still routes failure to the shared throw below.
    missingId: {
      id = R.id.txt_flag;
      TextView txtFlag = ViewBindings.findChildViewById(rootView, id);
      if (txtFlag == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemPersonalInforFlagInteresting2Binding((FrameLayout) rootView, txtFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
