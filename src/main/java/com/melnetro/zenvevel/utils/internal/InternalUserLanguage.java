/*
 * Pairs a chat user id with that user's language code, and `InternalHelloTool` reads both fields
 * directly within the package.
 */
package com.melnetro.zenvevel.utils.internal;

// 用户编号对应语言
public class InternalUserLanguage {
    protected String talkId;
    protected String language;

    public InternalUserLanguage(String talkId, String language) {
        this.talkId = talkId;
        this.language = language;
    }
}
