/*
 * Marker class without fields, methods or explicit constructors.
 */
package com.melnetro.zenvevel.eventbus;

public class OpenVipEvent {
}
