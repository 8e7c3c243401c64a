/*
 * Shows the same VIP purchase flow as OpenVipActivity in a dialog layout. It uses a three-column
 * grid of plans, shows the banner and adds a close icon. Payment, result handling, banner
 * auto-advance and the help link are inherited. It keeps its own adapter, so it overrides buyVIP
 * and fillRechargeSort to use that adapter instead of the parent's. Its static start and getIntent
 * make launches open this class.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.utils.VisitorsManager;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.banner.ControlScrollSpeedLayoutManager;

import java.util.List;

/**
 * <p>
 * 改变布局
 * <p>
 */
public class OpenVipDialogActivity extends OpenVipActivity {

    /**
     * The parent's mVipLevelAdapter stays null in this class, so the parent's buyVIP would always
     * return early; the override below uses this field.
     */
    protected VipLevelDialogAdapter mVipLevelDialogAdapter;

    /**
     * Calls this class's own getIntent, so the intent targets OpenVipDialogActivity.
     */
    public static void start(Activity activity, Context context, int requestCode, int index) {
        activity.startActivityForResult(getIntent(context, index), requestCode);
    }

    public static void start(Fragment fragment, Context context, int requestCode, int index) {
        fragment.startActivityForResult(getIntent(context, index), requestCode);
    }

    @Override
    public void initView() {
        // Binds the same view ids against the dialog layout.
        init();
        mToolbar = findViewById(R.id.toolbar);
        // Unlike the parent, no back listener is set here; the page is closed through the close
        // icon wired in initEvent.
        if (mToolbar != null) {
            getWindow().setBackgroundDrawable(null);
            mToolbar.init(this, R.string.dialog_vip_title);
        }
        initAskHelp();

        mLayoutManager = new ControlScrollSpeedLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mLayoutManager.setSpeed(0.25f);
        rcvBanner.setLayoutManager(mLayoutManager);
        // 利用默认宽度以及对齐方式即可实现ViewPage效果
        new PagerSnapHelper().attachToRecyclerView(rcvBanner);
        // item动画会使左右滑动不流畅，需要去除

        rcvVipLevel.setLayoutManager(new GridLayoutManager(this, 3));
        ((SimpleItemAnimator) rcvVipLevel.getItemAnimator()).setSupportsChangeAnimations(false);
        // Gaps between the three columns: position 0 gets 6dp on the right, 1 gets 3dp on each
        // side, and 2 gets 6dp on the left. Each inner gap is therefore 9dp (6+3 and 3+6), and any
        // further positions get no offset.
        rcvVipLevel.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = rcvVipLevel.getChildLayoutPosition(view);
                switch (position) {
                    case 0:
                        outRect.set(0, 0, DensityUtil.dp2px(getApplicationContext(), 6f), 0);
                        break;
                    case 1:
                        outRect.set(DensityUtil.dp2px(getApplicationContext(), 3f), 0, DensityUtil.dp2px(getApplicationContext(), 3f), 0);
                        break;
                    case 2:
                        outRect.set(DensityUtil.dp2px(getApplicationContext(), 6f), 0, 0, 0);
                        break;
                }
            }
        });
        // Shown here, whereas the parent hides it.
        rcvBanner.setVisibility(View.VISIBLE);
    }

    @Override
    protected int onLayoutResId() {
        return R.layout.activity_open_vip_dialog;
    }

    public static Intent getIntent(Context context, int index) {
        Intent intent = new Intent(context, OpenVipDialogActivity.class);
        intent.putExtra(BUNDLE_INDEX, index);
        return intent;
    }

    @Override
    public void buyVIP() {
        // Stays null until fillRechargeSort accepts a three-item list.
        if (mVipLevelDialogAdapter == null || mVipLevelDialogAdapter.getItemCount() <= 0) return;
        RechargeSortInfo sortInfo = mVipLevelDialogAdapter.getSelectItem();
        int paymentSource = 5;
        // Uses the parent's mapping for indices 0 to 4. Index 6 gives 27, and any index not listed
        // keeps 5.
        switch (mCurrentIndex) {
            case 0:
                paymentSource = 9;
                break;
            case 1:
                paymentSource = 11;
                break;
            case 2:
                AppCountInfoManage.addBackoutVipPayCount();
                paymentSource = 6;
                break;
            case 3:
                AppCountInfoManage.addMatchLikePaidCount();
                paymentSource = 5;
                break;
            case 4:
                AppCountInfoManage.addPrivatePaidCount();
                paymentSource = 8;
                break;
            case 5:
                AppCountInfoManage.addLightVipPayCount();
            case 6:
                paymentSource = 27;
                break;
            default:
                break;
        }
        sortInfo.orderType = 2; // VIP订单
        sortInfo.channelLocal = resolvePaymentSource(paymentSource);
        sortInfo.localBuyVip = true;
        SelectPayTypeActivity.start(this, sortInfo, REQUEST_CODE_PAY);
    }

    @Override
    public void fillRechargeSort(List<RechargeSortInfo> data) {
        // Accepts a null list without throwing, unlike the parent. The selection is marked the
        // same way, but no selection stream is subscribed and no labels are filled.
        if (data == null || data.size() != 3) return;
        boolean hasSelected = false;
        for (RechargeSortInfo vo : data) {
            if (vo.number == 1) {
                vo.selected = true;
                hasSelected = true;
                break;
            }
        }
        if (!hasSelected) {
            // 默认第一个选中
            data.get(0).selected = true;
        }

        mVipLevelDialogAdapter = new VipLevelDialogAdapter(data);
        rcvVipLevel.setAdapter(mVipLevelDialogAdapter);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // The close icon leaves the page without going through the payment flow.
        findViewById(R.id.iv_dialog_open_vip_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOutSize();
            }
        });
    }

    /**
     * Records the same pay point as the parent's back arrow. No result is set here, so the caller
     * receives the default RESULT_CANCELED.
     */
    public void clickOutSize() {
        VisitorsManager.getInstance().insertPayPoint(2);
        finish();
    }

    @Override
    protected boolean isBinding() {
        return super.isBinding();
    }
}
