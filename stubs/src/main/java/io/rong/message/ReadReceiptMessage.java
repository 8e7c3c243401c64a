// Stand-in for RongCloud IM message types (not served): tells the sender up to which send time its
// messages were read.
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ReadNtf", flag = MessageTag.NONE)
public class ReadReceiptMessage extends MessageContent {
    private final long lastMessageSendTime;

    public ReadReceiptMessage(byte[] bytes) {
        lastMessageSendTime = JsonContent.parse(bytes).optLong("lastMessageSendTime");
    }

    public long getLastMessageSendTime() {
        return lastMessageSendTime;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        JsonContent.put(json, "lastMessageSendTime", lastMessageSendTime);
        return JsonContent.bytes(json);
    }
}
