/*
 * Shows a searchable list of languages and returns the tapped one to the caller with RESULT_OK. A
 * "local" flag from the launching Intent chooses which list RegionUtil supplies and is passed to
 * the adapter. The same flag is sent back with the result so the caller knows which list the
 * choice came from. mSrcList holds the full list, while mLangList is the filtered list the adapter
 * displays. Every search rebuilds mLangList in place from mSrcList.
 */
package com.melnetro.zenvevel.ui.region;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.LanguageAdapter;
import com.melnetro.zenvevel.data.Language;
import com.melnetro.zenvevel.databinding.ActivityLanguageBinding;
import com.melnetro.zenvevel.mvp.BasePresenter;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.widget.LineItemDecoration;
import com.melnetro.zenvevel.widget.SearchBar;

import java.util.ArrayList;
import java.util.List;

public class LanguageActivity extends BaseMvpActivity<ActivityLanguageBinding, BasePresenter> implements SearchBar.OnSearchInputListener, BaseQuickAdapter.OnItemClickListener {

    public static final String RESULT_KEY = "language";
    public static final String RESULT_KEY_LOCAL = "language_local";

    private static final String BUNDLE_LOCAL = "bundle_local";

    private static final String TAG = LanguageActivity.class.getSimpleName();
    /**
     * Full language list, never filtered.
     */
    private List<Language> mSrcList;
    /**
     * Filtered list owned by the adapter. It is cleared and refilled rather than replaced, so the
     * adapter keeps seeing the current matches.
     */
    private List<Language> mLangList;
    private LanguageAdapter mAdapter;
    private boolean mLocal;

    /**
     * Opens the non-local list.
     */
    public static void start(Activity activity, int requestCode) {
        start(activity, requestCode, false);
    }

    public static void start(Activity activity, int requestCode, boolean local) {
        Intent intent = new Intent(activity, LanguageActivity.class);
        intent.putExtra(BUNDLE_LOCAL, local);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.tbLanguage.init(this, R.string.language_title);
        mBinding.sbLanguage.setHintText(R.string.language_search_hint);
        mBinding.sbLanguage.setOnSearchInputListener(this);
        mBinding.sbLanguage.showKeyboard(false);

        mLocal = getIntent().getBooleanExtra(BUNDLE_LOCAL, false);
        mSrcList = RegionUtil.getLanguageList(this, mLocal);
        mLangList = new ArrayList<>();
        mAdapter = new LanguageAdapter(mLangList, mLocal);
        mAdapter.setOnItemClickListener(this);

        mBinding.rvLanguage.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvLanguage.addItemDecoration(new LineItemDecoration(this));
        mBinding.rvLanguage.setAdapter(mAdapter);

        getWindow().setBackgroundDrawable(null);

        // An empty key matches every name, so the list starts out showing all languages.
        search("");
    }

    @Override
    protected ActivityLanguageBinding onBindingView() {
        return ActivityLanguageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    public void onSearchInput(String input) {
        search(input);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        result(position);
    }

    /**
     * Matches by case-insensitive substring, so "EN" keeps both "English" and "French". A null key
     * behaves like an empty one.
     */
    private void search(String key) {
        if (key == null) {
            key = "";
        }
        mLangList.clear();
        for (Language language : mSrcList) {
            if (language.getName().toLowerCase().contains(key.toLowerCase())) {
                mLangList.add(language);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The tapped position indexes the displayed, filtered list. The check rejects -1 and positions
     * beyond the full list before any lookup.
     */
    private void result(int position) {
        if (position >= mSrcList.size() || position == -1) {
            LogUtils.e(TAG, "Error position onItemClick.");
            return;
        }

        Intent intent = new Intent();
        Language language = mLangList.size() > 0 ? mLangList.get(position) : mSrcList.get(position);
        // Language is read back with getParcelableExtra, so it is sent as a Parcelable under
        // RESULT_KEY.
        intent.putExtra(RESULT_KEY, language);
        intent.putExtra(RESULT_KEY_LOCAL, mLocal);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
