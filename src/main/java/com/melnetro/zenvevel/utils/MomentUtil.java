/*
 * Helpers over moment feed data: choosing a preview URL for a moment, and copying a user's current
 * avatar and name into their moments and comments. The sync goes through the moment list, and also
 * through the comment list of each moment that user posted.
 */
package com.melnetro.zenvevel.utils;

import android.text.TextUtils;

import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.data.UserInfo;

import java.util.List;

public class MomentUtil {

    /**
     * 获得图片

     * */
    public static String getMomentThumbnailUrl(MomentInfo info) {
        // A null moment gives null, and images come before video, so a moment with both returns
        // the first image's URL.
        if(info!=null) {
            if (info.getImages() != null && !info.getImages().isEmpty()) {
                return ((ImageInfo) info.getImages().get(0)).getUrl();
            } else if (info.getVideo() != null) {
                return info.getVideo().getUrl();
            }
        }
        return null;
    }

    /**
     * 刷新用户的最新信息到朋友圈
     */
    public static void syncMomentAvatarNickName(List<MomentInfo> dynamics, UserInfo userInfo) {

        // A null list or user changes nothing. TextUtils.equals treats two null talk IDs as a
        // match.
        if(userInfo==null||dynamics==null) {
            return;
        }
        for (MomentInfo dynamic : dynamics) {
            if (TextUtils.equals(dynamic.getTalkId(),userInfo.getTalkId())) {
                dynamic.setHeadPortrait(userInfo.getHeadPortrait());
                dynamic.setName(userInfo.getName());
                // Only comments under this user's own moments are updated here.
                syncCommentAvatarNickName(dynamic.getDynamicComments(),userInfo);
            }
        }
    }

    public static void syncCommentAvatarNickName(List<CommentInfo> comments, UserInfo userInfo) {
        if(userInfo==null||comments==null) {
            return;
        }
        for (CommentInfo comment : comments) {
            if (TextUtils.equals(comment.getTalkId(),userInfo.getTalkId())) {
                comment.setHeadPortrait(userInfo.getHeadPortrait());
                comment.setName(userInfo.getName());
            }
        }
    }
}
