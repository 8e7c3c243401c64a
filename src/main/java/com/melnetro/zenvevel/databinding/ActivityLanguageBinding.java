/*
 * Holds typed references to the language list, search bar and toolbar of the activity_language
 * layout. inflate builds the tree and passes it to bind, which finds each view by id in that
 * order, throws a NullPointerException naming the first one absent, and otherwise wraps them with
 * the root LinearLayout returned by getRoot.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.SearchBar;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final SearchBar sbLanguage;

  @NonNull
  public final ToolbarView tbLanguage;

  /**
   * Private, so only bind creates instances, and only with all three views found.
   */
  private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLanguage,
      @NonNull SearchBar sbLanguage, @NonNull ToolbarView tbLanguage) {
    this.rootView = rootView;
    this.rvLanguage = rvLanguage;
    this.sbLanguage = sbLanguage;
    this.tbLanguage = tbLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the addView below does the attaching,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Leaving this block early means a lookup failed, and id is left holding that lookup's
    // resource id.
    missingId: {
      id = R.id.rv_language;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.sb_language;
      // SearchBar is matched by class at this assignment, so a different view type under
      // sb_language throws ClassCastException here.
      SearchBar sbLanguage = ViewBindings.findChildViewById(rootView, id);
      if (sbLanguage == null) {
        break missingId;
      }

      id = R.id.tb_language;
      ToolbarView tbLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tbLanguage == null) {
        break missingId;
      }

      // Cast of the root happens after the lookups, so a wrong root type is reported only when all
      // three children exist.
      return new ActivityLanguageBinding((LinearLayout) rootView, rvLanguage, sbLanguage,
          tbLanguage);
    }
    // For example, a tree missing only tb_language passes the first two checks and the message
    // names tb_language.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
