/*
 * Event type with no fields, so only its class identifies it.
 */
package com.melnetro.zenvevel.data;

public class HomeDataLoadFinishEvent {


}
