/*
 * A rules screen that inflates its layout and sets up a titled toolbar, and does nothing else. It
 * plugs into the shared presenter setup with an OpenVipPresenter, but the data hooks and both view
 * callbacks have empty bodies, so no presenter result ever changes the screen.
 */
package com.melnetro.zenvevel.ui.packages;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.databinding.ActivityRulesBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipContract;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipPresenter;
import com.melnetro.zenvevel.widget.ToolbarView;

import java.util.List;

public class ActivityRulesActivity extends MvpActivity<ActivityRulesBinding, OpenVipContract.OpenVipView, OpenVipPresenter> implements OpenVipContract.OpenVipView {

    private ToolbarView toolbarView;

    @Override
    protected ActivityRulesBinding getContentView() {
        return ActivityRulesBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The toolbar is looked up by id rather than through the binding. The lookup only succeeds
        // once the inflated layout is the activity's content; otherwise the init call below would
        // fail on a null view.
        toolbarView = findViewById(R.id.toolbar);
        toolbarView.init(this, "活动规则", true, true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }


    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {

    }

    @Override
    public OpenVipPresenter createPresenter() {
        return new OpenVipPresenter(this);
    }

    @Override
    public void fillRechargeSort(List<RechargeSortInfo> datas) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
