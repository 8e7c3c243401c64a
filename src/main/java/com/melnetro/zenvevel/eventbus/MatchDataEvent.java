/*
 * Carries one int count; the constructor's txtLight argument becomes mTxtLightCount.
 */
package com.melnetro.zenvevel.eventbus;

public class MatchDataEvent {
    public int mTxtLightCount;

    public MatchDataEvent(int txtLight) {
        mTxtLightCount = txtLight;
    }
}
