/*
 * Wraps a list of UserInfo entries, null until assigned.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class HomeCardUserInfo {
    public List<UserInfo> users;
}
