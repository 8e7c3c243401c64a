package com.melnetro.zenvevel.listener;

/**
 * Receives the device's OAID once the analytics SDK has read it.
 */
public interface OnGetOaidListener {

    void onGetOaid(String oaid);
}
