/*
 * Connects the profile editing activity to its views. The one-argument constructor uses the
 * window's decor view as the search root and delegates to the two-argument constructor. That
 * constructor fills the activity's fields and installs debounced click listeners for choosing a
 * birthday, education and language, and for locating. Four clickable views are held in this
 * object, so unbind, which may be called only once, can detach their listeners after nulling every
 * bound field.
 */
package com.melnetro.zenvevel.ui.mine.information.edit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.drag.DraggableSquareView;

/**
 * 编辑个人信息Activity View绑定类
 */
public class EditPersonalInformationActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, and any later unbind then throws.
     */
    private EditPersonalInformationActivity target;
    /**
     * Views that carry click listeners, retained for unbind; the language and location views have
     * no matching field on the activity.
     */
    private View birthdayView;
    private View educationView;
    private View languageView;
    private View locationView;

    @UiThread
    public EditPersonalInformationActivity_ViewBinding(EditPersonalInformationActivity target) {
        // Binding against the decor view means every listed id must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPersonalInformationActivity_ViewBinding(final EditPersonalInformationActivity target, View source) {
        this.target = target;

        // A missing id or a mismatched view class makes the lookup throw, and the quoted
        // description appears in the message.
        target.mEdtPersonalSignature = Utils.findRequiredViewAsType(source, R.id.edt_personal_signature, "field 'mEdtPersonalSignature'", EditText.class);
        target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'mTxtCount'", TextView.class);
        target.mTxtBirthday = Utils.findRequiredViewAsType(source, R.id.txt_birthday, "field 'mTxtBirthday'", TextView.class);
        View view;
        // The birthday row is stored on the activity as a plain View, so no cast is needed before
        // it also serves as the click target for selectBirthDay.
        view = Utils.findRequiredView(source, R.id.lyt_birthday, "field 'mLytBirthday' and method 'selectBirthDay'");
        target.mLytBirthday = view;
        birthdayView = view;
        // Debouncing discards a click that lands before the previous click's posted re-enable step
        // has run on the main thread, so a quick double tap does not run selectBirthDay twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectBirthDay();
            }
        });
        target.mEdtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'mEdtAddress'", EditText.class);
        target.mEdtSchool = Utils.findRequiredViewAsType(source, R.id.edt_school, "field 'mEdtSchool'", EditText.class);
        target.mTxtEducation = Utils.findRequiredViewAsType(source, R.id.txt_education, "field 'mTxtEducation'", TextView.class);
        // Same pattern as the birthday row: one view serves both the mLytEducation field and the
        // selectEducation handler.
        view = Utils.findRequiredView(source, R.id.lyt_education, "field 'mLytEducation' and method 'selectEducation'");
        target.mLytEducation = view;
        educationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectEducation();
            }
        });
        target.mEdtProfession = Utils.findRequiredViewAsType(source, R.id.edt_profession, "field 'mEdtProfession'", EditText.class);
        target.mTxtLanguage = Utils.findRequiredViewAsType(source, R.id.txt_language, "field 'mTxtLanguage'", TextView.class);
        target.mImgCountry = Utils.findRequiredViewAsType(source, R.id.img_country, "field 'mImgCountry'", ImageView.class);
        target.mEdtNickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'mEdtNickname'", EditText.class);
        target.mDraggableSquareView = Utils.findRequiredViewAsType(source, R.id.drag_squire, "field 'mDraggableSquareView'", DraggableSquareView.class);
        target.mViewRoot = Utils.findRequiredViewAsType(source, R.id.view_root, "field 'mViewRoot'", ViewGroup.class);
        target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbarView'", ToolbarView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.clAddressContainer = Utils.findRequiredView(source, R.id.cl_address_container, "field 'clAddressContainer'");
        target.mRcvInteresting = Utils.findRequiredViewAsType(source, R.id.rcv_interesting, "field 'mRcvInteresting'", RecyclerView.class);
        // Only a click handler is bound here, and the activity has no field for this row, so
        // afterwards the view is reachable only through languageView.
        view = Utils.findRequiredView(source, R.id.lyt_language, "method 'selectLanguage'");
        languageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectLanguage();
            }
        });
        // Like the language row, this view is bound only for its locate click.
        view = Utils.findRequiredView(source, R.id.view_location, "method 'locate'");
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.locate();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be cleared before the views are released, so any repeat
        // call stops at the null check.
        EditPersonalInformationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEdtPersonalSignature = null;
        target.mTxtCount = null;
        target.mTxtBirthday = null;
        target.mLytBirthday = null;
        target.mEdtAddress = null;
        target.mEdtSchool = null;
        target.mTxtEducation = null;
        target.mLytEducation = null;
        target.mEdtProfession = null;
        target.mTxtLanguage = null;
        target.mImgCountry = null;
        target.mEdtNickname = null;
        target.mDraggableSquareView = null;
        target.mViewRoot = null;
        target.mToolbarView = null;
        target.mScrollView = null;
        target.clAddressContainer = null;
        target.mRcvInteresting = null;

        // Listeners are detached through the retained views because the activity's fields no
        // longer point to them; this also stops each anonymous listener from keeping the activity
        // reachable from its view.
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        educationView.setOnClickListener(null);
        educationView = null;
        languageView.setOnClickListener(null);
        languageView = null;
        locationView.setOnClickListener(null);
        locationView = null;
    }
}
