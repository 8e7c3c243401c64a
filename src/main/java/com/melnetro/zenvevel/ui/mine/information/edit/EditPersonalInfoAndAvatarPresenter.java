/*
 * Combines avatar handling and profile editing by forwarding queries, uploads and info updates to
 * an AvatarPresenter and an EditPersonalInformationPresenter. saveUserInfoAvatar chooses one of
 * three paths: avatar album only when userInfo is null, profile only when the avatar list is
 * empty, and both at once through saveAll. Each path blanks the inviter talk ID on the outgoing
 * UserInfo and restores it afterwards. Successful saves are written locally through UserUtil and
 * broadcast as UserInfoChangeEvent or AvatarChangeEvent, which screens such as
 * PersonalInformationFragment subscribe to.
 */
package com.melnetro.zenvevel.ui.mine.information.edit;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.cos.BizService;
import com.melnetro.zenvevel.data.AvatarInfo;
import com.melnetro.zenvevel.data.SaveUserPhotoAlbumRequestInfo;
import com.melnetro.zenvevel.data.SaveUserPhotoAlbumRequestInfoContentInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.eventbus.AvatarChangeEvent;
import com.melnetro.zenvevel.eventbus.UserInfoChangeEvent;
import com.melnetro.zenvevel.manager.SiginManager;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.BaseResponse;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.rx.RxSchedulers;
import com.melnetro.zenvevel.ui.mine.avatar.AvatarPresenter;
import com.melnetro.zenvevel.utils.RequestBodyUtils;
import com.melnetro.zenvevel.utils.UserUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class EditPersonalInfoAndAvatarPresenter extends WrapMvpBasePresenter<EditPersonalInfoAndAvatarContract.EditPersonalInfoAndAvatarView>
        implements EditPersonalInfoAndAvatarContract.IEditPersonalInfoAndAvatar {

    /**
     * Both delegates are built on the same owner and registered with addRequestPresenter in the
     * constructor.
     */
    private AvatarPresenter mAvatarPresenter;
    private EditPersonalInformationPresenter mEditPersonalInformationPresenter;

    public EditPersonalInfoAndAvatarPresenter(LifecycleOwner owner) {
        super(owner);
        mAvatarPresenter = new AvatarPresenter(owner);
        mEditPersonalInformationPresenter = new EditPersonalInformationPresenter(owner);
        addRequestPresenter(mAvatarPresenter, mEditPersonalInformationPresenter);
    }

    @Override
    public void queryAvatar(String talkID) {
        mAvatarPresenter.queryAvatar(talkID);
    }

    @Override
    public void uploadImage(BizService bizService, String filePath) {
        mAvatarPresenter.uploadImage(bizService, filePath);
    }

    @Override
    public void uploadVideo(BizService qservice, String videoPath, String coverPath) {
        mAvatarPresenter.uploadVideo(qservice, videoPath, coverPath);
    }

    @Override
    public void updateUserInfo(UserInfo userInfo) {
        mEditPersonalInformationPresenter.updateUserInfo(userInfo);
    }

    @Override
    public void saveUserInfoAvatar(UserInfo userInfo, List<AvatarInfo> AvatarInfos) {
        // A null userInfo means only the album is saved; an empty list then leaves nothing to
        // send.
        if (userInfo == null) {
            if (AvatarInfos.size() == 0) {
                return;
            }

            // The first list entry is treated as the head portrait. Example: stored portrait "u1"
            // and first photoUrl "u2" give true, so on success the local user gets "u2" and its
            // thumb, and a UserInfoChangeEvent is posted.
            boolean avatarChanged = !TextUtils.equals(MyApp.getInstance().getUserInfo().getHeadPortrait(), AvatarInfos.get(0).photoUrl);
            getAvatarObservable(AvatarInfos)
                    .compose(processLoadAndCompleteAndLife())
                    .subscribe(new RespObserver<Void>() {
                        @Override
                        public void onSucceed(Void t) {
                            super.onSucceed(t);

                            // Posted on every album success, even when the first photo is
                            // unchanged.
                            EventBus.getDefault().post(new AvatarChangeEvent(AvatarInfos));
                            if (avatarChanged) {
                                UserInfo changedUserInfo = MyApp.getInstance().getUserInfo();
                                changedUserInfo.setHeadPortrait(AvatarInfos.get(0).photoUrl);
                                changedUserInfo.setHeadPortraitThumb(AvatarInfos.get(0).headPortraitThumb);
                                UserUtil.updateUserInfo(changedUserInfo);
                                EventBus.getDefault().post(new UserInfoChangeEvent(changedUserInfo));
                            }
                            // userInfo is null on this path, so the view receives null user info
                            // with the list.
                            ifViewAttached(view -> {
                                view.saveUserInfoAvatarSuccess(userInfo, AvatarInfos);
                            });
                        }

                        @Override
                        public void onFailed(int errorCode, String message) {
                            // Reports to the view through saveUserInfoAvatarSuccess with null
                            // arguments, and skips the default failure handling when the error
                            // code's absolute value is 7.
                            ifViewAttached(view -> view.saveUserInfoAvatarSuccess(null, null));
                            if (Math.abs(errorCode) != 7) {
                                super.onFailed(errorCode, message);
                            }
                        }
                    });
        } else {
            // Profile-only path, taken when no avatars were given.
            if (AvatarInfos == null || AvatarInfos.size() == 0) {
                // The inviter ID is blanked for the request and restored on success or failure.
                String inviteTalkID = userInfo.getInviterTalkId();
                userInfo.setInviterTalkId("");
                getUserInfoObservable(userInfo)
                        .compose(processLoadAndCompleteAndLife())
                        .subscribe(new RespObserver<Void>() {
                            @Override
                            public void onSucceed(Void t) {
                                super.onSucceed(t);

                                userInfo.setInviterTalkId(inviteTalkID);
                                // The profile is stored locally and broadcast only after the
                                // server accepts it, and the restored inviter ID is included.
                                saveUserInfoSuccess(userInfo);
                                ifViewAttached(view -> {
                                    view.saveUserInfoAvatarSuccess(userInfo, AvatarInfos);
                                });
                            }

                            @Override
                            public void onFailed(int errorCode, String message) {
                                // Restored before the default failure handling, so the caller's
                                // UserInfo is unchanged after a failure.
                                userInfo.setInviterTalkId(inviteTalkID);
                                super.onFailed(errorCode, message);
                            }
                        });
            } else {
                saveAll(userInfo, AvatarInfos);
            }
        }
    }

    /**
     * Writes the user through UserUtil and then posts UserInfoChangeEvent, so subscribers read the
     * stored copy.
     */
    public void saveUserInfoSuccess(UserInfo userInfo) {
        UserUtil.updateUserInfo(userInfo);
        EventBus.getDefault().post(new UserInfoChangeEvent(userInfo));
    }

    /**
     * Sends the album and profile requests together and reports one combined result. The profile
     * is changed first: the inviter ID is blanked, the head portrait fields are taken from the
     * first avatar, and the update markers are set.
     */
    public void saveAll(UserInfo userInfo, List<AvatarInfo> AvatarInfos) {
        String inviterTalkId = userInfo.getInviterTalkId();
        userInfo.setInviterTalkId("");

        // isUpdate is set to 2 only when the name differs from the stored user's name;
        // isUpdateHeadPortrait is set to 2 every time.
        if (!TextUtils.equals(MyApp.getInstance().getUserInfo().getName(), userInfo.getName())) {
            userInfo.setIsUpdate(2);
        }
        userInfo.setIsUpdateHeadPortrait(2);
        userInfo.setHeadPortrait(AvatarInfos.get(0).photoUrl);
        userInfo.setHeadPortraitThumb(AvatarInfos.get(0).headPortraitThumb);

        // combineLatest pairs the latest responses of both requests into a list with the album
        // response at index 0 and the profile response at index 1; the loop below depends on that
        // order.
        addSubscribe(Observable.combineLatest(getAvatarObservable(AvatarInfos), getUserInfoObservable(userInfo),
                (response, response2) -> {
                    List<BaseResponse<Void>> responseList = new ArrayList<>();
                    responseList.add(response);
                    responseList.add(response2);
                    return responseList;
                })
                .compose(RxSchedulers.ioToMain()).compose(RxCommon.withLifeCycle(mProvider))
                .doOnSubscribe(disposable -> ifViewAttached(view -> view.showProgressView()))
                .doFinally(() -> ifViewAttached(view -> view.hideProgressView()))
                .subscribe(baseResponses -> {
                    // The inviter ID is restored before any save, so the stored and broadcast user
                    // keeps it.
                    userInfo.setInviterTalkId(inviterTalkId);
                    userInfo.setHeadPortrait(AvatarInfos.get(0).photoUrl);

                    boolean noError = true;
                    for (int index = 0, size = baseResponses.size(); index < size; index++) {
                        BaseResponse response = baseResponses.get(index);
                        // userInfo is saved only when the info response succeeds, and it is saved
                        // twice when both succeed.
                        if (response.getCode() == 0) {
                            // An album success also posts AvatarChangeEvent, whether or not the
                            // profile response succeeded.
                            if (index == 0) {
                                if (baseResponses.get(1).getCode() == 0) {
                                    saveUserInfoSuccess(userInfo);
                                }
                                EventBus.getDefault().post(new AvatarChangeEvent(AvatarInfos));
                            } else {
                                saveUserInfoSuccess(userInfo);
                            }
                        } else {
                            // Each failed response goes through the default failure handling, so
                            // two failures are both reported, and the view gets
                            // saveUserInfoAvatarFail.
                            RespObserver.defaultProcessFailed(response);
                            noError = false;
                        }
                    }
                    // Copied into an effectively final local so the lambda can read it.
                    boolean finalNoError = noError;
                    ifViewAttached(view -> {
                        if (finalNoError) {
                            view.saveUserInfoAvatarSuccess(userInfo, AvatarInfos);
                        } else {
                            view.saveUserInfoAvatarFail();
                        }
                    });
                }, throwable -> {
                    // A transport error in either request reports failure, and the inviter ID is
                    // restored.
                    userInfo.setInviterTalkId(inviterTalkId);
                    ifViewAttached(view -> view.saveUserInfoAvatarFail());
                }));
    }

    /**
     * Profile update request signed with the string from SiginManager.
     */
    private Observable<BaseResponse<Void>> getUserInfoObservable(UserInfo userInfo) {
        return mApi.updateUserInfo(userInfo, SiginManager.getInstance().getSiginString());
    }

    /**
     * Builds the album request for the signed-in talk ID, in which each avatar's list index
     * becomes its position; index 0 is the entry the other paths treat as the head portrait.
     */
    private Observable<BaseResponse<Void>> getAvatarObservable(List<AvatarInfo> AvatarInfos) {
        SaveUserPhotoAlbumRequestInfo avatarInfo = new SaveUserPhotoAlbumRequestInfo();
        avatarInfo.talkId = MyApp.getInstance().getTalkId();

        List<SaveUserPhotoAlbumRequestInfoContentInfo> photoAlbums = new ArrayList<>();
        for (int index = 0, size = AvatarInfos.size(); index < size; index++) {
            AvatarInfo info = AvatarInfos.get(index);
            photoAlbums.add(new SaveUserPhotoAlbumRequestInfoContentInfo(Long.valueOf(info.id), info.auditStatus, info.photoUrl, info.photoType, index, info.thumbnail, info.headPortraitThumb));
        }
        avatarInfo.photoAlbums = photoAlbums;

        // The request is sent as a JSON body, serialized with the presenter's Gson and signed like
        // the profile request.
        RequestBody avatarInfoBody = RequestBodyUtils.string2RequestBody(mGson.toJson(avatarInfo));
        return mApi.saveUserPhotoAlbum(avatarInfoBody, SiginManager.getInstance().getSiginString());
    }
}
