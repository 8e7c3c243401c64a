/*
 * Shows a two-column grid of videos, opening a player when an item is tapped and an
 * adolescent-mode screen from a header view. It reuses the shared home-content presenter and view
 * contract. initView must build the adapter before initData asks the presenter for teenager data.
 * The presenter answers through setTeenagersData, which swaps the adapter's list; the contract's
 * other callbacks do nothing here.
 */
package com.melnetro.zenvevel.ui.main.video;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.melnetro.zenvevel.adapter.circle.VideoAdapter;
import com.melnetro.zenvevel.data.HomeBannerWrapInfo;
import com.melnetro.zenvevel.data.HomeUserInfo;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.data.VideoFragmentInfo;
import com.melnetro.zenvevel.databinding.FragmentHomeContent3Binding;
import com.melnetro.zenvevel.ui.BaseLazyFragment;
import com.melnetro.zenvevel.ui.adolescent.AdolescentActivity;
import com.melnetro.zenvevel.ui.chat.VideoViewActivity;
import com.melnetro.zenvevel.ui.main.home.HomeContentContract;
import com.melnetro.zenvevel.ui.main.home.HomeContentPresenter;
import com.melnetro.zenvevel.utils.QMUIDisplayHelper;

import java.util.List;

public class VideoFragment extends BaseLazyFragment<FragmentHomeContent3Binding, HomeContentContract.HomeContentView, HomeContentPresenter> implements HomeContentContract.HomeContentView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Created in initView and read later by the item click listener and setTeenagersData, so both
     * depend on initView having run first.
     */
    private VideoAdapter videoFragmentAdapter;


    public static Fragment newInstance() {
        return new VideoFragment();
    }

    @Override
    protected FragmentHomeContent3Binding onLayoutResId() {
        return FragmentHomeContent3Binding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The header view only navigates; it passes no extras to AdolescentActivity.
        mBinding.teenagerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AdolescentActivity.class));
            }
        });
        videoFragmentAdapter = new VideoAdapter();

        mBinding.rvHome.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mBinding.rvHome.setAdapter(videoFragmentAdapter);
        // The span count of 2 matches the layout manager, and 10 dp is converted to pixels for the
        // current display.
        mBinding.rvHome.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(getActivity(), 10), false));

        videoFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The URL comes from the adapter's current item at the tapped position, so a list
                // replaced by setTeenagersData is reflected on the next tap.
                VideoViewActivity.start(getActivity(), videoFragmentAdapter.getItem(position).videoUrl, false);
            }
        });
    }

    @Override
    public void initData() {
        // Asynchronous request; the result is delivered back through setTeenagersData rather than
        // returned here.
        presenter.getTeenagers();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public HomeContentPresenter createPresenter() {
        return new HomeContentPresenter(this);
    }


    @Override
    public void setTeenagersData(VideoFragmentInfo orderResultInfo) {

        // A null result keeps whatever the grid already shows; otherwise setNewData replaces the
        // whole list instead of appending.
        if (orderResultInfo != null) {
            videoFragmentAdapter.setNewData(orderResultInfo.teenagers);
        }
    }

    @Override
    public void fillHomeBanner(HomeBannerWrapInfo bannerGroupInfos, boolean isAd) {

    }

    @Override
    public void fillRechargeSort(List<RechargeSortInfo> datas) {

    }

    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {

    }

    @Override
    public void fillData(List<HomeUserInfo> datas, int nextPage, boolean preLoad, boolean noEndLoading, boolean isAnchor, boolean isAd) {

    }

    @Override
    public void createVideoCallOrderSucceed(String orderNum, String channel) {

    }


    /**
     * A failed load leaves the grid unchanged, with no message to the user.
     */
    @Override
    public void loadFailed() {

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

    }
}
