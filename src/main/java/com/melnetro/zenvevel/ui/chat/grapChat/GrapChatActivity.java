/*
 * Shows a quick-match screen with a joined-users counter that climbs on a timer, the user's own
 * avatar, and ten anchor avatar views laid over a background image and animated in five looping
 * pairs. initView places the views using a width-based scale and starts the counter. initData asks
 * the presenter for match data, and anchorsMatchList loads up to ten portraits and only then
 * starts the five animation loops. Each loop keeps its current AnimatorSet in one field per pair,
 * which onPause, onResume and onDestroy use to pause, resume or tear down whichever stage is
 * playing. Tapping the match button checks video-call permission before asking the presenter for a
 * quick chat; the result arrives through queryFastChatSuccess or queryFastChaError.
 */
package com.melnetro.zenvevel.ui.chat.grapChat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AnchorsMatch;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.databinding.GrapChatActivityBinding;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.QMUIDisplayHelper;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;

import java.util.List;

/**
 * Acts both as the presenter's view and as the click listener for tv_grap_chat; onClick ignores
 * every other view id.
 */
public class GrapChatActivity extends MvpActivity<GrapChatActivityBinding, GrapChatContract.GrapChatView, GrapChatPresenter> implements GrapChatContract.GrapChatView,View.OnClickListener{

    /**
     * Request code handed to the recharge dialog when queryFastChaError receives code 132.
     */
    private static final int REQUEST_CODE_RECHARGE = 1004;
    /**
     * The starting 5439 is replaced in initView by a random value, and each timer tick then adds
     * the next addRule step to it.
     */
    private int personNum = 5439;

     /**
      * Launches with a plain intent and no extras; nothing in this screen reads intent data.
      */
     public static void start(Context context){
        context.startActivity(new Intent(context,GrapChatActivity.class));
    }

    /**
     * Each field holds only the stage now playing for one avatar pair: A/A1, B/B1, C/C1, D/D1 and
     * E/E1. Every stage method replaces the field with a new set, so lifecycle calls act on the
     * live stage. The fields stay null until anchorsMatchList starts the loops.
     */
    private AnimatorSet mAAnimatorSet,mBAnimatorSet,mCAnimatorSet,mDAnimatorSet,mUser4AnimatorSet;
    /**
     * Increments added per tick, in this order; the seven steps sum to 50, so the count rises by
     * 50 every 14 seconds.
     */
    private final int[] addRule = new int[]{3,7,11,15,9,4,1};
    /**
     * Position in addRule for the next tick; kept in the range 0 to 6.
     */
    private int addIndex =0 ;
    private final Handler handler = new Handler();
    /**
     * Holds the most recently posted tick so onDestroy can remove it; addNum reassigns it on every
     * reschedule.
     */
    public Runnable runnable;

