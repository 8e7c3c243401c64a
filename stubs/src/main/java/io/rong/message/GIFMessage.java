// Stand-in for RongCloud IM message types (not served): an animated picture with its size.
package io.rong.message;

import android.graphics.BitmapFactory;
import android.net.Uri;

import org.json.JSONObject;

import java.io.File;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:GIFMsg", flag = MessageTag.ISCOUNTED)
public class GIFMessage extends MediaMessageContent {
    private int width;
    private int height;
    private long gifDataSize;

    private GIFMessage() {
    }

    public GIFMessage(byte[] data) {
        JSONObject json = JsonContent.parse(data);
        setMediaUrl(JsonContent.uri(json, "remoteUrl"));
        setLocalPath(JsonContent.uri(json, "localPath"));
        width = json.optInt("width");
        height = json.optInt("height");
        gifDataSize = json.optLong("gifDataSize");
        setExtra(JsonContent.string(json, "extra"));
    }

    /** Width, height and size are read from the file; a file that cannot be read leaves them 0. */
    public static GIFMessage obtain(Uri localUri) {
        GIFMessage message = new GIFMessage();
        message.setLocalPath(localUri);
        if (localUri != null && localUri.getPath() != null) {
            File file = new File(localUri.getPath());
            message.gifDataSize = file.length();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            message.width = Math.max(options.outWidth, 0);
            message.height = Math.max(options.outHeight, 0);
        }
        return message;
    }

    public Uri getLocalUri() {
        return getLocalPath();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        JsonContent.put(json, "remoteUrl", getMediaUrl());
        JsonContent.put(json, "localPath", getLocalPath());
        JsonContent.put(json, "width", width);
        JsonContent.put(json, "height", height);
        JsonContent.put(json, "gifDataSize", gifDataSize);
        JsonContent.put(json, "extra", getExtra());
        return JsonContent.bytes(json);
    }
}
