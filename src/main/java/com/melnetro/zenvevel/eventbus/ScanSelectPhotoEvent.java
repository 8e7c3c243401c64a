/*
 * Carries one int position, set by its only constructor.
 */
package com.melnetro.zenvevel.eventbus;

public class ScanSelectPhotoEvent {
    public int position;

    public ScanSelectPhotoEvent(int position){
        this.position = position;
    }
}
