/*
 * Holds one page of FansInfo entries, together with the total count and the next page number.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class AttentionInfoWrapInfo {

    public int nextPage;
    public int total;
    public List<FansInfo> attention;


}
