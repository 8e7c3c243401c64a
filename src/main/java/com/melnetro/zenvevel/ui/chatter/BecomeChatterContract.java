/*
 * Declares both sides of the become-chatter screen: the view callbacks that BecomeChatterActivity
 * implements and the requests that BecomeChatterPresenter serves. Each request has at least one
 * matching result callback on the view.
 */
package com.melnetro.zenvevel.ui.chatter;

import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

import java.util.List;

public class BecomeChatterContract {

    public interface BecomeChatterView extends IBaseView {

        /**
         * identReason is 0 when the server omits it or the response cannot be read.
         */
        void queryAnchorIdentSucceed(int status, int identReason);

        void deleteAnchorIdentSucceed();

        void fillRechargeSort(List<RechargeSortInfo> datas);

        void queryAnchorRuleSuccess(String data);

        void updateAnchorStatusSuccess(int userType);

        void updateAnchorStatusFailed();
    }


    public interface IBecomeChatter {

        void queryAnchorIdent();
        /**
         * 查询充值价格
         */
        void queryPayPrice();

        void queryAnchorRule();

        void updateAnchorStatus(int userType);


        void deleteAnchorIdent();
    }


}
