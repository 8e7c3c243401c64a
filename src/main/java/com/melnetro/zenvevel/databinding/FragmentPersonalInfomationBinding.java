/*
 * Gives typed access to the views of the fragment_personal_infomation layout, whose root is a
 * NestedScrollView. Both inflate forms create the layout and hand its root to bind. bind looks up
 * each of the twenty-one required children by ID and passes them to the private constructor, which
 * only bind calls. A binding therefore exists only when every child was found, and its final
 * fields keep pointing at the views it was built from; inflating again yields a new binding over
 * new views.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class FragmentPersonalInfomationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to NestedScrollView so
   * callers can use it as a scroll view without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout cytFlag;

  @NonNull
  public final ImageView imgAddInteresting;

  @NonNull
  public final ImageView imgDeleteFlag;

  @NonNull
  public final ImageView imgDeleteInteresting;

  @NonNull
  public final View line;

  @NonNull
  public final View lineFlag;

  @NonNull
  public final View lineFlagDivider;

  @NonNull
  public final LinearLayout lytFirst;

  @NonNull
  public final RecyclerView rcvInteresting;

  @NonNull
  public final TextView txtContentAddress;

  @NonNull
  public final TextView txtContentCompany;

  @NonNull
  public final TextView txtContentConstellation;

  @NonNull
  public final TextView txtContentEducation;

  @NonNull
  public final TextView txtContentFirst;

  @NonNull
  public final TextView txtContentProfession;

  @NonNull
  public final TextView txtContentSchool;

  @NonNull
  public final TextView txtContentSecond;

  @NonNull
  public final TextView txtTypeFlag;

  @NonNull
  public final TextView txtTypeInteresting;

  @NonNull
  public final TextView txtTypeSecond;

  @NonNull
  public final View viewBgFirst;

  /**
   * Stores views that bind has already resolved; it does no lookup or null check of its own.
   */
  private FragmentPersonalInfomationBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout cytFlag, @NonNull ImageView imgAddInteresting,
      @NonNull ImageView imgDeleteFlag, @NonNull ImageView imgDeleteInteresting,
      @NonNull View line, @NonNull View lineFlag, @NonNull View lineFlagDivider,
      @NonNull LinearLayout lytFirst, @NonNull RecyclerView rcvInteresting,
      @NonNull TextView txtContentAddress, @NonNull TextView txtContentCompany,
      @NonNull TextView txtContentConstellation, @NonNull TextView txtContentEducation,
      @NonNull TextView txtContentFirst, @NonNull TextView txtContentProfession,
      @NonNull TextView txtContentSchool, @NonNull TextView txtContentSecond,
      @NonNull TextView txtTypeFlag, @NonNull TextView txtTypeInteresting,
      @NonNull TextView txtTypeSecond, @NonNull View viewBgFirst) {
    this.rootView = rootView;
    this.cytFlag = cytFlag;
    this.imgAddInteresting = imgAddInteresting;
    this.imgDeleteFlag = imgDeleteFlag;
    this.imgDeleteInteresting = imgDeleteInteresting;
    this.line = line;
    this.lineFlag = lineFlag;
    this.lineFlagDivider = lineFlagDivider;
    this.lytFirst = lytFirst;
    this.rcvInteresting = rcvInteresting;
    this.txtContentAddress = txtContentAddress;
    this.txtContentCompany = txtContentCompany;
    this.txtContentConstellation = txtContentConstellation;
    this.txtContentEducation = txtContentEducation;
    this.txtContentFirst = txtContentFirst;
    this.txtContentProfession = txtContentProfession;
    this.txtContentSchool = txtContentSchool;
    this.txtContentSecond = txtContentSecond;
    this.txtTypeFlag = txtTypeFlag;
    this.txtTypeInteresting = txtTypeInteresting;
    this.txtTypeSecond = txtTypeSecond;
    this.viewBgFirst = viewBgFirst;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: passing null and false means the three-argument form never reaches
   * parent.addView, and the inflated root gets no layout params from a parent until it is attached
   * somewhere.
   */
  @NonNull
  public static FragmentPersonalInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the inflater returns the layout's own root rather
   * than parent; parent, when given, only supplies layout params. Attaching is then done by
   * addView, so bind always receives the NestedScrollView itself. When attachToParent is true the
   * caller must pass a non-null parent.
   */
  @NonNull
  public static FragmentPersonalInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal_infomation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Assigns id before each lookup, so when a lookup returns null the block is left with id still
   * naming the view that failed. The cast of rootView to NestedScrollView happens only after all
   * lookups pass, so a root of another type throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static FragmentPersonalInfomationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break skips the constructor call and falls through to the error path below. Only the
    // first missing view is reported: if both cyt_flag and line are absent, the message names
    // cyt_flag because it is checked first.
    missingId: {
      id = R.id.cyt_flag;
      ConstraintLayout cytFlag = ViewBindings.findChildViewById(rootView, id);
      if (cytFlag == null) {
        break missingId;
      }

      id = R.id.img_add_interesting;
      ImageView imgAddInteresting = ViewBindings.findChildViewById(rootView, id);
      if (imgAddInteresting == null) {
        break missingId;
      }

      id = R.id.img_delete_flag;
      ImageView imgDeleteFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteFlag == null) {
        break missingId;
      }

      id = R.id.img_delete_interesting;
      ImageView imgDeleteInteresting = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteInteresting == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_flag;
      View lineFlag = ViewBindings.findChildViewById(rootView, id);
      if (lineFlag == null) {
        break missingId;
      }

      id = R.id.line_flag_divider;
      View lineFlagDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineFlagDivider == null) {
        break missingId;
      }

      id = R.id.lyt_first;
      LinearLayout lytFirst = ViewBindings.findChildViewById(rootView, id);
      if (lytFirst == null) {
        break missingId;
      }

      id = R.id.rcv_interesting;
      RecyclerView rcvInteresting = ViewBindings.findChildViewById(rootView, id);
      if (rcvInteresting == null) {
        break missingId;
      }

      id = R.id.txt_content_address;
      TextView txtContentAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtContentAddress == null) {
        break missingId;
      }

      id = R.id.txt_content_company;
      TextView txtContentCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtContentCompany == null) {
        break missingId;
      }

      id = R.id.txt_content_constellation;
      TextView txtContentConstellation = ViewBindings.findChildViewById(rootView, id);
      if (txtContentConstellation == null) {
        break missingId;
      }

      id = R.id.txt_content_education;
      TextView txtContentEducation = ViewBindings.findChildViewById(rootView, id);
      if (txtContentEducation == null) {
        break missingId;
      }

      id = R.id.txt_content_first;
      TextView txtContentFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtContentFirst == null) {
        break missingId;
      }

      id = R.id.txt_content_profession;
      TextView txtContentProfession = ViewBindings.findChildViewById(rootView, id);
      if (txtContentProfession == null) {
        break missingId;
      }

      id = R.id.txt_content_school;
      TextView txtContentSchool = ViewBindings.findChildViewById(rootView, id);
      if (txtContentSchool == null) {
        break missingId;
      }

      id = R.id.txt_content_second;
      TextView txtContentSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtContentSecond == null) {
        break missingId;
      }

      id = R.id.txt_type_flag;
      TextView txtTypeFlag = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeFlag == null) {
        break missingId;
      }

      id = R.id.txt_type_interesting;
      TextView txtTypeInteresting = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeInteresting == null) {
        break missingId;
      }

      id = R.id.txt_type_second;
      TextView txtTypeSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeSecond == null) {
        break missingId;
      }

      id = R.id.view_bg_first;
      View viewBgFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewBgFirst == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many of them share a type
      // (eleven TextViews, three ImageViews, four plain Views), so swapping two of them would
      // still compile and silently bind the wrong view to a field.
      return new FragmentPersonalInfomationBinding((NestedScrollView) rootView, cytFlag,
          imgAddInteresting, imgDeleteFlag, imgDeleteInteresting, line, lineFlag,
          lineFlagDivider, lytFirst, rcvInteresting, txtContentAddress, txtContentCompany,
          txtContentConstellation, txtContentEducation, txtContentFirst, txtContentProfession,
          txtContentSchool, txtContentSecond, txtTypeFlag, txtTypeInteresting, txtTypeSecond,
          viewBgFirst);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the layout ID, ending in id/view_bg_first when that is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never returned with any field left null; callers either get every view or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
