/*
 * Marker type with nothing inside; only the class identity matters.
 */
package com.melnetro.zenvevel.eventbus;

public class MediaProjectionEvent {
}
