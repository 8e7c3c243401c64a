/*
 * Plays SVGA animations bundled in assets on a given view and reports one end signal to an
 * optional listener. Decoding goes through the library's shared parser. On success the view is
 * loaded and played from frame 0, and playback end is forwarded. On a decode error the listener is
 * also told it finished, so callers need no separate error path.
 */
package com.melnetro.zenvevel.utils;

import android.text.TextUtils;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SVGAUtils {
    private static Set<String> svagMinSizeNameMap = new HashSet<>();
    static {
        svagMinSizeNameMap.add("love.svga");
        svagMinSizeNameMap.add("chocolate.svga");
        svagMinSizeNameMap.add("lips.svga");
        svagMinSizeNameMap.add("ring.svga");
        svagMinSizeNameMap.add("lipstick.svga");
    }

    public static void showSVAG(SVGAImageView svgaImageView, String anim_path,OnSVGALisener lisener){
        // A null or empty path returns at once, and the listener is never called.
        if(TextUtils.isEmpty(anim_path)){
            return;
        }
        SVGAParser.Companion.shareParser().decodeFromAssets(anim_path,new SVGAParser.ParseCompletion(){

            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // With a null view the decoded item is discarded and the listener is not called.
                if( svgaImageView != null){
                    // Lets the view release the animation when it is detached from the window.
                    svgaImageView.setClearsAfterDetached(true);
                    svgaImageView.setVideoItem(videoItem);
                    // Passing true starts playback from the first frame instead of only showing
                    // it.
                    svgaImageView.stepToFrame(0,true);
                    svgaImageView.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            // Only the finish event reaches the listener; pause, repeat and step
                            // events are ignored.
                            if(lisener != null){
                                lisener.onFinished();
                            }
                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onStep(int i, double v) {

                        }
                    });
                }
            }

            @Override
            public void onError() {
                // A decode failure reports the same finish signal as a completed animation.
                if(lisener != null){
                    lisener.onFinished();
                }
            }
        }, new SVGAParser.PlayCallback(){
            @Override
            public void onPlay(List<? extends File> list) {
            }
        });
    }

    public interface OnSVGALisener{
        void onFinished();
    }
}
