/*
 * Pairs the like-me presenter's requests with the view callbacks that receive their results: paged
 * loading returns a list or an error, matching reports the user and status, and deleting reports
 * the user and search id.
 */
package com.melnetro.zenvevel.ui.chat.rongim.like;

import com.melnetro.zenvevel.data.VisitorUserInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

import java.util.List;

public interface LikeMeContract {

    interface ILikeMe {
        void getLikeMeList(boolean isRefresh,int page);
        void matchUser(String otherTalkID, int status);
        void matchUser(String otherUserTalkID);
        void deleteLikeRecord(String otherTalkID, Long searchID);
    }

    interface LikeMeView extends IBaseView {
        /**
         * The boolean is the refresh flag that the presenter passes through unchanged.
         */
        void fillLikeMeList(List<VisitorUserInfo> data, boolean isFristPage);

        void fillLikeMeListError();

        void matchSuccess(String otherTalkID, int status);

        void deleteLikeRecordSuccess(String otherTalkID, Long searchID);

    }

}
