/*
 * Carries one item of the moment feed. JSON readers fill it from the server's field names, and the
 * feed screens read it back through accessors. getItemType returns the stored itemType, so one
 * multi-type adapter can lay out all three row kinds. For an ad row, setObject and getObject hold
 * the loaded ad in a transient field. Beyond the accessors, isConcern turns the flag into a
 * boolean and updateComment bumps the comment count. setMd5 computes a fingerprint that getMd5
 * returns as null until setMd5 has run, so call it after the author, text, address, type and media
 * are set.
 */
package com.melnetro.zenvevel.data;

import com.calsarix.openset.BaseADBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * A moment of the circle (read with Gson and fastjson). type 1 is text only, 2 has images, 3 a
 * video; isConcern 0 means the author is followed; isLaud 0 means the user has liked it; itemType
 * 0 is a moment, 1 the anchor recommendation row and 2 an ad banner.
 */
public class MomentInfo implements MultiItemEntity, BaseADBean {

    /**
     * Numeric identity of the moment. It is a long, so ids beyond the int range are kept whole.
     */
    private long id;
    private String talkId;
    private String name;
    private String headPortrait;
    private String country;
    private String language;
    private int sex;
    private int vip;
    private int identStatus;
    private int medalCode;
    private int type;
    private int permission;
    private String content;
    private String transContent;
    /**
     * Defaults to false when the JSON leaves it out. It is the only boolean state here and is
     * changed through setShowTransContent.
     */
    private boolean showTransContent;
    private String address;
    private String transAddress;
    private List<ImageInfo> images;
    private VideoInfo video;
    private long createTime;
    private int commentNum;
    private List<CommentInfo> dynamicComments;
    private int laudNum;
    private int laudRealNum;
    private int isLaud;
    private List<String> laudHeadPortrait;
    private int isConcern;
    /**
     * Boxed, unlike the other flags, so a JSON without isFriend leaves it null rather than 0.
     * Unboxing getIsFriend() into an int then throws NullPointerException.
     */
    private Integer isFriend;
    private int rewardNum;
    private int isReward;
    private int forwardNum;
    private int hotDynamic;
    private int isShow;
    private int isTop;
    private int isAd;
    private int auditStatus;
    private int headDynamicState;
    private int anchorShouwStatus;
    private List<AnchorInfo> anchors;
    /**
     * Defaults to 0, the plain moment row, when the server sends no itemType. The other row kinds
     * need a JSON value or setItemType.
     */
    private int itemType;
    /**
     * Null until setMd5 runs. Each call recomputes it from the current fields, so a later change
     * to content or images leaves it stale until setMd5 is called again.
     */
    private String md5;
    /**
     * Ranking weight from the server; the last one of a page is sent to fetch the next page.
     */
    public Long statisticalWeight;
    /**
     * The loaded ad of an ad row (itemType 2); kept on the device only.
     */
    private transient Object adObject;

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

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getIdentStatus() {
        return identStatus;
    }

    public void setIdentStatus(int identStatus) {
        this.identStatus = identStatus;
    }

    public int getMedalCode() {
        return medalCode;
    }

