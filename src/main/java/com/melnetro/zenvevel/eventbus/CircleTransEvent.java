/*
 * Describes where a translation result belongs in a moments list: a moment position, optional
 * comment and secondary positions, and the translated text or address. The constructor used sets
 * the kind: one position gives TYPE_MOMENT, while two or three give TYPE_COMMENT. TYPE_ADDRESS can
 * only be set through setType. translation and transAddress stay null until their setters run.
 */
package com.melnetro.zenvevel.eventbus;

public class CircleTransEvent {
	public static final int TYPE_MOMENT = 1;
	public static final int TYPE_COMMENT = 2;
	public static final int TYPE_ADDRESS = 3;
	private int type;/** 1.主题翻译 2. 评论翻译 3.地址翻译*/
	private int momentPosition;
	private int commentPosition;
	private int secondaryPosition;
	private String translation;
	private String transAddress;
	private Long momentId;
	private Long commentId;

    /**
     * The moment ID comes in as a primitive long and is boxed, so it is non-null after this call,
     * while commentId may still be null; both IDs stay null until this is called.
     */
    public void bindIdentity(long momentId, Long commentId) {
        this.momentId = momentId;
        this.commentId = commentId;
    }
    public Long getMomentId() {
        return momentId;
    }
    public Long getCommentId() {
        return commentId;
    }
    /**
     * Moment-level event: secondaryPosition is -1 and commentPosition stays at the int default 0.
     */
    public CircleTransEvent(int momentPosition) {
        this.momentPosition = momentPosition;
        type = TYPE_MOMENT;
        secondaryPosition = -1;
    }
    /**
     * Keeps the caller's secondary position instead of the -1 that the other two constructors set.
     */
    public CircleTransEvent(int momentPosition, int commentPosition,int secondaryPosition) {
        this.momentPosition = momentPosition;
        this.commentPosition = commentPosition;
        this.secondaryPosition = secondaryPosition;
        type = TYPE_COMMENT;
    }
    /**
     * Like the three-argument form, but with secondaryPosition fixed at -1, the same value the
     * moment constructor uses.
     */
    public CircleTransEvent(int momentPosition, int commentPosition) {
        this.momentPosition = momentPosition;
        this.commentPosition = commentPosition;
        secondaryPosition = -1;
        type = TYPE_COMMENT;
    }

    public int getSecondaryPosition() {
        return secondaryPosition;
    }
    public void setSecondaryPosition(int secondaryPosition) {
        this.secondaryPosition = secondaryPosition;
    }
    public int getMomentPosition() {
        return momentPosition;
    }
    public void setMomentPosition(int momentPosition) {
        this.momentPosition = momentPosition;
    }
    public void setType(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
    }

    public int getCommentPosition() {
        return commentPosition;
    }

    public void setCommentPosition(int commentPosition) {
        this.commentPosition = commentPosition;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }
    public String getTransAddress() {
        return transAddress;
    }
    public void setTransAddress(String transAddress) {
        this.transAddress = transAddress;
    }
}
