/*
 * Shows a bottom-sheet style picker with video call, voice call, beauty settings and cancel rows,
 * and reports the choice to the activity that launched it through its result code. start passes
 * the anchor flag and video price in the Intent, initData reads them back and rebuilds the row
 * list and adapter, and the item click listener maps the tapped position to a result before
 * finishing. The activity is registered on EventBus between initView and onDestroy, so a
 * BeautyAccess.Changed event rebuilds the rows while the screen is open.
 */
package com.melnetro.zenvevel.ui.chat.option.chatselect;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.databinding.ActivityCicleOptionBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.utils.BeautyAccess;
import com.melnetro.zenvevel.utils.BeautyAccessQuery;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatTypeOptionActivity extends MvpActivity<ActivityCicleOptionBinding, MvpView, MvpBasePresenter<MvpView>> {

    /**
     * Backing list handed to the adapter; initData clears and refills it, so it always holds
     * exactly four rows after each build.
     */
    private ArrayList<ChatTypeOptionAdapter.ChatTypeOptionBean> list = new ArrayList<>();
    private ChatTypeOptionAdapter mSaveOptionAdapter;
    private boolean isAnchor;

    /**
     * Delivered on the main thread, so rebuilding the RecyclerView adapter here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeautyAccessChanged(BeautyAccess.Changed event) {
        // The adapter is non-null only after initData has run once; an event arriving earlier is
        // ignored rather than building rows before the Intent extras are read.
        if (mSaveOptionAdapter != null) {
            initData();
        }
    }

    /**
     * Result codes the caller compares in onActivityResult; cancel, the background and back set
     * none of them, so the caller gets the default canceled result.
     */
    public static int RESULT_CHAT_VIDOE_SELECT = 0x01;
    public static int RESULT_CHAT_AUDIO_SELECT = 0x02;
    public static int MEIYAN_CHAT_AUDIO_SELECT = 0x03;
    public static final String  IS_ANCHOR = "isAnchor";
    public static final String  VIDEO_PRICE = "videoPrice";
    private int videoPrice;

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The request code is chosen by the caller and comes back unchanged with the result; isAnchor
     * and videoPrice become the Intent extras that initData reads.
     */
    public static void start(Activity context,  int requstCode, boolean isAnchor,int videoPrice) {
        Intent intent = new Intent(context, ChatTypeOptionActivity.class);
        intent.putExtra(IS_ANCHOR, isAnchor);
        intent.putExtra(VIDEO_PRICE, videoPrice);
        context.startActivityForResult(intent, requstCode);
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
        EventBus.getDefault().register(this);
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        // The list slides up from 200 pixels below its place and fades from 0.6 to full opacity
        // together, both over 100 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.rcv, "translationY", 200, 0);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(mBinding.rcv, "alpha", 0.6f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator).with(animator1);
        animatorSet.setDuration(100).start();
        // Tapping the area outside the list dismisses the sheet without setting a result.
        mBinding.viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    @Override
    protected void initData() {
        // initData can run again from the EventBus handler, and without this clear each run would
        // append four more rows.
        list.clear();
        isAnchor = getIntent().getBooleanExtra(IS_ANCHOR, false);
        videoPrice = getIntent().getIntExtra(VIDEO_PRICE, 0);
        // Video and voice rows show their price only when isAnchor is true; the voice price comes
        // from the shared ApolloConfig value, not from the Intent.
        list.add(new ChatTypeOptionAdapter.ChatTypeOptionBean(R.string.income_details_video_chat,R.mipmap.ic_chat_video_call,isAnchor,videoPrice));
        list.add(new ChatTypeOptionAdapter.ChatTypeOptionBean(R.string.chat_type_option_chat_audio,R.mipmap.ic_chat_audio_call,isAnchor, ApolloConfig.voicePrice));
        // The beauty row passes false for isAnchor, so the adapter hides its price container even
        // though a price is supplied.
        list.add(new ChatTypeOptionAdapter.ChatTypeOptionBean(R.string.me_meiyan_setting,
                R.mipmap.chat_meiyan_icon,false, videoPrice));
        // Title-only row, so its icon resource is 0 and the adapter draws it as the plain cancel
        // row.
        list.add(new ChatTypeOptionAdapter.ChatTypeOptionBean(R.string.cancel));
        // A fresh adapter is built on each call instead of notifying the old one, so the click
        // listener below is attached again every time.
        mSaveOptionAdapter = new ChatTypeOptionAdapter(list);
        mBinding.rcv.setAdapter(mSaveOptionAdapter);
        mSaveOptionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the order the rows were added above: 0 video, 1 voice, 2
                // beauty, 3 cancel.
                if (position == 0) {
                    setResult(RESULT_CHAT_VIDOE_SELECT);
                } else if (position == 1) {
                    setResult(RESULT_CHAT_AUDIO_SELECT);
                } else if(position == 2){
                    // The beauty row sets its result and finishes only inside the callback, so the
                    // sheet stays open until BeautyAccessQuery invokes it.
                    BeautyAccessQuery.open(ChatTypeOptionActivity.this, 202, ()->{
                        setResult(MEIYAN_CHAT_AUDIO_SELECT);
                        finishSelf();
                    });
                    // Skips the shared finishSelf below so the sheet is not closed before the
                    // callback runs.
                    return;
                }
                // Reached for positions 0, 1 and 3; position 3 finishes without a result code.
                finishSelf();
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    public void hide() {
        finishSelf();
    }

    @Override
    public void onBackPressed() {
        finishSelf();
    }

    private void finishSelf() {
        finish();
        // Passing 0 for both animations closes the sheet without a window transition.
        overridePendingTransition(0, 0);
    }
}
