/*
 * Binds the views of the fragment_me_new layout to typed final fields, so callers reach each child
 * without their own lookups and casts. A caller gets an instance from inflate, which inflates the
 * layout and passes the new tree to bind, or from bind directly with a root that is already
 * inflated. bind looks up all twenty-nine child ids in a fixed order and builds the binding only
 * when every one is found. The first missing id ends the lookups with a NullPointerException that
 * names it. The root must be a ConstraintLayout; it is held privately and returned by getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.NormalLoadingView;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every view reference is final and set once in the private constructor, so a binding always
 * describes the tree it was built from; inflating again yields a new binding rather than updating
 * this one.
 */
public final class FragmentMeNewBinding implements ViewBinding {
    /**
     * Private, and exposed only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView blacklistView;

    @NonNull
    public final TextView consumerDetails;

    @NonNull
    public final ConstraintLayout cytPersonalHead;

    @NonNull
    public final TextView diamondRecharge;

    @NonNull
    public final ImageView imgAvatar;

    /**
     * Typed as the library CircleImageView, so the view under img_country must be that class or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final CircleImageView imgCountry;

    @NonNull
    public final ImageView imgEdit;

    @NonNull
    public final ImageView imgNewFans;

    @NonNull
    public final ImageView imgRealPersonAuth;

    @NonNull
    public final TextView lytIncomeRecord;

    @NonNull
    public final LinearLayout lytPresident;

    @NonNull
    public final RecyclerView rvMyService;

    @NonNull
    public final TextView txtFansCount;

    @NonNull
    public final TextView txtFansCount1;

    @NonNull
    public final TextView txtFansCount2;

    @NonNull
    public final ConstraintLayout txtFansCountLayout;

    @NonNull
    public final TextView txtFocusCount;

    @NonNull
    public final ConstraintLayout txtFocusCountLayout;

    @NonNull
    public final TextView txtId;

    @NonNull
    public final TextView txtNickname;

    @NonNull
    public final TextView txtPersonalSignature;

    @NonNull
    public final UserFlagLinearLayout userFlagLayout;

    @NonNull
    public final ConstraintLayout view1;

    @NonNull
    public final ImageView view2;

    @NonNull
    public final ImageView view3;

    @NonNull
    public final ImageView view4;

    @NonNull
    public final ConstraintLayout view5;

    @NonNull
    public final ConstraintLayout view6;

    @NonNull
    public final NormalLoadingView viewLoading;

    /**
     * Private, so bind is the only way to build an instance, and bind has already checked every
     * argument for null; arguments arrive in field order.
     */
    private FragmentMeNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView blacklistView,
            @NonNull TextView consumerDetails, @NonNull ConstraintLayout cytPersonalHead,
            @NonNull TextView diamondRecharge, @NonNull ImageView imgAvatar, @NonNull CircleImageView imgCountry,
            @NonNull ImageView imgEdit, @NonNull ImageView imgNewFans, @NonNull ImageView imgRealPersonAuth,
            @NonNull TextView lytIncomeRecord, @NonNull LinearLayout lytPresident, @NonNull RecyclerView rvMyService,
            @NonNull TextView txtFansCount, @NonNull TextView txtFansCount1, @NonNull TextView txtFansCount2,
            @NonNull ConstraintLayout txtFansCountLayout, @NonNull TextView txtFocusCount,
            @NonNull ConstraintLayout txtFocusCountLayout, @NonNull TextView txtId, @NonNull TextView txtNickname,
            @NonNull TextView txtPersonalSignature, @NonNull UserFlagLinearLayout userFlagLayout,
            @NonNull ConstraintLayout view1, @NonNull ImageView view2, @NonNull ImageView view3,
            @NonNull ImageView view4, @NonNull ConstraintLayout view5, @NonNull ConstraintLayout view6,
            @NonNull NormalLoadingView viewLoading) {
        // Plain assignments only: no view is changed, listened to or detached here.
        this.rootView = rootView;
        this.blacklistView = blacklistView;
        this.consumerDetails = consumerDetails;
        this.cytPersonalHead = cytPersonalHead;
        this.diamondRecharge = diamondRecharge;
        this.imgAvatar = imgAvatar;
        this.imgCountry = imgCountry;
        this.imgEdit = imgEdit;
        this.imgNewFans = imgNewFans;
        this.imgRealPersonAuth = imgRealPersonAuth;
        this.lytIncomeRecord = lytIncomeRecord;
        this.lytPresident = lytPresident;
        this.rvMyService = rvMyService;
        this.txtFansCount = txtFansCount;
        this.txtFansCount1 = txtFansCount1;
        this.txtFansCount2 = txtFansCount2;
        this.txtFansCountLayout = txtFansCountLayout;
        this.txtFocusCount = txtFocusCount;
        this.txtFocusCountLayout = txtFocusCountLayout;
        this.txtId = txtId;
        this.txtNickname = txtNickname;
        this.txtPersonalSignature = txtPersonalSignature;
        this.userFlagLayout = userFlagLayout;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.viewLoading = viewLoading;
    }

    /**
     * Returns the same root on every call; after the one-argument inflate it has no parent until
     * the caller attaches it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the root gets no layout params from a
     * container and stays detached.
     */
    @NonNull
    public static FragmentMeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because addView is then called on it.
     */
    @NonNull
    public static FragmentMeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build the root's layout
        // params from parent without adding it. When LayoutInflater attaches, it returns the
        // parent instead of the root, so the separate addView keeps the root as the view handed to
        // bind.
        View root = inflater.inflate(R.layout.fragment_me_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if an id is missing the exception is thrown while the
        // root is already inside parent.
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere; rootView must be a ConstraintLayout and contain
     * every required id.
     */
    @NonNull
    public static FragmentMeNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before searching, so a break leaves id holding exactly the id
        // that was not found, and the code after the block turns it into the error. Reaching the
        // return inside the block means all lookups succeeded.
        missingId: {
            id = R.id.blacklist_view;
            // findChildViewById searches beneath rootView, not rootView itself. Its generic result
            // is cast to the declared type on assignment, so a view with the right id but the
            // wrong class throws ClassCastException instead of breaking out.
            ImageView blacklistView = ViewBindings.findChildViewById(rootView, id);
            if (blacklistView == null) {
                break missingId;
            }

            id = R.id.consumer_details;
            TextView consumerDetails = ViewBindings.findChildViewById(rootView, id);
            if (consumerDetails == null) {
                break missingId;
            }

            id = R.id.cyt_personal_head;
            ConstraintLayout cytPersonalHead = ViewBindings.findChildViewById(rootView, id);
            if (cytPersonalHead == null) {
                break missingId;
            }

            id = R.id.diamond_recharge;
            TextView diamondRecharge = ViewBindings.findChildViewById(rootView, id);
            if (diamondRecharge == null) {
                break missingId;
            }

            id = R.id.img_avatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.img_country;
            CircleImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
            if (imgCountry == null) {
                break missingId;
            }

            id = R.id.img_edit;
            ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
            if (imgEdit == null) {
                break missingId;
            }

            id = R.id.img_new_fans;
            ImageView imgNewFans = ViewBindings.findChildViewById(rootView, id);
            if (imgNewFans == null) {
                break missingId;
            }

            id = R.id.img_real_person_auth;
            ImageView imgRealPersonAuth = ViewBindings.findChildViewById(rootView, id);
            if (imgRealPersonAuth == null) {
                break missingId;
            }

            id = R.id.lyt_income_record;
            TextView lytIncomeRecord = ViewBindings.findChildViewById(rootView, id);
            if (lytIncomeRecord == null) {
                break missingId;
            }

            id = R.id.lyt_president;
            LinearLayout lytPresident = ViewBindings.findChildViewById(rootView, id);
            if (lytPresident == null) {
                break missingId;
            }

            id = R.id.rv_my_service;
            RecyclerView rvMyService = ViewBindings.findChildViewById(rootView, id);
            if (rvMyService == null) {
                break missingId;
            }

            id = R.id.txt_fans_count;
            TextView txtFansCount = ViewBindings.findChildViewById(rootView, id);
            if (txtFansCount == null) {
                break missingId;
            }

            // Lookups stop at the first failure: if both txt_fans_count1 and txt_fans_count2 are
            // absent, only txt_fans_count1 is reported.
            id = R.id.txt_fans_count1;
            TextView txtFansCount1 = ViewBindings.findChildViewById(rootView, id);
            if (txtFansCount1 == null) {
                break missingId;
            }

            id = R.id.txt_fans_count2;
            TextView txtFansCount2 = ViewBindings.findChildViewById(rootView, id);
            if (txtFansCount2 == null) {
                break missingId;
            }

            id = R.id.txt_fans_count_layout;
            ConstraintLayout txtFansCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (txtFansCountLayout == null) {
                break missingId;
            }

            id = R.id.txt_focus_count;
            TextView txtFocusCount = ViewBindings.findChildViewById(rootView, id);
            if (txtFocusCount == null) {
                break missingId;
            }

            id = R.id.txt_focus_count_layout;
            ConstraintLayout txtFocusCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (txtFocusCountLayout == null) {
                break missingId;
            }

            id = R.id.txt_id;
            TextView txtId = ViewBindings.findChildViewById(rootView, id);
            if (txtId == null) {
                break missingId;
            }

            id = R.id.txt_nickname;
            TextView txtNickname = ViewBindings.findChildViewById(rootView, id);
            if (txtNickname == null) {
                break missingId;
            }

            id = R.id.txt_personal_signature;
            TextView txtPersonalSignature = ViewBindings.findChildViewById(rootView, id);
            if (txtPersonalSignature == null) {
                break missingId;
            }

            id = R.id.user_flag_layout;
            UserFlagLinearLayout userFlagLayout = ViewBindings.findChildViewById(rootView, id);
            if (userFlagLayout == null) {
                break missingId;
            }

            id = R.id.view1;
            ConstraintLayout view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            ImageView view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            ImageView view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            ImageView view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view5;
            ConstraintLayout view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view6;
            ConstraintLayout view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            // Last lookup; passing this check means all twenty-nine children exist with their
            // declared types.
            id = R.id.view_loading;
            NormalLoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
            if (viewLoading == null) {
                break missingId;
            }

            // The root's type is checked only here, so a root of another class throws
            // ClassCastException after every child lookup has passed.
            return new FragmentMeNewBinding((ConstraintLayout) rootView, blacklistView, consumerDetails,
                    cytPersonalHead, diamondRecharge, imgAvatar, imgCountry, imgEdit, imgNewFans, imgRealPersonAuth,
                    lytIncomeRecord, lytPresident, rvMyService, txtFansCount, txtFansCount1, txtFansCount2,
                    txtFansCountLayout, txtFocusCount, txtFocusCountLayout, txtId, txtNickname,
                    txtPersonalSignature, userFlagLayout, view1, view2, view3, view4, view5, view6, viewLoading);
        }
        // getResourceName returns the full package:type/entry name, so a missing txt_id gives a
        // message ending in id/txt_id. It throws Resources.NotFoundException if these resources do
        // not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull return contract for bind and both
        // inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
