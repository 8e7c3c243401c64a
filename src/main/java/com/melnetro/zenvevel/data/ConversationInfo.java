/*
 * Pairs a talkId and a targetId; id and getKey both join them as talkId_targetId, so "a" and "b"
 * give "a_b". The no-arg constructor leaves id null while getKey still builds the key.
 */
package com.melnetro.zenvevel.data;

public class ConversationInfo {
    public String id;
    public String targetId;
    public String talkId;
    public int    isHttp;
    public int    isMessage;


    public ConversationInfo(String targetId, String talkId) {
        this.id = talkId + "_" + targetId;
        this.targetId = targetId;
        this.talkId = talkId;
    }

    public ConversationInfo() {
    }

    public String getKey() {
        return  talkId + "_" + targetId;
    }
}
