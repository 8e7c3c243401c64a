/*
 * Gives typed access to the activity_migrate layout: a ConstraintLayout root holding six TextViews
 * and one EditText. Every entry point funnels into bind, which looks up each id below the root in
 * a fixed order. bind either builds the holder from all seven views or throws an exception naming
 * the first id that is missing.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

/**
 * Every public field is final and is set from a lookup that passed its null check, so no field of
 * a returned instance is null.
 */
public final class ActivityMigrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clientService;

  @NonNull
  public final TextView copyView;

  @NonNull
  public final EditText ipEditext;

  @NonNull
  public final TextView jieyaView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView startService;

  @NonNull
  public final TextView zipView;

  private ActivityMigrateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clientService, @NonNull TextView copyView, @NonNull EditText ipEditext,
      @NonNull TextView jieyaView, @NonNull TextView messageView, @NonNull TextView startService,
      @NonNull TextView zipView) {
    this.rootView = rootView;
    this.clientService = clientService;
    this.copyView = copyView;
    this.ipEditext = ipEditext;
    this.jieyaView = jieyaView;
    this.messageView = messageView;
    this.startService = startService;
    this.zipView = zipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMigrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMigrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told not to attach, so it returns the layout root, and parent is used only
    // for layout params. Attaching, if requested, happens afterwards through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_migrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMigrateBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break out of the block below it identifies the
    // lookup that returned null.
    int id;
    missingId: {
      id = R.id.clientService;
      TextView clientService = ViewBindings.findChildViewById(rootView, id);
      if (clientService == null) {
        break missingId;
      }

      id = R.id.copyView;
      TextView copyView = ViewBindings.findChildViewById(rootView, id);
      if (copyView == null) {
        break missingId;
      }

      id = R.id.ip_editext;
      // findChildViewById is generic, so the view is cast to the type of the local on assignment.
      // A view with this id that is not an EditText would fail here with ClassCastException
      // instead of causing a break.
      EditText ipEditext = ViewBindings.findChildViewById(rootView, id);
      if (ipEditext == null) {
        break missingId;
      }

      id = R.id.jieyaView;
      TextView jieyaView = ViewBindings.findChildViewById(rootView, id);
      if (jieyaView == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.startService;
      TextView startService = ViewBindings.findChildViewById(rootView, id);
      if (startService == null) {
        break missingId;
      }

      id = R.id.zipView;
      TextView zipView = ViewBindings.findChildViewById(rootView, id);
      if (zipView == null) {
        break missingId;
      }

      return new ActivityMigrateBinding((ConstraintLayout) rootView, clientService, copyView,
          ipEditext, jieyaView, messageView, startService, zipView);
    }
    // getResourceName gives the full name of the missing id. For example, the name ends in
    // id/ip_editext when copyView was found but ip_editext was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
