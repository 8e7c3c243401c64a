/*
 * Empty class with no state; its type alone carries meaning.
 */
package com.melnetro.zenvevel.eventbus;

public class NetReConnectionEvent {

}
