/*
 * Paged photo list: nextPage, a total count and the MediaInfo items.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class MediaInfoWrapInfo {

    public int nextPage;
    public int total;
    public List<MediaInfo> photos;


}
