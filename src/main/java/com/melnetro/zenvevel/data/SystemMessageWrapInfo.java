/*
 * Wraps a list of SystemMessageInfo entries, which stays null until assigned.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class SystemMessageWrapInfo {

    public List<SystemMessageInfo> messages;

}
