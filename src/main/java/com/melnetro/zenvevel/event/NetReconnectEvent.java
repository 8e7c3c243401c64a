package com.melnetro.zenvevel.event;

/**
 * The network came back after it was lost.
 */
public class NetReconnectEvent {
}
