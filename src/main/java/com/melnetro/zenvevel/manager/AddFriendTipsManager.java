/*
 * Records, for each pair of current user and peer, whether an add-friend tip entry exists. It does
 * this by storing one database row keyed on the two ids joined together. addTimes writes that row
 * once, and isHasAddFriendsTips checks whether it is there.
 */
package com.melnetro.zenvevel.manager;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.greendao.gen.AddFriendsTipsInfoDao;
import com.melnetro.zenvevel.greendao.gen.data.AddFriendsTipsInfo;

import java.util.List;

public class AddFriendTipsManager {



    private static class SingleTonHoler{
        private static AddFriendTipsManager INSTANCE = new AddFriendTipsManager();
    }

    private AddFriendTipsManager(){

    }

    public static AddFriendTipsManager getSharedInstance(){
        return SingleTonHoler.INSTANCE;
    }

    public void addTimes(String talkId){

       // The key is the current user's talk id followed by the peer id, so the same peer gets
       // separate records under different logged-in users.
       String key =  MyApp.getInstance().getTalkId()+talkId;
       List<AddFriendsTipsInfo> list = MyApp.getInstance().getDaoSession().getAddFriendsTipsInfoDao().queryBuilder().where(AddFriendsTipsInfoDao.Properties.Key.eq(key)).list();
       // It inserts only when no row matches, so repeated calls leave a single row and no count is
       // kept.
       if(list == null || list.size() <= 0){
           AddFriendsTipsInfo info = new AddFriendsTipsInfo();
           info.setKey(key);
           MyApp.getInstance().getDaoSession().getAddFriendsTipsInfoDao().insertInTx(info);
       }

    }


    public boolean isHasAddFriendsTips(String talkId){

        String key =  MyApp.getInstance().getTalkId()+talkId;
        List<AddFriendsTipsInfo> list = MyApp.getInstance().getDaoSession().getAddFriendsTipsInfoDao().queryBuilder().where(AddFriendsTipsInfoDao.Properties.Key.eq(key)).list();
        // Returns true when at least one row exists for the key, and false when the query returns
        // null or an empty list.
        return  (list != null && list.size() > 0);

    }


}
