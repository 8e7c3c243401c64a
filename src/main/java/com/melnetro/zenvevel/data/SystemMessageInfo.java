/*
 * Holds one message entry with its ids, text, image and read state. noticeRead starts true, so an
 * entry counts as read until it is set false.
 */
package com.melnetro.zenvevel.data;

public class SystemMessageInfo {
    public long createTime;
    public String imageUrl;
    public long id;
    public String info;
    public String title;
    public int type;
    public int isRead; //私信未读，系统公告不适用

    public String talkId; //系统公告是否是聊天页面消息， null=不是，有值则是与该ID主播聊天（payType=9普通预约则进入聊天，payType=10接受邀约信息进入私聊）
    public String concernTalkId; //系统公告是视频信息中主播，，xxx刚刚开通了直播间，点击进入直播间观看直播
    public int infoType; //系统公告信息要显示图片则为1, 否则为0 (配合imageUrl字段使用) (payType=9类型则为1，不用去判断imageUrl字段了)
    public boolean noticeRead = true; //系统公告适用： 已读为true，未读为false
    public int lastRedPointShowCount; //系统公告中的私信当前和之前显示小红点的次数
}
