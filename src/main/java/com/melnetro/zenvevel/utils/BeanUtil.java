/*
 * Turns any bean into a map of its fastjson-serialized properties, dropping those whose value is
 * null.
 */
package com.melnetro.zenvevel.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BeanUtil {

    /**
     * 将对象转换为Map
     */
    public static Map<String, Object> object2Map(Object obj) {
        // The object must serialize to a JSON object. A value that becomes an array or a scalar
        // makes this cast throw ClassCastException.
        JSONObject jsonObject = (JSONObject) JSON.toJSON(obj);
        Set<Map.Entry<String, Object>> entrySet = jsonObject.entrySet();
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : entrySet) {
            if (entry.getValue() != null) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        return map;
    }

}
