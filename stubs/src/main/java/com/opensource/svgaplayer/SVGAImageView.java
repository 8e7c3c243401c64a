// Stand-in for SVGAPlayer (not served): the view that plays an SVGAVideoEntity. It shows the
// animation's one solid shape, steps through its frames at its frame rate and reports each step
// and the end to its SVGACallback.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private boolean clearsAfterDetached = true;
    private ValueAnimator animator;
    private int currentFrame;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        stopAnimation(false);
        this.videoItem = videoItem;
        currentFrame = 0;
        if (videoItem == null) {
            setImageDrawable(null);
            return;
        }
        // One oval in the entity's colour stands in for the animation's frames, which SVGAPlayer's
        // SVGAImageView draws through its SVGADrawable.
        ShapeDrawable shape = new ShapeDrawable(new OvalShape());
        shape.getPaint().setColor(videoItem.color);
        shape.setIntrinsicWidth(videoItem.width);
        shape.setIntrinsicHeight(videoItem.height);
        setImageDrawable(shape);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    /** Shows frame; with andPlay the animation plays on from there to its last frame. */
    public void stepToFrame(int frame, boolean andPlay) {
        stopAnimation(false);
        currentFrame = frame;
        if (andPlay) {
            startAnimation();
        } else if (callback != null) {
            callback.onStep(frame, percentage(frame));
        }
    }

    public void startAnimation() {
        if (videoItem == null) {
            return;
        }
        stopAnimation(false);
        // Plays once, from currentFrame to the last frame, and never calls onRepeat or onPause,
        // unlike SVGAPlayer, which can repeat as its loops setting says and report each repeat.
        int last = Math.max(videoItem.frames - 1, currentFrame);
        ValueAnimator playing = ValueAnimator.ofInt(currentFrame, last);
        playing.setDuration((long) (last - currentFrame + 1) * 1000L / Math.max(videoItem.fps, 1));
        playing.addUpdateListener(animation -> {
            currentFrame = (int) animation.getAnimatedValue();
            if (callback != null) {
                callback.onStep(currentFrame, percentage(currentFrame));
            }
        });
        playing.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == animation) {
                    animator = null;
                }
                if (!cancelled && callback != null) {
                    callback.onFinished();
                }
            }
        });
        animator = playing;
        playing.start();
    }

    /** Stops without telling onFinished; with clear the shown frame is dropped too. */
    public void stopAnimation(boolean clear) {
        ValueAnimator playing = animator;
        animator = null;
        if (playing != null) {
            playing.cancel();
        }
        if (clear) {
            clear();
        }
    }

    public void clear() {
        currentFrame = 0;
        setImageDrawable(null);
        invalidate();
    }

    private double percentage(int frame) {
        int frames = videoItem == null ? 0 : videoItem.frames;
        return frames <= 0 ? 1.0 : (frame + 1) / (double) frames;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterDetached);
    }
}
