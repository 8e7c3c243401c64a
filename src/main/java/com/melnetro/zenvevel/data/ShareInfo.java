/*
 * Content for one share action: popup title, share title, text, url, icon, a media type from the
 * SHARE_MEDIA_TYPE constants and a free extra string.
 */
package com.melnetro.zenvevel.data;

public class ShareInfo {

    public static final int SHARE_MEDIA_TYPE_INVITE_FRIENDS = 0;
    public static final int SHARE_MEDIA_TYPE_MOMENTS = 1;
    public static final int SHARE_MEDIA_TYPE_MOMENTS_OPTIONS = 2;
    public static final int SHARE_MEDIA_TYPE_ACTIVITY = 3;

    public String popTitle;
    public String shareTitle;
    public String shareContent;
    public String shareUrl;
    public String shareIcon;


    /**
     * extra is set by neither constructor and stays null until assigned.
     */
    public String extra;
    public int mediaType;

    public ShareInfo(String popTitle, String shareTitle, String shareContent, String shareUrl, String shareIcon) {
        // Defaults mediaType to 0, the value of SHARE_MEDIA_TYPE_INVITE_FRIENDS.
        this(popTitle, shareTitle, shareContent, shareUrl, shareIcon, 0);
    }

    public ShareInfo(String popTitle, String shareTitle, String shareContent, String shareUrl, String shareIcon, int mediaType) {
        this.popTitle = popTitle;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
        this.shareIcon = shareIcon;
        this.mediaType = mediaType;
    }
}
