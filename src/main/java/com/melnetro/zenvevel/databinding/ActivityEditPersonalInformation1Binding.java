/*
 * Binds the activity_edit_personal_information_1 layout to typed public fields: a LinearLayout
 * root holding text inputs, three picture slots, a list, a toolbar and several labels and
 * containers. inflate turns the layout into views and passes the root to bind. bind tries 23 ids
 * in a fixed order. It either builds the holder through the private constructor with every view
 * found, or stops at the first absent id and throws with its name. getRoot gives back the same
 * root that bind received.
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
import com.melnetro.zenvevel.widget.ToolbarView;

/**
 * Holds no state beyond the view references. All are final and set once, and the only constructor
 * is private, so bind is the sole way to obtain an instance.
 */
public final class ActivityEditPersonalInformation1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAddressContainer;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtNickname;

  @NonNull
  public final EditText edtProfession;

  @NonNull
  public final EditText edtSchool;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView ivPic1;

  @NonNull
  public final ImageView ivPic2;

  @NonNull
  public final ImageView ivPic3;

  @NonNull
  public final LinearLayout llAlbumContainer;

  @NonNull
  public final LinearLayout lytBirthday;

  @NonNull
  public final LinearLayout lytEducation;

  /**
   * Unlike the other lyt fields this is a FrameLayout; the type used in bind must match the view
   * class in the layout or the assignment cast fails.
   */
  @NonNull
  public final FrameLayout lytLanguage;

  @NonNull
  public final RecyclerView rcvInteresting;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView txtAddressTitle;

  @NonNull
  public final TextView txtBirthday;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtCountryTitle;

  @NonNull
  public final TextView txtEducation;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtTypeInteresting;

  /**
   * Declared as ImageView, so the layout's view with this id must be an ImageView or a subclass of
   * it.
   */
  @NonNull
  public final ImageView viewLocation;

  private ActivityEditPersonalInformation1Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAddressContainer, @NonNull EditText edtAddress,
      @NonNull EditText edtNickname, @NonNull EditText edtProfession, @NonNull EditText edtSchool,
      @NonNull ImageView imgCountry, @NonNull ImageView ivPic1, @NonNull ImageView ivPic2,
      @NonNull ImageView ivPic3, @NonNull LinearLayout llAlbumContainer,
      @NonNull LinearLayout lytBirthday, @NonNull LinearLayout lytEducation,
      @NonNull FrameLayout lytLanguage, @NonNull RecyclerView rcvInteresting,
      @NonNull ToolbarView toolbar, @NonNull TextView txtAddressTitle,
      @NonNull TextView txtBirthday, @NonNull TextView txtCountry,
      @NonNull TextView txtCountryTitle, @NonNull TextView txtEducation,
      @NonNull TextView txtLanguage, @NonNull TextView txtTypeInteresting,
      @NonNull ImageView viewLocation) {
    this.rootView = rootView;
    this.clAddressContainer = clAddressContainer;
    this.edtAddress = edtAddress;
    this.edtNickname = edtNickname;
    this.edtProfession = edtProfession;
    this.edtSchool = edtSchool;
    this.imgCountry = imgCountry;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.llAlbumContainer = llAlbumContainer;
    this.lytBirthday = lytBirthday;
    this.lytEducation = lytEducation;
    this.lytLanguage = lytLanguage;
    this.rcvInteresting = rcvInteresting;
    this.toolbar = toolbar;
    this.txtAddressTitle = txtAddressTitle;
    this.txtBirthday = txtBirthday;
    this.txtCountry = txtCountry;
    this.txtCountryTitle = txtCountryTitle;
    this.txtEducation = txtEducation;
    this.txtLanguage = txtLanguage;
    this.txtTypeInteresting = txtTypeInteresting;
    this.viewLocation = viewLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPersonalInformation1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no parent layout params for the root, and the view is
    // not added anywhere; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPersonalInformation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // needs. When parent is non-null it still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_edit_personal_information_1, parent, false);
    if (attachToParent) {
      // Adding the root after inflation matches attaching during inflation, while the method can
      // still return this binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPersonalInformation1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that, at the error code below, it names the view
    // that failed. For example, with everything up to iv_pic2 found and iv_pic3 missing, the
    // message names iv_pic3 and the remaining 14 ids are not tried.
    missingId: {
      id = R.id.cl_address_container;
      // Each lookup searches only the root's descendants, so ids that also appear in other
      // layouts, such as toolbar, resolve within this tree.
      ConstraintLayout clAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAddressContainer == null) {
        break missingId;
      }

      id = R.id.edt_address;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_nickname;
      EditText edtNickname = ViewBindings.findChildViewById(rootView, id);
      if (edtNickname == null) {
        break missingId;
      }

      id = R.id.edt_profession;
      EditText edtProfession = ViewBindings.findChildViewById(rootView, id);
      if (edtProfession == null) {
        break missingId;
      }

      id = R.id.edt_school;
      EditText edtSchool = ViewBindings.findChildViewById(rootView, id);
      if (edtSchool == null) {
        break missingId;
      }

      id = R.id.img_country;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.iv_pic1;
      ImageView ivPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.iv_pic2;
      ImageView ivPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.iv_pic3;
      ImageView ivPic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic3 == null) {
        break missingId;
      }

      id = R.id.ll_album_container;
      LinearLayout llAlbumContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAlbumContainer == null) {
        break missingId;
      }

      id = R.id.lyt_birthday;
      LinearLayout lytBirthday = ViewBindings.findChildViewById(rootView, id);
      if (lytBirthday == null) {
        break missingId;
      }

      id = R.id.lyt_education;
      LinearLayout lytEducation = ViewBindings.findChildViewById(rootView, id);
      if (lytEducation == null) {
        break missingId;
      }

      id = R.id.lyt_language;
      FrameLayout lytLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lytLanguage == null) {
        break missingId;
      }

      id = R.id.rcv_interesting;
      RecyclerView rcvInteresting = ViewBindings.findChildViewById(rootView, id);
      if (rcvInteresting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_address_title;
      TextView txtAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressTitle == null) {
        break missingId;
      }

      id = R.id.txt_birthday;
      TextView txtBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthday == null) {
        break missingId;
      }

      id = R.id.txt_country;
      TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txt_country_title;
      TextView txtCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryTitle == null) {
        break missingId;
      }

      id = R.id.txt_education;
      TextView txtEducation = ViewBindings.findChildViewById(rootView, id);
      if (txtEducation == null) {
        break missingId;
      }

      id = R.id.txt_language;
      TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      id = R.id.txt_type_interesting;
      TextView txtTypeInteresting = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeInteresting == null) {
        break missingId;
      }

      id = R.id.view_location;
      ImageView viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      // Reached only after all 23 lookups found a view. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityEditPersonalInformation1Binding((LinearLayout) rootView,
          clAddressContainer, edtAddress, edtNickname, edtProfession, edtSchool, imgCountry, ivPic1,
          ivPic2, ivPic3, llAlbumContainer, lytBirthday, lytEducation, lytLanguage, rcvInteresting,
          toolbar, txtAddressTitle, txtBirthday, txtCountry, txtCountryTitle, txtEducation,
          txtLanguage, txtTypeInteresting, viewLocation);
    }
    // getResourceName maps the failed integer id back to its "package:id/name" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so callers see the missing id at bind time
    // rather than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
