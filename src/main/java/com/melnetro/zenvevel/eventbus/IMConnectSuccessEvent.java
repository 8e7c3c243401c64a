/*
 * Empty class with no state, so only its type conveys anything.
 */
package com.melnetro.zenvevel.eventbus;

public class IMConnectSuccessEvent {
}
