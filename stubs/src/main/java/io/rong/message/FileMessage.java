// Stand-in for RongCloud IM message types (not served): a file (the app sends videos this way).
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import java.io.File;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISCOUNTED)
public class FileMessage extends MediaMessageContent {
    private String name;
    private long size;
    private String type;

    private FileMessage() {
    }

    public FileMessage(byte[] data) {
        JSONObject json = JsonContent.parse(data);
        name = JsonContent.string(json, "name");
        size = json.optLong("size");
        type = JsonContent.string(json, "type");
        setMediaUrl(JsonContent.uri(json, "fileUrl"));
        setLocalPath(JsonContent.uri(json, "localPath"));
        setExtra(JsonContent.string(json, "extra"));
    }

    /** Name, size and type (the file's extension) come from the local file. */
    public static FileMessage obtain(Uri localUri) {
        FileMessage message = new FileMessage();
        message.setLocalPath(localUri);
        if (localUri != null && localUri.getPath() != null) {
            File file = new File(localUri.getPath());
            message.name = file.getName();
            message.size = file.length();
            int dot = message.name.lastIndexOf('.');
            message.type = dot >= 0 ? message.name.substring(dot + 1) : "";
        }
        return message;
    }

    public Uri getFileUrl() {
        return getMediaUrl();
    }

    public void setFileUrl(Uri fileUrl) {
        setMediaUrl(fileUrl);
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        JsonContent.put(json, "name", name);
        JsonContent.put(json, "size", size);
        JsonContent.put(json, "type", type);
        JsonContent.put(json, "fileUrl", getMediaUrl());
        JsonContent.put(json, "localPath", getLocalPath());
        JsonContent.put(json, "extra", getExtra());
        return JsonContent.bytes(json);
    }
}
