/*
 * Keeps TranslateSwitchConfig.translantSwitch in step with the server. init restores the value
 * persisted in Config. getFuncSwitch sends the user's profile fields to the server and, when the
 * reply carries the key, updates both memory and Config.
 */
package com.melnetro.zenvevel.apollo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.retrofit.BaseResponse;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TranslateSwitchModel {
    public void init(){
        TranslateSwitchConfig.translantSwitch = Config.getTranslantSwitch();
    }

    public void getFuncSwitch(){
        // Any failure while collecting the fields, such as no logged-in user or a non-numeric
        // systemType or talkId, lands in the outer catch before a request is made, and the switch
        // keeps its value.
        try {
            String country = MyApp.getInstance().getUserInfo().getCountry();
            int sex = MyApp.getInstance().getUserInfo().getSex();
            int systemType = Integer.parseInt(MyApp.getInstance().getUserInfo().getSystemType());
            int talkId = Integer.parseInt(MyApp.getInstance().getUserInfo().getTalkId());
            String nationCode = MyApp.getInstance().getUserInfo().getNationCode();
            // Trims the code and strips every plus sign, so " +86" becomes "86"; a null or empty
            // code is sent unchanged.
            nationCode = TextUtils.isEmpty(nationCode) ? nationCode : nationCode.toString().trim().replaceAll("\\+", "");
            LogUtils.d("nationCode:"+nationCode);
            RetrofitManager.getService().queryTranslateSwitch(country,sex,systemType,talkId,nationCode,MyApp.getInstance().getUserInfo().getUserType())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResponse<JSONObject>>() {
                        @Override
                        public void accept(BaseResponse<JSONObject> jsonObjectBaseResponse) throws Exception {
                            try {
                                if(jsonObjectBaseResponse == null || jsonObjectBaseResponse.getData() == null) return ;
                                // A reply without the key leaves the current value; a null value
                                // for the key fails on unboxing and is swallowed by the inner
                                // catch.
                                if(jsonObjectBaseResponse.getData().containsKey("translantSwitch")){
                                    TranslateSwitchConfig.translantSwitch = jsonObjectBaseResponse.getData().getInteger("translantSwitch");
                                    Config.updateTranslantSwitch(TranslateSwitchConfig.translantSwitch);
                                }
                            }catch (Exception ex){ ex.printStackTrace(); }
                        }
                    }, new Consumer<Throwable>() {
                        // The empty error consumer absorbs request failures, so RxJava does not
                        // raise an unhandled-error exception and the switch stays as it was.
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        }catch (Exception ex){ ex.printStackTrace();}
    }

}
