/*
 * Empty class with no members besides the implicit constructor.
 */
package com.melnetro.zenvevel.eventbus;

public class PublishEvent {
}
