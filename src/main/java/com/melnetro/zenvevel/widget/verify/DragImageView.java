/*
 * A slider puzzle view: a SeekBar drags a puzzle block horizontally across a cover image, and on
 * release the block's offset, as a fraction of the cover width, goes to a DragListenner. setUp
 * supplies the bitmaps and sizes the content after layout. The caller then calls ok() to show the
 * completed picture, or fail(), which animates the slider back to zero and ends in reset().
 * reset() also plays a one-time hint animation, remembered through SPUtil under a key per talk id,
 * that moves the block and a finger image while the slider is disabled.
 */
package com.melnetro.zenvevel.widget.verify;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.utils.SPUtil;

public final class DragImageView extends FrameLayout implements SeekBar.OnSeekBarChangeListener {

    private View flContent;
    private ImageView ivCover;
    private ImageView ivBlock;
    private View vFlash;
    private SeekBar sb;

    /**
     * Measured widths of the cover, block, seekbar and finger, refreshed on every progress change.
     */
    int cw;
    int bw;
    int sw;
    int fw;

    private DragListenner dragListenner;

    /**
     * timeTemp is the touch-down time in milliseconds; timeUse is the drag length in seconds,
     * computed on release.
     */
    private long timeTemp;
    private float timeUse;
    /**
     * Cleared when a drag starts and set again by reset() and by the fail animation.
     */
    private boolean isNormal;

    /**
     * cover is restored by reset(), completeCover is shown by ok(), and block's aspect ratio sizes
     * the block view.
     */
    private Bitmap cover, completeCover, block;
    private ImageView ivFinger;
    /**
     * Both durations are in milliseconds.
     */
    private final int showTipsTime = 3000;
    private final int animeTime = 400;

    private int seekBarMax;

    public DragImageView(Context context) {
        super(context);
        init();
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.drag_view, this);

        flContent = findViewById(R.id.drag_fl_content);
        ivCover = findViewById(R.id.drag_iv_cover);
        ivBlock = findViewById(R.id.drag_iv_block);
        vFlash = findViewById(R.id.drag_v_flash);
        ivFinger = findViewById(R.id.image_finger);
        sb = findViewById(R.id.drag_sb);

