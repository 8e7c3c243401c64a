package com.melnetro.zenvevel.rong;

import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

/**
 * Reads the call commands of the one-to-one video call (video2): the payloads are the JSON that
 * VideoCallUtil builds.
 */
public class RongMessageHelper {

    /**
     * Whether the other side switched translation on; false when the data cannot be read.
     */
    public static boolean isTransOn(CommandMessage commandMessage) {
        try {
            JSONObject object = JSONObject.parseObject(commandMessage.getData());
            Boolean switchTrans = object.getBoolean("switchTrans");
            return switchTrans != null && switchTrans;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The subtitle as {translation, recognized original}; both "" when the data cannot be read.
     */
    public static String[] getSubtitleParts(CommandMessage commandMessage) {
        String recognition = "";
        String translation = "";
        try {
            JSONObject object = JSONObject.parseObject(commandMessage.getData());
            recognition = object.getString("recognition");
            translation = object.getString("translation");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new String[]{translation, recognition};
    }

    /**
     * Marks a message that the call screen has shown as read.
     */
    public static void markHandled(Message message) {
        VideoCallUtil.updateUnreadStatus(message);
    }
}
