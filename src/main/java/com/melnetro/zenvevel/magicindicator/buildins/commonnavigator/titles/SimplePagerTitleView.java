/*
 * Centred single-line text title that switches its text colour between selected and deselected,
 * and reports the bounds of its text. CommonNavigator turns those bounds into content positions
 * for the indicator.
 */
package com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.melnetro.zenvevel.magicindicator.buildins.UIUtil;
import com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * One-line tab title: the selected color when selected, the normal color otherwise.
 */
public class SimplePagerTitleView extends AppCompatTextView implements IMeasurablePagerTitleView {

    /**
     * Both colours stay 0 until they are set, and setTextColor(0) gives fully transparent text.
     */
    protected int mSelectedColor;
    protected int mNormalColor;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        // Equal left and right padding keeps the text centred in the full width, which is what
        // textBounds assumes.
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    /**
     * Fractional transitions do nothing here; only onSelected and onDeselected change how the
     * title looks.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    /**
     * The text's bounds, centred in the view as the gravity draws it.
     */
    private Rect textBounds() {
        Paint paint = getPaint();
        String text = getText().toString();
        int textWidth = (int) paint.measureText(text);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Height runs from the font's top to its bottom, the full extent glyphs may reach, not
        // just the letters in this text.
        int textHeight = (int) (metrics.bottom - metrics.top);
        // Example: a view 120 wide with text 60 wide gives left 30 and right 90.
        int left = getWidth() / 2 - textWidth / 2;
        int top = getHeight() / 2 - textHeight / 2;
        return new Rect(left, top, left + textWidth, top + textHeight);
    }

    @Override
    public int getContentLeft() {
        return textBounds().left;
    }

    @Override
    public int getContentTop() {
        return textBounds().top;
    }

    @Override
    public int getContentRight() {
        return textBounds().right;
    }

    @Override
    public int getContentBottom() {
        return textBounds().bottom;
    }
}
