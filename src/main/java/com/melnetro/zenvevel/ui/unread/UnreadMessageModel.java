package com.melnetro.zenvevel.ui.unread;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.CircleMsgNumInfo;
import com.melnetro.zenvevel.data.UnreadCountResultInfo;
import com.melnetro.zenvevel.mvp.BaseModel;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

import io.reactivex.disposables.Disposable;

/**
 * The current user's unread counters on the server. Each request is composed through
 * RxCommon.rxCommon(), and the returned Disposable lets the caller cancel it.
 */
public class UnreadMessageModel extends BaseModel {

    public Disposable queryUnreadMessage(int type, RespObserver<UnreadCountResultInfo> observer) {
        return RetrofitManager.getService().queryUserMessageNum(type, MyApp.getInstance().getTalkId())
                .compose(RxCommon.rxCommon())
                .subscribeWith(observer);
    }

    public Disposable clearUnreadMessage(int type, RespObserver<Void> observer) {
        return RetrofitManager.getService().emptyUserMessageNum(type, MyApp.getInstance().getTalkId())
                .compose(RxCommon.rxCommon())
                .subscribeWith(observer);
    }

    public Disposable queryCircleMsgNum(RespObserver<CircleMsgNumInfo> observer) {
        return RetrofitManager.getService().queryCircleMsgNum(MyApp.getInstance().getTalkId())
                .compose(RxCommon.rxCommon())
                .subscribeWith(observer);
    }
}
