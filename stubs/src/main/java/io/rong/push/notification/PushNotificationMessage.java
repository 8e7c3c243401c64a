// Stand-in for RongCloud IM push (not served): one push notification (title, text, target and the
// app's own data).
package io.rong.push.notification;

public class PushNotificationMessage {
    private final String pushTitle;
    private final String pushContent;
    private final String pushData;
    private final String targetId;

    public PushNotificationMessage(String pushTitle, String pushContent, String pushData, String targetId) {
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
        this.pushData = pushData;
        this.targetId = targetId;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    public String getTargetId() {
        return targetId;
    }
}
