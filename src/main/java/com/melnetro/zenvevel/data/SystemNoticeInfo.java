/*
 * Describes one system notice: an id, a numeric type, title and content, and extra data in
 * accountId, infoType, informContent and params. The SYSTEM_NOTICE_TYPE_ constants are the codes
 * that type is compared against. The static isDialog flag is shared across all instances rather
 * than stored per notice.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class SystemNoticeInfo {


    /**
     * The codes are not in numeric order and are not contiguous. For example, 8 and 88 are
     * separate codes, as are 14 and 202, so a handler keyed on one value never receives the other.
     */
    public static final int SYSTEM_NOTICE_TYPE_REVIEW_HEAD_PORTRAIT = 9; // 审核头像通过
    public static final int SYSTEM_NOTICE_TYPE_REVIEW_NICKNAME = 10; // 昵称通过
    public static final int SYSTEM_NOTICE_TYPE_MATCH_LIGHT = 11; // match优先显示
    public static final int SYSTEM_NOTICE_TYPE_NEW_MOMENTS = 13; // 发布新动态id
    public static final int SYSTEM_NOTICE_TYPE_NEW_LIKE = 14; // 动态点赞id
    public static final int SYSTEM_NOTICE_TYPE_NEW_FRIEND_REQUEST = 15; // 发送聊天邀请
    public static final int SYSTEM_NOTICE_TYPE_GIVE_VIP = 16; // vip试用
    public static final int SYSTEM_NOTICE_TYPE_PRIVATE_PHOTO = 17; // 私密照iD
    public static final int SYSTEM_NOTICE_TYPE_MOMENTS_REWARD = 18; // 动态打赏id
    public static final int SYSTEM_NOTICE_TYPE_CIRCLE_REWARD = 22; // 圈视频打赏
    public static final int SYSTEM_NOTICE_TYPE_BUY_SIGN = 30; // 购买签名
    public static final int SYSTEM_NOTICE_TYPE_VISITOR = 31; // 访客列表
    public static final int SYSTEM_NOTICE_TYPE_BECOME_TRANSLATE = 300; // 邀请翻译
    public static final int SYSTEM_NOTICE_TYPE_BECOME_CHATTER = 303; // 邀请私聊
    public static final int SYSTEM_NOTICE_TYPE_SYSTEM_DELETE_BECOME_CHATTER = 308; // 聊天系统删除
    public static final int SYSTEM_NOTICE_TYPE_GRAP_CHAT = 401; // grapChat
    public static final int SYSTEM_NOTICE_TYPE_BANNED_LOGINOUT = 88; // 封号返回登录页信息
    public static final int SYSTEM_NOTICE_TYPE_BANNED = 8; //封号返回活动页面
    public static final int SYSTEM_NOTICE_TYPE_NEW_LIKE_WITH_DATA = 202; //点赞返回个人信息
    public static final int SYSTEM_NOTICE_TYPE_CIRCLE_COMMENT = 23; //圈视频评论
    public static final int SYSTEM_NOTICE_TYPE_CIRCLE_LIKED = 24; // 圈视频点赞
    public static final int SYSTEM_NOTICE_TYPE_RECHARGE_SUCCESS = 102; // 充值成功
    public static final int SYSTEM_NOTICE_TYPE_MATCH_SUCCESS = 221; // match成功
    public static final int SYSTEM_NOTICE_TYPE_BUY_TICKET = 328; // 购买门票
    public static final int SYSTEM_NOTICE_TYPE_ANCHOR_BAN = 503; // 主播超时封停
    public static final int SYSTEM_NOTICE_TYPE_PAY = 507; // 支付
    public static final int SYSTEM_NOTICE_TYPE_NO_PAY = 508; // 取消支付
    public static final int SYSTEM_NOTICE_TYPE_ONLINE = 621; // 上线主播通知


    public long id;
    //消息类型 
    // {9：头像审核；10：昵称审核；11：match；13：新动态；14：新点赞
    // ； 15：好友；16：vip；17： 私密照；18：新打赏；22：圈视频打赏；30：用户签名购买；
    // 31：访客；123：签名通过；300：邀请翻译；303：邀请私聊；
    // 401：阅后即焚；2001:完成每日任务2004:应用宝通知用户新版本；2005：更换绑定手机,    2006；修改密码    2007:与关注用户聊天}
    public int type;
    public String title;
    public String content;
    /**
     * Read this field together with type, because what it identifies changes with the notice type.
     */
    public String accountId; // 根据type不同作为不同参数传递
    public int infoType; // 从0开始
    public String informContent; // 通知内容
    /**
     * Holds values for the notice text. It stays null until assigned, so check it before
     * iterating.
     */
    public List<String> params; // 通知参数
    public static boolean isDialog;
}
