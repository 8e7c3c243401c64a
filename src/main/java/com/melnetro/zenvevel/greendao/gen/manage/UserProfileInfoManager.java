/*
 * Stores one UserProfileInfo per identifier. getUserProfileInfo looks the identifier up and prunes
 * duplicate rows, and updateUserProfileInfo, synchronized on the class, inserts a new profile or
 * overwrites the existing row.
 */
package com.melnetro.zenvevel.greendao.gen.manage;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.greendao.gen.UserProfileInfoDao;
import com.melnetro.zenvevel.greendao.gen.data.UserProfileInfo;

import java.util.List;

public class UserProfileInfoManager {
    private static UserProfileInfoDao  mUserProfileInfoDao = MyApp.getInstance().getDaoSession().getUserProfileInfoDao();

    public static UserProfileInfo getUserProfileInfo(String talkID)
    {
        List<UserProfileInfo> userProfileInfoList = mUserProfileInfoDao.queryBuilder().where(UserProfileInfoDao.Properties.Identifier.eq(talkID)).build().list();
        if(userProfileInfoList.size() > 0)
        {
            // With three rows for one identifier, indexes 1 and 2 are deleted and index 0 is kept,
            // leaving a single row.
            if(userProfileInfoList.size() >1)
            {
                for (int i = 1 ; i < userProfileInfoList.size() ; i++) {
                    mUserProfileInfoDao.delete(userProfileInfoList.get(i));
                }
            }
            return userProfileInfoList.get(0);
        }
        // No match returns null, which updateUserProfileInfo treats as the signal to insert.
        return null;
    }
    public static synchronized UserProfileInfo updateUserProfileInfo(UserProfileInfo userProfileInfo)
    {
        UserProfileInfo userProfileInfoOld = getUserProfileInfo(userProfileInfo.getIdentifier());
        if(userProfileInfoOld == null)
        {
            mUserProfileInfoDao.insert(userProfileInfo);
        }else
        {
            // Copying the old row's id onto the incoming object makes update overwrite that row in
            // place instead of adding a second one.
            userProfileInfo.setId(userProfileInfoOld.getId());
            mUserProfileInfoDao.update(userProfileInfo);
        }
        return userProfileInfo;
    }

}