    public void setMedalCode(int medalCode) {
        this.medalCode = medalCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTransAddress() {
        return transAddress;
    }

    public void setTransAddress(String transAddress) {
        this.transAddress = transAddress;
    }

    public List<ImageInfo> getImages() {
        return images;
    }

    public void setImages(List<ImageInfo> images) {
        this.images = images;
    }

    public VideoInfo getVideo() {
        return video;
    }

    public void setVideo(VideoInfo video) {
        this.video = video;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public List<CommentInfo> getDynamicComments() {
        return dynamicComments;
    }

    public void setDynamicComments(List<CommentInfo> dynamicComments) {
        this.dynamicComments = dynamicComments;
    }

    public int getLaudNum() {
        return laudNum;
    }

    public void setLaudNum(int laudNum) {
        this.laudNum = laudNum;
    }

    public int getLaudRealNum() {
        return laudRealNum;
    }

    public void setLaudRealNum(int laudRealNum) {
        this.laudRealNum = laudRealNum;
    }

    public int getIsLaud() {
        return isLaud;
    }

    public void setIsLaud(int isLaud) {
        this.isLaud = isLaud;
    }

    public List<String> getLaudHeadPortrait() {
        return laudHeadPortrait;
    }

    public void setLaudHeadPortrait(List<String> laudHeadPortrait) {
        this.laudHeadPortrait = laudHeadPortrait;
    }

    public int getIsConcern() {
        return isConcern;
    }

    public void setIsConcern(int isConcern) {
        this.isConcern = isConcern;
    }

    public Integer getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(Integer isFriend) {
        this.isFriend = isFriend;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public int getIsReward() {
        return isReward;
    }

    public void setIsReward(int isReward) {
        this.isReward = isReward;
    }

    public int getForwardNum() {
        return forwardNum;
    }

    public void setForwardNum(int forwardNum) {
        this.forwardNum = forwardNum;
    }

    public int getHotDynamic() {
        return hotDynamic;
    }

    public void setHotDynamic(int hotDynamic) {
        this.hotDynamic = hotDynamic;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getIsAd() {
        return isAd;
    }

    public void setIsAd(int isAd) {
        this.isAd = isAd;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getHeadDynamicState() {
        return headDynamicState;
    }

    public void setHeadDynamicState(int headDynamicState) {
        this.headDynamicState = headDynamicState;
    }

    public int getAnchorShouwStatus() {
        return anchorShouwStatus;
    }

    public void setAnchorShouwStatus(int anchorShouwStatus) {
        this.anchorShouwStatus = anchorShouwStatus;
    }

    public List<AnchorInfo> getAnchors() {
        return anchors;
    }

    public void setAnchors(List<AnchorInfo> anchors) {
        this.anchors = anchors;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getMd5() {
        return md5;
    }

    @Override
    public int getItemType() {
        // Returns the stored row kind unchanged. Through MultiItemEntity, the multi-type adapter
        // picks the layout for 0, 1 or 2 from this value.
        return itemType;
    }

    @Override
    public Object getObject() {
        // Returns the ad kept by setObject. It is null for any row whose ad was never set, and
        // after the object is rebuilt from JSON, since the field is transient.
        return adObject;
    }

    @Override
    public void setObject(Object object) {
        this.adObject = object;
    }

    /**
     * True only when isConcern is 0, which the class documents as followed. Because an omitted
     * isConcern defaults to 0, a moment whose JSON leaves it out also reports true here.
     */
    public boolean isConcern() {
        return isConcern == 0;
    }

    /**
     * Counts one more comment after the user commented on this moment.
     */
    public void updateComment(CommentInfo comment) {
        // Only the counter moves, for example from 4 to 5. The comment argument is not stored and
        // dynamicComments keeps its entries, so the listed comments are unchanged.
        commentNum++;
    }

    /**
     * Fingerprint of what is published (author, text, address and media), sent with the moment so
     * the server can tell a repeated upload of the same moment.
     */
    public void setMd5() {
        // Joins the fields with '|' in a fixed order. StringBuilder appends a null String as the
        // text null, so talkId u1, content hi, no address and type 1 give u1|hi|null|1.
        StringBuilder sb = new StringBuilder();
        sb.append(talkId).append('|').append(content).append('|').append(address).append('|').append(type);
        // Image URLs follow in list order, so the same pictures in another order give another
        // fingerprint. A null or empty list adds nothing.
        if (images != null) {
            for (ImageInfo image : images) {
                sb.append('|').append(image.getUrl());
            }
        }
        // The video URL comes last. A moment with both images and a video includes both.
        if (video != null) {
            sb.append('|').append(video.getUrl());
        }
        try {
            // Hashes the UTF-8 bytes, so non-ASCII text gives the same fingerprint whatever the
            // device's default charset. The digest is 16 bytes.
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns a negative byte such as -16 into 240, printed as f0, and %02x
                // pads 10 to 0a. The result is therefore 32 lowercase hex characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            md5 = hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // md5 becomes null here, dropping any value from an earlier call, so getMd5 returns
            // null just as before the first call.
            md5 = null;
        }
    }
}
