/*
 * Carries one flag; the only constructor overwrites the false default with the caller's value.
 */
package com.melnetro.zenvevel.eventbus;

/**
 * 成为达人
 */
public class BecomeChatterEvent {
	public boolean isBecomeChatter = false;
	public BecomeChatterEvent(boolean isBecomeChatterOrDeleteChatter) {
		isBecomeChatter = isBecomeChatterOrDeleteChatter;
	}
}
