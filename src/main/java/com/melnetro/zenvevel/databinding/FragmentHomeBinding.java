/*
 * Wraps the fragment_home layout. inflate reads the layout and hands the tree to bind, which looks
 * up twenty-two descendants by id in a fixed order, from the age range view and the filter buttons
 * through the app bar, title bar and search containers to the tab strip and the ViewPager. The
 * first absent id stops the search and is thrown by resource name, so any binding that gets built
 * has every field non-null. contentContainer is not searched for: it is the root itself, cast
 * partway through the sequence, so it and getRoot return the same object.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.magicindicator.MagicIndicator;
import com.melnetro.zenvevel.widget.HomeAgeRangeView;
import com.melnetro.zenvevel.widget.UpdateTitle;

/**
 *  Path : com.melnetro.zenvevel.databinding.FragmentHomeBinding
 *  Description : [首页 界面 home]
 */
public final class FragmentHomeBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final HomeAgeRangeView ageSeekbar;

    public final TextView btnAll;

    public final TextView btnSelectMan;

    public final TextView btnSelectWoman;

    public final TextView btnSubmit;

    /**
     * Same object as rootView. bind casts the root rather than searching for it, since
     * findChildViewById looks only below the root.
     */
    public final RelativeLayout contentContainer;

    public final AppBarLayout homeAppBar;

    public final LinearLayout homeFilterContent;

    public final TextView homeFilterTitle;

    public final ConstraintLayout homeHeaderContent;

    public final TextView homeTitle;

    public final ConstraintLayout homeTitleBar;

    public final ImageView imgDelete;

    public final ImageView ivHomeMoreSelection;

    public final LinearLayout lytTab;

    public final MagicIndicator magicIndicator11;

    public final LinearLayout rlSearchSelectContainer;

    /**
     * Declared as a ScrollView while rlSearchSelectContainer is a LinearLayout. Each assignment in
     * bind checks the declared class, so changing a view's class in the layout means changing its
     * field, constructor parameter and local variable together.
     */
    public final ScrollView rlSearchSelectContainerMain;

    public final TextView tvAgeMiddle;

    public final TextView tvAgeTitle;

    public final TextView tvSexTitle;

    public final UpdateTitle updateTitleHome;

    public final ViewPager viewPager;

    /**
     * The argument order must match the call at the end of bind exactly. Runs of same-typed
     * parameters, such as the four TextViews from btnAll to btnSubmit or the three from
     * tvAgeMiddle to tvSexTitle, would still compile if swapped and would silently bind the wrong
     * view.
     */
    private FragmentHomeBinding(RelativeLayout rootView, HomeAgeRangeView ageSeekbar,
            TextView btnAll, TextView btnSelectMan, TextView btnSelectWoman, TextView btnSubmit,
            RelativeLayout contentContainer, AppBarLayout homeAppBar,
            LinearLayout homeFilterContent, TextView homeFilterTitle,
            ConstraintLayout homeHeaderContent, TextView homeTitle, ConstraintLayout homeTitleBar,
            ImageView imgDelete, ImageView ivHomeMoreSelection, LinearLayout lytTab,
            MagicIndicator magicIndicator11, LinearLayout rlSearchSelectContainer,
            ScrollView rlSearchSelectContainerMain, TextView tvAgeMiddle, TextView tvAgeTitle,
            TextView tvSexTitle, UpdateTitle updateTitleHome, ViewPager viewPager) {
        this.rootView = rootView;
        this.ageSeekbar = ageSeekbar;
        this.btnAll = btnAll;
        this.btnSelectMan = btnSelectMan;
        this.btnSelectWoman = btnSelectWoman;
        this.btnSubmit = btnSubmit;
        this.contentContainer = contentContainer;
        this.homeAppBar = homeAppBar;
        this.homeFilterContent = homeFilterContent;
        this.homeFilterTitle = homeFilterTitle;
        this.homeHeaderContent = homeHeaderContent;
        this.homeTitle = homeTitle;
        this.homeTitleBar = homeTitleBar;
        this.imgDelete = imgDelete;
        this.ivHomeMoreSelection = ivHomeMoreSelection;
        this.lytTab = lytTab;
        this.magicIndicator11 = magicIndicator11;
        this.rlSearchSelectContainer = rlSearchSelectContainer;
        this.rlSearchSelectContainerMain = rlSearchSelectContainerMain;
        this.tvAgeMiddle = tvAgeMiddle;
        this.tvAgeTitle = tvAgeTitle;
        this.tvSexTitle = tvSexTitle;
        this.updateTitleHome = updateTitleHome;
        this.viewPager = viewPager;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not applied until the caller
     * adds it to a container.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached even when attaching was requested, because inflate with attach true
        // returns the parent, and bind must receive the layout's own root.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent throws NullPointerException here, so
            // callers that ask to attach must supply a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        // Labeled block: a failed lookup breaks to the throw after it with id naming the view just
        // tried; only a full set of views returns from inside.
        missingId: {
            id = R.id.age_seekbar;
            // The inferred result type means a view with this id but of another class fails here
            // with ClassCastException instead of coming back null.
            HomeAgeRangeView ageSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (ageSeekbar == null) {
                break missingId;
            }

            id = R.id.btn_all;
            TextView btnAll = ViewBindings.findChildViewById(rootView, id);
            if (btnAll == null) {
                break missingId;
            }

            id = R.id.btn_select_man;
            TextView btnSelectMan = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectMan == null) {
                break missingId;
            }

            id = R.id.btn_select_woman;
            TextView btnSelectWoman = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectWoman == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // Placed after five lookups. If the root is not a RelativeLayout, the error is a
            // missing-view message when one of those five ids is absent, and a ClassCastException
            // at this line when all five are found.
            RelativeLayout contentContainer = (RelativeLayout) rootView;

            id = R.id.home_app_bar;
            AppBarLayout homeAppBar = ViewBindings.findChildViewById(rootView, id);
            if (homeAppBar == null) {
                break missingId;
            }

            id = R.id.home_filter_content;
            LinearLayout homeFilterContent = ViewBindings.findChildViewById(rootView, id);
            if (homeFilterContent == null) {
                break missingId;
            }

            id = R.id.home_filter_title;
            TextView homeFilterTitle = ViewBindings.findChildViewById(rootView, id);
            if (homeFilterTitle == null) {
                break missingId;
            }

            id = R.id.home_header_content;
            ConstraintLayout homeHeaderContent = ViewBindings.findChildViewById(rootView, id);
            if (homeHeaderContent == null) {
                break missingId;
            }

            id = R.id.home_title;
            TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
            if (homeTitle == null) {
                break missingId;
            }

            id = R.id.home_title_bar;
            ConstraintLayout homeTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (homeTitleBar == null) {
                break missingId;
            }

            id = R.id.img_delete;
            ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            id = R.id.iv_home_more_selection;
            ImageView ivHomeMoreSelection = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeMoreSelection == null) {
                break missingId;
            }

            id = R.id.lyt_tab;
            LinearLayout lytTab = ViewBindings.findChildViewById(rootView, id);
            if (lytTab == null) {
                break missingId;
            }

            id = R.id.magic_indicator11;
            MagicIndicator magicIndicator11 = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator11 == null) {
                break missingId;
            }

            id = R.id.rl_search_select_container;
            LinearLayout rlSearchSelectContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlSearchSelectContainer == null) {
                break missingId;
            }

            id = R.id.rl_search_select_container_main;
            ScrollView rlSearchSelectContainerMain = ViewBindings.findChildViewById(rootView, id);
            if (rlSearchSelectContainerMain == null) {
                break missingId;
            }

            id = R.id.tv_age_middle;
            TextView tvAgeMiddle = ViewBindings.findChildViewById(rootView, id);
            if (tvAgeMiddle == null) {
                break missingId;
            }

            id = R.id.tv_age_title;
            TextView tvAgeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAgeTitle == null) {
                break missingId;
            }

            id = R.id.tv_sex_title;
            TextView tvSexTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSexTitle == null) {
                break missingId;
            }

            id = R.id.update_title_home;
            UpdateTitle updateTitleHome = ViewBindings.findChildViewById(rootView, id);
            if (updateTitleHome == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // All twenty-two lookups passed. The root cast repeats the one that already succeeded
            // above, so it cannot fail now.
            return new FragmentHomeBinding((RelativeLayout) rootView, ageSeekbar, btnAll,
                    btnSelectMan, btnSelectWoman, btnSubmit, contentContainer, homeAppBar,
                    homeFilterContent, homeFilterTitle, homeHeaderContent, homeTitle, homeTitleBar,
                    imgDelete, ivHomeMoreSelection, lytTab, magicIndicator11,
                    rlSearchSelectContainer, rlSearchSelectContainerMain, tvAgeMiddle, tvAgeTitle,
                    tvSexTitle, updateTitleHome, viewPager);
        }
        // Converts the numeric id into its package:type/entry name. For example, a layout without
        // the ViewPager gives a name ending in id/view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported. Lookups after it never run, so adding that view
        // back and binding again may surface the next missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
