package com.melnetro.zenvevel.utils;

/**
 * URLs for loading user images.
 */
public class ImageUrlUtils {

    /**
     * The avatar URL as it should be loaded (storage hosts mapped to the CDN when enabled).
     */
    public static String getAvatarUrl(String url) {
        return ImageUtils.getLoadUrl(url);
    }
}
