package com.melnetro.zenvevel.widget.swipecard;

/**
 * Settings of a swipe card deck: when it asks for more cards and who hears the swipes.
 */
public class CardSetting {

    private int mShouldLoadMoreCount;
    private OnSwipeCardListener<?> mSwipeListener;

    int getShouldLoadMoreCount() {
        return mShouldLoadMoreCount;
    }

    /**
     * When the cards left fall to this count, the listener's onSwipedClear asks for more.
     */
    public void setShouldLoadMoreCount(int shouldLoadMoreCount) {
        mShouldLoadMoreCount = Math.max(0, shouldLoadMoreCount);
    }

    OnSwipeCardListener<?> getSwipeListener() {
        return mSwipeListener;
    }

    public void setSwipeListener(OnSwipeCardListener<?> swipeListener) {
        mSwipeListener = swipeListener;
    }
}
