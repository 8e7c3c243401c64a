/*
 * Holds ad configuration: three comma-separated id strings, a display-time string, and three
 * BannerInfo slots, each paired with an int switch. Each of the three getters parses its own
 * string into a new list of integers. Each returns an empty list when its string is null or empty,
 * so callers never get null.
 */
package com.melnetro.zenvevel.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashBannerWrapInfo {

    public String personal_homepage_ads;
    public String splash_screen_ads;
    public String moments_Ads;

    public String splash_screen_time;

    public BannerInfo bannerAd;
    public int bannerAdSwitch;

    public BannerInfo splashAd;
    public int splashAdSwitch;

    public BannerInfo feedAd;
    public int feedAdSwitch;

    public List<Integer> getPersonalHomepageAds() {
        List<Integer> ints = new ArrayList<>();
        if (TextUtils.isEmpty(personal_homepage_ads)) return ints;
        // Parsing stops at the first piece that Integer.parseInt rejects, and the numbers before
        // it are kept: "3,5,x,7" gives [3, 5]. Spaces are not trimmed, so "3, 5" gives [3].
        try {
            String ads[] = personal_homepage_ads.split(",");
            for (String value : ads) {
                ints.add(Integer.parseInt(value));
            }
        } catch (Exception e) {

        }
        return ints;
    }

    public List<Integer> getSplashScreenAds() {
        List<Integer> ints = new ArrayList<>();
        if (TextUtils.isEmpty(splash_screen_ads)) return ints;
        // The same parsing rules as getPersonalHomepageAds apply here.
        try {
            String ads[] = splash_screen_ads.split(",");
            for (String value : ads) {
                ints.add(Integer.parseInt(value));
            }
        } catch (Exception e) {

        }
        return ints;
    }

    public List<Integer> getMomentsAds() {
        List<Integer> ints = new ArrayList<>();
        if (TextUtils.isEmpty(moments_Ads)) return ints;
        // The same parsing rules apply, so an unparsable piece truncates the list at that point.
        try {
            String ads[] = moments_Ads.split(",");
            for (String value : ads) {
                ints.add(Integer.parseInt(value));
            }
        } catch (Exception e) {

        }
        return ints;
    }
}
