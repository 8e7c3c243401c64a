/*
 * Builds a request signature: the MD5 of the current talk id, an underscore and the millisecond
 * time captured by init(), which stays 0 until init() is called.
 */
package com.melnetro.zenvevel.manager;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.utils.MD5Util;

import java.util.Date;

public class SiginManager {
    
    private static SiginManager manager;
    
    private long time;
    
    public static SiginManager getInstance() {
        if (manager == null) {
            synchronized (SiginManager.class) {
                if (manager == null) {
                    manager = new SiginManager();
                }
            }
        }
        return manager;
    }
    
    public void init() {
        time = new Date().getTime();
    }
    
    public String getSiginString() {
        return MD5Util.md5(MyApp.getInstance().getTalkId() + "_" + time);
    }
    
}
