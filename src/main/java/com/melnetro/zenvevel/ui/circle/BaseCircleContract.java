/*
 * Defines the contract between circle screens and their presenter. The presenter runs likes,
 * blocks, follow toggles and comment sends, and reports results through the view callbacks. The
 * draft hooks do nothing by default, so a view that does not override them gets a null draft token
 * and ignores the finish call.
 */
package com.melnetro.zenvevel.ui.circle;

import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.eventbus.CircleTransEvent;
import com.melnetro.zenvevel.mvp.BasePresenter;
import com.melnetro.zenvevel.mvp.BaseView;

public interface BaseCircleContract {


    interface BaseCircleView extends BaseView {

        void viewLikeNumAdded(int position);

        void viewCommentAdded(CommentInfo commentInfo);

        void viewCommentFailed();

        void viewShowTranslation(CircleTransEvent circleTransEvent);

        void viewUpdateAdapter(int position);

        /** Capture the active composer draft before the comment is sent. */
        default Object viewCaptureCommentDraft() {
            return null;
        }

        /** Called with the captured draft once a send reaches its final outcome. */
        default void viewFinishCommentDraft(Object draft, boolean sent) {
        }
    }


    /**
     * Its abstract methods are package-private, so only a subclass in this package can implement
     * them.
     */
    abstract class BaseCirclePresenter<V extends BaseCircleView> extends BasePresenter<V> {

        public BaseCirclePresenter(V view) {
            super(view);
        }

        abstract void addLikeNum(long dynamicId, String receiveTalkId, String dynamicType, int position);

        abstract void blockOneCircleList(String blockTalkId);

        abstract void toggleConcern(MomentInfo momentInfo);

        abstract void addComment(CommentInfo commentInfo);
    }
}
