/*
 * Binds a layout whose root is itself a RecyclerView, so the single exposed view and the root are
 * the same object and bind performs no child lookups. Both inflate overloads hand the new view to
 * bind, which only checks for null and casts.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melnetro.zenvevel.R;

public final class RvItemRecommentAuchorBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcAuchorRecommend;

  private RvItemRecommentAuchorBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcAuchorRecommend) {
    this.rootView = rootView;
    this.rcAuchorRecommend = rcAuchorRecommend;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemRecommentAuchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemRecommentAuchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params; attachment, when requested, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_recomment_auchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemRecommentAuchorBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null view would pass through and
    // produce a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done: the root is the recycler, so rcAuchorRecommend and rootView end up
    // referring to one instance.
    RecyclerView rcAuchorRecommend = (RecyclerView) rootView;

    return new RvItemRecommentAuchorBinding((RecyclerView) rootView, rcAuchorRecommend);
  }
}
