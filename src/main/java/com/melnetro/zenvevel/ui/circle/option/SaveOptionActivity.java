/*
 * Shows a save option list for media passed as a path and a type, reusing the circle option layout
 * with an empty presenter. Choosing row 0 asks PermissionUtils for save permission; if it is
 * granted, the captured path and type go to MediaSaver, and the screen then closes. Any other row
 * closes the screen at once. Three guards stop stale work: the FollowAction session key captured
 * at creation must still match, each bound intent bumps a generation counter that callbacks
 * compare, and a pending flag blocks a second permission request until the first one answers.
 */
package com.melnetro.zenvevel.ui.circle.option;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.databinding.ActivityCicleOptionBinding;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.MediaSaver;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;

import melnetro.basecode.utils.ToastUtil;

public class SaveOptionActivity extends MvpActivity<ActivityCicleOptionBinding, MvpView, MvpBasePresenter<MvpView>> {
    private SaveOptionAdapter mSaveOptionAdapter;
    private String mediaPath;
    private int mediaType;
    /**
     * Captured once at construction; isSaveSessionActive compares it with the current key, so
     * after the key changes, saves and their toasts are skipped.
     */
    private final String saveOwnerSession = FollowAction.sessionKey();
    /**
     * Bumped by every bindMediaIntent; callbacks started before a newer intent see a different
     * value and do nothing.
     */
    private long mediaRequestGeneration;
    /**
     * True from a save tap until its permission answer arrives; reset when a new intent is bound,
     * so the new media can be saved.
     */
    private boolean savePermissionPending;

    private boolean isSaveSessionActive() {
        return saveOwnerSession.equals(FollowAction.sessionKey());
    }


    /**
     * Uses a plain startActivity, so nothing is returned to the caller.
     */
    public static void start(Context context, String path, int type, boolean isLocal){
        Intent intent=new Intent(context,SaveOptionActivity.class);
        intent.putExtra("mediaPath",path);
        intent.putExtra("mediaType",type);
        intent.putExtra("isLocal",isLocal);
        context.startActivity(intent);
    }


    @Override
    protected ActivityCicleOptionBinding getContentView() {
        return ActivityCicleOptionBinding.inflate(getLayoutInflater());
    }

    @Override
    public MvpBasePresenter<MvpView> createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    protected void initView() {
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mBinding.rcv, "translationY", 200, 0);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(mBinding.rcv, "alpha", (float) 0.6, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimator).with(objectAnimator2);
        // Same slide-and-fade entrance as the circle options, but over 100 ms.
        animatorSet.setDuration(100).start();

        mBinding.viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    @Override
    protected void initData() {
        // The adapter must exist before initEvent subscribes to its subject.
        mSaveOptionAdapter=new SaveOptionAdapter();
        mBinding.rcv.setAdapter(mSaveOptionAdapter);

        bindMediaIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the media now shown, and bindMediaIntent then
        // voids any save still in flight for the old media.
        setIntent(intent);
        bindMediaIntent(intent);
    }

    private void bindMediaIntent(Intent intent){
        mediaRequestGeneration++;
        savePermissionPending = false;
        mediaPath = intent.getStringExtra("mediaPath");
        // A missing type reads as 0, which gets no success toast in saveMediaToLocal.
        mediaType = intent.getIntExtra("mediaType", 0);
    }

    @Override
    protected void initEvent() {
        mSaveOptionAdapter.getIntegerPublishSubject()
                .compose(RxCommon.<Integer>withLifeCycle(this))
                .subscribe(item -> {
                    switch (item) {
                        case 0:
                            // Ignores taps while a permission request is pending, after the
                            // session key has changed, once the activity is finishing or
                            // destroyed, or when ClickUtil.cantClick is true.
                            if (savePermissionPending || !isSaveSessionActive()
                                    || isFinishing() || isDestroyed() || ClickUtil.cantClick()) {
                                return;
                            }
                            savePermissionPending = true;
                            // Path, type and generation are copied now, so the callback saves what
                            // was shown at tap time and drops the result if a newer intent has
                            // arrived.
                            long requestGeneration = mediaRequestGeneration;
                            String requestPath = mediaPath;
                            int requestType = mediaType;
                            PermissionUtils.saveMedia(this,
                                    new PermissionUtils.OnPermissionListener() {
                                        // handled makes the listener act at most once, even if it
                                        // is called again.
                                        private boolean handled;

                                        @Override
                                        public void onPermissionGranted(boolean success) {
                                            if (handled || requestGeneration != mediaRequestGeneration) return;
                                            handled = true;
                                            savePermissionPending = false;
                                            // A denied permission still closes the screen; only a
                                            // changed session or a finishing activity skips the
                                            // close.
                                            if (!isSaveSessionActive()
                                                    || isFinishing() || isDestroyed()) return;
                                            if (success) {
                                                saveMediaToLocal(requestType, requestPath);
                                            }
                                            finishSelf();
                                        }
                                    });
                            break;
                        default:
                            // Any row other than 0 just closes the screen.
                            finishSelf();
                            break;
                    }
                });

        // Replaces the background listener set in initView; both close the screen the same way.
        mBinding.viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSelf();
            }
        });
    }

    public void hide() {
        finishSelf();
    }


    @Override
    public void onBackPressed() {
        // Back closes without the exit transition, like the other close paths.
        finishSelf();
    }

    private void finishSelf() {
        finish();
        overridePendingTransition(0, 0);
    }



    //保存到本地相册
    private void saveMediaToLocal(int type, String url) {
        // Checked here and again in the callback, because saving can end after the session key or
        // the bound intent has changed.
        if (!isSaveSessionActive()) return;
        long requestGeneration = mediaRequestGeneration;
        MediaSaver saveMediaKit = new MediaSaver(type, url);
        saveMediaKit.startSaving((success, info) -> {
            if (!isSaveSessionActive() || requestGeneration != mediaRequestGeneration) return;
            // Success toasts only for types 1 and 2; a failure with info error_media_path gets its
            // own message, any other failure gets the generic one, and success with another type
            // shows nothing.
            if (success && type == 1) {
                ToastUtil.showShortMessage(R.string.save_succ);
            } else if (success && type == 2) {
                ToastUtil.showShortMessage(R.string.save_succ);
            } else if (!success && "error_media_path".equals(info)) {
                ToastUtil.showShortMessage(R.string.create_media_path_error);
            } else if (!success) {
                ToastUtil.showShortMessage(R.string.save_failed);
            }

        });
    }
}
