/*
 * Static readers for fields of a fastjson response object that fall back to defaults instead of
 * failing when the object or key is missing.
 */
package com.melnetro.zenvevel.retrofit;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RespUtil {
    private static final String TAG = "RespUtil";

    private static final String KEY_NEXT_PAGE = "nextPage";
    private static final String KEY_TOTAL = "total";

    public static int getNextPage(JSONObject respData) {
        return getInt(respData, KEY_NEXT_PAGE, 0);
    }


    public static int getTotal(JSONObject respData) {
        return getInt(respData, KEY_TOTAL, 0);
    }

    public static <T> List<T> getList(JSONObject respData, String key, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (respData == null) {
            return list;
        }

        // A missing key leaves the empty mutable list; otherwise fastjson's converted list is
        // returned.
        JSONArray array = respData.getJSONArray(key);
        if (array != null) {
            list = array.toJavaList(cls);
        }

        return list;
    }

    public static String getString(JSONObject respData, String key) {
        String ret = null;
        if (respData != null) {
            ret = respData.getString(key);
        }
        return ret;
    }


    /**
     * getInteger yields null for a missing key, so a response without "total" gives getTotal 0. A
     * null respData also gives defVal.
     */
    public static int getInt(JSONObject respData, String key, int defVal) {
        Integer ret = null;
        if (respData != null) {
            ret = respData.getInteger(key);
        }

        if (ret == null) {
            ret = defVal;
        }
        return ret;
    }


    public static <T> T getObject(JSONObject respData, String key, Class<T> cls) {
        try {
            // Unlike the other readers, this one has no null check. A null respData or a failed
            // conversion is caught, printed, and turned into null.
            return respData.getObject(key, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
