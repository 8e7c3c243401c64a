/*
 * Drives a user profile screen: it merges the profile and photo-album requests into one
 * NewPersonalInfo, loads footprints, translates and reverts profile text, records visits and
 * places trade-gateway, call-order and delete requests. Follow, light-count, super-love, friend,
 * state, user-info, avatar-upload, photo-list, wallet and pay-product calls are handed to
 * sub-presenters built in the constructor. A profile generation counter, a translation generation
 * counter, the current target talk id and the session key captured at construction are shared by
 * every profile callback. Each of these callbacks drops its result once any of them has moved on.
 * translate and revertTranslate act only after queryUserThreeToOne has set the target to the same
 * talk id.
 */
package com.melnetro.zenvevel.ui.mine;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.cos.BizService;
import com.melnetro.zenvevel.data.AllAvatarInfo;
import com.melnetro.zenvevel.data.AvatarInfo;
import com.melnetro.zenvevel.data.FootPrintInfo;
import com.melnetro.zenvevel.data.MineWalletWrapInfo;
import com.melnetro.zenvevel.data.NewPersonalInfo;
import com.melnetro.zenvevel.data.PersonalInformationExtraFlagInfo;
import com.melnetro.zenvevel.data.PersonalInformationExtraFlagInfoWrapInfo;
import com.melnetro.zenvevel.data.TradeGatewayInfo;
import com.melnetro.zenvevel.data.TradeGatewayWrapInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.UserinfoThreeToOneWrapInfo;
import com.melnetro.zenvevel.data.VideoOrderInfo;
import com.melnetro.zenvevel.data.VideoOrderResultInfo;
import com.melnetro.zenvevel.greendao.gen.manage.FlagAdnInterestingManager;
import com.melnetro.zenvevel.mvp.IBaseView;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.BaseResponse;
import com.melnetro.zenvevel.retrofit.RespCode;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.rx.RxSchedulers;
import com.melnetro.zenvevel.translate.TranslateModel;
import com.melnetro.zenvevel.ui.mine.avatar.AvatarPresenter;
import com.melnetro.zenvevel.ui.mine.photo.MyMediaPresenter;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletPresenter;
import com.melnetro.zenvevel.ui.paydrill.PayDrillProductPresenter;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.RSAUtils;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.RequestBodyUtils;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalInfo2Presenter extends WrapMvpBasePresenter<PersonalInfo2Contract.PersonInfo2View>
        implements PersonalInfo2Contract.IPersonInfo2 {


    /**
     * Positions in the text list built by getTransContent, which also index the translated list,
     * since that has the same order. In that list, slot 10 holds the like_empty_btn_be_liked
     * string and slot 11 holds the personal_info_edit_signature string.
     */
    public static final int BASE_INFO_TRANSLATE_INDEX_ABOUT_ME = 10;
    public static final int BASE_INFO_TRANSLATE_INDEX_INTRODUCE = 6;
    public static final int BASE_INFO_TRANSLATE_INDEX_MEDIA = 7;
    public static final int BASE_INFO_TRANSLATE_INDEX_FIND_MORE = 8;
    public static final int BASE_INFO_TRANSLATE_INDEX_MOMENTS = 9;
    public static final int BASE_INFO_TRANSLATE_INDEX_INTRODUCE_TITLE = 11;
    public static final int BASE_INFO_TRANSLATE_INDEX_LANGUAGE = 12;
    public static final int BASE_INFO_TRANSLATE_INDEX_FANS = 13;
    public static final int BASE_INFO_TRANSLATE_INDEX_FOLLOWS = 14;
    public static final int BASE_INFO_TRANSLATE_SIZE = 6;
    /**
     * Session key captured when the presenter is built; once FollowAction.sessionKey() returns
     * something else, every profile request check fails and all later results are dropped.
     */
    private final String mProfileOwnerSession = FollowAction.sessionKey();

    private PersonalInfoPresenter mPersonalInfoPresenter;
    private MyMediaPresenter mMyMediaPresenter;
    private AvatarPresenter mAvatarPresenter;
    private PayDrillProductPresenter mPayDrillProductPresenter;
    private MineWalletPresenter mMineWalletPresenter;
    private TranslateModel mTranslateModel;
    /**
     * Translated text lists cached per talk id, so a repeat translate for the same user skips the
     * network.
     */
    private Map<String, List<String>> mListTransalte;
    /**
     * Original text lists cached per talk id by getTransContent; revertTranslate shows these.
     */
    private Map<String, List<String>> mList;
    /**
     * Talk ids already sent as visits during this presenter's lifetime, so each id is recorded at
     * most once.
     */
    private List<String> mVisitorID;
    /**
     * Bumped whenever the profile target changes or is invalidated; callbacks compare the value
     * they captured with this one to detect stale responses.
     */
    private long mProfileGeneration;
    /**
     * Bumped on every translation cancel, so a pending translation callback that captured an older
     * value is ignored.
     */
    private long mTranslationGeneration;
    private String mProfileTarget;
    /**
     * True while a translation started by translate has the progress view showing, so a cancel
     * knows to hide it.
     */
    private boolean mTranslationLoading;

    public PersonalInfo2Presenter(LifecycleOwner owner) {
        super(owner);
        // Sub-presenters share the same lifecycle owner and are registered with the base through
        // addRequestPresenter; the delegating methods below forward to them.
        mPersonalInfoPresenter = new PersonalInfoPresenter(owner);

        mMyMediaPresenter = new MyMediaPresenter(owner);
        mAvatarPresenter = new AvatarPresenter(owner);
        mPayDrillProductPresenter = new PayDrillProductPresenter(owner);
        mMineWalletPresenter = new MineWalletPresenter(owner);
        addRequestPresenter(mPersonalInfoPresenter, mMyMediaPresenter, mAvatarPresenter,
                mPayDrillProductPresenter, mMineWalletPresenter);

        mTranslateModel = new TranslateModel();
        mListTransalte = new HashMap<>();
        mList = new HashMap<>();
        mVisitorID = new ArrayList<>();
    }

    /**
     * Clearing the target makes translate and revertTranslate ignore calls, and bumping the
     * generation makes every in-flight profile, footprint and translation callback drop its
     * result. This holds until queryUserThreeToOne sets a new target.
     */
    public void invalidateProfileRequests() {
        cancelProfileTranslation();
        mProfileTarget = null;
        mProfileGeneration++;
    }

    private void cancelProfileTranslation() {
        // Bumping first means a translation callback already in flight fails its generation check
        // even if the progress view was not showing.
        mTranslationGeneration++;
        if (mTranslationLoading) {
            mTranslationLoading = false;
            ifViewAttached(IBaseView::hideProgressView);
        }
    }

    private boolean isProfileRequestCurrent(long generation) {
        // Current only while the view is attached, the caller's captured generation still matches,
        // and the logged-in session is the one captured at construction.
        return isViewAttached()
                && generation == mProfileGeneration
                && mProfileOwnerSession.equals(FollowAction.sessionKey());
    }

    /**
     * The methods down to queryPhotoList only forward to the sub-presenters; their results reach
     * the view through those presenters.
     */
    @Override
    public void toggleConcernState(boolean isFollowSelf, String toTalkId) {
        mPersonalInfoPresenter.toggleConcernState(isFollowSelf, toTalkId);
    }

    @Override
    public void getLightCount() {
        mPersonalInfoPresenter.getLightCount();
    }

    @Override
    public void superLove(String talkId) {
        mPersonalInfoPresenter.superLove(talkId);
    }

    @Override
    public void saveFriends(String talkId, String friendTalkId) {
        mPersonalInfoPresenter.saveFriends(talkId, friendTalkId);
    }

    @Override
    public void editState(int options, String talkId) {
        mPersonalInfoPresenter.editState(options, talkId);
    }

    @Override
    public void queryUserInfo(String useId, boolean showLoading) {
        mPersonalInfoPresenter.queryUserInfo(useId, showLoading);
    }

    @Override
    public void uploadImage(BizService bizService, String imagePath) {
        mAvatarPresenter.uploadImage(bizService, imagePath);
    }

    @Override
    public void uploadVideo(BizService bizService, String videoPath, String videoThumbPath) {
    }

    @Override
    public void queryPhotoList(int page, String talkId) {
        mMyMediaPresenter.queryPhotoList(page, talkId);
    }

    @Override
    public void translate(UserInfo userInfo) {
        String talkId = userInfo.getTalkId();
        long profileGeneration = mProfileGeneration;
        // Ignored unless this talk id is the profile most recently loaded by queryUserThreeToOne
        // and that load has not been invalidated.
        if (!isProfileRequestCurrent(profileGeneration) || !TextUtils.equals(talkId, mProfileTarget)) {
            return;
        }
        // Cancels any earlier translation first; e.g. a request that captured generation 4 is
        // ignored once this call moves it to 5.
        cancelProfileTranslation();
        long translationGeneration = mTranslationGeneration;
        // A cached translation for this user is shown at once, without a progress view or a
        // request.
        if (mListTransalte != null && mListTransalte.size() > 0 && mListTransalte.get(talkId) != null) {
            ifViewAttached(view -> view.fillTranslate(mListTransalte.get(talkId)));
            return;
        }
        mTranslationLoading = true;
        ifViewAttached(IBaseView::showProgressView);
        // Sends the original texts in getTransContent order and asks for the logged-in user's
        // language.
        mTranslateModel.translate(this.getTransContent(userInfo), MyApp.getInstance().getUserInfo().getLanguage(), null, new TranslateModel.OnMultiTranslateListener() {
            private boolean handled;

            // Lets only the first of success or failure act, and only if the profile generation,
            // translation generation and target all still match what this call captured.
            private boolean consumeCurrentTranslation() {
                if (handled || !isProfileRequestCurrent(profileGeneration)
                        || translationGeneration != mTranslationGeneration
                        || !TextUtils.equals(talkId, mProfileTarget)) {
                    return false;
                }
                handled = true;
                mTranslationLoading = false;
                return true;
            }

            @Override
            public void onTranslateSuccess(List<String> list) {
                if (!consumeCurrentTranslation()) {
                    return;
                }
                // A usable result needs at least 15 entries, one for each fixed slot up to the
                // follows index 14. Interest names may follow after those. A shorter list only
                // hides the progress view and is not cached.
                if (list != null && list.size() > BASE_INFO_TRANSLATE_INDEX_FOLLOWS) {
                    ifViewAttached(view -> {
                        // The cache is filled inside ifViewAttached, so a result that arrives with
                        // no view attached is not stored.
                        mListTransalte.put(talkId, list);
                        view.hideProgressView();
                        view.fillTranslate(list);
                    });
                } else {
                    ifViewAttached(IBaseView::hideProgressView);
                }
            }

            @Override
            public void onTranslateFailed(int code, Throwable msg) {
                if (!consumeCurrentTranslation()) {
                    return;
                }
                ifViewAttached(IBaseView::hideProgressView);
            }
        });
    }

    @Override
    public void revertTranslate(String talkId) {
        // Same target check as translate; cancelling also stops a pending translation from
        // overwriting the original text shown next.
        if (!isProfileRequestCurrent(mProfileGeneration) || !TextUtils.equals(talkId, mProfileTarget)) {
            return;
        }
        cancelProfileTranslation();
        ifViewAttached(view -> {
            view.fillTranslate(mList.get(talkId));
        });
    }

    @Override
    public void buyFreeChat() {
        // The request info is serialised to JSON, passed through RSAUtils.encode, wrapped and
        // serialised again as the request body.
        TradeGatewayInfo info = new TradeGatewayInfo(6, MyApp.getInstance().getTalkId(),
                17, "CHAT_FREELY",
                null, null, null);
        Gson gson = MyApp.getInstance().getGson();
        // Only catches exceptions thrown while the request is built or subscribed, such as during
        // encoding; request failures go to RespObserver.
        try {
            mApi.tradeGateway(RequestBodyUtils.string2RequestBody(gson.toJson(new TradeGatewayWrapInfo(RSAUtils.encode(gson.toJson(info))))))
                    .compose(processLoadAndCompleteAndLife())
                    .subscribe(new RespObserver<String>() {
                        @Override
                        public void onSucceed(String s) {
                            super.onSucceed(s);
                            ifViewAttached(view -> {
                                view.fillBuyFreeChatResult(true);
                            });
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void queryUserThreeToOne(String talkId) {
        // Requires an attached view and the original session; the generation check itself cannot
        // fail here because it compares the field with its own value.
        if (!isProfileRequestCurrent(mProfileGeneration)) {
            return;
        }
        cancelProfileTranslation();
        // Records the new target and bumps the generation, so results from any earlier profile or
        // footprint request are dropped, e.g. 3 becomes 4 and a response captured at 3 is ignored.
        mProfileTarget = talkId;
        long generation = mProfileGeneration + 1;
        mProfileGeneration = generation;
        // Zips the profile request and the photo-album request. Each has onErrorResumeNext, so a
        // failed request reaches the combiner as an empty BaseResponse and does not fail the whole
        // zip.
        Observable.zip(mApi.getUserInfoThreeToOn(MyApp.getInstance().getTalkId(),
                talkId,
                1,
                10,
                MyApp.getInstance().getUserInfo().getCountry(),
                1)
                        .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                        .onErrorResumeNext(Observable.just(new BaseResponse<>())),
                mApi.queryUserPhotoAlbumByTalkID(talkId)
                        .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                        .onErrorResumeNext(Observable.just(new BaseResponse<>())),
                new BiFunction<BaseResponse<UserinfoThreeToOneWrapInfo>, BaseResponse<AllAvatarInfo>, NewPersonalInfo>() {


                    @Override
                    public NewPersonalInfo apply(BaseResponse<UserinfoThreeToOneWrapInfo> userinfoThreeToOneWrapInfoBaseResponse, BaseResponse<AllAvatarInfo> allAvatarInfoBaseResponse) throws Exception {
                        NewPersonalInfo newPersonalInfo = new NewPersonalInfo();
                        // A stale result yields an empty NewPersonalInfo, which the subscriber
                        // below then drops anyway.
                        if (!isProfileRequestCurrent(generation)) {
                            return newPersonalInfo;
                        }
                        if (userinfoThreeToOneWrapInfoBaseResponse.getData() != null || userinfoThreeToOneWrapInfoBaseResponse.getCode() != 0) {
                            String user = userinfoThreeToOneWrapInfoBaseResponse.getData() != null ? userinfoThreeToOneWrapInfoBaseResponse.getData().user : null;
                            if (!TextUtils.isEmpty(user)) {
                                // The user field is decrypted with RSAUtils.decryptAES and parsed
                                // as UserInfo JSON; an empty field leaves userInfo unset.
                                String decryption = RSAUtils.decryptAES(user);
                                UserInfo userInfo = MyApp.getInstance().getGson().fromJson(decryption, UserInfo.class);
                                if (userInfo != null) {
                                    newPersonalInfo.userInfo = userInfo;
                                }
                            }
                            int code = userinfoThreeToOneWrapInfoBaseResponse.getCode();
                            // Any non-zero code discards the parsed user. Codes 99, 9 and 11 each
                            // also show their own message from RespCode, and every non-zero code
                            // is reported through fullUserInfoThreeToOneError.
                            if (code != 0) {
                                newPersonalInfo.userInfo = null;
                                if (code == 99) {
                                    PersonalInfo2Presenter.this.ifViewAttached(view -> {
                                        view.showForeverBanResult(RespCode.getErrorMessage(code));
                                    });
                                } else if (code == 9) {
                                    PersonalInfo2Presenter.this.ifViewAttached(view -> {
                                        view.showBanResult(RespCode.getErrorMessage(code));
                                    });
                                } else if (code == 11) {
                                    PersonalInfo2Presenter.this.ifViewAttached(view -> {
                                        view.showLogoutResult(RespCode.getErrorMessage(code));
                                    });
                                }
                                PersonalInfo2Presenter.this.ifViewAttached(view -> {
                                    view.fullUserInfoThreeToOneError(code);
                                });
                            }
                            // Photos are filtered only when both responses have data. Otherwise
                            // shouldShow is left unset.
                            if (userinfoThreeToOneWrapInfoBaseResponse.getData() != null && allAvatarInfoBaseResponse != null && allAvatarInfoBaseResponse.getData() != null) {
                                List<AvatarInfo> shouldShow = new ArrayList<>();
                                if (allAvatarInfoBaseResponse.getData().photoAlbums != null) {
                                    for (AvatarInfo avatarInfo : allAvatarInfoBaseResponse.getData().photoAlbums) {
                                        // 他人的 auditStatus 为 3 的头像不显示
                                        if (avatarInfo.auditStatus == 3
                                                && !TextUtils.equals(talkId, MyApp.getInstance()
                                                .getTalkId())) {

                                        } else {
                                            shouldShow.add(avatarInfo);
                                        }
                                    }
                                }
                                newPersonalInfo.shouldShow = shouldShow;
                            }
                        }
                        return newPersonalInfo;
                    }
                }).compose(RxSchedulers.ioToMain()).compose(RxCommon.withLifeCycle(mProvider))
                .subscribe(new Consumer<NewPersonalInfo>() {
                    private boolean handled;
                    @Override
                    public void accept(NewPersonalInfo newPersonalInfo) throws Exception {
                        // Delivers at most one result, and only while the generation captured when
                        // this request started is still current.
                        if (handled || !isProfileRequestCurrent(generation)) {
                            return;
                        }
                        handled = true;
                        LogUtils.e("--------------accept");
                        ifViewAttached(view -> {
                            view.newPersonalInfo(newPersonalInfo);
                        });
                    }
                }, throwable -> {
                    // Errors are only printed; the view gets no callback.
                    throwable.printStackTrace();
                });

    }

    @Override
    public void addVisitorRecord(String talkId) {
        // The id is skipped for the logged-in user's own profile and for ids already recorded. It
        // is stored before the request completes, so a failed save is not retried. Request errors
        // are swallowed.
        if (!mVisitorID.contains(talkId) && !TextUtils.equals(MyApp.getInstance().getTalkId(), talkId)) {
            mVisitorID.add(talkId);
            RetrofitManager
                    .getService()
                    .saveVisitant(MyApp.getInstance().getTalkId(), talkId)
                    .compose(RxCommon.rxCommon())
                    .subscribe(baseResponse -> {
                        LogUtils.e("增加访问记录");
                    }, throwable -> {

                    });
        }

    }


    @Override
    public void createVideoCallOrder(UserInfo userInfo, UserInfo tagInfo) {
        // The order body pairs the caller's id, name and language with the target's id, name and
        // country.
        VideoOrderInfo body = new VideoOrderInfo(null, userInfo.getTalkId(), userInfo.getName(), userInfo.getLanguage(),
                tagInfo.getTalkId(), tagInfo.getName(), tagInfo.getCountry(),
                null);
        // The entrance type comes from the view, so it stays unset when no view is attached.
        ifViewAttached(view -> {
            body.setCreateEntrance(view.getInType());
        });
        mApi.createVideoOrder(RequestBodyUtils.string2RequestBody(MyApp.getInstance().getGson().toJson(body)))
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<VideoOrderResultInfo>() {
                    @Override
                    public void onSucceed(VideoOrderResultInfo data) {
                        ifViewAttached(view -> {
                            // On success the view receives the order number and channel name
                            // needed to start the call.
                            view.createVideoCallOrderSuccess(data.orderNo, data.channelName);
                        });
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                    }
                });
    }

    @Override
    public void createAudioCallOrder(UserInfo userInfo, UserInfo tagInfo) {
        // Mirrors createVideoCallOrder, but posts to the audio order endpoint and reports through
        // createAudioCallOrderSuccess.
        VideoOrderInfo body = new VideoOrderInfo(null, userInfo.getTalkId(), userInfo.getName(), userInfo.getLanguage(),
                tagInfo.getTalkId(), tagInfo.getName(), tagInfo.getCountry(), null);
        ifViewAttached(view -> {
            body.setCreateEntrance(view.getInType());
        });
        mApi.createAudioOrder(RequestBodyUtils.string2RequestBody(MyApp.getInstance().getGson().toJson(body)))
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<VideoOrderResultInfo>() {
                    @Override
                    public void onSucceed(VideoOrderResultInfo data) {
                        ifViewAttached(view -> {
                            view.createAudioCallOrderSuccess(data.orderNo, data.channelName);
                        });
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                    }
                });
    }

    @Override
    public void queryUserFootprintList(String talkId) {
        // Captures the current generation without bumping it, so a later queryUserThreeToOne or
        // invalidateProfileRequests drops this result.
        long generation = mProfileGeneration;
        if (!isProfileRequestCurrent(generation)) {
            return;
        }
        mApi.queryUserFootprintList(talkId)
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<JSONObject>() {
                    private boolean handled;
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        if (handled || !isProfileRequestCurrent(generation)) {
                            return;
                        }
                        handled = true;
                        super.onSucceed(jsonObject);
                        try {
                            // Each entry of the countryGroup array becomes a FootPrintInfo. If the
                            // array is missing, the view is not called, and a parse error is only
                            // printed.
                            JSONArray countryGroup = jsonObject.getJSONArray("countryGroup");

                            if (countryGroup != null) {
                                List<FootPrintInfo> list = new ArrayList<>();
                                for (int i = 0; i < countryGroup.size(); i++) {
                                    JSONObject object = countryGroup.getJSONObject(i);
                                    list.add(object.toJavaObject(FootPrintInfo.class));
                                }
                                ifViewAttached(view -> {
                                    view.fillUserFootprintList(list);
                                });
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }


                });
    }

    @Override
    public void createExposurOrder() {
        // Built and encoded the same way as in buyFreeChat; here the current user's talk id is
        // also passed as the fifth argument.
        TradeGatewayInfo info = new TradeGatewayInfo(25, MyApp.getInstance().getTalkId(),
                25, "SUPER_LOVE",
                MyApp.getInstance().getTalkId(), null, null);
        Gson gson = MyApp.getInstance().getGson();
        try {
            mApi.tradeGateway(RequestBodyUtils.string2RequestBody(gson.toJson(new TradeGatewayWrapInfo(RSAUtils.encode(gson.toJson(info))))))
                    .compose(processLoadAndCompleteAndLife())
                    .subscribe(new RespObserver<String>() {
                        @Override
                        public void onSucceed(String s) {
                            super.onSucceed(s);
                            ifViewAttached(view -> {
                                // The view receives the fixed count 5, not a value read from the
                                // response.
                                view.fillLightCount(5);
                            });
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void queryAvatar(String talkId) {
        LogUtils.e("--queryAvatar--");
        // Reloads the whole merged profile, so it also resets the target and cancels any
        // translation.
        queryUserThreeToOne(talkId);
    }

    /**
     * 获取原文
     */
    private List<String> getTransContent(UserInfo userInfo) {
        // Cached originals are reused, which keeps revertTranslate and translate working on
        // identical lists for the same user.
        if (mList != null && mList.size() > 0 && mList.get(userInfo.getTalkId()) != null) {
            return mList.get(userInfo.getTalkId());
        }
        Context context = MyApp.getInstance();
        // Slots 0 to 14 are fixed in this order; interest names follow them. Sex 0 gives the
        // female string and any other value the male string.
        List<String> cs = new ArrayList<>();
        // 性别
        addItemCheckNull(cs, context.getString(userInfo.getSex() == 0 ? R.string.female : R.string.male));
        //星座
        addItemCheckNull(cs, userInfo.getConstellation());
        //地址
        addItemCheckNull(cs, userInfo.getAddress());
        //学历
        addItemCheckNull(cs, userInfo.getEducation());
        //学校
        addItemCheckNull(cs, userInfo.getSchool());
        //行业
        addItemCheckNull(cs, userInfo.getProfession());
        //个人简介
        addItemCheckNull(cs, userInfo.getIntroduce());
        //多媒体
        cs.add(context.getString(R.string.personal_info_media));
        //查看更多
        cs.add(context.getString(R.string.personal_info_more_media));
        //动态
        cs.add(context.getString(R.string.circle_message_item_default_title));
        //被点赞的
        cs.add(context.getString(R.string.like_empty_btn_be_liked));
        //关于我
        cs.add(context.getString(R.string.personal_info_edit_signature));
        // 语言
        addItemCheckNull(cs, RegionUtil.getLanguageName(MyApp.getInstance(), userInfo.getLanguage()));
        // 粉丝
        cs.add(context.getString(R.string.me_fans_title));
        // 关注
        cs.add(context.getString(R.string.me_focus_title));
        //兴趣
        PersonalInformationExtraFlagInfoWrapInfo data = FlagAdnInterestingManager.getData(LanguageUtils.getLanguage());
        // Interests are added only when flag data exists for the current app language; otherwise
        // the list ends at the follows slot.
        if (data != null) {
            List<PersonalInformationExtraFlagInfo> flagGetInterests = userInfo.flagGetInterests(false,
                    data.interests);
            for (PersonalInformationExtraFlagInfo flagInfo : flagGetInterests) {
                cs.add(flagInfo.name);
            }
        }
        // Cached by talk id, so later changes to the same user's fields are not picked up while
        // this presenter lives.
        mList.put(userInfo.getTalkId(), cs);
        return cs;

    }

    private void addItemCheckNull(List<String> cs, String str) {
        // Null or empty values are stored as empty strings, so a missing field still takes its
        // slot and later indices do not shift.
        cs.add(TextUtils.isEmpty(str) ? "" : str);
    }

    @Override
    public void queryMineWalletInfo() {
        mMineWalletPresenter.queryMineWalletInfo();
    }

    @Override
    public void queryPayProduct() {
        mPayDrillProductPresenter.queryPayProduct();
    }

    public PublishSubject<MineWalletWrapInfo> getMineWalletInfoSubject() {
        // Returns the static subject held by MineWalletPresenter, so subscribers get the wallet
        // updates published there.
        return MineWalletPresenter.WALLET_PUBLISH_SUBJECT;
    }

    public void deleteUserIntroduce(UserInfo userInfo) {
        // On success the view is told that the introduction was deleted; the catch only covers
        // exceptions thrown while the request is set up.
        try {
            mApi.deleteUserIntroduce(userInfo.getTalkId(), userInfo.getCountry())
                    .compose(processLoadAndCompleteAndLife())
                    .subscribe(new RespObserver<Void>() {
                        @Override
                        public void onSucceed(Void aVoid) {
                            super.onSucceed(aVoid);

                            ifViewAttached(PersonalInfo2Contract.PersonInfo2View::deleteUserIntroduceSuccess);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
