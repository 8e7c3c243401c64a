/*
 * Loads one page of a user's media and hands the photos, next page number and total to the
 * attached view. Every request asks for PAGE_SIZE items and sends the logged-in user's ID captured
 * at construction, the talkID argument, and the user's country.
 */
package com.melnetro.zenvevel.ui.mine.photo;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.cos.BizService;
import com.melnetro.zenvevel.data.MediaInfoWrapInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

public class MyMediaPresenter extends WrapMvpBasePresenter<MyPhotoContract.MyPhotoView> implements MyPhotoContract.IMyPhoto {
    private String mTalkID;
    private BizService mBizService;
    private static final int PAGE_SIZE = 34;

    public MyMediaPresenter(LifecycleOwner provider) {
        super(provider);
        mTalkID = MyApp.getInstance().getTalkId();
        mBizService=BizService.getInstance(MyApp.getInstance());
    }

    @Override
    public void queryPhotoList(int nextPage, String talkID) {
        // Only a successful response reaches the view, and nothing is shown if the view has
        // detached by then.
        mApi.getUserMedia(PAGE_SIZE, nextPage, mTalkID, talkID,MyApp.getInstance().getUserInfo().getCountry())
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<MediaInfoWrapInfo>() {
                    @Override
                    public void onSucceed(MediaInfoWrapInfo mediaInfoWrapInfo) {
                        super.onSucceed(mediaInfoWrapInfo);
                        ifViewAttached(view -> view.showPhotoList(mediaInfoWrapInfo.photos,mediaInfoWrapInfo.nextPage,mediaInfoWrapInfo.total));

                    }

                });
    }

    public static int getPageSize() {
        return PAGE_SIZE;
    }
}
