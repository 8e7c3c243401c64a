/*
 * Holds typed references to the activity_income_detail layout: a LinearLayout root with a
 * ToolbarView, a ViewPager and an IncomeDetailIndicator. Both inflate overloads end in bind, which
 * finds the three children by id once. The instance then only exposes them as fields.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.IncomeDetailIndicator;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityIncomeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final ViewPager viewPagerIncomeDetail1;

  @NonNull
  public final IncomeDetailIndicator viewpagerIndicator;

  private ActivityIncomeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarView toolbar, @NonNull ViewPager viewPagerIncomeDetail1,
      @NonNull IncomeDetailIndicator viewpagerIndicator) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewPagerIncomeDetail1 = viewPagerIncomeDetail1;
    this.viewpagerIndicator = viewpagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so a given parent only contributes layout params. When
   * attachToParent is true the root is added afterwards, which requires a non-null parent.
   */
  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_income_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the view that
    // was not found.
    missingId: {
      id = R.id.toolbar;
      // Searches the root's descendants, not the root itself. A view of another class under this
      // id fails the implicit cast with ClassCastException.
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager_income_detail1;
      ViewPager viewPagerIncomeDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIncomeDetail1 == null) {
        break missingId;
      }

      id = R.id.viewpager_indicator;
      IncomeDetailIndicator viewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerIndicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityIncomeDetailBinding((LinearLayout) rootView, toolbar,
          viewPagerIncomeDetail1, viewpagerIndicator);
    }
    // Reached only by a break. For example, if toolbar and the pager are found but
    // viewpager_indicator is absent, id still holds that indicator's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
