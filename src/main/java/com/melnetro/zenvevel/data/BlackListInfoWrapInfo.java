/*
 * Holds two separate lists of BlackListInfo, one under blackList and one under reminds.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class BlackListInfoWrapInfo {

    public List<BlackListInfo> blackList;
    public List<BlackListInfo> reminds;

}
