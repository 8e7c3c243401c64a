/*
 * Pairs the request for recommended anchors with the view callback that receives the parsed list.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype;

import com.melnetro.zenvevel.data.AnchorInfo;
import com.melnetro.zenvevel.mvp.IBaseView;

import java.util.List;

public interface AfterRechargeAnchorRecommendContract{
    interface AnchorRecommend{
         void getAnchorRecommend();
    }
    interface View extends IBaseView{
         void getAnchorRecommendSuccess(List<AnchorInfo> list);
    }
}
