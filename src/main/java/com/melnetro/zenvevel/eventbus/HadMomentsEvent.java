/*
 * Empty marker class; it holds nothing beyond its type.
 */
package com.melnetro.zenvevel.eventbus;

public class HadMomentsEvent {

}
