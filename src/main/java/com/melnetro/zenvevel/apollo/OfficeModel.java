/*
 * Loads remote data that OfficeConfig holds: three office user profiles and the current user's
 * followed talk ids. getOfficeInfo fires three independent requests with no order between them.
 * Each response carries an encrypted user string that is decrypted, parsed with Gson and stored in
 * its own OfficeConfig field. getFollowIds prefers the comma-joined list persisted in Config and
 * asks the server only when that is empty. Both routes end in parserFollowIdsStr, which rebuilds
 * OfficeConfig.followIds.
 */
package com.melnetro.zenvevel.apollo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.UserInfoWrapResultInfo;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.utils.RSAUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OfficeModel {
    public void getOfficeInfo() {
        // Each call passes the current talk id with one office id. An empty user string, or a
        // decryption that parses to null, leaves the previous profile in place. onFailed only
        // hands off to the base observer, so a failed request also keeps the old value.
        RetrofitManager.getService().getUserDetailInfo(MyApp.getInstance().getTalkId(), ApolloConfig.office_id_pay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespObserver<UserInfoWrapResultInfo>(){
                    @Override
                    public void onSucceed(UserInfoWrapResultInfo userInfoBaseResponse) {
                        super.onSucceed(userInfoBaseResponse);
                        if(!TextUtils.isEmpty(userInfoBaseResponse.user)) {
                            String decryptAES = RSAUtils.decryptAES(userInfoBaseResponse.user);
                            UserInfo userInfo = MyApp.getInstance().getGson().fromJson(decryptAES, UserInfo.class);
                            if (userInfo != null) {
                                OfficeConfig.mOfficeInfo = userInfo;
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                    }
                });
        RetrofitManager.getService().getUserDetailInfo(MyApp.getInstance().getTalkId(), ApolloConfig.office_id_contact)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespObserver<UserInfoWrapResultInfo>(){
                    @Override
                    public void onSucceed(UserInfoWrapResultInfo userInfoBaseResponse) {
                        super.onSucceed(userInfoBaseResponse);
                        if(!TextUtils.isEmpty(userInfoBaseResponse.user)) {
                            String decryptAES = RSAUtils.decryptAES(userInfoBaseResponse.user);
                            UserInfo userInfo = MyApp.getInstance().getGson().fromJson(decryptAES, UserInfo.class);
                            if (userInfo != null) {
                                OfficeConfig.mOfficeContactInfo = userInfo;
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                    }
                });
        RetrofitManager.getService().getUserDetailInfo(MyApp.getInstance().getTalkId(), ApolloConfig.office_id_contact_pay_service)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespObserver<UserInfoWrapResultInfo>(){
                    @Override
                    public void onSucceed(UserInfoWrapResultInfo userInfoBaseResponse) {
                        super.onSucceed(userInfoBaseResponse);
                        if(!TextUtils.isEmpty(userInfoBaseResponse.user)) {
                            String decryptAES = RSAUtils.decryptAES(userInfoBaseResponse.user);
                            UserInfo userInfo = MyApp.getInstance().getGson().fromJson(decryptAES, UserInfo.class);
                            if (userInfo != null) {
                                OfficeConfig.mOfficeContactPayInfo = userInfo;
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                    }
                });
    }

    public void getFollowIds() {
        // A non-empty persisted string wins and no request is made, so the server list is fetched
        // only when nothing is stored, for example after clearFollowIds.
        String followIds = Config.getFollowIds();
        if (!TextUtils.isEmpty(followIds)) {
            parserFollowIdsStr(followIds);
            return;
        }
        // Without a logged-in user there is no talk id to query, so the list stays as it was.
        if (MyApp.getInstance().getUserInfo() == null) return;
        RetrofitManager.getService().getFollowIds(MyApp.getInstance().getUserInfo().getTalkId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObjectBaseResponse) {
                        super.onSucceed(jsonObjectBaseResponse);
                        // Recording the current talk id as the list owner keeps
                        // OfficeConfig.isConcern from treating the next lookup as an account
                        // switch and wiping the list just loaded.
                        Config.setUserTalkId(MyApp.getInstance().getTalkId());
                        parserFollowIdsStr(jsonObjectBaseResponse.getString("concerns"));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                    }
                });

    }

    private void parserFollowIdsStr(String followIds) {
        // An empty string yields a fresh empty list but leaves followIdsStr as it was.
        if (TextUtils.isEmpty(followIds)) {
            OfficeConfig.followIds = new ArrayList<>();
            return;
        }
        OfficeConfig.followIdsStr = followIds;
        // Splitting "12,34" gives ["12","34"], and Java's split drops trailing empty pieces, so
        // "12,34," gives the same. The ids are copied into an ArrayList because Arrays.asList is
        // fixed-size, while addConcernId and deleteConcernId add and remove entries.
        List<String> asList = Arrays.asList(followIds.split(","));
        OfficeConfig.followIds = new ArrayList<>(asList);
    }
}
