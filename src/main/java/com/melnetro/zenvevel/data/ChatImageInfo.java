/*
 * Holds one chat image's remote url, local path and local flag, with an optional thumbnail path.
 * Both constructors only copy their arguments, and isImageNotExit stays false until it is set.
 */
package com.melnetro.zenvevel.data;

public class ChatImageInfo {

    public boolean local;
    public String  url;
    public String  urlLocal;
    public String  mThumPath;
    public boolean isImageNotExit;

    public ChatImageInfo(String url, String urlLocal, boolean local) {
        this.url = url;
        this.urlLocal = urlLocal;
        this.local = local;
    }

    public ChatImageInfo(String url, String urlLocal, boolean local, String thumPath) {
        this.urlLocal = urlLocal;
        this.url = url;
        this.local = local;
        this.mThumPath = thumPath;
    }
}
