// Stand-in for RongCloud IMKit (not served): time helpers of the conversation list.
package io.rong.imkit.utils;

import io.rong.imlib.model.Conversation;

public class TimeUtils {

    /** The time of the conversation's latest message, or of its last operation when it has none. */
    public static long getLatestTime(Conversation conversation) {
        long latest = Math.max(conversation.getSentTime(), conversation.getReceivedTime());
        return latest > 0 ? latest : conversation.getOperationTime();
    }
}
