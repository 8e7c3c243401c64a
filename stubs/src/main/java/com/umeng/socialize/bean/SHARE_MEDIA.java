// Stand-in for Umeng share SDK (vendor service, not served): the platforms to share to or sign in
// with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    SINA,
    FACEBOOK,
    TWITTER;

    /** The platform with this name (as toString gives it), or null for an unknown name. */
    public static SHARE_MEDIA convertToEmun(String name) {
        for (SHARE_MEDIA media : values()) {
            if (media.toString().equalsIgnoreCase(name)) {
                return media;
            }
        }
        return null;
    }
}
