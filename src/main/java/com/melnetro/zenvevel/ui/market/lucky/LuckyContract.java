/*
 * Ties the lucky gift screen to its presenter: the presenter runs three requests and reports each
 * result through the matching View callback.
 */
package com.melnetro.zenvevel.ui.market.lucky;

import com.melnetro.zenvevel.data.AllTaskInfo;
import com.melnetro.zenvevel.data.ReceiveTaskInfo;
import com.melnetro.zenvevel.mvp.BasePresenter;
import com.melnetro.zenvevel.mvp.BaseView;

import java.util.ArrayList;

public interface LuckyContract {

    interface View extends BaseView {
        void queryUserGiftTaskSuccess(AllTaskInfo taskInfos);

        void queryGiftTaskListSuccess(ArrayList<ReceiveTaskInfo> taskInfos);

        void addUserGiftTaskSuccess(int retcode);
    }

    /**
     * The View passes to BasePresenter through the constructor; the abstract methods are
     * package-private, so only classes in this package implement or call them.
     */
    abstract class Presenter extends BasePresenter<LuckyContract.View> {

        public Presenter(LuckyContract.View mView) {
            super(mView);
        }

        abstract void queryUserGiftTask();

        abstract void queryGiftTaskList();

        abstract void addUserGiftTask(int taskType);

    }

}
