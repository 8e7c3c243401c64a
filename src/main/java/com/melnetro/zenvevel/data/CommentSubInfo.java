/*
 * Serializable bean for one comment reply: ids, author, reply target, like count, and an optional
 * translated text with a flag for showing it. Every member is a private field with a plain getter
 * and setter, with no validation or derived values, so callers must keep related fields consistent
 * themselves.
 */
package com.melnetro.zenvevel.data;

import java.io.Serializable;

public class CommentSubInfo implements Serializable {


    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable while the fields stay
     * compatible. Changing it makes those instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 5632377267979057570L;
    private long id;
    private String talkId;
    private String content;
    private int laudNum;
    private String headPortrait;
    private String name;
    /**
     * Stored as an int rather than a boolean, so callers compare against whatever numbers the data
     * uses.
     */
    private int isLaud;
    private int replyLevel;
    private long dynamicCommentId;
    private String receiveTalkId;
    private String receiveName;
    private long dynamicId;
    /**
     * Set independently of transContent, so a true flag can sit beside a null translation.
     */
    private boolean showTransContent;
    private String  transContent;
    /**
     * Boxed Long, unlike the primitive ids, so it can be null. Unboxing the getter's result into a
     * long throws NullPointerException when it is unset.
     */
    private Long    receiveCommentId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLaudNum() {
        return laudNum;
    }

    public void setLaudNum(int laudNum) {
        this.laudNum = laudNum;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsLaud() {
        return isLaud;
    }

    public void setIsLaud(int isLaud) {
        this.isLaud = isLaud;
    }

    public int getReplyLevel() {
        return replyLevel;
    }

    public void setReplyLevel(int replyLevel) {
        this.replyLevel = replyLevel;
    }

    public long getDynamicCommentId() {
        return dynamicCommentId;
    }

    public void setDynamicCommentId(long dynamicCommentId) {
        this.dynamicCommentId = dynamicCommentId;
    }

    public String getReceiveTalkId() {
        return receiveTalkId;
    }

    public void setReceiveTalkId(String receiveTalkId) {
        this.receiveTalkId = receiveTalkId;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getTransContent() {
        return transContent;
    }

    public void setTransContent(String transContent) {
        this.transContent = transContent;
    }

    public boolean isShowTransContent() {
        return showTransContent;
    }

    public void setShowTransContent(boolean showTransContent) {
        this.showTransContent = showTransContent;
    }

    public long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public Long getReceiveCommentId() {
        return receiveCommentId;
    }

    public void setReceiveCommentId(Long receiveCommentId) {
        this.receiveCommentId = receiveCommentId;
    }
}
