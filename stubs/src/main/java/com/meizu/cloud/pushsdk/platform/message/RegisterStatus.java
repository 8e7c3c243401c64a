// Stand-in for Meizu push SDK (not served): the outcome of registering for Meizu push.
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
    public String code;
    private final String pushId;

    public RegisterStatus(String code, String pushId) {
        this.code = code;
        this.pushId = pushId;
    }

    public String getPushId() {
        return pushId;
    }

    @Override
    public String toString() {
        return "RegisterStatus{code=" + code + ", pushId=" + pushId + "}";
    }
}
