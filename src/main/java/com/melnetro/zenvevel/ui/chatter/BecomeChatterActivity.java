/*
 * Shows the become-chatter flow: a three-step progress display driven by the server's identity
 * status, a fixed six-entry guide list, three tab labels that both jump to list sections and
 * follow them, and a tips text that the server's rule text can replace. On start it registers with
 * EventBus and fires the identity and rule queries through BecomeChatterPresenter, whose callbacks
 * update the views. Identity status is queried again after a BecomeChatterEvent with
 * isBecomeChatter true (including the one this screen posts after a status change) and after any
 * child screen returns RESULT_OK. mShouldScroll and mToPosition are shared between
 * smoothMoveToPosition and the scroll listener.
 */
package com.melnetro.zenvevel.ui.chatter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.BecomeChatterAdapter;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BecomeChatterBean;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.databinding.ActivityBecomeChatterBinding;
import com.melnetro.zenvevel.eventbus.BecomeChatterEvent;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 成为主播
 */

public class BecomeChatterActivity extends MvpActivity<ActivityBecomeChatterBinding, BecomeChatterContract.BecomeChatterView, BecomeChatterPresenter> implements BecomeChatterContract.BecomeChatterView, View.OnClickListener {
    public static final int REQUEST_CODE_RECHARGE = 1001;
    public static final int REQUEST_CODE_BECOME_CHATTER = 1002;
    public static final int REQUEST_CODE_AUTH = 1003;
    private boolean isGOtoPay = false;

    /**
     * No new-task flag is added, so callers normally pass an Activity context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, BecomeChatterActivity.class));
    }

    @Override
    protected ActivityBecomeChatterBinding getContentView() {
        return ActivityBecomeChatterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The isRegistered guard matters because EventBus rejects registering the same subscriber
        // twice; onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mBinding.view1.setSelected(true);
        mBinding.toolbar1.init(this, R.string.me_item_chatter);
        // Both queries show the progress view; their results come back through
        // queryAnchorIdentSucceed and queryAnchorRuleSuccess.
        presenter.queryAnchorIdent();
        presenter.queryAnchorRule();
        // Four tip strings, each followed by " \n"; queryAnchorRuleSuccess may later replace this
        // text.
        String topTips = MyApp.getInstance().getString(R.string.becom_chatter_top_tips1) + " \n" + MyApp.getInstance().getString(R.string.becom_chatter_top_tips2) + " \n" + MyApp.getInstance().getString(R.string.becom_chatter_top_tips3) + " \n" + MyApp.getInstance().getString(R.string.becom_chatter_top_tips4) + " \n";

        mBinding.tvBecomChatterTopTips.setText(topTips);
        initChatterSwitch();
        linearLayoutManager = new LinearLayoutManager(this);
        becomeChatterAdapter = new BecomeChatterAdapter(getList());
        mBinding.recyclerView.setAdapter(becomeChatterAdapter);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        // On every scroll-state change the tab highlight follows the first visible entry:
        // positions 0–1 select view1, 2–3 select view2, and 4 or later select view3, matching the
        // pairs built by getList. For example, first visible position 3 selects view2.
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second half of a two-phase jump: smoothMoveToPosition sets mShouldScroll when
                // the target lay below the visible range, and once that scroll settles the target
                // is on screen, so this call pins it to the top. Clearing the flag first stops the
                // call from repeating.
                if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    mShouldScroll = false;
                    smoothMoveToPosition(recyclerView, mToPosition);
                }
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                LogUtils.e(
                        "--------->>>" + firstVisibleItemPosition);
                if (firstVisibleItemPosition < 2) {
                    onTextSelect(mBinding.view1);
                } else if (firstVisibleItemPosition < 4) {
                    onTextSelect(mBinding.view2);
                } else {
                    onTextSelect(mBinding.view3);
                }
            }
        });
    }

    /**
     * Scrolls so that position ends at the top of the list, choosing a method by where it sits
     * relative to the attached children. Above the first visible item, smoothScrollToPosition is
     * used. If it is visible, the list scrolls by the child's top offset, so a child at top 300 px
     * moves up 300 px. Below the last visible item, a plain smooth scroll may stop with the item
     * not at the top, so the position is stored for a second pass from the scroll listener.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        // 第一个可见位子
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位子
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // 然后区分情况
        if (position < firstItem) {
            // 当要置顶的项在当前显示的第一个项的前面时
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 当要置顶的项已经在屏幕上显示时
            int movePosition = position - firstItem;
            // Keeps getChildAt within the attached children.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                // Position 0 is aligned with a zero offset directly instead of by a computed pixel
                // distance.
                if (position == 0) {
                    mRecyclerView.scrollToPosition(0);
                    ((LinearLayoutManager) mBinding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                } else {
                    mRecyclerView.smoothScrollBy(0, top);
                }
            }
        } else {
            // 当要置顶的项在当前显示的最后一项的后面时
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    private LinearLayoutManager linearLayoutManager;
    private BecomeChatterAdapter becomeChatterAdapter;

    /**
     * Six fixed entries in pairs: each pair is a type-0 entry with two strings followed by a
     * type-1 entry with an image URL and a caption. Tab targets 0, 2 and 4 are the starts of these
     * pairs.
     */
    private List<BecomeChatterBean> getList() {
        List<BecomeChatterBean> list = new ArrayList<>();
        list.add(new BecomeChatterBean(0, getString(R.string.wpen_zenveVel), getString(R.string.certification_process)));
        list.add(new BecomeChatterBean(1, "https://assets.example/20220317195258.jpg", getString(R.string.real_name_auth)));
        list.add(new BecomeChatterBean(0, getString(R.string.earn_income_through), getString(R.string.income)));
        list.add(new BecomeChatterBean(1, "https://assets.example/20220317195314.jpg", getString(R.string.data_check)));
        list.add(new BecomeChatterBean(0, getString(R.string.open_orldTalk_and), getString(R.string.cash_out)));
        list.add(new BecomeChatterBean(1, "https://assets.example/20220317195306.jpg", getString(R.string.auth_success)));
        return list;
    }

