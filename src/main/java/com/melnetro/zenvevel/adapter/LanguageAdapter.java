/*
 * Lists languages and marks the one whose code equals the current locale string, which the
 * constructor takes from the device language or from the user's saved setting.
 */
package com.melnetro.zenvevel.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.Language;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.utils.LanguageUtils;

import java.util.List;
import java.util.Locale;

public class LanguageAdapter extends BaseQuickAdapter<Language, BaseViewHolder> {

    private String mCurrentLocal;

    public LanguageAdapter(List<Language> data, boolean localLanguage) {
        super(R.layout.item_language, data);

        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // The device locale is used when localLanguage is true or no user info is available,
        // written as language or language-COUNTRY, for example zh-CN, or just en when no country
        // is set.
        if (localLanguage || userInfo == null) {
            Locale locale = LanguageUtils.getLanguage(MyApp.getInstance());
            mCurrentLocal = locale.getLanguage();
            if (!TextUtils.isEmpty(locale.getCountry())) {
                mCurrentLocal += "-" + locale.getCountry();
            }
        } else {
            mCurrentLocal = userInfo.getLanguage();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Language item) {
        View cytContainer = helper.getView(R.id.cyt_container);

        // The match is an exact string comparison, so en does not select en-US; the matching row
        // is selected and its img view is switched with it.
        if (item.getCode().equals(mCurrentLocal)) {
            cytContainer.setSelected(true);
            helper.setGone(R.id.img, true);
        } else {
            cytContainer.setSelected(false);
            helper.setGone(R.id.img, false);
        }

        helper.setText(R.id.tv_item_language, item.getName());
    }
}
