/*
 * Wraps a single IMUserInfo in the field userIm.
 */
package com.melnetro.zenvevel.data;

public class IMUserInfoWrapResultInfo {
    public IMUserInfo userIm;
}
