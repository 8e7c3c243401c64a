// Stand-in for Huawei Push Kit (HMS SDK, not served): a data message delivered by HMS push.
package com.huawei.hms.push;

public class RemoteMessage {

    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
