/*
 * Each constructor sets only one field: a URL event leaves display false, and a display event
 * leaves url null.
 */
package com.melnetro.zenvevel.eventbus;

//改变毛玻璃背景
public class ChangeBlurBackgroudEvent {
    public String url;
    public boolean display;

    public ChangeBlurBackgroudEvent(String url) {
        this.url = url;
    }

    public ChangeBlurBackgroudEvent(boolean display) {
        this.display = display;
    }
}
