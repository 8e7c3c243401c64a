/*
 * Sends an appeal to the server and reports success to the attached view. The current talk id is
 * read once, when the presenter is built, and the launch code chooses between two request shapes.
 * Failures are left to RespObserver's own handling.
 */
package com.melnetro.zenvevel.ui.login.ban;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;

public class AppealPresenter extends WrapMvpBasePresenter<AppealContract.AppealView> implements AppealContract.IAppeal {
    private String mTalkId = MyApp.getInstance().getTalkId();

    public AppealPresenter(LifecycleOwner provider) {
        super(provider);
    }

    @Override
    public void appeal(String appealText, int code) {
        // The local appeal count goes up before the request, so it rises even when the request
        // fails.
        Config.addAppealTimes();
        // Code 999 sends the text with that code. Any other code sends the stored talk id, the
        // text and a fixed 1.
        if(code == 999)
        {
            mApi.apppeal(appealText, code)
                    .compose(processLoadAndCompleteAndLife())
                    .subscribe(new RespObserver<Void>() {
                        @Override
                        public void onSucceed(Void aVoid) {
                            super.onSucceed(aVoid);
                            ifViewAttached(AppealContract.AppealView::appealSucceed);
                        }
                    });
        }else {
            mApi.apppeal(mTalkId, appealText, 1)
                    .compose(processLoadAndCompleteAndLife())
                    .subscribe(new RespObserver<Void>() {
                        @Override
                        public void onSucceed(Void aVoid) {
                            super.onSucceed(aVoid);
                            ifViewAttached(AppealContract.AppealView::appealSucceed);
                        }
                    });
        }
    }
}
