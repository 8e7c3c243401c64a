/*
 * Holds talkId, name and headPortrait, all set by its only constructor.
 */
package com.melnetro.zenvevel.data;

public class MyQRCodeInfo {
    public MyQRCodeInfo(String talkId, String name, String headPortrait) {
        this.talkId = talkId;
        this.name = name;
        this.headPortrait = headPortrait;
    }

    public String headPortrait;
    public String name;
    public String talkId;
}
