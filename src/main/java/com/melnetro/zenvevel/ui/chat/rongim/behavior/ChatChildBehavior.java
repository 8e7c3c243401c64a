/*
 * Base CoordinatorLayout behavior for stacked menu items that follow the content panel with id
 * lyt_content. A unit is item height plus divider, both read from application dimension resources
 * and cached on first layout. At layout each item is shifted down to its slot, one divider plus
 * index units. The shared change handler first lifts items back to the top slot and hides them. As
 * the panel descends from two to six units, it slides and fades them into their slots in index
 * order. A selected item stays opaque and swaps its end-flag icon near the top.
 */
package com.melnetro.zenvevel.ui.chat.rongim.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;

public abstract class ChatChildBehavior extends CoordinatorLayout.Behavior {

    private float mEffectiveMovement;
    protected int mDividerHeight;
    protected int mChildHeight;
    /**
     * Set through setSelect. A selected item stays opaque while collapsed and moves down from the
     * collapsed position instead of waiting there.
     */
    protected boolean mSelect;
    private ImageView mEndFlags;

    public ChatChildBehavior() {
    }

    public ChatChildBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls the subclass override before that subclass's constructor body runs.
        mEffectiveMovement = getEffectiveMovement();
    }
    public abstract float getEffectiveMovement();

    public abstract int getEndFlag();


    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {

        // Zero marks the cache as empty. getOffsetTop below depends on mDividerHeight being filled
        // first.
        if(mDividerHeight == 0){
            mDividerHeight = getDividerHeight();
            mChildHeight = getChildHeight();
        }

        parent.onLayoutChild(child, layoutDirection);
        final int flag = getEndFlag();
        // -1 means the item has no end-flag view to look up.
        if(flag != -1) {
            mEndFlags = parent.findViewById(getEndFlag());
        }
        // The slot offset is applied with offsetTopAndBottom; translation set in
        // onDependentViewChanged is added on top of it.
        int topOffset = getOffsetTop();
        child.offsetTopAndBottom(topOffset);
        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Only the content panel drives these items, so onDependentViewChanged runs when it moves.
        return dependency.getId() == R.id.lyt_content;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // With unit u, items stay collapsed until the panel passes 2u and are all in place by 6u.
        float initDistance = mChildHeight + mDividerHeight;
        float topDistance = 2 * initDistance;
        float space = 4 * initDistance;
        float y = dependency.getTranslationY();
        int mIndex = getIndex();
        // The translation that lifts the item from its slot to the first slot's top. It is 0 for
        // index 0.
        float maxOffsetY = -getOffsetTop() + getDividerHeight();
        float offsetY;
        // Panel within two units: the item sits collapsed at the top and is visible only if
        // selected.
        if(y <= topDistance){
            offsetY = maxOffsetY;
            if(mSelect){
                child.setAlpha(1F);
            }else {
                child.setAlpha(0F);
            }
        }else if(y < topDistance + space){
            offsetY = maxOffsetY;
            float newT = y - topDistance;
            // The four-unit band is split into fifths, and item i appears during the i-th fifth.
            // E.g. with 100 px units, index 3 fades in while y goes from 360 to 440.
            float itemOffsetY = (space) / 5f;
            if(mIndex == 0){
                offsetY = 0;
            }else {
                if(mIndex > 1
                        && newT < itemOffsetY * (mIndex -1)){
                    if(mSelect){
                        // A selected item instead moves down linearly from the collapsed position
                        // as newT nears the start of its window.
                        offsetY = maxOffsetY  + (getOffsetTop() - initDistance - mDividerHeight * 2) * (newT / (itemOffsetY * (mIndex -1)));
                    }
                    if(mSelect){
                        child.setAlpha(1F);
                    }else {
                        child.setAlpha(0f);
                    }
                }else if(newT > itemOffsetY * mIndex){
                    offsetY = 0;
                    child.setAlpha(1f);
                }else {
                    // pro runs from 0 to 1 across the window. Alpha follows it, and the item
                    // slides from one unit above its slot down to the slot. At y = 400 in the
                    // example above, pro is 0.5 and offsetY is -50.
                    float pro = (newT - itemOffsetY * (mIndex -1)) / itemOffsetY;
                    if (mSelect)
                        child.setAlpha(1f);
                    else child.setAlpha(pro);
                    offsetY = - (initDistance  * (1 - pro));
                }
            }
        }else {
            // Panel at six units or more: the item rests in its slot, fully visible.
            offsetY = 0;
            child.setTranslationY(offsetY);
            child.setAlpha(1F);

        }
        child.setTranslationY(offsetY);
        if(mEndFlags != null ){
            if (mSelect) {
                // The open icon shows only while a selected item is within two dividers of its
                // collapsed position.
                if ((Math.abs(maxOffsetY) - Math.abs(offsetY)) < mDividerHeight * 2) {
                    mEndFlags.setImageResource(R.mipmap.ic_circle_msg_open);
                } else{
                    mEndFlags.setImageResource(R.mipmap.ic_circle_msg_checked);
                }
            } else {
                mEndFlags.setImageResource(R.mipmap.ic_circle_msg_checked);
            }
        }
        return true;
    }

    /**
     * Returns 0 until the first layout caches mDividerHeight.
     */
    protected int getOffsetTop(){
        return mDividerHeight;
    }

    public int getIndex() {
        return 0;
    }


    /**
     * Both sizes are read from application resources on each call, as whole pixels.
     */
    public static int getDividerHeight() {
        return MyApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.chat_menu_divider);
    }

    public static int getChildHeight(){
        return MyApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.circle_msg_type_item_height);
    }

    public void setSelect(boolean select) {
        this.mSelect = select;
    }

}
