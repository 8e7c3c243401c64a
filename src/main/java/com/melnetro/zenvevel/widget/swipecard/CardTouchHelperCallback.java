package com.melnetro.zenvevel.widget.swipecard;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Swipe rules of a card deck: only the top card moves, up, left or right. While it is dragged it
 * turns with the drag and the cards behind grow towards their next place; once swiped out, its
 * data is removed from the list and the listener is told, and asked for more cards when few are
 * left.
 *
 * @param <T> the type of the cards' data
 */
public class CardTouchHelperCallback<T> extends ItemTouchHelper.Callback {

    /** How far the top card turns, in degrees, when dragged across the deck's full width. */
    private static final float ROTATE_DEGREE = 15f;
    /** How far the card must go, as a share of the deck's width, to be swiped out. */
    private static final float SWIPE_THRESHOLD = 0.3f;

    private final RecyclerView mRecyclerView;
    private final List<T> mDataList;
    private final CardSetting mCardSetting;

    public CardTouchHelperCallback(RecyclerView recyclerView, List<T> dataList, CardSetting cardSetting) {
        mRecyclerView = recyclerView;
        mDataList = dataList;
        mCardSetting = cardSetting;
    }

    @SuppressWarnings("unchecked")
    private OnSwipeCardListener<T> listener() {
        return (OnSwipeCardListener<T>) mCardSetting.getSwipeListener();
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getAdapterPosition() != 0) {
            return 0;
        }
        return makeMovementFlags(0, ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return SWIPE_THRESHOLD;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        if (position < 0 || position >= mDataList.size()) {
            return;
        }
        // The card is put back in place, since its view may show the next card's data.
        View card = viewHolder.itemView;
        card.setTranslationX(0);
        card.setTranslationY(0);
        card.setRotation(0);
        T data = mDataList.remove(position);
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        OnSwipeCardListener<T> listener = listener();
        if (listener != null) {
            listener.onSwipedOut(viewHolder, data, direction);
            if (mDataList.size() <= mCardSetting.getShouldLoadMoreCount()) {
                listener.onSwipedClear();
            }
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            onCardMoved(recyclerView, viewHolder, dX, dY);
        }
    }

    /**
     * Turns the top card with its offset, moves the cards behind and tells the listener.
     */
    public void onCardMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY) {
        View card = viewHolder.itemView;
        float width = Math.max(1, recyclerView.getWidth());
        float height = Math.max(1, recyclerView.getHeight());
        card.setRotation(dX / width * ROTATE_DEGREE);

        // The stronger of the two movements tells the direction; downward counts as none.
        int direction;
        float ratio;
        if (Math.abs(dX) >= Math.abs(dY)) {
            direction = dX < 0 ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT;
            ratio = dX / (width * SWIPE_THRESHOLD);
        } else {
            direction = dY < 0 ? ItemTouchHelper.UP : 0;
            ratio = dY / (height * SWIPE_THRESHOLD);
        }
        ratio = Math.max(-1f, Math.min(1f, ratio));

        // The cards behind move up towards the place of the card in front.
        float progress = Math.abs(ratio);
        float translateGap = CardLayoutManager.TRANSLATE_GAP_DP * recyclerView.getResources().getDisplayMetrics().density;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int level = recyclerView.getChildAdapterPosition(child);
            if (level <= 0) {
                continue;
            }
            float place = level - progress;
            float scale = 1f - place * CardLayoutManager.SCALE_GAP;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationY(place * translateGap);
        }

        OnSwipeCardListener<T> listener = listener();
        if (listener != null && direction != 0) {
            listener.onSwiping(viewHolder, dX, dY, ratio, direction);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setRotation(0);
    }
}
