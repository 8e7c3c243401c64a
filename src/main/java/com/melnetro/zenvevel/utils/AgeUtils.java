/*
 * Turns a birth timestamp in milliseconds into whole years, returned as a string and truncated
 * over 365-day years.
 */
package com.melnetro.zenvevel.utils;

public class AgeUtils {
    private static final long ONE_YEAR = 1471228928;

    /**
     * @param birthday 生日时间戳（毫秒）
     */
    public static String getAge(Long birthday) {
        if (birthday == null) {
            return null;
        }
        long long_birthday = birthday.longValue();
        long now = System.currentTimeMillis();
        long d_sum = now - long_birthday;
        // 按每年365天计算
        String str_age = String.valueOf(d_sum / 31536000000L);
        return str_age;
    }

    public static String getAgeWithY(Long birthday){
        String age = getAge(birthday);
        if (age != null) {
            age = age + "y";
        }else {
            // A null birthday yields an empty string rather than null.
            age = "";
        }

        return age;
    }

}
