/*
 * Typed access to the activity_speed_dating layout, rooted at a ConstraintLayout, with eighteen
 * required children: four sets of name, country text, country image and call-me text, each set
 * with suffixes none, 1 and 2, plus three RecyclerViews, a constraint Group, a back image and a
 * start text. inflate builds the tree without attaching and passes it to bind, which resolves
 * every id in order and throws naming the first id that cannot be found.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

/**
 * Binding for layout activity_speed_dating.
 */
public final class ActivitySpeedDatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * callMe, callMe1 and callMe2 map to call_me, call_me1 and call_me2; the same unsuffixed, 1, 2
   * pattern holds for country, countryImg and nameView.
   */
  @NonNull
  public final TextView callMe;

  @NonNull
  public final TextView callMe1;

  @NonNull
  public final TextView callMe2;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView country1;

  @NonNull
  public final TextView country2;

  @NonNull
  public final ImageView countryImg;

  @NonNull
  public final ImageView countryImg1;

  @NonNull
  public final ImageView countryImg2;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing
   * group's visibility changes theirs as well.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView nameView1;

  @NonNull
  public final TextView nameView2;

  /**
   * The RecyclerViews are numbered 1 to 3, unlike the other sets, whose first member has no
   * suffix.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final TextView start;

  /**
   * Private constructor reached only from bind once all eighteen lookups succeed, so no field here
   * is ever null.
   */
  private ActivitySpeedDatingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView callMe,
      @NonNull TextView callMe1, @NonNull TextView callMe2, @NonNull TextView country,
      @NonNull TextView country1, @NonNull TextView country2, @NonNull ImageView countryImg,
      @NonNull ImageView countryImg1, @NonNull ImageView countryImg2, @NonNull Group group,
      @NonNull ImageView imageBack, @NonNull TextView nameView, @NonNull TextView nameView1,
      @NonNull TextView nameView2, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3,
      @NonNull TextView start) {
    this.rootView = rootView;
    this.callMe = callMe;
    this.callMe1 = callMe1;
    this.callMe2 = callMe2;
    this.country = country;
    this.country1 = country1;
    this.country2 = country2;
    this.countryImg = countryImg;
    this.countryImg1 = countryImg1;
    this.countryImg2 = countryImg2;
    this.group = group;
    this.imageBack = imageBack;
    this.nameView = nameView;
    this.nameView1 = nameView1;
    this.nameView2 = nameView2;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.start = start;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedDatingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params and stays detached until added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ConstraintLayout root instead of parent;
    // parent only provides layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_speed_dating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedDatingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the view that failed; lookups
    // stop at the first miss, so if both recycler_view2 and start are missing only recycler_view2
    // is named.
    missingId: {
      id = R.id.call_me;
      // findChildViewById returns a generic type, so a view with this id but another class fails
      // with ClassCastException at the assignment rather than with the missing-id error.
      TextView callMe = ViewBindings.findChildViewById(rootView, id);
      if (callMe == null) {
        break missingId;
      }

      id = R.id.call_me1;
      TextView callMe1 = ViewBindings.findChildViewById(rootView, id);
      if (callMe1 == null) {
        break missingId;
      }

      id = R.id.call_me2;
      TextView callMe2 = ViewBindings.findChildViewById(rootView, id);
      if (callMe2 == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.country1;
      TextView country1 = ViewBindings.findChildViewById(rootView, id);
      if (country1 == null) {
        break missingId;
      }

      id = R.id.country2;
      TextView country2 = ViewBindings.findChildViewById(rootView, id);
      if (country2 == null) {
        break missingId;
      }

      id = R.id.country_img;
      ImageView countryImg = ViewBindings.findChildViewById(rootView, id);
      if (countryImg == null) {
        break missingId;
      }

      id = R.id.country_img1;
      ImageView countryImg1 = ViewBindings.findChildViewById(rootView, id);
      if (countryImg1 == null) {
        break missingId;
      }

      id = R.id.country_img2;
      ImageView countryImg2 = ViewBindings.findChildViewById(rootView, id);
      if (countryImg2 == null) {
        break missingId;
      }

      // The Group is found like any child, so it must sit under the root with id group.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.name_view1;
      TextView nameView1 = ViewBindings.findChildViewById(rootView, id);
      if (nameView1 == null) {
        break missingId;
      }

      id = R.id.name_view2;
      TextView nameView2 = ViewBindings.findChildViewById(rootView, id);
      if (nameView2 == null) {
        break missingId;
      }

      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.recycler_view3;
      RecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // Many arguments share a type, so a swapped pair would still compile yet bind the wrong
      // views; the order must match the constructor's.
      return new ActivitySpeedDatingBinding((ConstraintLayout) rootView, callMe, callMe1, callMe2,
          country, country1, country2, countryImg, countryImg1, countryImg2, group, imageBack,
          nameView, nameView1, nameView2, recyclerView1, recyclerView2, recyclerView3, start);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
