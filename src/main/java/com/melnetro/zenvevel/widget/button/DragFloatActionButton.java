/*
 * A floating view that plays an SVGA animation and can be dragged inside its parent. On release it
 * slides to the nearer side edge in 500 ms. A release within 10 pixels of the press point in both
 * axes counts as a tap and opens GrapChatActivity. The animation asset is chosen by dark mode and
 * decoded asynchronously on each attach. The attach/detach callbacks and AnimationCompletion share
 * an attached flag and a generation counter, so a decode that finishes after the view was detached
 * or re-attached is dropped.
 */
package com.melnetro.zenvevel.widget.button;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.ui.chat.grapChat.GrapChatActivity;
import com.melnetro.zenvevel.utils.DarkModeUtils;

import java.lang.ref.WeakReference;

public class DragFloatActionButton extends LinearLayout {

    /**
     * Raw screen coordinates of the previous touch event; each ACTION_MOVE shifts the view by the
     * difference from them and then replaces them.
     */
    private int lastX, lastY;
    private ViewGroup parent;


    /**
     * Raw position of the press, compared with upX/upY on release to tell a tap from a drag.
     */
    private int downX = 0;
    private int downY = 0;
    private int upX = 0;
    private int upY = 0;
    /**
     * Parent size, sampled on each ACTION_DOWN when a parent exists; it bounds dragging and
     * decides the snap side.
     */
    private int parentWidth;
    private int parentHeight;
    /**
     * True between attach and detach; it stops a second decode on repeated attach calls and tells
     * the completion callback whether the view is still live.
     */
    private boolean animationAttached;
    /**
     * Incremented on every attach and every detach; a decode result is applied only if the
     * generation it captured still matches.
     */
    private int animationGeneration;


    public DragFloatActionButton(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Every constructor calls this, so imageView1 always ends up a child of this layout.
     */
    private void initView(Context context) {

        LayoutInflater from = LayoutInflater.from(context);
        from.inflate(R.layout.layout_svga_grap_chat, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animationAttached) {
            return;
        }
        animationAttached = true;
        // Example: attach sets 1, detach sets 2, re-attach sets 3; a decode started under 1 that
        // finishes later finds 3 and is ignored.
        int generation = ++animationGeneration;
        boolean darkMode = DarkModeUtils.isDarkMode(getContext());
        // 动画
        String imagePath;
        if (darkMode) {
            imagePath = "svga/shense.svga";
        } else {
            imagePath = "svga/qianse.svga";
        }
        SVGAParser parser = new SVGAParser(getContext().getApplicationContext());
        parser.decodeFromAssets(imagePath, new AnimationCompletion(this, generation), null);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the flag and bumping the generation first makes any pending decode result
        // discard itself.
        animationAttached = false;
        animationGeneration += 1;
        SVGAImageView imageView = findViewById(R.id.imageView1);
        if (imageView != null) {
            imageView.stopAnimation(true);
            imageView.clear();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Callback handed to the parser. It keeps only a weak reference to the view, so a pending
     * decode does not keep the view reachable. The completed flag means only the first callback
     * acts.
     */
    private static final class AnimationCompletion implements SVGAParser.ParseCompletion {
        private final WeakReference<DragFloatActionButton> owner;
        private final int generation;
        private boolean completed;

        AnimationCompletion(DragFloatActionButton owner, int generation) {
            this.owner = new WeakReference<>(owner);
            this.generation = generation;
        }

        @Override
        public void onComplete(@NonNull SVGAVideoEntity videoItem) {
            if (completed) {
                return;
            }
            completed = true;
            DragFloatActionButton view = owner.get();
            // Drop the result if the view was collected or detached, or if it has been re-attached
            // since this decode began.
            if (view == null || !view.animationAttached || view.animationGeneration != generation) {
                return;
            }
            SVGAImageView imageView = view.findViewById(R.id.imageView1);
            if (imageView != null) {
                imageView.setVideoItem(videoItem);
                // Shows frame 0 with the play flag set.
                imageView.stepToFrame(0, true);
            }
        }

        @Override
        public void onError() {
            completed = true;
        }
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are screen-relative, so the deltas do not shift as the view itself moves
        // under the finger.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = null;
                parent = getParent();
                lastX = x;
                lastY = y;
                downX = x;
                downY = y;
                //判断父布局是否存在
                if (parent != null) {
                    //请求父布局不要拦截我需要的事件
                    parent.requestDisallowInterceptTouchEvent(true);
                    this.parent = (ViewGroup) parent;
                    parentWidth = this.parent.getWidth();
                    parentHeight = this.parent.getHeight();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetX = x - lastX;
                int offsetY = y - lastY;
                // Target equals current position plus finger delta, e.g. x 100 with a 30 px move
                // gives 130.
                float newX = getX() + offsetX;
                float newY = getY() + offsetY;

                // 限制在父布局范围内
                if (newX < 0) {
                    newX = 0;
                } else if (newX > parentWidth - getWidth()) {
                    // Keeps the view fully inside: parent 1080, view 200 gives a maximum x of 880.
                    newX = parentWidth - getWidth();
                }

                if (newY < 0) {
                    newY = 0;
                } else if (newY > parentHeight - getHeight() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics())) {
                    // The bottom bound leaves a 14 dp gap. At density 3 that is 42 px, so parent
                    // 1920 and view 200 give a maximum y of 1678.
                    newY = (float) (parentHeight - getHeight() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics()));
                }

                setX(newX);
                setY(newY);

                lastX = x;
                lastY = y;
                break;

            case MotionEvent.ACTION_UP:
                upX = (int) event.getRawX();
                upY = (int) event.getRawY();
                /*
                 * X轴和Y轴的移动都不超过10个像素时视为点击
                 */
                if (Math.max(
                        Math.abs(Math.abs(upX) - Math.abs(downX)),
                        Math.abs(Math.abs(upY) - Math.abs(downY))) <= 10) {

                    // Example: down (500, 800), up (506, 795) gives max(6, 5) = 6, which is at
                    // most 10, so it is a tap.
                    GrapChatActivity.start(getContext());

                }

                // Snapping runs after every release, taps included.
                moveHide(x);
                break;
        }


        // Consuming every event keeps the MOVE and UP events of the gesture coming to this view.
        return true;
    }

    private void moveHide(int x) {
        // 14 dp in pixels, the margin kept from the side edge after snapping.
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());

        // The raw x of the release is compared with half the parent width; the right half snaps
        // right.
        if (x >= parentWidth / 2) {
            // xBy takes a relative distance, so the view ends at parentWidth - width - dp.
            // Example: parent 1080, view 200, dp 42, x 600 moves by 238 and ends at 838.
            animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(parentWidth - getWidth() - getX() - dp).start();
        } else {
            // 动画移动至左边
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this, "x", getX(), dp);
            // Animates the absolute x from its current value to 14 dp from the left edge.
            fadeIn.setInterpolator(new DecelerateInterpolator());
            fadeIn.setDuration(500);
            fadeIn.start();
        }
    }


}
