/*
 * Holds an int status in a package-private field, so code outside the package reads it only
 * through getStatus.
 */
package com.melnetro.zenvevel.eventbus;

public class OrderStatusEvent {
    int status;

    public OrderStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
