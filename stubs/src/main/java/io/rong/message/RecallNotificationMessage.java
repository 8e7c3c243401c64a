// Stand-in for RongCloud IM message types (not served): what a recalled message turns into, on both
// sides. The stand-in server writes it when a message is recalled.
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:RcNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends MessageContent {
    private final String operatorId;
    private final long recallTime;
    private final String originalObjectName;

    public RecallNotificationMessage(byte[] bytes) {
        JSONObject json = JsonContent.parse(bytes);
        operatorId = JsonContent.string(json, "operatorId");
        recallTime = json.optLong("recallTime");
        originalObjectName = JsonContent.string(json, "originalObjectName");
    }

    public String getOperatorId() {
        return operatorId;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        JsonContent.put(json, "operatorId", operatorId);
        JsonContent.put(json, "recallTime", recallTime);
        JsonContent.put(json, "originalObjectName", originalObjectName);
        return JsonContent.bytes(json);
    }
}
