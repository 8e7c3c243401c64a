/*
 * Empty class without fields or methods.
 */
package com.melnetro.zenvevel.eventbus;

public class VideoPaySucceedEvent {
}
