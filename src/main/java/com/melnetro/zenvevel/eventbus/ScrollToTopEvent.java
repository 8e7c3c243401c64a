/*
 * Empty marker class with no state.
 */
package com.melnetro.zenvevel.eventbus;

public class ScrollToTopEvent {
}
