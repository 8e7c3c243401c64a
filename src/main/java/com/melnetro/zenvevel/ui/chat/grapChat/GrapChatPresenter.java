/*
 * Fetches quick-chat user lists and anchor match lists through mApi and passes the results to the
 * attached GrapChatView. Each request reads the talk id and the signed-in user's sex from the
 * MyApp singleton at call time. Each request is composed with the transformer from
 * RxCommon.rxCommonWithLifeCycle(mProvider) and reports back through a RespObserver. The two
 * user-list queries show a progress view before the request and hide it in both the success and
 * the failure callback, so every started list request ends its progress state.
 */
package com.melnetro.zenvevel.ui.chat.grapChat;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AnchorsMatch;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.mvp.IBaseView;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;

import java.util.ArrayList;
import java.util.List;

public class GrapChatPresenter extends WrapMvpBasePresenter<GrapChatContract.GrapChatView>
    implements GrapChatContract.IGrapChat {

    private UserInfo mUserInfo;

    public GrapChatPresenter(LifecycleOwner owner) {
        super(owner);
        mUserInfo = MyApp.getInstance().getUserInfo();
    }

    @Override
    public void queryFastChat(int countryId,int sex) {
        ifViewAttached(IBaseView::showProgressView);
        mApi.queryFastChat(MyApp.getInstance().getTalkId(), 6,MyApp.getInstance().getUserInfo().getSex())
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject json) {
                        ifViewAttached(IBaseView::hideProgressView);
                        // A null body, or a body without an "anchors" array, still counts as
                        // success and yields an empty list, so on this path the view always gets a
                        // list and never null.
                        if (json != null) {
                            JSONArray users = json.getJSONArray("anchors");
                            if (users != null) {
                                // fastjson maps each array element onto an IMUserInfo.
                                List<IMUserInfo> userList = users.toJavaList(IMUserInfo.class);
                                ifViewAttached(view -> view.queryFastChatSuccess(userList));
                                // Returning here keeps the empty-list fallback below from being
                                // delivered as a second result.
                                return;
                            }
                        }
                        ifViewAttached(view -> view.queryFastChatSuccess(new ArrayList<>()));
                    }

                    @Override
                    public void onFailed(int stateCode, String errorMsg) {
                        ifViewAttached(IBaseView::hideProgressView);
                        ifViewAttached(view -> view.queryFastChaError(stateCode));
                    }
                });
    }

    /**
     * Same handling as the overload above, but sends 1 as the second argument.
     */
    public void queryFastChat() {
        ifViewAttached(IBaseView::showProgressView);
        mApi.queryFastChat(MyApp.getInstance().getTalkId(), 1,MyApp.getInstance().getUserInfo().getSex())
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject json) {
                        ifViewAttached(IBaseView::hideProgressView);
                        if (json != null) {
                            JSONArray users = json.getJSONArray("anchors");
                            if (users != null) {
                                List<IMUserInfo> userList = users.toJavaList(IMUserInfo.class);
                                ifViewAttached(view -> view.queryFastChatSuccess(userList));
                                return;
                            }
                        }
                        ifViewAttached(view -> view.queryFastChatSuccess(new ArrayList<>()));
                    }

                    @Override
                    public void onFailed(int stateCode, String errorMsg) {
                        ifViewAttached(IBaseView::hideProgressView);
                        ifViewAttached(view -> view.queryFastChaError(stateCode));
                    }
                });
    }

    /**
     * Requests the anchor match list with "1" passed as a string and shows no progress view. The
     * anchorsMatch field of the response goes to the view as is.
     */
    public void  queryFastChatMatch() {
        mApi.queryFastChatMatch(MyApp.getInstance().getTalkId(), "1",MyApp.getInstance().getUserInfo().getSex())
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<AnchorsMatch>() {
                    @Override
                    public void onSucceed(AnchorsMatch s) {
                        super.onSucceed(s);
                        ifViewAttached(view -> view.anchorsMatchList(s.anchorsMatch));
                    }

                    @Override
                    public void onFailed(int stateCode, String errorMsg) {

                    }
                });
    }
}
