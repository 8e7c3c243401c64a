/*
 * Pairs a dynamic ID with a comment ID, both primitive longs, so neither can be null.
 */
package com.melnetro.zenvevel.eventbus;

public class DeleteCommentEvent {
    public long dynamicID;
    public long commentID;


    public DeleteCommentEvent(long dynamicID,  long commentID) {
        this.dynamicID = dynamicID;
        this.commentID = commentID;
    }
}
