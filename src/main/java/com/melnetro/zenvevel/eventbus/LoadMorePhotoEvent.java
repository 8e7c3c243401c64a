/*
 * Bundles a MediaInfo list with a page number; the constructor stores the list reference as given.
 */
package com.melnetro.zenvevel.eventbus;

import com.melnetro.zenvevel.data.MediaInfo;

import java.util.List;

public class LoadMorePhotoEvent {
    public List<MediaInfo> mImageInfos;
    public int mPage;

    public LoadMorePhotoEvent(List<MediaInfo> data, int page) {
        mImageInfos = data;
        mPage = page;
    }
}
