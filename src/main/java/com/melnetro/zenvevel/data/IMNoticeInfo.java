package com.melnetro.zenvevel.data;

import java.util.HashSet;
import java.util.Set;

/**
 * A notice row above the conversation list: type 1 friend requests, 2 visitors, 3 say-hi,
 * with the number of new items.
 */
public class IMNoticeInfo {

    public int type;
    public int count;

    public IMNoticeInfo(int type, int count) {
        this.type = type;
        this.count = count;
    }

    /**
     * A new modifiable set of every notice type.
     */
    public static Set<Integer> getAllType() {
        Set<Integer> types = new HashSet<>();
        types.add(1);
        types.add(2);
        types.add(3);
        return types;
    }
}
