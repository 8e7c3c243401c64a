/*
 * Adds a ring of small oval views to the window's decor view, places each one on the target's
 * centre, and animates each outward along its own angle while it fades and shrinks. Positions are
 * taken relative to the decor, so the dots line up with the target wherever it sits. Each dot's
 * end listener detaches it, so no views remain once the burst is over.
 */
package com.melnetro.zenvevel.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A short burst of coloured dots flying out of a view, drawn over the activity's content.
 */
public class ParticleAnimUtils {

    private static final int PARTICLE_COUNT = 12;
    private static final long DURATION = 600;
    private static final int[] COLORS = {0xFFFF6B6B, 0xFFFF9F43, 0xFFFFD93D, 0xFFFF5E9C};

    /**
     * Runs the like burst centred on target. Nothing happens without a live activity or before
     * the target has been laid out. The dots remove themselves when done.
     */
    public static void showMomentsLikeAnim(Activity activity, View target) {
        if (activity == null || activity.isFinishing() || target == null || target.getWidth() == 0) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int[] targetPos = new int[2];
        int[] decorPos = new int[2];
        target.getLocationInWindow(targetPos);
        decor.getLocationInWindow(decorPos);
        // The target's window position minus the decor's gives its offset inside the decor, and
        // half its size is added to reach the centre; for example, a target at x 300 with width
        // 100 and the decor at 0 gives 350.
        float centerX = targetPos[0] - decorPos[0] + target.getWidth() / 2f;
        float centerY = targetPos[1] - decorPos[1] + target.getHeight() / 2f;
        float density = activity.getResources().getDisplayMetrics().density;
        // The dots are 6 dp across and travel 40 dp, so at density 3 that is 18 px and 120 px.
        int size = (int) (6 * density);
        float distance = 40 * density;

        for (int i = 0; i < PARTICLE_COUNT; i++) {
            View dot = new View(activity);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // The colours cycle, so with 12 dots and 4 colours each colour is used three times.
            shape.setColor(COLORS[i % COLORS.length]);
            dot.setBackground(shape);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
            dot.setLayoutParams(params);
            // Shifting by half the size puts the dot's centre, not its top-left corner, on the
            // target centre.
            dot.setX(centerX - size / 2f);
            dot.setY(centerY - size / 2f);
            decor.addView(dot);
            // The angles are spaced 30 degrees apart; dot 3 sits at 90 degrees and moves straight
            // down, since y grows downward.
            double angle = 2 * Math.PI * i / PARTICLE_COUNT;
            dot.animate()
                    .translationXBy((float) (Math.cos(angle) * distance))
                    .translationYBy((float) (Math.sin(angle) * distance))
                    .alpha(0f)
                    .scaleX(0.3f)
                    .scaleY(0.3f)
                    .setDuration(DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            decor.removeView(dot);
                        }
                    })
                    .start();
        }
    }
}
