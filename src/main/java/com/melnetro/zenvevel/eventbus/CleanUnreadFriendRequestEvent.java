package com.melnetro.zenvevel.eventbus;

/**
 * 清除未读的好友申请
 */
public class CleanUnreadFriendRequestEvent {
}
