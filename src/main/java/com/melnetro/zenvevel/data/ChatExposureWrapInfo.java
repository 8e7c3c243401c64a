/*
 * Holds one page of ChatExposureInfo entries together with the next page number.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class ChatExposureWrapInfo {

    public int nextPage;

    public List<ChatExposureInfo> exposureDatas;


}
