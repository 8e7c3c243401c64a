/*
 * Bean holding an image URL, a thumbnail and an isAdd flag. Three constructors set fewer and fewer
 * fields, leaving the rest null or false.
 */
package com.melnetro.zenvevel.data;

public class FaceAuthInfo {
    private String imageUrl;
    private String headPortraitThumb;
    private boolean isAdd;

    public FaceAuthInfo(String imageUrl, String headPortraitThumb, boolean isAdd) {
        this.imageUrl = imageUrl;
        this.headPortraitThumb = headPortraitThumb;
        this.isAdd = isAdd;
    }

    public String getHeadPortraitThumb() {
        return headPortraitThumb;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setHeadPortraitThumb(String headPortraitThumb) {
        this.headPortraitThumb = headPortraitThumb;
    }

    /**
     * Leaves isAdd false.
     */
    public FaceAuthInfo(String imageUrl, String headPortraitThumb) {
        this.imageUrl = imageUrl;
        this.headPortraitThumb = headPortraitThumb;
    }

    /**
     * Leaves the thumbnail null and isAdd false.
     */
    public FaceAuthInfo(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
