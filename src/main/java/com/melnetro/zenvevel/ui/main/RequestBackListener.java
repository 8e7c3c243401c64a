/*
 * Lets a fragment claim a back press before its activity handles it.
 */
package com.melnetro.zenvevel.ui.main;

public interface RequestBackListener {

    /**
     * fragment对back事件的处理
     *
     * @return 返回true，表示处理了返回键，false表示由Activity处理
     */
    boolean requestBack();
}
