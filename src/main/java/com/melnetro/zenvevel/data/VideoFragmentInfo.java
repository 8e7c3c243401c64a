/*
 * Holds a list of videos, each with URL, thumbnail and title.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class VideoFragmentInfo {

    public List<VideoData> teenagers;

    public static class VideoData {

        public String videoUrl;
        public String image;// 视频的缩略图
        public String videoTitle;// 视频标题


    }
}
