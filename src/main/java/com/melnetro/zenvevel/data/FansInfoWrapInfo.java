/*
 * One page of fan results with the next page number and a total count.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class FansInfoWrapInfo {
    public int          nextPage;
    public int          total;
    public List<FansInfo> fans;
}
