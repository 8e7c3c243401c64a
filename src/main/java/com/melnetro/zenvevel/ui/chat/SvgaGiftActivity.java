/*
 * Plays a one-shot SVGA gift animation in its own activity. showSVGA maps a gift code to an
 * animation file name, posts a BalanceChangeEvent and starts this activity with the file name as
 * an extra. onCreate reads that extra, shrinks some animations to a share of the screen, plays the
 * file through SVGAUtils and closes the activity when playback ends. Opening and closing both turn
 * off the transition animation, and touch input is ignored while the animation runs.
 */
package com.melnetro.zenvevel.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.opensource.svgaplayer.SVGAImageView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.eventbus.BalanceChangeEvent;
import com.melnetro.zenvevel.utils.SVGAUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class SvgaGiftActivity extends AppCompatActivity {
    /**
     * Intent extra key that carries the .svga file name from showSVGA to onCreate.
     */
    private static final String SVGA_NAME = "svga_name";
    /**
     * Maps a gift code to its animation file. Codes not listed, such as gift09 or gift10, give
     * null, and showSVGA then starts nothing.
     */
    private static Map<String, String> svagNameMap = new HashMap<>();
    /**
     * File names taken from svagNameMap's values. Listed files
     * are drawn at 70% of screen width.
     */
    private static Set<String> svagMinSizeNames;
    private SVGAImageView svgaImageView;

    static {
        svagNameMap.put("gift01", "flower.svga");
        svagNameMap.put("gift02", "love.svga");
        svagNameMap.put("gift03", "chocolate.svga");
        svagNameMap.put("gift04", "lips.svga");
        svagNameMap.put("gift05", "ring.svga");
        svagNameMap.put("gift06", "car.svga");
        svagNameMap.put("gift07", "steamship.svga");
        svagNameMap.put("gift08", "rocket.svga");
        svagNameMap.put("gift11", "lipstick.svga");
        svagNameMap.put("gift12", "balloon.svga");
        svagNameMap.put("gift13", "lover.svga");

        svagMinSizeNames = new HashSet<>();
        svagMinSizeNames.add("love.svga");
        svagMinSizeNames.add("chocolate.svga");
        svagMinSizeNames.add("lips.svga");
        svagMinSizeNames.add("ring.svga");
        svagMinSizeNames.add("lipstick.svga");
    }

    /**
     * The balance event is posted before the lookup result is checked, so it goes out even for a
     * code that has no animation.
     */
    public static void showSVGA(Activity activity, String codeName) {
        String svga = svagNameMap.get(codeName);
        EventBus.getDefault().post(new BalanceChangeEvent());
        if(TextUtils.isEmpty(svga)) return;
        Intent intent = new Intent(activity, SvgaGiftActivity.class);
        intent.putExtra(SVGA_NAME, svga);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0); //入场动画
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_svga_gift);
        String name = getIntent().getStringExtra(SVGA_NAME);
        // Without a file name, onCreate returns before finding the view, so no animation plays and
        // onFinished never calls finish.
        if(TextUtils.isEmpty(name)) return;
        svgaImageView = findViewById(R.id.mSVGAKninghtood);
        if(svagMinSizeNames.contains(name)){
            // The resize is posted so it runs later on the UI thread, after onCreate returns. The
            // cast assumes the view's parent is a FrameLayout.
            svgaImageView.post(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) svgaImageView.getLayoutParams();
                    // Width is 70% of the screen width in pixels, so a 1080-pixel-wide display
                    // gives 756.
                    layoutParams.width = (int) (MyApp.getInstance().getResources().getDisplayMetrics().widthPixels * 0.7);
                    // Only love.svga also gets its height set, to 70% of the screen height, and it
                    // is pinned to the top centre.
                    if(TextUtils.equals(name, "love.svga")){
                        layoutParams.height = (int) (MyApp.getInstance().getResources().getDisplayMetrics().heightPixels * 0.7);
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                    }
                    svgaImageView.setLayoutParams(layoutParams);
                }
            });
        }
        // finish runs when the animation ends, and this is the only call in this class that closes
        // the activity.
        SVGAUtils.showSVAG(svgaImageView, name, new SVGAUtils.OnSVGALisener() {
            @Override
            public void onFinished() {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0); //退出动画
    }

    /**
     * Returning false without calling super passes no touch to any view, so taps cannot interrupt
     * the animation.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }
}
