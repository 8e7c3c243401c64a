/*
 * An event that carries a dynamic id and an image id. The constructor sets both.
 */
package com.melnetro.zenvevel.data;

//私聊界面解锁私密照，动态，肖像照的可能
public class UnlockImageSuccessEvent {
    public long dynamicID; // 动态中的ID
    public long imageID; // 私密照和肖像照中的ID

    public UnlockImageSuccessEvent(long dynamicID, long imageID) {
        this.dynamicID = dynamicID;
        this.imageID = imageID;
    }
}
