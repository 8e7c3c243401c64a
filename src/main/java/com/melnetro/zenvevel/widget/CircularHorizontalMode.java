/*
 * Shifts each RecyclerView item down by an amount that depends on how far the item's centre lies
 * from the list's horizontal centre, using one minus a cosine so the centred item stays put and
 * items further out drop along a curve.
 */
package com.melnetro.zenvevel.widget;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 让 RecyclerView 的 Item 沿圆弧做垂直偏移的显示模式。
 */
public class CircularHorizontalMode implements ItemViewMode {
    private int mCircleOffset = 180;
    private float mDegToRad = 0.012566372f;
    private float mScalingRatio = 0.001f;
    private float mTranslationRatio = 0.15f;

    public CircularHorizontalMode(){}
    /**
     * 构造器参数。
     *
     * @param circleOffset    垂直偏移量的幅度，像素为单位。
     * @param degToRad        与水平距离相乘后作为余弦的角度。
     * @param scalingRatio    缩放比率，未被使用，缩放比率固定为默认值。
     * @param translationRatio 水平距离换算为角度前的系数。
     */
    public CircularHorizontalMode(int circleOffset,
                                  float degToRad,
                                  float scalingRatio,
                                  float translationRatio){
        this.mCircleOffset = circleOffset;
        this.mDegToRad = degToRad;
        this.mTranslationRatio = translationRatio;
    }


    @Override
    public void applyToView(View itemView, RecyclerView recyclerView) {
        float itemWidthRadius = itemView.getWidth() * 0.5f;
        // Positive when the item is left of centre and negative when it is right of it; the sign
        // has no effect because cosine is even.
        float leftFromCenter = recyclerView.getWidth() * 0.5f - itemWidthRadius - itemView.getX();
        float circleX = leftFromCenter * mTranslationRatio;

        ViewCompat.setPivotY(itemView, 0f);
        ViewCompat.setPivotX(itemView, itemWidthRadius);
        // Example with the defaults: a list 1000 wide and an item 200 wide at x 0 give 400, so
        // circleX is 60, the cosine of about 0.754 is 0.729, and the item drops about 49 pixels.
        ViewCompat.setTranslationY(itemView, (float) (1f - Math.cos(circleX * mDegToRad)) * mCircleOffset);
    }
}
