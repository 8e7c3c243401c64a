/*
 * Pairs a talkId with a list of photo album entries.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class SaveUserPhotoAlbumRequestInfo {

    public String talkId;
    public List<SaveUserPhotoAlbumRequestInfoContentInfo> photoAlbums;

}
