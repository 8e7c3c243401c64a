/*
 * Per-language cache of the tag and interest catalogue, looked up first in memory, then in the
 * local database, then through a blocking network call. The three methods are static and
 * synchronized on the class, so they don't run at the same time.
 */
package com.melnetro.zenvevel.ui.mine.information.flag;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.PersonalInformationExtraFlagInfoWrapInfo;
import com.melnetro.zenvevel.greendao.gen.manage.FlagAdnInterestingManager;
import com.melnetro.zenvevel.retrofit.BaseResponse;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.utils.LanguageUtils;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class PersonalInformationExtraFlagInfoManager {

    public static HashMap<String, PersonalInformationExtraFlagInfoWrapInfo> sDatas = new HashMap<>();

    public static synchronized PersonalInformationExtraFlagInfoWrapInfo getsData() {
        String language = LanguageUtils.getLanguage();
        // Both a missing entry and one whose isNull reports true trigger a reload.
        if (sDatas.get(language) == null || sDatas.get(language).isNull()) {
            synchronizedGetAll();
        }
        return sDatas.get(language);
    }

    public static synchronized PersonalInformationExtraFlagInfoWrapInfo synchronizedGetAll() {
        String language = LanguageUtils.getLanguage();
        //查找内存里的数据
        if (sDatas.containsKey(language) && sDatas.get(language) != null && !sDatas.get(language).isNull()) {
            return sDatas.get(language);
        }

        //查找本地数据库的数据
        PersonalInformationExtraFlagInfoWrapInfo data = FlagAdnInterestingManager.getData(language);
        if (data == null || data.isNull()) {
            String country = MyApp.getInstance().getUserInfo().getCountry();
            Call<BaseResponse<PersonalInformationExtraFlagInfoWrapInfo>> call = RetrofitManager.getService().queryLabelListSynchronized(language, country);
            try {
                // execute blocks the calling thread, while it holds the class lock, until the
                // response arrives.
                Response<BaseResponse<PersonalInformationExtraFlagInfoWrapInfo>> execute = call.execute();
                if (execute.body() != null) {
                    data = execute.body().getData();
                    // Network data is written to the database so that the next lookup with an
                    // empty memory cache can skip the request.
                    FlagAdnInterestingManager.addData(language, data);
                }
            } catch (IOException e) {
                // On failure, the database result, possibly null, is still cached below. Both
                // getsData and synchronizedGetAll reload whenever the cached value is null or
                // reports isNull.
                e.printStackTrace();
            }
        }

        sDatas.put(language, data);
        return data;
    }

    public static synchronized void clearCache() {
        if (sDatas != null) {
            sDatas.clear();
        }
    }
}
