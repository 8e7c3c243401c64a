// Stand-in for Umeng common SDK (vendor service): receives the device OAID.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
