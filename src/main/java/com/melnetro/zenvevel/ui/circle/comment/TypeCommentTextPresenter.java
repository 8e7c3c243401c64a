/*
 * Sends a comment built by the screen to the server and reports the outcome to the attached view.
 * sendComment fills the author fields from the logged-in user and a client timestamp, flattens the
 * object into a map and posts it with the sign-in string. The id from the response is written back
 * onto the same object before addCommentSuccess. commitInfo separately files an automatic report
 * and passes nothing back to the view.
 */
package com.melnetro.zenvevel.ui.circle.comment;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.manager.SiginManager;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.utils.BeanUtil;

import java.util.Map;

public class TypeCommentTextPresenter extends WrapMvpBasePresenter<TypeCommentTextContract.TypeCommentTextView> implements TypeCommentTextContract.ITypeCommentText {

    public TypeCommentTextPresenter(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void addComment(CommentInfo commentInfo) {
        sendComment(commentInfo);
    }

    private void sendComment(CommentInfo commentInfo) {
        // The caller's object is changed in place: its author fields come from the current user
        // and its creation time from the device clock in epoch milliseconds.
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        commentInfo.setName(userInfo.getName());
        commentInfo.setCountry(userInfo.getCountry());
        commentInfo.setHeadPortrait(userInfo.getHeadPortrait());
        commentInfo.setTalkId(userInfo.getTalkId());
        commentInfo.setCreateTime(System.currentTimeMillis());

        Map<String, Object> parames = BeanUtil.object2Map(commentInfo);
        mApi.addCircleComment2(parames, SiginManager.getInstance().getSiginString())
                .compose(processLoadAndCompleteAndLife())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        updateComment(jsonObject, commentInfo);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        // Only a view that is still attached is notified.
                        ifViewAttached(view -> view.addCommentFailed());
                    }
                });
    }

    private void updateComment(JSONObject result, CommentInfo commentInfo) {
        // A missing id still counts as success, with a null comment, so the view closes either
        // way.
        Long id = result.getLong("id");
        CommentInfo localInfo;
        if (id != null) {
            commentInfo.setId(id);
            localInfo = commentInfo;
        } else {
            localInfo = null;
        }

        ifViewAttached(view -> view.addCommentSuccess(localInfo));
    }

    public void commitInfo(String reason, String otherId, String type) {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // The current user is the sender and otherId the target; the reason text fills three of
        // the arguments, and type is parsed as an int, so a non-numeric type throws
        // NumberFormatException.
        RetrofitManager.getService().saveAutomaticReport(MyApp.getInstance().getTalkId(), otherId, reason, ApolloConfig.message_count, Integer.parseInt(type), userInfo.getName(), "0", reason, reason, 0L)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jo) {
                        super.onSucceed(jo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
