/*
 * Describes one gift option and maps gift codes to frame-animation drawables. getGiftIndex turns a
 * code into a position, and getPresentID clamps that position into GIFT_ANCHOR. showFrameAnim
 * plays the animation full-screen over an Activity and removes it after all frames have played.
 * isBlueDiamond checks an explicit set of codes, and isBlueGift checks the number after "gift".
 */
package com.melnetro.zenvevel.data;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.eventbus.BalanceChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class RewardGiftInfo {
    public static final int REWARD_CIRCLE = 0;
    public static final int REWARD_GIFT_ANCHOR = 4;
    private static final String[] GIFT_CODE = {"gift01", "gift02", "gift03", "gift04", "gift05", "gift06", "gift07", "gift08", "gift11", "gift12", "gift13"};
    private static final int[] GIFT_ANCHOR = {R.drawable.anim_video_gift_kiss,
            R.drawable.anim_video_gift_hug, R.drawable.anim_video_gift_diamond};


    public String code;
    public String name;
    public int price;
    public float usPrice;
    public String imageUrl;
    public boolean mSelected;


    public RewardGiftInfo() {

    }

    /**
     * For REWARD_CIRCLE the result is the position in GIFT_CODE, so "gift11" gives 8 and an absent
     * code gives -1. For REWARD_GIFT_ANCHOR it parses from the sixth character on and subtracts
     * one, so "gift03" gives 2. Any other type gives -1.
     */
    public static int getGiftIndex(String giftCode, int type) {
        if (type == REWARD_CIRCLE) {
            for (int i = 0; i < GIFT_CODE.length; i++) {
                if (GIFT_CODE[i].equals(giftCode)) {
                    return i;
                }
            }
        } else if (type == REWARD_GIFT_ANCHOR) {
            return Integer.parseInt(giftCode.substring(5)) - 1;
        }
        return -1;
    }

    public static boolean isBlueDiamond(String giftCode){

        if(TextUtils.isEmpty(giftCode)){
            return false;
        }

        switch (giftCode){
            case "gift11":
            case "gift12":
            case "gift13":
                return true;
            default:
                return false;
        }
    }

    public static boolean isBlueGift(String giftCode) {

        try {
            // Parses everything after the first four characters, so "gift11" gives 11 and counts,
            // while "gift05" does not. A null, short or non-numeric code lands in the catch and
            // returns false.
            return Integer.parseInt(giftCode.substring(4)) > 10;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static int getPresentID(String gitCode) {
        return getPresentID(gitCode, REWARD_CIRCLE);
    }

    /**
     * A result outside GIFT_ANCHOR becomes 0, so an unknown code still gets the first animation.
     */
    public static int getPresentID(String gitCode, int type) {
        int index = getGiftIndex(gitCode, type);
        // Example: "gift02" with REWARD_CIRCLE gives index 1 and the second drawable; "gift05"
        // gives 4, past the three entries, so tag becomes 0.
        int tag = index < 0 || index >= GIFT_ANCHOR.length ? 0 : index;
        return GIFT_ANCHOR[tag];
    }

    public static void showGif(Activity activity, int gifRid) {
        //刷新余额
        EventBus.getDefault().post(new BalanceChangeEvent());
    }

    public static void showFrameAnim(Activity activity, int resId, onFrameAnimEndListener onFrameAnimEndListener) {
        ImageView imageView = new ImageView(activity);
        imageView.setBackgroundResource(resId);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        viewGroup.addView(imageView);
        // The resource must be an animation-list drawable, or this cast throws ClassCastException.
        AnimationDrawable background = (AnimationDrawable) imageView.getBackground();

        int totalDuration = 0;
        for (int i = 0; i < background.getNumberOfFrames(); i++) {
            totalDuration += background.getDuration(i);
        }
        // Removal and the listener call are scheduled after the summed frame durations, e.g. three
        // 100 ms frames give 300 ms, so the view leaves the decor view after one pass.
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewGroup.removeView(imageView);
                if (onFrameAnimEndListener != null) {
                    onFrameAnimEndListener.onAnimEnd();
                }
            }
        }, totalDuration);
        background.start();
    }

    public interface onFrameAnimEndListener {
        void onAnimEnd();
    }

}
