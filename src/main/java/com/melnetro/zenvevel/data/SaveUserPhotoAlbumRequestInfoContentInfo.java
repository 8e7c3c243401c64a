/*
 * One photo album entry: id, photo url, audit status, type, sort order and two thumbnail urls.
 */
package com.melnetro.zenvevel.data;

public class SaveUserPhotoAlbumRequestInfoContentInfo {

    public long id = 0;
    public String photoUrl;
    public int auditStatus;
    public int photoType;
    public int photoSort;
    public String thumbnail;
    public String headPortraitThumb;

    public SaveUserPhotoAlbumRequestInfoContentInfo(Long id, int reviewStatus, String photoUrl, int photoType, int photoSort, String thumbnail, String headPortraitThumb) {
        this.photoUrl = photoUrl;
        // id arrives as a boxed Long and is unboxed into the long field, so passing null throws
        // NullPointerException.
        this.id = id;
        // The reviewStatus argument is stored as auditStatus.
        this.auditStatus = reviewStatus;
        this.photoType = photoType;
        this.photoSort = photoSort;
        this.thumbnail = thumbnail;
        this.headPortraitThumb = headPortraitThumb;
    }


}
