/*
 * Defines the MVP contract for publishing a moment. The view supplies the typed text and the
 * address, and receives the upload progress, cancel, success and failure callbacks plus a prompt
 * for missing content. The presenter is built around that view and exposes publish and cancel.
 */
package com.melnetro.zenvevel.ui.publish;

import com.melnetro.zenvevel.adapter.publish.PublishItem;
import com.melnetro.zenvevel.cos.BizService;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.mvp.BasePresenter;
import com.melnetro.zenvevel.mvp.BaseView;

import java.util.List;

public interface PublishContract {
    abstract class Presenter extends BasePresenter<PublishContract.View> {
        public Presenter(PublishContract.View view) {
            super(view);
        }

        abstract void publish(BizService bizService, MomentInfo momentInfo, List<PublishItem> paths);

        abstract void cancel();

    }

    interface View extends BaseView {
        void viewUploading(int progress);

        void viewUploadCanceled();

        void viewPublishSuccess(String path);

        void viewPublishFailed();

        void viewUploadFailed();

        void promptInputContent();

        String getContent();

        String getAddress();
    }
}
