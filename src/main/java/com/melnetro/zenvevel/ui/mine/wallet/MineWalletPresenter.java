/*
 * Fetches the current user's wallet from the API, decodes it with WalletDecoder and the app's
 * Gson, and shows it on the attached view. The decoded info is also cached in a static field and
 * broadcast on a static PublishSubject. Both are shared by every instance and by any caller of
 * setmMineWalletInfo.
 */
package com.melnetro.zenvevel.ui.mine.wallet;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.MineWalletWrapInfo;
import com.melnetro.zenvevel.data.WalletData;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.utils.WalletDecoder;

import io.reactivex.subjects.PublishSubject;

/**
 * 我的钱包
 */
public class MineWalletPresenter extends WrapMvpBasePresenter<MineWalletContract.MineWalletView> implements MineWalletContract.IMineWallet {

    /**
     * Emits only to current subscribers; a subscriber that arrives late can read getMineWalletInfo
     * for the last value.
     */
    public static final PublishSubject<MineWalletWrapInfo> WALLET_PUBLISH_SUBJECT = PublishSubject.create();
    private static MineWalletInfo mMineWalletInfo;

    public MineWalletPresenter(LifecycleOwner provider) {
        super(provider);
    }


    /**
     * 查询钱包余额信息
     */
    @Override
    public void queryMineWalletInfo() {
        mApi.getWallet(MyApp.getInstance().getTalkId(), 1)
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<WalletData>() {
                    @Override
                    public void onSucceed(WalletData mineWalletWrapInfo) {
                        super.onSucceed(mineWalletWrapInfo);
                        // Any exception while decoding or displaying is swallowed, leaving the
                        // view and the cache unchanged. On success the view is updated before the
                        // info is cached and published.
                        try {
                            MineWalletInfo info = WalletDecoder.decode(mineWalletWrapInfo, MyApp.getInstance().getGson());
                            ifViewAttached(mvpView -> mvpView.showMineWalletInfo(info));
                            setmMineWalletInfo(info);
                        } catch (Exception e) {
                        }
                    }
                });
    }

    public PublishSubject<MineWalletWrapInfo> getMineWalletInfoSubject() {
        return WALLET_PUBLISH_SUBJECT;
    }

    public static MineWalletInfo getMineWalletInfo() {
        return mMineWalletInfo;
    }

    public static void setmMineWalletInfo(MineWalletInfo mineWalletInfo) {
        // Null is ignored, so once the cache is set this method never puts it back to null.
        if(mineWalletInfo == null)
            return;
        try{
            MineWalletPresenter.mMineWalletInfo = mineWalletInfo;
            // Subscribers receive a new MineWalletWrapInfo whose wallet field holds the cached
            // object.
            MineWalletWrapInfo info = new MineWalletWrapInfo();
            info.wallet = mMineWalletInfo;
            MineWalletPresenter.WALLET_PUBLISH_SUBJECT.onNext(info);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
