/*
 * Binds the views of the recharge dialog layout to typed fields, so callers reach each child
 * without looking it up again. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks up each required child by id in a fixed order and builds the holder through the
 * private constructor. The first lookup that finds nothing stops the sequence and throws, so a
 * holder exists only when every field refers to a view. The root FrameLayout is also exposed as
 * fytContainer, so both names point at the same view.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

/**
 * Every field is final and is filled once by the constructor, which only bind calls.
 */
public final class ActivityRechargeDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView clickRestore;

    /**
     * Same object as rootView. findChildViewById only searches below the root, so bind casts the
     * root itself instead of searching for a child.
     */
    @NonNull
    public final FrameLayout fytContainer;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final ImageView imageDiamond;

    @NonNull
    public final TextView ivQuestion;

    @NonNull
    public final RecyclerView rcv;

    @NonNull
    public final TextView textAskHelp;

    @NonNull
    public final TextView textBalance;

    @NonNull
    public final TextView textBalanceTips;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView txtPrice;

    @NonNull
    public final TextView txtRecharge;

    private ActivityRechargeDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView clickRestore,
            @NonNull FrameLayout fytContainer, @NonNull ImageView imageClose, @NonNull ImageView imageDiamond,
            @NonNull TextView ivQuestion, @NonNull RecyclerView rcv, @NonNull TextView textAskHelp,
            @NonNull TextView textBalance, @NonNull TextView textBalanceTips, @NonNull TextView textTitle,
            @NonNull TextView txtPrice, @NonNull TextView txtRecharge) {
        this.rootView = rootView;
        this.clickRestore = clickRestore;
        this.fytContainer = fytContainer;
        this.imageClose = imageClose;
        this.imageDiamond = imageDiamond;
        this.ivQuestion = ivQuestion;
        this.rcv = rcv;
        this.textAskHelp = textAskHelp;
        this.textBalance = textBalance;
        this.textBalanceTips = textBalanceTips;
        this.textTitle = textTitle;
        this.txtPrice = txtPrice;
        this.txtRecharge = txtRecharge;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when attaching is requested. Passing
        // parent still lets the inflater build layout params from it, and the view is added by
        // hand below.
        View root = inflater.inflate(R.layout.activity_recharge_dialog, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRechargeDialogBinding bind(@NonNull View rootView) {
        // id is assigned before every lookup, so after a break it still holds the id of the first
        // view that was not found.
        int id;
        // In this labelled block, each failed lookup breaks out to the error path after it, and
        // only a full pass reaches the return inside.
        missingId: {
            id = R.id.click_restore;
            TextView clickRestore = ViewBindings.findChildViewById(rootView, id);
            if (clickRestore == null) {
                break missingId;
            }

            // This cast throws ClassCastException if bind receives a view that is not a
            // FrameLayout.
            FrameLayout fytContainer = (FrameLayout) rootView;

            id = R.id.image_close;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.image_diamond;
            ImageView imageDiamond = ViewBindings.findChildViewById(rootView, id);
            if (imageDiamond == null) {
                break missingId;
            }

            id = R.id.iv_question;
            TextView ivQuestion = ViewBindings.findChildViewById(rootView, id);
            if (ivQuestion == null) {
                break missingId;
            }

            id = R.id.rcv;
            // findChildViewById has a generic return type, so a view of another class under this
            // id fails with ClassCastException at the assignment instead of returning null.
            RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
            if (rcv == null) {
                break missingId;
            }

            id = R.id.text_ask_help;
            TextView textAskHelp = ViewBindings.findChildViewById(rootView, id);
            if (textAskHelp == null) {
                break missingId;
            }

            id = R.id.text_balance;
            TextView textBalance = ViewBindings.findChildViewById(rootView, id);
            if (textBalance == null) {
                break missingId;
            }

            id = R.id.text_balance_tips;
            TextView textBalanceTips = ViewBindings.findChildViewById(rootView, id);
            if (textBalanceTips == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.txt_price;
            TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice == null) {
                break missingId;
            }

            id = R.id.txt_recharge;
            TextView txtRecharge = ViewBindings.findChildViewById(rootView, id);
            if (txtRecharge == null) {
                break missingId;
            }

            return new ActivityRechargeDialogBinding((FrameLayout) rootView, clickRestore, fytContainer,
                    imageClose, imageDiamond, ivQuestion, rcv, textAskHelp, textBalance, textBalanceTips,
                    textTitle, txtPrice, txtRecharge);
        }
        // getResourceName turns the numeric id into its package:type/name form so the message
        // names the view. For example, a layout without txt_price gives a name ending in
        // id/txt_price.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so callers that catch binding
        // failures must expect that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
