/*
 * Describes one photo or media item with its URL, thumbnail, size, order and audit state, and
 * converts lists of these items into MediaInfo lists.
 */
package com.melnetro.zenvevel.data;

import java.util.ArrayList;
import java.util.List;

public class AvatarInfo {

    public String photoUrl;
    public String thumbnail;
    public int position;//排序
    public long id = 0L;
    public int photoType;//图片类型
    public int auditStatus = 1;//审核状态0审核ok，1未审核，2审核失败
    public int width;
    public int height;
    public boolean isLocalNewObj = false;//注意，此参数不可加@SerializedName标注

    public String headPortraitThumb;

    public AvatarInfo() {
    }

    public AvatarInfo(String url) {
        photoUrl = url;
    }

    public AvatarInfo(String url, int type) {
        photoUrl = url;
        photoType = type;
    }


    /**
     * Clears only the URL, id, thumbnail and audit state. id and auditStatus return to their
     * initial 0 and 1, but the URL and thumbnail become empty strings rather than null. Position,
     * type, dimensions and the remaining fields keep their old values.
     */
    public void reset() {
        photoUrl = "";
        id = 0L;
        thumbnail = "";
        auditStatus = 1;
    }

    //AvatarInfo列表转MediaInfo列表
    public static List<MediaInfo> toMediaInfo(List<AvatarInfo> allMedia) {
        // Builds a new list with one MediaInfo per item, in input order, copying the thumbnail,
        // type, width, height and URL. Position, id and audit state are not carried over. An empty
        // input gives an empty list, and a null input throws NullPointerException at the loop.
        List<MediaInfo> list = new ArrayList<>();
        for (AvatarInfo item : allMedia) {
            MediaInfo mediaInfo = new MediaInfo();
            mediaInfo.thumbnail = item.thumbnail;
            mediaInfo.type = item.photoType;
            mediaInfo.width = item.width;
            mediaInfo.height = item.height;
            mediaInfo.url = item.photoUrl;
            list.add(mediaInfo);
        }
        return list;
    }


}
