/*
 * Holds the office user profiles and the in-memory list of followed talk ids, kept in step with a
 * comma-joined copy persisted through Config. isConcern answers membership and also guards against
 * account changes. addConcernId and deleteConcernId call it first, so their edits land on a list
 * that belongs to the current user.
 */
package com.melnetro.zenvevel.apollo;

import android.text.TextUtils;

import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class OfficeConfig {

    public static UserInfo mOfficeInfo;
    public static UserInfo mOfficeContactInfo;
    public static UserInfo mOfficeContactPayInfo;

    public static ArrayList<String> followIds = new ArrayList<>();
    public static String followIdsStr;

    public static boolean isConcern(String anchorTalkId) {
        if (TextUtils.isEmpty(anchorTalkId)) {
            return false;
        }
        String currentTalkId = MyApp.getInstance().getTalkId();
        // When the stored owner differs from the logged-in talk id, the list is wiped and the new
        // id recorded, so this call reports false and a following addConcernId starts a fresh
        // list.
        if (!TextUtils.equals(Config.getUserTalkId(), currentTalkId)) {//切换账号登录了 需要重新获取关注id列表
            clearFollowIds();
            Config.setUserTalkId(currentTalkId);
            return false;
        }
        if (followIds == null || followIds.size() == 0) return false;
        boolean found = false;
        for (int i = 0; i < followIds.size(); i++) {
            if (anchorTalkId.equals(followIds.get(i))) {
                found = true;
                // A hit is swapped with index 0, not shifted: looking up c in [a,b,c] gives
                // [c,b,a], and repeated lookups of the same id then stop at the first element.
                if (i != 0) {
                    swapWithFirst(followIds, i);
                }
                break;
            }
        }
        return found;
    }

    private static void swapWithFirst(List<String> arr, int index) {
        if (index == 0) return;
        String temp = arr.get(0);
        arr.set(0, arr.get(index));
        arr.set(index, temp);
    }

    private static String listToString(List<String> list) {
        //List转string ，用逗号分隔
        if (list != null && list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String str : list) {
                sb.append(str).append(",");
            }
            // Drops the trailing comma, so ["12","34"] becomes "12,34".
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        }
        return "";
    }

    public static void clearFollowIds() {
        OfficeConfig.followIds.clear();
        Config.setFollowIds("");
    }

    public static void addConcernId(String anchorsTalkId) {
        if (isConcern(anchorsTalkId)) return;
        followIds.add(0, anchorsTalkId);
        Config.setFollowIds(listToString(followIds));
    }

    public static void deleteConcernId(String anchorsTalkId) {
        if (!isConcern(anchorsTalkId)) return;
        followIds.remove(anchorsTalkId);
        Config.setFollowIds(listToString(followIds));
    }
}
