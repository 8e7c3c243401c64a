package com.melnetro.zenvevel.widget.swipecard.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.widget.swipecard.CardTouchHelperCallback;

/**
 * Touch helper of a card deck that can also swipe the top card out from code, as if dragged:
 * the card flies off in the given direction, passing the same drag callbacks, and is then
 * reported swiped.
 */
public class ReItemTouchHelper extends ItemTouchHelper {

    private static final long SWIPE_DURATION = 300;

    private final CardTouchHelperCallback<?> mCallback;
    private RecyclerView mRecyclerView;
    private boolean mSwiping;

    public ReItemTouchHelper(CardTouchHelperCallback<?> callback) {
        super(callback);
        mCallback = callback;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    /**
     * @param direction ItemTouchHelper.UP, LEFT or RIGHT
     */
    public void swipeManually(final int direction) {
        if (mRecyclerView == null || mSwiping) {
            return;
        }
        final RecyclerView.ViewHolder top = mRecyclerView.findViewHolderForAdapterPosition(0);
        if (top == null) {
            return;
        }
        final View card = top.itemView;
        final float endX;
        final float endY;
        if (direction == LEFT) {
            endX = -mRecyclerView.getWidth() * 1.5f;
            endY = 0;
        } else if (direction == RIGHT) {
            endX = mRecyclerView.getWidth() * 1.5f;
            endY = 0;
        } else {
            endX = 0;
            endY = -mRecyclerView.getHeight() * 1.5f;
        }
        mSwiping = true;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(SWIPE_DURATION);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            float dX = endX * fraction;
            float dY = endY * fraction;
            card.setTranslationX(dX);
            card.setTranslationY(dY);
            // The same as a drag, so the deck and the listener follow along.
            mCallback.onCardMoved(mRecyclerView, top, dX, dY);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mSwiping = false;
                mCallback.onSwiped(top, direction);
            }
        });
        animator.start();
    }
}
