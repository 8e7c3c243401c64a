/*
 * Marker class with no fields; only its type carries meaning.
 */
package com.melnetro.zenvevel.eventbus;

public class NewLikeEvent {
}
