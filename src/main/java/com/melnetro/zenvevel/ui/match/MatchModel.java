/*
 * Wraps the match screen's network calls. Each method builds a request through
 * RetrofitManager.getService(), applies RxCommon.rxCommon(), subscribes the caller's RespObserver,
 * and returns the Disposable so the caller can cancel it. Most requests use the talk ID captured
 * at construction; superLove and updateSearchEdgeUser read current values from MyApp instead. The
 * card list and edge-user calls also run
 * PersonalInformationExtraFlagInfoManager.synchronizedGetAll inside map, before compose, on each
 * emitted response.
 */
package com.melnetro.zenvevel.ui.match;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ExposureEndInfo;
import com.melnetro.zenvevel.data.LightCountInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.params.MatchUserListRequestParams;
import com.melnetro.zenvevel.mvp.BaseModel;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.mine.information.flag.PersonalInformationExtraFlagInfoManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MatchModel extends BaseModel<List<UserInfo>> {

    public static final String TAG_LOVE = "love";
    public static final String TAG_LIKE = "like";
    public static final String TAG_PASS = "pass";
    public static final String TAG_LIST = "list";

    /**
     * Read once in the constructor, so a talk ID that changes later in MyApp is not seen by this
     * instance.
     */
    private String mTalkId;

    public MatchModel() {
        mTalkId = MyApp.getInstance().getTalkId();
    }


    /**
     * 获取我的卡片列表
     *
     * @param pageNumber 页码
     */
    public Disposable getMatchUserList(int pageNumber, long weight, long anchorStatisticalWeight, RespObserver<JSONObject> respObserver) {
        // User info is read on every call. Sex 0 sends 1 and any other value sends 0, and each
        // page asks for 20 users.
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        return RetrofitManager.getService()
                .getMatchUserList(new MatchUserListRequestParams(20, pageNumber, mTalkId, weight, anchorStatisticalWeight, userInfo.getSex() == 0 ? 1 : 0, userInfo.getCountry()))
                .map(it -> {
                    PersonalInformationExtraFlagInfoManager.synchronizedGetAll();
                    return it;
                })
                .compose(RxCommon.rxCommon())
                .subscribeWith(respObserver);
    }

    /**
     * 更新该用户的边缘搜索设置。
     *
     * @param respObserver 响应
     */
    public Disposable updateSearchEdgeUser(RespObserver<Void> respObserver) {
        return RetrofitManager.getService()
                .updateSearchEdgeUser(MyApp.getInstance().getTalkId())
                .map(it -> {
                    PersonalInformationExtraFlagInfoManager.synchronizedGetAll();
                    return it;
                })
                .compose(RxCommon.rxCommon())
                .subscribeWith(respObserver);
    }

    /**
     * 左划和滑动
     *
     * @param matchingTalkId 取消左滑或者右滑的用户
     * @param matchStatus    左滑动或者右滑
     * @param respObserver   响应
     */
    public Disposable saveMatchStatus(String matchingTalkId, int matchStatus, RespObserver<JSONObject> respObserver) {
        return RetrofitManager.getService()
                .saveMatchStatus(mTalkId, matchingTalkId, matchStatus)
                .compose(RxCommon.rxCommon())
                .subscribeWith(respObserver);
    }

    /**
     * 超级喜欢
     *
     * @param matchingTalkId 被超级喜欢的用户
     * @param respObserver   响应
     */
    public Disposable superLove(String matchingTalkId, RespObserver<JSONObject> respObserver) {
        // The sender's talk ID, country, name and portrait all come from the current user info
        // rather than from mTalkId.
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        return RetrofitManager.getService()
                .superLove(userInfo.getTalkId(), matchingTalkId, userInfo.getCountry(), userInfo.getName(), userInfo.getHeadPortrait())
                .compose(RxCommon.rxCommon())
                .subscribeWith(respObserver);
    }

    /**
     * The flag is forwarded unchanged, together with the cached talk ID and the current country.
     */
    public Disposable queryExposureEndDate(int flag, RespObserver<ExposureEndInfo> respObserver) {
        return RetrofitManager
                .getService()
                .getExposureEndDate(mTalkId, MyApp.getInstance().getUserInfo().getCountry(), flag)
                .compose(RxCommon.rxCommon())
                .subscribeWith(respObserver);
    }

    /**
     * Uses the cached talk ID with the country read from the current user info at call time.
     */
    public Disposable getLightCount(RespObserver<LightCountInfo> respObserver) {
        return RetrofitManager
                .getService()
                .getSuperLoveNum(mTalkId, MyApp.getInstance().getUserInfo().getCountry())
                .compose(RxCommon.rxCommon())
                .subscribeWith(respObserver);
    }


}
