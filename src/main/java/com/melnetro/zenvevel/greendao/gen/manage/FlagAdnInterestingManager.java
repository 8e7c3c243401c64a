/*
 * Caches one PersonalInformationExtraFlagInfoWrapInfo per language code by storing it as Gson JSON
 * in the FlagAndInterestingInfo table. addData serializes and inserts, getData queries by code and
 * deserializes, and clearData empties the whole table.
 */
package com.melnetro.zenvevel.greendao.gen.manage;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.PersonalInformationExtraFlagInfoWrapInfo;
import com.melnetro.zenvevel.greendao.gen.FlagAndInterestingInfoDao;
import com.melnetro.zenvevel.greendao.gen.data.FlagAndInterestingInfo;

import java.util.List;

public class FlagAdnInterestingManager {

    private static FlagAndInterestingInfoDao mFlagFlagAdnInterestingDao= MyApp.getInstance().getDaoSession().getFlagAndInterestingInfoDao();

    public static void clearData()
    {
        mFlagFlagAdnInterestingDao.deleteAll();
    }

    /**
     * Inserts without checking for an existing row, so calling this twice for one code leaves two
     * rows; callers needing replacement must call clearData first.
     */
    public static void addData(String languageCode, PersonalInformationExtraFlagInfoWrapInfo data)
    {
        FlagAndInterestingInfo flagAndInterestingInfo = new FlagAndInterestingInfo();
        flagAndInterestingInfo.languageCode = languageCode;
        flagAndInterestingInfo.datas = MyApp.getInstance().getGson().toJson(data);
        mFlagFlagAdnInterestingDao.insert(flagAndInterestingInfo);
    }

    public static PersonalInformationExtraFlagInfoWrapInfo getData(String languageCode)
    {
        List<FlagAndInterestingInfo> list = mFlagFlagAdnInterestingDao.queryBuilder().where(FlagAndInterestingInfoDao.Properties.LanguageCode.eq(languageCode)).list();
        // No matching row yields null rather than an empty object, so callers must null-check the
        // result.
        if(list.size() > 0)
        {
             // With duplicate rows only the first one returned is decoded; the rest are ignored.
             return MyApp.getInstance().getGson().fromJson(list.get(0).datas,PersonalInformationExtraFlagInfoWrapInfo.class);
        }
        return null;
    }
}
