/*
 * Contract for applying a display mode to an item view within its RecyclerView.
 */
package com.melnetro.zenvevel.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemViewMode {

    void applyToView(View view, RecyclerView recyclerView);
}
