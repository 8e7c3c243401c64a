/*
 * Marker type that carries no fields.
 */
package com.melnetro.zenvevel.eventbus;

public class SystemNoticeMainEvent {
}
