/*
 * Pairs the blacklist view callbacks, which BlackListPresenter calls with query and delete
 * results, with the query and unblock actions that BlackListActivity invokes on the presenter.
 */
package com.melnetro.zenvevel.ui.set.blacklist;

import com.melnetro.zenvevel.data.BlackListInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

import java.util.List;

public interface BlackListContract {
    interface BlackListView extends IBaseView {

        void fillBlackListSucceed(List<BlackListInfo> data, int nextPage, boolean isRefresh);

        void fillBlackListFailed(boolean isRefresh);

        void removeSuccess(String talkId);
    }

    interface IBlackList{
        void queryBlackList(boolean isRefresh);

        void removeFromList(String talkId);
    }
}
