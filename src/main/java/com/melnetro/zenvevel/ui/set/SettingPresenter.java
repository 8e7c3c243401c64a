/*
 * Builds the settings rows and runs the screen's network requests, passing results back to the
 * attached view. getList decides row order and optional rows from the signed-in user and the
 * billing channel, and the adapter's position-based updates depend on that order. The request
 * methods show a progress view before calling the API, hide it when a result arrives, and reach
 * the view through SettingView callbacks only while a view is attached.
 */
package com.melnetro.zenvevel.ui.set;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.SettingInfo;
import com.melnetro.zenvevel.data.SpeedDatingInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.image.GlideCacheUtil;
import com.melnetro.zenvevel.mvp.IBaseView;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.RegionUtil;

import java.util.ArrayList;
import java.util.List;

import zenvevel.paylib.PayUtils;

public class SettingPresenter extends WrapMvpBasePresenter<SettingContract.SettingView> implements SettingContract.ISetting {
    /**
     * Taken once at construction; updateAnchorStatus reads talk id and country from this reference
     * rather than fetching the user again.
     */
    private UserInfo mUserInfo;

    public SettingPresenter(LifecycleOwner provider) {
        super(provider);
        mUserInfo = MyApp.getInstance().getUserInfo();
    }

    @Override
    public void updateUserLanguage(String talkId, String country, String language) {

    }

