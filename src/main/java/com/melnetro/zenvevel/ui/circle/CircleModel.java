/*
 * Wraps the circle and moment network calls. Each method builds a request on RetrofitManager's
 * service, applies RxCommon.rxCommon() and subscribes the caller's RespObserver, returning the
 * Disposable so the caller can cancel it. The user's talkId and profile are cached from MyApp at
 * construction, though several methods read them from MyApp again at call time. Paged list queries
 * send a fixed page size of 10. Static helpers sort the images of type-2 moments in place.
 */
package com.melnetro.zenvevel.ui.circle;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.CommentSubInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.manager.SiginManager;
import com.melnetro.zenvevel.mvp.BaseModel;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.utils.BeanUtil;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CircleModel extends BaseModel<String> {
    /**
     * Passed as the page size on each paged list request; getHotCircleList and
     * queryAnchorsRecommend do not send it.
     */
    private static final int MAX_PAGE_SIZE = 10;
    /**
     * Captured once in the constructor. Methods that use this field keep the value from
     * construction time, while methods that call MyApp.getInstance() directly see the current
     * value.
     */
    private String mTalkId;
    private UserInfo mUserInfo;

    /**
     * MyApp must already hold the talkId and user info when the model is created, since both are
     * read only here.
     */
    public CircleModel() {
        mTalkId = MyApp.getInstance().getTalkId();
        mUserInfo = MyApp.getInstance().getUserInfo();
    }

    /**
     * 外链分享动态分页查询接口
     *
     * @param pageNum         "当前页"
     * @param dynamicId       "动态id"
     * @param statisticalTime "统计时间"
     */
    public Disposable queryDynamicList(int pageNum, long dynamicId, Long statisticalTime, RespObserver<JSONObject> resp) {
        // Arguments go in this order: page size, page number, talkId, dynamicId, the register time
        // from ApolloConfig, then statisticalTime.
        return RetrofitManager.getService().queryDynamicList(MAX_PAGE_SIZE, pageNum, mTalkId, dynamicId,
                ApolloConfig.getRegisterTime(), statisticalTime).compose(RxCommon.rxCommon()).subscribeWith(resp);
    }

    /**
     * [围观]外链分享动态分页查询接口
     *
     * @param pageNum         "当前页"
     * @param statisticalTime "统计时间"
     * @param resp            "返回结果"
     */
    public Disposable queryDynamicImmerseList(int pageNum, Long statisticalTime, RespObserver<JSONObject> resp) {
        return RetrofitManager.getService().queryDynamicImmerseList(MAX_PAGE_SIZE, pageNum, mTalkId, statisticalTime)
                .compose(RxCommon.rxCommon()).subscribeWith(resp);
    }

    /**
     * 查询精选的动态信息
     */
    public Disposable queryChoicenessDynamicStates(int pageNum, long dynamicId, Long statisticalTime, RespObserver<JSONObject> resp) {
        return RetrofitManager.getService().queryChoicenessDynamicStates(MAX_PAGE_SIZE, pageNum, mTalkId, dynamicId, statisticalTime)
                .compose(RxCommon.rxCommon()).subscribeWith(resp);
    }

    /**
     * 查询推荐主播
     */
    public Disposable queryAnchorsRecommend(int country, Long statisticalTime, RespObserver<JSONObject> resp) {
        // No talkId is sent; only the country code and statisticalTime go with this request.
        return RetrofitManager.getService().queryAnchorsRecommend(country, statisticalTime).compose(RxCommon.rxCommon()).subscribeWith(resp);
    }

    /**
     * 圈子-世界圈
     */
    public Disposable getWorldCircleList(int pageNum, Long statisticalTime, RespObserver<JSONObject> resp) {
        return RetrofitManager.getService().getWorldCircleList(MAX_PAGE_SIZE, pageNum, mTalkId, statisticalTime)
                .compose(RxCommon.rxCommon()).subscribeWith(resp);
    }

    /**
     * 圈子-好友圈
     */
    public Disposable getFriendCircleList(int pageNum, Long dynamicId, RespObserver<JSONObject> resp) {
        // The country is read from MyApp's current user info on every call rather than from
        // mUserInfo, and dynamicId is a boxed Long forwarded as given.
        return RetrofitManager.getService().getFriendCircleList(MAX_PAGE_SIZE, pageNum, mTalkId, dynamicId,
                MyApp.getInstance().getUserInfo().getCountry()).compose(RxCommon.rxCommon()).subscribeWith(resp);
    }

    /**
     * 根据用户查询动态信息
     */
    public Disposable queryDynamicInfoListByUser(String checkedID, int pageNum, RespObserver<JSONObject> resp) {
        return RetrofitManager.getService().queryDynamicInfoListByUser(MAX_PAGE_SIZE, pageNum, mTalkId, checkedID,
                MyApp.getInstance().getUserInfo().getCountry()).compose(RxCommon.rxCommon()).subscribeWith(resp);
    }

    /**
     * 拉黑好友
     */
    public Disposable blockOneCircleList(String blackTalkID, RespObserver<Void> resp) {
        // The talkId is read from MyApp at call time, not the cached mTalkId.
        return RetrofitManager.getService().saveBlackList(MyApp.getInstance().getTalkId(), blackTalkID, 1)
                .compose(RxCommon.rxCommon()).subscribeWith(resp);
    }

    /**
     * 删除动态
     *
     * @param dynamicID "动态id"
     */
    public Disposable deleteMoments(Long dynamicID, RespObserver<Void> resp) {
        // Only the moment ID is sent; no talkId goes with this request.
        return RetrofitManager.getService().deleteDynamicState(dynamicID)
                .compose(RxCommon.rxCommon()).subscribeWith(resp);
    }

    /**
     * 动态详情
     */
    public Disposable getCircleDetail(long dynamicId, RespObserver<JSONObject> resp) {
        return RetrofitManager.getService().getCircleDetail(mTalkId, dynamicId)
                .compose(RxCommon.rxCommon()).subscribeWith(resp);
    }

    /**
     * 热门动态分页查询接口
     *
     * @param pageNum 页码
     */
    public Disposable getHotCircleList(int pageNum, RespObserver<JSONObject> resp) {
        // Sends no page size of its own, unlike the other paged queries in this class.
        return RetrofitManager.getService().getHotCircleList(mTalkId, pageNum, 1)
                .compose(RxCommon.rxCommon()).subscribeWith(resp);
    }

    /**
     * 评论列表
     *
     * @param dynamicID "动态id"
     */
    public Disposable getCommentList(int pageNum, long dynamicID, Long commentID, RespObserver<JSONObject> resp) {
        // commentID is a boxed Long and is forwarded unchanged next to the moment ID.
        return RetrofitManager.getService().getCommentList(MAX_PAGE_SIZE, pageNum, mTalkId, dynamicID, commentID)
                .compose(RxCommon.rxCommon()).subscribeWith(resp);
    }


    /**
     * 二级及以下评论列表
     *
     * @param dynamicID "动态id"
     */
    public Disposable getCommentSubList(int pageNum, long dynamicID, RespObserver<JSONObject> resp) {
        return RetrofitManager.getService().getCommentSubList(MAX_PAGE_SIZE, pageNum, mTalkId, dynamicID)
                .compose(RxCommon.rxCommon()).subscribeWith(resp);
    }

    /**
     * 点赞动态
     *
     * @param dynamicId      动态id
     * @param receiverTalkId 接收方TalkId
     */
    public Disposable circleLike(long dynamicId, String receiverTalkId, String url, RespObserver<String> resp) {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // The user info is fetched fresh on each call. If MyApp returns null user info, the
        // getName call throws a NullPointerException before any request is made.
        return RetrofitManager.getService().addCircleLikeNum(dynamicId, MyApp.getInstance().getTalkId(), userInfo.getName(),
                userInfo.getHeadPortrait(), receiverTalkId, url, userInfo.getCountry())
                .compose(RxCommon.rxCommon()).subscribeWith(resp);
    }

    /**
     * 动态评论
     */
    public Disposable circleComment2(CommentInfo commentInfo, RespObserver<JSONObject> resp) {
        // This mutates the caller's CommentInfo. The timestamp must be set before object2Map so
        // that the map sent to the server carries it.
        commentInfo.setCreateTime(System.currentTimeMillis()); // 评论时单独设置 其他不设置
        Map<String, Object> map = BeanUtil.object2Map(commentInfo);

        // The whole bean is sent as a field map together with the signature string from
        // SiginManager.
        return RetrofitManager.getService().addCircleComment2(map, SiginManager.getInstance().getSiginString()).compose(RxCommon.rxCommon()).subscribeWith(resp);
    }

    /**
     * 二级以下回复
     */
    public Disposable circleSecondLevleComment(CommentInfo commentInfo, RespObserver<JSONObject> resp) {
        commentInfo.setCreateTime(System.currentTimeMillis()); // 评论时单独设置 其他不设置
        Map<String, Object> map = BeanUtil.object2Map(commentInfo);
        // Same steps as circleComment2, but the map goes to the second-level comment endpoint.
        return RetrofitManager.getService().addCircleSecondLevleComment(map, SiginManager.getInstance().getSiginString())
                .compose(RxCommon.rxCommon()).subscribeWith(resp);
    }

    /**
     * 动态分享
     *
     * @param dynamicId "动态id"
     */
    public Disposable circleShare(long dynamicId, RespObserver<String> resp) {
        return RetrofitManager.getService().addCircleShareNum(dynamicId, mTalkId).compose(RxCommon.rxCommon()).subscribeWith(resp);
    }

    /**
     * 评论点赞
     */
    public Disposable commentLike(long dynamicId, long commentId, String type, String receiverTalkId, String url,
                                  RespObserver<String> resp) {
        // Uses the cached mUserInfo for the sender's name and avatar, unlike circleLike, which
        // reads them from MyApp on each call.
        return RetrofitManager.getService().addCircleCommentLikeNum(commentId, mTalkId, type, dynamicId,
                mUserInfo.getName(), mUserInfo.getHeadPortrait(), receiverTalkId, url)
                .compose(RxCommon.rxCommon()).subscribeWith(resp);
    }

    /**
     * 评论回复
     */
    public Disposable commentComment(CommentSubInfo commentSubInfo, String address, RespObserver<String> resp) {
        // Fills in the sender fields on the caller's object as a side effect. The request itself
        // is built from individual fields, and the address comes from the parameter, not from the
        // object.
        commentSubInfo.setTalkId(mTalkId);
        commentSubInfo.setName(mUserInfo.getName());
        commentSubInfo.setHeadPortrait(mUserInfo.getHeadPortrait());
        return RetrofitManager.getService().addCircleCommentSub(commentSubInfo.getDynamicCommentId(),
                mTalkId, mUserInfo.getName(), mUserInfo.getHeadPortrait(), commentSubInfo.getContent(),
                commentSubInfo.getReceiveTalkId(), commentSubInfo.getReceiveName(), commentSubInfo.getReplyLevel(),
                address, commentSubInfo.getDynamicId(), commentSubInfo.getReceiveCommentId(), SiginManager.getInstance().getSiginString()
        ).compose(RxCommon.rxCommon()).subscribeWith(resp);
    }

    /**
     * 关注
     *
     * @param anchorsTalkId "被关注用户talkId"
     */
    public Disposable concern(String anchorsTalkId, int count, RespObserver<Void> resp) {
        // The talkId is read from MyApp at call time; count is forwarded unchanged.
        return RetrofitManager.getService().saveConcern(MyApp.getInstance().getTalkId(), anchorsTalkId, count)
                .compose(RxCommon.rxCommon()).subscribeWith(resp);
    }

    /**
     * 圈子-取消关注
     */
    public Disposable deleteFans(String concernTalkId, RespObserver<Void> resp) {
        return RetrofitManager.getService().deleteFans(mTalkId, concernTalkId).compose(RxCommon.rxCommon()).subscribeWith(resp);
    }

    /**
     * 删除动态评论
     *
     * @param dynamicID "动态id"
     * @param commentID "评论id"
     */
    public Disposable deleteComment(Long dynamicID, Long commentID, RespObserver<Void> resp) {
        // Delete and report share one endpoint and differ only in the status value, here 3.
        return updateDynamicComment(dynamicID, commentID, 3, resp);
    }

    /**
     * 举报动态评论
     *
     * @param dynamicID "动态id"
     * @param commentID "动态评论id"
     */
    public Disposable reportComment(Long dynamicID, Long commentID, RespObserver<Void> resp) {
        return updateDynamicComment(dynamicID, commentID, 2, resp);
    }

    /**
     * 删除或举报动态评论
     *
     * @param dynamicID "动态id"
     * @param commentID "动态评论id"
     * @param status    "状态：2-举报 3-删除"
     */
    public Disposable updateDynamicComment(Long dynamicID, Long commentID, int status, RespObserver<Void> resp) {
        // Every status update sends the talkId read from MyApp at call time.
        return RetrofitManager.getService().updateDynamicComment(dynamicID, commentID, MyApp.getInstance().getTalkId(),
                status).compose(RxCommon.rxCommon()).subscribeWith(resp);
    }

    /**
     * 相册排序
     */
    public static void sortPhotos(List<MomentInfo> list) {
        // Sorts each moment in place. A null list throws a NullPointerException from the loop.
        for (MomentInfo item : list) {
            sortPhotos(item);
        }
    }

    /**
     * 相册排序
     */
    public static void sortPhotos(MomentInfo momentInfo) {
        // Only type-2 moments are sorted. A null or empty image list is left alone, and
        // Collections.sort needs the elements to be mutually Comparable or it throws a
        // ClassCastException.
        if (momentInfo.getType() == 2) {
            List images = momentInfo.getImages();
            if (images != null && images.size() > 0) {
                Collections.sort(images);
            }
        }
    }

}
