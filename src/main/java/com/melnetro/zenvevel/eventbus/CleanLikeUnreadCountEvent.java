package com.melnetro.zenvevel.eventbus;

/**
 * Description:清除未读数事件
 */
public class CleanLikeUnreadCountEvent {
}
