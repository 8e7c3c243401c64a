/*
 * Carries DeleteMediaInfo entries; the constructor keeps the caller's list itself rather than a
 * copy.
 */
package com.melnetro.zenvevel.eventbus;

import com.melnetro.zenvevel.data.DeleteMediaInfo;

import java.util.List;

public class DeleteMediaEvent {

    public List<DeleteMediaInfo> ids;

    public DeleteMediaEvent(List<DeleteMediaInfo> ids) {
        this.ids = ids;
    }
}
