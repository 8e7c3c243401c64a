// Stand-in for RongCloud IM message types (not served): a picture; the file is uploaded and the other
// side shows it from the remote URL.
package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MediaMessageContent {
    private Uri thumUri;
    private boolean full;

    private ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        JSONObject json = JsonContent.parse(data);
        setMediaUrl(JsonContent.uri(json, "imageUri"));
        setLocalPath(JsonContent.uri(json, "localPath"));
        full = json.optBoolean("full");
        // A receiver has no thumbnail file of its own, so it shows the uploaded picture.
        thumUri = getMediaUrl() != null ? getMediaUrl() : JsonContent.uri(json, "thumUri");
        setExtra(JsonContent.string(json, "extra"));
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.setLocalPath(localUri);
        message.full = isFull;
        return message;
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return getLocalPath();
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        JsonContent.put(json, "imageUri", getMediaUrl());
        JsonContent.put(json, "localPath", getLocalPath());
        JsonContent.put(json, "thumUri", thumUri);
        JsonContent.put(json, "full", full);
        JsonContent.put(json, "extra", getExtra());
        return JsonContent.bytes(json);
    }
}
