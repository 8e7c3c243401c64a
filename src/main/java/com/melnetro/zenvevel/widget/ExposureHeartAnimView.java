/*
 * Plays a short burst of four heart images that float up from a screen point and fade out. init
 * adds the four hidden images at the frame's top-left corner. A runnable posted for after the
 * first layout stores each image's on-screen position. showAt subtracts those positions from the
 * target point to get each image's translation, builds one swing, rise and fade set per image, and
 * starts the four sets together with staggered delays. showAt needs the posted runnable to have
 * run first; until then the base positions are still zero.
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
public class ExposureHeartAnimView extends FrameLayout {

   private static final String TAG = ExposureHeartAnimView.class.getSimpleName();
   /**
    * Milliseconds each heart's swing, rise and fade last, counted after that heart's own start
    * delay.
    */
   private static final long BASE_DURATION = 1000;

   private ImageView ivOne;
   private ImageView ivTwo;
   private ImageView ivThree;
   private ImageView ivFour;

   /**
    * Screen position {x, y} of each image, filled once by the runnable posted in init.
    */
   private int[] locBaseOne = new int[2];
   private int[] locBaseTwo = new int[2];
   private int[] locBaseThree = new int[2];
   private int[] locBaseFour = new int[2];

   /**
    * Pixel minimums for the sideways swing and the rise; getWidthOffset and getHeightOffset add up
    * to 29 random pixels to them.
    */
   private int offWidth;
   private int offHeight;

   public ExposureHeartAnimView(Context context) {
      this(context, null);
   }

   public ExposureHeartAnimView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public ExposureHeartAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init(context);
   }

   private void init(Context context) {

      offWidth = (int) dp2px(context, 16);
      offHeight = (int) dp2px(context, 64);

      ivOne = new ImageView(context);
      ivTwo = new ImageView(context);
      ivThree = new ImageView(context);
      ivFour = new ImageView(context);

      ivOne.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      ivTwo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      ivThree.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      ivFour.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

      ivOne.setImageResource(R.mipmap.anim_match_one);
      ivTwo.setImageResource(R.mipmap.anim_match_two);
      ivThree.setImageResource(R.mipmap.anim_match_three);
      ivFour.setImageResource(R.mipmap.anim_match_four);

      ivOne.setAlpha(0f);
      ivTwo.setAlpha(0f);
      ivThree.setAlpha(0f);
      ivFour.setAlpha(0f);

      addViewInLayout(ivOne);
      addViewInLayout(ivTwo);
      addViewInLayout(ivThree);
      addViewInLayout(ivFour);

      // Posting delays the reads until after layout, when getLocationOnScreen reports real
      // positions.
      post(new Runnable() {
         @Override
         public void run() {
            ivOne.getLocationOnScreen(locBaseOne);
            ivTwo.getLocationOnScreen(locBaseTwo);
            ivThree.getLocationOnScreen(locBaseThree);
            ivFour.getLocationOnScreen(locBaseFour);
         }
      });

   }

   private void addViewInLayout(View view) {
      // NO_GRAVITY keeps every image at the frame's top-left, so they all start from one origin
      // before translation.
      LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY);
      addView(view, layoutParams);
   }

   /**
    * Values are pixels, not dp, and apply from the next showAt call on.
    */
   public void setOffset(int offWidth, int offHeight) {
      this.offWidth = offWidth;
      this.offHeight = offHeight;
   }

   /**
    * Aims at the target's horizontal center, a quarter of its height below its top; e.g. a target
    * at screen (100, 400) sized 80x40 gives showAt(140, 410).
    */
   public void showOn(View targetView) {

      int[] location = new int[2];
      targetView.getLocationOnScreen(location);
      showAt(location[0] + targetView.getWidth() / 2, location[1] + targetView.getHeight() / 4);

   }

   public void showAt(int x, int y) {

      int x1 = x - locBaseOne[0];
      int y1 = y - locBaseOne[1];
      int x1To = x1 - getWidthOffset();
      int x1From = x1 - getWidthOffset();
      int y1To = y1 - getHeightOffset();
      // x1To becomes the start X and x1From the end X; two separate random draws make them differ
      // by under 30 pixels, which sets the swing width. Images one and three sit left of the
      // point, two and four right of it.
      AnimatorSet set1 = getAnimator(ivOne, x1To, y1, x1From, y1To, 0);

      int x2 = x - locBaseTwo[0];
      int y2 = y - locBaseTwo[1];
      int x2To = x2 + getWidthOffset();
      int x2From = x2 + getWidthOffset();
      int y2To = y2 - getHeightOffset();
      AnimatorSet set2 = getAnimator(ivTwo, x2To, y2, x2From, y2To, 120);

      int x3 = x - locBaseThree[0];
      int y3 = y - locBaseThree[1];
      int x3To = x3 - getWidthOffset();
      int x3From = x3 - getWidthOffset();
      int y3To = y3 - getHeightOffset();
      AnimatorSet set3 = getAnimator(ivThree, x3To, y3, x3From, y3To, 220);

      int x4 = x - locBaseFour[0];
      int y4 = y - locBaseFour[1];
      int x4To = x4 + getWidthOffset();
      int x4From = x4 + getWidthOffset();
      int y4To = y4 - getHeightOffset();
      AnimatorSet set4 = getAnimator(ivFour, x4To, y4, x4From, y4To, 300);

      AnimatorSet allAnimatorSet = new AnimatorSet();
      // The four sets run in parallel, and their 0, 120, 220 and 300 ms delays stagger the hearts.
      allAnimatorSet.play(set1).with(set2).with(set3).with(set4);

      allAnimatorSet.start();

   }

   /**
    * 获取动画
    */
   private AnimatorSet getAnimator(View iv, int fromX, int fromY, int toX, int toY, long delay) {

      // 左右流动
      ObjectAnimator xAnimator = ObjectAnimator.ofFloat(iv, "translationX", fromX, toX);
      // CycleInterpolator follows sin(2π·1.5·t), so X swings 1.5 sine cycles to both sides of the
      // start value and finishes back on it.
      xAnimator.setInterpolator(new CycleInterpolator(1.5f));

      // 上升
      ObjectAnimator yAnimator = ObjectAnimator.ofFloat(iv, "translationY", fromY, toY);

      // 淡入淡出
      ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(iv, "alpha", 0, 1, 0);

      // The set's duration overrides each child's, so all three animators last BASE_DURATION.
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.setStartDelay(delay);
      animatorSet.setDuration(BASE_DURATION);
      animatorSet.play(xAnimator).with(yAnimator).with(alphaAnimator);
      return animatorSet;

   }

   private int getWidthOffset() {
      // With offWidth 32 the result lies between 32 and 61.
      return offWidth + new Random().nextInt(30);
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
