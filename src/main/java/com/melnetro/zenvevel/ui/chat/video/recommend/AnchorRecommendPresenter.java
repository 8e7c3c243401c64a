/*
 * Fetches the wallet and creates audio call orders over Retrofit, and reports results to the view
 * only while it is attached. Wallet data is decoded with WalletDecoder, sent to showMineWalletInfo
 * and stored in MineWalletPresenter's shared cache. Order creation serializes a VideoOrderInfo
 * built from caller and anchor fields to JSON and hands the returned order number to
 * createAudioCallOrderSuccess. A wrapped MineWalletPresenter supplies the wallet subject that the
 * activity subscribes to.
 */
package com.melnetro.zenvevel.ui.chat.video.recommend;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AnchorInfo;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.MineWalletWrapInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.VideoOrderInfo;
import com.melnetro.zenvevel.data.VideoOrderResultInfo;
import com.melnetro.zenvevel.data.WalletData;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletPresenter;
import com.melnetro.zenvevel.utils.RequestBodyUtils;
import com.melnetro.zenvevel.utils.WalletDecoder;

import io.reactivex.subjects.PublishSubject;

public class AnchorRecommendPresenter extends WrapMvpBasePresenter<AnchorRecommendContract.View> implements AnchorRecommendContract.VideoCall {
    private MineWalletPresenter mMineWalletPresenter;//包装获取钱包余额类
    public AnchorRecommendPresenter(LifecycleOwner owner) {
        super(owner);
        // Built with the same lifecycle owner; here only its wallet subject is used.
        mMineWalletPresenter = new MineWalletPresenter(owner);
    }

    public PublishSubject<MineWalletWrapInfo> getMineWalletInfoSubject() {
        return mMineWalletPresenter.getMineWalletInfoSubject();
    }

    @Override
    public void queryMineWalletInfo() {
        RetrofitManager.getService().getWallet(MyApp.getInstance().getTalkId(), 1).compose(RxCommon.rxCommon()).subscribe(new RespObserver<WalletData>() {
            @Override
            public void onSucceed(WalletData data) {
                super.onSucceed(data);
                try {
                    // If decoding throws, neither the view nor the shared cache is updated and the
                    // exception goes no further.
                    MineWalletInfo mineWalletInfo = WalletDecoder.decode(data, MyApp.getInstance().getGson());
                    ifViewAttached(view -> view.showMineWalletInfo(mineWalletInfo));
                    MineWalletPresenter.setmMineWalletInfo(mineWalletInfo);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failures with codes 11, 99 or 9 skip the base handler; the view gets no callback
                // for any failure.
                if (code != 11 && code != 99 && code != 9) {
                    super.onFailed(code, msg);
                }
            }
        });
    }

    @Override
    public void createAudioCallOrder(UserInfo info, AnchorInfo anchorInfo) {
        // Caller fields come first and anchor fields follow; the first and last arguments are
        // passed as null.
        VideoOrderInfo videoOrderInfo = new VideoOrderInfo(null, info.getTalkId(), info.getName(), info.getLanguage(),
                anchorInfo.getTalkId(), anchorInfo.getName(), anchorInfo.getCountry(), null);
        RetrofitManager.getService().createVideoOrder(RequestBodyUtils.string2RequestBody(MyApp.getInstance().getGson().toJson(videoOrderInfo)))
                .compose(RxCommon.rxCommon()).subscribe(new RespObserver<VideoOrderResultInfo>() {
            @Override
            public void onSucceed(VideoOrderResultInfo videoOrderResultInfo) {
                super.onSucceed(videoOrderResultInfo);
                // The order number reaches the view only if it is still attached.
                ifViewAttached(view -> view.createAudioCallOrderSuccess(videoOrderResultInfo.orderNo));
            }

            @Override
            public void onFailed(int code, String msg) {
                if (code != 11 && code != 99 && code != 9) {
                    super.onFailed(code, msg);
                }
            }
        });
    }
}
