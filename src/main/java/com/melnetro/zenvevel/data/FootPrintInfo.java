/*
 * Bean with a country group string and an int type, plus a static helper that splits
 * comma-separated text.
 */
package com.melnetro.zenvevel.data;

import android.text.TextUtils;

public class FootPrintInfo {



    private String countryGroup;
    private int type;

    /**
     * Returns null, not an empty array, for null or empty input. Otherwise String.split drops
     * trailing empty parts, so "a,b," gives [a, b].
     */
    public static String[] split(String data) {
        String[] split = null;
        if (!TextUtils.isEmpty(data)) {
            split = data.split(",");
        }

        return split;
    }



    public String getCountryGroup() {
        return countryGroup;
    }

    public void setCountryGroup(String countryGroup) {
        this.countryGroup = countryGroup;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
