// Stand-in for Agora RTC SDK v4 (not in the served 4.2.6 jar): a video effect object made by
// RtcEngine.createVideoEffectObject. No frames are processed; it keeps the effect nodes added to it
// and the parameters set on it, so reads return what was last written (0/false when never set).
package io.agora.rtc2;

import java.util.HashMap;
import java.util.Map;

public class IVideoEffectObject {

    public enum VIDEO_EFFECT_NODE_ID {
        BEAUTY(1),
        STYLE_MAKEUP(2),
        FILTER(4),
        STICKER(8);

        public final int value;

        VIDEO_EFFECT_NODE_ID(int value) {
            this.value = value;
        }
    }

    public enum VIDEO_EFFECT_ACTION {
        SAVE,
        RESET
    }

    /** Node id to the template (material) name it was added with. */
    private final Map<Integer, String> nodes = new HashMap<>();
    /** "option/key" to the value last set. */
    private final Map<String, Object> params = new HashMap<>();

    IVideoEffectObject() {
    }

    public synchronized int addOrUpdateVideoEffect(int nodeId, String templateName) {
        if (templateName == null) {
            return -2;
        }
        nodes.put(nodeId, templateName);
        return 0;
    }

    public synchronized int removeVideoEffect(int nodeId) {
        nodes.remove(nodeId);
        return 0;
    }

    /** RESET drops every parameter set so far; SAVE keeps them as they are. */
    public synchronized int performVideoEffectAction(int nodeId, VIDEO_EFFECT_ACTION action) {
        if (action == VIDEO_EFFECT_ACTION.RESET) {
            params.clear();
        }
        return 0;
    }

    public int setVideoEffectFloatParam(String option, String key, float value) {
        return put(option, key, value);
    }

    public float getVideoEffectFloatParam(String option, String key) {
        Object value = get(option, key);
        return value instanceof Float ? (Float) value : 0f;
    }

    public int setVideoEffectIntParam(String option, String key, int value) {
        return put(option, key, value);
    }

    public int getVideoEffectIntParam(String option, String key) {
        Object value = get(option, key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public int setVideoEffectBoolParam(String option, String key, boolean value) {
        return put(option, key, value);
    }

    public boolean getVideoEffectBoolParam(String option, String key) {
        Object value = get(option, key);
        return value instanceof Boolean && (Boolean) value;
    }

    public int setVideoEffectStringParam(String option, String key, String value) {
        return put(option, key, value);
    }

    private synchronized int put(String option, String key, Object value) {
        if (option == null || key == null) {
            return -2;
        }
        params.put(option + "/" + key, value);
        return 0;
    }

    private synchronized Object get(String option, String key) {
        return params.get(option + "/" + key);
    }
}
