/*
 * Empty marker class with no data of its own.
 */
package com.melnetro.zenvevel.eventbus;

public class NewSystemMessageEvent {
}
