/*
 * Fetches the newest withdrawal record and the wallet totals, and passes each result to the
 * attached view. Decoded wallet info is also stored through
 * MineWalletPresenter.setmMineWalletInfo, so it is shared beyond this screen.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.preview;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.VideoWithdrawInfo;
import com.melnetro.zenvevel.data.WalletData;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletPresenter;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.WalletDecoder;

import java.util.ArrayList;

/**
 * 充值 Presenter
 *
 */

public class IncomePreviewPresenter extends WrapMvpBasePresenter<IncomPreviewContract.RechargeView> implements IncomPreviewContract.IRecharge {

    public IncomePreviewPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }


    @Override
    public void queryVideoWithdraw(int pageNo) {
        // The request arguments are fixed at 1, 1. pageNo is used only to set the page-one flag
        // sent to the view.
        RetrofitManager.getService().queryVideoWithdrawal(MyApp.getInstance().getTalkId(),1,1).compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        ArrayList<VideoWithdrawInfo> mArrayList = new ArrayList<>();
                        // Reads the "withdrawalRecord" array and maps it to VideoWithdrawInfo
                        // objects. When the array is missing, an empty list is still passed to the
                        // view.
                        JSONArray jsonArray = jsonObject.getJSONArray("withdrawalRecord");
                        if (jsonArray != null) {
                            mArrayList.addAll(jsonArray.toJavaList(VideoWithdrawInfo.class));
                        }
                        ifViewAttached(view->view.queryVideoWithdrawalSucceed(mArrayList,pageNo==1));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        ifViewAttached(view->view.queryVideoWithdrawalFailed(pageNo==1));
                    }
                });
    }

    @Override
    public void queryMineWalletInfo() {
        RetrofitManager.getService().getWallet(MyApp.getInstance().getTalkId(),
                MyApp.getInstance().getUserInfo().getUserType()).
                compose(RxCommon.<WalletData>rxCommonWithLifeCycle(mProvider)).subscribe(new RespObserver<WalletData>() {
            @Override
            public void onSucceed(WalletData data) {
                super.onSucceed(data);
                try {
                    // A null decode result stops here, before the view or the shared wallet info
                    // is touched. A decode or display exception is logged with its message.
                    final MineWalletInfo mMineWalletInfo = WalletDecoder.decode(data, MyApp.getInstance().getGson());
                    if (mMineWalletInfo == null) {
                        return;
                    }
                    ifViewAttached(view->view.showMineWalletInfo(mMineWalletInfo));
                    //赋值
                    MineWalletPresenter.setmMineWalletInfo(mMineWalletInfo);
                } catch (Exception e) {
                    LogUtils.e("---"+e.getMessage());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failure codes 11, 99 and 9 skip the base failure handler. All other codes reach
                // it.
                if (code != 11 && code != 99 && code != 9) {
                    super.onFailed(code, msg);
                }
            }
        });
    }
}
