/*
 * Class with only an empty explicit no-argument constructor and no state.
 */
package com.melnetro.zenvevel.eventbus;

public class TopChatViewAStateChangeEvent {
    public TopChatViewAStateChangeEvent(){
    }
}
