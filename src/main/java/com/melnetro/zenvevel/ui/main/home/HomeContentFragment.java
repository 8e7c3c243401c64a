/*
 * Shows one home tab's paged three-column grid of user cards, with ad banner slots placed in it.
 * Each page request carries the sex and age filters and a weight cursor taken from the previous
 * page, and results come back through fillData or loadFailed. Page 2 is preloaded as soon as page
 * 1 arrives, and later pages are preloaded while scrolling down near the end of the list. EventBus
 * handlers apply filter changes, scroll-to-top requests and a detail screen's requests to step to
 * the previous or next user. Ad placeholders are added only after the tab has data, is visible,
 * and an eligibility check allows them.
 */
package com.melnetro.zenvevel.ui.main.home;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.HomeAdapter;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BannerConfigInfo;
import com.melnetro.zenvevel.data.HomeBannerWrapInfo;
import com.melnetro.zenvevel.data.HomeDataLoadFinishEvent;
import com.melnetro.zenvevel.data.HomeTabInfo;
import com.melnetro.zenvevel.data.HomeUserInfo;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.PersonalGetNextPeopleEvent;
import com.melnetro.zenvevel.data.PersonalGetPeopleResultEvent;
import com.melnetro.zenvevel.data.PersonalGetPrePeopleEvent;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.data.RequestHomeGoTopEvent;
import com.melnetro.zenvevel.data.VideoFragmentInfo;
import com.melnetro.zenvevel.databinding.FragmentHomeContentBinding;
import com.melnetro.zenvevel.eventbus.HomeSexChangeEvent;
import com.melnetro.zenvevel.eventbus.VideoPaySucceedEvent;
import com.melnetro.zenvevel.manager.UMStatisticsManager;
import com.melnetro.zenvevel.ui.BaseLazyFragment;
import com.melnetro.zenvevel.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.AdEligibilityRequest;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.HomeTabUtil;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.RcvLoadManger;
import com.melnetro.zenvevel.utils.SPUtil;
import com.melnetro.zenvevel.widget.dialog.BuyBlueDiamondDialog;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeContentFragment extends BaseLazyFragment<FragmentHomeContentBinding, HomeContentContract.HomeContentView, HomeContentPresenter>
        implements HomeContentContract.HomeContentView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Argument key holding the tab's HomeTabInfo as JSON; newInstance writes it and initView reads
     * it back with the same app-wide Gson.
     */
    private static final String BUNDLE_ALL = "bundle_all";

    private GridLayoutManager mGridLayoutManager;

    public static HomeContentFragment newInstance(HomeTabInfo homeTabInfo) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_ALL, MyApp.getInstance().getGson().toJson(homeTabInfo));
        HomeContentFragment homeContentFragment = new HomeContentFragment();
        homeContentFragment.setArguments(bundle);
        return homeContentFragment;
    }

    private HomeAdapter mHomeAdapter;
    private RcvLoadManger mRcvLoadManger;
    private HomeTabInfo mHomeTabInfo;
    /**
     * 1-based page number sent with each request; it is pre-incremented before a load and
     * decremented by loadFailed when a later page fails.
     */
    private int mPage = 1;
    /**
     * The mNew* fields hold the filters received by onSexChangeEvent, and the mLast* fields hold
     * the ones sent with requests; checkNewSexAndLoadData reloads when the two sets differ.
     */
    private int mNewSex = 2;
    private int mLastSex = 2;
    private int mNewBeginBirthday = 18;
    private int mLastBeginBirthday = 18;
    private int mNewEndBirthday = 72;
    private int mLastEndBirthday = 72;
    private MineWalletInfo mMineWalletInfo;
    /**
     * When true, showMineWalletInfo calls goVideoChat again once fresh wallet data arrives.
     */
    private boolean mPreHasCallButNotEnough;
    /**
     * Item of the last child click; createVideoCallOrderSucceed reads it later, so it must stay
     * set until the order call returns.
     */
    private HomeUserInfo mClickUserInfo;

    @Override
    public void initView() {
        // Paired with the unregister at the end of onDestroyView; without it none of the
        // @Subscribe handlers below receive events.
        EventBus.getDefault().register(this);
        // getArguments() is assumed non-null, which holds only when the fragment is built through
        // newInstance.
        mHomeTabInfo = MyApp.getInstance().getGson().fromJson(getArguments().getString(BUNDLE_ALL, ""), HomeTabInfo.class);
        mAllIndex = getAllBannerIndex();
        // Position 1 plus each banner index shifted by 2; for banner indexes [4, 10] the list
        // becomes [1, 6, 12].
        mAllCenterIconTopMarginIndex = new ArrayList<>();
        mAllCenterIconTopMarginIndex.add(1);
        for (int index : mAllIndex) {
            mAllCenterIconTopMarginIndex.add(index + 2);
        }
    }

    @Override
    public void initEvent() {
        mBinding.swipeLoadFragmentHome.setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onRefresh(SwipeLoadHelper helper) {
                // A pull-to-refresh restarts from page 1 with a zero weight cursor. It also drops
                // the ad placeholders and the eligibility result, so ads are decided again once
                // the new data arrives.
                mPage = 1;
                allBanners.clear();
                resetHomeAdEligibility();
                mCurrentMinWeight = 0;
                loadData(false);
            }

            @Override
            public void onLoadMore(SwipeLoadHelper helper) {
                // A preload already moved mPage forward, so this load-more does not request again.
                // It only flags that fillData must close the footer when that preload's data
                // arrives.
                if (mInPreload) {
                    mShouldEndLoading = true;
                    return;
                }
                mPage++;
                loadData(false);
            }
        });
        mBinding.rvHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Remembers whether the latest scroll step went downward, so preloading is
                // triggered only by downward scrolls.
                mScrollVertical = dy > 0;
            }

            boolean mScrollVertical = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 向下滑动接近当前页末尾时预加载下一页
                if (mPage == mPreLoadPage - 1 && mScrollVertical) {
                    int lastVisibleItem = mGridLayoutManager.findLastVisibleItemPosition();
                    // Trigger threshold: for mPage 2 it is 2 * 15 - 13 = 17, so the next page is
                    // requested once item 17 or a later item is visible.
                    if (lastVisibleItem >= mPage * 15 - 13) {
                        mInPreload = true;
                        mPage++;
                        loadData(true);
                    }
                }
            }
        });
        // Keeps mMineWalletInfo in step with every wallet value the presenter's subject emits, in
        // addition to showMineWalletInfo.
        addSubscribe(presenter.getMineWalletInfoSubject()
                .subscribe(walletWrapInfo -> mMineWalletInfo = walletWrapInfo.wallet));
    }

    private void loadData(boolean preLoad) {
        // The shared search parameters stored for the current HomeFragment page take priority over
        // the fields set by events, so they overwrite the last-sent filters here.
        HomeFragment.MainSearchParam param = HomeFragment.PARAM_MAP.get(HomeFragment.CUR_PAGE_INDEX);
        if (param != null) {
            mLastSex = param.sex;
            mLastBeginBirthday = param.beginBirthday;
            mLastEndBirthday = param.endBirthday;
        }
        // Age bounds become birthday bounds in milliseconds: the lower age bound goes through
        // getMillsFromAgeEnd and the upper one through getMillsFromAgeStart.
        long minBirthday = DateUtil.getMillsFromAgeEnd(mLastBeginBirthday);
        long maxBirthday = DateUtil.getMillsFromAgeStart(mLastEndBirthday);
        // mCurrentMinWeight is the cursor produced by getMinWeight for the previous batch, and it
        // is 0 on a first or refreshed load.
        presenter.getHomeCardDatas(mCurrentMinWeight, mPage, mLastSex, minBirthday, maxBirthday,
                mHomeTabInfo.getCountry(), mHomeTabInfo.getAlliance(), MyApp.getInstance().getUserInfo().getUserType(), preLoad);
    }

    @Override
    public void initData() {
        // Only the recommend tab fetches wallet data up front, because its wallet is the one used
        // for calls and the recharge dialog.
        if (mHomeTabInfo.getNameStrId() == R.string.recommend_home_tab) {
            presenter.queryMineWalletInfo();
        }
    }

    @Override
    public HomeContentPresenter createPresenter() {
        return new HomeContentPresenter(this);
    }


    @Override
    protected FragmentHomeContentBinding onLayoutResId() {
        return FragmentHomeContentBinding.inflate(getLayoutInflater());
    }

    /**
     * mNeedNextPageID is set when the detail screen asks for the user after the last loaded one.
     * mPreLoadPage is one past the page last passed to fillData. mOnEventLoadMore asks onResume to
     * rebind the whole list.
     */
    private List<Integer> mAllIndex;
    private List<Integer> mAllCenterIconTopMarginIndex;
    private boolean mNeedNextPageID;
    private int mPreLoadPage;
    private boolean mInPreload = false;
    private boolean mOnEventLoadMore = false;

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        LogUtils.e("--------------onFragmentFirstVisible");
        // The grid and adapter are built on first visibility rather than in initView, so a tab
        // that is never shown issues no request.
        mGridLayoutManager = new GridLayoutManager(mContext, 3);
        mBinding.rvHome.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Span index is the column (0 to 2) that this cell sits in.
                int column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                int space = DensityUtil.dp2px(mContext, 4);
                int position = parent.getChildAdapterPosition(view);
                List<HomeUserInfo> data = mHomeAdapter.getData();
                if (position >= 0 && position < data.size()) {
                    int itemType = data.get(position).getItemType();
                    // Item types 3 and 6 are banner rows: they get no top gap and the same 9/10 dp
                    // sides as the middle column.
                    boolean isBanner = itemType == 3 || itemType == 6;
                    outRect.top = isBanner ? 0 : space;
                    if (isBanner) {
                        outRect.left = DensityUtil.dp2px(mContext, 9);
                        outRect.right = DensityUtil.dp2px(mContext, 10);
                    } else {
                        // Each column uses 19 dp of horizontal inset in total (18+1, 9+10, 2+17),
                        // so GridLayoutManager gives all three cells the same width. The edges get
                        // 18 dp on the left and 17 dp on the right.
                        switch (column % 3) {
                            case 0:
                                outRect.left = DensityUtil.dp2px(mContext, 18);
                                outRect.right = DensityUtil.dp2px(mContext, 1);
                                break;
                            case 1:
                                outRect.left = DensityUtil.dp2px(mContext, 9);
                                outRect.right = DensityUtil.dp2px(mContext, 10);
                                break;
                            default:
                                outRect.left = DensityUtil.dp2px(mContext, 2);
                                outRect.right = DensityUtil.dp2px(mContext, 17);
                                break;
                        }
                    }
                }
            }
        });
        mHomeAdapter = new HomeAdapter(mContext);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Card types 0, 1, 2 and 5 take one of the three columns. Every other type, and
                // any position outside the adapter's range, takes the full row.
                if (position >= 0 && (position < mHomeAdapter.getItemCount())) {
                    int itemViewType = mHomeAdapter.getItemViewType(position);
                    if (itemViewType == 0
                            || itemViewType == 1
                            || itemViewType == 2
                            || itemViewType == 5) {
                        return 1;
                    }
                }
                return 3;
            }
        });
        mHomeAdapter.setOnItemChildClickListener(this);
        // The retry action on the empty or error view starts the same pull-to-refresh path as a
        // manual refresh.
        mRcvLoadManger = new RcvLoadManger(mHomeAdapter, mContext,
                view -> mBinding.swipeLoadFragmentHome.onRefresh(mBinding.swipeLoadFragmentHome));
        mBinding.rvHome.setAdapter(mHomeAdapter);
        // With no item animator, inserts and full rebinds from notifyDataSetChanged are applied
        // without animation.
        mBinding.rvHome.setItemAnimator(null);
        mBinding.rvHome.setLayoutManager(mGridLayoutManager);
        mBinding.rvHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of 0 is ignored so the adapter keeps the last real direction.
                if (dy != 0) {
                    mHomeAdapter.setScrollingUp(dy < 0);
                }
            }
        });
        mRcvLoadManger.showLoading();
        mRcvLoadManger.setAnimationDrawable(R.drawable.loading_data_fly_version_two);
        LogUtils.e("--------------loadData");
        // First page request for this tab; the loading view shown just before stays up until
        // fillData or loadFailed replaces it.
        loadData(false);
    }

    private void showCover() {
        // The overlay is shown at most once per talk id, because the preference flag is written as
        // soon as the overlay is added, even if it is never dismissed.
        if ((boolean) SPUtil.get(getActivity(), "Key_MainRecommend"+ MyApp.getInstance().getTalkId(), false)) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_cover_main_recommend, null);
        FrameLayout contentLayout = getActivity().findViewById(android.R.id.content);
        // Returning true consumes every touch, so the screen underneath cannot be used until the
        // avatar or the cross removes the overlay.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        view.findViewById(R.id.image_avatar).setOnClickListener(view1 -> {
            contentLayout.removeView(view);
        });
        view.findViewById(R.id.cross).setOnClickListener(view1 -> {
            contentLayout.removeView(view);
        });
        contentLayout.addView(view);
        SPUtil.put(getActivity(), "Key_MainRecommend"+ MyApp.getInstance().getTalkId(), true);
    }


    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Applies any filter change that arrived while the tab was hidden, and gives the ad
        // eligibility check another chance now that the tab is visible.
        checkNewSexAndLoadData();
        requestHomeAdEligibility();
    }

    /**************  切换性别 *********************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSexChangeEvent(HomeSexChangeEvent sex) {
        mNewSex = sex.mSex;
        mNewBeginBirthday = sex.beginBirthday;
        mNewEndBirthday = sex.endBirthday;
        // Hidden tabs only store the new filters; onFragmentResume applies them later through the
        // same check.
        if (mCurrentVisible) {   // 可见才刷新
            checkNewSexAndLoadData();
        }
    }

    private void checkNewSexAndLoadData() {
        // Any single difference among sex, lower age and upper age is enough to jump to the top
        // and start a refresh from page 1.
        if (mNewSex != mLastSex || mNewBeginBirthday != mLastBeginBirthday || mNewEndBirthday != mLastEndBirthday) {
            mLastSex = mNewSex;
            mLastBeginBirthday = mNewBeginBirthday;
            mLastEndBirthday = mNewEndBirthday;
            mBinding.rvHome.scrollToPosition(0);
            mBinding.swipeLoadFragmentHome.startRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter first means the ad release and banner clearing below affect no
        // attached list.
        mBinding.rvHome.setAdapter(null);
        resetHomeAdEligibility();
        if (mHomeAdapter != null) {
            mHomeAdapter.releaseHomeAds();
        }
        allBanners.clear();
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    private ArrayList<HomeUserInfo> allBanners = new ArrayList<>();
    private boolean mShouldEndLoading = false;
    private long mCurrentMinWeight = 0;

    @Override
    public void fillData(List<HomeUserInfo> datas, int nextPage, boolean preLoad,
                         boolean noEndLoading, boolean isAnchor, boolean isAd) {
        // The detail screen asked for the user after the last loaded one, so this page's first
        // user is sent back to it. When there is no data, or nextPage is 1, the result is flagged
        // as having no more users.
        if (mNeedNextPageID) {
            mNeedNextPageID = false;
            mBinding.rvHome.scrollToPosition(mHomeAdapter.getItemCount() - 1);
            PersonalGetPeopleResultEvent event = new PersonalGetPeopleResultEvent(
                    datas != null && datas.size() > 0 ? datas.get(0).getTalkId() : "");
            if (nextPage == 1 || datas == null || datas.size() <= 0) {
                event.noMore = true;
            }
            EventBus.getDefault().post(event);
            // The list changed while the detail screen was in front, so onResume rebinds every row
            // when this fragment comes back.
            mOnEventLoadMore = true;
        }
        List<HomeUserInfo> dataList = new ArrayList<>();
        boolean firstInit = mPage == 1;

        // An empty or null batch shows the empty view on any page, not only on page 1.
        if (datas == null || datas.isEmpty()) {
            mRcvLoadManger.showEmpty();
        }
        if (datas != null) {
            int size = datas.size();
            for (int i = 0; i < size; i++) {
                HomeUserInfo data = datas.get(i);

                if (data != null) {
                    // Recommend-tab cards all use type 5. Other tabs cycle types 0, 1, 2 by
                    // position within this batch, so i = 4 gets type 1 whatever page it is on.
                    if (mHomeTabInfo.getNameStrId() == R.string.recommend_home_tab) {
                        data.setItemType(5);
                    } else {
                        switch (i % 3) {
                            case 0:
                                data.setItemType(0);
                                break;
                            case 1:
                                data.setItemType(1);
                                break;
                            case 2:
                                data.setItemType(2);
                                break;
                        }
                    }

                    dataList.add(data);
                }
            }
        }
        if (mInPreload) {
            mInPreload = false;
        }
        // Marks the page just filled; the scroll listener and the check at the end of this method
        // compare against it.
        mPreLoadPage = mPage + 1;
        // A page-1 result replaces the whole list, covering both refreshes and filter changes.
        if (firstInit && !mHomeAdapter.getData().isEmpty()) {
            mHomeAdapter.getData().clear();
            mHomeAdapter.notifyDataSetChanged();
        }
        // A preload nobody is waiting for is appended silently. If the user already pulled for
        // more during the preload, or this is an ordinary load, the swipe footer is closed unless
        // the caller set noEndLoading.
        if (preLoad && !mShouldEndLoading) {
            mHomeAdapter.addData(dataList);
        } else {
            mShouldEndLoading = false;
            mHomeAdapter.addData(dataList);
            if (!noEndLoading) {
                mBinding.swipeLoadFragmentHome.endSwipeLoadWithNextPage(firstInit, nextPage);
            }
        }
        switch (mPage) {
            case 1:
                // Posted to the list, and then delayed until the main message queue is idle, so
                // HomeDataLoadFinishEvent fires after the first page has been laid out. It fires
                // only for the All tab. The idle handler returns false, so it runs once.
                mBinding.rvHome.post(() -> {
                    try {
                        // getString throws if the fragment is no longer attached when the posted
                        // action runs, which is why the check sits inside the try.
                        if (!isDetached() && TextUtils.equals(getString(mHomeTabInfo.getNameStrId()), getString(HomeTabUtil.getHomeTabAllID()))) {
                            Looper.myQueue().addIdleHandler(() -> {
                                EventBus.getDefault().post(new HomeDataLoadFinishEvent());
                                return false;
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                break;
        }

        // Cursor for the next request, taken from the batch just received rather than from the
        // whole list.
        mCurrentMinWeight = getMinWeight(datas, isAnchor);

        if (mPage == 1)
            mAllIndex = getAllBannerIndex();
        fillHomeBanner(null, isAd);
        // True only when mPage was 1 at the top of this method, so page 2 is requested at once
        // after every first-page load.
        if (1 == mPreLoadPage - 1) {
            mPage++;
            loadData(true);
        }

    }

    /**
     * Returns the lowest statisticalWeight among qualifying users, or 0 for a null list or when
     * none qualify; weights [40, 25, 30] give 25. A value of 0 also means "unset" inside the loop.
     */
    private long getMinWeight(List<HomeUserInfo> datas, boolean isAnchor) {
        long minWeight = 0;
        if (datas == null) {
            return minWeight;
        }
        for (HomeUserInfo data : datas) {
            String email = data.getEmail();
            // Users whose email contains "@melnetro" or whose type is 3 never count toward the
            // weight.
            if (data.type == 3
                    || (!TextUtils.isEmpty(email) && email.contains("@melnetro"))) {
                continue;
            }
            //平台特殊账号过滤
            if (isAnchor || data.getUserType() != 2 && data.getVip() < 1) {
                if (minWeight == 0 || minWeight > data.statisticalWeight) {
                    minWeight = data.statisticalWeight;
                }
            }
        }
        return minWeight;
    }


    @Override
    public void fillHomeBanner(HomeBannerWrapInfo bannerWrapInfo, boolean isAd) {
        homeAdDataReady = true;
        requestHomeAdEligibility();
    }

    /**
     * homeAdEligibility is the request in flight or already answered, and null after a reset.
     * homeAdViewSession is the FollowAction session key captured when the fragment was
     * constructed. homeAdDataReady becomes true after data has loaded and false again on reset.
     */
    private AdEligibilityRequest homeAdEligibility;
    private final String homeAdViewSession;
    private boolean homeAdDataReady;

    {
        homeAdViewSession = FollowAction.sessionKey();
    }

    private void resetHomeAdEligibility() {
        // Cancels a pending request, and the null assignment also makes its callback a no-op
        // through the identity check in requestHomeAdEligibility.
        if (homeAdEligibility != null) homeAdEligibility.cancel();
        homeAdEligibility = null;
        homeAdDataReady = false;
    }

    private void requestHomeAdEligibility() {
        // Once the FollowAction session key differs from the one captured at construction, this
        // fragment never requests or applies ads again.
        if (!homeAdViewSession.equals(FollowAction.sessionKey())) return;

        if (!mCurrentVisible || !homeAdDataReady || !isAdded() || mBinding == null
                || mHomeAdapter == null || mHomeAdapter.getData().isEmpty()) return;
        // Only one request is made per reset cycle. A later call with a result already held
        // applies it again instead of loading again.
        if (homeAdEligibility == null) {
            final AdEligibilityRequest eligibility;
            homeAdEligibility = eligibility = new AdEligibilityRequest(2);
            eligibility.load(() -> {
                // The callback applies its result only if this request is still the current one,
                // so results from cancelled or replaced requests are dropped.
                if (homeAdEligibility == eligibility) applyHomeAdEligibility();
            });
        } else {
            applyHomeAdEligibility();
        }
    }

    private void applyHomeAdEligibility() {
        if (!homeAdViewSession.equals(FollowAction.sessionKey())) return;

        if (!mCurrentVisible || !isAdded() || mBinding == null
                || mHomeAdapter == null || homeAdEligibility == null
                || !homeAdEligibility.canShow()) return;
        // Placeholders are built only once per cycle; allBanners is cleared on refresh and on
        // destroy, so repeated resumes do not add duplicates.
        if (!allBanners.isEmpty()) return;
        if (homeAdEligibility.canShow()) {
            // 加入广告的位置
            for (Integer index : ApolloConfig.advHomePoss) {
                // Each configured ad position becomes a placeholder HomeUserInfo flagged with its
                // target index.
                allBanners.add(new HomeUserInfo(true, index));
            }
        }

        // Sorted ascending by index before being given to the adapter, so configured positions [9,
        // 3] become [3, 9].
        Collections.sort(allBanners, new Comparator<HomeUserInfo>() {
            @Override
            public int compare(HomeUserInfo o1, HomeUserInfo o2) {
                return o1.getNomalBannerIndex() - o2.getNomalBannerIndex();
            }
        });
        mHomeAdapter.setBanners(allBanners);
    }

    /**
     * Returns a new list copied from the configured banner indexes, so changes to mAllIndex do not
     * reach the configuration.
     */
    public static List<Integer> getAllBannerIndex() {
        List<Integer> allIndex = new ArrayList<>();
        // 首页全部和各地区所有banner
        for (int index : BannerConfigInfo.homeBannerIndex) {
            allIndex.add(index);
        }
        return allIndex;
    }


    @Override
    public void loadFailed() {
        // Only a failed first page replaces the list with the error view; a failed later page
        // keeps the rows already shown.
        if (mPage == 1) {
            mRcvLoadManger.showLoadError();
        }
        // Clears both preload flags, so the next scroll or load-more can start a fresh request.
        mInPreload = false;
        mShouldEndLoading = false;
        mBinding.swipeLoadFragmentHome.endSwipeLoadFailed(mPage == 1);
        // Rolls back the page that failed, so the next load-more asks for it again: page 3 fails,
        // mPage becomes 2, and the next load-more requests 3.
        if (mPage > 1) {
            mPage--;
        }
    }

    @Override
    public void createVideoCallOrderSucceed(String orderId, String channelId) {
        // Uses the item stored by the last child click, so it belongs to the row the user just
        // tapped.
        VideoCallActivity4.callOut(getActivity(), mClickUserInfo.getTalkId(), orderId, channelId,
                mClickUserInfo.getOrderPrice(), mClickUserInfo.getName(),
                mClickUserInfo.getHeadPortraitWithSize(), 1, false);
    }

    @Override
    public void setTeenagersData(VideoFragmentInfo orderResultInfo) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before the click is handled, so createVideoCallOrderSucceed knows which user the
        // order is for.
        mClickUserInfo = mHomeAdapter.getItem(position);
        if (mClickUserInfo == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_item_home_head) {//头像点击
            // Repeated quick taps are dropped so the profile screen is not opened twice.
            if (ClickUtil.cantClick()) {
                return;
            }
            BaiDuStatUtils.addHomeClickAvatarCount();
            View viewFrom = view.findViewById(R.id.iv_item_home_head);
            UMStatisticsManager.addClickToEnterThePersonalInformationPage(UMStatisticsManager.PersonalInforEnterMain);
            Intent intent = PersonalInfoActivity.getIntent(mContext, mClickUserInfo.getTalkId(),
                    3, ImageUtils.getLoadUrl(mClickUserInfo.getHeadPortraitThumb()),
                    viewFrom, mClickUserInfo, 1);
            // The tab name and the first row's talk id go to the profile screen, which later sends
            // next or previous requests carrying this tab name.
            intent.putExtra("bundle_home_country_name", mContext.getString(mHomeTabInfo.getNameStrId()));
            intent.putExtra("bundle_first_talk_id", mHomeAdapter.getItem(0).getTalkId());
            mContext.startActivity(intent);
            // Turns off the default activity transition for the profile screen.
            ActivityUtils.currentActivity().overridePendingTransition(0, 0);
        } else if (id == R.id.home_video_button) {
            goVideoChat();
        }
    }

    public void goVideoChat() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNextPeopleEvent(PersonalGetNextPeopleEvent peopleEvent) {
        getPeople(false, peopleEvent.talkID, peopleEvent.countryName);
    }

    private void getPeople(boolean pre, String talkID, String countryName) {
        // Only the tab whose name matches the requester searches its list; every other tab ignores
        // the event.
        if (TextUtils.equals(getString(mHomeTabInfo.getNameStrId()), countryName)) {
            List<HomeUserInfo> datas = mHomeAdapter.getData();
            int size = datas.size();
            for (int i = 0; i < size; i++) {
                HomeUserInfo data = datas.get(i);
                // Banner rows (types 3 and 6) are skipped both when searching for the current user
                // and when stepping to a neighbour.
                if (data.getItemType() != 3 &&
                        data.getItemType() != 6) {
                    if (TextUtils.equals(data.getTalkId(), talkID)) {
                        // Stepping back goes to the nearest earlier card and flags noEarly when
                        // that card is at position 0. If only banners come before it, nothing is
                        // posted.
                        if (pre) {
                            for (int j = i - 1; j >= 0; j--) {
                                if (datas.get(j).getItemType() != 3 &&
                                        datas.get(j).getItemType() != 6) {
                                    mBinding.rvHome.scrollToPosition(j);
                                    PersonalGetPeopleResultEvent event = new PersonalGetPeopleResultEvent(
                                            datas.get(j).getTalkId());
                                    event.noEarly = j == 0;
                                    EventBus.getDefault().post(event);
                                    return;
                                }
                            }
                            return;
                        } else {
                            // Stepping forward takes the nearest later card. With data [A type 0,
                            // banner type 3, B], the next user after A is B at position 2.
                            for (int j = i + 1; j < size; j++) {
                                if (datas.get(j).getItemType() != 3 &&
                                        datas.get(j).getItemType() != 6) {
                                    mBinding.rvHome.scrollToPosition(j);
                                    EventBus.getDefault().post(new PersonalGetPeopleResultEvent(
                                            datas.get(j).getTalkId()));
                                    return;
                                }
                            }
                            // No loaded user follows, so the next page is requested and fillData
                            // posts the result once it arrives.
                            mNeedNextPageID = true;
                            mBinding.swipeLoadFragmentHome.onLoadMore(mBinding.swipeLoadFragmentHome);
                            return;
                        }
                    }
                }
            }
            // The talk id was not found in this tab, so the reply is empty and flagged as no
            // earlier or no more users, depending on the direction asked for.
            PersonalGetPeopleResultEvent event = new PersonalGetPeopleResultEvent("");
            if (pre) {
                event.noEarly = true;
            } else {
                event.noMore = true;
            }
            EventBus.getDefault().post(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPrePeopleEvent(PersonalGetPrePeopleEvent peopleEvent) {
        getPeople(true, peopleEvent.talkID, peopleEvent.countryName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestGoTopEvent(RequestHomeGoTopEvent requestHomeGoTopEvent) {
        // Tabs are matched by name resource id, which the two recommend tabs share, so only the
        // requested tab that shows scrolls to the top and refreshes.
        if (mCurrentVisible && mHomeTabInfo.getNameStrId() == requestHomeGoTopEvent.mHomeTabInfo.getNameStrId()) {
            mBinding.rvHome.scrollToPosition(0);
            mBinding.swipeLoadFragmentHome.startRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPaySucceedEvent(VideoPaySucceedEvent videoPaySucceedEvent) {
        // A completed payment changes the balance, so the wallet is fetched again.
        presenter.queryMineWalletInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds once after fillData appended rows for the detail screen while this fragment was
        // behind it.
        if (mOnEventLoadMore) {
            mOnEventLoadMore = false;
            if (mHomeAdapter != null) {
                mHomeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {
        mMineWalletInfo = mineWalletInfo;
        // A call attempt that was waiting for wallet data is retried once the new data is stored.
        if (mPreHasCallButNotEnough) {
            goVideoChat();
        }
    }

    @Override
    public void fillRechargeSort(List<RechargeSortInfo> rechargeSortInfos) {
        // The dialog receives the recharge options together with the wallet last stored, which may
        // still be null if no wallet data has arrived yet.
        new BuyBlueDiamondDialog.Builder(getActivity())
                .setCancelable(true)
                .setRechargeSortInfo(rechargeSortInfos)
                .setMineWalletInfo(mMineWalletInfo)
                .setPositiveClick((dialog, rechargeSortInfo) -> {
                    rechargeSortInfo.channelLocal = 9;
                    rechargeSortInfo.orderType = 10;
                    // The chosen option is tagged with fixed channel and order type values and
                    // passed to the pay-type screen with request code 1001.
                    SelectPayTypeActivity.start(getActivity(), rechargeSortInfo, 1001);
                }).create().show();

    }
}