    /**
     * 更新主播状态
     *
     * @param type
     */
    @Override
    public void updateAnchorStatus(final int type) {
        ifViewAttached(IBaseView::showProgressView);
        // The response body is not read. On success the progress view is hidden and the requested
        // type is echoed back to the view; on error only the progress view is hidden.
        mApi.updateAnchorStatus(type, mUserInfo.getTalkId(), mUserInfo.getCountry()).compose(RxCommon.rxCommon()).subscribe(new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                super.onSucceed(jsonObject);
                SettingPresenter.this.ifViewAttached(IBaseView::hideProgressView);
                ifViewAttached(view -> view.updateAnchorStatusSuccess(type));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SettingPresenter.this.ifViewAttached(IBaseView::hideProgressView);
            }
        });

    }

    /**
     * 查询用户认证状态
     */
    @Override
    public void queryAnchorIdent() {
        ifViewAttached(IBaseView::showProgressView);
        mApi.queryAnchorIdent(MyApp.getInstance().getTalkId()).compose(SettingPresenter.this.processLoadAndCompleteAndLife()).subscribe(new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                super.onSucceed(jsonObject);
                SettingPresenter.this.ifViewAttached(IBaseView::hideProgressView);
                try {
                    JSONObject anchorIdent = jsonObject.getJSONObject("anchorIdent");
                    int status = anchorIdent.getIntValue("status");
                    // identReason is optional and defaults to 0. Any exception while reading, such
                    // as a missing anchorIdent object, reports status 0 with reason 0 instead of
                    // leaving the view without an answer.
                    int identReason = anchorIdent.containsKey("identReason") ? anchorIdent.getIntValue("identReason") : 0;
                    SettingPresenter.this.ifViewAttached(view -> view.queryAnchorIdentSucceed(status, identReason));
                } catch (Exception e) {
                    SettingPresenter.this.ifViewAttached(view -> view.queryAnchorIdentSucceed(0, 0));
                }

            }

            @Override
            public void onFailed(int code, String message) {
                // Failures reported through onFailed hide the progress view here.
                super.onFailed(code, message);
                SettingPresenter.this.ifViewAttached(IBaseView::hideProgressView);
            }
        });
    }


    public List<SettingInfo> getList(SettingActivity activity) {
        List<SettingInfo> list = new ArrayList<>();

        SettingInfo info = new SettingInfo(0);
        info.mTxt = activity.getString(R.string.setting_change_language_local);
        // The current language must be one of the bundled codes. If it is not, the third code in
        // local_language_code is used and saved, so the row shows and keeps a supported language.
        String language = LanguageUtils.getLanguage();
        String[] localLanguageCode = activity.getResources().getStringArray(R.array.local_language_code);
        boolean isIn = false;
        for (String code : localLanguageCode) {
            if (TextUtils.equals(code, language)) {
                isIn = true;
                break;
            }
        }

        if (!isIn) {
            language = localLanguageCode[2];
            LanguageUtils.saveSelectLanguage(MyApp.getInstance(), language, false);
        }

        info.mImgRightVisible = true;
        info.mTxtRight = RegionUtil.getLanguageName(MyApp.getInstance(), language);
        list.add(info);

        info = new SettingInfo(1);
        info.mTxt = activity.getString(R.string.setting_change_language);
        // Type 1 ends up at index 1, which changeUserLanguage in the adapter relies on.
        info.mTxtRight = RegionUtil.getLanguageName(MyApp.getInstance(), MyApp.getInstance().getUserInfo().getLanguage());
        info.mImgRightVisible = true;
        list.add(info);

        info = new SettingInfo(2);
        info.mTxt = activity.getString(R.string.Online_reminder);
        list.add(info);

        info = new SettingInfo(3);
        info.mTxt = activity.getString(R.string.black_list);
        list.add(info);
        // Anchor types 2, 4, 5 and 6 get the chatter switch (type 5) right after the blacklist
        // row; it starts checked only when the user type is 2.
        if (MyApp.getInstance().getUserInfo().getAnchorType() == 2 || MyApp.getInstance().getUserInfo().getAnchorType() == 4 || MyApp.getInstance().getUserInfo().getAnchorType() == 5 || MyApp.getInstance().getUserInfo().getAnchorType() == 6) {
            SettingInfo settingInfo = new SettingInfo(5);
            settingInfo.mTxt = activity.getString(R.string.setting_change_chatter);
            settingInfo.mSwitchBtnVisible = true;

            settingInfo.mIsVoiceEnable = MyApp.getInstance().getUserInfo().getUserType() == 2;
            list.add(settingInfo);
        }

        info = new SettingInfo(6);
        info.mTxt = activity.getString(R.string.setting_voice_prompt);
        info.mSwitchBtnVisible = true;
        info.mIsVoiceEnable = Config.getVoiceEnable();
        list.add(info);

        //美颜设置
        SettingInfo meiYanInfo = new SettingInfo(8);
        meiYanInfo.mTxt = activity.getString(R.string.meiyan_setting);
        list.add(meiYanInfo);

        SettingInfo security = new SettingInfo(9);
        security.mTxt = activity.getString(R.string.Account_security);
        list.add(security);

        info = new SettingInfo(10);
        info.mTxt = activity.getString(R.string.setting_about_us);
        list.add(info);

        info = new SettingInfo(11);
        info.mTxt = activity.getString(R.string.setting_ad);
        list.add(info);

        info = new SettingInfo(12);
        info.mTxt = activity.getString(R.string.setting_convention);
        list.add(info);

        info = new SettingInfo(13);
        info.mTxt = activity.getString(R.string.setting_feed_back);
        list.add(info);

        info = new SettingInfo(14);
        info.mTxt = activity.getString(R.string.setting_push_setting);
        list.add(info);

        // The cache size is measured once when the list is built; clearCache later overwrites it
        // at this row's position.
        info = new SettingInfo(15);
        info.mTxt = activity.getString(R.string.setting_clear_cache);
        info.mTxtRight = GlideCacheUtil.getInstance().getCacheSize(MyApp.getInstance());
        info.mImgRightVisible = true;
        list.add(info);

        // Outside Google builds an extra type 16 row ends the list, which is why the adapter finds
        // the cache row one position earlier there.
        if (!PayUtils.getInstance(activity).isGoogle()) {
            info = new SettingInfo(16);
            info.mTxt = "青少年模式";
            list.add(info);
        }


        return list;
    }

    public void queryFriendMatching() {
        // No progress view is shown before this request, although one is hidden on error; on
        // success the response is handed to the view unchanged.
        mApi.queryFriendMatching(MyApp.getInstance().getUserInfo().getSex()).compose(RxCommon.rxCommon()).subscribe(new RespObserver<SpeedDatingInfo>() {
            @Override
            public void onSucceed(SpeedDatingInfo jsonObject) {
                super.onSucceed(jsonObject);
                SettingPresenter.this.ifViewAttached(view -> view.setSeedDatingInfo(jsonObject));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SettingPresenter.this.ifViewAttached(IBaseView::hideProgressView);
            }
        });
    }


}
