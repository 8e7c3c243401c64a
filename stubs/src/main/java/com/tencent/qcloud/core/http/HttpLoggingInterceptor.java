// Stand-in for Tencent Cloud qcloud-foundation (not served): how much of each HTTP exchange the SDK
// logs. Only the levels are used.
package com.tencent.qcloud.core.http;

public class HttpLoggingInterceptor {

    public enum Level {
        HEADERS,
        BODY
    }
}
