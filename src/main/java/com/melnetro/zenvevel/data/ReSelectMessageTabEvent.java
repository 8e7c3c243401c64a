/*
 * Marker event with no fields; its arrival alone is the signal.
 */
package com.melnetro.zenvevel.data;

public class ReSelectMessageTabEvent {
}
