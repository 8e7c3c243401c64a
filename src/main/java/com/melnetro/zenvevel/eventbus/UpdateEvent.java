/*
 * Empty class; no data goes with an instance.
 */
package com.melnetro.zenvevel.eventbus;

public class UpdateEvent {
}
