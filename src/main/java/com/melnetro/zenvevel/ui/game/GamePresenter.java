/*
 * Fetches the game list and hands it to the view. The response arrives as a fastjson JSONObject.
 * Its game array is turned back into JSON text and parsed with Gson into GameInfo objects before
 * gameListSuccess is called.
 */
package com.melnetro.zenvevel.ui.game;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.melnetro.zenvevel.data.GameInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.RetrofitService;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.utils.LogUtils;

import java.util.List;

public class GamePresenter extends WrapMvpBasePresenter<GameContract.GameView> implements GameContract.IGame {

    public GamePresenter(LifecycleOwner provider) {
        super(provider);
    }

    /**
     * Takes an explicit RetrofitService, which is passed to the base class.
     */
    public GamePresenter(RetrofitService api, LifecycleOwner provider) {
        super(api, provider);
    }

    public void getGameList() {

        mApi.queryGameTaskLink()
                .compose(RxCommon.rxCommon())
                .subscribeWith(new RespObserver<JSONObject>() {

                    @Override
                    public void onSucceed(JSONObject s) {

                        LogUtils.e("---------------");

                        // The array is converted to a string to move from fastjson to Gson, and
                        // the TypeToken keeps the List<GameInfo> element type for Gson.
                        String dataStr = s.getJSONArray("game").toJSONString();
                        List<GameInfo> info = mGson.fromJson(dataStr, new TypeToken<List<GameInfo>>() {}.getType());
                        ifViewAttached(view -> view.gameListSuccess(info));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                    }
                });
    }

}
