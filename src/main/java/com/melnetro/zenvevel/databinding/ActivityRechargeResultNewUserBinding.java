/*
 * Exposes the views of the new-user recharge result layout as final typed fields. These include
 * email, phone and verification-code inputs, a SelectRegionCodeView, a TabLayout and several tip
 * containers. Both inflate overloads produce the root and pass it to bind, which checks seventeen
 * child ids in declaration order and throws on the first one it cannot find. The root LinearLayout
 * doubles as bgContainer, so bgContainer and getRoot return the same view. A holder is built only
 * when every lookup succeeds, so each field holds a view once construction finishes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.SelectRegionCodeView;

public final class ActivityRechargeResultNewUserBinding implements ViewBinding {
    /**
     * Same instance as bgContainer, because bind assigns both from the one root view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is not filled by a child lookup. findChildViewById skips the root, so bind casts the
     * root instead of searching for an id.
     */
    @NonNull
    public final LinearLayout bgContainer;

    @NonNull
    public final ConstraintLayout cytContainer;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final EditText edtPhone;

    @NonNull
    public final EditText edtVerifyCode;

    @NonNull
    public final FrameLayout fytNum;

    @NonNull
    public final ImageView imgCancel;

    /**
     * Declared as a plain View, so the lookup accepts whatever widget class carries line_phone
     * without a narrowing cast.
     */
    @NonNull
    public final View linePhone;

    @NonNull
    public final LinearLayout lytFailTip;

    @NonNull
    public final LinearLayout lytPhone;

    /**
     * bind only checks that this view is present. Its behaviour lives in SelectRegionCodeView.
     */
    @NonNull
    public final SelectRegionCodeView lytPhoneAreaCode;

    @NonNull
    public final LinearLayout lytTip;

    @NonNull
    public final LinearLayout lytVerifyCode;

    @NonNull
    public final TabLayout tabLayoutBind;

    @NonNull
    public final TextView txtBindTip;

    @NonNull
    public final TextView txtGet;

    @NonNull
    public final TextView txtSendCode;

    @NonNull
    public final TextView txtTipTitle;

    private ActivityRechargeResultNewUserBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bgContainer, @NonNull ConstraintLayout cytContainer,
            @NonNull EditText edtEmail, @NonNull EditText edtPhone, @NonNull EditText edtVerifyCode,
            @NonNull FrameLayout fytNum, @NonNull ImageView imgCancel, @NonNull View linePhone,
            @NonNull LinearLayout lytFailTip, @NonNull LinearLayout lytPhone,
            @NonNull SelectRegionCodeView lytPhoneAreaCode, @NonNull LinearLayout lytTip,
            @NonNull LinearLayout lytVerifyCode, @NonNull TabLayout tabLayoutBind,
            @NonNull TextView txtBindTip, @NonNull TextView txtGet, @NonNull TextView txtSendCode,
            @NonNull TextView txtTipTitle) {
        this.rootView = rootView;
        this.bgContainer = bgContainer;
        this.cytContainer = cytContainer;
        this.edtEmail = edtEmail;
        this.edtPhone = edtPhone;
        this.edtVerifyCode = edtVerifyCode;
        this.fytNum = fytNum;
        this.imgCancel = imgCancel;
        this.linePhone = linePhone;
        this.lytFailTip = lytFailTip;
        this.lytPhone = lytPhone;
        this.lytPhoneAreaCode = lytPhoneAreaCode;
        this.lytTip = lytTip;
        this.lytVerifyCode = lytVerifyCode;
        this.tabLayoutBind = tabLayoutBind;
        this.txtBindTip = txtBindTip;
        this.txtGet = txtGet;
        this.txtSendCode = txtSendCode;
        this.txtTipTitle = txtTipTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRechargeResultNewUserBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root has no layout params from a container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRechargeResultNewUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attachToParent is true. parent is still passed so the
        // inflater can derive layout params from it.
        View root = inflater.inflate(R.layout.activity_recharge_result_new_user, parent, false);
        // attachToParent with a null parent fails here, so the flag only has an effect when a
        // parent is given.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRechargeResultNewUserBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the error path after the block knows which view was
        // missing.
        int id;
        missingId: {
            // The cast happens before any lookup, so a root of the wrong type throws
            // ClassCastException ahead of any missing-id error.
            LinearLayout bgContainer = (LinearLayout) rootView;

            id = R.id.cyt_container;
            // The generic return of findChildViewById is cast to ConstraintLayout at this
            // assignment, so a different widget under this id throws ClassCastException rather
            // than breaking out.
            ConstraintLayout cytContainer = ViewBindings.findChildViewById(rootView, id);
            if (cytContainer == null) {
                break missingId;
            }

            id = R.id.edt_email;
            EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.edt_phone;
            EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
            if (edtPhone == null) {
                break missingId;
            }

            id = R.id.edt_verifyCode;
            EditText edtVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (edtVerifyCode == null) {
                break missingId;
            }

            id = R.id.fyt_num;
            FrameLayout fytNum = ViewBindings.findChildViewById(rootView, id);
            if (fytNum == null) {
                break missingId;
            }

            id = R.id.img_cancel;
            ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.line_phone;
            View linePhone = ViewBindings.findChildViewById(rootView, id);
            if (linePhone == null) {
                break missingId;
            }

            id = R.id.lyt_fail_tip;
            LinearLayout lytFailTip = ViewBindings.findChildViewById(rootView, id);
            if (lytFailTip == null) {
                break missingId;
            }

            id = R.id.lyt_phone;
            LinearLayout lytPhone = ViewBindings.findChildViewById(rootView, id);
            if (lytPhone == null) {
                break missingId;
            }

            id = R.id.lyt_phone_area_code;
            // The same rule applies to the custom type: a view under lyt_phone_area_code that is
            // not a SelectRegionCodeView fails at this assignment.
            SelectRegionCodeView lytPhoneAreaCode = ViewBindings.findChildViewById(rootView, id);
            if (lytPhoneAreaCode == null) {
                break missingId;
            }

            id = R.id.lyt_tip;
            LinearLayout lytTip = ViewBindings.findChildViewById(rootView, id);
            if (lytTip == null) {
                break missingId;
            }

            id = R.id.lyt_verify_code;
            LinearLayout lytVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (lytVerifyCode == null) {
                break missingId;
            }

            id = R.id.tab_layout_bind;
            TabLayout tabLayoutBind = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutBind == null) {
                break missingId;
            }

            id = R.id.txt_bind_tip;
            TextView txtBindTip = ViewBindings.findChildViewById(rootView, id);
            if (txtBindTip == null) {
                break missingId;
            }

            id = R.id.txt_get;
            TextView txtGet = ViewBindings.findChildViewById(rootView, id);
            if (txtGet == null) {
                break missingId;
            }

            id = R.id.txt_send_code;
            TextView txtSendCode = ViewBindings.findChildViewById(rootView, id);
            if (txtSendCode == null) {
                break missingId;
            }

            id = R.id.txt_tip_title;
            TextView txtTipTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTipTitle == null) {
                break missingId;
            }

            // rootView is cast a second time for the root field, and bgContainer already holds
            // that same reference.
            return new ActivityRechargeResultNewUserBinding((LinearLayout) rootView, bgContainer,
                    cytContainer, edtEmail, edtPhone, edtVerifyCode, fytNum, imgCancel, linePhone,
                    lytFailTip, lytPhone, lytPhoneAreaCode, lytTip, lytVerifyCode, tabLayoutBind,
                    txtBindTip, txtGet, txtSendCode, txtTipTitle);
        }
        // If lyt_tip is absent while every earlier view exists, id still holds R.id.lyt_tip and
        // the message ends with id/lyt_tip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
