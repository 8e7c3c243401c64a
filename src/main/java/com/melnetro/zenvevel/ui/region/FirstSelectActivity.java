/*
 * Lets a new user choose a region and a language before registration starts. The screen is
 * prefilled from the device defaults, and the language falls back to "en" when no display name is
 * found for the default. Tapping either field opens RegionActivity or LanguageActivity for a
 * result, and onActivityResult replaces the current choice only with a valid, non-null value. The
 * Next button records a step counter, then starts RegisterOneActivity with the chosen region,
 * which now carries the chosen language code.
 */
package com.melnetro.zenvevel.ui.region;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.Language;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.databinding.ActivityFirstSelectBinding;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.mvp.BasePresenter;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.ui.register.RegisterOneActivity;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.RegionUtil;

import java.util.ArrayList;

import melnetro.basecode.utils.ToastUtil;

public class FirstSelectActivity extends BaseMvpActivity<ActivityFirstSelectBinding, BasePresenter> implements View.OnClickListener {

    private static final String TAG = "FirstSelectActivity";
    private static final int REQ_CODE_REGION = 1;
    private static final int REQ_CODE_LANGUAGE = 2;

    /**
     * Loaded once in init and handed to RegionActivity, so the picker shows the same list the
     * default was chosen from.
     */
    private ArrayList<Region> mRegionList;
    /**
     * Can be null when no region was found or picked. toRegister refuses to continue in that case.
     */
    private Region mRegion;
    private String mLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected ActivityFirstSelectBinding onBindingView() {
        return ActivityFirstSelectBinding.inflate(getLayoutInflater());
    }

    private void init() {

        mLanguage = RegionUtil.getDefaultLanguage();
        // An empty name is taken to mean the language code is not supported.
        String languageName = RegionUtil.getLanguageName(this, mLanguage);
        // fall back to English when the default language is not supported
        if (TextUtils.isEmpty(languageName)) {
            mLanguage = "en";
            languageName = RegionUtil.getLanguageName(this, mLanguage);
        }
        mBinding.tvFirstSelectLanguage.setText(languageName);

        String defaultLocale = RegionUtil.getDefaultLocale();
        mRegionList = RegionUtil.getRegionList(getApplicationContext());
        // Picks the starting region from the device locale within the loaded list.
        mRegion = RegionUtil.getRegion(mRegionList, defaultLocale);
        updateRegionInfo();

        mBinding.tvFirstSelectRegion.setOnClickListener(this);
        mBinding.tvFirstSelectLanguage.setOnClickListener(this);
        mBinding.layoutFirstStepNext.setOnClickListener(this);

    }

    private void selectRegion() {
        Intent intent = new Intent(this, RegionActivity.class);
        // The list travels as Parcelable extras, so Region must be Parcelable.
        intent.putParcelableArrayListExtra("regions", mRegionList);
        startActivityForResult(intent, REQ_CODE_REGION);
    }

    private void selectLanguage() {
        Intent intent = new Intent(this, LanguageActivity.class);
        startActivityForResult(intent, REQ_CODE_LANGUAGE);
    }

    private void toRegister() {
        if (mRegion == null) {
            ToastUtil.showShortMessage(R.string.first_select_null_region);
            return;
        }
        // The language is attached to the region at the last moment, so later language changes are
        // always included.
        mRegion.setLanguage(mLanguage);
        Intent intent = new Intent(this, RegisterOneActivity.class);
        intent.putExtra("region", mRegion);
        startActivity(intent);
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Ignores the tap entirely when ClickUtil.cantClick() returns true.
        if (ClickUtil.cantClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_first_select_region) {
            selectRegion();
        } else if (id == R.id.tv_first_select_language) {
            selectLanguage();
        } else if (id == R.id.layout_first_step_next) {
            // The counter is updated on every accepted Next tap, even when toRegister then stops
            // because no region is set.
            AppCountInfoManage.addRegisterStepLanguageAndCitizenship();
            toRegister();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing result Intent leaves the current choices unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQ_CODE_REGION) {
            Region region = data.getParcelableExtra("region");
            if (region == null) {
                return;
            }
            mRegion = region;
            updateRegionInfo();
        } else if (requestCode == REQ_CODE_LANGUAGE) {
            // Reads the key LanguageActivity writes its result under. A null value is rejected
            // inside changeToNewLanguage.
            Language l = data.getParcelableExtra(LanguageActivity.RESULT_KEY);
            changeToNewLanguage(l);

        }
    }

    /**
     * With a null region the label and flag keep whatever they showed before.
     */
    private void updateRegionInfo() {
        if (mRegion != null) {
            mBinding.tvFirstSelectRegion.setText(mRegion.getName());
            GlideApp.with(this).load(mRegion.getFlag()).circleCrop().into(mBinding.ivFirstSelectRegion);
        }
    }

    /**
     * Ignores a missing language, a missing code, or the code already in use. Otherwise it updates
     * the stored code and label, and saves the choice through LanguageUtils.
     */
    private void changeToNewLanguage(Language l) {
        if (l == null) {
            return;
        }
        if (l.getCode() == null) {
            return;
        }
        if (l.getCode().equals(mLanguage)) {
            return;
        }
        mLanguage = l.getCode();
        mBinding.tvFirstSelectLanguage.setText(l.getName());
        LanguageUtils.saveSelectLanguage(this, mLanguage, false);
    }
}
