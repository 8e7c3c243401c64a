/*
 * Marker type with no fields or behaviour of its own.
 */
package com.melnetro.zenvevel.eventbus;

public class InstallApkEvent {
}
