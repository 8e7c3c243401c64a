/*
 * Empty class with no fields; only the type matters.
 */
package com.melnetro.zenvevel.eventbus;

public class TicketBuySuccessEvent {
}
