/*
 * Records a moment share on the backend. On success, it updates the local MomentInfo and notifies
 * the rest of the app. Only the success path reaches the view: shareSuccess then closes the share
 * activity with RESULT_OK.
 */
package com.melnetro.zenvevel.share;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.eventbus.CircleChangeEvent;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;

import org.greenrobot.eventbus.EventBus;

public class SharePresenter extends WrapMvpBasePresenter<ShareContract.ShareView> implements ShareContract.IShare {

    public SharePresenter(LifecycleOwner provider) {
        super(provider);
    }

    @Override
    public void unFocus(MomentInfo momentInfo) {

    }

    @Override
    public void addMomentsShareCount(MomentInfo momentInfo) {
        mApi.addCircleShareNum(momentInfo.getId(), MyApp.getInstance().getTalkId())
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<String>() {
                    @Override
                    public void onSucceed(String response) {
                        super.onSucceed(response);
                        // 更新添加重新设置
                        momentInfo.setForwardNum(momentInfo.getForwardNum() + 1);
                        // Broadcasts the updated moment so subscribers elsewhere can refresh it.
                        EventBus.getDefault().post(new CircleChangeEvent(momentInfo));
                        // This is skipped if the view has already detached.
                        ifViewAttached(ShareContract.ShareView::shareSuccess);
                    }

                });
    }
}
