/*
 * Builds a cache key from each argument's toString, with null as empty and "#" after each one, so
 * ("a", null, 3) gives "a##3#".
 */
package com.melnetro.zenvevel.utils;

/**
 * Description : RxCache相关工具封装
 */
public class RxCacheUtils {

    /**
     * 获取缓存key，拼接参数
     */
    public static String appendKey(Object... params) {
        StringBuilder key = new StringBuilder();
        for (Object o : params) {
            key.append(o == null ? "" : o.toString());
            key.append("#");
        }
        return key.toString();
    }
}
