/*
 * Binds the wallet account screen layout, whose root is a LinearLayout holding the account card,
 * icon, text fields, toolbar and the add and empty panels, to typed fields. inflate inflates the
 * layout resource, attaches it by hand when asked, then calls bind. bind resolves ten children by
 * id in a fixed order and constructs the binding only when all are found. A missing child stops
 * the lookups and raises NullPointerException naming that child's resource id, so a layout edit
 * that renames or drops one of these ids fails at binding time.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field is final and is non-null once the instance is built. The only way to build
 * one is bind, through the private constructor.
 */
public final class ActivityWalletAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cyt;

  @NonNull
  public final CircleImageView imgIcon;

  @NonNull
  public final LinearLayout llAddWalletAccount;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvBindDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnbind;

  private ActivityWalletAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cyt, @NonNull CircleImageView imgIcon,
      @NonNull LinearLayout llAddWalletAccount, @NonNull LinearLayout llEmpty,
      @NonNull ToolbarView toolbar, @NonNull TextView tvBindDate, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvType, @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.cyt = cyt;
    this.imgIcon = imgIcon;
    this.llAddWalletAccount = llAddWalletAccount;
    this.llEmpty = llEmpty;
    this.toolbar = toolbar;
    this.tvBindDate = tvBindDate;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvType = tvType;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the root comes back detached and without layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, and adding the view by hand below keeps the
    // return value as the inflated root. A true flag with a null parent fails on the addView call.
    View root = inflater.inflate(R.layout.activity_wallet_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from cyt through tv_unbind. If, say, ll_empty is absent, the first three lookups
    // succeed, id holds R.id.ll_empty at the break and the message names it, while the last six
    // are never searched.
    missingId: {
      id = R.id.cyt;
      ConstraintLayout cyt = ViewBindings.findChildViewById(rootView, id);
      if (cyt == null) {
        break missingId;
      }

      id = R.id.img_icon;
      CircleImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ll_add_wallet_account;
      LinearLayout llAddWalletAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAddWalletAccount == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bind_date;
      TextView tvBindDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBindDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, after all the
      // lookups have passed.
      return new ActivityWalletAccountBinding((LinearLayout) rootView, cyt, imgIcon,
          llAddWalletAccount, llEmpty, toolbar, tvBindDate, tvName, tvNum, tvType, tvUnbind);
    }
    // id is always assigned by this point because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
