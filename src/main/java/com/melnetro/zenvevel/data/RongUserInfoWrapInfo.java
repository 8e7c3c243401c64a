/*
 * Carries the four parts of a chat user profile and converts them into the Rong IM library's
 * UserInfo.
 */
package com.melnetro.zenvevel.data;

import android.net.Uri;
import android.text.TextUtils;

public class RongUserInfoWrapInfo {
    public String id;
    public String name;
    public String portraitUri;
    public String extra;

    public RongUserInfoWrapInfo(String id, String name, String portraitUri, String extra) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri;
        this.extra = extra;
    }

    public io.rong.imlib.model.UserInfo toUserInfo(){
        // A null or empty portrait is replaced by an empty string before Uri.parse.
        io.rong.imlib.model.UserInfo userInfo = new io.rong.imlib.model.UserInfo(id, name, Uri.parse(TextUtils.isEmpty(portraitUri) ? "" : portraitUri));
        userInfo.setExtra(this.extra);
        return userInfo;
    }

    /**
     * True only when extra, name and portrait are all non-empty; id is not checked.
     */
    public boolean isUseful(){
        return !TextUtils.isEmpty(extra) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(portraitUri);
    }
}
