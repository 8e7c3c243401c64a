/*
 * Plays two heart images that float up from a screen point with wider sideways swings, a longer
 * rise and a two-second fade. The images start hidden at the top-left, and a posted runnable
 * records their screen positions after layout. showAt then builds one swing, rise and fade set per
 * image and starts both sets, the second 120 ms later. Only the vertical target is made relative
 * to the recorded position; the horizontal target is used directly as the translationX value.
 */
package com.melnetro.zenvevel.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melnetro.zenvevel.R;

import java.util.Random;

/**
 * 爱心飘动
 */
public class ExposureHeartOpenAnimView extends FrameLayout {

   private static final String TAG = ExposureHeartOpenAnimView.class.getSimpleName();
   /**
    * Each heart's animations last this many milliseconds after its delay.
    */
   private static final long BASE_DURATION = 2000;

   private ImageView ivOne;
   private ImageView ivTwo;

   private int[] locBaseOne = new int[2];
   private int[] locBaseTwo = new int[2];

   private int offWidth;
   private int offHeight;

   public ExposureHeartOpenAnimView(Context context) {
      this(context, null);
   }

   public ExposureHeartOpenAnimView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public ExposureHeartOpenAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init(context);
   }

   private void init(Context context) {

      offWidth = (int) dp2px(context, 16);
      offHeight = (int) dp2px(context, 64);

      ivOne = new ImageView(context);
      ivTwo = new ImageView(context);
      ivOne.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      ivTwo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

      ivOne.setImageResource(R.mipmap.anim_match_three);
      ivTwo.setImageResource(R.mipmap.anim_exposure_pink);

      ivOne.setAlpha(0f);
      ivTwo.setAlpha(0f);

      addViewInLayout(ivOne);
      addViewInLayout(ivTwo);

      post(new Runnable() {
         @Override
         public void run() {
            ivOne.getLocationOnScreen(locBaseOne);
            ivTwo.getLocationOnScreen(locBaseTwo);
         }
      });

   }

   private void addViewInLayout(View view) {
      LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY);
      addView(view, layoutParams);
   }

   public void setOffset(int offWidth, int offHeight) {
      this.offWidth = offWidth;
      this.offHeight = offHeight;
   }

   public void showOn(View targetView) {

      int[] location = new int[2];
      targetView.getLocationOnScreen(location);
      showAt(location[0] + targetView.getWidth() / 2, location[1] + targetView.getHeight() / 4);

   }

   public void showAt(int x, int y) {

      int y1 = y - locBaseOne[1];
      // x is not reduced by locBaseOne[0], so the swing centers on a translationX equal to screen
      // x. That lands on the point when this frame's left edge is at screen x 0.
      int x1To = x - getWidthOffset();
      int x1From = x - getWidthOffset();
      // The extra 200 pixels lengthen the rise; e.g. offHeight 128 and a random 10 give a rise of
      // 338 pixels.
      int y1To = y1 - getHeightOffset() - 200;
      // The start and end X come from separate draws over a range of 80, so this heart swings less
      // than 80 pixels left of the point. The second heart mirrors this on the right.
      AnimatorSet set1 = getAnimator(ivOne, x1To, y1, x1From, y1To, 0);

      int y2 = y - locBaseTwo[1];
      int x2To = x + getWidthOffset();
      int x2From = x + getWidthOffset();
      int y2To = y2 - getHeightOffset() - 200;
      AnimatorSet set2 = getAnimator(ivTwo, x2To, y2, x2From, y2To, 120);

      AnimatorSet allAnimatorSet = new AnimatorSet();
      allAnimatorSet.play(set1).with(set2);

      allAnimatorSet.start();

   }

   /**
    * 获取动画
    */
   private AnimatorSet getAnimator(View iv, int fromX, int fromY, int toX, int toY, long delay) {

      // 左右流动
      ObjectAnimator xAnimator = ObjectAnimator.ofFloat(iv, "translationX", fromX, toX);
      // The 1.5-cycle sine swing ends back at the start X.
      xAnimator.setInterpolator(new CycleInterpolator(1.5f));

      // 上升
      ObjectAnimator yAnimator = ObjectAnimator.ofFloat(iv, "translationY", fromY, toY);

      // 淡入淡出
      ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(iv, "alpha", 0, 1, 0);

      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.setStartDelay(delay);
      // This duration overrides the child animators' own durations.
      animatorSet.setDuration(BASE_DURATION);
      animatorSet.play(xAnimator).with(yAnimator).with(alphaAnimator);
      return animatorSet;

   }

   private int getWidthOffset() {
      // Adds a fixed 50 plus 0 to 79 pixels; e.g. offWidth 32 gives 82 to 161.
      return offWidth + 50 + new Random().nextInt(80);
   }

   private int getHeightOffset() {
      return offHeight + new Random().nextInt(30);
   }

   /**
    * dp 转 px
    */
   public static float dp2px(Context context, float dp) {
      return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
   }

}
