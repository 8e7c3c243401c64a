// Stand-in for Tencent Cloud qcloud-foundation (not served): the body of a request.
package com.tencent.qcloud.core.http;

import java.nio.charset.StandardCharsets;

public class RequestBodySerializer {

    private final String contentType;
    private final byte[] content;

    private RequestBodySerializer(String contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }

    public static RequestBodySerializer string(String contentType, String content) {
        return new RequestBodySerializer(contentType, content.getBytes(StandardCharsets.UTF_8));
    }
}
