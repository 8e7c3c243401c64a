// Stand-in for RongCloud IM message types (not served): a signal between clients (name + data); it is
// delivered but neither kept in the conversation nor counted.
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:CmdMsg", flag = MessageTag.NONE)
public class CommandMessage extends MessageContent {
    private String name;
    private String data;

    private CommandMessage() {
    }

    public CommandMessage(byte[] bytes) {
        JSONObject json = JsonContent.parse(bytes);
        name = JsonContent.string(json, "name");
        data = JsonContent.string(json, "data");
    }

    public static CommandMessage obtain(String name, String data) {
        CommandMessage message = new CommandMessage();
        message.name = name;
        message.data = data;
        return message;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        JsonContent.put(json, "name", name);
        JsonContent.put(json, "data", data);
        return JsonContent.bytes(json);
    }
}
