/*
 * Links FeedbackActivity and its presenter: commit takes the text, contact, attachments and user
 * type, and commitSuccess reports a finished submission.
 */
package com.melnetro.zenvevel.ui.set.feedback;

import com.melnetro.zenvevel.adapter.publish.PublishItem;
import com.melnetro.zenvevel.mvp.IBaseView;

import java.util.List;

public interface FeedbackContract {
    interface FeedbackView extends IBaseView {

        void commitSuccess();
    }

    interface IFeedback {

        void commit(String content, String youClause, List<PublishItem> imageInfos, int userType);
    }
}
