/*
 * Builds ODData from an ad server answer by hand with org.json. It reads each field through opt
 * getters, so absent keys fall back to null or 0 instead of throwing. The String overload parses
 * the text, the JSONObject overload fills the code, message and plan, and parsePlan copies each
 * nested object only when it is present.
 */
package com.od.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads ad server answers ({"code":1,"message":"","data":{plan}}) into ODData. Missing parts
 * stay null or 0; text that is not a JSON object throws JSONException.
 */
public class ODJSONHelper {

    public static ODData parseObject(String json, Class<ODData> type) throws JSONException {
        // Turns null into a JSONException, so callers handle one failure type for both null and
        // malformed text.
        if (json == null) throw new JSONException("empty answer");
        return parseObject(new JSONObject(json), type);
    }

    public static ODData parseObject(JSONObject json, Class<ODData> type) throws JSONException {
        ODData odData = new ODData();
        odData.setCode(json.optInt("code", 0));
        // The null fallback keeps a missing message null rather than an empty string.
        odData.setMessage(json.optString("message", null));
        // optJSONObject also yields null when "data" is present but not an object, for example a
        // string, so such answers carry no plan.
        JSONObject data = json.optJSONObject("data");
        if (data != null) odData.setData(parsePlan(data));
        return odData;
    }

    private static ODData.Data parsePlan(JSONObject json) {
        ODData.Data data = new ODData.Data();
        data.setImpId(json.optString("impId", null));
        JSONObject image = json.optJSONObject("image");
        if (image != null) {
            ODData.Image item = new ODData.Image();
            item.setUrl(image.optString("url", null));
            // optInt gives 0 for a missing or non-numeric width or height.
            item.setW(image.optInt("w"));
            item.setH(image.optInt("h"));
            data.setImage(item);
        }
        JSONObject word = json.optJSONObject("word");
        if (word != null) {
            ODData.Word item = new ODData.Word();
            item.setTitle(word.optString("title", null));
            item.setDescription(word.optString("description", null));
            data.setWord(item);
        }
        JSONObject link = json.optJSONObject("link");
        if (link != null) {
            ODData.Link item = new ODData.Link();
            item.setAction(link.optInt("action"));
            item.setLanding(link.optString("landing", null));
            item.setDownloadUrl(link.optString("downloadUrl", null));
            item.setPackageName(link.optString("packageName", null));
            data.setLink(item);
        }
        JSONObject style = json.optJSONObject("style");
        if (style != null) {
            ODData.Style item = new ODData.Style();
            item.setNativeStyle(style.optInt("nativeStyle"));
            data.setStyle(item);
        }
        return data;
    }
}
