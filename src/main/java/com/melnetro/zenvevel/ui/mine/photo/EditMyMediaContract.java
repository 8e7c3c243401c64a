/*
 * Contract between the media-editing screen and its presenter for deleting a user's photos and
 * videos. Each delete call has an overload taking an explicit user ID and one that uses the
 * presenter's own ID. The view is told of success with the same list it passed in.
 */
package com.melnetro.zenvevel.ui.mine.photo;

import com.melnetro.zenvevel.data.DeleteMediaInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

import java.util.List;

public interface EditMyMediaContract {

    interface EditMyMediaView extends IBaseView {
        void deleteMediaSuccess(List<DeleteMediaInfo> ids);

        /**
         * Called after a without-ID delete succeeds, kept apart from deleteMediaSuccess so the
         * view can update its list differently.
         */
        void deleteMediaWithoutIDSuccess(List<DeleteMediaInfo> ids);
    }

    interface IEditMyMedia {
        void deleteMedia(String talkID, List<DeleteMediaInfo> ids);

        void deleteMedia(List<DeleteMediaInfo> ids);

        void deleteMediaWithoutID(String talkID, List<DeleteMediaInfo> ids);

        void deleteMediaWithoutID(List<DeleteMediaInfo> ids);

    }
}
