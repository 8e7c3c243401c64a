/*
 * Sends the system-message screen's requests to the server API under the user's talk id and
 * reports the results through the attached SystemMessageView. Each call subscribes through a
 * lifecycle-bound transformer, and view callbacks run only while a view is attached. queryMessage
 * always asks for PAGE_SIZE items and passes that size on to the view. The read and delete calls
 * report back only on success.
 */
package com.melnetro.zenvevel.ui.chat.system;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.SystemMessageWrapInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

public class SystemMessagePresenter extends WrapMvpBasePresenter<SystemMessageContract.SystemMessageView> implements SystemMessageContract.ISystemMessage {
    private static final int PAGE_SIZE = 20;
    /**
     * Read once when the presenter is constructed, so every request from this instance uses that
     * value.
     */
    private String talkID = MyApp.getInstance().getTalkId();


    public SystemMessagePresenter(LifecycleOwner owner) {
        super(owner);
    }


    @Override
    public void queryMessage(int page) {
        mApi.querySystemMessageList(PAGE_SIZE, page, talkID)
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<SystemMessageWrapInfo>() {
                    @Override
                    public void onSucceed(SystemMessageWrapInfo systemMessageWrapInfo) {
                        super.onSucceed(systemMessageWrapInfo);
                        // The view gets the page's messages together with the requested page size.
                        ifViewAttached(view -> view.fillSystemMessageData(systemMessageWrapInfo.messages, PAGE_SIZE));

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ifViewAttached(SystemMessageContract.SystemMessageView::fillSystemMessageDataError);
                    }
                });
    }

    @Override
    public void readMessage(Long msgID) {
        // The view is told the message is read before the request is sent, and again when the
        // server confirms it.
        ifViewAttached(view -> view.readSystemMessageSuccess(msgID));
        mApi.updateMessageRead(msgID, talkID)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        ifViewAttached(view -> view.readSystemMessageSuccess(msgID));
                    }
                });
    }


    @Override
    public void deleteMessage(Long id) {
        mApi.deleteSystemMessage(id, talkID)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        ifViewAttached(view -> view.deleteSystemMessageSuccess(id));
                    }
                });
    }

    @Override
    public void deleteMessage() {
        // Passes null as the id; on success the view handles the result as a delete of every
        // message.
        mApi.deleteSystemMessage(null, talkID)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        ifViewAttached(SystemMessageContract.SystemMessageView::deleteAllSystemMessageSuccess);
                    }
                });
    }


}
