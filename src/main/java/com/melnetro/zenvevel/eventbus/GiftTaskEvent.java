/*
 * Empty class with no fields or methods; only its type matters.
 */
package com.melnetro.zenvevel.eventbus;

public class GiftTaskEvent {
}
