/*
 * Describes a change to a comment: the CommentInfo, whether it is removed, and whether it is first
 * level.
 */
package com.melnetro.zenvevel.eventbus;

import com.melnetro.zenvevel.data.CommentInfo;

public class SecondLevleCommentChangeEvent {
    public CommentInfo commentInfo;
    public boolean isRemove;
    public boolean isOneLevle;
    /**
     * The constructor does not set this field; it stays null until assigned directly, and so does
     * parentCommentId.
     */
    public CommentInfo delateCommentAfterAdd;
    public Long parentCommentId;

    public SecondLevleCommentChangeEvent(CommentInfo commentInfo, boolean isRemove, boolean isOneLevle) {
        this.commentInfo = commentInfo;
        this.isRemove = isRemove;
        this.isOneLevle = isOneLevle;
    }

}
