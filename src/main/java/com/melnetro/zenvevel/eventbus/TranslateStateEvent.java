/*
 * Carries one boolean, isOpen, set by the only constructor.
 */
package com.melnetro.zenvevel.eventbus;

public class TranslateStateEvent {
    public boolean isOpen;

    public TranslateStateEvent(boolean isOpen){
        this.isOpen = isOpen;
    }
}
