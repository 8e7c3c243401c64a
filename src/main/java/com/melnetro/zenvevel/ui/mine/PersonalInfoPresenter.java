/*
 * Coordinates the profile screen's network actions. Three sub-presenters are built on the same
 * lifecycle owner, and the user-info, add-friend and match-option calls are forwarded to them.
 * Follow, light-count and super-love requests go through mApi directly. Each success handler
 * pushes its result to the view through ifViewAttached, so nothing is delivered when no view is
 * attached.
 */
package com.melnetro.zenvevel.ui.mine;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.LightCountInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.eventbus.CircleChangeEvent;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.friends.add.AddFriendPresenter;
import com.melnetro.zenvevel.ui.mine.match.MatchOptionPresenter;
import com.melnetro.zenvevel.ui.mine.userinfo.UserInfoPresenter;

public class PersonalInfoPresenter extends WrapMvpBasePresenter<PersonalInfoContract.PersonalInfoView> implements PersonalInfoContract.IPersonalInfo {

    private AddFriendPresenter mAddFriendPresenter;
    private MatchOptionPresenter mMatchOptionPresenter;
    private UserInfoPresenter mUserInfoPresenter;
    /**
     * Set to the talk id of the most recent queryUserInfo call.
     */
    private String currentProfileTarget;

    public PersonalInfoPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        mAddFriendPresenter = new AddFriendPresenter(lifecycleOwner);
        mMatchOptionPresenter = new MatchOptionPresenter(lifecycleOwner);
        mUserInfoPresenter = new UserInfoPresenter(lifecycleOwner);
        addRequestPresenter(mAddFriendPresenter, mMatchOptionPresenter, mUserInfoPresenter);
    }


    @Override
    public void queryUserInfo(String talkId, boolean showLoading) {
        currentProfileTarget = talkId;
        mUserInfoPresenter.queryUserInfo(talkId, showLoading);
    }

    @Override
    public void toggleConcernState(final boolean concern, final String talkID) {
        // The request encodes the new state as 2 when concern is true and 1 when false. The event
        // broadcast below uses 0 for true and 1 for false, so each mapping must stay in step with
        // its own receiver.
        mApi.saveConcern(MyApp.getInstance().getUserInfo().getTalkId(), talkID, concern ? 2 : 1)
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        // The view is told about the new state only in the success handler, after
                        // the server call returns. The circle-wide event is sent after that.
                        ifViewAttached(view -> view.toggleConcernState(concern));
                        CircleChangeEvent.sendConcernEvent(talkID, concern ? 0 : 1);
                    }

                });
    }

    @Override
    public void getLightCount() {
        // Asks for the remaining super-love count for the signed-in user's talk id and country.
        // The result's superLoveNum replaces the count shown in the view.
        mApi.getSuperLoveNum(MyApp.getInstance().getTalkId(), MyApp.getInstance().getUserInfo().getCountry())
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<LightCountInfo>() {
                    @Override
                    public void onSucceed(LightCountInfo lightCountInfo) {
                        super.onSucceed(lightCountInfo);
                        ifViewAttached(view -> view.fillLightCount(lightCountInfo.superLoveNum));
                    }
                });
    }

    @Override
    public void superLove(String talkId) {//超级喜欢
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // Sends the sender's talk id, country, name and avatar together with the target's talk id.
        // getUserInfo() is dereferenced without a null check, so a signed-in user is required.
        mApi.superLove(userInfo.getTalkId(), talkId, userInfo.getCountry(), userInfo.getName(), userInfo.getHeadPortrait())
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject aVoid) {
                        super.onSucceed(aVoid);
                        ifViewAttached(PersonalInfoContract.PersonalInfoView::superLoveSuccess);
                        // The count is not fetched again. The view's current value is read and
                        // lowered by one locally, so a count of 3 shows 2 after a successful
                        // super-love.
                        ifViewAttached(view -> view.fillLightCount(view.getLightCount() - 1));
                    }
                });
    }

    @Override
    public void saveFriends(String talkId, String matchingTalkId) {
        // Pure delegation to the sub-presenter that owns this request; editState below works the
        // same way.
        mAddFriendPresenter.saveFriends(talkId, matchingTalkId);
    }

    @Override
    public void editState(int position, String talkId) {
        mMatchOptionPresenter.editState(position, talkId);
    }
}
