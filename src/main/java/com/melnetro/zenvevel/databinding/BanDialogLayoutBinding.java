/*
 * Wraps the ban_dialog_layout tree, exposing its LinearLayout root and six child views as final
 * fields. Both inflate overloads end in bind, which resolves every child by id and either returns
 * a fully populated binding or throws for the first child it cannot find.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class BanDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final RecyclerView dialogRecyclerView;

  @NonNull
  public final RecyclerView dialogRecyclerView1;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView dialogTitle1;

  @NonNull
  public final EditText reasonDesc;

  private BanDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull RecyclerView dialogRecyclerView, @NonNull RecyclerView dialogRecyclerView1,
      @NonNull TextView dialogTitle, @NonNull TextView dialogTitle1, @NonNull EditText reasonDesc) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.dialogRecyclerView = dialogRecyclerView;
    this.dialogRecyclerView1 = dialogRecyclerView1;
    this.dialogTitle = dialogTitle;
    this.dialogTitle1 = dialogTitle1;
    this.reasonDesc = reasonDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BanDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BanDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for that container;
    // addView below attaches only when asked, and throws a NullPointerException if the flag is
    // true but parent is null.
    View root = inflater.inflate(R.layout.ban_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BanDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the view that came back null.
    // Checks run in field order and stop at the first miss: a layout lacking both dialog_title and
    // reasonDesc reports dialog_title.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_recycler_view;
      RecyclerView dialogRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_recycler_view1;
      RecyclerView dialogRecyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecyclerView1 == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_title1;
      TextView dialogTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle1 == null) {
        break missingId;
      }

      id = R.id.reasonDesc;
      EditText reasonDesc = ViewBindings.findChildViewById(rootView, id);
      if (reasonDesc == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a top element other than LinearLayout throws
      // ClassCastException here.
      return new BanDialogLayoutBinding((LinearLayout) rootView, btnSubmit, dialogRecyclerView,
          dialogRecyclerView1, dialogTitle, dialogTitle1, reasonDesc);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
