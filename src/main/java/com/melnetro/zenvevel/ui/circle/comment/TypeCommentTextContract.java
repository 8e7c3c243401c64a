/*
 * Pairs the presenter call that sends a comment with the view callbacks for its success or
 * failure.
 */
package com.melnetro.zenvevel.ui.circle.comment;

import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

public interface TypeCommentTextContract {

    interface ITypeCommentText {
        void addComment(CommentInfo commentInfo);
    }

    interface TypeCommentTextView extends IBaseView {

        /**
         * The argument may be null when the server reply carried no id.
         */
        void addCommentSuccess(CommentInfo commentInfo);

        void addCommentFailed();
    }
}
