package com.melnetro.zenvevel.ui.circleMsg;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.circle.CircleMsgType;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.CircleMessageInfo;
import com.melnetro.zenvevel.mvp.WrapMvpBasePresenter;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.unread.UnreadMessagePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈消息列表
 */
public class CircleMsgPresenter extends WrapMvpBasePresenter<CircleMsgContract.CircleMsgView> implements CircleMsgContract.ICircleMsgList {

    /**
     * Items per page in every list request.
     */
    private final int PAGE_SIZE = 20;
    /**
     * One page counter serves every type. Each tab switch issues a refresh, which resets it to 1.
     */
    private int mNextPage;
    private String mTalkId;
    private UnreadMessagePresenter mUnreadMessagePresenter;

    public CircleMsgPresenter(LifecycleOwner provider) {
        super(provider);
        mTalkId = MyApp.getInstance().getTalkId();
        mUnreadMessagePresenter = new UnreadMessagePresenter(provider);
        addRequestPresenter(mUnreadMessagePresenter);
    }

    @Override
    public void clearUnreadMsgNum(int commentType) {
        // maps the request type to the unread message type
        int msgType = 0;
        // Type 10 and unknown types map to 0, and nothing is sent.
        if (commentType == 4) {
            msgType = 24;
        } else if (commentType == 6) {
            msgType = 23;
        } else if (commentType == 5) {
            msgType = 22;
        }
        if (msgType != 0) {
            mUnreadMessagePresenter.clearUnreadMessage(msgType);
        }
    }

    @Override
    public void clearHistoryMsg(int type) {
        // Unread counts are cleared before, and independently of, the history clear. They stay
        // cleared even if emptying the history fails.
        if (type == 10) {
            clearUnreadMsgNum(5);
            clearUnreadMsgNum(6);
            clearUnreadMsgNum(4);
        } else if (type == 5) {
            clearUnreadMsgNum(5);
        } else if (type == 6) {
            clearUnreadMsgNum(6);
        } else if (type == 4) {
            clearUnreadMsgNum(4);
        }

        mApi.emptyCircleMsgHistory(type, mTalkId)
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<Void>() {
                    @Override
                    public void onSucceed(Void aVoid) {
                        super.onSucceed(aVoid);
                        // The same type is passed back so the view clears the matching badge and
                        // cache.
                        ifViewAttached(iView -> iView.viewHistoryMsgCleaned(type, true));
                    }

                    @Override
                    public void onFailed(int errCode, String message) {
                        super.onFailed(errCode, message);
                        ifViewAttached(iView -> iView.viewHistoryMsgCleaned(type, false));
                    }
                });
    }

    @Override
    public void queryCircleMsgList(int type, boolean isRefresh) {
        // A refresh restarts at page 1. A load-more reuses the counter.
        mNextPage = isRefresh ? 1 : mNextPage;
        mApi.queryCircleMessageList(PAGE_SIZE, mNextPage, mTalkId, type)
                .compose(RxCommon.rxCommonWithLifeCycle(mProvider))
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        List<CircleMessageInfo> list = RespUtil.getList(jsonObject, "infos", CircleMessageInfo.class);
                        int nextPage = RespUtil.getNextPage(jsonObject);
                        ifViewAttached(iView -> iView.fillListSucceed(list, nextPage, isRefresh, type));
                        // The counter advances only on success, after the view is filled. For
                        // example, a refresh asks for page 1 and leaves the counter at 2. A failed
                        // load-more retries the same page. The nextPage from the response is only
                        // handed to the view.
                        mNextPage++;
                    }

                    @Override
                    public void onFailed(int errCode, String message) {
                        super.onFailed(errCode, message);
                        ifViewAttached(iView -> iView.fillListFailed(isRefresh));
                    }
                });
    }

    @Override
    public void queryCircleMsgNum() {
        mUnreadMessagePresenter.queryCircleMsgNum();
    }

    public List<CircleMsgType> createMsgTypes() {
        // Two entries with types 6 and 4. The loop reads only indexes 0 and 1 of each array.
        final int[] iconArr = new int[]{R.mipmap.ic_circle_msg_comment, R.mipmap.ic_circle_msg_thumbup};
        final int[] textArr = new int[]{R.string.circle_message_notice, R.string.circle_message_comment, R.string.circle_message_thumbup};
        final int[] typeArr = new int[]{6, 4};
        List<CircleMsgType> list = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            CircleMsgType type = new CircleMsgType();
            type.setIcon(iconArr[i]);
            type.setText(textArr[i]);
            type.setType(typeArr[i]);
            list.add(type);
        }
        return list;
    }

    @Override
    public void clearUnreadMessage(int type) {

    }

    @Override
    public void queryUnreadMessage(int msgType) {

    }
}
