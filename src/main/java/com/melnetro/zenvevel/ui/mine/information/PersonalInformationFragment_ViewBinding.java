/*
 * Wires the personal information fragment to its layout. The constructor looks up each required
 * view under the given root, stores it in the fragment's fields, and attaches debounced click
 * listeners to the add and delete images, which call addInteresting and toggleDeleteInteresting.
 * Those two clickable views are also kept here, so unbind can detach their listeners after it has
 * cleared the fragment's fields. unbind may run only once per binding; after it runs, every bound
 * field on the fragment is null.
 */
package com.melnetro.zenvevel.ui.mine.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class PersonalInformationFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here marks a binding that has
     * already been released.
     */
    private PersonalInformationFragment target;

    /**
     * Kept apart from the fragment's own field so that its listener can still be removed once
     * unbind has nulled that field.
     */
    private View addInterestingView;
    private View deleteInterestingView;

    @UiThread
    public PersonalInformationFragment_ViewBinding(final PersonalInformationFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent under source or the view is not of the
        // requested class; the quoted text names the field in that error.
        target.mTxtTypeInteresting = Utils.findRequiredViewAsType(source, R.id.txt_type_interesting, "field 'mTxtTypeInteresting'", TextView.class);
        View view;
        // The image is both a field and a click target, so it is found once, cast to ImageView for
        // the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.img_add_interesting, "field 'mImgAddInteresting' and method 'addInteresting'");
        target.mImgAddInteresting = Utils.castView(view, R.id.img_add_interesting, "field 'mImgAddInteresting'", ImageView.class);
        addInterestingView = view;
        // The debounced listener drops any click on a debounced view that arrives before the main
        // thread has run the re-enable step posted by the previous click, so a fast double tap
        // calls addInteresting only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addInteresting();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_delete_interesting, "field 'mImgDeleteInteresting' and method 'toggleDeleteInteresting'");
        target.mImgDeleteInteresting = Utils.castView(view, R.id.img_delete_interesting, "field 'mImgDeleteInteresting'", ImageView.class);
        deleteInterestingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toggleDeleteInteresting();
            }
        });
        target.mRcvInteresting = Utils.findRequiredViewAsType(source, R.id.rcv_interesting, "field 'mRcvInteresting'", RecyclerView.class);
        target.mTxtContentFirst = Utils.findRequiredViewAsType(source, R.id.txt_content_first, "field 'mTxtContentFirst'", TextView.class);
        // Bound as a plain View, so no class check is made.
        target.mViewBgFirst = Utils.findRequiredView(source, R.id.view_bg_first, "field 'mViewBgFirst'");
        target.mTxtTypeSecond = Utils.findRequiredViewAsType(source, R.id.txt_type_second, "field 'mTxtTypeSecond'", TextView.class);
        target.mTxtContentSecond = Utils.findRequiredViewAsType(source, R.id.txt_content_second, "field 'mTxtContentSecond'", TextView.class);
        target.mTxtContentConstellation = Utils.findRequiredViewAsType(source, R.id.txt_content_constellation, "field 'mTxtContentConstellation'", TextView.class);
        target.mTxtContentAddress = Utils.findRequiredViewAsType(source, R.id.txt_content_address, "field 'mTxtContentAddress'", TextView.class);
        target.mTxtContentSchool = Utils.findRequiredViewAsType(source, R.id.txt_content_school, "field 'mTxtContentSchool'", TextView.class);
        target.mTxtContentEducation = Utils.findRequiredViewAsType(source, R.id.txt_content_education, "field 'mTxtContentEducation'", TextView.class);
        target.mTxtContentProfession = Utils.findRequiredViewAsType(source, R.id.txt_content_profession, "field 'mTxtContentProfession'", TextView.class);
        target.mTxtContentCompany = Utils.findRequiredViewAsType(source, R.id.txt_content_company, "field 'mTxtContentCompany'", TextView.class);
        target.mLytFirst = Utils.findRequiredView(source, R.id.lyt_first, "field 'mLytFirst'");
        target.mLineFlag = Utils.findRequiredView(source, R.id.line_flag_divider, "field 'mLineFlag'");
        target.mCytFlag = Utils.findRequiredView(source, R.id.cyt_flag, "field 'mCytFlag'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local and clearing the field first means a second unbind call fails the
        // null check below.
        PersonalInformationFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTxtTypeInteresting = null;
        target.mImgAddInteresting = null;
        target.mImgDeleteInteresting = null;
        target.mRcvInteresting = null;
        target.mTxtContentFirst = null;
        target.mViewBgFirst = null;
        target.mTxtTypeSecond = null;
        target.mTxtContentSecond = null;
        target.mTxtContentConstellation = null;
        target.mTxtContentAddress = null;
        target.mTxtContentSchool = null;
        target.mTxtContentEducation = null;
        target.mTxtContentProfession = null;
        target.mTxtContentCompany = null;
        target.mLytFirst = null;
        target.mLineFlag = null;
        target.mCytFlag = null;

        // Removing the listeners breaks the path from these views to the fragment, which the
        // anonymous listeners hold.
        addInterestingView.setOnClickListener(null);
        addInterestingView = null;
        deleteInterestingView.setOnClickListener(null);
        deleteInterestingView = null;
    }
}
