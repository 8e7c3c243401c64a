/*
 * Holds a rewards string and a day number, with no constructor; they start as null and zero.
 */
package com.melnetro.zenvevel.eventbus;

public class GiftBagsEvent {
    public String rewards;
    public int dayNum;
}
