/*
 * Carries a CommentInfo and the list positions it refers to. The only constructor sets replyLevel
 * to REPLY_LEVEL_MAIN and stores the given position as momentPosition. commentPosition stays 0
 * until setCommentPosition is called. A caller switches to REPLY_LEVEL_SUB through setReplyLevel,
 * which stores any int as given.
 */
package com.melnetro.zenvevel.eventbus;

import com.melnetro.zenvevel.data.CommentInfo;

public class CommentEvent {
    /** 评论主贴*/
    public static final int REPLY_LEVEL_MAIN = 1;
    /** 下级回复*/
    public static final int REPLY_LEVEL_SUB = 2;

    private int replyLevel;/**1:评论主贴 2:回复人*/
    private int momentPosition;/**圈子的index*/
    private int commentPosition;/**评论的index*/
    private CommentInfo mCommentInfo;

    public int getReplyLevel() {
        return replyLevel;
    }

    public void setReplyLevel(int replyLevel) {
        this.replyLevel = replyLevel;
    }

    /**
     * The position argument becomes momentPosition, not commentPosition.
     */
    public CommentEvent(CommentInfo commentInfo, int position) {
        mCommentInfo = commentInfo;
        replyLevel = REPLY_LEVEL_MAIN;
        momentPosition = position;
    }

    public CommentInfo getCommentInfo() {
        return mCommentInfo;
    }
    public void setCommentInfo(CommentInfo commentInfo) {
        mCommentInfo = commentInfo;
    }
    public int getMomentPosition() {
        return momentPosition;
    }
    public void setMomentPosition(int momentPosition) {
        this.momentPosition = momentPosition;
    }
    public int getCommentPosition() {
        return commentPosition;
    }
    public void setCommentPosition(int commentPosition) {
        this.commentPosition = commentPosition;
    }
}
