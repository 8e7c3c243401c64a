/*
 * Shows a full-screen congratulation for the given user's level, sends that user's talk id to the
 * server, and closes itself after about nine seconds or on a tap. The constructor finds the views
 * and lets getAchievement pick the badge images and title. It then sets a background behind one
 * badge spinning forever. For levels other than 1 it also starts a loop in which
 * startFadeInAnimations and the two runnables hand control back and forth through the shared
 * handler. The tap handler, the dismiss() override and the dismiss listener all run the same
 * teardown, cancelling and nulling the animators, runnables, subscription and handler.
 */
package com.melnetro.zenvevel.ui.chat.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.data.IMUserInfoWrapResultInfo;
import com.melnetro.zenvevel.dialog.BaseDialog;
import com.melnetro.zenvevel.dialog.BaseDialogFragment;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Builder-style dialog configured entirely in its constructor; the fields hold the views plus the
 * animation and countdown state that the teardown code has to stop.
 */
public class AchieveDialog extends BaseDialogFragment.Builder<AchieveDialog> {

    private ImageView endImageBg,startImageBg,startImage,endImage;
    private TextView tipView,userName;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog; it carries
     * the 200 ms pauses between fade-in and fade-out.
     */
    private Handler handler = new Handler() ;
    private View view1=null,view2=null,view3=null;
    /**
     * Held so the tap and dismiss paths can stop the countdown before it completes on its own.
     */
    private Disposable disposable=null;
    private Group group;
    /**
     * The endless rotation, applied to the start or the end background depending on the level.
     */
    private ObjectAnimator objectAnimator=null;
    private List<WeakReference<View>> weakReferenceList=null;
    /**
     * Starting value that the countdown ticks are subtracted from in the map step below.
     */
    private long SHOTDOWN_TIME = 30;
    /**
     * Both sets are built lazily on first use and then restarted on each cycle; teardown cancels
     * and nulls them.
     */
    private AnimatorSet fadeInAnimator = null;
    private AnimatorSet fadeOutAnimator  = null;

    public AchieveDialog(FragmentActivity activity, IMUserInfo userInfo) {
        super(activity);
        setThemeStyle(R.style.TransparentDialogStyle1);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.achieve_dialog_layout);
        view1 = findViewById(R.id.center_view);
        view2 = findViewById(R.id.center_view1);
        view3 = findViewById(R.id.center_view2);
        startImage = findViewById(R.id.start_image);
        startImageBg = findViewById(R.id.start_image_bg);
        endImage = findViewById(R.id.end_image);
        endImageBg = findViewById(R.id.end_image_bg);
        tipView = findViewById(R.id.tip_view);
        weakReferenceList = new ArrayList<>();
        weakReferenceList.add(new WeakReference<>(view1));
        weakReferenceList.add(new WeakReference<>(view2));
        weakReferenceList.add(new WeakReference<>(view3));
        group = findViewById(R.id.group2);
        userName = findViewById(R.id.userName);
        // Must come after the view lookups above, as must getAchievement, which writes into
        // startImage and endImage.
        userName.setText(activity.getString(R.string.congratulations,userInfo.getName()));

        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("talkId",userInfo.getTalkId());

