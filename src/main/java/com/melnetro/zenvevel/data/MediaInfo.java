/*
 * Serializable media item: type 1 is an image, 2 audio, 3 a video preview and 4 the placeholder
 * add slot on the home page. The constructors cover an id pair, a url alone, and a url with a
 * type; other fields keep their defaults.
 */
package com.melnetro.zenvevel.data;

import java.io.Serializable;

// 1图片  2 音频 3 视频(预览图)  4 主页中的最后一个占位item
public class MediaInfo implements Serializable {

    public int browse;  //播放量
    public long dynamicId;
    public int height;
    public long id;
    public int isPay;
    public int sort;
    public int status;
    public String talkId;
    public String thumbnail;    //服务端返回的 缩略图
    public String localThumbnail;   //本地缩略图
    public int type; //1图片  2 音频 3 视频(预览图)
    public String url;
    public int width;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public MediaInfo() {
    }

    // type 为 4 的实例代表主页的添加按钮
    public static MediaInfo getADDTypeInstance() {
        // The placeholder has an empty url and type 4; every other field is left at its default.
        return new MediaInfo("", 4);
    }

    public MediaInfo(long dynamicId, long id) {
        this.dynamicId = dynamicId;
        this.id = id;
    }

    public MediaInfo(String url) {
        this.url = url;
    }

    public MediaInfo(String url, int type) {
        this.url = url;
        this.type = type;
    }

    /**
     * Not set by any constructor, so it starts false until UI code changes it.
     */
    public boolean selected;    //临时字段,UI展示专用

    public int reviewState; //视频审核状态

}
