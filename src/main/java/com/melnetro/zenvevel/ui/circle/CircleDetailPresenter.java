/*
 * Presenter for a moment detail screen: it loads one moment and its paged comment threads,
 * translates moment text, addresses and comments, and runs comment delete and report, bulk comment
 * delete, block, follow, moment delete and a stored report upload. Read requests go through
 * ReadObserver, which registers itself by key in readRequests and delivers a result only while its
 * key, the read epoch, the captured view and the captured session are all still current. Comment
 * actions and translations use the same pattern with per-key token objects in commentActions and
 * translationRequests. getCircleDetail resets the read context and, on success, starts the first
 * top-level comment page itself.
 */
package com.melnetro.zenvevel.ui.circle;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.utils.SpUtils;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.eventbus.BlockOneCircleListEvent;
import com.melnetro.zenvevel.eventbus.CircleChangeEvent;
import com.melnetro.zenvevel.eventbus.CircleTransEvent;
import com.melnetro.zenvevel.eventbus.DeleteCircleEvent;
import com.melnetro.zenvevel.retrofit.BaseResponse;
import com.melnetro.zenvevel.retrofit.RespCode;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.translate.TranslateModel;
import com.melnetro.zenvevel.utils.FollowAction;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class CircleDetailPresenter extends CircleDetailContract.Presenter {

    private CircleModel mModel;
    private TranslateModel mTranslateModel;
    /**
     * Session key captured at construction; once FollowAction.sessionKey() returns a different
     * value, no translation result reaches the view.
     */
    private final String translationOwnerSession = FollowAction.sessionKey();
    /**
     * Maps "type:targetId" to the token of the newest translation for that target; a callback
     * whose token is no longer mapped is dropped.
     */
    private final Map<String, Object> translationRequests = new HashMap<>();

    /**
     * Page to request next for the top-level comment list; it goes back to 1 on a context reset
     * and becomes requestedPage + 1 after each accepted page.
     */
    private int mNextPage = 1;
    /**
     * Session key captured at construction for read and comment-action results, checked the same
     * way as the translation session.
     */
    private final String readOwnerSession = FollowAction.sessionKey();
    /**
     * Maps a request key ("detail", "comments" or "secondary:<id>") to its live observer, so only
     * one request per key is in flight and a newer observer replaces an older one.
     */
    private final Map<String, ReadObserver<?>> readRequests = new HashMap<>();
    /**
     * Pending comment actions keyed by kind, moment id and comment id, each mapped to a token that
     * the observer compares by identity.
     */
    private final Map<String, Object> commentActions = new HashMap<>();
    /**
     * Moment and root comment that current reads belong to; null readDynamicId means no detail or
     * comment list has been started yet.
     */
    private Long readDynamicId;
    private Long readRootId;
    /**
     * Incremented on every context reset or refresh; each ReadObserver keeps the value from its
     * creation and stops delivering once the two differ.
     */
    private long readEpoch;

    public CircleDetailPresenter(CircleDetailContract.View view) {
        super(view);
        mModel = new CircleModel();
        mTranslateModel = new TranslateModel();
    }

    /**
     * Translations only apply while the view exists and the session is unchanged.
     */
    private boolean isTranslationOwnerActive() {
        return mView != null && translationOwnerSession.equals(FollowAction.sessionKey());
    }

    /**
     * A read result is usable only if the view is still attached, the session key is unchanged and
     * a user is logged in; for an Activity view it must also be neither finishing nor destroyed.
     */
    private boolean isReadOwnerActive() {
        if (mView == null || !readOwnerSession.equals(FollowAction.sessionKey())
                || MyApp.getInstance().getUserInfo() == null) {
            return false;
        }
        if (mView instanceof Activity) {
            Activity activity = (Activity) mView;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    /**
     * Bumping the epoch and clearing readRequests abandons every read in flight, so results for a
     * previous moment or thread can no longer reach the view.
     */
    private void resetReadContext(long dynamicId, Long rootId) {
        readEpoch++;
        readRequests.clear();
        readDynamicId = dynamicId;
        readRootId = rootId;
        mNextPage = 1;
    }

    /**
     * Starts a fresh read context for the moment, with no root comment, so the first comment page
     * that follows runs in that same context and is not reset again.
     */
    @Override
    void getCircleDetail(long dynamicId) {
        if (!isReadOwnerActive()) {
            return;
        }
        resetReadContext(dynamicId, null);
        ReadObserver<JSONObject> observer = new ReadObserver<JSONObject>(
                "detail") {
            @Override
            protected void onAcceptedSucceed(JSONObject jsonObject) {
                MomentInfo dynamic = jsonObject.getObject("dynamic", MomentInfo.class);
                // A response without a moment, or for another id than requested, is treated as a
                // refresh error rather than shown.
                if (dynamic == null || !Objects.equals(dynamic.getId(), dynamicId)) {
                    mView.viewRefreshError();
                    return;
                }
                // Images are sorted before the view gets the moment, so the order the view sees
                // already follows each image's sort value.
                sortCircleImage(dynamic);

                mView.viewRefreshSucceed(dynamic);
                // load the first page of comments
                if (ownerActive()) {
                    getCommentList(dynamic.getId());
                }
            }

            @Override
            protected void onAcceptedFailed(int errorCode, String msg) {
                // Codes 99 and 122 are shown through showBanResult with the message from RespCode
                // and skip the general failure handling and refresh error.
                if (errorCode == 99) {
                    mView.showBanResult(RespCode.getErrorMessage(errorCode));
                    return;
                }
                if (errorCode == 122) {
                    mView.showBanResult(RespCode.getErrorMessage(errorCode));
                    return;
                }
                // The base failure handling runs first; the owner is checked again before
                // viewRefreshError because the view may have gone in the meantime.
                super.onAcceptedFailed(errorCode, msg);
                if (ownerActive()) {
                    mView.viewRefreshError();
                }
            }
        };
        // A failure while building or subscribing the request is routed into the observer, so it
        // passes the same currency checks as a network error.
        try {
            addSubscribe(mModel.getCircleDetail(dynamicId, observer));
        } catch (RuntimeException e) {
            observer.onError(e);
        }
    }

    /**
     * Page 1 means a refresh: the epoch bump and the cleared map drop any page still loading, so
     * the following getSecondCommentList is not refused as a duplicate.
     */
    public void setNextPage(int nextPage) {
        if (nextPage == 1) {
            readEpoch++;
            readRequests.clear();
        }
        mNextPage = nextPage;
    }

    @Override
    void getSecondCommentList(long dynamicId, Long commentTalkId) {
        if (!isReadOwnerActive()) {
            return;
        }
        // The epoch prevents an old page from erasing a new in-flight request.
        if (!Objects.equals(readDynamicId, dynamicId) || !Objects.equals(readRootId, commentTalkId)) {
            resetReadContext(dynamicId, commentTalkId);
        }
        // Only one top-level page load runs at a time; a call while one is pending is ignored,
        // even for another page.
        if (readRequests.containsKey("comments")) {
            return;
        }
        // The page is captured when the request is built, so the result and the refresh flag
        // belong to the page actually requested, not to later changes of mNextPage.
        final int requestedPage = mNextPage;
        final boolean isRefresh = requestedPage == 1;
        ReadObserver<JSONObject> observer = new ReadObserver<JSONObject>(
                "comments") {
            @Override
            protected void onAcceptedSucceed(JSONObject jsonObject) {
                List<CommentInfo> comments = RespUtil.getList(jsonObject, "comments", CommentInfo.class);
                // Cycling the sub-reviews, and attaching the main comment ID to each sub-review
                if (comments != null) {
                    try {
                        for (CommentInfo comment : comments) {
                            // receiveContent holds a JSON list of replies; it is parsed with Gson
                            // and every reply is tagged with the parent's talkId. An exception on
                            // any entry ends the loop, so later entries keep no reply list, but
                            // the page is still delivered.
                            if (!TextUtils.isEmpty(comment.getReceiveContent())) {
                                List<CommentInfo> list = MyApp.getInstance().getGson().fromJson(comment.getReceiveContent(),
                                        new TypeToken<List<CommentInfo>>() {
                                        }.getType());
                                if (list != null) {
                                    //Add the attribute "Second Review ID"
                                    for (CommentInfo info : list) {
                                        info.setOneLevelCommendTalkId(comment.getTalkId());
                                    }
                                    comment.setReceiveContentList(list);
                                }
                            }
                        }
                    } catch (Exception ignored) {

                    }
                }
                int nextPage = RespUtil.getNextPage(jsonObject);
                // The local counter advances from the requested page, e.g. page 1 leads to 2,
                // while the server's own next-page value is only handed to the view.
                mNextPage = requestedPage + 1;

                // A missing list becomes an empty one, so the view is always called once for an
                // accepted page and can end its loading state.
                mView.viewAddCommentList(
                        comments == null ? Collections.emptyList() : comments, nextPage, isRefresh);
            }

            @Override
            protected void onAcceptedFailed(int errorCode, String msg) {
                super.onAcceptedFailed(errorCode, msg);
                if (ownerActive()) {
                    mView.viewAddCommentListError(isRefresh);
                }
            }
        };
        try {
            addSubscribe(mModel.getCommentList(requestedPage, dynamicId, commentTalkId, observer));
        } catch (RuntimeException e) {
            observer.onError(e);
        }
    }

    /**
     * paging request of secondary comments
     */
    @Override
    public void getSecondaryCommentList(int page, int position, long dynamicId, Long commentTalkId) {
        // Reply pages need a root comment id; without one nothing is requested.
        if (!isReadOwnerActive() || commentTalkId == null) {
            return;
        }
        // When no context exists yet, one is opened for this moment with no root, so a reply page
        // can load before the detail has.
        if (readDynamicId == null) {
            resetReadContext(dynamicId, null);
        }
        // Replies for a moment other than the current context are ignored rather than resetting
        // the context, which would cancel the current detail and comment reads.
        if (!Objects.equals(readDynamicId, dynamicId)) {
            return;
        }
        // The key is per root comment, so several threads can page at once, but one thread has at
        // most one page in flight.
        String requestKey = "secondary:" + commentTalkId;
        if (readRequests.containsKey(requestKey)) {
            return;
        }
        // The caller supplies the page here; mNextPage, which belongs to the top-level list, is
        // left untouched.
        final boolean isRefresh = page == 1;
        ReadObserver<JSONObject> observer = new ReadObserver<JSONObject>(
                requestKey) {
            @Override
            protected void onAcceptedSucceed(JSONObject jsonObject) {
                List<CommentInfo> comments = RespUtil.getList(jsonObject, "comments", CommentInfo.class);
                // Cycling the sub-reviews, and attaching the main comment ID to each sub-review
                if (comments != null) {
                    try {
                        for (CommentInfo comment : comments) {
                            if (!TextUtils.isEmpty(comment.getReceiveContent())) {
                                List<CommentInfo> list = MyApp.getInstance().getGson().fromJson(comment.getReceiveContent(),
                                        new TypeToken<List<CommentInfo>>() {
                                        }.getType());
                                if (list != null) {
                                    //Add the attribute "Second Review ID"
                                    for (CommentInfo info : list) {
                                        info.setOneLevelCommendTalkId(comment.getTalkId());
                                    }
                                    comment.setReceiveContentList(list);
                                }
                            }
                        }
                    } catch (Exception ignored) {

                    }
                }
                int nextPage = RespUtil.getNextPage(jsonObject);

                // Besides the page, the view gets the moment id, root id and list position it
                // asked for, so it can place the replies under the right row.
                mView.viewAddCommentPage(
                        dynamicId, commentTalkId, page, position,
                        comments == null ? Collections.emptyList() : comments, nextPage, isRefresh);
            }

            @Override
            protected void onAcceptedFailed(int errorCode, String msg) {
                super.onAcceptedFailed(errorCode, msg);
                if (ownerActive()) {
                    mView.viewAddCommentListError(isRefresh);
                }
            }
        };
        try {
            addSubscribe(mModel.getCommentList(page, dynamicId, commentTalkId, observer));
        } catch (RuntimeException e) {
            observer.onError(e);
        }
    }

    /**
     * 一级评论
     */
    @Override
    public void getCommentList(long dynamicId) {
        // Top-level comments are the comment list with no root comment id.
        getSecondCommentList(dynamicId, null);
    }

    /**
     * Translate
     *
     * @param moment              moment
     * @param commentInfo         moment comment
     * @param circleTransEvent      translation event
     */
    @Override
    public void translate(MomentInfo moment, CommentInfo commentInfo, CircleTransEvent circleTransEvent) {
        // The request is ignored when the view or session is no longer current, when no user is
        // logged in, or when the moment or event is missing.
        if (!isTranslationOwnerActive() || moment == null || circleTransEvent == null
                || MyApp.getInstance().getUserInfo() == null) {
            return;
        }
        final Long targetCommentId;
        // Type 2 targets a comment and needs its id; the other types target the moment, so no
        // comment id is bound.
        if (circleTransEvent.getType() == 2) {
            if (commentInfo == null || commentInfo.getId() == null) {
                return;
            }
            targetCommentId = commentInfo.getId();
        } else {
            targetCommentId = null;
        }
        circleTransEvent.bindIdentity(moment.getId(), targetCommentId);

        // Removing the key makes any translation still pending for this target stale, since its
        // listener compares tokens by identity; e.g. type 2 on comment 42 clears "2:42".
        translationRequests.remove(circleTransEvent.getType() + ":"
                + (targetCommentId == null ? moment.getId() : targetCommentId.longValue()));

        // The user's language is the target language for the translation.
        String inputLanguage = MyApp.getInstance().getUserInfo().getLanguage();
        // Text is sent for translation only when it has none yet; otherwise the cached translation
        // is toggled on or off and the row at the event's position is refreshed. Types other than
        // 1, 2 and 3 do nothing here.
        switch (circleTransEvent.getType()) {
            case 1:
                if (!TextUtils.isEmpty(moment.getContent()) && TextUtils.isEmpty(moment.getTransContent())) {
                    String targetTranslation = moment.getContent();
                    translate(circleTransEvent.getType(), moment.getId(), targetTranslation, inputLanguage, circleTransEvent);
                } else {
                    moment.setShowTransContent(!moment.isShowTransContent());
                    mView.viewUpdateAdapter(circleTransEvent.getMomentPosition());
                }
                break;
            case 2:
                if (TextUtils.isEmpty(commentInfo.getTransContent())) {
                    translate(circleTransEvent.getType(), commentInfo.getId(), commentInfo.getContent(), inputLanguage, circleTransEvent);
                } else {
                    commentInfo.setShowTrans(!commentInfo.isShowTrans());
                    mView.viewUpdateAdapter(circleTransEvent.getCommentPosition());
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(moment.getAddress()) && TextUtils.isEmpty(moment.getTransAddress())) {
                    String targetTranslation = moment.getAddress();
                    translate(circleTransEvent.getType(), moment.getId(), targetTranslation, inputLanguage, circleTransEvent);
                } else {
                    moment.setShowTransContent(!moment.isShowTransContent());
                    mView.viewUpdateAdapter(circleTransEvent.getMomentPosition());
                }
                break;
        }
    }

    @Override
    void deleteComment(Long dynamicID, Long commentID) {
        submitCommentAction(false, dynamicID, commentID);
    }

    @Override
    void reportComment(Long dynamicID, Long commentID) {
        submitCommentAction(true, dynamicID, commentID);
    }

    /**
     * Shared path for deleting and reporting one comment; the flag chooses the model call and the
     * success callback on the view.
     */
    private void submitCommentAction(
            boolean report, Long dynamicId, Long commentId) {
        // The action is refused without ids, or when a detail context exists for a different
        // moment.
        if (!isReadOwnerActive() || dynamicId == null || commentId == null
                || (readDynamicId != null && !readDynamicId.equals(dynamicId))) {
            return;
        }
        // A repeat of the same action on the same comment is ignored while the first is pending.
        // The key is released only by a result handled while the action is current.
        String actionKey = (report ? "report:" : "delete:") + dynamicId + ":" + commentId;
        if (commentActions.containsKey(actionKey)) {
            return;
        }
        Object token = new Object();
        // The view is captured so a result is delivered only if the same view is still attached
        // when it arrives.
        final CircleDetailContract.View owner = mView;
        commentActions.put(actionKey, token);
        RespObserver<Void> observer = new RespObserver<Void>() {
            private boolean accepted;
            private boolean completed;
            private boolean terminal;

            private boolean ownerActive() {
                return owner == mView && isReadOwnerActive();
            }

            private boolean isCurrent() {
                return !terminal && ownerActive() && commentActions.get(actionKey) == token;
            }

            @Override
            public void onNext(BaseResponse<Void> model) {
                if (isCurrent()) {
                    super.onNext(model);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isCurrent()) {
                    // A null error is replaced with an exception so the base error handling always
                    // receives one.
                    super.onError(e == null ? new IllegalStateException(
                            "Empty comment action error") : e);
                }
            }

            @Override
            public void onSucceed(Void data) {
                // The first success or failure that is still current claims the action: terminal
                // stops any later callback, and removing the key lets the action be sent again.
                if (!isCurrent()) {
                    return;
                }
                terminal = true;
                accepted = true;
                commentActions.remove(actionKey);
                if (report) {
                    owner.reportCommentSuccess(dynamicId, commentId);
                } else {
                    owner.deleteCommentSuccess(dynamicId, commentId);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (isCurrent()) {
                    terminal = true;
                    accepted = true;
                    commentActions.remove(actionKey);
                    super.onFailed(errorCode, msg);
                }
            }

            @Override
            public void onComplete() {
                // Completion with no prior result is turned into a failure with code -100, which
                // marks the action accepted so the base completion below still runs.
                if (isCurrent()) {
                    onFailed(-100, "Comment action completed without result");
                }
                // The base completion runs at most once, and only after a result was accepted for
                // a view that is still active.
                if (!completed && accepted && ownerActive()) {
                    completed = true;
                    super.onComplete();
                }
            }
        };
        // A synchronous failure is passed to onError, which forwards it only while the action is
        // current.
        try {
            addSubscribe(report
                    ? mModel.reportComment(dynamicId, commentId, observer)
                    : mModel.deleteComment(dynamicId, commentId, observer));
        } catch (RuntimeException e) {
            observer.onError(e);
        }
    }

    @Override
    void deleteDynamicComment(Long id, String momentTalkId, Long commentId) {
        // Bulk delete needs a moment id, a comment id and a non-empty talk id, and, like single
        // actions, must match the open moment when one is set.
        if (!isReadOwnerActive() || id == null || commentId == null
                || TextUtils.isEmpty(momentTalkId)
                || (readDynamicId != null && !readDynamicId.equals(id))) {
            return;
        }
        // Keyed by moment and talk id, so one bulk delete per talk id on a moment can run at a
        // time.
        String actionKey = "bulk:" + id + ":" + momentTalkId;
        if (commentActions.containsKey(actionKey)) {
            return;
        }
        Object token = new Object();
        final CircleDetailContract.View owner = mView;
        commentActions.put(actionKey, token);
        RespObserver<String> observer = new RespObserver<String>() {
            private boolean accepted;
            private boolean completed;
            private boolean terminal;

            private boolean ownerActive() {
                // Unlike single actions, the result is also dropped once the read context has
                // moved to another moment.
                return owner == mView && isReadOwnerActive()
                        && (readDynamicId == null || readDynamicId.equals(id));
            }

            private boolean isCurrent() {
                return !terminal && ownerActive() && commentActions.get(actionKey) == token;
            }

            @Override
            public void onNext(BaseResponse<String> model) {
                if (isCurrent()) {
                    super.onNext(model);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isCurrent()) {
                    super.onError(e == null ? new IllegalStateException(
                            "Empty bulk comment action error") : e);
                }
            }

            @Override
            public void onSucceed(String data) {
                if (!isCurrent()) {
                    return;
                }
                terminal = true;
                accepted = true;
                commentActions.remove(actionKey);
                // The comment id is not sent to the server; it is only passed back so the view
                // knows which comment started the bulk delete.
                owner.deleteAllCommentSuccess(id, commentId);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (isCurrent()) {
                    terminal = true;
                    accepted = true;
                    commentActions.remove(actionKey);
                    super.onFailed(errorCode, msg);
                }
            }

            @Override
            public void onComplete() {
                if (isCurrent()) {
                    onFailed(-100, "Bulk comment action completed without result");
                }
                if (!completed && accepted && ownerActive()) {
                    completed = true;
                    super.onComplete();
                }
            }
        };
        try {
            // The service is called directly and its observable composed with RxCommon.rxCommon(),
            // instead of going through the model.
            addSubscribe(RetrofitManager.getService().deleteDynamicComment(id, momentTalkId)
                    .compose(RxCommon.rxCommon())
                    .subscribeWith(observer));
        } catch (RuntimeException e) {
            observer.onError(e);
        }
    }

    /**
     * Submit Report
     */
    @Override
    public void saveAutomaticReport(String count, String targetIds, String startCount, long correlationId, String name, long time) {
        // The parameters are stored under "SaveAutomaticReport" only when nothing is stored yet,
        // so an older pending report is not overwritten before this request is sent.
        if (TextUtils.isEmpty(SpUtils.getString(MyApp.getInstance(), "SaveAutomaticReport"))) {
            Map<String, String> map = new HashMap<>();
            map.put("count", count);
            map.put("targetIds", targetIds);
            map.put("startCount", startCount);
            map.put("type", "8");
            map.put("time", String.valueOf(time));
            map.put("name", name);
            map.put("number", String.valueOf(ApolloConfig.message_count));
            map.put("correlationId", String.valueOf(correlationId));
            SpUtils.putString(MyApp.getInstance(), "SaveAutomaticReport", MyApp.getInstance().getGson().toJson(map));
        }

        // The request is always sent and is subscribed directly instead of through addSubscribe;
        // type 8 and the configured message count are sent as in the stored map.
        RetrofitManager.getService().saveAutomaticReport(MyApp.getInstance().getTalkId(), targetIds, count, ApolloConfig.message_count, 8, name, String.valueOf(correlationId), startCount, count, time)
                .compose(RxCommon.rxCommon())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject data) {
                        super.onSucceed(data);
                        // Success clears the stored entry to an empty string, which the check
                        // above treats as nothing pending.
                        SpUtils.putString(MyApp.getInstance(), "SaveAutomaticReport", "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the current parameters are stored again, replacing whatever
                        // entry was stored.
                        Map<String, String> map = new HashMap<>();
                        map.put("count", count);
                        map.put("targetIds", targetIds);
                        map.put("startCount", startCount);
                        map.put("type", "8");
                        map.put("time", String.valueOf(time));
                        map.put("name", name);
                        map.put("number", String.valueOf(ApolloConfig.message_count));
                        map.put("correlationId", String.valueOf(correlationId));
                        SpUtils.putString(MyApp.getInstance(), "SaveAutomaticReport", MyApp.getInstance().getGson().toJson(map));
                    }
                });
    }

    /**
     * Block Single Moments
     *
     * @param talkId talk id to block
     */
    @Override
    void blockOneCircleList(String talkId) {
        // The only visible effect of a success is the posted event; a failure goes to the base
        // handling.
        addSubscribe(mModel.blockOneCircleList(talkId, new RespObserver<Void>() {
            @Override
            public void onSucceed(Void data) {
                // Posting on the default EventBus lets every registered subscriber react to the
                // blocked talk id.
                EventBus.getDefault().post(new BlockOneCircleListEvent(talkId));
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                super.onFailed(errorCode, msg);
            }
        }));
    }

    /**
     * Follow Up
     */
    public void concern(MomentInfo momentInfo) {
        // A current value of 0 sends 2 and any other value sends 1; on success 2 becomes 1 and 1
        // becomes 0, e.g. isConcern 0 ends as 1.
        int concern = momentInfo.getIsConcern() == 0 ? 2 : 1;


        final String talkId = momentInfo.getTalkId();
        final long id = momentInfo.getId();
        addSubscribe(mModel.concern(talkId, concern, new RespObserver<Void>() {
            @Override
            public void onSucceed(Void data) {
                super.onSucceed(data);
                // The moment object is checked to still carry the same talk id and id, so an
                // object reused for another moment is not changed.
                if (!talkId.equals(momentInfo.getTalkId()) || id != momentInfo.getId())
                    return;

                momentInfo.setIsConcern(concern == 1 ? 0 : 1);
                // The changed moment is posted so other screens can update their copy.
                EventBus.getDefault().post(new CircleChangeEvent(momentInfo, true));

            }

            @Override
            public void onFailed(int errorCode, String msg) {
                super.onFailed(errorCode, msg);
            }
        }));
    }


    public void deleteMoments(long id) {
        addSubscribe(mModel.deleteMoments(id, new RespObserver<Void>() {
            @Override
            public void onSucceed(Void data) {
                super.onSucceed(data);
                // Only subscribers to DeleteCircleEvent are told; the view is not called directly.
                EventBus.getDefault().post(new DeleteCircleEvent(id));
            }
        }));
    }

    /**
     * Translate
     *
     * @param type             translation type: 1 content, 2 comment, 3 address
     * @param targetId         target id
     * @param inputTranslation text to translate
     * @param targetLanguage   target language
     * @param circleTransEvent translation event
     */
    private void translate(int type, Long targetId, String inputTranslation, String targetLanguage, CircleTransEvent circleTransEvent) {
        // Registers a token under "type:targetId" before the request, so the public translate can
        // make a pending request stale by removing that key.
        if (!isTranslationOwnerActive()) {
            return;
        }
        String requestKey = type + ":" + targetId;
        Object request = new Object();
        final CircleDetailContract.View ownerView = mView;
        translationRequests.put(requestKey, request);

        // The key is removed at once here because no callback will come to remove it.
        if (targetLanguage == null) { // If no matching language is found, display the original copy directly
            translationRequests.remove(requestKey);
            switch (circleTransEvent.getType()) {
                case 1:
                case 2:
                    circleTransEvent.setTranslation(inputTranslation);
                    break;
                case 3:
                    circleTransEvent.setTransAddress(inputTranslation);
                    break;
            }
            mView.viewShowTranslation(circleTransEvent);
            return;
        }

        // The progress view shown here is hidden only by a callback that is still current.
        mView.showProgressView();
        // Characters are counted before the request, so they are counted even if the translation
        // fails.
        TranslateManager.getInstance().addTransCharCount(inputTranslation);

        addSubscribe(mTranslateModel.translate(type, targetId, inputTranslation, targetLanguage, null, new TranslateModel.OnTranslateListener() {
            private boolean completed;

            private boolean isCurrent() {
                // The first callback whose token is still mapped claims the request and frees its
                // key; a superseded callback leaves the newer token in place.
                if (completed || translationRequests.get(requestKey) != request) {
                    return false;
                }
                completed = true;
                translationRequests.remove(requestKey);
                // Even a claimed callback reaches the view only while the session is unchanged and
                // the same view is attached.
                return isTranslationOwnerActive() && mView == ownerView;
            }

            @Override
            public void onTranslateSuccess(String translation) {
                if (!isCurrent()) {
                    return;
                }
                mView.hideProgressView();
                // An empty translation hides the progress view but shows nothing.
                if (!TextUtils.isEmpty(translation)) {
                    if (type == 3) {
                        circleTransEvent.setTransAddress(translation);
                    } else {
                        circleTransEvent.setTranslation(translation);
                    }
                    mView.viewShowTranslation(circleTransEvent);
                }
            }

            @Override
            public void onTranslateFailed(int code, Throwable throwable) {
                if (!isCurrent()) {
                    return;
                }
                mView.hideProgressView();
                // Failures without a throwable end silently after hiding the progress view.
                if (throwable != null) {
                    mView.showToast(throwable.getLocalizedMessage());
                }
            }
        }));
    }

    /**
     * Image Sorting
     *
     * @param moment Moment object
     */
    private void sortCircleImage(MomentInfo moment) {
        // Lists with fewer than two images, or none at all, are left as they are.
        List<ImageInfo> images = moment.getImages();
        if (images == null || images.size() <= 1)
            return;
        // Sorts the moment's own image list in place, ascending by sort value.
        Collections.sort(images, new Comparator<ImageInfo>() {
            @Override
            public int compare(ImageInfo o1, ImageInfo o2) {
                if (o1.getSort() > o2.getSort()) {
                    return 1;
                }
                return -1;
            }
        });
    }

    /**
     * Delivers a read result only while it is still the current request for its key.
     */
    private abstract class ReadObserver<V> extends RespObserver<V> {
        /**
         * View and epoch are captured at construction, so a result is tied to the screen and
         * context that were current when the request was built.
         */
        private final CircleDetailContract.View owner = (CircleDetailContract.View)
                mView;
        private final long epoch = readEpoch;
        private final String key;
        private boolean accepted;
        private boolean terminal;
        private boolean completed;

        ReadObserver(String key) {
            this.key = key;
            // Registering in the constructor replaces any older observer under the same key, which
            // makes the older one stale.
            readRequests.put(key, this);
        }

        final boolean ownerActive() {
            return epoch == readEpoch && owner == mView && isReadOwnerActive();
        }

        private boolean isCurrent() {
            return !terminal && ownerActive() && readRequests.get(key) == this;
        }

        /**
         * Claims the result once: later callbacks fail isCurrent, and removing the key lets a new
         * request with the same key start.
         */
        private boolean accept() {
            if (!isCurrent()) {
                return false;
            }
            accepted = true;
            terminal = true;
            readRequests.remove(key);
            return true;
        }

        @Override
        public final void onNext(BaseResponse<V> e) {
            if (isCurrent()) {
                super.onNext(e);
            }
        }

        @Override
        public final void onError(Throwable e) {
            if (isCurrent()) {
                super.onError(e == null ? new IllegalStateException(
                        "Empty read error") : e);
            }
        }

        @Override
        public final void onSucceed(V data) {
            if (!accept()) {
                return;
            }
            // A null payload is handled as a failure with code -100, so subclasses never receive
            // null in onAcceptedSucceed.
            if (data == null) {
                onAcceptedFailed(-100, "Empty read result");
            } else {
                onAcceptedSucceed(data);
            }
        }

        @Override
        public final void onFailed(int errorCode, String msg) {
            if (accept()) {
                onAcceptedFailed(errorCode, msg);
            }
        }

        @Override
        public final void onComplete() {
            // Completion without a result becomes a -100 failure through onFailed, which accepts
            // it and calls onAcceptedFailed.
            if (isCurrent()) {
                onFailed(-100, "Read completed without result");
            }
            // The base completion runs at most once, after an accepted result and while the owner
            // is still active.
            if (!completed && accepted && ownerActive()) {
                completed = true;
                super.onComplete();
            }
        }

        protected abstract void onAcceptedSucceed(V data);

        /**
         * By default a failure goes to the base onFailed handling; subclasses call this before
         * their own view updates.
         */
        protected void onAcceptedFailed(int errorCode, String msg) {
            super.onFailed(errorCode, msg);
        }
    }
}
