/*
 * A serializable comment bean that carries both server fields and device-only paging state for its
 * replies. A level 1 comment can hold its replies as raw JSON text and as a parsed list, and the
 * two are set separately. The trailing fields record where the comment sits in the adapter and how
 * far its replies have been paged.
 */
package com.melnetro.zenvevel.data;

import java.io.Serializable;
import java.util.List;

/**
 * A comment on a moment. Level 1 comments carry their replies in receiveContentList (the
 * server sends them as the JSON text receiveContent); adapterPosition, secondaryPage, more and
 * load are kept on the device for paging the replies.
 */
public class CommentInfo implements Serializable {

    /**
     * A fixed version id, so serialized copies stay readable after changes to the class that keep
     * it compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The boxed ids stay null until set, unlike level, status and createTime, which default to 0.
     */
    private Long id;
    private Long dynamicId;
    private String dynamicTalkId;
    private String talkId;
    private String name;
    private String headPortrait;
    private String country;
    private String content;
    private String url;
    private int level;
    private int status;
    private long createTime;
    private Long receiveCommentId;
    private String receiveTalkId;
    private String receiveName;
    private String receiveHeadPortrait;
    /**
     * The raw reply text. Setting it does not fill receiveContentList, so the caller must parse it
     * and set the list itself.
     */
    private String receiveContent;
    /**
     * Nested comments are Serializable, but the list type is not fixed. The whole comment
     * serializes only if this list implementation is Serializable too, as ArrayList is.
     */
    private List<CommentInfo> receiveContentList;
    /**
     * Only a setter exists for this field; no getter in this class reads it back.
     */
    private String oneLevelCommendTalkId;
    /**
     * The translation sits next to content and does not replace it. showTrans chooses whether it
     * is shown but does not check that it is set.
     */
    private String transContent;
    private boolean showTrans;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(Long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getDynamicTalkId() {
        return dynamicTalkId;
    }

    public void setDynamicTalkId(String dynamicTalkId) {
        this.dynamicTalkId = dynamicTalkId;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Long getReceiveCommentId() {
        return receiveCommentId;
    }

    public void setReceiveCommentId(Long receiveCommentId) {
        this.receiveCommentId = receiveCommentId;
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

    public String getReceiveHeadPortrait() {
        return receiveHeadPortrait;
    }

    public void setReceiveHeadPortrait(String receiveHeadPortrait) {
        this.receiveHeadPortrait = receiveHeadPortrait;
    }

    public String getReceiveContent() {
        return receiveContent;
    }

    public void setReceiveContent(String receiveContent) {
        this.receiveContent = receiveContent;
    }

    public List<CommentInfo> getReceiveContentList() {
        return receiveContentList;
    }

    public void setReceiveContentList(List<CommentInfo> receiveContentList) {
        this.receiveContentList = receiveContentList;
    }

    public void setOneLevelCommendTalkId(String oneLevelCommendTalkId) {
        this.oneLevelCommendTalkId = oneLevelCommendTalkId;
    }

    public String getTransContent() {
        return transContent;
    }

    public void setTransContent(String transContent) {
        this.transContent = transContent;
    }

    public boolean isShowTrans() {
        return showTrans;
    }

    public void setShowTrans(boolean showTrans) {
        this.showTrans = showTrans;
    }

    /**
     * -1 means no adapter position has been recorded yet. Anything 0 or above is a real row index.
     */
    private int adapterPosition = -1;
    /**
     * Starts at 0 and changes only through its setter, so the page count is whatever the caller
     * last stored.
     */
    private int secondaryPage;
    /**
     * more and load both start false, so a new comment shows no pending reply load until a caller
     * sets them.
     */
    private boolean more;
    private boolean load;

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    public int getSecondaryPage() {
        return secondaryPage;
    }

    public void setSecondaryPage(int secondaryPage) {
        this.secondaryPage = secondaryPage;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public boolean isLoad() {
        return load;
    }

    public void setLoad(boolean load) {
        this.load = load;
    }
}
