/*
 * One page of users plus the next page number.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class UserinfoWrapInfo {
    public int nextPage;//为0是最后一页
    public List<UserInfo> users;
}
