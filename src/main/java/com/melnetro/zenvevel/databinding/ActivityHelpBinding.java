/*
 * Binds the views of the activity_help layout to typed fields so callers can reach them without
 * repeated findViewById calls. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up eighteen required descendants by ID and passes them, together with the root
 * cast to LinearLayout, to the private constructor. If any lookup comes back empty, binding stops
 * with a NullPointerException naming that ID, so a returned binding has a non-null reference in
 * every field.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * all fields are final references into the one tree that getRoot returns.
 */
public final class ActivityHelpBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given,
   * so it is the same object the caller passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final LinearLayout feedbackLayout;

  /**
   * help1 to help6 are resolved by the IDs of the same names, checked in numeric order right after
   * the two layout containers.
   */
  @NonNull
  public final TextView help1;

  @NonNull
  public final TextView help2;

  @NonNull
  public final TextView help3;

  @NonNull
  public final TextView help4;

  @NonNull
  public final TextView help5;

  @NonNull
  public final TextView help6;

  /**
   * helpInfoPopular1 to helpInfoPopular9 come from the IDs help_info_popular1 to
   * help_info_popular9, looked up in that order.
   */
  @NonNull
  public final TextView helpInfoPopular1;

  @NonNull
  public final TextView helpInfoPopular2;

  @NonNull
  public final TextView helpInfoPopular3;

  @NonNull
  public final TextView helpInfoPopular4;

  @NonNull
  public final TextView helpInfoPopular5;

  @NonNull
  public final TextView helpInfoPopular6;

  @NonNull
  public final TextView helpInfoPopular7;

  @NonNull
  public final TextView helpInfoPopular8;

  @NonNull
  public final TextView helpInfoPopular9;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Only stores the references and does no checks of its own, so every non-null guarantee depends
   * on bind having run first.
   */
  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chatLayout,
      @NonNull LinearLayout feedbackLayout, @NonNull TextView help1, @NonNull TextView help2,
      @NonNull TextView help3, @NonNull TextView help4, @NonNull TextView help5,
      @NonNull TextView help6, @NonNull TextView helpInfoPopular1,
      @NonNull TextView helpInfoPopular2, @NonNull TextView helpInfoPopular3,
      @NonNull TextView helpInfoPopular4, @NonNull TextView helpInfoPopular5,
      @NonNull TextView helpInfoPopular6, @NonNull TextView helpInfoPopular7,
      @NonNull TextView helpInfoPopular8, @NonNull TextView helpInfoPopular9,
      @NonNull ConstraintLayout searchLayout, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.feedbackLayout = feedbackLayout;
    this.help1 = help1;
    this.help2 = help2;
    this.help3 = help3;
    this.help4 = help4;
    this.help5 = help5;
    this.help6 = help6;
    this.helpInfoPopular1 = helpInfoPopular1;
    this.helpInfoPopular2 = helpInfoPopular2;
    this.helpInfoPopular3 = helpInfoPopular3;
    this.helpInfoPopular4 = helpInfoPopular4;
    this.helpInfoPopular5 = helpInfoPopular5;
    this.helpInfoPopular6 = helpInfoPopular6;
    this.helpInfoPopular7 = helpInfoPopular7;
    this.helpInfoPopular8 = helpInfoPopular8;
    this.helpInfoPopular9 = helpInfoPopular9;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied, and nothing is attached.
   */
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than parent, while still
    // using parent, if given, to create matching layout params; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Set just before each search, so after a break out of the labeled block it still holds the ID
    // whose lookup failed.
    int id;
    missingId: {
      id = R.id.chat_layout;
      // Lookups run in a fixed order, so if several views are absent only the first is reported;
      // for example, with both help2 and toolbar missing the exception names help2.
      LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.feedback_layout;
      LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.help1;
      TextView help1 = ViewBindings.findChildViewById(rootView, id);
      if (help1 == null) {
        break missingId;
      }

      id = R.id.help2;
      TextView help2 = ViewBindings.findChildViewById(rootView, id);
      if (help2 == null) {
        break missingId;
      }

      id = R.id.help3;
      TextView help3 = ViewBindings.findChildViewById(rootView, id);
      if (help3 == null) {
        break missingId;
      }

      id = R.id.help4;
      TextView help4 = ViewBindings.findChildViewById(rootView, id);
      if (help4 == null) {
        break missingId;
      }

      id = R.id.help5;
      TextView help5 = ViewBindings.findChildViewById(rootView, id);
      if (help5 == null) {
        break missingId;
      }

      id = R.id.help6;
      TextView help6 = ViewBindings.findChildViewById(rootView, id);
      if (help6 == null) {
        break missingId;
      }

      id = R.id.help_info_popular1;
      TextView helpInfoPopular1 = ViewBindings.findChildViewById(rootView, id);
      if (helpInfoPopular1 == null) {
        break missingId;
      }

      id = R.id.help_info_popular2;
      TextView helpInfoPopular2 = ViewBindings.findChildViewById(rootView, id);
      if (helpInfoPopular2 == null) {
        break missingId;
      }

      id = R.id.help_info_popular3;
      TextView helpInfoPopular3 = ViewBindings.findChildViewById(rootView, id);
      if (helpInfoPopular3 == null) {
        break missingId;
      }

      id = R.id.help_info_popular4;
      TextView helpInfoPopular4 = ViewBindings.findChildViewById(rootView, id);
      if (helpInfoPopular4 == null) {
        break missingId;
      }

      id = R.id.help_info_popular5;
      TextView helpInfoPopular5 = ViewBindings.findChildViewById(rootView, id);
      if (helpInfoPopular5 == null) {
        break missingId;
      }

      id = R.id.help_info_popular6;
      TextView helpInfoPopular6 = ViewBindings.findChildViewById(rootView, id);
      if (helpInfoPopular6 == null) {
        break missingId;
      }

      id = R.id.help_info_popular7;
      TextView helpInfoPopular7 = ViewBindings.findChildViewById(rootView, id);
      if (helpInfoPopular7 == null) {
        break missingId;
      }

      id = R.id.help_info_popular8;
      TextView helpInfoPopular8 = ViewBindings.findChildViewById(rootView, id);
      if (helpInfoPopular8 == null) {
        break missingId;
      }

      id = R.id.help_info_popular9;
      TextView helpInfoPopular9 = ViewBindings.findChildViewById(rootView, id);
      if (helpInfoPopular9 == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast requires the layout's top
      // element to be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityHelpBinding((LinearLayout) rootView, chatLayout, feedbackLayout, help1,
          help2, help3, help4, help5, help6, helpInfoPopular1, helpInfoPopular2, helpInfoPopular3,
          helpInfoPopular4, helpInfoPopular5, helpInfoPopular6, helpInfoPopular7, helpInfoPopular8,
          helpInfoPopular9, searchLayout, toolbar);
    }
    // Turns the numeric ID into its full resource name, such as com.melnetro.zenvevel:id/help2, so
    // the message identifies the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
