/*
 * Carries a moment ID and a reward outcome; the one-argument constructor delegates with
 * rewardSuccess true, and the outcome can only be read through isRewardSuccess.
 */
package com.melnetro.zenvevel.eventbus;

public class CircleRewardEvent {

	public Long momentsID;

	private boolean rewardSuccess;

	public CircleRewardEvent(Long momentsID) {
		this(momentsID,true);
	}

	public CircleRewardEvent(Long momentsID,boolean rewardSuccess) {
		this.momentsID = momentsID;
		this.rewardSuccess = rewardSuccess;
	}

	public boolean isRewardSuccess() {
		return rewardSuccess;
	}
}
