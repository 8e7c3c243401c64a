/*
 * Empty class with no fields or methods beyond the default constructor.
 */
package com.melnetro.zenvevel.eventbus;

public class NewCircleEvent {
}
