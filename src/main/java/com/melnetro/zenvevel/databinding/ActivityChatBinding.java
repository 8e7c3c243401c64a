/*
 * Gives typed, direct references to the chat screen's views so callers avoid repeated id lookups.
 * Instances come only from inflate or bind. inflate builds the tree from the chat layout resource,
 * attaches it to a parent if asked, and then hands the root to bind. bind searches the root's
 * descendants for each required id in a fixed order. It either builds the binding from every view
 * found or throws, naming the first id it could not find. The fields never change after
 * construction, and the root is exposed through getRoot.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ChatInputView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All public fields are final and set once in the constructor, so a binding stays tied to the one
 * view tree it was built from; a new tree needs a new binding.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * This is the root of the tree. It is private and reached through getRoot, and bind fills it by
   * casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgreeRequstAddFriend;

  @NonNull
  public final ImageView chatCloseImage;

  @NonNull
  public final ImageView chatDaysImage;

  @NonNull
  public final LinearLayout chatDaysLayout;

  @NonNull
  public final TextView chatDaysView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView errorImge;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView hintView1;

  @NonNull
  public final TextView hintView2;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imgTriangle;

  @NonNull
  public final ChatInputView inputPanel;

  @NonNull
  public final ImageView ivChatTopBack;

  @NonNull
  public final CircleImageView ivChatTopHead;

  @NonNull
  public final ImageView ivChatTopMore;

  @NonNull
  public final ImageView ivChatTopOfficial;

  @NonNull
  public final ImageView ivRequestAddFriendContainerClose;

  @NonNull
  public final ConstraintLayout llAddFriendRequest;

  @NonNull
  public final ConstraintLayout llOppositeTime;

  @NonNull
  public final LinearLayout llTopAddBlackFrendContainer;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final ConstraintLayout rlChatTop;

  @NonNull
  public final ConstraintLayout rlTranslationTip;

  @NonNull
  public final TextView textOppositeTime;

  @NonNull
  public final ImageView textOppositeTimeImg;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView titleview;

  @NonNull
  public final TextView tvChatTopTitle;

  @NonNull
  public final TextView tvRequstAddFriendTitle;

  /**
   * The constructor is private, so every instance comes through bind. There, each argument is a
   * non-null view found under the same root.
   */
  private ActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAgreeRequstAddFriend, @NonNull ImageView chatCloseImage,
      @NonNull ImageView chatDaysImage, @NonNull LinearLayout chatDaysLayout,
      @NonNull TextView chatDaysView, @NonNull ImageView closeImage, @NonNull LinearLayout emptyView,
      @NonNull ImageView errorImge, @NonNull ConstraintLayout errorLayout,
      @NonNull TextView hintView, @NonNull TextView hintView1, @NonNull TextView hintView2,
      @NonNull ImageView imageClose, @NonNull ImageView imgTriangle,
      @NonNull ChatInputView inputPanel, @NonNull ImageView ivChatTopBack,
      @NonNull CircleImageView ivChatTopHead, @NonNull ImageView ivChatTopMore,
      @NonNull ImageView ivChatTopOfficial, @NonNull ImageView ivRequestAddFriendContainerClose,
      @NonNull ConstraintLayout llAddFriendRequest, @NonNull ConstraintLayout llOppositeTime,
      @NonNull LinearLayout llTopAddBlackFrendContainer, @NonNull RecyclerView messageList,
      @NonNull ConstraintLayout rlChatTop, @NonNull ConstraintLayout rlTranslationTip,
      @NonNull TextView textOppositeTime, @NonNull ImageView textOppositeTimeImg,
      @NonNull TextView textTip, @NonNull TextView tipView, @NonNull TextView titleview,
      @NonNull TextView tvChatTopTitle, @NonNull TextView tvRequstAddFriendTitle) {
    this.rootView = rootView;
    this.btnAgreeRequstAddFriend = btnAgreeRequstAddFriend;
    this.chatCloseImage = chatCloseImage;
    this.chatDaysImage = chatDaysImage;
    this.chatDaysLayout = chatDaysLayout;
    this.chatDaysView = chatDaysView;
    this.closeImage = closeImage;
    this.emptyView = emptyView;
    this.errorImge = errorImge;
    this.errorLayout = errorLayout;
    this.hintView = hintView;
    this.hintView1 = hintView1;
    this.hintView2 = hintView2;
    this.imageClose = imageClose;
    this.imgTriangle = imgTriangle;
    this.inputPanel = inputPanel;
    this.ivChatTopBack = ivChatTopBack;
    this.ivChatTopHead = ivChatTopHead;
    this.ivChatTopMore = ivChatTopMore;
    this.ivChatTopOfficial = ivChatTopOfficial;
    this.ivRequestAddFriendContainerClose = ivRequestAddFriendContainerClose;
    this.llAddFriendRequest = llAddFriendRequest;
    this.llOppositeTime = llOppositeTime;
    this.llTopAddBlackFrendContainer = llTopAddBlackFrendContainer;
    this.messageList = messageList;
    this.rlChatTop = rlChatTop;
    this.rlTranslationTip = rlTranslationTip;
    this.textOppositeTime = textOppositeTime;
    this.textOppositeTimeImg = textOppositeTimeImg;
    this.textTip = textTip;
    this.tipView = tipView;
    this.titleview = titleview;
    this.tvChatTopTitle = tvChatTopTitle;
    this.tvRequstAddFriendTitle = tvRequstAddFriendTitle;
  }

  /**
   * Returning the narrower ConstraintLayout type still satisfies ViewBinding and lets callers use
   * the root without a cast. It is the same object passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to resolve the XML root's layout attributes
   * against, so the root starts without parent-derived layout parameters.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so the parent only supplies layout
   * parameters. The explicit addView below does the attaching, which keeps the returned View the
   * layout root rather than the parent.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // If attachToParent is true with a null parent, this throws at parent.addView, so callers must
    // pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If a required view is missing, the exception comes after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the return step casts it. It must also hold every
   * id below among its descendants, since findChildViewById searches below rootView and never
   * matches rootView itself.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit. Any null lookup breaks out with id still set
    // to the failing id. Success can only leave through the return at the end of the block, so the
    // code after it runs only on failure.
    missingId: {
      id = R.id.btn_agree_requst_add_friend;
      // findChildViewById is generic, so this assignment casts its result. A view of another class
      // under this id fails here with a ClassCastException, not with the missing-id error.
      Button btnAgreeRequstAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeRequstAddFriend == null) {
        break missingId;
      }

      id = R.id.chatCloseImage;
      ImageView chatCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (chatCloseImage == null) {
        break missingId;
      }

      id = R.id.chat_days_image;
      ImageView chatDaysImage = ViewBindings.findChildViewById(rootView, id);
      if (chatDaysImage == null) {
        break missingId;
      }

      id = R.id.chat_days_layout;
      LinearLayout chatDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatDaysLayout == null) {
        break missingId;
      }

      id = R.id.chat_days_view;
      TextView chatDaysView = ViewBindings.findChildViewById(rootView, id);
      if (chatDaysView == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorImge;
      ImageView errorImge = ViewBindings.findChildViewById(rootView, id);
      if (errorImge == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.hint_view1;
      TextView hintView1 = ViewBindings.findChildViewById(rootView, id);
      if (hintView1 == null) {
        break missingId;
      }

      id = R.id.hint_view2;
      TextView hintView2 = ViewBindings.findChildViewById(rootView, id);
      if (hintView2 == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.img_triangle;
      ImageView imgTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgTriangle == null) {
        break missingId;
      }

      id = R.id.input_panel;
      // The id must map to the app's ChatInputView class. A plain view under input_panel would
      // fail the cast on this assignment.
      ChatInputView inputPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }

      id = R.id.iv_chat_top_back;
      ImageView ivChatTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivChatTopBack == null) {
        break missingId;
      }

      id = R.id.iv_chat_top_head;
      CircleImageView ivChatTopHead = ViewBindings.findChildViewById(rootView, id);
      if (ivChatTopHead == null) {
        break missingId;
      }

      id = R.id.iv_chat_top_more;
      ImageView ivChatTopMore = ViewBindings.findChildViewById(rootView, id);
      if (ivChatTopMore == null) {
        break missingId;
      }

      id = R.id.iv_chat_top_official;
      ImageView ivChatTopOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivChatTopOfficial == null) {
        break missingId;
      }

      id = R.id.iv_request_add_friend_container_close;
      ImageView ivRequestAddFriendContainerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRequestAddFriendContainerClose == null) {
        break missingId;
      }

      id = R.id.ll_add_friend_request;
      ConstraintLayout llAddFriendRequest = ViewBindings.findChildViewById(rootView, id);
      if (llAddFriendRequest == null) {
        break missingId;
      }

      id = R.id.ll_opposite_time;
      ConstraintLayout llOppositeTime = ViewBindings.findChildViewById(rootView, id);
      if (llOppositeTime == null) {
        break missingId;
      }

      id = R.id.ll_top_add_black_frend_container;
      LinearLayout llTopAddBlackFrendContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopAddBlackFrendContainer == null) {
        break missingId;
      }

      id = R.id.messageList;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.rl_chat_top;
      ConstraintLayout rlChatTop = ViewBindings.findChildViewById(rootView, id);
      if (rlChatTop == null) {
        break missingId;
      }

      id = R.id.rl_translation_tip;
      ConstraintLayout rlTranslationTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTranslationTip == null) {
        break missingId;
      }

      id = R.id.text_opposite_time;
      TextView textOppositeTime = ViewBindings.findChildViewById(rootView, id);
      if (textOppositeTime == null) {
        break missingId;
      }

      id = R.id.text_opposite_time_img;
      ImageView textOppositeTimeImg = ViewBindings.findChildViewById(rootView, id);
      if (textOppositeTimeImg == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.titleview;
      TextView titleview = ViewBindings.findChildViewById(rootView, id);
      if (titleview == null) {
        break missingId;
      }

      id = R.id.tv_chat_top_title;
      TextView tvChatTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_requst_add_friend_title;
      TextView tvRequstAddFriendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequstAddFriendTitle == null) {
        break missingId;
      }

      // This is reached only after all 33 lookups succeed. Arguments must follow the constructor's
      // parameter order, and many share a type, so swapping two TextViews here would still compile
      // but bind the wrong views.
      return new ActivityChatBinding((ConstraintLayout) rootView, btnAgreeRequstAddFriend,
          chatCloseImage, chatDaysImage, chatDaysLayout, chatDaysView, closeImage, emptyView,
          errorImge, errorLayout, hintView, hintView1, hintView2, imageClose, imgTriangle,
          inputPanel, ivChatTopBack, ivChatTopHead, ivChatTopMore, ivChatTopOfficial,
          ivRequestAddFriendContainerClose, llAddFriendRequest, llOppositeTime,
          llTopAddBlackFrendContainer, messageList, rlChatTop, rlTranslationTip, textOppositeTime,
          textOppositeTimeImg, textTip, tipView, titleview, tvChatTopTitle, tvRequstAddFriendTitle);
    }
    // Only the first missing id in lookup order is reported, because later lookups never run.
    // getResourceName gives the full package:type/entry form, so a missing tipView reads "Missing
    // required view with ID: <package>:id/tipView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
