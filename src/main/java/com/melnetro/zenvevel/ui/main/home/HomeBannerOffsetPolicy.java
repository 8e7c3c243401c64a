/*
 * Pure integer helpers for the home header's scroll geometry, with no state. isReady accepts a
 * positive pin no deeper than the range. afterLayout maps an old offset onto new geometry
 * piecewise: one scale is used above the pin, and the remaining range has its own scale.
 */
package com.melnetro.zenvevel.ui.main.home;

final class HomeBannerOffsetPolicy {
    private HomeBannerOffsetPolicy() {
    }

    static int afterLayout(int oldPin, int oldRange, int oldOffset,
                                  int newPin, int newRange) {
        // Without usable geometry the old offset is only clamped to the new range.
        int currentVisibleHeight = Math.max(0, newRange);
        if (!isReady(oldPin, oldRange) || !isReady(newPin, newRange)) {
            return Math.max(-currentVisibleHeight, Math.min(0, oldOffset));
        }

        // Example: oldPin 300, oldRange 400, newPin 600, newRange 800; an oldOffset of -150 hides
        // 150 (below the pin) and maps to -round(150*600/300) = -300.
        int hiddenBeforeLayout = Math.max(0, Math.min(oldRange, -oldOffset));
        if (hiddenBeforeLayout == 0) {
            return 0;
        }
        if (hiddenBeforeLayout >= oldRange) {
            return -newRange;
        }
        if (hiddenBeforeLayout < oldPin) {
            int scaledOffset = (int) Math.round(
                    (double) hiddenBeforeLayout * newPin / oldPin);
            return -scaledOffset;
        }

        // Past the pin, with oldOffset -350: capacity 100, so the offset becomes -(600 +
        // round(50*200/100)) = -700.
        int oldCapacity = oldRange - oldPin;
        if (oldCapacity == 0) {
            return -newRange;
        }
        int scaledOffset = newPin + (int) Math.round(
                (double) (hiddenBeforeLayout - oldPin)
                        * (newRange - newPin) / oldCapacity);
        return -scaledOffset;
    }

    /**
     * Scrolled distance beyond the positive viewport top, never negative; rawOffset -500 and
     * viewportTop 100 give 400.
     */
    static int tabTranslation(int rawOffset, int viewportTop) {
        return Math.max(0, -rawOffset - Math.max(0, viewportTop));
    }

    static int clippedTop(int tabTop, int translation) {
        return Math.min(Math.max(0, tabTop), Math.max(0, translation));
    }

    static float titleVisibility(int rawOffset, int titleHeight) {
        if (titleHeight <= 0) {
            return 1f;
        }
        // Fades linearly over titleHeight; rawOffset -30 with titleHeight 60 gives 0.5, and a
        // non-positive height gives 1.
        return 1f - Math.max(0f, Math.min(1f, (float) -rawOffset / titleHeight));
    }

    static boolean isReady(int pin, int range) {
        return pin > 0 && range >= pin;
    }
}
