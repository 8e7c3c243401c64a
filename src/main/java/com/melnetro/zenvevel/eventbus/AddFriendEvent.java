/*
 * Marker class with no data; only its type tells subscribers anything.
 */
package com.melnetro.zenvevel.eventbus;

public class AddFriendEvent {}
