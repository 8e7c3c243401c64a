/*
 * Gives typed access to the views of the fragment_chat_rong_im layout, so callers need no
 * findViewById calls of their own. The two inflate methods build the view tree from the layout
 * resource and hand its root to bind. bind looks up each required view under that root, wraps the
 * exposure view in its own nested binding, and passes everything to the private constructor. The
 * resulting object only holds final references, set once at construction, and getRoot returns the
 * same ConstraintLayout that bind received. If any required view is missing, bind throws instead
 * of returning a partly filled binding.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.melnetro.zenvevel.magicindicator.MagicIndicator;
import com.melnetro.zenvevel.widget.ExposureHeartOpenAnimView;
import com.melnetro.zenvevel.widget.UnreadCountView;
import com.melnetro.zenvevel.widget.button.DragFloatActionButton;

import io.rong.imkit.widget.refresh.SmartRefreshLayout;

public final class FragmentChatRongImBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and exposed only through getRoot; bind casts it
   * to ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExposureHeartOpenAnimView animViewChatExposureHeart;

  /**
   * Seven fields from here to badgeVisitor share the UnreadCountView type and are found by
   * separate IDs; each is required, so every one of them must exist in the layout.
   */
  @NonNull
  public final UnreadCountView badgeComment;

  @NonNull
  public final UnreadCountView badgeFriend;

  @NonNull
  public final UnreadCountView badgeInteractive;

  @NonNull
  public final UnreadCountView badgeLike;

  @NonNull
  public final UnreadCountView badgeMsg;

  @NonNull
  public final UnreadCountView badgeSayhi;

  @NonNull
  public final UnreadCountView badgeVisitor;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView chatRongSearch;

  @NonNull
  public final TextView commentMessage;

  @NonNull
  public final ImageView commentMsgImg;

  @NonNull
  public final TextView commentMsgText;

  /**
   * Holds a nested binding rather than a View: bind finds the exposure view and passes it to
   * WeightFragmentChatExposureBinding.bind, so the nested children are reached through this field.
   */
  @NonNull
  public final WeightFragmentChatExposureBinding exposure;

  @NonNull
  public final TextView friedMessage;

  @NonNull
  public final LinearLayout interactiveLayout;

  @NonNull
  public final TextView interactiveMessage;

  @NonNull
  public final ImageView interactiveMsgImg;

  @NonNull
  public final TextView interactiveMsgText;

  @NonNull
  public final FrameLayout ivFragmentChatAdd;

  @NonNull
  public final TextView likeMessage;

  /**
   * The lyt fields come in groups that pair a ConstraintLayout with an ImageView and a TextView
   * sharing the same prefix, such as lytLike, lytLikeImg and lytLikeText; each of these views is
   * looked up on its own, not through its group.
   */
  @NonNull
  public final ConstraintLayout lytCommentMsg;

  @NonNull
  public final ConstraintLayout lytFriend;

  @NonNull
  public final ImageView lytFriendImg;

  @NonNull
  public final TextView lytFriendText;

  @NonNull
  public final ConstraintLayout lytInteractiveMsg;

  @NonNull
  public final ConstraintLayout lytLike;

  @NonNull
  public final ImageView lytLikeImg;

  @NonNull
  public final TextView lytLikeText;

  @NonNull
  public final ConstraintLayout lytSayhi;

  @NonNull
  public final ImageView lytSayhiImg;

  @NonNull
  public final TextView lytSayhiText;

  @NonNull
  public final ConstraintLayout lytVisitor;

  @NonNull
  public final ImageView lytVisitorImg;

  @NonNull
  public final TextView lytVisitorText;

  @NonNull
  public final MagicIndicator magicIndicator11;

  /**
   * Typed as plain View because bind looks it up without a narrower type, so only View methods are
   * available here without a cast.
   */
  @NonNull
  public final View mainTabBadgeChat1;

  /**
   * rcvMsg and searchRecycler are separate RecyclerView instances found by different IDs; code
   * driving one does not affect the other.
   */
  @NonNull
  public final RecyclerView rcvMsg;

  @NonNull
  public final TextView rongStatusView;

  @NonNull
  public final TextView sayhiMessage;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final DragFloatActionButton svgFloatButton;

  /**
   * Typed as the SmartRefreshLayout from the io.rong.imkit package, so refresh listeners must use
   * that library's API.
   */
  @NonNull
  public final SmartRefreshLayout swipeLoadMsg;

  /**
   * Like mainTabBadgeChat1, looked up as a plain View.
   */
  @NonNull
  public final View view1;

  /**
   * Not a separate child: bind assigns it the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  @NonNull
  public final TextView visitorMessage;

  /**
   * Private so that bind is the only way to create an instance; it does no null checks of its own
   * and relies on bind having rejected every missing view before calling it.
   */
  private FragmentChatRongImBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExposureHeartOpenAnimView animViewChatExposureHeart,
      @NonNull UnreadCountView badgeComment, @NonNull UnreadCountView badgeFriend,
      @NonNull UnreadCountView badgeInteractive, @NonNull UnreadCountView badgeLike,
      @NonNull UnreadCountView badgeMsg, @NonNull UnreadCountView badgeSayhi,
      @NonNull UnreadCountView badgeVisitor, @NonNull TextView cancelButton,
      @NonNull ImageView chatRongSearch, @NonNull TextView commentMessage,
      @NonNull ImageView commentMsgImg, @NonNull TextView commentMsgText,
      @NonNull WeightFragmentChatExposureBinding exposure, @NonNull TextView friedMessage,
      @NonNull LinearLayout interactiveLayout, @NonNull TextView interactiveMessage,
      @NonNull ImageView interactiveMsgImg, @NonNull TextView interactiveMsgText,
      @NonNull FrameLayout ivFragmentChatAdd, @NonNull TextView likeMessage,
      @NonNull ConstraintLayout lytCommentMsg, @NonNull ConstraintLayout lytFriend,
      @NonNull ImageView lytFriendImg, @NonNull TextView lytFriendText,
      @NonNull ConstraintLayout lytInteractiveMsg, @NonNull ConstraintLayout lytLike,
      @NonNull ImageView lytLikeImg, @NonNull TextView lytLikeText,
      @NonNull ConstraintLayout lytSayhi, @NonNull ImageView lytSayhiImg,
      @NonNull TextView lytSayhiText, @NonNull ConstraintLayout lytVisitor,
      @NonNull ImageView lytVisitorImg, @NonNull TextView lytVisitorText,
      @NonNull MagicIndicator magicIndicator11, @NonNull View mainTabBadgeChat1,
      @NonNull RecyclerView rcvMsg, @NonNull TextView rongStatusView,
      @NonNull TextView sayhiMessage, @NonNull EditText searchEdit,
      @NonNull LinearLayout searchLayout, @NonNull RecyclerView searchRecycler,
      @NonNull DragFloatActionButton svgFloatButton, @NonNull SmartRefreshLayout swipeLoadMsg,
      @NonNull View view1, @NonNull ConstraintLayout viewContainer,
      @NonNull TextView visitorMessage) {
    // Stores the root that getRoot returns; viewContainer receives the same object further down.
    this.rootView = rootView;
    this.animViewChatExposureHeart = animViewChatExposureHeart;
    this.badgeComment = badgeComment;
    this.badgeFriend = badgeFriend;
    this.badgeInteractive = badgeInteractive;
    this.badgeLike = badgeLike;
    this.badgeMsg = badgeMsg;
    this.badgeSayhi = badgeSayhi;
    this.badgeVisitor = badgeVisitor;
    this.cancelButton = cancelButton;
    this.chatRongSearch = chatRongSearch;
    this.commentMessage = commentMessage;
    this.commentMsgImg = commentMsgImg;
    this.commentMsgText = commentMsgText;
    this.exposure = exposure;
    this.friedMessage = friedMessage;
    this.interactiveLayout = interactiveLayout;
    this.interactiveMessage = interactiveMessage;
    this.interactiveMsgImg = interactiveMsgImg;
    this.interactiveMsgText = interactiveMsgText;
    this.ivFragmentChatAdd = ivFragmentChatAdd;
    this.likeMessage = likeMessage;
    this.lytCommentMsg = lytCommentMsg;
    this.lytFriend = lytFriend;
    this.lytFriendImg = lytFriendImg;
    this.lytFriendText = lytFriendText;
    this.lytInteractiveMsg = lytInteractiveMsg;
    this.lytLike = lytLike;
    this.lytLikeImg = lytLikeImg;
    this.lytLikeText = lytLikeText;
    this.lytSayhi = lytSayhi;
    this.lytSayhiImg = lytSayhiImg;
    this.lytSayhiText = lytSayhiText;
    this.lytVisitor = lytVisitor;
    this.lytVisitorImg = lytVisitorImg;
    this.lytVisitorText = lytVisitorText;
    this.magicIndicator11 = magicIndicator11;
    this.mainTabBadgeChat1 = mainTabBadgeChat1;
    this.rcvMsg = rcvMsg;
    this.rongStatusView = rongStatusView;
    this.sayhiMessage = sayhiMessage;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
    this.searchRecycler = searchRecycler;
    this.svgFloatButton = svgFloatButton;
    this.swipeLoadMsg = swipeLoadMsg;
    this.view1 = view1;
    this.viewContainer = viewContainer;
    this.visitorMessage = visitorMessage;
  }

  /**
   * Satisfies the ViewBinding contract; a fragment would typically return this from onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, which is identical to the viewContainer field.
    return rootView;
  }

  @NonNull
  public static FragmentChatRongImBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and no parent is available to
    // turn the root's layout attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is nullable, but only when attachToParent is false; with true and a null parent the
   * addView call below throws NullPointerException.
   */
  @NonNull
  public static FragmentChatRongImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the parent only supplies LayoutParams;
    // attaching is done separately below, which keeps the inflated layout root, rather than the
    // parent, as the returned view.
    View root = inflater.inflate(R.layout.fragment_chat_rong_im, parent, false);
    // When attaching, the view is added before bind runs, so if bind then throws, the root stays
    // in the parent even though no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout without all required IDs fails the same way as a
    // direct bind call.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout and whose descendants carry every
   * required ID; views may be inflated elsewhere and passed in.
   */
  @NonNull
  public static FragmentChatRongImBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A labelled block: every failed lookup breaks out to the code after it, and the only normal
    // way out is the return of the finished binding.
    missingId: {
      // The ID is stored in the shared variable before each lookup, so after a break it still
      // names the view that was not found and the error can report it.
      id = R.id.anim_view_chat_exposure_heart;
      ExposureHeartOpenAnimView animViewChatExposureHeart = ViewBindings.findChildViewById(rootView, id);
      if (animViewChatExposureHeart == null) {
        break missingId;
      }

      id = R.id.badge_comment;
      // Each lookup has the same shape: set the ID, search under the root, and break if the result
      // is null; adding a required view means adding such a step and a constructor argument.
      UnreadCountView badgeComment = ViewBindings.findChildViewById(rootView, id);
      if (badgeComment == null) {
        break missingId;
      }

      id = R.id.badge_friend;
      UnreadCountView badgeFriend = ViewBindings.findChildViewById(rootView, id);
      if (badgeFriend == null) {
        break missingId;
      }

      id = R.id.badge_interactive;
      UnreadCountView badgeInteractive = ViewBindings.findChildViewById(rootView, id);
      if (badgeInteractive == null) {
        break missingId;
      }

      id = R.id.badge_like;
      UnreadCountView badgeLike = ViewBindings.findChildViewById(rootView, id);
      if (badgeLike == null) {
        break missingId;
      }

      id = R.id.badge_msg;
      UnreadCountView badgeMsg = ViewBindings.findChildViewById(rootView, id);
      if (badgeMsg == null) {
        break missingId;
      }

      id = R.id.badge_sayhi;
      UnreadCountView badgeSayhi = ViewBindings.findChildViewById(rootView, id);
      if (badgeSayhi == null) {
        break missingId;
      }

      id = R.id.badge_visitor;
      UnreadCountView badgeVisitor = ViewBindings.findChildViewById(rootView, id);
      if (badgeVisitor == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.chat_rong_search;
      ImageView chatRongSearch = ViewBindings.findChildViewById(rootView, id);
      if (chatRongSearch == null) {
        break missingId;
      }

      id = R.id.comment_message;
      TextView commentMessage = ViewBindings.findChildViewById(rootView, id);
      if (commentMessage == null) {
        break missingId;
      }

      id = R.id.comment_msg_img;
      ImageView commentMsgImg = ViewBindings.findChildViewById(rootView, id);
      if (commentMsgImg == null) {
        break missingId;
      }

      id = R.id.comment_msg_text;
      TextView commentMsgText = ViewBindings.findChildViewById(rootView, id);
      if (commentMsgText == null) {
        break missingId;
      }

      id = R.id.exposure;
      // Looked up as a plain View because it is only used to build the nested binding on the next
      // step.
      View exposure = ViewBindings.findChildViewById(rootView, id);
      if (exposure == null) {
        break missingId;
      }
      // Converts the found view into its own binding; a failure inside that nested bind is not
      // caught here, so it leaves this method before any later view is checked.
      WeightFragmentChatExposureBinding binding_exposure = WeightFragmentChatExposureBinding.bind(exposure);

      id = R.id.fried_message;
      TextView friedMessage = ViewBindings.findChildViewById(rootView, id);
      if (friedMessage == null) {
        break missingId;
      }

      id = R.id.interactive_layout;
      LinearLayout interactiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (interactiveLayout == null) {
        break missingId;
      }

      id = R.id.interactive_message;
      TextView interactiveMessage = ViewBindings.findChildViewById(rootView, id);
      if (interactiveMessage == null) {
        break missingId;
      }

      id = R.id.interactive_msg_img;
      ImageView interactiveMsgImg = ViewBindings.findChildViewById(rootView, id);
      if (interactiveMsgImg == null) {
        break missingId;
      }

      id = R.id.interactive_msg_text;
      TextView interactiveMsgText = ViewBindings.findChildViewById(rootView, id);
      if (interactiveMsgText == null) {
        break missingId;
      }

      id = R.id.iv_fragment_chat_add;
      FrameLayout ivFragmentChatAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentChatAdd == null) {
        break missingId;
      }

      id = R.id.like_message;
      TextView likeMessage = ViewBindings.findChildViewById(rootView, id);
      if (likeMessage == null) {
        break missingId;
      }

      id = R.id.lyt_comment_msg;
      ConstraintLayout lytCommentMsg = ViewBindings.findChildViewById(rootView, id);
      if (lytCommentMsg == null) {
        break missingId;
      }

      id = R.id.lyt_friend;
      ConstraintLayout lytFriend = ViewBindings.findChildViewById(rootView, id);
      if (lytFriend == null) {
        break missingId;
      }

      id = R.id.lyt_friend_img;
      ImageView lytFriendImg = ViewBindings.findChildViewById(rootView, id);
      if (lytFriendImg == null) {
        break missingId;
      }

      id = R.id.lyt_friend_text;
      TextView lytFriendText = ViewBindings.findChildViewById(rootView, id);
      if (lytFriendText == null) {
        break missingId;
      }

      id = R.id.lyt_interactive_msg;
      ConstraintLayout lytInteractiveMsg = ViewBindings.findChildViewById(rootView, id);
      if (lytInteractiveMsg == null) {
        break missingId;
      }

      id = R.id.lyt_like;
      ConstraintLayout lytLike = ViewBindings.findChildViewById(rootView, id);
      if (lytLike == null) {
        break missingId;
      }

      id = R.id.lyt_like_img;
      ImageView lytLikeImg = ViewBindings.findChildViewById(rootView, id);
      if (lytLikeImg == null) {
        break missingId;
      }

      id = R.id.lyt_like_text;
      TextView lytLikeText = ViewBindings.findChildViewById(rootView, id);
      if (lytLikeText == null) {
        break missingId;
      }

      id = R.id.lyt_sayhi;
      ConstraintLayout lytSayhi = ViewBindings.findChildViewById(rootView, id);
      if (lytSayhi == null) {
        break missingId;
      }

      id = R.id.lyt_sayhi_img;
      ImageView lytSayhiImg = ViewBindings.findChildViewById(rootView, id);
      if (lytSayhiImg == null) {
        break missingId;
      }

      id = R.id.lyt_sayhi_text;
      TextView lytSayhiText = ViewBindings.findChildViewById(rootView, id);
      if (lytSayhiText == null) {
        break missingId;
      }

      id = R.id.lyt_visitor;
      ConstraintLayout lytVisitor = ViewBindings.findChildViewById(rootView, id);
      if (lytVisitor == null) {
        break missingId;
      }

      id = R.id.lyt_visitor_img;
      ImageView lytVisitorImg = ViewBindings.findChildViewById(rootView, id);
      if (lytVisitorImg == null) {
        break missingId;
      }

      id = R.id.lyt_visitor_text;
      TextView lytVisitorText = ViewBindings.findChildViewById(rootView, id);
      if (lytVisitorText == null) {
        break missingId;
      }

      // The lookup type must match the class used for this ID in the layout; the generic return of
      // findChildViewById is assigned without an explicit cast.
      id = R.id.magic_indicator11;
      MagicIndicator magicIndicator11 = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator11 == null) {
        break missingId;
      }

      id = R.id.main_tab_badge_chat1;
      View mainTabBadgeChat1 = ViewBindings.findChildViewById(rootView, id);
      if (mainTabBadgeChat1 == null) {
        break missingId;
      }

      id = R.id.rcv_msg;
      RecyclerView rcvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rcvMsg == null) {
        break missingId;
      }

      id = R.id.rongStatusView;
      TextView rongStatusView = ViewBindings.findChildViewById(rootView, id);
      if (rongStatusView == null) {
        break missingId;
      }

      id = R.id.sayhi_message;
      TextView sayhiMessage = ViewBindings.findChildViewById(rootView, id);
      if (sayhiMessage == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_recycler;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.svg_float_button;
      DragFloatActionButton svgFloatButton = ViewBindings.findChildViewById(rootView, id);
      if (svgFloatButton == null) {
        break missingId;
      }

      id = R.id.swipe_load_msg;
      SmartRefreshLayout swipeLoadMsg = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadMsg == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is reused as viewContainer instead of being searched for, since it is the view
      // being bound and not one of its children; this step cannot fail and break out.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      // The last lookup; if only visitor_message is absent, every earlier step has succeeded and
      // the error names visitor_message.
      id = R.id.visitor_message;
      TextView visitorMessage = ViewBindings.findChildViewById(rootView, id);
      if (visitorMessage == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, because many neighbouring
      // parameters share a type and a swap would still compile.
      return new FragmentChatRongImBinding((ConstraintLayout) rootView,
          animViewChatExposureHeart, badgeComment, badgeFriend, badgeInteractive, badgeLike,
          badgeMsg, badgeSayhi, badgeVisitor, cancelButton, chatRongSearch, commentMessage,
          commentMsgImg, commentMsgText, binding_exposure, friedMessage, interactiveLayout,
          interactiveMessage, interactiveMsgImg, interactiveMsgText, ivFragmentChatAdd,
          likeMessage, lytCommentMsg, lytFriend, lytFriendImg, lytFriendText, lytInteractiveMsg,
          lytLike, lytLikeImg, lytLikeText, lytSayhi, lytSayhiImg, lytSayhiText, lytVisitor,
          lytVisitorImg, lytVisitorText, magicIndicator11, mainTabBadgeChat1, rcvMsg,
          rongStatusView, sayhiMessage, searchEdit, searchLayout, searchRecycler, svgFloatButton,
          swipeLoadMsg, view1, viewContainer, visitorMessage);
    }
    // Reached only through a break, so the ID is that of the first missing view; getResourceName
    // turns the integer into its full resource name, for example one ending in id/badge_like when
    // that badge is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers catching other exception types will not see
    // this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
