/*
 * Turns the activity_login layout into a typed holder of its views, so callers read fields instead
 * of calling findViewById. Either inflate overload inflates the layout and hands its top view to
 * bind(). bind() looks up each required view by id in a fixed order and either builds the holder
 * or throws for the first id it cannot find. All fields are final and set once in the private
 * constructor, so a holder only exists when every view was found. The top view must be a
 * FrameLayout, because bind() casts it to one.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ReboundScrollView;
import com.melnetro.zenvevel.widget.SelectRegionCodeView;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, returned by getRoot(). It is the same object as
     * fytContainer, because bind() passes the cast root for both.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnGotoEmalLogin;

    @NonNull
    public final ImageView btnLogin;

    @NonNull
    public final TextView btnPwdLoginSelect;

    @NonNull
    public final TextView btnVerCodeLoginSelect;

    @NonNull
    public final EditText etLoginInputCode;

    @NonNull
    public final EditText etLoginMobile;

    @NonNull
    public final EditText etLoginPassword;

    /**
     * Not looked up by id: bind() fills it with the root view itself, so writing to it also
     * changes what getRoot() returns.
     */
    @NonNull
    public final FrameLayout fytContainer;

    @NonNull
    public final ImageView imageContractIsSelected;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ConstraintLayout layoutLoginRoot;

    @NonNull
    public final SelectRegionCodeView layoutRegisterOneCode;

    @NonNull
    public final LinearLayout layoutVerifyCodeOneInput;

    @NonNull
    public final LinearLayout llContract;

    @NonNull
    public final LinearLayout llContractLayout;

    @NonNull
    public final ReboundScrollView reboundScrollView;

    @NonNull
    public final RelativeLayout rlVerCodeLoginContainer;

    @NonNull
    public final ImageView splashBg;

    @NonNull
    public final TextView tvLoginInputCode;

    @NonNull
    public final TextView tvLoginRight;

    @NonNull
    public final TextView tvLoginWelcomeSmall;

    @NonNull
    public final LinearLayout txtCleanAccount;

    @NonNull
    public final LinearLayout txtCleanPassword;

    @NonNull
    public final TextView txtContract;

    /**
     * Only bind() calls this, and only after every lookup has succeeded. The parameter order must
     * match the argument list in bind() exactly, since many parameters share a type and a swap
     * would still compile.
     */
    private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView btnGotoEmalLogin,
            @NonNull ImageView btnLogin, @NonNull TextView btnPwdLoginSelect,
            @NonNull TextView btnVerCodeLoginSelect, @NonNull EditText etLoginInputCode,
            @NonNull EditText etLoginMobile, @NonNull EditText etLoginPassword,
            @NonNull FrameLayout fytContainer, @NonNull ImageView imageContractIsSelected,
            @NonNull ImageView ivBack, @NonNull ConstraintLayout layoutLoginRoot,
            @NonNull SelectRegionCodeView layoutRegisterOneCode,
            @NonNull LinearLayout layoutVerifyCodeOneInput, @NonNull LinearLayout llContract,
            @NonNull LinearLayout llContractLayout, @NonNull ReboundScrollView reboundScrollView,
            @NonNull RelativeLayout rlVerCodeLoginContainer, @NonNull ImageView splashBg,
            @NonNull TextView tvLoginInputCode, @NonNull TextView tvLoginRight,
            @NonNull TextView tvLoginWelcomeSmall, @NonNull LinearLayout txtCleanAccount,
            @NonNull LinearLayout txtCleanPassword, @NonNull TextView txtContract) {
        this.rootView = rootView;
        this.btnGotoEmalLogin = btnGotoEmalLogin;
        this.btnLogin = btnLogin;
        this.btnPwdLoginSelect = btnPwdLoginSelect;
        this.btnVerCodeLoginSelect = btnVerCodeLoginSelect;
        this.etLoginInputCode = etLoginInputCode;
        this.etLoginMobile = etLoginMobile;
        this.etLoginPassword = etLoginPassword;
        this.fytContainer = fytContainer;
        this.imageContractIsSelected = imageContractIsSelected;
        this.ivBack = ivBack;
        this.layoutLoginRoot = layoutLoginRoot;
        this.layoutRegisterOneCode = layoutRegisterOneCode;
        this.layoutVerifyCodeOneInput = layoutVerifyCodeOneInput;
        this.llContract = llContract;
        this.llContractLayout = llContractLayout;
        this.reboundScrollView = reboundScrollView;
        this.rlVerCodeLoginContainer = rlVerCodeLoginContainer;
        this.splashBg = splashBg;
        this.tvLoginInputCode = tvLoginInputCode;
        this.tvLoginRight = tvLoginRight;
        this.tvLoginWelcomeSmall = tvLoginWelcomeSmall;
        this.txtCleanAccount = txtCleanAccount;
        this.txtCleanPassword = txtCleanPassword;
        this.txtContract = txtContract;
    }

    /**
     * Returns the FrameLayout that bind() received, not any parent it was later added to.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the top view gets no layout parameters from a container until
     * someone adds it to one.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true needs a non-null parent, because the view is added with
     * parent.addView and nothing checks for null first.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching. With true, the inflater
        // would return the parent instead of the layout's own top view, and bind() would then
        // search the wrong tree. The parent is still passed so the top view gets layout parameters
        // that fit that container.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A failed lookup in bind() throws after the view has already been added to the parent, so
        // a partial layout can stay attached.
        return bind(root);
    }

    /**
     * Also usable on a layout that was inflated elsewhere, for example by setContentView, as long
     * as its top view is a FrameLayout holding every id below.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Every successful lookup falls through to the return at the end of this block. Any miss
        // jumps past it with id still holding the failing resource, so the code after the block
        // knows which one to report.
        missingId: {
            id = R.id.btn_goto_emal_login;
            // findChildViewById searches below rootView, not rootView itself. Its generic result
            // is cast on assignment, so a view with this id but another class throws
            // ClassCastException rather than being reported as missing.
            TextView btnGotoEmalLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnGotoEmalLogin == null) {
                break missingId;
            }

            id = R.id.btn_login;
            ImageView btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btn_pwd_login_select;
            TextView btnPwdLoginSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnPwdLoginSelect == null) {
                break missingId;
            }

            id = R.id.btn_verCode_login_select;
            TextView btnVerCodeLoginSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnVerCodeLoginSelect == null) {
                break missingId;
            }

            id = R.id.et_login_input_code;
            EditText etLoginInputCode = ViewBindings.findChildViewById(rootView, id);
            if (etLoginInputCode == null) {
                break missingId;
            }

            id = R.id.et_login_mobile;
            EditText etLoginMobile = ViewBindings.findChildViewById(rootView, id);
            if (etLoginMobile == null) {
                break missingId;
            }

            id = R.id.et_login_password;
            EditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
            if (etLoginPassword == null) {
                break missingId;
            }

            // No lookup is needed for this one: the root is cast directly, which throws
            // ClassCastException if the layout's top element is not a FrameLayout.
            FrameLayout fytContainer = (FrameLayout) rootView;

            id = R.id.image_contract_is_selected;
            ImageView imageContractIsSelected = ViewBindings.findChildViewById(rootView, id);
            if (imageContractIsSelected == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layout_login_root;
            ConstraintLayout layoutLoginRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoginRoot == null) {
                break missingId;
            }

            id = R.id.layout_register_one_code;
            SelectRegionCodeView layoutRegisterOneCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutRegisterOneCode == null) {
                break missingId;
            }

            id = R.id.layout_verify_code_one_input;
            LinearLayout layoutVerifyCodeOneInput = ViewBindings.findChildViewById(rootView, id);
            if (layoutVerifyCodeOneInput == null) {
                break missingId;
            }

            id = R.id.ll_contract;
            LinearLayout llContract = ViewBindings.findChildViewById(rootView, id);
            if (llContract == null) {
                break missingId;
            }

            id = R.id.ll_contract_layout;
            LinearLayout llContractLayout = ViewBindings.findChildViewById(rootView, id);
            if (llContractLayout == null) {
                break missingId;
            }

            id = R.id.reboundScrollView;
            ReboundScrollView reboundScrollView = ViewBindings.findChildViewById(rootView, id);
            if (reboundScrollView == null) {
                break missingId;
            }

            id = R.id.rl_verCode_login_container;
            RelativeLayout rlVerCodeLoginContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlVerCodeLoginContainer == null) {
                break missingId;
            }

            id = R.id.splash_bg;
            ImageView splashBg = ViewBindings.findChildViewById(rootView, id);
            if (splashBg == null) {
                break missingId;
            }

            id = R.id.tv_login_input_code;
            TextView tvLoginInputCode = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginInputCode == null) {
                break missingId;
            }

            id = R.id.tv_login_right;
            TextView tvLoginRight = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginRight == null) {
                break missingId;
            }

            id = R.id.tv_login_welcome_small;
            TextView tvLoginWelcomeSmall = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginWelcomeSmall == null) {
                break missingId;
            }

            id = R.id.txt_clean_account;
            LinearLayout txtCleanAccount = ViewBindings.findChildViewById(rootView, id);
            if (txtCleanAccount == null) {
                break missingId;
            }

            id = R.id.txt_clean_password;
            LinearLayout txtCleanPassword = ViewBindings.findChildViewById(rootView, id);
            if (txtCleanPassword == null) {
                break missingId;
            }

            id = R.id.txt_contract;
            TextView txtContract = ViewBindings.findChildViewById(rootView, id);
            if (txtContract == null) {
                break missingId;
            }

            // fytContainer is passed twice, as the root and as the field of the same name, so both
            // refer to one view.
            return new ActivityLoginBinding(fytContainer, btnGotoEmalLogin, btnLogin,
                    btnPwdLoginSelect, btnVerCodeLoginSelect, etLoginInputCode, etLoginMobile,
                    etLoginPassword, fytContainer, imageContractIsSelected, ivBack, layoutLoginRoot,
                    layoutRegisterOneCode, layoutVerifyCodeOneInput, llContract, llContractLayout,
                    reboundScrollView, rlVerCodeLoginContainer, splashBg, tvLoginInputCode,
                    tvLoginRight, tvLoginWelcomeSmall, txtCleanAccount, txtCleanPassword,
                    txtContract);
        }
        // id is the last value set before the break. If btn_login were the first view missing, id
        // would be R.id.btn_login and getResourceName would give its full name, in the form
        // package:id/btn_login.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException carrying the resource name, so the message shows
        // the missing id by name rather than as a number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
