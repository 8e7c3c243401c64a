// Stand-in for RongCloud IM message types (not served): a signal that is kept in the conversation but
// not counted as unread.
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:CmdNtf", flag = MessageTag.ISPERSISTED)
public class CommandNotificationMessage extends MessageContent {
    private final String name;
    private final String data;

    public CommandNotificationMessage(byte[] bytes) {
        JSONObject json = JsonContent.parse(bytes);
        name = JsonContent.string(json, "name");
        data = JsonContent.string(json, "data");
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        JsonContent.put(json, "name", name);
        JsonContent.put(json, "data", data);
        return JsonContent.bytes(json);
    }
}
