/*
 * Wraps one inflated instance of the widget_personal_info_head layout and exposes its twenty child
 * views as final fields, so callers reach them without their own lookups. Both inflate overloads
 * build the view tree and hand it to bind. bind finds each child by ID and checks that it is
 * present, and only then calls the private constructor. A binding object therefore exists only
 * when every listed child was found. The root must be a LinearLayout, and all references are fixed
 * once the binding is built.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;

public final class WidgetPersonalInfoHeadBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView constellationView;

  @NonNull
  public final TextView educationView;

  @NonNull
  public final FrameLayout flBannerAd;

  @NonNull
  public final ConstraintLayout fytMediaTitle;

  @NonNull
  public final ImageView imgTranslate;

  @NonNull
  public final TextView professionView;

  @NonNull
  public final RecyclerView rcvFlagInteresting;

  @NonNull
  public final RecyclerView rcvMedia;

  @NonNull
  public final TextView sexView;

  @NonNull
  public final TextView textFlagView;

  @NonNull
  public final TextView txtAboutMe;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtMediaFindMore;

  @NonNull
  public final TextView txtMediaTitle;

  @NonNull
  public final TextView txtNickname;

  @NonNull
  public final TextView txtSignature;

  @NonNull
  public final TextView txtTalkId;

  @NonNull
  public final UserFlagLinearLayout userFlagLayout;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor itself performs no checks.
   */
  private WidgetPersonalInfoHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView constellationView, @NonNull TextView educationView,
      @NonNull FrameLayout flBannerAd, @NonNull ConstraintLayout fytMediaTitle,
      @NonNull ImageView imgTranslate, @NonNull TextView professionView,
      @NonNull RecyclerView rcvFlagInteresting, @NonNull RecyclerView rcvMedia,
      @NonNull TextView sexView, @NonNull TextView textFlagView, @NonNull TextView txtAboutMe,
      @NonNull TextView txtAddress, @NonNull TextView txtCountry, @NonNull TextView txtLanguage,
      @NonNull TextView txtMediaFindMore, @NonNull TextView txtMediaTitle,
      @NonNull TextView txtNickname, @NonNull TextView txtSignature, @NonNull TextView txtTalkId,
      @NonNull UserFlagLinearLayout userFlagLayout) {
    this.rootView = rootView;
    this.constellationView = constellationView;
    this.educationView = educationView;
    this.flBannerAd = flBannerAd;
    this.fytMediaTitle = fytMediaTitle;
    this.imgTranslate = imgTranslate;
    this.professionView = professionView;
    this.rcvFlagInteresting = rcvFlagInteresting;
    this.rcvMedia = rcvMedia;
    this.sexView = sexView;
    this.textFlagView = textFlagView;
    this.txtAboutMe = txtAboutMe;
    this.txtAddress = txtAddress;
    this.txtCountry = txtCountry;
    this.txtLanguage = txtLanguage;
    this.txtMediaFindMore = txtMediaFindMore;
    this.txtMediaTitle = txtMediaTitle;
    this.txtNickname = txtNickname;
    this.txtSignature = txtSignature;
    this.txtTalkId = txtTalkId;
    this.userFlagLayout = userFlagLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the layout is inflated with no parent, so the root's
   * layout parameters are not resolved against any container and the view is left detached.
   */
  @NonNull
  public static WidgetPersonalInfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or parent.addView throws a
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static WidgetPersonalInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout parameters
    // matching the parent's type without adding the view yet. Attaching is done separately below,
    // so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.widget_personal_info_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and builds the binding only if all are present.
   * On the first missing ID the labeled block is left with that ID still in id, so the error names
   * exactly that view. For example, if txt_address were absent, the message would carry the
   * resource name for txt_address and no later lookup would run. A child found with a different
   * class than expected fails its cast with ClassCastException instead.
   */
  @NonNull
  public static WidgetPersonalInfoHeadBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every null check share one failure path below instead of repeating
    // the throw twenty times.
    missingId: {
      id = R.id.constellationView;
      TextView constellationView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (constellationView == null) {
        break missingId;
      }

      id = R.id.educationView;
      TextView educationView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (educationView == null) {
        break missingId;
      }

      id = R.id.fl_banner_ad;
      FrameLayout flBannerAd = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBannerAd == null) {
        break missingId;
      }

      id = R.id.fyt_media_title;
      ConstraintLayout fytMediaTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (fytMediaTitle == null) {
        break missingId;
      }

      id = R.id.img_translate;
      ImageView imgTranslate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTranslate == null) {
        break missingId;
      }

      id = R.id.professionView;
      TextView professionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (professionView == null) {
        break missingId;
      }

      id = R.id.rcv_flag_interesting;
      RecyclerView rcvFlagInteresting = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvFlagInteresting == null) {
        break missingId;
      }

      id = R.id.rcv_media;
      RecyclerView rcvMedia = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvMedia == null) {
        break missingId;
      }

      id = R.id.sexView;
      TextView sexView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.text_flag_view;
      TextView textFlagView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFlagView == null) {
        break missingId;
      }

      id = R.id.txt_about_me;
      TextView txtAboutMe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAboutMe == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_country;
      TextView txtCountry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txt_language;
      TextView txtLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      id = R.id.txt_media_find_more;
      TextView txtMediaFindMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMediaFindMore == null) {
        break missingId;
      }

      id = R.id.txt_media_title;
      TextView txtMediaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMediaTitle == null) {
        break missingId;
      }

      id = R.id.txt_nickname;
      TextView txtNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNickname == null) {
        break missingId;
      }

      id = R.id.txt_signature;
      TextView txtSignature = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSignature == null) {
        break missingId;
      }

      id = R.id.txt_talk_id;
      TextView txtTalkId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTalkId == null) {
        break missingId;
      }

      id = R.id.user_flag_layout;
      UserFlagLinearLayout userFlagLayout = (UserFlagLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userFlagLayout == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root tag is a LinearLayout; any other root type
      // throws ClassCastException here, after all child lookups succeeded.
      return new WidgetPersonalInfoHeadBinding((LinearLayout) rootView, constellationView,
          educationView, flBannerAd, fytMediaTitle, imgTranslate, professionView,
          rcvFlagInteresting, rcvMedia, sexView, textFlagView, txtAboutMe, txtAddress, txtCountry,
          txtLanguage, txtMediaFindMore, txtMediaTitle, txtNickname, txtSignature, txtTalkId,
          userFlagLayout);
    }
    // Reached only through a break, so id holds the resource ID that was just looked up and found
    // missing. getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
