/*
 * Shows the current user's red and blue balances and links to recharge, recharge history and
 * consumption history screens. The window is made edge-to-edge before super.onCreate, and the
 * toolbar is then padded by the status bar height. Balances arrive by two paths: the presenter's
 * direct callback and the shared WALLET_PUBLISH_SUBJECT, which also carries updates pushed from
 * elsewhere. On the first visit for each user, a guide overlay points at the blue recharge button.
 * Recharge results come back through onActivityResult.
 */
package com.melnetro.zenvevel.ui.mine.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.databinding.ActivityMineWalletBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.mine.wallet.consume.ConsumeDetailActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.record.RechargeRecordActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.result.RechargeResultNewUserActivity;
import com.melnetro.zenvevel.utils.SPUtil;

/**
 * 我的钱包
 */
public class MineWalletActivity extends MvpActivity<ActivityMineWalletBinding, MineWalletContract.MineWalletView, MineWalletPresenter> implements MineWalletContract.MineWalletView {

    private static final int REQUEST_CODE_RECHARGE = 1001;
    private static final int REQUEST_CODE_RECHARGE_FREE = 1002;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MineWalletActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lets the content draw beneath the
        // transparent status bar; initView compensates with toolbar padding.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        super.onCreate(savedInstanceState);
        // Attaches listeners through mBinding, so it must run after super.onCreate has set the
        // binding up.
        initListener();
    }

    private void initListener() {
        mBinding.textRedRecharge.setOnClickListener(this::onClick);
        mBinding.textBlueRecharge.setOnClickListener(this::onClick);
        mBinding.textRechargeRecord.setOnClickListener(this::onClick);
        mBinding.lytCancel.setOnClickListener(this::onClick);
        mBinding.textConsumeRecord.setOnClickListener(this::onClick);
    }

    @Override
    protected ActivityMineWalletBinding getContentView() {
        return ActivityMineWalletBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Clears the window background, so the layout paints the whole screen.
        getWindow().setBackgroundDrawable(null);
        int statusBarBgHeight = MyApp.getStatusBarBgHeight();
        // Because content draws under the status bar, the toolbar is pushed down by that bar's
        // height; for example, a 72px bar gives a 72px top padding.
        mBinding.fytToolBar.setPadding(0, statusBarBgHeight, 0, 0);
        showCover();
    }

    private void showCover() {
        // The shown flag is stored per talk id, so each account sees the guide once on this
        // device. A missing value reads as false.
        boolean show = (boolean) SPUtil.get(this, "Key_MineWallet" + MyApp.getInstance().getTalkId(), false);
        if (show) return;
        final FrameLayout contentView = findViewById(android.R.id.content);
        // Posting defers the work until after layout, so getLocationOnScreen returns the button's
        // real position rather than zeros.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                mBinding.textBlueRecharge.getLocationOnScreen(location);
                final View view = LayoutInflater.from(MineWalletActivity.this).inflate(R.layout.layout_cover_mine_wallet, null);
                View flRecharge = view.findViewById(R.id.fl_recharge);
                ViewGroup.LayoutParams layoutParams = flRecharge.getLayoutParams();
                // fl_recharge is sized to the blue button's top screen y to place the overlay's
                // content against the real button. For example, a button at y=640 makes it 640px
                // tall.
                layoutParams.height = location[1];
                flRecharge.setLayoutParams(layoutParams);
                flRecharge.requestLayout();

                // Consuming every touch stops the screen underneath from reacting while the
                // overlay is up.
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });

                // Removes the overlay and starts the same recharge flow as the real blue button.
                view.findViewById(R.id.text_blue_recharge).setOnClickListener(v -> {
                    contentView.removeView(view);
                    RechargeActivity.start(MineWalletActivity.this, REQUEST_CODE_RECHARGE, 10);
                });

                view.findViewById(R.id.cross).setOnClickListener(v -> contentView.removeView(view));

                contentView.addView(view);

                // The flag is saved as soon as the overlay is added, not when it is dismissed, so
                // leaving the screen with it open still counts as seen.
                SPUtil.put(MineWalletActivity.this, "Key_MineWallet" + MyApp.getInstance().getTalkId(), true);
            }
        });
    }

    @Override
    protected void initEvent() {
        // Any call to MineWalletPresenter.setmMineWalletInfo, from this screen or another, updates
        // the balances here. The subscription is registered through addSubscribe.
        addSubscribe(MineWalletPresenter.WALLET_PUBLISH_SUBJECT.subscribe(walletWrapInfo -> showMineWalletInfo(walletWrapInfo.wallet)));
    }

    @Override
    protected void initData() {
        // Shows a default MineWalletInfo first, so the balance fields have text before the query
        // returns.
        showMineWalletInfo(new MineWalletInfo());
        presenter.queryMineWalletInfo();// 查询钱包信息
    }

    @Override
    public MineWalletPresenter createPresenter() {
        return new MineWalletPresenter(this);
    }

    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {
        // totalPrice fills the red balance and blueDia the blue one. After a successful query this
        // runs twice, once from the presenter callback and once from the subject.
        mBinding.textRedBalance.setText(String.valueOf(mineWalletInfo.totalPrice));
        mBinding.textBlueBalance.setText(String.valueOf(mineWalletInfo.blueDia));
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.text_red_recharge) {
            RechargeActivity.start(this, REQUEST_CODE_RECHARGE, 1);
        } else if (id == R.id.text_blue_recharge) {
            RechargeActivity.start(this, REQUEST_CODE_RECHARGE, 10);
        } else if (id == R.id.text_recharge_record) {
            RechargeRecordActivity.start(this);
        } else if (id == R.id.text_consume_record) {
            ConsumeDetailActivity.start(this, 1);
        } else if (id == R.id.lyt_cancel) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_RECHARGE:
                // Both branches make the same call, so the bind check runs after any OK recharge
                // result, whether or not the payment succeeded.
                if (SelectPayTypeActivity.paySuccess(data)) {
                    RechargeResultNewUserActivity.checkShouldGoBindPhoneOrEmail();
                } else {
                    RechargeResultNewUserActivity.checkShouldGoBindPhoneOrEmail();
                }
                break;
            case REQUEST_CODE_RECHARGE_FREE:
                // A free recharge result triggers a fresh wallet query.
                presenter.queryMineWalletInfo();
                break;
        }
    }
}
