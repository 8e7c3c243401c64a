/*
 * Binds the layout_cover_auth tree: its RelativeLayout root plus three ImageViews and one
 * LinearLayout, each required. The inflate overloads inflate the layout and hand the result to
 * bind. bind finds every child, or stops and reports the first one missing. The resulting object
 * keeps these references for direct field access, and getRoot exposes the root.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class LayoutCoverAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAuthArrow;

  @NonNull
  public final ImageView imgAuthBtn;

  @NonNull
  public final LinearLayout llAuthTips;

  @NonNull
  public final ImageView textGotIt;

  private LayoutCoverAuthBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAuthArrow,
      @NonNull ImageView imgAuthBtn, @NonNull LinearLayout llAuthTips,
      @NonNull ImageView textGotIt) {
    this.rootView = rootView;
    this.imgAuthArrow = imgAuthArrow;
    this.imgAuthBtn = imgAuthBtn;
    this.llAuthTips = llAuthTips;
    this.textGotIt = textGotIt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params derived from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoverAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is left to addView so bind always receives the
    // layout's own root, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_cover_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoverAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id keeps the id of the current lookup, so the error names
    // whichever child failed first.
    missingId: {
      id = R.id.img_auth_arrow;
      ImageView imgAuthArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthArrow == null) {
        break missingId;
      }

      id = R.id.img_auth_btn;
      ImageView imgAuthBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthBtn == null) {
        break missingId;
      }

      id = R.id.ll_auth_tips;
      LinearLayout llAuthTips = ViewBindings.findChildViewById(rootView, id);
      if (llAuthTips == null) {
        break missingId;
      }

      id = R.id.text_got_it;
      ImageView textGotIt = ViewBindings.findChildViewById(rootView, id);
      if (textGotIt == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new LayoutCoverAuthBinding((RelativeLayout) rootView, imgAuthArrow, imgAuthBtn,
          llAuthTips, textGotIt);
    }
    // The integer id is turned into its resource name so the exception message reads as a readable
    // id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
