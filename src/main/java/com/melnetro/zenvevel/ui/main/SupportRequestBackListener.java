/*
 * Lets a host accept the back-press listener a fragment registers.
 */
package com.melnetro.zenvevel.ui.main;

public interface SupportRequestBackListener {

    void setRequestBackListener(RequestBackListener listener);

}