    /**
     * Posts a tick 2 seconds out, and the tick calls addNum again, so the chain runs until
     * onDestroy removes the pending runnable. Example starting from 6000: the ticks show 6003,
     * 6010, 6021, 6036, 6045, 6049 and 6050, then the steps restart at +3.
     */
    private void addNum() {
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                personNum += addRule[addIndex];
                addIndex++;
                // After index 6 the index wraps back to 0, keeping it inside the seven-entry
                // array.
                if (addIndex>addRule.length-1){
                    addIndex = 0;
                }
                mBinding.tvJoinNum.setText(String.valueOf(personNum));
                // Reschedules itself rather than using a repeating post; each pass stores a new
                // runnable in the field.
                addNum();
            }
        },2*1000);
    }

    @Override
    protected GrapChatActivityBinding getContentView() {
        return GrapChatActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        getWindow().setBackgroundDrawable(null);

        mBinding.toolbar.init(this,0);

        mBinding.toolbar.setBackIcon(R.mipmap.back_icon);

        mBinding.toolbar.setTitleTextColor(R.color.video_call_dialing_text);

        mBinding.toolbar.setBackgroundColor(Color.TRANSPARENT);
        // Starting the timer before the random value is assigned is harmless, because the first
        // tick runs 2 seconds later and adds to the value set just below.
        addNum();
        initStatusBar();
        // Math.random() lies in [0,1), so after truncation the start is between 5439 and 10199
        // inclusive.
        personNum = (int) (Math.random()*4761+5439);
        mBinding.tvJoinNum.setText(String.valueOf(personNum));
        // The own avatar comes from the logged-in user's thumbnail on the app singleton, so
        // getUserInfo() must be non-null by now.
        GlideApp.with(this).load(ImageUtils.getLoadUrl(MyApp.getInstance().getUserInfo().getHeadPortraitThumb())).into(mBinding.userAvatar);
        int screenWidth = QMUIDisplayHelper.getScreenWidth(this);
        int widthMar =  QMUIDisplayHelper.dp2px(this,37);

        // 整个图片是填充宽度的缩放，因此需要算出缩放率scale

        int dWith = QMUIDisplayHelper.dp2px(this,40);
        int dHeight = QMUIDisplayHelper.dp2px(this,40);
        int dLeftBorder = QMUIDisplayHelper.dp2px(this,50);
        int dTopBorder = QMUIDisplayHelper.dp2px(this,35);
        int dCenterWidth = QMUIDisplayHelper.dp2px(this,297);
        // Ratio of the available width to a 297 dp design width; offsets multiplied by it stay
        // aligned when the background is stretched. Example at density 3 on a 1080 px screen:
        // (1080 - 111) / 891 ≈ 1.088, so D's 50 dp left margin (150 px) becomes about 163 px.
        float scale = (screenWidth-widthMar)/(float) dCenterWidth;

        // D and C are placed through layout margins, the other views through setX/setY. View sizes
        // are never multiplied by scale.
        FrameLayout.LayoutParams dFramLayoutParams = new FrameLayout.LayoutParams(dWith, dHeight);
        dFramLayoutParams.setMargins((int)(dLeftBorder*scale),(int)(dTopBorder*scale), 0, 0);
        mBinding.D.setLayoutParams(dFramLayoutParams);

        int cWidht = QMUIDisplayHelper.dp2px(this,65);
        int cHeight = QMUIDisplayHelper.dp2px(this,65);
        int cLeftBorder = QMUIDisplayHelper.dp2px(this,10);
        int cTopBorder = QMUIDisplayHelper.dp2px(this,136);
        FrameLayout.LayoutParams cFramLayoutParams = new FrameLayout.LayoutParams(cWidht, cHeight);
        cFramLayoutParams.setMargins((int)(cLeftBorder*scale),(int)(cTopBorder*scale), 0, 0);
        mBinding.C.setLayoutParams(cFramLayoutParams);

        int bWidht = QMUIDisplayHelper.dp2px(this,80);
        int bHeight = QMUIDisplayHelper.dp2px(this,80);
        int bLeftBorder = QMUIDisplayHelper.dp2px(this,200);
        int bTopBorder = QMUIDisplayHelper.dp2px(this,145);
        // B keeps the layout params it already has. Its vertical position is the plain dp value
        // and is not multiplied by scale, unlike its horizontal one.
        mBinding.B.setX(bLeftBorder*scale);
        mBinding.B.setY(bTopBorder);

        int e1e5Widht = QMUIDisplayHelper.dp2px(this,25);
        int e1e5Height = QMUIDisplayHelper.dp2px(this,25);
        int e1e5LeftBorder = QMUIDisplayHelper.dp2px(this,221);
        int e1e5TopBorder = QMUIDisplayHelper.dp2px(this,133);
        FrameLayout.LayoutParams e1Params = new FrameLayout.LayoutParams(e1e5Widht, e1e5Height);
        mBinding.E.setLayoutParams(e1Params);
        // Subtracting the width puts the view's right edge, not its left edge, at the scaled
        // point.
        mBinding.E.setX(e1e5LeftBorder*scale-e1e5Widht);
        mBinding.E.setY(e1e5TopBorder*scale);



        int aWidht = QMUIDisplayHelper.dp2px(this,60);
        int aHeight = QMUIDisplayHelper.dp2px(this,60);
        int aLeftBorder = QMUIDisplayHelper.dp2px(this,197);
        int aTopBorder = QMUIDisplayHelper.dp2px(this,405);
        FrameLayout.LayoutParams aFramLayoutParams = new FrameLayout.LayoutParams(aWidht, aHeight);
        mBinding.A.setLayoutParams(aFramLayoutParams);
        mBinding.A.setX(aLeftBorder*scale);
        // As with B, A's top offset is not multiplied by scale.
        mBinding.A.setY(aTopBorder);

        // Clicks on this view are routed to onClick, which runs the permission check before
        // matching.
        mBinding.tvGrapChat.setOnClickListener(this);

        FrameLayout.LayoutParams e6Params = new FrameLayout.LayoutParams(e1e5Widht, e1e5Height);
        mBinding.E1.setLayoutParams(e6Params);
        // Same right-edge rule as E: the scaled point marks where E1 ends, not where it starts.
        mBinding.E1.setX(QMUIDisplayHelper.dp2px(this,85)*scale-e1e5Widht);
        mBinding.E1.setY(QMUIDisplayHelper.dp2px(this,100)*scale);



        FrameLayout.LayoutParams a2Params = new FrameLayout.LayoutParams(aWidht, aHeight);
        mBinding.A1.setLayoutParams(a2Params);
        mBinding.A1.setX(QMUIDisplayHelper.dp2px(this,147)*scale);
        // A1's vertical position is likewise not multiplied by scale.
        mBinding.A1.setY(QMUIDisplayHelper.dp2px(this,165));

        FrameLayout.LayoutParams c2Params = new FrameLayout.LayoutParams(cWidht, cHeight);
        mBinding.C1.setLayoutParams(c2Params);
        mBinding.C1.setX(QMUIDisplayHelper.dp2px(this,200)*scale);
        mBinding.C1.setY(QMUIDisplayHelper.dp2px(this,70)*scale);

        FrameLayout.LayoutParams d2Params = new FrameLayout.LayoutParams(dWith, dHeight);
        mBinding.D1.setLayoutParams(d2Params);
        mBinding.D1.setX(QMUIDisplayHelper.dp2px(this,205)*scale);
        mBinding.D1.setY(QMUIDisplayHelper.dp2px(this,163)*scale);

        FrameLayout.LayoutParams b2Params = new FrameLayout.LayoutParams(bWidht, bHeight);
        mBinding.B1.setLayoutParams(b2Params);
        mBinding.B1.setX(QMUIDisplayHelper.dp2px(this,65)*scale);
        mBinding.B1.setY(QMUIDisplayHelper.dp2px(this,200)*scale);
    }

    /**
     * Entry stage of the D loop. D starts at normal size, so this stage grows it to 1.75 and
     * shrinks it to 0 over 1100 ms, then reveals D1 and hands off to createD1AnimationChain. Later
     * rounds use createDAnimationChain, which starts from 1.75.
     */
    private void createD2AnimationChain() {
        mDAnimatorSet = new AnimatorSet();
        ObjectAnimator dAnimatorX = ObjectAnimator.ofFloat(mBinding.D, "scaleX", 1f,1.75f,0f);
        ObjectAnimator dAnimatorY = ObjectAnimator.ofFloat(mBinding.D, "scaleY",1f,1.75f,0f);
        AnimatorSet dAnimatorSet2 = new AnimatorSet();
        dAnimatorSet2.playTogether(dAnimatorX,dAnimatorY);
        dAnimatorSet2.setDuration(1100);
        mDAnimatorSet.playSequentially(dAnimatorSet2);
        mDAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                mBinding.D1.setVisibility(View.VISIBLE);
                createD1AnimationChain();
            }
        });
        mDAnimatorSet.start();
    }

    /**
     * Middle stage of the D loop: D1 pulses 0 → 1.75 → 0 over 2200 ms, then D grows back from 0 to
     * 1.75 over 1100 ms, and the end starts createDAnimationChain. One full D round takes 1100 +
     * 2200 + 1100 = 4400 ms.
     */
    private void createD1AnimationChain() {
        mDAnimatorSet = new AnimatorSet();
        ObjectAnimator dAnimatorX1 = ObjectAnimator.ofFloat(mBinding.D1, "scaleX", 0f,1.75f,0f);
        ObjectAnimator dAnimatorY1 = ObjectAnimator.ofFloat(mBinding.D1, "scaleY", 0f,1.75f,0f);
        AnimatorSet dAnimatorSet1 = new AnimatorSet();
        dAnimatorSet1.playTogether(dAnimatorX1,dAnimatorY1);
        dAnimatorSet1.setDuration(2200);

        ObjectAnimator dAnimatorX = ObjectAnimator.ofFloat(mBinding.D, "scaleX",0f,1.75f);
        ObjectAnimator dAnimatorY = ObjectAnimator.ofFloat(mBinding.D, "scaleY",0f,1.75f);
        AnimatorSet dAnimatorSet2 = new AnimatorSet();
        dAnimatorSet2.playTogether(dAnimatorX,dAnimatorY);
        dAnimatorSet2.setDuration(1100);

        mDAnimatorSet.playSequentially(dAnimatorSet1,dAnimatorSet2);
        mDAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                createDAnimationChain();

            }
        });
        mDAnimatorSet.start();
    }

    /**
     * Repeating first stage of the D loop: D shrinks from 1.75 to 0, then D1 is made visible and
     * the middle stage runs again, so D and D1 alternate without end.
     */
    private void createDAnimationChain() {
        mDAnimatorSet = new AnimatorSet();
        ObjectAnimator dAnimatorX = ObjectAnimator.ofFloat(mBinding.D, "scaleX", 1.75f,0f);
        ObjectAnimator dAnimatorY = ObjectAnimator.ofFloat(mBinding.D, "scaleY",1.75f,0f);

        AnimatorSet dAnimatorSet2 = new AnimatorSet();
        dAnimatorSet2.playTogether(dAnimatorX,dAnimatorY);
        dAnimatorSet2.setDuration(1100);
        mDAnimatorSet.playSequentially(dAnimatorSet2);
        mDAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.D1.setVisibility(View.VISIBLE);
                createD1AnimationChain();
            }
        });
        mDAnimatorSet.start();
    }



    /**
     * First stage of the C loop, starting from scale 1: C shrinks to 0 in 1000 ms, then C1 is
     * shown and createC1AnimationChain takes over.
     */
    private void createCAnimationChain() {
        mCAnimatorSet = new AnimatorSet();
        ObjectAnimator cAnimatorX = ObjectAnimator.ofFloat(mBinding.C, "scaleX", 1f,0f);
        ObjectAnimator cAnimatorY = ObjectAnimator.ofFloat(mBinding.C, "scaleY",1f,0f);
        AnimatorSet dAnimatorSet2 = new AnimatorSet();
        dAnimatorSet2.playTogether(cAnimatorX,cAnimatorY);
        dAnimatorSet2.setDuration(1000);
        mCAnimatorSet.playSequentially(dAnimatorSet2);
        mCAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                mBinding.C1.setVisibility(View.VISIBLE);
                createC1AnimationChain();
            }
        });
        mCAnimatorSet.start();
    }

    /**
     * C1 pulses 0 → 1 → 0 over 2000 ms, then C returns from 0 to 1 over 1000 ms, and the end
     * restarts createCAnimationChain, for a 4000 ms round. In every pair the pulse stage lasts
     * twice as long as the shrink stage.
     */
    public void createC1AnimationChain() {
        mCAnimatorSet = new AnimatorSet();
        ObjectAnimator cAnimatorX1 = ObjectAnimator.ofFloat(mBinding.C1, "scaleX", 0f,1f,0f);
        ObjectAnimator cAnimatorY1 = ObjectAnimator.ofFloat(mBinding.C1, "scaleY", 0f,1f,0f);
        AnimatorSet cAnimatorSet1 = new AnimatorSet();
        cAnimatorSet1.playTogether(cAnimatorX1,cAnimatorY1);
        cAnimatorSet1.setDuration(2000);

        ObjectAnimator cAnimatorX = ObjectAnimator.ofFloat(mBinding.C, "scaleX",0f,1f);
        ObjectAnimator cAnimatorY = ObjectAnimator.ofFloat(mBinding.C, "scaleY",0f,1f);
        AnimatorSet cAnimatorSet2 = new AnimatorSet();
        cAnimatorSet2.playTogether(cAnimatorX,cAnimatorY);
        cAnimatorSet2.setDuration(1000);

        mCAnimatorSet.playSequentially(cAnimatorSet1,cAnimatorSet2);
        mCAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                createCAnimationChain();

            }
        });
        mCAnimatorSet.start();
    }



    /**
     * The B loop has the same shape as the C loop, with a 1200 ms shrink of B, a 2400 ms pulse of
     * B1 and a 1200 ms regrow, for 4800 ms per round.
     */
    private void createBAnimationChain() {
        mBAnimatorSet = new AnimatorSet();
        ObjectAnimator bAnimatorX = ObjectAnimator.ofFloat(mBinding.B, "scaleX", 1f,0f);
        ObjectAnimator bAnimatorY = ObjectAnimator.ofFloat(mBinding.B, "scaleY",1f,0f);
        AnimatorSet bAnimatorSet2 = new AnimatorSet();
        bAnimatorSet2.playTogether(bAnimatorX,bAnimatorY);
        bAnimatorSet2.setDuration(1200);
        mBAnimatorSet.playSequentially(bAnimatorSet2);
        mBAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.B1.setVisibility(View.VISIBLE);
                createB1AnimationChain();
            }
        });
        mBAnimatorSet.start();
    }

    /**
     * Second stage of the B loop; its end calls createBAnimationChain, which puts a new set into
     * mBAnimatorSet.
     */
    public void createB1AnimationChain() {
        mBAnimatorSet = new AnimatorSet();
        ObjectAnimator bAnimatorX1 = ObjectAnimator.ofFloat(mBinding.B1, "scaleX", 0f,1f,0f);
        ObjectAnimator bAnimatorY1 = ObjectAnimator.ofFloat(mBinding.B1, "scaleY", 0f,1f,0f);
        AnimatorSet bAnimatorSet1 = new AnimatorSet();
        bAnimatorSet1.playTogether(bAnimatorX1,bAnimatorY1);
        bAnimatorSet1.setDuration(2400);

        ObjectAnimator bAnimatorX = ObjectAnimator.ofFloat(mBinding.B, "scaleX",0f,1f);
        ObjectAnimator bAnimatorY = ObjectAnimator.ofFloat(mBinding.B, "scaleY",0f,1f);
        AnimatorSet bAnimatorSet2 = new AnimatorSet();
        bAnimatorSet2.playTogether(bAnimatorX,bAnimatorY);
        bAnimatorSet2.setDuration(1200);

        mBAnimatorSet.playSequentially(bAnimatorSet1,bAnimatorSet2);
        mBAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                createBAnimationChain();

            }
        });
        mBAnimatorSet.start();
    }


    /**
     * The A loop runs at scale 1.1. Unlike the other loops, this end listener does not make A1
     * visible; it goes straight to createA1AnimationChain.
     */
    private void createAAnimationChain() {
        mAAnimatorSet = new AnimatorSet();
        ObjectAnimator aAnimatorX = ObjectAnimator.ofFloat(mBinding.A, "scaleX", 1.1f,0f);
        ObjectAnimator aAnimatorY = ObjectAnimator.ofFloat(mBinding.A, "scaleY",1.1f,0f);
        AnimatorSet aAnimatorSet2 = new AnimatorSet();
        aAnimatorSet2.playTogether(aAnimatorX,aAnimatorY);
        aAnimatorSet2.setDuration(1100);
        mAAnimatorSet.playSequentially(aAnimatorSet2);
        mAAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                createA1AnimationChain();

            }
        });
        mAAnimatorSet.start();
    }

    public void createA1AnimationChain() {
        mAAnimatorSet = new AnimatorSet();
        ObjectAnimator aAnimatorX1 = ObjectAnimator.ofFloat(mBinding.A1, "scaleX", 0f,1.1f,0f);
        ObjectAnimator aAnimatorY1 = ObjectAnimator.ofFloat(mBinding.A1, "scaleY", 0f,1.1f,0f);
        AnimatorSet aAnimatorSet1 = new AnimatorSet();
        aAnimatorSet1.playTogether(aAnimatorX1,aAnimatorY1);
        aAnimatorSet1.setDuration(2200);
        // A1 is shown when its pulse begins, but only if it was GONE; an INVISIBLE A1 would stay
        // hidden.
        aAnimatorSet1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mBinding.A1.getVisibility()== View.GONE){
                    mBinding.A1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });



        // A grows back to 1.1 after A1's pulse, so an A round is 1100 + 2200 + 1100 = 4400 ms.
        ObjectAnimator aAnimatorX = ObjectAnimator.ofFloat(mBinding.A, "scaleX",0f,1.1f);
        ObjectAnimator aAnimatorY = ObjectAnimator.ofFloat(mBinding.A, "scaleY",0f,1.1f);
        AnimatorSet aAnimatorSet2 = new AnimatorSet();
        aAnimatorSet2.playTogether(aAnimatorX,aAnimatorY);
        aAnimatorSet2.setDuration(1100);

        mAAnimatorSet.playSequentially(aAnimatorSet1,aAnimatorSet2);
        mAAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                createAAnimationChain();
            }
        });
        mAAnimatorSet.start();
    }


    /**
     * The E loop is kept in mUser4AnimatorSet. E shrinks from 1.8 to 0 in 900 ms, then E1 is shown
     * and createUser6AnimationChain runs.
     */
    private void createUser4AnimationChain() {
        mUser4AnimatorSet = new AnimatorSet();
        ObjectAnimator user4AnimatorX = ObjectAnimator.ofFloat(mBinding.E, "scaleX", 1.8f,0f);
        ObjectAnimator user4AnimatorY = ObjectAnimator.ofFloat(mBinding.E, "scaleY",1.8f,0f);
        AnimatorSet user4AnimatorSet2 = new AnimatorSet();
        user4AnimatorSet2.playTogether(user4AnimatorX,user4AnimatorY);
        user4AnimatorSet2.setDuration(900);
        mUser4AnimatorSet.playSequentially(user4AnimatorSet2);
        mUser4AnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.E1.setVisibility(View.VISIBLE);
                createUser6AnimationChain();
            }
        });
        mUser4AnimatorSet.start();
    }

    /**
     * E1 pulses 0 → 1.8 → 0 over 1800 ms, then E regrows to 1.8 in 900 ms, and the end calls
     * createUser4AnimationChain, for a 3600 ms round.
     */
    private void createUser6AnimationChain() {
        mUser4AnimatorSet = new AnimatorSet();
        ObjectAnimator user4AnimatorX1 = ObjectAnimator.ofFloat(mBinding.E1, "scaleX", 0f,1.8f,0f);
        ObjectAnimator user4AnimatorY1 = ObjectAnimator.ofFloat(mBinding.E1, "scaleY", 0f,1.8f,0f);
        AnimatorSet user4AnimatorSet1 = new AnimatorSet();
        user4AnimatorSet1.playTogether(user4AnimatorX1,user4AnimatorY1);
        user4AnimatorSet1.setDuration(1800);

        ObjectAnimator user4AnimatorX = ObjectAnimator.ofFloat(mBinding.E, "scaleX",0f,1.8f);
        ObjectAnimator user4AnimatorY = ObjectAnimator.ofFloat(mBinding.E, "scaleY",0f,1.8f);
        AnimatorSet user4AnimatorSet2 = new AnimatorSet();
        user4AnimatorSet2.playTogether(user4AnimatorX,user4AnimatorY);
        user4AnimatorSet2.setDuration(900);
        mUser4AnimatorSet.playSequentially(user4AnimatorSet1,user4AnimatorSet2);
        mUser4AnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                createUser4AnimationChain();
            }
        });
        mUser4AnimatorSet.start();
    }

    /**
     * Lets content draw behind a transparent status bar, matching the transparent toolbar set up
     * in initView.
     */
    private void initStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//设置状态栏全透明;
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }


    /**
     * Marks the view selected and never clears it. Nothing in this class reads the selection.
     */
    public void onSelectCountry (View v) {
        v.setSelected(true);
    }

    public void onSelectSex (View v) {
        v.setSelected(true);
    }


    /**
     * The request runs only after PermissionUtils reports the video-call permissions granted; a
     * denial does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_grap_chat){
            PermissionUtils.videoChat(this, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted(boolean isGranted) {
                    if(isGranted){
                        // getCountryIndex and getSexIndex both return 0, so the request carries no
                        // country or sex choice.
                        presenter.queryFastChat(getCountryIndex(),getSexIndex());
                    }
                }
            });

        }
    }

    private int getSexIndex() {
        return 0;
    }

    private int getCountryIndex() {
        return 0;
    }
    /**
     * Requests the anchor match data; the animation loops stay idle until anchorsMatchList gets a
     * non-empty list.
     */
    @Override
    protected void initData() {
        presenter.queryFastChatMatch();
    }

    @Override
    protected void initEvent() {
        // This button calls the no-argument queryFastChat directly and skips the permission check
        // that tv_grap_chat goes through.
        mBinding.internationalityGrapChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.queryFastChat();
            }
        });
    }

    /**
     * Removes the pending counter tick so the self-rescheduling runnable stops. Then each current
     * animator set is paused, cancelled, stripped of its listeners and nulled. The null checks
     * cover a screen destroyed before anchorsMatchList started the loops.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        if (mAAnimatorSet!=null){
            mAAnimatorSet.pause();
            mAAnimatorSet.cancel();
            mAAnimatorSet.removeAllListeners();
            mAAnimatorSet=null;
        }
        if (mBAnimatorSet!=null){
            mBAnimatorSet.pause();
            mBAnimatorSet.cancel();
            mBAnimatorSet.removeAllListeners();
            mBAnimatorSet=null;
        }if (mCAnimatorSet!=null){
            mCAnimatorSet.pause();
            mCAnimatorSet.cancel();
            mCAnimatorSet.removeAllListeners();
            mCAnimatorSet=null;
        }if (mDAnimatorSet!=null){
            mDAnimatorSet.pause();
            mDAnimatorSet.cancel();
            mDAnimatorSet.removeAllListeners();
            mDAnimatorSet=null;
        }if (mUser4AnimatorSet!=null){
            mUser4AnimatorSet.pause();
            mUser4AnimatorSet.cancel();
            mUser4AnimatorSet.removeAllListeners();
            mUser4AnimatorSet=null;
        }
    }

    @Override
    public GrapChatPresenter createPresenter() {
        return new GrapChatPresenter(this);
    }

    @Override
    public void queryFastChatSuccess(List<IMUserInfo> userInfoArrayList) {
        if (userInfoArrayList == null || userInfoArrayList.size() < 3) {
            showToast(getString(R.string.cant_grap_chatter_is_busy));
        } else {
            VideoCallActivity4.callOutGrapChat(this, userInfoArrayList);
        }
    }

    @Override
    public void queryFastChaError(int code) {
        // Only code 132 opens the recharge dialog, with REQUEST_CODE_RECHARGE and the argument 10;
        // any other code is dropped with no feedback.
        if (code==132){
            RechargeDialogActivity.startDialog(this,REQUEST_CODE_RECHARGE,10);
        }
    }

    @Override
    public void anchorsMatchList(List<AnchorsMatch.AnchorsMatchData> anchorsMatch) {
        // A null or empty list returns early, so no animation loop starts in that case.
        if (anchorsMatch == null || anchorsMatch.isEmpty())return;
        for (int i = 0; i <anchorsMatch.size() ; i++) {
            AnchorsMatch.AnchorsMatchData anchorsMatchData = anchorsMatch.get(i);
            switch (i){
                case 0:
                    GlideApp.with(this).load(anchorsMatchData.headPortrait).
                            into(mBinding.A);
                    break;
                case 1:
                    GlideApp.with(this).load(anchorsMatchData.headPortrait).
                            into(mBinding.A1);
                    break;
                case 2:
                    GlideApp.with(this).load(anchorsMatchData.headPortrait).
                            into(mBinding.B);
                    break;
                case 3:
                    GlideApp.with(this).load(anchorsMatchData.headPortrait).
                            into(mBinding.B1);
                    break;
                case 4:
                    GlideApp.with(this).load(anchorsMatchData.headPortrait).
                            into(mBinding.C);
                    break;
                case 5:
                    GlideApp.with(this).load(anchorsMatchData.headPortrait).
                            into(mBinding.C1);
                    break;
                case 6:
                    GlideApp.with(this).load(anchorsMatchData.headPortrait).
                            into(mBinding.D);
                    break;
                case 7:
                    GlideApp.with(this).load(anchorsMatchData.headPortrait).
                            into(mBinding.D1);
                    break;
                case 8:
                    GlideApp.with(this).load(anchorsMatchData.headPortrait).
                            into(mBinding.E);
                    break;
                case 9:
                    GlideApp.with(this).load(anchorsMatchData.headPortrait).
                            into(mBinding.E1);
                    break;
                default:
                    break;
            }
        }

        // Starts all five loops at once. D enters through createD2AnimationChain because D begins
        // at scale 1. Each call here builds new chains and points the five fields at them.
        createAAnimationChain();
        createCAnimationChain();
        createD2AnimationChain();
        createBAnimationChain();
        createUser4AnimationChain();
    }


    /**
     * Pauses only the sets that are running. A paused stage does not reach its end, so the next
     * stage is not created while the screen is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();


        if (mAAnimatorSet!=null && mAAnimatorSet.isRunning()){
            mAAnimatorSet.pause();
        }
        if (mBAnimatorSet!=null && mBAnimatorSet.isRunning()){
            mBAnimatorSet.pause();
        }
        if (mCAnimatorSet!=null && mCAnimatorSet.isRunning()){
            mCAnimatorSet.pause();
        }
        if (mDAnimatorSet!=null && mDAnimatorSet.isRunning()){
            mDAnimatorSet.pause();
        }
        if (mUser4AnimatorSet!=null && mUser4AnimatorSet.isRunning()){
            mUser4AnimatorSet.pause();
        }
    }

    /**
     * Resumes only sets that are paused, so a null set or one that is not paused is left alone.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAAnimatorSet!=null && mAAnimatorSet.isPaused()){
            mAAnimatorSet.resume();
        }
        if (mBAnimatorSet!=null && mBAnimatorSet.isPaused()){
            mBAnimatorSet.resume();
        }
        if (mCAnimatorSet!=null && mCAnimatorSet.isPaused()){
            mCAnimatorSet.resume();
        }
        if (mDAnimatorSet!=null && mDAnimatorSet.isPaused()){
            mDAnimatorSet.resume();
        }
        if (mUser4AnimatorSet!=null && mUser4AnimatorSet.isPaused()){
            mUser4AnimatorSet.resume();
        }
    }
}
