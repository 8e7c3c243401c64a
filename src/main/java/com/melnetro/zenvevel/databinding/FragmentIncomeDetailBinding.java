/*
 * Binds the fragment_income_detail layout, a LinearLayout root, to five typed child views: a
 * divider line, a title bar, a RecyclerView, a swipe layout and a title TextView. inflate creates
 * the view tree and hands it to bind, which finds each child under the root in a fixed order and
 * stops at the first one that is absent. Callers reach the children through the public final
 * fields and the root through getRoot.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public final class FragmentIncomeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout llTopTitle;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SwipeLoadLayout swipeLoadIncomeDetail;

  @NonNull
  public final TextView textTitleGiftValue;

  private FragmentIncomeDetailBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull RelativeLayout llTopTitle, @NonNull RecyclerView rcv,
      @NonNull SwipeLoadLayout swipeLoadIncomeDetail, @NonNull TextView textTitleGiftValue) {
    this.rootView = rootView;
    this.line = line;
    this.llTopTitle = llTopTitle;
    this.rcv = rcv;
    this.swipeLoadIncomeDetail = swipeLoadIncomeDetail;
    this.textTitleGiftValue = textTitleGiftValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from any container until a
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_income_detail, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to the error path while id still holds the
    // view being searched for. For example, if line and ll_top_title are found but rcv is not, id
    // equals R.id.rcv and the message names that resource.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_top_title;
      RelativeLayout llTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTopTitle == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.swipe_load_income_detail;
      SwipeLoadLayout swipeLoadIncomeDetail = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadIncomeDetail == null) {
        break missingId;
      }

      id = R.id.text_title_gift_value;
      TextView textTitleGiftValue = ViewBindings.findChildViewById(rootView, id);
      if (textTitleGiftValue == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top element is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentIncomeDetailBinding((LinearLayout) rootView, line, llTopTitle, rcv,
          swipeLoadIncomeDetail, textTitleGiftValue);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
