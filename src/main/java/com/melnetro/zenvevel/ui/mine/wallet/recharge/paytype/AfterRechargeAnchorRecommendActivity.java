/*
 * Shows the screen opened after a recharge, with a horizontal list of recommended anchors and an
 * OK button that closes it. initView hands the anchorInfos list to the adapter and asks the
 * presenter for recommendations only when three conditions hold. getAnchorRecommendSuccess appends
 * the results to that list and tells the adapter to redraw. Tapping an anchor opens
 * PersonalInfoActivity for that anchor.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloManager;
import com.melnetro.zenvevel.apollo.FuncSwitchConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AnchorInfo;
import com.melnetro.zenvevel.databinding.ActivityAfterRechargeAnchorRecommendBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class AfterRechargeAnchorRecommendActivity extends MvpActivity<ActivityAfterRechargeAnchorRecommendBinding, AfterRechargeAnchorRecommendContract.View, AfterRechargeAnchorRecommendPresenter> implements AfterRechargeAnchorRecommendContract.View {

    private AfterRechargeAnchorRecommendAdapter afterRechargeAnchorRecommendAdapter;

    /**
     * This list is passed to the adapter in initView, and getAnchorRecommendSuccess fills it
     * later.
     */
    private ArrayList<AnchorInfo> anchorInfos = new ArrayList<>();

    @Override
    protected ActivityAfterRechargeAnchorRecommendBinding getContentView() {
        return ActivityAfterRechargeAnchorRecommendBinding.inflate(getLayoutInflater());
    }

    /**
     * Takes no arguments and uses ActivityUtils.currentActivity() both as the Intent context and
     * as the launcher.
     */
    public static void start() {
        Intent intent = new Intent(ActivityUtils.currentActivity(), AfterRechargeAnchorRecommendActivity.class);
        ActivityUtils.currentActivity().startActivity(intent);
    }

    @Override
    protected void initView() {
        mBinding.toolbar.init(this, R.string.video_call_trans_dialog_charge);

        afterRechargeAnchorRecommendAdapter = new AfterRechargeAnchorRecommendAdapter(anchorInfos);
        mBinding.rv.setAdapter(afterRechargeAnchorRecommendAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mBinding.rv.setLayoutManager(linearLayoutManager);

        afterRechargeAnchorRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback's adapter is cast back so the tapped AnchorInfo is read from the
                // adapter's own data at that position.
                AfterRechargeAnchorRecommendAdapter afterRechargeAnchorRecommendAdapter = (AfterRechargeAnchorRecommendAdapter) adapter;
                Activity activity = ActivityUtils.currentActivity();
                AnchorInfo anchorInfo = afterRechargeAnchorRecommendAdapter.getData().get(position);
                // The talk id and the full AnchorInfo are both passed, along with the fixed values
                // 0, "", null and 18.
                PersonalInfoActivity.start(activity, anchorInfo.getTalkId(), 0, "", null, anchorInfo, 18);
            }
        });
        // The request is made only when both switch checks pass and the user type is not 2;
        // otherwise the list stays empty and no request is sent.
        if (FuncSwitchConfig.isRecommendAnchorSwitchOpen() && ApolloManager.shouldShowRecommend() && MyApp.getInstance().getUserInfo().getUserType() != 2) {
            presenter.getAnchorRecommend();

        }
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initEvent() {
        // Only the OK button is wired to onClick here.
        mBinding.btnOk.setOnClickListener(this::onClick);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onClick(View view) {
        // Returns early whenever ClickUtil.cantClick() reports true, before the view id is
        // checked.
        if (ClickUtil.cantClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btn_ok) {
            finishSelf();
        }
    }

    private void finishSelf() {

        finish();
    }

    @Override
    public AfterRechargeAnchorRecommendPresenter createPresenter() {
        return new AfterRechargeAnchorRecommendPresenter(this);
    }


    @Override
    public void getAnchorRecommendSuccess(List<AnchorInfo> data) {
        // Results are appended, so a second success call adds to the rows already shown.
        anchorInfos.addAll(data);
        // A full redraw is used because the rows were appended without position-specific
        // notifications.
        afterRechargeAnchorRecommendAdapter.notifyDataSetChanged();
    }
}
