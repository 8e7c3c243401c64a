/*
 * Carries a PublishManager.PublishStateEnum value and an optional data string.
 */
package com.melnetro.zenvevel.eventbus;

import com.melnetro.zenvevel.manager.PublishManager;

public class PublishStateEvent {
    public PublishManager.PublishStateEnum publishStateEnum;
    public String data;
    /**
     * Leaves data null; use the two-argument form when a string must go with the state.
     */
    public PublishStateEvent(PublishManager.PublishStateEnum  publishStateEnum){
        this.publishStateEnum = publishStateEnum;
    }

    public PublishStateEvent(PublishManager.PublishStateEnum  publishStateEnum,String  data){
        this.publishStateEnum = publishStateEnum;
        this.data = data;
    }
}
