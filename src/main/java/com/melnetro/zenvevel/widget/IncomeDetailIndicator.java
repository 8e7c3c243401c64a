/*
 * Draws a row of bold text tabs for a ViewPager, plus a small rounded bar under them that slides
 * and changes color as the pager scrolls between its first two pages. setTitles builds the tab
 * views and their click handlers, and setViewPager hooks the pager's page-change events. The
 * layout pass measures the centers of the first two tabs, which scroll uses as the bar's start and
 * end points. Each page event updates the indicator first and is then forwarded to an optional
 * PageOnChangeListener. setTitles must run before the first layout, and setViewPager must run
 * before any tab is clicked.
 */
package com.melnetro.zenvevel.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailIndicator extends LinearLayout {

    private static final int TAB_VISIBLE_COUNT = 4;
    /**
     * Field initializers run after the LinearLayout constructor returns, so getContext() already
     * holds the context here; these are the bar's colors at the first and second tab.
     */
    private int TAB_COLOR_ONE = ContextCompat.getColor(getContext(), R.color.income_detail_tab_color1);
    private int TAB_COLOR_TWO = ContextCompat.getColor(getContext(), R.color.income_detail_tab_color2);
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mTitles;

    private int mTabVisibleCount;
    private List<View> mChildViews;

    private int mRectFWidth;
    private int mRectFHeight;

    /**
     * Pixel shift of the bar from mInitTranslationX, set by scroll: 0 at the first tab,
     * mEndTranslationX - mInitTranslationX at the second.
     */
    private int mTranslationX;
    private RectF mRecF;
    /**
     * Left x of the bar when it is centered under the first tab, and under the second tab for
     * mEndTranslationX; onLayout sets both.
     */
    private int mInitTranslationX;
    private int mEndTranslationX;


    private PageOnChangeListener mListener;

    public void setPageOnChangeListener(PageOnChangeListener onChangeListener) {
        mListener = onChangeListener;
    }

    /**
     * Mirrors ViewPager.OnPageChangeListener so callers can observe page changes; the indicator's
     * own pager listener forwards every event to it.
     */
    public interface PageOnChangeListener {
        /**
         * This method will be invoked when the current page is scrolled, either as part
         * of a programmatically initiated smooth scroll or a user initiated touch scroll.
         *
         * @param position             Position index of the first page currently being displayed.
         *                             Page position+1 will be visible if positionOffset is nonzero.
         * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
         * @param positionOffsetPixels Value in pixels indicating the offset from position.
         */
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        /**
         * This method will be invoked when a new page becomes selected. Animation is not
         * necessarily complete.
         *
         * @param position Position index of the new selected page.
         */
        void onPageSelected(int position);

        /**
         * Called when the scroll state changes. Useful for discovering when the user
         * begins dragging, when the pager is automatically settling to the current page,
         * or when it is fully stopped/idle.
         *
         * @param state The new scroll state.
         * @see ViewPager#SCROLL_STATE_IDLE
         * @see ViewPager#SCROLL_STATE_DRAGGING
         * @see ViewPager#SCROLL_STATE_SETTLING
         */
        void onPageScrollStateChanged(int state);
    }

    public IncomeDetailIndicator(Context context) {
        this(context, null);
    }

    public IncomeDetailIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IncomeDetailIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IncomeDetailIndicator);
        mTabVisibleCount = ta.getInt(R.styleable.IncomeDetailIndicator_tab_visible_count, TAB_VISIBLE_COUNT);
        // A zero count would make the integer division in onSizeChanged throw, so missing, zero or
        // negative values fall back to 4.
        if (mTabVisibleCount <= 0) {
            mTabVisibleCount = TAB_VISIBLE_COUNT;
        }
        ta.recycle();

        mTitles = new ArrayList<String>();
    }

    private ViewPager mViewPager;

    public void setViewPager(ViewPager viewPager, int currentPos) {
        mViewPager = viewPager;

        // Moves the bar on every scroll frame and highlights the tab on selection, then passes
        // each event on to mListener when one is set.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scroll(position, positionOffset);

                if (mListener != null) {
                    mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mListener != null) {
                    mListener.onPageSelected(position);
                }
                setHighLightText(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mListener != null) {
                    mListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Registered before setCurrentItem so the jump also reaches the listener; setHighLightText
        // is called directly because selecting the page already shown fires no onPageSelected.
        mViewPager.setCurrentItem(currentPos);
        setHighLightText(currentPos);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    private int getScreenWidth() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics d = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(d);
        return d.widthPixels;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rect spans y from -height to 0, so once onDraw translates to the bottom edge the bar
        // sits just above it.
        mRectFWidth = DensityUtil.dp2px(getContext(), 12);
        mRectFHeight = DensityUtil.dp2px(getContext(), 4);
        mRecF = new RectF(0, -mRectFHeight, mRectFWidth, 0);

        // Provisional start that assumes equal-width tabs, e.g. w = 1080, count 4, bar 36 px: 1080
        // / 4 / 2 - 18 = 117; onLayout replaces it with the real center of the first tab.
        mInitTranslationX = w / mTabVisibleCount / 2 - mRectFWidth / 2;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b + 25);
        // Each point is a tab's center minus half the bar width, e.g. a tab spanning 24 to 120
        // gives 72 - 18 = 54 with a 36 px bar; this needs setTitles to have added at least two
        // tabs.
        mInitTranslationX = (mChildViews.get(0).getLeft() + mChildViews.get(0).getRight()) / 2 - mRectFWidth / 2;
        mEndTranslationX = (mChildViews.get(1).getLeft() + mChildViews.get(1).getRight()) / 2 - mRectFWidth / 2;

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        // Bar x is the fixed start plus the scroll shift; y is the view's bottom edge.
        canvas.translate(mInitTranslationX + mTranslationX, getHeight());

        // A corner radius of twice the bar height rounds the bar's ends.
        canvas.drawRoundRect(mRecF, mRectFHeight * 2, mRectFHeight * 2, mPaint);

        canvas.restore();
    }

    /**
     * Called by the pager listener on each scroll frame, with offset being the fraction of the way
     * from page position toward the next page.
     */
    public void scroll(int position, float offset) {
        // Only the move between page 0 and page 1 is animated; position 1 pins the bar and color
        // at the second tab.
        if (position == 1) {
            offset = 1f;
        }

        // Move the indicator between the first two tabs and blend its color accordingly
        mTranslationX = (int) ((mEndTranslationX - mInitTranslationX) * offset);
        // The same fraction blends the color, so with start 54, end 300 and offset 0.5 the bar
        // moves 123 px to a left edge of 177 and is painted halfway between TAB_COLOR_ONE and
        // TAB_COLOR_TWO.
        int evaluate = (int) new ArgbEvaluator().evaluate(offset, TAB_COLOR_ONE, TAB_COLOR_TWO);
        mPaint.setColor(evaluate);
        invalidate();
    }

    /**
     * Appends one tab per title in order and keeps them in mChildViews for onLayout, then wires
     * clicks for every child of the layout.
     */
    public void setTitles(List<String> titles) {
        mChildViews = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            View textView = generateTextView(titles.get(i), i);
            addView(textView);
            mChildViews.add(textView);
        }
        setTabClickEvent();
    }

    private View generateTextView(String text, int i) {
        TextView textView = new TextView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Tabs wrap their text, so the tab centers, and with them the bar's start and end, depend
        // on title length and these margins.
        if (i == 1) {
            layoutParams.leftMargin = DensityUtil.dp2px(getContext(), 39);
            layoutParams.rightMargin = DensityUtil.dp2px(getContext(), 12);
        } else {
            layoutParams.leftMargin = DensityUtil.dp2px(getContext(), 12);
        }
        // Bottom padding keeps the text clear of the bar drawn at the bottom edge.
        textView.setPadding(0, 0, 0, DensityUtil.dp2px(getContext(), 8));
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_mid));
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        return textView;
    }

    /**
     * Returns every TextView child to the unselected color; non-TextView children are left
     * unchanged.
     */
    public void resetText() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(ContextCompat.getColor(getContext(), R.color.text_mid));
            }
        }
    }

    public void setHighLightText(int pos) {
        resetText();

        // An out-of-range pos yields null, which fails instanceof, so every tab stays unselected.
        View view = getChildAt(pos);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(getContext(), R.color.text_dark));
        }
    }

    public void setTabClickEvent() {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Copied into a final local so each anonymous listener captures its own index.
            final int j = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Needs setViewPager to have run first, since mViewPager is unset until then.
                    mViewPager.setCurrentItem(j);
                }
            });
        }
    }
}
