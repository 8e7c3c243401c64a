/*
 * Pairs a UserInfo with an AvatarInfo list named shouldShow.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class NewPersonalInfo {

    public UserInfo userInfo;
    public List<AvatarInfo> shouldShow;

}
