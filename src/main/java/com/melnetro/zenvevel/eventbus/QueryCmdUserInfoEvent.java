/*
 * Empty marker class; only its type distinguishes it.
 */
package com.melnetro.zenvevel.eventbus;

public class QueryCmdUserInfoEvent {

}
