/*
 * A one-shot lookup: the first takeIndex call marks it used and returns the position of the very
 * same object (compared by ==) or -1, and every later call returns -1.
 */
package com.melnetro.zenvevel.adapter;

import java.util.List;

final class HomeAdItemRemoval<T> {

    private final T item;
    private boolean consumed;

    HomeAdItemRemoval(T item) {
        this.item = item;
    }

    int takeIndex(List<T> currentItems) {
        if (consumed) {
            return -1;
        }

        consumed = true;
        for (int i = 0; i < currentItems.size(); i++) {
            if (currentItems.get(i) == item) {
                return i;
            }
        }
        return -1;
    }
}
