/*
 * Implements the shared circle actions on CircleModel: likes, blocking a user, toggling follow
 * state, automatic reports, and sending root or second-level comments. Each comment send is a
 * CommentRequest, kept in an identity map keyed by the CommentInfo object, that snapshots the
 * owning view, a draft token and the comment's target ids. Every later step asks isCurrent before
 * touching the view, whether that step is the response observer or a translation callback
 * re-entering sendComment. finish lets only the first final outcome hide progress, report the
 * result and hand the draft back.
 */
package com.melnetro.zenvevel.ui.circle;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.OfficeConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.eventbus.BlockOneCircleListEvent;
import com.melnetro.zenvevel.eventbus.CircleChangeEvent;
import com.melnetro.zenvevel.retrofit.BaseResponse;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.LikeActionObserver;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.translate.TranslateModel;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.MomentsLikeUtils;

import java.util.IdentityHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.utils.ToastUtil;

public abstract class BaseCirclePresenter<T extends BaseCircleContract.BaseCircleView>
        extends BaseCircleContract.BaseCirclePresenter<T> {

    /**
     * The session key is taken at construction. isCommentOwnerActive treats any different key
     * later as meaning that pending comment work no longer belongs to this presenter.
     */
    private final String commentOwnerSession = FollowAction.sessionKey();
    /**
     * Keys are compared by identity, so two equal-looking CommentInfo objects are tracked
     * separately. Starting a second send with the same object replaces the entry and makes the
     * earlier request stale.
     */
    private final Map<CommentInfo, CommentRequest> commentRequests = new IdentityHashMap<>();
    protected CircleModel mModel;
    protected TranslateModel mTranslateModel;
    protected String mTalkId;

    public BaseCirclePresenter(T view) {
        super(view);
        mModel = new CircleModel();
        mTranslateModel = new TranslateModel();
        mTalkId = MyApp.getInstance().getTalkId();
    }

    @Override
    public void addLikeNum(long dynamicId, String receiveTalkId, String dynamicType, int position) {
        // Snapshot of the view at call time, so a success that arrives after the view was cleared
        // or replaced updates nothing.
        final T ownerView = mView;
        MomentsLikeUtils.addLikeID(String.valueOf(dynamicId));
        addSubscribe(mModel.circleLike(dynamicId, receiveTalkId, dynamicType, new LikeActionObserver() {

            @Override
            public void onSucceed(String s) {
                if (mView != null && mView == ownerView) {
                    mView.viewLikeNumAdded(position);
                }
            }

            @Override
            public void onFailed(int retCode, String msg) {
                super.onFailed(retCode, msg);
            }
        }));
    }

    @Override
    void blockOneCircleList(String blockTalkID) {
        addSubscribe(mModel.blockOneCircleList(blockTalkID, new RespObserver<Void>() {
            @Override
            public void onSucceed(Void data) {
                //发布一个拉黑广播。
                EventBus.getDefault().post(new BlockOneCircleListEvent(blockTalkID));
            }

            @Override
            public void onFailed(int retCode, String msg) {
                super.onFailed(retCode, msg);
            }
        }));
    }

    /**
     * Returns false when the view is null or is a finishing or destroyed Activity, when the
     * session key changed since construction, or when no user info is present. sendComment reads
     * user info without its own null check and relies on this test through isCurrent.
     */
    private boolean isCommentOwnerActive() {
        if (mView instanceof Activity) {
            Activity activity = (Activity) mView;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return false;
            }
        }
        return mView != null
            && commentOwnerSession.equals(FollowAction.sessionKey())
            && MyApp.getInstance().getUserInfo() != null;
    }


    @Override
    public void addComment(CommentInfo commentInfo) {
        beginComment(commentInfo, false);
    }

    public void addSencondLevleComment(CommentInfo commentInfo) {
        beginComment(commentInfo, true);
    }

    /**
     * A null comment or an inactive owner returns with no progress shown and no draft callback.
     * The map entry must exist before sendComment runs, because isCurrent requires it.
     */
    private void beginComment(CommentInfo commentInfo, boolean secondLevel) {
        if (commentInfo == null || !isCommentOwnerActive()) {
            return;
        }
        CommentRequest request = new CommentRequest(commentInfo);
        commentRequests.put(commentInfo, request);
        request.ownerView.showProgressView();
        sendComment(request, secondLevel);
    }

    /**
     * Entered from beginComment, and after a translation from CommentTranslateListener with the
     * same request. A stale request is finished without any view callback. Otherwise the sender's
     * name, portrait and country are copied from the current user before sending.
     */
    final void sendComment(CommentRequest request, boolean secondLevel) {
        if (!request.isCurrent()) {
            request.finish();
            return;
        }
        CommentInfo commentInfo = request.comment;
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        commentInfo.setName(userInfo.getName());
        commentInfo.setTalkId(mTalkId);
        commentInfo.setHeadPortrait(userInfo.getHeadPortrait());
        commentInfo.setCountry(userInfo.getCountry());

        RespObserver<JSONObject> observer = new RespObserver<JSONObject>() {
            private boolean acceptedTerminal;
            private boolean completed;

            @Override
            public void onNext(BaseResponse<JSONObject> response) {
                if (request.isCurrent()) {
                    super.onNext(response);
                } else {
                    request.finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (request.isCurrent()) {
                    super.onError(e);
                } else {
                    request.finish();
                }
            }

            @Override
            public void onSucceed(JSONObject jsonObject) {
                // A null body is turned into a failure with code -100 instead of a success.
                if (jsonObject == null) {
                    onFailed(-100, "Empty comment result");
                    return;
                }
                // finish returns true only for the first call made while the request is current,
                // so the success callbacks run at most once.
                if (!request.finish()) {
                    return;
                }
                acceptedTerminal = true;
                request.ownerView.hideProgressView();
                updateComment(jsonObject, commentInfo);
                request.ownerView.viewFinishCommentDraft(request.draftToken, true);
            }

            @Override
            public void onFailed(int retCode, String msg) {
                if (!request.finish()) {
                    return;
                }
                acceptedTerminal = true;
                request.ownerView.hideProgressView();
                request.ownerView.viewCommentFailed();
                request.ownerView.viewFinishCommentDraft(request.draftToken, false);
                super.onFailed(retCode, msg);
            }

            @Override
            public void onComplete() {
                if (completed) {
                    return;
                }
                completed = true;
                // A completion with no earlier success or failure that finished the request counts
                // as a failed send, so the progress view and the draft are still resolved.
                if (request.finish()) {
                    acceptedTerminal = true;
                    request.ownerView.hideProgressView();
                    request.ownerView.viewCommentFailed();
                    request.ownerView.viewFinishCommentDraft(request.draftToken, false);
                }
                // Base completion is forwarded only when this observer delivered the outcome and
                // its view is still active and attached.
                if (acceptedTerminal && isCommentOwnerActive() && mView == request.ownerView) {
                    super.onComplete();
                }
            }
        };
        try {
            // A RuntimeException thrown while building the call is handed to observer.onError, so
            // it takes the same stale-check path as an error from the request.
            addSubscribe(secondLevel
                ? mModel.circleSecondLevleComment(commentInfo, observer)
                : mModel.circleComment2(commentInfo, observer));
        } catch (RuntimeException ex) {
            observer.onError(ex);
        }

    }

    @Override
    public void toggleConcern(final MomentInfo momentInfo) {
        int needConcern;
        if (momentInfo.getIsConcern() == 0) {
            needConcern = 2;
        } else {
            needConcern = 1;
        }

        final String target = momentInfo.getTalkId();
        final long dynamicId = momentInfo.getId();

        final int requestedStatus = needConcern;


        addSubscribe(mModel.concern(target, needConcern, new RespObserver<Void>() {
            @Override
            public void onSucceed(Void aVoid) {
                super.onSucceed(aVoid);

                // The MomentInfo object may describe another moment by the time the reply arrives.
                // In that case the local state, toast and event are skipped, although the base
                // success handling has already run.
                if (!target.equals(momentInfo.getTalkId())
                        || dynamicId != momentInfo.getId()) {
                    return;
                }

                // 更新本地关注数据

                momentInfo.setIsConcern(requestedStatus == 1 ? 0 : 1);

                // Starting from 0, the request is 2, the field becomes 1, the id is deleted and
                // the unfollow toast is shown. Starting from 1, the request is 1, the field
                // becomes 0 and the id is added.
                if (momentInfo.getIsConcern() == 0) { // 已关注
                    OfficeConfig.addConcernId(target);
                    ToastUtil.showShortMessage(R.string.personal_info_friend_focused);
                } else {
                    OfficeConfig.deleteConcernId(target);
                    ToastUtil.showShortMessage(R.string.share_un_focus);
                }

                EventBus.getDefault().post(new CircleChangeEvent(momentInfo, true));
            }

            @Override
            public void onFailed(int retCode, String msg) {
                super.onFailed(retCode, msg);
            }
        }));
    }

    /**
     * Reads the server id as a Long; when the response has no id, the view receives null instead
     * of the comment. mView is used here, and isCurrent has just confirmed it equals the request's
     * owner view.
     */
    private void updateComment(JSONObject result, CommentInfo commentInfo) {
        Long serverCommentId = result.getLong("id");
        if (serverCommentId != null) {
            commentInfo.setId(serverCommentId);
        } else {
            commentInfo = null;
        }

        if (ApolloConfig.COMMENT_MODERATION == 2) {
            mView.showToast(MyApp.getInstance().getString(R.string.public_display));
        }

        mView.viewCommentAdded(commentInfo);
    }

    /**
     * type must be a decimal integer string, or Integer.parseInt throws before anything is sent.
     * The images string fills three argument positions, and this subscription is not passed to
     * addSubscribe.
     */
    public void commitInfo(String images, String otherUserId, long dynamicId, String type) {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        RetrofitManager.getService().saveAutomaticReport(MyApp.getInstance().getTalkId(), otherUserId, images,
                ApolloConfig.numberOfPeople, Integer.parseInt(type),
                userInfo.getName(), String.valueOf(dynamicId),
                images, images, 0L)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    final class CommentRequest {
        /**
         * The field initializer runs before the constructor body, so ownerView is the presenter's
         * view at creation and the draft is captured from that same view.
         */
        final T ownerView = BaseCirclePresenter.this.mView;
        final CommentInfo comment;
        final Object draftToken;
        /**
         * Target ids are copied at creation so that isCurrent can tell when the live comment has
         * been retargeted while in flight.
         */
        final Long dynamicId;
        final Long receiveCommentId;
        final String receiveTalkId;
        final String dynamicTalkId;
        boolean finished;

        CommentRequest(CommentInfo comment) {
            this.comment = comment;
            draftToken = ownerView.viewCaptureCommentDraft();
            dynamicId = comment.getDynamicId();
            receiveCommentId = comment.getReceiveCommentId();
            receiveTalkId = comment.getReceiveTalkId();
            dynamicTalkId = comment.getDynamicTalkId();
        }

        boolean isCurrent() {
            return !finished
                && commentRequests.get(comment) == this
                && isCommentOwnerActive()
                && mView == ownerView
                && java.util.Objects.equals(dynamicId, comment.getDynamicId())
                && java.util.Objects.equals(receiveCommentId, comment.getReceiveCommentId())
                && TextUtils.equals(receiveTalkId, comment.getReceiveTalkId())
                && TextUtils.equals(dynamicTalkId, comment.getDynamicTalkId());
        }

        /**
         * Currency is checked before finished is set, so the first call on a current request
         * returns true and every later call returns false. The map entry is removed only if it
         * still points to this request, which keeps a newer send for the same object tracked.
         */
        boolean finish() {
            boolean current = isCurrent();
            finished = true;
            if (commentRequests.get(comment) == this) {
                commentRequests.remove(comment);
            }
            return current;
        }
    }

}