    private void initChatterSwitch() {
        updateChatterSwitch(MyApp.getInstance().getUserInfo().getUserType() == 2);
    }

    private void updateChatterSwitch(boolean enable) {

    }

    /**
     * Asks for confirmation and, on ensure, requests user type 1 through the presenter; the
     * outcome returns in updateAnchorStatusSuccess or updateAnchorStatusFailed.
     */
    private void closeChatter() {
        new CommonDialog.Builder(this)
                .setTitle(getString(R.string.close_chatter))
                .setDes(R.string.close_chatter_tips)
                .setPositiveButton(R.string.ensure, new CommonDialog.OnDialogOptionClickListener() {
                    @Override
                    public void onClick(@NonNull Dialog dialog) {
                        dialog.dismiss();
                        presenter.updateAnchorStatus(1);
                    }
                })
                .setNegativeButton(R.string.cancel, new CommonDialog.OnDialogOptionClickListener() {
                    @Override
                    public void onClick(@NonNull Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setCancelAble(false)
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        // Every tab click collapses the app bar, with animation, before moving the list.
        mBinding.appBarLayout.setExpanded(false, true);
        int id = view.getId();
        if (id == R.id.view1) {
            // The first tab jumps instantly instead of going through smoothMoveToPosition.
            mBinding.recyclerView.scrollToPosition(0);
            onTextSelect(mBinding.view1);
        } else if (id == R.id.view2) {
            smoothMoveToPosition(mBinding.recyclerView, 2);
            onTextSelect(mBinding.view2);
        } else if (id == R.id.view3) {
            smoothMoveToPosition(mBinding.recyclerView, 4);
            onTextSelect(mBinding.view3);
        }
    }

    /**
     * Confirms deletion; on confirm, presenter.deleteAnchorIdent runs, and its success ends in
     * deleteAnchorIdentSucceed, which closes this screen.
     */
    private void showDeleteChatterTips() {
        new CommonDialog.Builder(this)
                .setTitle(getString(R.string.delete_chatter))
                .setDes(R.string.delete_chatter_and_delete_data)
                .setPositiveButton(R.string.delete_chatter_sure, new CommonDialog.OnDialogOptionClickListener() {
                    @Override
                    public void onClick(@NonNull Dialog dialog) {
                        dialog.dismiss();
                        presenter.deleteAnchorIdent();
                    }
                })
                .setNegativeButton(R.string.cancel, new CommonDialog.OnDialogOptionClickListener() {
                    @Override
                    public void onClick(@NonNull Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setCancelAble(false)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK refreshes the identity status, for example after
        // returning from the pay-type screen started in fillRechargeSort.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        presenter.queryAnchorIdent();

    }

    @Override
    protected void initEvent() {
        mBinding.view1.setOnClickListener(this);
        mBinding.view2.setOnClickListener(this);
        mBinding.view3.setOnClickListener(this);
    }


    /**
     * Keeps exactly one of the three tabs selected.
     */
    private void onTextSelect(TextView textView) {
        mBinding.view1.setSelected(false);
        mBinding.view2.setSelected(false);
        mBinding.view3.setSelected(false);
        textView.setSelected(true);
    }

    @Override
    public BecomeChatterPresenter createPresenter() {
        return new BecomeChatterPresenter(this);
    }


    /**
     * Maps status to the progress display. Every step is cleared first so that a repeated query
     * leaves no stale selection. A user whose cached type is 2 or who has a non-empty brokerId is
     * shown as status 4, whatever the server sent. Status 1 or 3 shows progress 1 with the first
     * two steps, 4 shows progress 2 with all three, and other values leave everything cleared. For
     * example, server status 3 for a type-1 user without a brokerId gives progress 1 with steps
     * one and two. identReason is not used here.
     */
    @Override
    public void queryAnchorIdentSucceed(int status, int identReason) {
        if (MyApp.getInstance().getUserInfo().getUserType() == 2 || !TextUtils.isEmpty(MyApp.getInstance().getUserInfo().brokerId)) {
            status = 4;
        }
        mBinding.progressbar.setProgress(0);
        mBinding.ivBecomeChatterCircle1.setSelected(false);
        mBinding.tvBecomeChatterProgress1.setSelected(false);
        mBinding.ivBecomeChatterCircle2.setSelected(false);
        mBinding.tvBecomeChatterProgress2.setSelected(false);
        mBinding.ivBecomeChatterCircle3.setSelected(false);
        mBinding.tvBecomeChatterProgress3.setSelected(false);
        switch (status) {
            case 1:
            case 3:
                mBinding.progressbar.setProgress(1);
                mBinding.ivBecomeChatterCircle1.setSelected(true);
                mBinding.tvBecomeChatterProgress1.setSelected(true);
                mBinding.ivBecomeChatterCircle2.setSelected(true);
                mBinding.tvBecomeChatterProgress2.setSelected(true);
                break;
            case 2:
                isGOtoPay = true;
                break;
            case 4:
                mBinding.progressbar.setProgress(2);
                mBinding.ivBecomeChatterCircle1.setSelected(true);
                mBinding.tvBecomeChatterProgress1.setSelected(true);
                mBinding.ivBecomeChatterCircle2.setSelected(true);
                mBinding.tvBecomeChatterProgress2.setSelected(true);
                mBinding.ivBecomeChatterCircle3.setSelected(true);
                mBinding.tvBecomeChatterProgress3.setSelected(true);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBecomeChatterEvent(BecomeChatterEvent event) {
        // Events carrying false are ignored, including the one deleteAnchorIdentSucceed posts.
        if (event.isBecomeChatter) {
            presenter.queryAnchorIdent();
        }
    }

    @Override
    public void deleteAnchorIdentSucceed() {
        // Posted before finish so that other subscribers learn of the deletion; this screen
        // ignores its own false event.
        EventBus.getDefault().post(new BecomeChatterEvent(false));
        finish();
    }

    @Override
    public void fillRechargeSort(List<RechargeSortInfo> datas) {
        // An empty list opens nothing; otherwise only the first entry is passed on, and the result
        // returns through onActivityResult.
        if (datas.size() > 0) {
            SelectPayTypeActivity.start(this, datas.get(0), REQUEST_CODE_RECHARGE);
        }
    }

    @Override
    public void queryAnchorRuleSuccess(String data) {
        // Server rule text replaces the built-in tips only when it is non-empty and the cached
        // user type is 2.
        if (!TextUtils.isEmpty(data)) {
            if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
                mBinding.tvBecomChatterTopTips.setText(data);
            }
        }
    }

    @Override
    public void updateAnchorStatusSuccess(int userType) {
        // The cached user record is updated and saved before the event is posted, so subscribers
        // that read it see the new type. A type of 2 also makes this screen's own handler query
        // the identity status again.
        MyApp.getInstance().getUserInfo().setUserType(userType);
        Config.saveUserInfo(MyApp.getInstance().getUserInfo());
        EventBus.getDefault().post(new BecomeChatterEvent(userType == 2));
        updateChatterSwitch(userType == 2);
    }

    @Override
    public void updateAnchorStatusFailed() {
        updateChatterSwitch(MyApp.getInstance().getUserInfo().getUserType() == 2);
    }


    private boolean mShouldScroll;
    private int mToPosition;
}
