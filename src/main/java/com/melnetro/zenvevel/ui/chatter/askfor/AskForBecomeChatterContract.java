/*
 * Declares the two interfaces that link the activity and its presenter: the presenter runs queries
 * and submissions and reports back through the view callbacks.
 */
package com.melnetro.zenvevel.ui.chatter.askfor;

import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

import java.util.List;

public class AskForBecomeChatterContract {

    /**
     * Every callback brings back a result the activity started: the upload's type and URL, the
     * submission status, the price list.
     */
    interface AskForBecomeChatterView extends IBaseView {

        /**
         * 图片上传结果回调
         */
        void uploadPictureSuccess(int type, String localPth, String url);

        /**
         * 提交信息回调
         */
        void insertAnchorIdentSuccess(int anchorIdentStatus);

        /**
         * 查询支付价格结果回调
         */
        void fillRechargeSort(List<RechargeSortInfo> itemList);

    }

    interface IAskForBecomeChatter {

        /**
         * 查询支付金额
         */
        void queryPayPrice();

        /**
         * 提交审核信息
         */
        void insertAnchorIdent(String iccatForwardPic, String iccatAndPersonForwardPic);

    }

}
