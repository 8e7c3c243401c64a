package com.melnetro.zenvevel.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a space above every item of a list.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpaceRes;

    /**
     * @param spaceRes dimension resource of the space
     */
    public SpaceItemDecoration(int spaceRes) {
        mSpaceRes = spaceRes;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.top = view.getResources().getDimensionPixelSize(mSpaceRes);
    }
}
