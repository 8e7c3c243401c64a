// Stand-in for Tencent Cloud COS Android SDK (not served): where the
// stand-in object store keeps objects: files under the system property upload.dir (default:
// <java.io.tmpdir>/cos-standin), each served back by the stand-in server at
// http://127.0.0.1:<system property standin.port, default 8099>/cos/<key>.
package com.tencent.cos.xml;

import android.net.Uri;

import com.tencent.cos.xml.exception.CosXmlClientException;

import java.io.File;

public final class StandInStore {

    private StandInStore() {
    }

    public static File objectFile(String cosPath) throws CosXmlClientException {
        return new File(new File(System.getProperty("upload.dir",
                new File(System.getProperty("java.io.tmpdir"), "cos-standin").getPath())), key(cosPath));
    }

    public static String accessUrl(String cosPath) throws CosXmlClientException {
        StringBuilder url = new StringBuilder("http://127.0.0.1:")
                .append(System.getProperty("standin.port", "8099")).append("/cos");
        for (String segment : key(cosPath).split("/")) {
            url.append('/').append(Uri.encode(segment));
        }
        return url.toString();
    }

    /** The object key of a COS path: without a leading slash, and never leaving the store. */
    private static String key(String cosPath) throws CosXmlClientException {
        String key = cosPath == null ? "" : cosPath.replaceFirst("^/+", "");
        if (key.isEmpty()) {
            throw new CosXmlClientException("empty object key", null);
        }
        for (String segment : key.split("/")) {
            if (segment.isEmpty() || segment.equals(".") || segment.equals("..")) {
                throw new CosXmlClientException("invalid object key: " + cosPath, null);
            }
        }
        return key;
    }
}
