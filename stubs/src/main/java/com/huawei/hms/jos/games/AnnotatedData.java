// Stand-in for HMS game SDK data (vendor library, not served), beside the tree's HMS game files.
package com.huawei.hms.jos.games;

/**
 * A loaded value together with whether it may be stale (served from cache).
 */
public class AnnotatedData<T> {
    private final T data;
    private final boolean stale;

    /**
     * Constructor
     *
     * @param data Data
     * @param stale Stale
     */
    public AnnotatedData(T data, boolean stale) {
        this.data = data;
        this.stale = stale;
    }
}
