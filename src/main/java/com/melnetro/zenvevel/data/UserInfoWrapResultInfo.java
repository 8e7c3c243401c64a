/*
 * Wraps a user record delivered as a single string.
 */
package com.melnetro.zenvevel.data;

public class UserInfoWrapResultInfo {
    public String user;
}
