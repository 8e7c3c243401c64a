/*
 * Sends a finished moment to the publish endpoint together with the current SiginManager string.
 * The shared Rx transformer is applied, and the result goes to the given observer. The returned
 * Disposable lets the caller stop the request.
 */
package com.melnetro.zenvevel.ui.publish;

import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.manager.SiginManager;
import com.melnetro.zenvevel.mvp.BaseModel;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

import io.reactivex.disposables.Disposable;

public class PublishModel extends BaseModel<String> {

    public Disposable publish(MomentInfo publishInfo, RespObserver<String> publishObserver) {
        return RetrofitManager.getService().publishMoment(publishInfo, SiginManager.getInstance().getSiginString())
                .compose(RxCommon.rxCommon())
                .subscribeWith(publishObserver);
    }


}
