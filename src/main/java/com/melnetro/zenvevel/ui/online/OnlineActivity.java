/*
 * Lists reminder entries for the current talk ID in pages of 20. Pull-to-refresh reloads page one,
 * and the list adapter's own load-more fetches the later pages. Both paths share pageNumber:
 * refresh resets it to 1, and load-more raises it before the request and lowers it again if the
 * request fails. Tapping a row opens the profile for that entry, while a child view click asks the
 * server to delete the entry and removes it from the list once the server succeeds.
 */
package com.melnetro.zenvevel.ui.online;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.OnlineAdapter;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BlackListInfo;
import com.melnetro.zenvevel.data.BlackListInfoWrapInfo;
import com.melnetro.zenvevel.databinding.ActivityOnlineBinding;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.BaseActivity;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;

import java.util.HashMap;

public class OnlineActivity extends BaseActivity {
    private ActivityOnlineBinding mBinding;
    private OnlineAdapter onlineAdapter;
    /**
     * A 1-based page index that is sent to queryStartRemindList.
     */
    public int pageNumber = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, OnlineActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityOnlineBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.toolbar.init(this, R.string.Online_reminder);
        mBinding.onlineRecycler.setLayoutManager(new LinearLayoutManager(this));
        mBinding.swipeLoadFragmentHome.setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onRefresh(SwipeLoadHelper swipeLoadHelper) {
                pageNumber = 1;
                initData(true);
            }

            @Override
            public void onLoadMore(SwipeLoadHelper swipeLoadHelper) {

            }
        });
        // Load-more on the swipe helper is turned off because paging is done by the adapter
        // listener set below.
        mBinding.swipeLoadFragmentHome.setEnableLoadMore(false);
        initData(true);
        mBinding.onlineRecycler.setAdapter(onlineAdapter = new OnlineAdapter());

        onlineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the profile for the tapped entry's remindTalkId.
                PersonalInfoActivity.start(ActivityUtils.currentActivity(),onlineAdapter.getData().get(position).getRemindTalkId(),11,"",null,null,18);
            }
        });

        onlineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position outside the data, and the click is then
                // dropped.
                BlackListInfo item = onlineAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                HashMap<String,String> map = new HashMap<>();
                map.put("remindTalkId",item.getRemindTalkId());
                map.put("talkId", MyApp.getInstance().getTalkId());
                RetrofitManager.getService().deleteStartRemind(map)
                        .compose(RxCommon.rxCommonWithLifeCycle(OnlineActivity.this))
                        .subscribe(new RespObserver<JSONObject>(){
                            @Override
                            public void onSucceed(JSONObject jsonObject) {
                                super.onSucceed(jsonObject);
                                // Looks the entry up again instead of reusing position, because
                                // the list may have changed while the delete was in flight; -1
                                // means the entry is already gone.
                                int index = onlineAdapter.getData().indexOf(item);
                                if (index >= 0) {
                                    onlineAdapter.remove(index);
                                }
                            }

                            @Override
                            public void onFailed(int errCode, String errMsg) {
                                super.onFailed(errCode, errMsg);
                            }
                        });
            }
        });

        onlineAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so that initData asks for the next page; onFailed
                // lowers it back.
                pageNumber ++;
                initData( false);
            }
        }, mBinding.onlineRecycler);
    }

    private void initData(boolean isRef) {
        // The page size 20 must match the 20 used below to detect the last page.
        RetrofitManager.getService().queryStartRemindList(MyApp.getInstance().getTalkId(), pageNumber, 20)
                .compose(RxCommon.rxCommonWithLifeCycle(this))
                .subscribe(new RespObserver<BlackListInfoWrapInfo>(){
                    @Override
                    public void onSucceed(BlackListInfoWrapInfo blackListInfoWrapInfo) {
                        super.onSucceed(blackListInfoWrapInfo);
                        // A refresh replaces the whole list, while a load-more appends and does so
                        // only when the page has data.
                        if (isRef){
                            mBinding.swipeLoadFragmentHome.endRefresh(true);
                            onlineAdapter.setNewData(blackListInfoWrapInfo.reminds);
                        }else if (blackListInfoWrapInfo.reminds != null) {
                            onlineAdapter.addData(blackListInfoWrapInfo.reminds);
                            onlineAdapter.loadMoreComplete();
                        }
                        // A page with fewer than 20 entries, or none, is taken as the last page:
                        // 20 items keep load-more on, while 7 turn it off.
                        onlineAdapter.setEnableLoadMore(blackListInfoWrapInfo.reminds == null || blackListInfoWrapInfo.reminds.size() < 20 ? false: true);
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        super.onFailed(errCode, errMsg);
                        if (isRef) {
                            mBinding.swipeLoadFragmentHome.endRefresh(false);
                        } else {
                            // Undoes the increment, so the next load-more asks for the same page
                            // again.
                            pageNumber --;
                            onlineAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
