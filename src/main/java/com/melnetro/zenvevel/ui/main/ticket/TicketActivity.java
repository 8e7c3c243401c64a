/*
 * Shows a ticket purchase screen with a tagline and animation chosen by the user's sex, a growing
 * join counter, and a pay button priced from the first recharge option. The presenter loads the
 * price on start. It re-checks the user's status on start, on every resume, on each
 * TicketBuySuccessEvent and after an OK return from the payment screen, and any result other than
 * 31 closes the screen. Leaving with back marks the user as logged out and posts a LogoutEvent.
 */
package com.melnetro.zenvevel.ui.main.ticket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.databinding.ActivityTicketBinding;
import com.melnetro.zenvevel.eventbus.LogoutEvent;
import com.melnetro.zenvevel.eventbus.TicketBuySuccessEvent;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.widget.dialog.TicketDialog;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TicketActivity extends MvpActivity<ActivityTicketBinding, TicketContract.TicketView,
        TicketPresenter> implements TicketContract.TicketView {

    private RechargeSortInfo rechargeSortInfo;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TicketActivity.class);
        context.startActivity(intent);
    }
    /**
     * Starting value for the displayed join count; addNum grows it by cycling through addRule.
     */
    private int personNum = 23125648;
    private int[] addRule = new int[]{7, 13, 4, 17, 9, 15, 3, 11, 5};
    private int addIndex = 0;
    private Handler handler = new Handler();

    @Override
    protected void initData() {

    }

    @Override
    protected ActivityTicketBinding getContentView() {
        return ActivityTicketBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The guard prevents a second registration if initView runs again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mBinding.toolbar.init(this, R.string.empty_str);
        mBinding.toolbar.setBackIcon(R.mipmap.ic_back_close);
        mBinding.toolbar.setRightIcon(R.mipmap.ic_chatter_question);
        mBinding.toolbar.setRightIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        mBinding.toolbar.setRightText(R.string.wallet_help);
        mBinding.toolbar.setRightTextClickListener(v -> showDialog());
        initSvga();
        presenter.queryPayPrice();
        presenter.queryUserStatus();
        // One of two taglines is chosen by sex, with 0 selecting the first.
        mBinding.tvDes.setText(MyApp.getInstance().getUserInfo().getSex() == 0?"邂逅你的那个他":"邂逅你的那个她");
        addNum();
    }

    /**
     * Each run waits 2 seconds, adds addRule[addIndex], wraps the index after the ninth entry and
     * schedules itself again. Starting from 23125648 the count reads 23125655, then 23125668, and
     * gains 84 every 18 seconds. The chain stops only when onDestroy clears the handler.
     */
    private void addNum() {
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                personNum+=addRule[addIndex];
                addIndex++;
                if (addIndex>addRule.length-1){
                    addIndex = 0;
                }
                mBinding.tvJoinNum.setText(String.valueOf(personNum));
                addNum();
            }
        },2000);
    }

    @Override
    public void onBackPressed() {
        // Back does more than close: it sets the global logout flag and posts LogoutEvent before
        // finishing, so other subscribers can react to the exit.
        Config.isUserLogout = true;
        EventBus.getDefault().post(new LogoutEvent());
        finish();
    }

    private void initSvga() {
        String catUrl;
        if (MyApp.getInstance().getUserInfo().getSex()==1){
            // 女生
            catUrl = "svga/ticket_woman.svga";
        } else {
            // 男生
            catUrl = "svga/ticket_man.svga";
        }
        SVGAParser.Companion.shareParser().decodeFromAssets(catUrl, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                // The view is null-checked before the parsed animation is set, then moved to frame
                // 0, with true also starting playback.
                if (mBinding.mSVGAKninghtood != null) {
                    mBinding.mSVGAKninghtood.setVideoItem(videoItem);
                    mBinding.mSVGAKninghtood.stepToFrame(0,true);
                }

            }

            @Override
            public void onError() {

            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(@NonNull List<? extends File> file) {

            }
        });
    }

    private void showDialog() {
        // Confirming the help dialog closes both the dialog and this screen, and the dialog can
        // also be cancelled.
        new TicketDialog.Builder(this).setPositiveClickListener(dialog -> {
            dialog.dismiss();
            finish();
        }).setNegativeButton(null,null).setCancelAble(true).show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all callbacks ends the addNum loop, which would otherwise keep posting and
        // writing to mBinding after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    public static final int REQUEST_CODE_RECHARGE = 1001;

    public void onPay() {
        if (ClickUtil.cantClick()) {
            return;
        }
        // Until fillRechargeSort has stored a price, a tap only re-requests it, and the user must
        // tap again.
        if (rechargeSortInfo == null) {
            presenter.queryPayPrice();
            return;
        }
        // The request code lets onActivityResult recognise the result from this payment screen.
        SelectPayTypeActivity.start(this, rechargeSortInfo, REQUEST_CODE_RECHARGE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.queryUserStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTicketBuySuccessEvent(TicketBuySuccessEvent event) {
        presenter.queryUserStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the payment screen triggers a re-check here; other results rely
        // on the query made in onResume.
        if (requestCode == REQUEST_CODE_RECHARGE && resultCode == Activity.RESULT_OK) {
            presenter.queryUserStatus();
        }
    }

    @Override
    protected void initEvent() {
        mBinding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPay();
            }
        });
    }

    @Override
    public TicketPresenter createPresenter() {
        return new TicketPresenter(this);
    }


    @Override
    public void queryUserStatusSuccess(int status) {
        // The presenter sends 0 for every status other than 31, so anything but 31 closes the
        // screen.
        if (status!= 31){
            finish();
        }
    }

    @Override
    public void fillRechargeSort(List<RechargeSortInfo> datas) {
        // Only the first option is used. An empty list leaves rechargeSortInfo null, so onPay
        // keeps re-querying, and the int cast drops any fraction of the price.
        if (datas.size() > 0) {
            rechargeSortInfo = datas.get(0);
            mBinding.tvPay.setText((int)rechargeSortInfo.price+"元即刻开启");
        }
    }
}
