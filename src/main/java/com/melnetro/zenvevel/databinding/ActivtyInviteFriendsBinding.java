/*
 * Binds the activty_invite_friends layout, a LinearLayout root, to typed fields for a list, a
 * toolbar and three text views. inflate creates the layout and passes the root to bind. bind looks
 * up the five views by id and either returns a holder with all of them set or throws naming the
 * first one it could not find.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivtyInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvInviteUserList;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView txtInviteFindMore;

  @NonNull
  public final TextView txtInviteNow;

  @NonNull
  public final TextView txtInviteUserCount;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivtyInviteFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvInviteUserList, @NonNull ToolbarView toolbar,
      @NonNull TextView txtInviteFindMore, @NonNull TextView txtInviteNow,
      @NonNull TextView txtInviteUserCount) {
    this.rootView = rootView;
    this.rcvInviteUserList = rcvInviteUserList;
    this.toolbar = toolbar;
    this.txtInviteFindMore = txtInviteFindMore;
    this.txtInviteNow = txtInviteNow;
    this.txtInviteUserCount = txtInviteUserCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtyInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtyInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but does not attach. The explicit addView
    // below attaches only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activty_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtyInviteFriendsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order: rcv_invite_user_list, toolbar, txt_invite_find_more,
    // txt_invite_now, txt_invite_user_count. The first null stops the search there.
    missingId: {
      id = R.id.rcv_invite_user_list;
      RecyclerView rcvInviteUserList = ViewBindings.findChildViewById(rootView, id);
      if (rcvInviteUserList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_invite_find_more;
      TextView txtInviteFindMore = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteFindMore == null) {
        break missingId;
      }

      id = R.id.txt_invite_now;
      TextView txtInviteNow = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteNow == null) {
        break missingId;
      }

      id = R.id.txt_invite_user_count;
      TextView txtInviteUserCount = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteUserCount == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if bind receives a root of another
      // class.
      return new ActivtyInviteFriendsBinding((LinearLayout) rootView, rcvInviteUserList, toolbar,
          txtInviteFindMore, txtInviteNow, txtInviteUserCount);
    }
    // For example, if the list and toolbar are found but txt_invite_find_more is missing, id is
    // that view's id here and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
