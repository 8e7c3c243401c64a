/*
 * Empty marker class; instances carry no data, only their type.
 */
package com.melnetro.zenvevel.eventbus;

public class FansChangeEvent {


}
