package com.melnetro.zenvevel.ui.unread;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.data.CircleMsgNumInfo;
import com.melnetro.zenvevel.data.UnreadCountResultInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;

import io.reactivex.subjects.PublishSubject;

/**
 * Queries and clears the unread counters. Used alone by a screen or as a child presenter of a
 * screen's presenter (addRequestPresenter), whose view then receives the counts.
 */
public class UnreadMessagePresenter extends WrapMvpBasePresenter<UnreadMessageContract.UnreadMessageView>
        implements UnreadMessageContract.IUnreadMessage {

    /**
     * Every unread count queried, whichever screen asked, for listeners outside the view.
     */
    private static final PublishSubject<Integer> sMatchMessageUnreadSubject = PublishSubject.create();

    private final UnreadMessageModel mModel = new UnreadMessageModel();

    public UnreadMessagePresenter(LifecycleOwner provider) {
        super(provider);
    }

    public PublishSubject<Integer> getsMatchMessageUnreadSubject() {
        return sMatchMessageUnreadSubject;
    }

    @Override
    public void queryUnreadMessage(int type) {
        addSubscribe(mModel.queryUnreadMessage(type, new RespObserver<UnreadCountResultInfo>() {
            @Override
            public void onSucceed(UnreadCountResultInfo info) {
                super.onSucceed(info);
                int count = info == null ? 0 : info.number;
                sMatchMessageUnreadSubject.onNext(count);
                ifViewAttached(view -> view.fillUnreadMessage(type, count));
            }

            @Override
            public void onFailed(int code, String msg) {
                // A missing count keeps the dot as it is; no message is shown.
            }
        }));
    }

    @Override
    public void clearUnreadMessage(int type) {
        addSubscribe(mModel.clearUnreadMessage(type, new RespObserver<Void>() {
            @Override
            public void onSucceed(Void data) {
                super.onSucceed(data);
                ifViewAttached(view -> view.fillUnreadMessage(type, 0));
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }));
    }

    @Override
    public void queryCircleMsgNum() {
        addSubscribe(mModel.queryCircleMsgNum(new RespObserver<CircleMsgNumInfo>() {
            @Override
            public void onSucceed(CircleMsgNumInfo info) {
                super.onSucceed(info);
                ifViewAttached(view -> view.fillCircleMsgNum(info));
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }));
    }
}
