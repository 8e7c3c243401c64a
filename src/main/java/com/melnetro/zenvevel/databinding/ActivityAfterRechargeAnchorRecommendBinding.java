/*
 * Holds typed references to the button, list and toolbar views of the
 * activity_after_recharge_anchor_recommend layout, so callers avoid repeated id lookups. Both
 * inflate overloads end in bind, which looks up each required child by id. It either builds the
 * binding or throws, so every instance it returns has all fields set. The fields are final and are
 * assigned once in the private constructor.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityAfterRechargeAnchorRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ToolbarView toolbar;

  private ActivityAfterRechargeAnchorRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOk, @NonNull RecyclerView rv, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfterRechargeAnchorRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent leaves the inflated root detached; the caller must add getRoot() to a
    // window or view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterRechargeAnchorRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without attaching it. Attaching is then done by hand, so attachToParent true with
    // a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_after_recharge_anchor_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterRechargeAnchorRecommendBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps id at the last id tried, so a failed lookup breaks out with the
    // first missing view's id. For example, if btn_ok is found but rv is not, the exception names
    // rv.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new ActivityAfterRechargeAnchorRecommendBinding((ConstraintLayout) rootView, btnOk, rv,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
