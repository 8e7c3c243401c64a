/*
 * Builds the list of VIP feature entries shown either in a dialog or in the like list. The nine
 * title and message resource ids are paired index by index with one of two icon arrays, chosen by
 * mode. When a message contains an asterisk, that character is drawn as a heart image whose colour
 * depends on the mode. The static factories create a fresh instance per call, and getIconBGArr
 * exposes a matching array of banner backgrounds for the same nine entries.
 */
package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.VipFuncInfo;

import java.util.ArrayList;
import java.util.List;

public class VipFuncUtil {

    /**
     * Any mode other than MODE_LIKE_LIST behaves like this dialog mode.
     */
    private static final int MODE_DIALOG = 0;                      //弹窗
    private static final int MODE_LIKE_LIST = 1;                   //喜欢列表

    public List<VipFuncInfo> getFuncInfos(Context context, int mode) {

        List<VipFuncInfo> mList = new ArrayList<>();
        int[] iconArr = getIconArr(mode);
        int heartIcon = getHeartIcon(mode);

        // The loop is bounded by titleArr, so the message array and both icon arrays need at least
        // as many entries, or indexing fails.
        for (int i = 0; i < titleArr.length; i++) {

            VipFuncInfo funcInfo = new VipFuncInfo();
            funcInfo.setTitleId(titleArr[i]);
            funcInfo.setIconId(iconArr[i]);

            String message = context.getString(messageArr[i]);
            // Only the first asterisk is replaced. The span covers exactly that one character; for
            // example, an index of 5 spans 5 to 6.
            if (message.contains("*")) {    //字符串包含icon
                int index = message.indexOf("*");
                ImageSpan imageSpan = new ImageSpan(context, heartIcon, ImageSpan.ALIGN_BASELINE);
                SpannableString spannableString = new SpannableString(message);
                spannableString.setSpan(imageSpan, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Each entry gets either a span or a plain message, never both.
                funcInfo.setSpannableString(spannableString);
            } else {
                funcInfo.setMessage(message);
            }

            mList.add(funcInfo);
        }
        return mList;
    }

    /**
     * A shared static array that getIconBGArr returns without copying, so a change made by one
     * caller is seen by all.
     */
    private static int[] iconBGArr = new int[]{
            R.mipmap.bg_dialog_vip_banner11,
            R.mipmap.bg_dialog_vip_banner77,
            R.mipmap.bg_dialog_vip_banner22,
            R.mipmap.bg_dialog_vip_banner33,
            R.mipmap.bg_dialog_vip_banner44,
            R.mipmap.bg_dialog_vip_banner55,
            R.mipmap.bg_dialog_vip_banner66,
            R.mipmap.bg_dialog_vip_banner66,
            R.mipmap.bg_dialog_vip_banner66
    };   //icon背景

    public static int[] getIconBGArr() {
        return iconBGArr;
    }

    private int[] getIconArr(int mode) {
        switch (mode) {
            case MODE_LIKE_LIST:
                return iconStrokeArr;
            default:
                return iconFillArr;
        }
    }


    private int vip_message_span_heart_red = R.mipmap.ic_vip_func_span_heart_red;
    private int vip_message_span_heart_white = R.mipmap.ic_vip_func_span_heart_white;

    private int getHeartIcon(int mode) {
        switch (mode) {
            case MODE_LIKE_LIST:
                return vip_message_span_heart_red;
            default:
                return vip_message_span_heart_white;
        }
    }

    /**
     * The order here defines the entry order, and the message and icon arrays follow it index by
     * index.
     */
    private int[] titleArr = {
            R.string.vip_func_title_sign_label,
            R.string.vip_func_title_shield_ad,
            R.string.vip_func_title_unlimited_like,
            R.string.vip_func_title_undo_pass,
            R.string.vip_func_title_see_like_me,
            R.string.chat_type_sayhi,
            R.string.vip_func_title_light_match,
            R.string.vip_func_message_on_lin,
            R.string.vip_privilege_beauty_title
    };       //标题

    private int[] messageArr = {
            R.string.vip_func_message_sign_label,
            R.string.vip_func_shield_ad,
            R.string.vip_func_message_unlimited_like,
            R.string.vip_func_message_undo_pass,
            R.string.vip_func_message_see_like_me,
            R.string.vip_say_hi_detail,
            R.string.vip_func_message_light_match,
            R.string.vip_func_message_on_fate,
            R.string.vip_privilege_beauty_description
    };       //描述


    private int[] iconStrokeArr = {
            R.mipmap.ic_vip_func_stroke_sign,
            R.mipmap.ic_vip_func_shield_ad,
            R.mipmap.ic_vip_func_storke_like,
            R.mipmap.ic_vip_func_storke_undo,
            R.mipmap.ic_vip_func_storke_see,
            R.mipmap.ic_vip_func_stroke_private,
            R.mipmap.ic_vip_func_storke_light,
            R.mipmap.ic_vip_func_storke_light1,
            R.drawable.vip_privilege_beauty_list
    };  //icon轮廓

    private int[] iconFillArr = {
            R.mipmap.ic_vip_func_fill_sign,
            R.mipmap.ic_vip_func_fill_ad,
            R.mipmap.ic_vip_func_fill_unlimited,
            R.mipmap.ic_vip_func_fill_undo,
            R.mipmap.ic_vip_func_fill_see,
            R.mipmap.ic_vip_func_fill_private,
            R.mipmap.ic_vip_func_fill_light,
            R.mipmap.ic_vip_func_fill_lin,
            R.drawable.vip_privilege_beauty_popup
    };  //icon填充


    public static List<VipFuncInfo> getVipDialogFuncInfos(Context context) {
        return new VipFuncUtil().getFuncInfos(context, MODE_DIALOG);
    }

    public static List<VipFuncInfo> getLikeListVipFuncInfos(Context context) {
        return new VipFuncUtil().getFuncInfos(context, MODE_LIKE_LIST);
    }
}
