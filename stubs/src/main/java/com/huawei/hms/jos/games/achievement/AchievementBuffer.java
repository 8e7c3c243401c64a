// Stand-in for HMS game SDK data (vendor library, not served), beside the tree's HMS game files.
package com.huawei.hms.jos.games.achievement;

import com.huawei.hms.common.data.DataHolder;

/**
 * Achievements held as DataHolder rows, one per achievement.
 */
public class AchievementBuffer {
    private final DataHolder dataHolder;

    public AchievementBuffer(DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }
}
