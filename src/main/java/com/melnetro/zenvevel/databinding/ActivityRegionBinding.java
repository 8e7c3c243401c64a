/*
 * Holds typed references to the views of the activity_region layout, so callers need no repeated
 * ID lookups. Both inflate overloads end in bind. bind finds a RecyclerView, a SearchBar, a
 * SlideBar and a ToolbarView under the root and throws on the first missing ID. Every field is
 * final and points into the same view tree that getRoot returns.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.SearchBar;
import com.melnetro.zenvevel.widget.SlideBar;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityRegionBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  public final RecyclerView rvRegion;

  public final SearchBar sbRegion;

  public final SlideBar slideBarRegion;

  public final ToolbarView tbRegion;

  private ActivityRegionBinding(LinearLayout rootView, RecyclerView rvRegion, SearchBar sbRegion,
      SlideBar slideBarRegion, ToolbarView tbRegion) {
    this.rootView = rootView;
    this.rvRegion = rvRegion;
    this.sbRegion = sbRegion;
    this.slideBarRegion = slideBarRegion;
    this.tbRegion = tbRegion;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRegionBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater does not resolve the root's layout_ attributes against any
    // container.
    return inflate(inflater, null, false);
  }

  public static ActivityRegionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false because with true the inflater returns the parent instead of
    // the new view, and bind needs the new view. If attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.activity_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRegionBinding bind(View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.rv_region;
      RecyclerView rvRegion = ViewBindings.findChildViewById(rootView, id);
      if (rvRegion == null) {
        break missingId;
      }

      id = R.id.sb_region;
      SearchBar sbRegion = ViewBindings.findChildViewById(rootView, id);
      if (sbRegion == null) {
        break missingId;
      }

      id = R.id.slide_bar_region;
      SlideBar slideBarRegion = ViewBindings.findChildViewById(rootView, id);
      if (slideBarRegion == null) {
        break missingId;
      }

      id = R.id.tb_region;
      ToolbarView tbRegion = ViewBindings.findChildViewById(rootView, id);
      if (tbRegion == null) {
        break missingId;
      }

      return new ActivityRegionBinding((LinearLayout) rootView, rvRegion, sbRegion, slideBarRegion,
          tbRegion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
