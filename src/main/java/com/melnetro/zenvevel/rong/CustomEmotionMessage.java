/*
 * Converts an emotion record into an IM message and back through a UTF-8 JSON payload. obtain
 * fills the four fields from an EmotionInfo. encode writes them together with the inherited extra.
 * The byte[] constructor reads the same keys back, so the key constants tie both directions
 * together.
 */
package com.melnetro.zenvevel.rong;

import com.melnetro.zenvevel.greendao.gen.data.EmotionInfo;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat message that sends an emotion (sticker) by its picture URL, its type and its size. The
 * content is the JSON {"remoteUrl", "type", "width", "height", "extra"}; the MessageTag value must
 * be the same on every client for the SDK to decode it into this class.
 */
@MessageTag(value = "ZenveVel:EmotionMessage", flag = MessageTag.ISCOUNTED)
public class CustomEmotionMessage extends MessageContent {

    private static final String KEY_REMOTE_URL = "remoteUrl";
    private static final String KEY_TYPE = "type";
    private static final String KEY_WIDTH = "width";
    private static final String KEY_HEIGHT = "height";
    private static final String KEY_EXTRA = "extra";

    private String remoteUrl;
    private int type;
    private int width;
    private int height;

    /**
     * Only obtain builds a message from scratch. Decoding goes through the byte[] constructor
     * instead.
     */
    private CustomEmotionMessage() {
    }

    /**
     * Decodes the SDK payload written by encode.
     */
    public CustomEmotionMessage(byte[] data) {
        try {
            // A parse or encoding failure is only printed. The message is still created, with
            // remoteUrl null and the three ints 0.
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            // optString with a null fallback gives null for a missing key. The optInt calls below
            // give 0 instead.
            remoteUrl = jsonObj.optString(KEY_REMOTE_URL, null);
            type = jsonObj.optInt(KEY_TYPE);
            width = jsonObj.optInt(KEY_WIDTH);
            height = jsonObj.optInt(KEY_HEIGHT);
            setExtra(jsonObj.optString(KEY_EXTRA, null));
        } catch (UnsupportedEncodingException | JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * extra is not set here, so encode writes whatever getExtra returns for a fresh message.
     */
    public static CustomEmotionMessage obtain(EmotionInfo emotionInfo) {
        CustomEmotionMessage message = new CustomEmotionMessage();
        message.remoteUrl = emotionInfo.getEmojiUrl();
        message.type = emotionInfo.getType();
        message.width = emotionInfo.getWidth();
        message.height = emotionInfo.getHeight();
        return message;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // org.json drops a key whose value is null. A null remoteUrl or extra is therefore
            // left out of the payload and decodes back to null.
            jsonObj.put(KEY_REMOTE_URL, remoteUrl);
            jsonObj.put(KEY_TYPE, type);
            jsonObj.put(KEY_WIDTH, width);
            jsonObj.put(KEY_HEIGHT, height);
            jsonObj.put(KEY_EXTRA, getExtra());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when UTF-8 encoding is unsupported, so callers of encode can get null.
        return null;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