        // The anonymous observer adds nothing of its own; subscribing is what makes this request
        // run.
        RetrofitManager.getService()
                .updateChatHotSpot(hashMap)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<IMUserInfoWrapResultInfo>() {
                });

        // Called for its side effect too: it sets the badge images before the level branch decides
        // which background spins.
        String achievement = getAchievement(userInfo.getLevel());
        // Level 1 has a single badge, so the second group stays hidden and the start background
        // spins. Any other level shows the group, hides the start background, spins the end
        // background and starts the fade loop.
        if(userInfo.getLevel()==1){
            group.setVisibility(View.GONE);
            objectAnimator = ObjectAnimator.ofFloat(startImageBg, "rotation", 0f, 360f);
        }else{
            startFadeInAnimations();
            group.setVisibility(View.VISIBLE);
            startImageBg.setVisibility(View.INVISIBLE);
            objectAnimator = ObjectAnimator.ofFloat(endImageBg, "rotation", 0f, 360f);
        }
        // 0 to 360 degrees over 5000 ms, repeated forever with a linear interpolator, gives a
        // steady one turn every five seconds.
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setDuration(5000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
        String string = activity.getString(R.string.congratulations_obtain, achievement);
        SpannableString spannableString = new SpannableString(string);
        // Both spans cover the first occurrence of the title in the formatted sentence; the true
        // flag on AbsoluteSizeSpan makes 18 a dp size.
        int index = string.indexOf(achievement);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFEB0E"));
        spannableString.setSpan(colorSpan,index,index+achievement.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(18,true);
        spannableString.setSpan(textSizeSpan,index,index+achievement.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tipView.setText(spannableString);


        // Closes the dialog automatically after ten one-second ticks.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(10)
                .map(new Function<Long, Object>() {
                    @Override
                    public Object apply(Long aLong) throws Exception {
                        // Tick n becomes 30 - n, so the ten ticks map to 30 down to 21.
                        return SHOTDOWN_TIME-aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored before the first tick arrives, so teardown can dispose the
                        // countdown at any point.
                        disposable=d;
                    }

                    @Override
                    public void onNext(Object aLong) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Reached after the tenth tick; interval's initial delay of 0 fires tick 0
                        // at once, so this lands about nine seconds after subscription.
                        dismiss();
                    }
                });

        // Same teardown as the tap handler and dismiss(), so closing by any route stops the
        // countdown, the animators and any pending runnables.
        addOnDismissListener(new BaseDialog.OnDismissListener() {
            @Override
            public void onDismiss(BaseDialog dialog) {
                if (disposable != null) {
                    disposable.dispose();
                }
                disposable = null;
                if (fadeInAnimator!=null){
                    fadeInAnimator.cancel();
                }
                fadeInAnimator=null;

                if (fadeOutAnimator!=null){
                    fadeOutAnimator.cancel();
                }
                if (objectAnimator!=null){
                    objectAnimator.cancel();
                }
                objectAnimator=null;
                fadeOutAnimator=null;
                // The runnables and the handler are nulled together, so when this teardown runs a
                // second time the runnable null checks also keep removeCallbacks off the null
                // handler.
                if (fadeInRunnable!=null){
                    handler.removeCallbacks(fadeInRunnable);
                }
                fadeInRunnable=null;
                if (fadeOutRunnable!=null){
                    handler.removeCallbacks(fadeOutRunnable);
                }
                fadeOutRunnable=null;
                handler=null;
            }
        });

        // Tapping this view ends the dialog early: it tears down first and then calls dismiss(),
        // whose own teardown finds everything already null.
        findViewById(R.id.iv_constraint_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (disposable != null) {
                    disposable.dispose();
                }
                disposable = null;
                if (fadeInAnimator!=null){
                    fadeInAnimator.cancel();
                }
                fadeInAnimator=null;
                if (fadeOutAnimator!=null){
                    fadeOutAnimator.cancel();
                }
                if (objectAnimator!=null){
                    objectAnimator.cancel();
                }
                objectAnimator=null;
                fadeOutAnimator=null;
                if (fadeInRunnable!=null){
                    handler.removeCallbacks(fadeInRunnable);
                }
                fadeInRunnable=null;
                if (fadeOutRunnable!=null){
                    handler.removeCallbacks(fadeOutRunnable);
                }
                fadeOutRunnable=null;
                handler=null;
                dismiss();
            }
        });

    }



    // Fades the three center views in one after another, then schedules the fade-out.
    private void startFadeInAnimations(){
        // AnimatorSet.setDuration applies 450 ms to each child, so the three steps take 1350 ms in
        // all; the set is built once and reused on later cycles.
        if (fadeInAnimator==null){
            fadeInAnimator = new AnimatorSet();
            fadeInAnimator.setDuration(450);
            // Alpha steps of 0 to 0.2, 0.2 to 0.6 and 0.6 to 1 brighten the views in order, with
            // view3 ending fully opaque.
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(view1, "alpha", 0f, 0.2f);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(view2, "alpha", 0.2f, 0.6f);
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(view3, "alpha", 0.6f, 1f);
            fadeInAnimator.playSequentially(animator1, animator2, animator3);
            fadeInAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // fadeOutRunnable is a field initializer, so it is already set when the constructor
                    // calls this method.
                    handler.postDelayed(fadeOutRunnable,200);
                }
            });
        }

        // One full cycle is a 1350 ms fade-in, a 200 ms pause, a 1350 ms fade-out and another 200
        // ms pause, 3100 ms in all.
        fadeInAnimator.start();
    }


    /**
     * Fades the views back from the alphas the fade-in ended at, then schedules fadeInRunnable to
     * restart the fade-in.
     */
    private Runnable fadeOutRunnable = new Runnable() {
        @Override
        public void run() {
            if (fadeOutAnimator==null){
                fadeOutAnimator = new AnimatorSet();
                fadeOutAnimator.setDuration(450);
                ObjectAnimator animator01 = ObjectAnimator.ofFloat(view1, "alpha", 0.2f, 0);
                ObjectAnimator animator02 = ObjectAnimator.ofFloat(view2, "alpha", 0.6f, 0);
                // view3 only drops back to 0.6, the value the next fade-in starts it from.
                ObjectAnimator animator03 = ObjectAnimator.ofFloat(view3, "alpha", 1.0f, 0.6f);
                fadeOutAnimator.playSequentially(animator01, animator02, animator03);
                fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Closes the loop, since fadeInRunnable calls startFadeInAnimations again.
                        handler.postDelayed(fadeInRunnable,200);
                    }
                });
            }
            fadeOutAnimator.start();
        }
    };

    /**
     * Posted from the fade-out listener to restart the fade-in; kept as a field so teardown can
     * remove it from the handler.
     */
    private Runnable fadeInRunnable = new Runnable() {
        @Override
        public void run() {
            startFadeInAnimations();
        }
    };

    @Override
    protected void dismiss() {
        // The dialog is dismissed first, then the same teardown as the tap handler runs; the
        // countdown also takes this path when it completes.
        super.dismiss();
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = null;
        if (fadeInAnimator!=null){
            fadeInAnimator.cancel();
        }
        fadeInAnimator=null;
        if (fadeOutAnimator!=null){
            fadeOutAnimator.cancel();
        }
        if (objectAnimator!=null){
            objectAnimator.cancel();
        }
        objectAnimator=null;
        fadeOutAnimator=null;
        if (fadeInRunnable!=null){
            handler.removeCallbacks(fadeInRunnable);
        }
        fadeInRunnable=null;
        if (fadeOutRunnable!=null){
            handler.removeCallbacks(fadeOutRunnable);
        }
        fadeOutRunnable=null;
        handler=null;
    }

    /**
     * Maps levels 1 to 5 to a title string and sets the badge images. The end badge shows image n
     * and the start badge image n - 1, except that levels 1 and 2 both start with image 1. For
     * example, level 3 sets start to achieve_image2 and end to achieve_image3. Level 1 leaves
     * endImage as the layout has it. Any level outside 1 to 5 sets no images and returns an empty
     * string.
     */
    private String getAchievement(int level){
        switch (level){
            case 1:
                startImage.setImageResource(R.mipmap.achieve_image1);
                return getString(R.string.Sparks);
            case 2:
                startImage.setImageResource(R.mipmap.achieve_image1);
                endImage.setImageResource(R.mipmap.achieve_image2);

                return getString(R.string.Best_partner);
            case 3:
                startImage.setImageResource(R.mipmap.achieve_image2);
                endImage.setImageResource(R.mipmap.achieve_image3);
                return getString(R.string.Talk_about_everything);
            case 4:
                startImage.setImageResource(R.mipmap.achieve_image3);
                endImage.setImageResource(R.mipmap.achieve_image4);
                return getString(R.string.Inseparable);
            case 5:
                endImage.setImageResource(R.mipmap.achieve_image5);
                startImage.setImageResource(R.mipmap.achieve_image4);
                return getString(R.string.Inseparable_1);
        }
        return "";
    }
}
