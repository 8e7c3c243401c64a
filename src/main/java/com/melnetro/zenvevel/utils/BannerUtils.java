/*
 * Filters banners by whether the current user may see them. A BannerInfo is copied field by field
 * into a BannerConfigInfo, which is then checked against platform, login, time window, age,
 * country and gender in that order, and any failure returns false. getCanShowList runs this check
 * over a list and keeps the banners that pass, in their original order.
 */
package com.melnetro.zenvevel.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BannerConfigInfo;
import com.melnetro.zenvevel.data.BannerInfo;
import com.melnetro.zenvevel.data.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class BannerUtils {

    private static SharedPreferences mSharedPreferencesCheck;

    /**
     * Copies fields only. showTime and frequency become bannerDuration and bannerDayCount, which
     * the check below does not read.
     */
    public static BannerConfigInfo bannerInfo2ConfigInfo(BannerInfo bannerInfo) {
        BannerConfigInfo bannerConfigInfo = new BannerConfigInfo();
        bannerConfigInfo.bannerAge = bannerInfo.ageRange;
        bannerConfigInfo.bannerCountry = bannerInfo.countrys;
        bannerConfigInfo.bannerGender = bannerInfo.sex;
        bannerConfigInfo.beginTime = bannerInfo.beginTime;
        bannerConfigInfo.endTime = bannerInfo.endTime;
        bannerConfigInfo.bannerDuration = bannerInfo.showTime;
        bannerConfigInfo.bannerDayCount = bannerInfo.frequency;
        bannerConfigInfo.systemType = bannerInfo.systemType;
        return bannerConfigInfo;
    }

    /**
     * 是否应展示该Banner
     */
    public static boolean checkShouldShowBanner(BannerInfo bannerInfo) {
        return checkShouldShowBanner(bannerInfo2ConfigInfo(bannerInfo), false);
    }

    /**
     * 是否应展示该Banner
     */
    public static boolean checkShouldShowBanner(BannerConfigInfo bannerConfigInfo) {
        return checkShouldShowBanner(bannerConfigInfo, false);
    }

    /**
     * 校验截断Banner列表
     * @param bannerInfoList 未通过校验的Banner列表
     */
    public static List<BannerInfo> getCanShowList(List<BannerInfo> bannerInfoList) {
        // A null or empty input is returned as the same object; otherwise a new list is built.
        if (bannerInfoList == null || bannerInfoList.size() == 0) {
            return bannerInfoList;
        }

        List<BannerInfo> canShowList = new ArrayList<>();
        for (BannerInfo bannerInfo : bannerInfoList) {
            boolean result = BannerUtils.checkShouldShowBanner(bannerInfo);
            if (result) {
                canShowList.add(bannerInfo);
            }
        }
        return canShowList;
    }

    /**
     * 是否应展示该Banner（校验平台、登录、时间、年龄、国家、性别）
     * @param isCheck 是否是验证，默认false
     */
    public static boolean checkShouldShowBanner(BannerConfigInfo bannerConfigInfo, boolean isCheck) {
        // Only systemType 10 or 1 passes; Integer.valueOf("1") is simply 1.
        if (bannerConfigInfo.systemType.intValue() != 10 && !bannerConfigInfo.systemType.equals(Integer.valueOf("1"))) {
            return false;
        }
        if (!UserUtil.loadUser()) {
            return false;
        }
        // The time window applies only when both bounds are set, and both ends are inclusive.
        if (bannerConfigInfo.beginTime != null && bannerConfigInfo.endTime != null) {
            long currentTime = TimeUtil.getCurrentTime();
            if (currentTime <= bannerConfigInfo.endTime && currentTime >= bannerConfigInfo.beginTime) {
                // 在展示时间范围内
            }else {
                return false;
            }
        }
        //检查年龄
        if (!TextUtils.isEmpty(bannerConfigInfo.bannerAge)) {
            // Age is whole 365-day years from AgeUtils, so the loaded user needs a birthday.
            int userAge = Integer.valueOf(AgeUtils.getAge(MyApp.getInstance().getUserInfo().getBirthday()));
            boolean ageFlag = false;
            // bannerAge holds comma-separated inclusive ranges. For "18-25,40-50", age 30 matches
            // neither range and is rejected, while age 40 matches the second.
            String[] bannerAges = bannerConfigInfo.bannerAge.split(",");
            for (String bannerAge : bannerAges) {
                String[] bannerAgeArr = bannerAge.split("-");
                if (userAge >= Integer.valueOf(bannerAgeArr[0]) && userAge <= Integer.valueOf(bannerAgeArr[1])) {
                    ageFlag = true;
                    break;
                }
            }
            if (!ageFlag) {
                return false;
            }
        }

        //检查国家
        if (!TextUtils.isEmpty(bannerConfigInfo.bannerCountry)) {
            UserInfo currentUser = MyApp.getInstance().getUserInfo();
            // "NOCN" shows the banner to everyone except users whose country is "CN". Any other
            // value is a comma list of country codes that needs an exact match, for example
            // "US,GB".
            if (TextUtils.equals(bannerConfigInfo.bannerCountry, "NOCN")) {
                //不是中国用户
                if (currentUser.getCountry().equals("CN")) {
                    return false;
                } else {
                }
            } else {
                boolean countryFlag = false;
                String[] bannerCountrys = bannerConfigInfo.bannerCountry.split(",");
                for (String bannerCountry : bannerCountrys) {
                    if (TextUtils.equals(bannerCountry, currentUser.getCountry())) {
                        countryFlag = true;
                        break;
                    }
                }
                if (!countryFlag) {
                    return false;
                }
            }
        }

        //检查性别
        if (bannerConfigInfo.bannerGender != null) {
            // Gender 10 means all users; otherwise getSex() must equal the configured value.
            UserInfo currentUser = MyApp.getInstance().getUserInfo();
            //全员显示
            if (10 == bannerConfigInfo.bannerGender.intValue()) {
            } else {
                if (currentUser.getSex() == bannerConfigInfo.bannerGender.intValue()) {
                    // 性别匹配，展示
                } else{
                    return false;
                }
            }
        }

        return true;
    }

}
