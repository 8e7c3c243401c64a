/*
 * Declares the two sides of the report screen: the view supplies the report inputs and receives
 * upload failure, completion and ban results, while the presenter takes the commit and the
 * ban-state query.
 */
package com.melnetro.zenvevel.ui.report;

import com.melnetro.zenvevel.cos.BizService;
import com.melnetro.zenvevel.mvp.BasePresenter;
import com.melnetro.zenvevel.mvp.BaseView;

import java.util.List;

public interface ReportContract {

    interface View extends BaseView {

        void uploadImageFailed(int code, String message);

        void commitFinished();

        public String getReportTalkId();

        public String getRemark();

        public Long getDynamicId();

        public String getReportType();

        public void showBanResult(String message);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        abstract void commit(BizService bizService, List<String> logs);

        public abstract void queryBanState(String talkId);
    }
}
