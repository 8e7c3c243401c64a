/*
 * Shows chat images full screen in a horizontal pager that zooms out of the thumbnail the user
 * tapped and shrinks back into it on exit. The static start method serializes the tapped image and
 * the whole list to JSON and passes the thumbnail's screen bounds as intent extras. onCreate
 * decodes them through initView, then waits for the first layout to measure the pager, computes
 * the scale and offset that lay it over the thumbnail, and animates it to full size. Back presses
 * and the adapter's subject close with the reverse animation only while the opening page is shown.
 * The activity is registered on EventBus from onCreate until onDestroy.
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

public class ImageViewActivity extends Activity {
    /**
     * Intent extra keys for the JSON strings written by start and read back in initView.
     */
    private static final String BUNDLE_URT_CURRENT = "bundle_current_url";
    private static final String BUNDLE_URL_ALL = "bundle_all_url";

    public static final int URL_TYPE_NORMAL = 0;
    public static final int URL_TYPE_UUID = 1;
    public static final int URL_TYPE_LOCAL = 2;
    private List<ChatImageInfo> mUrlAll;
    private ChatImageInfo mUrlCurrent;
    private ActivityImageViewBinding mBinding;
    /**
     * Thumbnail bounds in screen pixels, read from the intent extras once the first layout has
     * run.
     */
    int mOriginWidth;
    int mOriginHeight;
    int mOriginTop;
    int mOriginLeft;
    int mOriginCenterX;
    int mOriginCenterY;
    /**
     * Pager size, thumbnail-to-pager size ratios and center-to-center offsets, computed once and
     * shared by the enter and exit animations.
     */
    private float mTargetWidth;
    private float mTargetHeight;
    private float mScaleX;
    private float mScaleY;
    private float mTranslationX;
    private float mTranslationY;
    /**
     * Page the viewer opened on; stays 0 when no list entry matches the current image.
     */
    private int mIndexSelect;


    /**
     * Returns without opening anything when the tapped image has a null or empty url or the list
     * is empty. A thumbnail at (100, 400) sized 200x150 is sent as left=100, top=400, width=200,
     * height=150.
     */
    public static void start(Activity context, View view, ChatImageInfo url, List<ChatImageInfo> urls) {
        if (TextUtils.isEmpty(url.url)) {
            return;
        }
        if (urls.size() == 0) {
            return;
        }
        Intent intent = new Intent(context, ImageViewActivity.class);
        int[] location = new int[2];
        Gson gson = MyApp.getInstance().getGson();
        view.getLocationOnScreen(location);
        intent.putExtra(BUNDLE_URT_CURRENT, gson.toJson(url));
        intent.putExtra(BUNDLE_URL_ALL, gson.toJson(urls));
        intent.putExtra("left", location[0]);
        intent.putExtra("top", location[1]);
        intent.putExtra("height", view.getHeight());
        intent.putExtra("width", view.getWidth());
        context.startActivity(intent);
        // Turns off the default window transition so the zoom from the thumbnail is the only
        // visible animation.
        context.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityImageViewBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Lets the layout extend behind the status bar, which is made transparent, so the pager
        // can fill the whole screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        EventBus.getDefault().register(this);

        // The pager has no size or screen position until it has been laid out, so the transform is
        // computed on the first global layout. The listener removes itself first because global
        // layout fires again on later layout passes.
        mBinding.viewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.viewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                mOriginLeft = getIntent().getIntExtra("left", 0);
                mOriginTop = getIntent().getIntExtra("top", 0);
                mOriginHeight = getIntent().getIntExtra("height", 0);
                mOriginWidth = getIntent().getIntExtra("width", 0);
                // Integer division: a width of 201 gives a half of 100.
                mOriginCenterX = mOriginLeft + mOriginWidth / 2;
                mOriginCenterY = mOriginTop + mOriginHeight / 2;

                int[] location = new int[2];
                mBinding.vpImageScan.getLocationOnScreen(location);
                mTargetHeight = mBinding.vpImageScan.getHeight();
                mTargetWidth = mBinding.vpImageScan.getWidth();

                // Float division because the target size is a float. A 200x150 thumbnail and a
                // 1080x1920 pager give scaleX of about 0.185 and scaleY of about 0.078.
                mScaleX = mOriginWidth / mTargetWidth;
                mScaleY = mOriginHeight / mTargetHeight;

                // With the pager at (0, 0), its center is (540, 960). A thumbnail centered at
                // (200, 475) then gives offsets of -340 and -485.
                float targetCenterX = location[0] + mTargetWidth / 2;
                float targetCenterY = location[1] + mTargetHeight / 2;
                mTranslationX = mOriginCenterX - targetCenterX;
                mTranslationY = mOriginCenterY - targetCenterY;


                // Sets the starting transform before the animation begins so the first frame
                // already covers the thumbnail. Scaling pivots on the view center by default,
                // which is why matching the centers is enough to line the two up.
                mBinding.vpImageScan.setTranslationX(mTranslationX);
                mBinding.vpImageScan.setTranslationY(mTranslationY);
                mBinding.vpImageScan.setScaleX(mScaleX);
                mBinding.vpImageScan.setScaleY(mScaleY);

                performEnterAnimation();
            }
        });
        // Runs before the layout callback, so the adapter, the list and mIndexSelect are ready
        // when the enter animation starts.
        initView();
    }

    private void initView() {
        Gson gson = MyApp.getInstance().getGson();
        Intent intent = getIntent();
        mUrlCurrent = gson.fromJson(intent.getStringExtra(BUNDLE_URT_CURRENT), ChatImageInfo.class);
        mUrlAll = gson.fromJson(intent.getStringExtra(BUNDLE_URL_ALL), new TypeToken<List<ChatImageInfo>>() {
        }.getType());
        // A drag-to-exit on a photo closes the viewer at once, with no shrink animation and no
        // window transition.
        ChatImageAdapter adapter = new ChatImageAdapter(this, mUrlAll, new DragPhotoView.OnExitListener() {
            @Override
            public void onExit(DragPhotoView view, float x, float y, float w, float h) {
                ImageViewActivity.this.finish();
                ImageViewActivity.this.overridePendingTransition(0, 0);
            }
        });
        mBinding.vpImageScan.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mBinding.vpImageScan.setAdapter(adapter);
        // An emitted value equal to the opening page closes with the shrink animation, and any
        // other value finishes at once.
        adapter.getPublishSubject().subscribe(integer -> {
            if (mIndexSelect == integer) {
                finishWithAnimation();
            } else {
                ImageViewActivity.this.finish();
                ImageViewActivity.this.overridePendingTransition(0, 0);
            }
        });

        // An entry matches only when url, urlLocal and the local flag all equal the current
        // image's. With duplicates, the first match wins.
        int count = mUrlAll.size();
        for (int i = 0; i < count; i++) {
            ChatImageInfo url = mUrlAll.get(i);
            if (TextUtils.equals(url.url, mUrlCurrent.url) && TextUtils.equals(url.urlLocal, mUrlCurrent.urlLocal) && url.local == mUrlCurrent.local) {
                mIndexSelect = i;
                break;
            }
        }
        // Jumps to the page without smooth scrolling, so the pager does not scroll through earlier
        // pages while it zooms.
        mBinding.vpImageScan.setCurrentItem(mIndexSelect, false);
    }

    /**
     * Runs four 300 ms animators at once, moving X and Y from 0 toward the stored offsets and
     * scaling from 1 down to the thumbnail ratios. All four share a duration, so only the scale-X
     * animator needs an end listener to finish the activity.
     */
    private void finishWithAnimation() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mTranslationX);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mBinding.vpImageScan.setX((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();

        ValueAnimator valueAnimatorY = ValueAnimator.ofFloat(0, mTranslationY);
        valueAnimatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mBinding.vpImageScan.setY((Float) animation.getAnimatedValue());
            }
        });
        valueAnimatorY.setDuration(300);
        valueAnimatorY.start();

        ValueAnimator scaleYValueAnimator = ValueAnimator.ofFloat(1, mScaleY);
        scaleYValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mBinding.vpImageScan.setScaleY((Float) animation.getAnimatedValue());
            }
        });
        scaleYValueAnimator.setDuration(300);
        scaleYValueAnimator.start();

        ValueAnimator scaleXValueAnimator = ValueAnimator.ofFloat(1, mScaleX);
        scaleXValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mBinding.vpImageScan.setScaleX((Float) animation.getAnimatedValue());
            }
        });

        scaleXValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the listeners before finishing so the finish and transition calls run
                // once.
                animation.removeAllListeners();
                ImageViewActivity.this.finish();
                ImageViewActivity.this.overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        scaleXValueAnimator.setDuration(300);
        scaleXValueAnimator.start();
    }

    /**
     * Moves the pager from its current translated X and Y back to 0 and grows its scale from the
     * thumbnail ratios to 1, all over 300 ms. With the pager's left at 0 and an offset of -340, X
     * animates from -340 to 0. No end listener is attached, so nothing else waits for this
     * animation.
     */
    private void performEnterAnimation() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(mBinding.vpImageScan.getX(), 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mBinding.vpImageScan.setX((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();

        ValueAnimator valueAnimatorY = ValueAnimator.ofFloat(mBinding.vpImageScan.getY(), 0);
        valueAnimatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mBinding.vpImageScan.setY((Float) animation.getAnimatedValue());
            }
        });
        valueAnimatorY.setDuration(300);
        valueAnimatorY.start();

        ValueAnimator scaleYValueAnimator = ValueAnimator.ofFloat(mScaleY, 1);
        scaleYValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mBinding.vpImageScan.setScaleY((Float) animation.getAnimatedValue());
            }
        });
        scaleYValueAnimator.setDuration(300);
        scaleYValueAnimator.start();

        ValueAnimator scaleXValueAnimator = ValueAnimator.ofFloat(mScaleX, 1);
        scaleXValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mBinding.vpImageScan.setScaleX((Float) animation.getAnimatedValue());
            }
        });
        scaleXValueAnimator.setDuration(300);
        scaleXValueAnimator.start();
    }

    /**
     * Back shrinks the image toward the thumbnail on the page the viewer opened on; any other
     * page closes at once.
     */
    @Override
    public void onBackPressed() {
        if (mBinding.vpImageScan.getCurrentItem() == mIndexSelect) {
            finishWithAnimation();
        } else {
            ImageViewActivity.this.finish();
            ImageViewActivity.this.overridePendingTransition(0, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowImagEvent(DownloadImageSuccessEvent downloadImageSuccessEvent) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops holding this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
