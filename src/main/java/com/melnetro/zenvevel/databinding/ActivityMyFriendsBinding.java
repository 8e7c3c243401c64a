/*
 * Binds the activity_my_friends layout to typed view fields. The inflate methods build the view
 * tree from that layout and pass its root to bind. bind looks up each of fifteen required child
 * views by id and hands them, with the root, to the private constructor. Instances are created
 * only through bind, so every public field is set once and is non-null. If any required id is
 * absent, bind throws a NullPointerException naming the first missing id in lookup order, and no
 * partial binding is returned.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public final class ActivityMyFriendsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, which returns it as
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtInput;

  /**
   * Declared as a TextView, so the view with id img_cancel must be a TextView or a subclass of it.
   * Otherwise the assignment in bind fails with a ClassCastException rather than taking the
   * missing-view path.
   */
  @NonNull
  public final TextView imgCancel;

  @NonNull
  public final ImageView ivAddFriendUserHead;

  @NonNull
  public final LinearLayout llAddFriendUser;

  @NonNull
  public final LinearLayout lytInput;

  @NonNull
  public final RecyclerView rcvMyFriends;

  @NonNull
  public final RecyclerView rcvMyFriendsSearch;

  @NonNull
  public final SwipeLoadLayout swipeLoadLayoutMyFriends;

  @NonNull
  public final SwipeLoadLayout swipeLoadLayoutMyFriendsSearch;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvAddFriendUserInfo;

  @NonNull
  public final TextView tvAddFriendUserName;

  @NonNull
  public final TextView tvAddFriendUserStatus;

  @NonNull
  public final TextView tvAddFriendUserTalkId;

  @NonNull
  public final UserFlagLinearLayout userFlagLayout;

  /**
   * Reached only from bind, which has already null-checked every argument, so the arguments are
   * stored without further checks.
   */
  private ActivityMyFriendsBinding(@NonNull LinearLayout rootView, @NonNull EditText edtInput,
      @NonNull TextView imgCancel, @NonNull ImageView ivAddFriendUserHead,
      @NonNull LinearLayout llAddFriendUser, @NonNull LinearLayout lytInput,
      @NonNull RecyclerView rcvMyFriends, @NonNull RecyclerView rcvMyFriendsSearch,
      @NonNull SwipeLoadLayout swipeLoadLayoutMyFriends,
      @NonNull SwipeLoadLayout swipeLoadLayoutMyFriendsSearch, @NonNull ToolbarView toolbar,
      @NonNull TextView tvAddFriendUserInfo, @NonNull TextView tvAddFriendUserName,
      @NonNull TextView tvAddFriendUserStatus, @NonNull TextView tvAddFriendUserTalkId,
      @NonNull UserFlagLinearLayout userFlagLayout) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.imgCancel = imgCancel;
    this.ivAddFriendUserHead = ivAddFriendUserHead;
    this.llAddFriendUser = llAddFriendUser;
    this.lytInput = lytInput;
    this.rcvMyFriends = rcvMyFriends;
    this.rcvMyFriendsSearch = rcvMyFriendsSearch;
    this.swipeLoadLayoutMyFriends = swipeLoadLayoutMyFriends;
    this.swipeLoadLayoutMyFriendsSearch = swipeLoadLayoutMyFriendsSearch;
    this.toolbar = toolbar;
    this.tvAddFriendUserInfo = tvAddFriendUserInfo;
    this.tvAddFriendUserName = tvAddFriendUserName;
    this.tvAddFriendUserStatus = tvAddFriendUserStatus;
    this.tvAddFriendUserTalkId = tvAddFriendUserTalkId;
    this.userFlagLayout = userFlagLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so LayoutInflater returns the layout's own root rather
    // than parent. parent is still passed so the root receives layout params generated from it.
    View root = inflater.inflate(R.layout.activity_my_friends, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent by this point, so if bind throws for a missing view, the
    // root stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityMyFriendsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent id. For example, if edt_input is
      // found but img_cancel is not, id still holds R.id.img_cancel when the block is left, and
      // that name goes into the message.
      id = R.id.edt_input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      TextView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.iv_add_friend_user_head;
      ImageView ivAddFriendUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFriendUserHead == null) {
        break missingId;
      }

      id = R.id.ll_add_friend_user;
      LinearLayout llAddFriendUser = ViewBindings.findChildViewById(rootView, id);
      if (llAddFriendUser == null) {
        break missingId;
      }

      id = R.id.lyt_input;
      LinearLayout lytInput = ViewBindings.findChildViewById(rootView, id);
      if (lytInput == null) {
        break missingId;
      }

      id = R.id.rcv_my_friends;
      RecyclerView rcvMyFriends = ViewBindings.findChildViewById(rootView, id);
      if (rcvMyFriends == null) {
        break missingId;
      }

      id = R.id.rcv_my_friends_search;
      RecyclerView rcvMyFriendsSearch = ViewBindings.findChildViewById(rootView, id);
      if (rcvMyFriendsSearch == null) {
        break missingId;
      }

      id = R.id.swipe_load_layout_my_friends;
      SwipeLoadLayout swipeLoadLayoutMyFriends = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadLayoutMyFriends == null) {
        break missingId;
      }

      id = R.id.swipe_load_layout_my_friends_search;
      SwipeLoadLayout swipeLoadLayoutMyFriendsSearch = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadLayoutMyFriendsSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_user_info;
      TextView tvAddFriendUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriendUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_user_name;
      TextView tvAddFriendUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriendUserName == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_user_status;
      TextView tvAddFriendUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriendUserStatus == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_user_talk_id;
      TextView tvAddFriendUserTalkId = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriendUserTalkId == null) {
        break missingId;
      }

      id = R.id.user_flag_layout;
      UserFlagLinearLayout userFlagLayout = ViewBindings.findChildViewById(rootView, id);
      if (userFlagLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view.
      return new ActivityMyFriendsBinding((LinearLayout) rootView, edtInput, imgCancel,
          ivAddFriendUserHead, llAddFriendUser, lytInput, rcvMyFriends, rcvMyFriendsSearch,
          swipeLoadLayoutMyFriends, swipeLoadLayoutMyFriendsSearch, toolbar, tvAddFriendUserInfo,
          tvAddFriendUserName, tvAddFriendUserStatus, tvAddFriendUserTalkId, userFlagLayout);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never hold a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
