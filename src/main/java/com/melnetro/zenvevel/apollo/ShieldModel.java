/*
 * Mirrors the user's block list in a local greenDAO table of ShieldInfo rows. updateShield
 * replaces the whole table with the server's list. addToShieldList and deleteFromShieldList edit
 * single rows by blocked talk id. getShieldList reads the table back as a set of blocked ids.
 */
package com.melnetro.zenvevel.apollo;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.greendao.gen.ShieldInfoDao;
import com.melnetro.zenvevel.greendao.gen.data.ShieldInfo;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShieldModel {

    private static ShieldInfoDao shieldInfoDao = MyApp.getInstance().getDaoSession().getShieldInfoDao();

    public static void updateShield() {
        RetrofitManager.getService().queryBlackList1(MyApp.getInstance().getTalkId(), null, 1)
                .compose(RxCommon.<JSONObject>rxCommon())
                .subscribe(new RespObserver<JSONObject>(){

                    @Override
                    public void onSucceed(JSONObject data) {
                        super.onSucceed(data);
                        RespUtil.getNextPage(data);
                        List<ShieldInfo> shieldInfoLit = RespUtil.getList(data, "blackLists", ShieldInfo.class);
                        // 删除本地黑名单数据
                        MyApp.getInstance().getDaoSession().getShieldInfoDao().deleteAll();
                        // The delete above runs first, so the table ends up holding exactly the
                        // response's entries rather than a merge with older rows; insertInTx
                        // writes them in one transaction.
                        MyApp.getInstance().getDaoSession().getShieldInfoDao().insertInTx(shieldInfoLit);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                    }
                });
    }

    public static Set<String> getShieldList() {
        Set<String> shieldList = new HashSet<>();

        // Reads every stored row whatever its talkId, and the set collapses duplicate blocked ids;
        // an empty table gives an empty set.
        List<ShieldInfo> shieldInfoList = MyApp.getInstance().getDaoSession().getShieldInfoDao().queryBuilder().list();
        for (ShieldInfo shieldInfo: shieldInfoList) {

            shieldList.add(shieldInfo.getBlackTalkId());
        }

        return shieldList;
    }

    public static void addToShieldList(String userId) {
        // 先删除
        MyApp.getInstance().getDaoSession().getShieldInfoDao().queryBuilder().where(ShieldInfoDao.Properties.BlackTalkId.eq(userId)).buildDelete().executeDeleteWithoutDetachingEntities();

        // The delete just above removes any row for the same blocked id, so repeated calls leave a
        // single row owned by the current talk id. greenDAO's
        // executeDeleteWithoutDetachingEntities removes rows in the database but leaves cached
        // entities in the session.
        ShieldInfo shieldInfo = new ShieldInfo();
        shieldInfo.setBlackTalkId(userId);
        shieldInfo.setTalkId(MyApp.getInstance().getTalkId());
        MyApp.getInstance().getDaoSession().getShieldInfoDao().insert(shieldInfo);
    }

    public static void deleteFromShieldList(String userId) {
        MyApp.getInstance().getDaoSession().getShieldInfoDao().queryBuilder().where(ShieldInfoDao.Properties.BlackTalkId.eq(userId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
