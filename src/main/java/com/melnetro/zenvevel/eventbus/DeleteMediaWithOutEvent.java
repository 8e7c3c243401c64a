/*
 * Wraps a list of DeleteMediaInfo entries; the constructor stores the given list reference
 * directly.
 */
package com.melnetro.zenvevel.eventbus;

import com.melnetro.zenvevel.data.DeleteMediaInfo;

import java.util.List;

public class DeleteMediaWithOutEvent {

    public List<DeleteMediaInfo> ids;

    public DeleteMediaWithOutEvent(List<DeleteMediaInfo> ids) {
        this.ids = ids;
    }
}
