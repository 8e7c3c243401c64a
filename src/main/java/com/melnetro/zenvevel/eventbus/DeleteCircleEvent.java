/*
 * Carries a moment ID as a boxed Long, set by the constructor.
 */
package com.melnetro.zenvevel.eventbus;

public class DeleteCircleEvent {
	public Long momentsID;
	public DeleteCircleEvent(Long momentsID){
		this.momentsID = momentsID;
	}
}
