/*
 * Page of invited users: a total count plus the UserInfo list.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class InviteUserWrapInfo {

    public int total;
    public List<UserInfo> users;


}
