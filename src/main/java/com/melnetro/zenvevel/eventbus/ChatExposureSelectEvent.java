/*
 * Carries one talk ID, set by the constructor and publicly mutable.
 */
package com.melnetro.zenvevel.eventbus;

/**
 * 曝光时
 */
public class ChatExposureSelectEvent {

	public String talkID;

	public ChatExposureSelectEvent(String talkID) {
		this.talkID = talkID;
	}

}
