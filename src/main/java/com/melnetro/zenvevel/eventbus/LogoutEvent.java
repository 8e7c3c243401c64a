/*
 * Empty class with no members; its type is its whole content.
 */
package com.melnetro.zenvevel.eventbus;

public class LogoutEvent {

}
