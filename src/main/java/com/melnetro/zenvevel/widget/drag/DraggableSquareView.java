package com.melnetro.zenvevel.widget.drag;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.melnetro.zenvevel.data.AvatarInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Square grid of up to six profile photos and videos: a large first slot (the avatar) taking two
 * columns and two rows, two slots beside it and three below. Media fill the slots in order. A long
 * press picks a filled slot up; dropped on another filled slot, the media moves there and the
 * others shift, which changes their order.
 */
public class DraggableSquareView extends ViewGroup {

    private static final int SLOT_COUNT = 6;
    private static final int PHOTO_TYPE_IMAGE = 1;

    private final DraggableItemView[] mSlots = new DraggableItemView[SLOT_COUNT];
    private final List<AvatarInfo> mMedia = new ArrayList<>();
    private final int mSpacing;
    private final int mTouchSlop;
    private DraggableItemView mDragged;
    private float mDownX;
    private float mDownY;
    private final Runnable mPickUp = this::pickUp;
    private DraggableItemView mPressed;

    public DraggableSquareView(Context context) {
        this(context, null);
    }

    public DraggableSquareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableSquareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpacing = (int) (6 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        for (int i = 0; i < SLOT_COUNT; i++) {
            DraggableItemView slot = new DraggableItemView(context);
            slot.setIndex(i);
            mSlots[i] = slot;
            addView(slot);
        }
    }

    /**
     * The media in slot order, each with its slot as position.
     */
    public List<AvatarInfo> getAllMedia() {
        List<AvatarInfo> all = new ArrayList<>(mMedia.size());
        for (int i = 0; i < mMedia.size(); i++) {
            AvatarInfo info = mMedia.get(i);
            info.position = i;
            all.add(info);
        }
        return all;
    }

    /**
     * Puts loaded media into a slot; filling slots 0, 1, 2, ... in turn builds the grid.
     *
     * @param isModify whether the media was just changed on this device
     */
    public void fillItemImage(List<AvatarInfo> allMedia, AvatarInfo info, int index, boolean isModify) {
        if (info == null || index < 0 || index >= SLOT_COUNT) {
            return;
        }
        if (isModify) {
            info.isLocalNewObj = true;
        }
        if (index < mMedia.size()) {
            mMedia.set(index, info);
        } else {
            mMedia.add(info);
        }
        refreshSlots();
    }

    /**
     * Adds newly uploaded media for the slot that was tapped: it replaces what that slot held, or
     * goes after the last filled slot when the tapped slot was empty. A cover marks a video.
     */
    public void addItem(String url, String cover, String headPortraitThumb, int slot) {
        AvatarInfo info = new AvatarInfo(url, TextUtils.isEmpty(cover) ? PHOTO_TYPE_IMAGE : DraggableItemView.PHOTO_TYPE_VIDEO);
        info.thumbnail = cover;
        info.headPortraitThumb = headPortraitThumb;
        info.isLocalNewObj = true;
        if (slot >= 0 && slot < mMedia.size()) {
            mMedia.set(slot, info);
        } else if (mMedia.size() < SLOT_COUNT) {
            mMedia.add(info);
        }
        refreshSlots();
    }

    /**
     * Removes the media of the given slot; the later ones move up a slot.
     */
    public void onDeleteImage(DraggableItemView item) {
        int index = item.getIndex();
        if (index >= 0 && index < mMedia.size()) {
            mMedia.remove(index);
            refreshSlots();
        }
    }

    private void refreshSlots() {
        for (int i = 0; i < SLOT_COUNT; i++) {
            mSlots[i].setMedia(i < mMedia.size() ? mMedia.get(i) : null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = (width - mSpacing * 2) / 3;
        for (int i = 0; i < SLOT_COUNT; i++) {
            int size = i == 0 ? cell * 2 + mSpacing : cell;
            mSlots[i].measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, cell * 3 + mSpacing * 2);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = (r - l - mSpacing * 2) / 3;
        int step = cell + mSpacing;
        int[][] origins = {{0, 0}, {2 * step, 0}, {2 * step, step}, {0, 2 * step}, {step, 2 * step}, {2 * step, 2 * step}};
        for (int i = 0; i < SLOT_COUNT; i++) {
            View slot = mSlots[i];
            slot.layout(origins[i][0], origins[i][1], origins[i][0] + slot.getMeasuredWidth(),
                    origins[i][1] + slot.getMeasuredHeight());
        }
    }

    private DraggableItemView slotAt(float x, float y) {
        for (DraggableItemView slot : mSlots) {
            if (x >= slot.getLeft() && x < slot.getRight() && y >= slot.getTop() && y < slot.getBottom()) {
                return slot;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mPressed = slotAt(ev.getX(), ev.getY());
                if (mPressed != null && mPressed.getMedia() != null) {
                    postDelayed(mPickUp, ViewConfiguration.getLongPressTimeout());
                }
                // A tap on a delete mark is handled here rather than as a tap on the slot.
                if (mPressed != null && mPressed.isOnDeleteMark(ev.getX() - mPressed.getLeft(), ev.getY() - mPressed.getTop())) {
                    removeCallbacks(mPickUp);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragged != null) {
                    return true;
                }
                if (Math.hypot(ev.getX() - mDownX, ev.getY() - mDownY) > mTouchSlop) {
                    removeCallbacks(mPickUp);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mPickUp);
                // Picked up but let go without moving: the intercepted release ends the drag.
                if (mDragged != null) {
                    drop(ev.getX(), ev.getY());
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void pickUp() {
        if (mPressed == null || mPressed.getMedia() == null) {
            return;
        }
        mDragged = mPressed;
        mDragged.setPressed(false);
        mDragged.cancelLongPress();
        mDragged.bringToFront();
        mDragged.animate().scaleX(1.1f).scaleY(1.1f).alpha(0.8f).setDuration(150).start();
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragged != null) {
                    mDragged.setTranslationX(ev.getX() - mDownX);
                    mDragged.setTranslationY(ev.getY() - mDownY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragged != null) {
                    drop(ev.getX(), ev.getY());
                } else if (mPressed != null && mPressed.isOnDeleteMark(ev.getX() - mPressed.getLeft(), ev.getY() - mPressed.getTop())) {
                    mPressed.requestDelete();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragged != null) {
                    drop(mDownX, mDownY);
                }
                return true;
            default:
                return true;
        }
    }

    private void drop(float x, float y) {
        DraggableItemView dragged = mDragged;
        mDragged = null;
        dragged.animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f).alpha(1f).setDuration(150).start();
        // The drop target is found with the dragged slot out of the way.
        int from = dragged.getIndex();
        int to = -1;
        for (DraggableItemView slot : mSlots) {
            if (slot != dragged && x >= slot.getLeft() && x < slot.getRight() && y >= slot.getTop() && y < slot.getBottom()) {
                to = slot.getIndex();
                break;
            }
        }
        if (to >= 0 && to < mMedia.size() && to != from) {
            mMedia.add(to, mMedia.remove(from));
            refreshSlots();
        }
    }
}
