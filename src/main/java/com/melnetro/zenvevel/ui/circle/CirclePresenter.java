/*
 * Loads several moment feeds for a circle screen through CircleModel, filters them and hands them
 * to the view, and runs translation requests for moments, comments and addresses. The world feed,
 * popular feed, friend feed, personal feed and immerse feed each follow the same pattern. A call
 * is accepted, a loading flag is set and a generation counter is bumped, and the request's
 * observer delivers a result only if its captured generation is still current, the session
 * captured at construction is still active, and no earlier callback already handled it. Successful
 * pages drop moments whose talkId is in the shield set, then set like state and image order
 * through sortCircleImageFillLikeState before viewAddData. Page counters are shared between feeds,
 * and canPreLoad compares them to decide whether the next page may be requested.
 */
package com.melnetro.zenvevel.ui.circle;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.apollo.ApolloManager;
import com.melnetro.zenvevel.apollo.FuncSwitchConfig;
import com.melnetro.zenvevel.apollo.ShieldModel;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.AnchorInfo;
import com.melnetro.zenvevel.data.AnchorRecomendInfo;
import com.melnetro.zenvevel.data.CommentInfo;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.eventbus.CircleTransEvent;
import com.melnetro.zenvevel.eventbus.DeleteCircleEvent;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.translate.TranslateModel;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletPresenter;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.MomentsLikeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class CirclePresenter extends CircleContract.Presenter {

    /**
     * Type codes compared with CircleTransEvent.getType(); the translate switches also handle type
     * 3, which translates the moment's address.
     */
    public static final int TRANSLATE_MOMENT = 1;
    public static final int TRANSLATE_COMMENT = 2;
    /**
     * Session key read once at construction; isListOwnerActive compares it with the current key,
     * so callbacks arriving after the session changes are ignored.
     */
    private final String mListOwnerSession = FollowAction.sessionKey();
    /**
     * Maps "type:resourceId" to a token object; a newer translate for the same key replaces or
     * removes the token, so the older request's callbacks fail the identity check in
     * consumeCurrent.
     */
    private final Map<String, Object> translationRequests = new HashMap<>();
    /**
     * Loading flags are set when a request is accepted and cleared only by that request's
     * consumeCurrentResult (personal also by invalidatePersonalList); while set, load-more calls
     * are ignored but refresh calls still go through.
     */
    private boolean mWorldLoading;
    private boolean mFriendLoading;
    private boolean mPersonalLoading;
    /**
     * Set by invalidatePersonalList; blocks personal load-more and canPreLoad until a personal
     * refresh clears it.
     */
    private boolean mPersonalAwaitingRefresh;
    private boolean mImmerseLoading;
    private boolean mPopularLoading;
    /**
     * Incremented for each accepted request of a feed; an observer whose captured value no longer
     * matches belongs to a superseded request and drops its result.
     */
    private long mWorldRequestGeneration;
    private long mFriendRequestGeneration;
    private long mPersonalRequestGeneration;
    private long mImmerseRequestGeneration;
    private long mPopularRequestGeneration;

    /**
     * Shared by the world, friend, personal and immerse feeds (popular also writes mCurrentPage);
     * after page 3 loads, mCurrentPage is 3 and mNextPage is 4, which canPreLoad reads as the idle
     * state.
     */
    private int mNextPage = 1;
    private int mCurrentPage = 1;
    /**
     * Large sentinel cursor meaning no last id; refresh resets both cursors to it.
     */
    private long mLastDynamicId = 9999999999999L;
    private long mFriendDynamicId = 9999999999999L;
    /**
     * Recommended-anchor groups rebuilt by parseAnchorRecommendData and passed to the view with
     * world and immerse pages.
     */
    private ArrayList<AnchorRecomendInfo> anchorRecomendInfos = new ArrayList<>();
    /**
     * Cursor sent to queryAnchorsRecommend, taken from the last real anchor of the last parsed
     * group.
     */
    private Long statisticalWeight = 0L;
    /**
     * Page and moments cached by getHotCircleList; the moments are prepended to the world list on
     * refresh.
     */
    private int mCurrentPageHot = 1;
    private List<MomentInfo> mHotMomentInfos;
    /**
     * mDynamicId is the id of the last visible moment of the last page; mHotDynamicId is the first
     * moment's id from the last refresh whose first item had hotDynamic 0, and a refresh resets
     * mDynamicId to it.
     */
    private long mDynamicId = 0;
    private long mHotDynamicId = 0;
    /**
     * Popular-feed counterparts of mNextPage, mDynamicId and mHotDynamicId, kept apart so popular
     * paging does not move the shared cursors.
     */
    private int mPopularNextPage = 1;
    private long mPopularDynamicId = 0;
    private long mPopularHotDynamicId = 0;
    private MineWalletPresenter mMineWalletPresenter;

    /**
     * When 2, each anchor group gets an extra AnchorInfo(1) entry appended, and the weight cursor
     * skips it.
     */
    private int anchorShouwStatus = 1;


    private CircleModel mModel;

    private TranslateModel mTranslateModel;

    /**
     * Liked moment ids, read once here; sortCircleImageFillLikeState checks membership against
     * them.
     */
    private List<String> mLikeIDs;
    private List<String> mPopularLikeIDs;

    public CirclePresenter(CircleContract.View view) {
        super(view);
        mModel = new CircleModel();
        mTranslateModel = new TranslateModel();
        mLikeIDs = MomentsLikeUtils.getAllLikeID();
        mPopularLikeIDs = MomentsLikeUtils.getAllLikeID();
    }

    /**
     * True only while a view is attached and the session key still equals the one captured at
     * construction.
     */
    private boolean isListOwnerActive() {
        return mView != null && mListOwnerSession.equals(FollowAction.sessionKey());
    }

    /**
     * Whether the hot request succeeds or fails, it always continues with a world refresh, so the
     * world list loads with or without the hot moments.
     */
    @Override
    void getHotCircleList() {
        addSubscribe(mModel.getHotCircleList(mCurrentPageHot, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                mHotMomentInfos = RespUtil.getList(jsonObject, "dynamicStates", MomentInfo.class);
                // Stores the server's next page, although this method always requests with its
                // current value.
                mCurrentPageHot = RespUtil.getNextPage(jsonObject);

                getWorldCircleList(true, false);
            }

            @Override
            public void onFailed(int code, String message) {
                getWorldCircleList(true, false);
            }
        }));
    }

    /**
     * 刷新时若推荐开关打开且当前用户不是主播，先拉取推荐主播，再查询动态列表
     *
     * @param isRefresh
     * @param preLoad
     */
    @Override
    void queryDynamicList(boolean isRefresh, boolean preLoad) {
        // Bumping the generation on every accepted call makes any in-flight world request stale,
        // so a refresh replaces an older load and a load-more never runs beside one.
        if (!isListOwnerActive()) {
            return;
        }
        if (!isRefresh && mWorldLoading) {
            return;
        }
        final long requestGeneration = ++mWorldRequestGeneration;
        mWorldLoading = true;

        if (isRefresh) {
            if (FuncSwitchConfig.isRecommendAnchorSwitchOpen() && ApolloManager.shouldShowRecommend()) {
                // User type 2 skips the anchor recommendation fetch and goes straight to the list
                // query.
                if (MyApp.getInstance().getUserInfo().getUserType() != 2) {
                    addSubscribe(mModel.queryAnchorsRecommend(1, statisticalWeight, new RespObserver<JSONObject>() {

                        // The anchor observer can see onSucceed followed by onComplete, or onError
                        // alone; handled makes sure queryOnlyDynamicList starts at most once per
                        // request.
                        private boolean handled;

                        private void continueCurrentRequest(JSONObject anchorRecommendData) {
                            if (!isListOwnerActive()
                                    || handled
                                    || requestGeneration != mWorldRequestGeneration) {
                                return;
                            }
                            handled = true;
                            queryOnlyDynamicList(isRefresh, preLoad, anchorRecommendData, requestGeneration);
                        }

                        @Override
                        public void onSucceed(JSONObject anchorList) {
                            super.onSucceed(anchorList);
                            // Continues with the anchor data; the onComplete that follows then
                            // finds handled set and does nothing.
                            continueCurrentRequest(anchorList);
                        }

                        @Override
                        public void onError(Throwable ex) {
                            // A failed anchor fetch still continues with null, so the moment list
                            // loads without new anchor groups.
                            continueCurrentRequest(null);
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            // Stale or already handled failures return before super.onFailed, so
                            // the base handling runs only for the current request.
                            if (!isListOwnerActive()
                                    || handled
                                    || requestGeneration != mWorldRequestGeneration) {
                                return;
                            }
                            super.onFailed(code, message);
                            continueCurrentRequest(null);
                        }

                        @Override
                        public void onComplete() {
                            // Covers completion without any data callback; continuing before
                            // super.onComplete keeps the list query from being skipped.
                            continueCurrentRequest(null);
                            super.onComplete();
                        }
                    }));
                } else {
                    queryOnlyDynamicList(isRefresh, preLoad, null, requestGeneration);
                }
            } else {
                queryOnlyDynamicList(isRefresh, preLoad, null, requestGeneration);
            }
        } else {
            queryOnlyDynamicList(isRefresh, preLoad, null, requestGeneration);
        }
    }

    @Override
    void queryChoicenessDynamicStates(boolean isRefresh, boolean preLoad) {
        if (!isListOwnerActive()) {
            return;
        }
        if (!isRefresh && mPopularLoading) {
            return;
        }
        final long requestGeneration = ++mPopularRequestGeneration;
        mPopularLoading = true;
        // A refresh restarts at page 1; a load-more uses the popular feed's own next page.
        final int nextPage = isRefresh ? 1 : mPopularNextPage;
        long lastId = 9999999999999L;
        // The view's last widget id, if any, becomes the paging id for load-more; otherwise the
        // sentinel is sent.
        if (!isRefresh && mView.getLastWidget() != null) lastId = mView.getLastWidget();
        // On refresh the cursor starts from the first non-hot id of the previous refresh, or 0
        // before any refresh.
        if (isRefresh) mPopularDynamicId = mPopularHotDynamicId;
        addSubscribe(mModel.queryChoicenessDynamicStates(nextPage, mPopularDynamicId, lastId, new RespObserver<JSONObject>() {

            private boolean handled;

            // Returns true exactly once for the current generation while the owner is active, and
            // clears the loading flag so canPreLoad and load-more calls can proceed.
            private boolean consumeCurrentResult() {
                if (!isListOwnerActive()
                        || handled
                        || requestGeneration != mPopularRequestGeneration) {
                    return false;
                }
                handled = true;
                mPopularLoading = false;
                return true;
            }

            @Override
            public void onSucceed(JSONObject jsonObject) {
                if (!consumeCurrentResult()) {
                    return;
                }
                // Writes the shared mCurrentPage, so canPreLoad(true) compares it with
                // mPopularNextPage; after popular page 2, current is 2 and next is 3.
                mCurrentPage = nextPage;
                mPopularNextPage = nextPage + 1;
                Set<String> shieldSet = ShieldModel.getShieldList();

                List<MomentInfo> list = RespUtil.getList(jsonObject, "dynamicStates", MomentInfo.class);
                ArrayList<MomentInfo> visibleList = new ArrayList();

                for (MomentInfo momentInfo : list) {
                    if (shieldSet.contains(momentInfo.getTalkId())) {
                        continue;
                    }
                    visibleList.add(momentInfo);
                }
                // The cursor only advances when something survived the shield filter; an empty
                // page keeps the previous cursor.
                if (visibleList.size() > 0)
                    mPopularDynamicId = visibleList.get(visibleList.size() - 1).getId();
                sortCircleImageFillLikeState(visibleList, mPopularLikeIDs);
                // The popular feed has no anchor groups, so null and status 1 are passed.
                mView.viewAddData(visibleList, mPopularNextPage, isRefresh, preLoad,
                        false, null, 1);
                // Remembers the first moment's id for the next refresh only when that moment is
                // not marked hot.
                if (isRefresh && visibleList.size() > 0 && visibleList.get(0).getHotDynamic() == 0)
                    mPopularHotDynamicId = visibleList.get(0).getId();
            }

            @Override
            public void onFailed(int code, String message) {
                if (!consumeCurrentResult()) {
                    return;
                }
                super.onFailed(code, message);
                mView.viewAddDataError(isRefresh);
            }

            @Override
            public void onComplete() {
                // If the stream completes with no success or failure delivered for the current
                // generation, a synthetic failure code -100 runs through onFailed so the view
                // leaves its loading state.
                if (!handled && requestGeneration == mPopularRequestGeneration) {
                    onFailed(-100, "Empty list response");
                }
                super.onComplete();
            }
        }));
    }

    /**
     * A null input returns at once and leaves the previous anchor groups and weight unchanged.
     */
    private void parseAnchorRecommendData(JSONObject anchorRecommend) {
        if (anchorRecommend == null) {
            return;
        }
        List<Integer> keys = new ArrayList<>();
        try {
            // Expects parallel arrays: keys[i] gives the spacing for the group in users[i].
            JSONArray jsonArrayKeys = anchorRecommend.getJSONArray("keys");
            if (jsonArrayKeys != null) {
                keys = jsonArrayKeys.toJavaList(Integer.class);
            }
            JSONArray jsonArrayusers = anchorRecommend.getJSONArray("users");
            if (jsonArrayusers == null) {
                return;
            }

            // The groups are cleared only once a users array is present; if keys is missing, the
            // loop adds nothing and the list stays empty.
            anchorShouwStatus = anchorRecommend.getIntValue("anchorShowStatus");
            anchorRecomendInfos.clear();
            int temp = -1;
            for (int i = 0; i < keys.size(); i++) {
                int key = keys.get(i);
                JSONArray jsonArray = jsonArrayusers.getJSONArray(i);
                if (jsonArray == null) continue;
                List<AnchorInfo> entryList = jsonArray.toJavaList(AnchorInfo.class);
                if (entryList == null) {
                    continue;
                }
                if (anchorShouwStatus == 2) {
                    entryList.add(new AnchorInfo(1));
                }
                // Positions accumulate from -1: keys [3, 5] give 3 + (-1) + 1 = 3, then 5 + 3 + 1
                // = 9.
                temp = key + temp + 1;
                anchorRecomendInfos.add(new AnchorRecomendInfo(temp, entryList));
            }
            if (!anchorRecomendInfos.isEmpty()) {
                List<AnchorInfo> users = anchorRecomendInfos.get(anchorRecomendInfos.size() - 1).getUserInfos();
                // With status 2 the appended placeholder is the last entry, so the weight comes
                // from the entry before it.
                statisticalWeight = users.get(users.size() - (anchorShouwStatus == 2 ? 2 : 1)).getStatisticalWeight();
            }
        } catch (Exception e) {
            // Any exception here is logged and swallowed, and the groups built before it are kept.
            e.printStackTrace();
        }
    }


    @Override
    public void queryDynamicImmerseList(boolean isRefresh, boolean preLoad) {
        if (!isListOwnerActive()) {
            return;
        }
        if (!isRefresh && mImmerseLoading) {
            return;
        }
        // Same request guard as the world feed, with its own flag and generation.
        final long requestGeneration = ++mImmerseRequestGeneration;
        mImmerseLoading = true;

        // Uses the shared mNextPage, so switching between feeds without a refresh carries over
        // another feed's page number.
        final int nextPage = isRefresh ? 1 : mNextPage;
        long lastId = 9999999999999L;
        if (!isRefresh && mView.getLastWidget() != null) lastId = mView.getLastWidget();
        addSubscribe(mModel.queryDynamicImmerseList(nextPage, lastId, new RespObserver<JSONObject>() {

            private boolean handled;

            private boolean consumeCurrentResult() {
                if (!isListOwnerActive()
                        || handled
                        || requestGeneration != mImmerseRequestGeneration) {
                    return false;
                }
                handled = true;
                mImmerseLoading = false;
                return true;
            }

            @Override
            public void onComplete() {
                // This check has no generation test, but the synthetic failure still goes through
                // consumeCurrentResult, which drops it for a stale generation.
                if (!handled) {
                    onFailed(-100, "Empty list response");
                }
                super.onComplete();
            }

            @Override
            public void onSucceed(JSONObject jsonObject) {
                if (!consumeCurrentResult()) {
                    return;
                }
                mCurrentPage = nextPage;
                mNextPage = nextPage + 1;
                Set<String> shieldSet = ShieldModel.getShieldList();

                List<MomentInfo> list = RespUtil.getList(jsonObject, "dynamicStates", MomentInfo.class);
                ArrayList<MomentInfo> visibleList = new ArrayList();

                for (MomentInfo momentInfo : list) {
                    if (shieldSet.contains(momentInfo.getTalkId())) {
                        continue;
                    }
                    visibleList.add(momentInfo);
                }
                if (!visibleList.isEmpty())
                    mDynamicId = visibleList.get(visibleList.size() - 1).getId();
                sortCircleImageFillLikeState(visibleList, mLikeIDs);
                // Reuses the anchor groups from the last world parse, since this path does not
                // fetch them itself.
                mView.viewAddData(visibleList, mNextPage, isRefresh, preLoad, false, anchorRecomendInfos, anchorShouwStatus);

            }

            @Override
            public void onFailed(int code, String message) {
                if (!consumeCurrentResult()) {
                    return;
                }
                super.onFailed(code, message);
                mView.viewAddDataError(isRefresh);
            }
        }));
    }

    /**
     * 仅查询所有的动态列表
     *
     * @param isRefresh
     * @param preLoad
     */
    private void queryOnlyDynamicList(boolean isRefresh, boolean preLoad, JSONObject anchorRecommendData, long requestGeneration) {
        // The anchor fetch can finish after a newer queryDynamicList has started; the generation
        // test drops this older continuation.
        if (!isListOwnerActive() || requestGeneration != mWorldRequestGeneration) {
            return;
        }
        // Parsed before the list request, so the view receives the anchor groups from this round,
        // or the previous groups when null was passed.
        parseAnchorRecommendData(anchorRecommendData);

        final int nextPage = isRefresh ? 1 : mNextPage;
        long lastId = 9999999999999L;
        if (!isRefresh && mView.getLastWidget() != null) {
            lastId = mView.getLastWidget();
        }
        // On refresh the cursor returns to the first non-hot id saved by the previous refresh, or
        // 0 before any refresh.
        if (isRefresh) {
            mDynamicId = mHotDynamicId;
        }

        addSubscribe(mModel.queryDynamicList(nextPage, mDynamicId, lastId, new RespObserver<JSONObject>() {

            private boolean handled;

            private boolean consumeCurrentResult() {
                if (!isListOwnerActive()
                        || handled
                        || requestGeneration != mWorldRequestGeneration) {
                    return false;
                }
                handled = true;
                // The flag was set in queryDynamicList and is cleared here, so it spans both the
                // anchor fetch and the list fetch.
                mWorldLoading = false;
                return true;
            }

            @Override
            public void onSucceed(JSONObject jsonObject) {
                if (!consumeCurrentResult()) {
                    return;
                }
                mCurrentPage = nextPage;
                mNextPage = nextPage + 1;

                Set<String> shieldSet = ShieldModel.getShieldList();

                List<MomentInfo> list = RespUtil.getList(jsonObject, "dynamicStates", MomentInfo.class);
                ArrayList<MomentInfo> visibleList = new ArrayList();

                for (MomentInfo momentInfo : list) {
                    if (shieldSet.contains(momentInfo.getTalkId())) {
                        continue;
                    }
                    visibleList.add(momentInfo);
                }
                if (visibleList.size() > 0)
                    mDynamicId = visibleList.get(visibleList.size() - 1).getId();
                sortCircleImageFillLikeState(visibleList, mLikeIDs);
                mView.viewAddData(visibleList, mNextPage, isRefresh, preLoad, false, anchorRecomendInfos,
                        anchorShouwStatus);
                // Saves the first id for the next refresh's cursor only when the first moment is
                // not marked hot.
                if (isRefresh && visibleList.size() > 0 && visibleList.get(0).getHotDynamic() == 0)
                    mHotDynamicId = visibleList.get(0).getId();

            }

            @Override
            public void onFailed(int code, String message) {
                if (!consumeCurrentResult()) {
                    return;
                }
                super.onFailed(code, message);
                mView.viewAddDataError(isRefresh);
            }

            @Override
            public void onComplete() {
                // A completion with no data callback for the current generation is turned into
                // failure -100 so the view stops loading.
                if (!handled && requestGeneration == mWorldRequestGeneration) {
                    onFailed(-100, "Empty list response");
                }
                super.onComplete();
            }
        }));

    }

    @Override
    void getWorldCircleList(boolean isRefresh, boolean isPre) {
        // This path has no loading flag or generation, so overlapping calls can each deliver
        // results.
        final int nextPage = isRefresh ? 1 : mNextPage;
        if (isRefresh) mLastDynamicId = 9999999999999L;

        addSubscribe(mModel.getWorldCircleList(nextPage, mLastDynamicId, new RespObserver<JSONObject>() {

            @Override
            public void onSucceed(JSONObject jsonObject) {
                mCurrentPage = nextPage;
                mNextPage = nextPage + 1;
                RespUtil.getTotal(jsonObject);

                List<MomentInfo> list = new ArrayList<>();
                // Cached hot moments go in front only on refresh; load-more pages carry just
                // server items.
                if (mHotMomentInfos != null) {
                    int hotSize = mHotMomentInfos.size();
                    if (isRefresh) {
                        list.addAll(mHotMomentInfos);
                    }
                }

                List<MomentInfo> item = RespUtil.getList(jsonObject, "dynamicStates", MomentInfo.class);
                // The cursor comes from the last server item, never from the prepended hot
                // moments.
                if (item.size() != 0)
                    mLastDynamicId = item.get(item.size() - 1).getId();
                list.addAll(item);

                sortCircleImageFillLikeState(list, mLikeIDs);
                // The view gets the next page from the response, not from mNextPage.
                mView.viewAddData(list, RespUtil.getNextPage(jsonObject), isRefresh, isPre, false);
            }

            @Override
            public void onFailed(int code, String message) {
                super.onFailed(code, message);
                mView.viewAddDataError(isRefresh);
            }
        }));

    }

    @Override
    void getFriendCircleList(boolean isRefresh, boolean preLoad) {
        if (!isListOwnerActive()) {
            return;
        }
        if (!isRefresh && mFriendLoading) {
            return;
        }
        final long requestGeneration = ++mFriendRequestGeneration;
        mFriendLoading = true;

        final int nextPage = isRefresh ? 1 : mNextPage;
        if (!isRefresh) {
            mView.getLastWidget();
        }
        // Refresh restarts this feed's own cursor at the sentinel; load-more sends the last
        // visible friend moment id.
        if (isRefresh) {
            mFriendDynamicId = 9999999999999L;
        }
        addSubscribe(mModel.getFriendCircleList(nextPage, mFriendDynamicId, new RespObserver<JSONObject>() {

            private boolean handled;

            private boolean consumeCurrentResult() {
                if (!isListOwnerActive()
                        || handled
                        || requestGeneration != mFriendRequestGeneration) {
                    return false;
                }
                handled = true;
                mFriendLoading = false;
                return true;
            }

            @Override
            public void onSucceed(JSONObject jsonObject) {
                if (!consumeCurrentResult()) {
                    return;
                }
                mCurrentPage = nextPage;
                mNextPage = nextPage + 1;
                RespUtil.getTotal(jsonObject);

                List<MomentInfo> momentsInfos = RespUtil.getList(jsonObject, "dynamicStates", MomentInfo.class);
                ArrayList<MomentInfo> visibleList = new ArrayList();
                Set<String> shieldSet = ShieldModel.getShieldList();
                for (MomentInfo info : momentsInfos) {
                    if (shieldSet.contains(info.getTalkId())) {
                        continue;
                    }
                    visibleList.add(info);
                }
                // The cursor only moves when the filtered page is non-empty.
                if (visibleList.size() != 0)
                    mFriendDynamicId = visibleList.get(visibleList.size() - 1).getId();
                sortCircleImageFillLikeState(visibleList, mLikeIDs);
                mView.viewAddData(visibleList, RespUtil.getNextPage(jsonObject), isRefresh, preLoad, false);
            }

            @Override
            public void onFailed(int code, String message) {
                if (!consumeCurrentResult()) {
                    return;
                }
                super.onFailed(code, message);
                mView.viewAddDataError(isRefresh);
            }

            @Override
            public void onComplete() {
                // Turns a completion with no data callback into failure -100 for the current
                // generation.
                if (!handled && requestGeneration == mFriendRequestGeneration) {
                    onFailed(-100, "Empty list response");
                }
                super.onComplete();
            }
        }));
    }

    @Override
    public void translate(MomentInfo info, CircleTransEvent transEvent) {
        // Ignores the event when the session changed, the inputs are null, or there is no user
        // info, since the user's language is read below.
        if (!isListOwnerActive() || info == null || transEvent == null
                || MyApp.getInstance().getUserInfo() == null) {
            return;
        }
        Long resourceId = null;
        // A comment translation needs a valid comment position and a non-null comment id; any
        // check that fails drops the event.
        if (transEvent.getType() == TRANSLATE_COMMENT) {
            int position = transEvent.getCommentPosition();
            if (info.getDynamicComments() == null
                    || position < 0
                    || position >= info.getDynamicComments().size()
                    || info.getDynamicComments().get(position) == null) {
                return;
            }
            resourceId = info.getDynamicComments().get(position).getId();
            if (resourceId == null) {
                return;
            }
        }
        // The event is bound to the moment id and, for comments, the comment id before any request
        // runs.
        transEvent.bindIdentity(info.getId(), resourceId);
        // Removing the token for this key makes an earlier pending translation of the same item
        // drop its result. The key is type:comment id for comments and type:moment id otherwise,
        // matching the key the private translate builds.
        translationRequests.remove(transEvent.getType() + ":"
                + (resourceId == null ? info.getId() : resourceId));
        String from = MyApp.getInstance().getUserInfo().getLanguage();
        switch (transEvent.getType()) {
            case TRANSLATE_MOMENT:
                //如果文章不为空，并且没有翻译,点击的时候翻译
                if (!TextUtils.isEmpty(info.getContent()) && TextUtils.isEmpty(info.getTransContent())) {
                    String content = info.getContent();
                    translate(transEvent.getType(), info.getId(), content, from, transEvent);
                    BaiDuStatUtils.addMomentsShowTranslate();
                } else {
                    info.setShowTransContent(!info.isShowTransContent());
                    mView.viewUpdateAdapter(transEvent.getMomentPosition());
                    BaiDuStatUtils.addMomentsHideTranslate();
                }
                break;
            case TRANSLATE_COMMENT:
                // The position was range-checked and null-checked above, so this lookup succeeds.
                CommentInfo item = info.getDynamicComments().get(transEvent.getCommentPosition());
                if (TextUtils.isEmpty(item.getTransContent())) {
                    translate(transEvent.getType(), item.getId(), item.getContent(), from, transEvent);
                    BaiDuStatUtils.addMomentsShowTranslate();
                } else {
                    item.setShowTrans(!item.isShowTrans());
                    mView.viewUpdateAdapter(transEvent.getMomentPosition());
                    BaiDuStatUtils.addMomentsHideTranslate();
                }
                break;
            // Type 3 translates the address, but toggling uses the same show flag as the moment
            // content.
            case 3:
                if (!TextUtils.isEmpty(info.getAddress()) && TextUtils.isEmpty(info.getTransAddress())) {
                    translate(transEvent.getType(), info.getId(), info.getAddress(), from, transEvent);
                    BaiDuStatUtils.addMomentsShowTranslate();
                } else {
                    info.setShowTransContent(!info.isShowTransContent());
                    mView.viewUpdateAdapter(transEvent.getMomentPosition());
                    BaiDuStatUtils.addMomentsHideTranslate();
                }
                break;
        }

    }

    @Override
    public void queryDynamicInfoListByUser(boolean isRefresh, String userId, boolean preLoad) {
        if (!isListOwnerActive()) {
            return;
        }
        // Load-more is refused while a personal load runs or after invalidatePersonalList; only a
        // refresh clears the awaiting state.
        if (!isRefresh && (mPersonalLoading || mPersonalAwaitingRefresh)) {
            return;
        }
        mPersonalAwaitingRefresh = false;
        final long requestGeneration = ++mPersonalRequestGeneration;
        mPersonalLoading = true;

        // A refresh requests page 1; load-more uses the shared mNextPage.
        final int nextPage = isRefresh ? 1 : mNextPage;
        addSubscribe(mModel.queryDynamicInfoListByUser(userId, nextPage, new RespObserver<JSONObject>() {

            private boolean handled;

            private boolean consumeCurrentResult() {
                if (!isListOwnerActive()
                        || handled
                        || requestGeneration != mPersonalRequestGeneration) {
                    return false;
                }
                handled = true;
                mPersonalLoading = false;
                return true;
            }

            @Override
            public void onComplete() {
                // No generation test here, but consumeCurrentResult inside onFailed still rejects
                // a stale request.
                if (!handled) {
                    onFailed(-100, "Empty list response");
                }
                super.onComplete();
            }

            @Override
            public void onSucceed(JSONObject jsonObject) {
                if (!consumeCurrentResult()) {
                    return;
                }
                mCurrentPage = nextPage;
                mNextPage = nextPage + 1;
                RespUtil.getTotal(jsonObject);
                List<MomentInfo> list = RespUtil.getList(jsonObject, "dynamicStates", MomentInfo.class);
                sortCircleImageFillLikeState(list, mLikeIDs);
                // The view is checked again here, although consumeCurrentResult already required
                // it.
                if (mView != null) {
                    mView.viewAddData(list, RespUtil.getNextPage(jsonObject), isRefresh, preLoad, false);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (!consumeCurrentResult()) {
                    return;
                }
                super.onFailed(code, message);
                if (mView != null) {
                    mView.viewAddDataError(isRefresh);
                }
            }
        }));
    }

    @Override
    public void deleteMoments(Long id) {
        addSubscribe(mModel.deleteMoments(id, new RespObserver<Void>() {
            @Override
            public void onSucceed(Void aVoid) {
                super.onSucceed(aVoid);
                EventBus.getDefault().post(new DeleteCircleEvent(id));
            }
        }));
    }

    /**
     * 是否可以加载下一页
     */
    @Override
    public boolean canPreLoad() {
        // The popular loading flag is not part of this check; canPreLoad(true) handles that feed.
        if (!isListOwnerActive()) {
            return false;
        }
        return !mWorldLoading
                && !mFriendLoading
                && !mPersonalLoading
                && !mPersonalAwaitingRefresh
                && !mImmerseLoading
                && mCurrentPage == mNextPage - 1;
    }

    /**
     * Bumping the generation drops any in-flight personal result. mCurrentPage 0 and mNextPage 1
     * satisfy the idle equality, but the awaiting flag blocks load-more until a refresh requests
     * page 1.
     */
    public void invalidatePersonalList() {
        ++mPersonalRequestGeneration;
        mPersonalLoading = false;
        mPersonalAwaitingRefresh = true;
        mCurrentPage = 0;
        mNextPage = 1;
    }

    /**
     * 是否可以加载下一页
     */
    public boolean canPreLoad(boolean isAnchor) {
        if (!isListOwnerActive()) {
            return false;
        }
        if (isAnchor)
            return !mPopularLoading
                    && mCurrentPage == mPopularNextPage - 1;
        return canPreLoad();
    }

    /**
     * Registers a fresh token under type:resourceId and captures the current view; callbacks
     * deliver only if their token is still registered and the same view is still attached.
     */
    private void translate(int type, long resourceId, String original, String from, CircleTransEvent transEvent) {
        if (!isListOwnerActive()) {
            return;
        }
        final String requestKey = type + ":" + resourceId;
        final Object request = new Object();
        final CircleContract.View ownerView = mView;
        translationRequests.put(requestKey, request);
        // With no language there is no request: the original text is shown as its own translation
        // (as the address for type 3), and the token is removed at once.
        if (from == null) {
            translationRequests.remove(requestKey);
            switch (transEvent.getType()) {
                case TRANSLATE_MOMENT:
                case TRANSLATE_COMMENT:
                    transEvent.setTranslation(original);
                    break;
                case 3:
                    transEvent.setTransAddress(original);
                    break;
            }
            mView.viewShowTranslation(transEvent);
            return;
        }
        mView.showProgressView();
        // Counts the characters of the original text with TranslateManager before the request is
        // sent.
        TranslateManager.getInstance().addTransCharCount(original);
        addSubscribe(mTranslateModel.translate(type, resourceId, original, from, null, new TranslateModel.OnTranslateListener() {

            private boolean handled;

            // The token is released even when the owner or view changed, and false is returned
            // then, so no UI call reaches a view that was replaced.
            private boolean consumeCurrent() {
                if (handled
                        || translationRequests.get(requestKey) != request) {
                    return false;
                }
                handled = true;
                translationRequests.remove(requestKey);
                return isListOwnerActive() && mView == ownerView;
            }

            @Override
            public void onTranslateSuccess(String translation) {
                if (!consumeCurrent()) {
                    return;
                }
                mView.hideProgressView();
                // An empty translation only hides the progress; nothing is shown and the event is
                // not updated.
                if (!TextUtils.isEmpty(translation)) {
                    if (type == 3) {
                        transEvent.setTransAddress(translation);
                    } else {
                        transEvent.setTranslation(translation);
                    }
                    mView.viewShowTranslation(transEvent);
                }
            }

            @Override
            public void onTranslateFailed(int code, Throwable e) {
                if (!consumeCurrent()) {
                    return;
                }
                mView.hideProgressView();
                // A failure with a Throwable shows its localized message; a null Throwable only
                // hides the progress.
                if (e != null) {
                    mView.showToast(e.getLocalizedMessage());
                }
            }
        }));
    }


    /**
     * For each moment, isLaud becomes 1 when its id as a string is absent from momentsLineId and 0
     * when present; images are sorted ascending by getSort. Null momentInfos returns;
     * momentsLineId must be non-null.
     */
    public static void sortCircleImageFillLikeState(List<MomentInfo> momentInfos, List<String> momentsLineId) {
        if (momentInfos == null) {
            return;
        }
        for (int i = 0; i < momentInfos.size(); i++) {
            MomentInfo momentInfo = momentInfos.get(i);
            momentInfo.setIsLaud(
                    !momentsLineId.contains(String.valueOf(momentInfo.getId())) ? 1 : 0);
            List<ImageInfo> images = momentInfos.get(i).getImages();
            // Lists with zero or one image need no sort.
            if (images != null && images.size() > 1) {
                Collections.sort(images, new Comparator<ImageInfo>() {

                    @Override
                    public int compare(ImageInfo o1, ImageInfo o2) {
                        return Integer.compare(o1.getSort(), o2.getSort());
                    }
                });
            }
        }

    }

    /**
     * Single-moment form of the list version, with the same isLaud rule and image order.
     */
    public static void sortCircleImageFillLikeState(MomentInfo item, List<String> momentsLineId) {
        if (item == null) {
            return;
        }
        item.setIsLaud(!momentsLineId.contains(String.valueOf(item.getId())) ? 1 : 0);
        List<ImageInfo> images = item.getImages();
        if (images != null && images.size() > 1) {
            Collections.sort(images, new Comparator<ImageInfo>() {
                @Override
                public int compare(ImageInfo o1, ImageInfo o2) {
                    return Integer.compare(o1.getSort(), o2.getSort());
                }
            });
        }
        return;
    }

    /**
     * Last page number written by whichever feed loaded most recently, or 0 after
     * invalidatePersonalList.
     */
    public int getCurrentPage() {
        return mCurrentPage;
    }
}
