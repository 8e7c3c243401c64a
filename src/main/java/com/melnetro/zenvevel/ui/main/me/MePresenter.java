/*
 * Serves the combined screen by passing most calls to one of five feature presenters, all built in
 * the constructor with the same lifecycle owner. Two operations are handled here directly. The
 * gift-task step report goes through LuckyModel, and its outcome is mapped to a single view
 * callback. The document upload sets up the BizService instance and hands it to a PutObjectSamples
 * upload, which then clears progress, records a success flag and deletes the local file.
 */
package com.melnetro.zenvevel.ui.main.me;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.utils.SpUtils;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.cos.BizService;
import com.melnetro.zenvevel.cos.PutObjectSamples;
import com.melnetro.zenvevel.mvp.IBaseView;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.fans.FansListPresenter;
import com.melnetro.zenvevel.ui.market.lucky.LuckyModel;
import com.melnetro.zenvevel.ui.mine.userinfo.UserInfoPresenter;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletPresenter;
import com.melnetro.zenvevel.ui.unread.UnreadMessagePresenter;
import com.melnetro.zenvevel.upload.UploadPresenter;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.List;

public class MePresenter extends WrapMvpBasePresenter<MeContract.MeView>
        implements MeContract.IMe {

    private MineWalletPresenter mMineWalletPresenter;
    private UserInfoPresenter mUserInfoPresenter;
    private UnreadMessagePresenter mUnreadMessagePresenter;
    private FansListPresenter mFansListPresenter;
    private UploadPresenter mUploadPresenter;
    private LuckyModel luckyModel;
    private BizService mBizService;

    public MePresenter(LifecycleOwner provider) {
        super(provider);
        mMineWalletPresenter = new MineWalletPresenter(provider);
        mUserInfoPresenter = new UserInfoPresenter(provider);
        mUnreadMessagePresenter = new UnreadMessagePresenter(provider);
        mFansListPresenter=new FansListPresenter(provider);
        mUploadPresenter=new UploadPresenter(provider);
        luckyModel = new LuckyModel();
        // All five sub-presenters are passed to the base presenter in one call, so each must
        // already be built before this line.
        addRequestPresenter(mMineWalletPresenter, mUserInfoPresenter, mUnreadMessagePresenter,mFansListPresenter,mUploadPresenter);
         // BizService comes from a static accessor given the application instance, so
         // uploadDocument changes the object that accessor returns rather than one owned by this
         // presenter.
         mBizService = BizService.getInstance(MyApp.getInstance());
    }

    @Override
    public void queryUserInfo( String mUserID,boolean isShowLoading) {
        mUserInfoPresenter.queryUserInfo(mUserID,isShowLoading);
    }

    @Override
    public void queryMineWalletInfo() {
        mMineWalletPresenter.queryMineWalletInfo();
    }

    @Override
    public void queryUnreadMessage(int isShowUnreadMessage) {
        mUnreadMessagePresenter.queryUnreadMessage(isShowUnreadMessage);
    }

    @Override
    public void clearUnreadMessage(int type) {
        mUnreadMessagePresenter.clearUnreadMessage(type);
    }

    @Override
    public void queryCircleMsgNum() {
        mUnreadMessagePresenter.queryCircleMsgNum();
    }

    /**
     * This is not part of IMe: it exposes the unread presenter's Integer subject so callers can
     * subscribe to match-message unread updates directly.
     */
    public PublishSubject<Integer> getsMatchMessageUnreadSubject() {
        return mUnreadMessagePresenter.getsMatchMessageUnreadSubject();
    }

    @Override
    public void queryFansList(boolean isLoadMore) {
        mFansListPresenter.queryFansList(isLoadMore);
    }

    @Override
    public void queryFollowList(boolean isLoadMore) {
        mFansListPresenter.queryFollowList(isLoadMore);
    }

    @Override
    public void uploadImage(String imgPath) {
        mUploadPresenter.uploadImage(imgPath);
    }

    @Override
    public void uploadImage(String imgPath, String name) {

    }

    @Override
    public void uploadVideo(String videoPath,String coverPath) {
        mUploadPresenter.uploadVideo(videoPath,coverPath);
    }


    @Override
    public void addUserGiftTask(int step) {
        // addSubscribe ties the returned subscription to this presenter; on success the view
        // receives 0, a value the failure branch never passes.
        addSubscribe(luckyModel.addUserGiftTask(step, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                super.onSucceed(jsonObject);
                ifViewAttached(view -> view.addUserGiftTaskSuccess(0));
            }

            @Override
            public void onFailed(int error, String message) {
                // Only failure codes 1, 2, 3 and 5 are forwarded; any other code, for example 4,
                // stops here and the view hears nothing.
                if (error==1||error==2||error==3||error==5)
                ifViewAttached(view -> view.addUserGiftTaskSuccess(error));
            }
        }));
    }

    @Override
    public void uploadDocument(String imagePaths, String pathName) {
        // All four settings must be on mBizService before executeSingleFileOnExecutor below, which receives
        // this same instance.
        mBizService.setSrcPath(imagePaths);
        mBizService.setPathName(pathName);
        mBizService.setFileId("log/");
        mBizService.typeEnum = BizService.TypeEnum.AgorasdkLog;
        new PutObjectSamples("log/", PutObjectSamples.PUT_TYPE.SAMPLE,
                new PutObjectSamples.onUpLoadListener() {
            @Override
            public void onFinish(List<String> mSuccessPaths) {
                ifViewAttached(IBaseView::hideProgressView);
                // Success hides progress, sets the UploadLogSuccess flag to true, then deletes the
                // uploaded source file; onError only hides progress, so on failure the file stays
                // on disk.
                SpUtils.putBoolean(MyApp.getInstance(),"UploadLogSuccess",true);
                File file = new File(imagePaths);
                file.delete();

            }

            @Override
            public void onError(int errorCode, String msg) {
                ifViewAttached(IBaseView::hideProgressView);
            }

            @Override
            public void onProgress(long progress) {

            }
        }).executeSingleFileOnExecutor(mBizService);
    }
}
