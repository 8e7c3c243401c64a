/*
 * A paged list of rewards, 20 per request, keyed by the current talk id. initView builds the
 * adapter and its load-more listener, and initData then loads page 1 into that adapter, so
 * initView must run first. Each later page is appended by the listener. Load-more stays on only
 * while a page comes back full. The screen plugs into the shared presenter setup with an
 * OpenVipPresenter, but neither view callback does anything.
 */
package com.melnetro.zenvevel.ui.packages;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.NewBiePackInfo;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.databinding.ActivityNewbiePack1Binding;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipContract;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipPresenter;

import java.util.List;

public class NewbiePackListActivity extends MvpActivity<ActivityNewbiePack1Binding, OpenVipContract.OpenVipView, OpenVipPresenter> implements OpenVipContract.OpenVipView {

    /**
     * Tracks the page last requested. It starts at 1 for the first load, is raised before each
     * load-more request and lowered again if that request fails.
     */
    private int pageNumber = 1;
    private NewbiePackListAdapter newbiePackListAdapter;

    @Override
    protected ActivityNewbiePack1Binding getContentView() {
        return ActivityNewbiePack1Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.rootBg.setBackground(null);
        mBinding.toolbar.init(this, "奖品", true, true);
        mBinding.recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        newbiePackListAdapter = new NewbiePackListAdapter();
        newbiePackListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request so that the call asks for the next page.
                // The onFailed handler rolls it back.
                pageNumber++;
                RetrofitManager.getService().queryTaskReward(MyApp.getInstance().getTalkId(), 20, pageNumber).compose(RxCommon.rxCommon()).subscribeWith(new RespObserver<NewBiePackInfo>(){
                    @Override
                    public void onSucceed(NewBiePackInfo packInfo) {
                        if (packInfo.rewards != null) {
                            newbiePackListAdapter.addData(packInfo.rewards);
                        }
                        // The 20 here must match the page size in the request. For example, page 2
                        // returning 20 items keeps load-more on for page 3, while returning 7
                        // items (27 shown in total) or no list at all turns it off as the last
                        // page.
                        if (packInfo.rewards == null || packInfo.rewards.size() < 20) {
                            newbiePackListAdapter.setEnableLoadMore(false);
                        } else {
                            newbiePackListAdapter.setEnableLoadMore(true);
                            newbiePackListAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                        // Undoing the increment means that the adapter's retry after loadMoreFail
                        // asks for the same page again instead of skipping it.
                        pageNumber--;
                        newbiePackListAdapter.loadMoreFail();
                    }
                });
            }
        }, mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(newbiePackListAdapter);
    }

    @Override
    protected void initData() {
        RetrofitManager.getService().queryTaskReward(MyApp.getInstance().getTalkId(), 20, pageNumber).compose(RxCommon.rxCommon()).subscribeWith(new RespObserver<NewBiePackInfo>(){
            @Override
            public void onSucceed(NewBiePackInfo packInfo) {
                // The first page replaces the adapter's contents. The load-more state is not
                // changed here; only the paging callback above changes it.
                newbiePackListAdapter.setNewData(packInfo.rewards);
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
            }
        });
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

    /**
     * Binds each reward to the item layout. The day and the shown amount go into the two text
     * views, and the reward image URL is loaded through Glide into the end image.
     */
    public static class NewbiePackListAdapter extends BaseQuickAdapter<NewBiePackInfo.RewardDTO, BaseViewHolder> {
        public NewbiePackListAdapter() {
            super(R.layout.new_bie_pack_list_item, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewBiePackInfo.RewardDTO item) {
            helper.setText(R.id.time_view, item.day)
                    .setText(R.id.number_view, item.showNum);
            GlideApp.with(mContext).load(item.rewardImg).into((ImageView) helper.getView(R.id.end_image));
        }
    }
}
