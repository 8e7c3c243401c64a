/*
 * Wraps a JSON string in an OkHttp request body declared as JSON with the UTF-8 charset.
 */
package com.melnetro.zenvevel.utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Description : 获取请求体的工具类
 */
public class RequestBodyUtils {

    /**
     * 封装请求体
     */
    public static RequestBody string2RequestBody(String json) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }
}
