/*
 * Gives the quick adapter one entry point for paged loading, where a refresh replaces the list and
 * a later page appends to it, plus a size accessor.
 */
package com.melnetro.zenvevel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class MyBaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public MyBaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public MyBaseAdapter(List<T> data) {
        super(data);
    }

    public MyBaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void addData(List<T> list, boolean isRefresh) {
        if (isRefresh) {
            // On refresh the list goes to setNewData even when it is null; appends skip a null
            // list.
            super.setNewData(list);
        } else {
            if (list != null)
                super.addData(list);
        }
    }

    public int getDataSize() {
        return getData().size();
    }
}
