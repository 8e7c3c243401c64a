/*
 * Empty class with nothing inside but the implicit constructor.
 */
package com.melnetro.zenvevel.eventbus;

public class SyncLightDataEvent {
}
