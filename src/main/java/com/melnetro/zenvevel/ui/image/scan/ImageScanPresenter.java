/*
 * Implements the combined presenter interface by delegation. Photo-list queries go to a
 * MyMediaPresenter, while unlock, wallet and pay-product calls go to an UnlockImagePresenter. Both
 * children are built with the owner passed to this presenter and registered through
 * addRequestPresenter.
 */
package com.melnetro.zenvevel.ui.image.scan;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.ui.image.unlock.UnlockImagePresenter;
import com.melnetro.zenvevel.ui.mine.photo.MyMediaPresenter;

public class ImageScanPresenter extends WrapMvpBasePresenter<ImageScanContract.ImageScanView> implements ImageScanContract.IImageScan {

    private MyMediaPresenter mMyMediaPresenter;
    private UnlockImagePresenter mUnlockImagePresenter;

    public ImageScanPresenter(LifecycleOwner owner) {
        super(owner);
        mMyMediaPresenter = new MyMediaPresenter(owner);
        mUnlockImagePresenter = new UnlockImagePresenter(owner);
        addRequestPresenter(mMyMediaPresenter,mUnlockImagePresenter);
    }

    @Override
    public void unlock(long dynamicID, long imageID, String talkID, String tradeTalkId, String code, String country) {
        // All six arguments pass through unchanged to the unlock presenter.
        mUnlockImagePresenter.unlock(dynamicID,imageID,talkID,tradeTalkId,code,country);
    }

    @Override
    public void queryPhotoList(int pageNo, String userId) {
        mMyMediaPresenter.queryPhotoList(pageNo,userId);
    }

    /**
     * Wallet and product queries also go to the unlock presenter, not the media one.
     */
    @Override
    public void queryMineWalletInfo() {
        mUnlockImagePresenter.queryMineWalletInfo();
    }

    @Override
    public void queryPayProduct() {
        mUnlockImagePresenter.queryPayProduct();
    }
}
