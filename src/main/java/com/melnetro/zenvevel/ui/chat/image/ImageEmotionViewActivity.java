/*
 * Shows a full-screen, swipeable viewer for emoticon images that grows out of the tapped thumbnail
 * and can shrink back into it. start() serializes the current item and the whole list to JSON and
 * passes the source view's on-screen bounds in the Intent. After the first layout pass, onCreate
 * places and scales the pager over those bounds and animates it to full size. Taps come from
 * ChatEmotionImageAdapter's subject. Tapping the starting image, or pressing back, runs the
 * reverse animation before finishing; tapping any other page, or a drag exit, finishes at once.
 */
package com.melnetro.zenvevel.ui.chat.image;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ChatImageInfo;
import com.melnetro.zenvevel.databinding.ActivityImageViewBinding;
import com.melnetro.zenvevel.eventbus.DownloadImageSuccessEvent;
import com.melnetro.zenvevel.widget.DragPhotoView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageEmotionViewActivity extends Activity {
    private static final String BUNDLE_URT_CURRENT = "bundle_current_url";
    private static final String BUNDLE_URL_ALL = "bundle_all_url";
    /**
     * None of these three type constants is read anywhere in this activity.
     */
    public static final int URL_TYPE_NORMAL = 0;
    public static final int URL_TYPE_UUID = 1;
    public static final int URL_TYPE_LOCAL = 2;

    private ActivityImageViewBinding mBinding;
    private int mIndexSelect;

    private ChatImageInfo mUrlCurrent;
    private List<ChatImageInfo> mUrlAll;

    /**
     * Returns without opening anything when the current item has an empty URL or the list is
     * empty. Both the system enter and exit transitions are turned off, so only the custom scale
     * animation is seen.
     */
    public static void start(Activity context,
                             View imageView, ChatImageInfo urlCurrent, List<ChatImageInfo> urlAll) {
        if (TextUtils.isEmpty(urlCurrent.url) || urlAll.size() == 0) {
            return;
        }
        Intent intent = new Intent(context, ImageEmotionViewActivity.class);

        int[] location = new int[2];
        Gson gson = MyApp.getInstance().getGson();
        // Screen coordinates of the tapped view; onCreate compares them with the pager's own
        // screen position to compute the start offset.
        imageView.getLocationOnScreen(location);
        intent.putExtra(BUNDLE_URT_CURRENT, gson.toJson(urlCurrent));
        intent.putExtra(BUNDLE_URL_ALL, gson.toJson(urlAll));
        intent.putExtra("left", location[0]);
        intent.putExtra("top", location[1]);
        intent.putExtra("height", imageView.getHeight());
        intent.putExtra("width", imageView.getWidth());

        context.startActivity(intent);
        context.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityImageViewBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Content is laid out under the status bar, which is made transparent, so the pager can
        // cover the full screen and the animation starts from true screen positions.
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        getWindow().getDecorView().setSystemUiVisibility(flag);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        mBinding.viewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so the geometry is computed only once, when the
                // pager first has a real size.
                mBinding.viewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                mOriginLeft = getIntent().getIntExtra("left", 0);
                mOriginTop = getIntent().getIntExtra("top", 0);
                mOriginHeight = getIntent().getIntExtra("height", 0);
                mOriginWidth = getIntent().getIntExtra("width", 0);
                // Integer division drops half pixels: left 0 and width 271 give a center of 135.
                mOriginCenterX = mOriginLeft + mOriginWidth / 2;
                mOriginCenterY = mOriginTop + mOriginHeight / 2;

                int[] location = new int[2];
                mBinding.vpImageScan.getLocationOnScreen(location);
                mTargetHeight = mBinding.vpImageScan.getHeight();
                mTargetWidth = mBinding.vpImageScan.getWidth();

                // The width is an int divided by a float, so the result is fractional: a 270 px
                // thumbnail over a 1080 px pager gives 0.25.
                mScaleX = mOriginWidth / mTargetWidth;
                mScaleY = mOriginHeight / mTargetHeight;

                float targetCenterX = (location[0]) + (mTargetWidth / 2);
                float targetCenterY = (location[1]) + (mTargetHeight / 2);

                // The offset between the two centers. A thumbnail centered at x 135 and a pager
                // centered at x 540 give −405. Scaling pivots on the view's center by default, so
                // moving the centers together and scaling lines the pager up with the thumbnail.
                mTranslationX = mOriginCenterX - targetCenterX;
                mTranslationY = mOriginCenterY - targetCenterY;

                mBinding.vpImageScan.setTranslationX(mTranslationX);
                mBinding.vpImageScan.setTranslationY(mTranslationY);
                mBinding.vpImageScan.setScaleX(mScaleX);
                mBinding.vpImageScan.setScaleY(mScaleY);

                performEnterAnimation();
            }
        });

        // Runs before the layout callback fires, so the adapter and the selected page are set up
        // before the enter animation starts.
        initView();
    }

    private void initView() {
        Gson gson = MyApp.getInstance().getGson();
        Intent intent = getIntent();
        mUrlCurrent = gson.fromJson(intent.getStringExtra(BUNDLE_URT_CURRENT), ChatImageInfo.class);
        mUrlAll = gson.fromJson(intent.getStringExtra(BUNDLE_URL_ALL), new TypeToken<List<ChatImageInfo>>() {
        }.getType());

        ChatEmotionImageAdapter chatEmotionImageAdapter = new ChatEmotionImageAdapter(this, mUrlAll, new DragPhotoView.OnExitListener() {
            @Override
            public void onExit(DragPhotoView dragPhotoView,
                               float translateX, float translateY, float translateLeft, float translateTop) {
                // A drag exit finishes immediately and without a system transition; the drag view
                // handles its own motion.
                finish();
                overridePendingTransition(0, 0);
            }
        });
        mBinding.vpImageScan.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mBinding.vpImageScan.setAdapter(chatEmotionImageAdapter);

        // mIndexSelect is never updated on swipes, so it stays the starting page. Only that page
        // has a known source rectangle to shrink back into; taps on other pages just close.
        chatEmotionImageAdapter.getPublishSubject().subscribe(integer -> {
            if (mIndexSelect == integer) {
                finishWithAnimation();
            } else {
                finish();
                overridePendingTransition(0, 0);
            }
        });
        int size = mUrlAll.size();

        // Picks the first item whose url, urlLocal and local flag all match the current one. If
        // nothing matches, mIndexSelect stays 0 and the first page is shown.
        for (int i = 0; i < size; i++) {
            ChatImageInfo mUrlTemp = mUrlAll.get(i);
            if (
                    TextUtils.equals(mUrlTemp.url, mUrlCurrent.url)
                            && TextUtils.equals(mUrlTemp.urlLocal, mUrlCurrent.urlLocal)
                            && mUrlTemp.local == mUrlCurrent.local) {
                mIndexSelect = i;
                break;
            }
        }
        // false jumps straight to the page without scrolling, so the enter animation starts on the
        // right image.
        mBinding.vpImageScan.setCurrentItem(mIndexSelect, false);
    }

    /**
     * Source view bounds from the Intent in screen pixels; each defaults to 0 when the extra is
     * missing.
     */
    int mOriginLeft;
    int mOriginTop;
    int mOriginHeight;
    int mOriginWidth;
    int mOriginCenterX;
    int mOriginCenterY;
    /**
     * Derived once in the layout callback and shared by both animations.
     */
    private float mTargetHeight;
    private float mTargetWidth;
    private float mScaleY;
    private float mScaleX;
    private float mTranslationY;
    private float mTranslationX;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowImagEvent(DownloadImageSuccessEvent downloadImageSuccessEvent) {

    }

    /**
     * Four 300 ms animators run together: x and y move from 0 toward the stored center offsets,
     * and the scales go from 1 to the thumbnail ratios.
     */
    private void finishWithAnimation() {

        ValueAnimator translationXAnimator = ValueAnimator.ofFloat(0, mTranslationX);
        translationXAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float x = (float) valueAnimator.getAnimatedValue();
                mBinding.vpImageScan.setX(x);
            }
        });
        translationXAnimator.setDuration(300);
        translationXAnimator.start();

        ValueAnimator translationYAnimator = ValueAnimator.ofFloat(0, mTranslationY);
        translationYAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float y = (float) valueAnimator.getAnimatedValue();
                mBinding.vpImageScan.setY(y);
            }
        });
        translationYAnimator.setDuration(300);
        translationYAnimator.start();

        ValueAnimator scaleYAnimator = ValueAnimator.ofFloat(1, mScaleY);
        scaleYAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float scaleY = (float) valueAnimator.getAnimatedValue();
                mBinding.vpImageScan.setScaleY(scaleY);
            }
        });
        scaleYAnimator.setDuration(300);
        scaleYAnimator.start();

        ValueAnimator scaleXAnimator = ValueAnimator.ofFloat(1, mScaleX);
        scaleXAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float scaleX = (float) valueAnimator.getAnimatedValue();
                mBinding.vpImageScan.setScaleX(scaleX);
            }
        });
        // All four animators share the same duration, so the end of the x-scale one marks the end
        // of the whole exit. Only this one finishes the activity.
        scaleXAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Clears this animator's listeners, so finish runs only once for this animation.
                animator.removeAllListeners();
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        scaleXAnimator.setDuration(300);
        scaleXAnimator.start();

    }


    /**
     * Runs the reverse of the exit over 300 ms. Position starts from getX/getY, which include the
     * translation set in the layout callback, and ends at 0. Scale goes from the thumbnail ratios
     * to 1.
     */
    private void performEnterAnimation() {

        ValueAnimator translationXAnimator = ValueAnimator.ofFloat(mBinding.vpImageScan.getX(), 0);
        translationXAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float x = (float) valueAnimator.getAnimatedValue();
                mBinding.vpImageScan.setX(x);
            }
        });
        translationXAnimator.setDuration(300);
        translationXAnimator.start();

        ValueAnimator translationYAnimator = ValueAnimator.ofFloat(mBinding.vpImageScan.getY(), 0);
        translationYAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float y = (float) valueAnimator.getAnimatedValue();
                mBinding.vpImageScan.setY(y);
            }
        });
        translationYAnimator.setDuration(300);
        translationYAnimator.start();

        ValueAnimator scaleYAnimator = ValueAnimator.ofFloat(mScaleY, 1);
        scaleYAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float scaleY = (float) valueAnimator.getAnimatedValue();
                mBinding.vpImageScan.setScaleY(scaleY);
            }
        });
        scaleYAnimator.setDuration(300);
        scaleYAnimator.start();

        ValueAnimator scaleXAnimator = ValueAnimator.ofFloat(mScaleX, 1);
        scaleXAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float scaleX = (float) valueAnimator.getAnimatedValue();
                mBinding.vpImageScan.setScaleX(scaleX);
            }
        });
        scaleXAnimator.setDuration(300);
        scaleXAnimator.start();
    }

    /**
     * super is not called, so back always plays the shrink animation, and finish happens when that
     * animation ends.
     */
    @Override
    public void onBackPressed() {
        finishWithAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