        // The slider max is the screen width in pixels, so the slider has one step per screen
        // pixel.
        seekBarMax = getContext().getResources().getDisplayMetrics().widthPixels;
        sb.setMax(seekBarMax);
        sb.setOnSeekBarChangeListener(this);
        // cover is still null here, so the cover starts empty until setUp; reset() may also start
        // the hint animation at once.
        reset();
    }

    /**
     * blockY is the block's top as a fraction of the displayed cover height; for a 300x150 cover
     * and a 50px-tall block, the ratios passed on are 2 and about 0.33.
     */
    public void setUp(Bitmap cover, Bitmap block, Bitmap completeCover, float blockY) {
        this.cover = cover;
        this.block = block;
        this.completeCover = completeCover;
        ivCover.setImageBitmap(cover);
        ivBlock.setImageBitmap(block);
        setLocation(cover.getWidth() * 1f / cover.getHeight(), block.getHeight() * 1f / cover.getHeight(), blockY);
    }

    //预留 验证码的 图片长宽比  拼图块的大小比 位置等
    private void setLocation(final float coverWidthPerHeight, final float blockSize, final float blockY) {
        // Posted so it runs after layout, when flContent has a measured width. For width 600 and
        // ratio 2, height is 300; blockSize 1/3 gives a 100px block; blockY 0.4 gives a 120px top
        // margin.
        post(new Runnable() {
            @Override
            public void run() {
                int width = flContent.getMeasuredWidth();
                int height = (int) (width / coverWidthPerHeight);
                ViewGroup.LayoutParams params = flContent.getLayoutParams();
                params.width = width;
                params.height = height;
                flContent.setLayoutParams(params);

                MarginLayoutParams blockParams = (MarginLayoutParams) ivBlock.getLayoutParams();
                blockParams.height = (int) (height * blockSize);
                // Multiplying before the integer division keeps the bitmap's aspect ratio: a 50x50
                // block at height 100 gets width 100.
                blockParams.width = blockParams.height * block.getWidth() / block.getHeight();
                blockParams.topMargin = (int) (height * blockY);
                ivBlock.setLayoutParams(blockParams);

            }
        });
    }

    /**
     * The slider stays disabled after success until reset() is called.
     */
    public void ok() {
        ivCover.setImageBitmap(completeCover);
        sb.setEnabled(false);
        sb.setThumb(ContextCompat.getDrawable(getContext(), R.mipmap.drag_progressbar_ok));
    }

    public void fail() {
        sb.setEnabled(false);
        sb.setThumb(ContextCompat.getDrawable(getContext(), R.mipmap.drag_progressbar_fail));
        // The thumb shows the fail state while resetRun slides the slider back.
        handler.post(resetRun);
    }

    private Handler handler = new Handler();

    /**
     * Waits 500ms, then animates progress from its current value to 0 over animeTime, and calls
     * reset() when done to re-enable the slider.
     */
    private Runnable resetRun = new Runnable() {
        @Override
        public void run() {
            final int position = sb.getProgress();
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    // At position 800 and value 0.5, progress becomes 400, and onProgressChanged
                    // moves the block with it.
                    sb.setProgress((int) (position * value));
                }
            });
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    reset();
                }
            });
            valueAnimator.setDuration(animeTime);
            valueAnimator.setStartDelay(500);
            valueAnimator.start();
            isNormal = true;
        }
    };

    /**
     * Re-enables the slider, restores the moving thumb and the plain cover, and hides the flash
     * view.
     */
    public void reset() {
        int position = sb.getProgress();
        sb.setEnabled(true);
        sb.setThumb(ContextCompat.getDrawable(getContext(), R.mipmap.drag_progressbar_move));
        vFlash.setVisibility(View.GONE);
        ivCover.setImageBitmap(cover);
        isNormal = true;
        checkShowTipAnim();
    }

    /**
     * The shown flag is stored as soon as the hint starts, so the hint plays at most once per talk
     * id, even if interrupted. Progress goes from 0 up to half of max and back over 3 seconds;
     * onProgressChanged moves the block and finger along with it.
     */
    private void checkShowTipAnim() {
        boolean isShowed = (boolean) SPUtil.get(MyApp.getInstance(), "Key_ShowImageDragTipAnim" + MyApp.getInstance().getTalkId(), false);
        if (isShowed) {
            return;
        }
        sb.setEnabled(false);
        ivFinger.setVisibility(VISIBLE);
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1, 0);
        valueAnimator.setDuration(showTipsTime).start();
        SPUtil.put(MyApp.getInstance(), "Key_ShowImageDragTipAnim" + MyApp.getInstance().getTalkId(), true);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                // seekBarMax / 2 is integer division: with max 1080 the peak is 540, and value 0.5
                // gives progress 270.
                sb.setProgress((int) (value * (seekBarMax / 2)));
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                sb.setEnabled(true);
                ivFinger.setVisibility(INVISIBLE);
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        cw = ivCover.getMeasuredWidth();
        bw = ivBlock.getMeasuredWidth();
        sw = sb.getMeasuredWidth();
        fw = ivFinger.getMeasuredWidth();

        MarginLayoutParams params = (MarginLayoutParams) ivBlock.getLayoutParams();
        // Maps progress linearly onto 0..cw-bw so the block never leaves the cover: cw 600, bw
        // 100, progress 540 of 1080 gives margin 250.
        params.leftMargin = (cw - bw) * progress / seekBar.getMax();
        ivBlock.setLayoutParams(params);

        // The cast requires the finger view to sit directly inside a ConstraintLayout in
        // drag_view.
        ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) ivFinger.getLayoutParams();
        params2.leftMargin = (cw - bw) * progress / seekBar.getMax();
        ivFinger.setLayoutParams(params2);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        timeTemp = System.currentTimeMillis();
        isNormal = false;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Duration in seconds, e.g. 1500ms gives 1.5.
        timeUse = (System.currentTimeMillis() - timeTemp) / 1000f;
        if (dragListenner != null) {
            MarginLayoutParams params = (MarginLayoutParams) ivBlock.getLayoutParams();
            cw = ivCover.getMeasuredWidth();
            // The offset is a fraction of the cover width, from 0 to (cw-bw)/cw; a margin of 250
            // on a 600px cover gives about 0.417.
            float dx = params.leftMargin * 1f / cw;
            dragListenner.onDrag(dx);
        }
    }

    /**
     * Receives the block's left offset as a fraction of the cover width when the user lets go.
     */
    public interface DragListenner {
        void onDrag(float dx);
    }

    public void setDragListenner(DragListenner dragListenner) {
        this.dragListenner = dragListenner;
    }
}
