package com.melnetro.zenvevel.ui.fans;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.FansInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.unread.UnreadMessagePresenter;

import java.util.List;

/**
 * Pages through the current user's fans and the users they follow. The unread calls are
 * forwarded to a child UnreadMessagePresenter on the same lifecycle owner.
 */
public class FansListPresenter extends WrapMvpBasePresenter<FansListContract.FansListView> implements FansListContract.IFansList {

    /**
     * Rows asked for per page; the view treats a shorter page as the last one.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * One page counter per list. Each is reset to 1 by an init query and advanced only after a
     * page has loaded.
     */
    private int mNextPageFans = 1;
    private int mNextPageFollow = 1;
    private UnreadMessagePresenter mUnreadMessagePresenter;

    public FansListPresenter(LifecycleOwner provider) {
        super(provider);
        mUnreadMessagePresenter = new UnreadMessagePresenter(provider);
        addRequestPresenter(mUnreadMessagePresenter);
    }

    @Override
    public void queryFansList(boolean init) {
        mNextPageFans = init ? 1 : mNextPageFans;
        mApi.queryFansList(MyApp.getInstance().getTalkId(), PAGE_SIZE, mNextPageFans)
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject data) {
                        super.onSucceed(data);
                        List<FansInfo> list = RespUtil.getList(data, "infos", FansInfo.class);
                        mNextPageFans++;
                        ifViewAttached(view -> view.fillListSucceed(list, init, FansListActivity.TYPE_FANS));
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                        ifViewAttached(view -> view.fillListFailed(init));
                    }
                });
    }

    @Override
    public void queryFollowList(boolean init) {
        mNextPageFollow = init ? 1 : mNextPageFollow;
        mApi.queryConcernList(MyApp.getInstance().getTalkId(), PAGE_SIZE, mNextPageFollow)
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject data) {
                        super.onSucceed(data);
                        List<FansInfo> list = RespUtil.getList(data, "infos", FansInfo.class);
                        mNextPageFollow++;
                        ifViewAttached(view -> view.fillListSucceed(list, init, FansListActivity.TYPE_FOLLOWS));
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                        ifViewAttached(view -> view.fillListFailed(init));
                    }
                });
    }

    @Override
    public void queryUnreadMessage(int type) {
        mUnreadMessagePresenter.queryUnreadMessage(type);
    }

    @Override
    public void clearUnreadMessage(int type) {
        mUnreadMessagePresenter.clearUnreadMessage(type);
    }

    @Override
    public void queryCircleMsgNum() {
        mUnreadMessagePresenter.queryCircleMsgNum();
    }
}
