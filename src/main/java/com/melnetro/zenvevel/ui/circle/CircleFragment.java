/*
 * Hosts a three-tab pager of CircleListFragment feeds, with a publish button, publish-state
 * banners and server-driven activity popups. initView registers for EventBus.
 * onFragmentFirstVisible builds the tab titles, the indicator and MyPagerAdapter, which caches tab
 * fragments in mFragmentMap for onScrollToTop. setUserVisibleHint, onResume and onPause time how
 * long the tab is shown. On becoming visible it throttles the unread-count query and loads one
 * activity, whose type picks the lottery or festival dialog and floating button. A
 * PublishStateEvent updates curPublishStateEnum and the shared PublishManager, then redraws the
 * banners; after a failure reSend can retry, and onStop turns an unfinished SENDING into FAILED.
 */
package com.melnetro.zenvevel.ui.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.utils.SpUtils;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.publish.PublishItem;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.CircleMsgNumInfo;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.data.PanInfo;
import com.melnetro.zenvevel.data.PublishInfo;
import com.melnetro.zenvevel.data.PublishWithTypeEvent;
import com.melnetro.zenvevel.data.VideoInfo;
import com.melnetro.zenvevel.databinding.FragmentCircleBinding;
import com.melnetro.zenvevel.dialog.ConventionDialog;
import com.melnetro.zenvevel.eventbus.BindAccountEvent;
import com.melnetro.zenvevel.eventbus.NewCircleEvent;
import com.melnetro.zenvevel.eventbus.PublishEvent;
import com.melnetro.zenvevel.eventbus.PublishStateEvent;
import com.melnetro.zenvevel.eventbus.ScrollToTopEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.magicindicator.ViewPagerHelper;
import com.melnetro.zenvevel.magicindicator.buildins.UIUtil;
import com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.melnetro.zenvevel.manager.NewUserValuePackManager;
import com.melnetro.zenvevel.manager.PublishManager;
import com.melnetro.zenvevel.manager.UMStatisticsManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.BaseLazyFragment;
import com.melnetro.zenvevel.ui.circle.immersion.ImmersionCircleActivity;
import com.melnetro.zenvevel.ui.main.home.ActivityModel;
import com.melnetro.zenvevel.ui.main.home.CommonPagerIndicator;
import com.melnetro.zenvevel.ui.market.turntableLottery.TurntableLotteryActivity;
import com.melnetro.zenvevel.ui.publish.PublishActivity;
import com.melnetro.zenvevel.ui.publish.PublishPresenter;
import com.melnetro.zenvevel.ui.unread.UnreadMessageContract;
import com.melnetro.zenvevel.ui.unread.UnreadMessagePresenter;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.SPUtil;
import com.melnetro.zenvevel.web.WebActivity;
import com.melnetro.zenvevel.widget.V650PageTitleView;
import com.melnetro.zenvevel.widget.dialog.CircleShuangjiDialog;
import com.melnetro.zenvevel.widget.dialog.SpringFestivalDialog;
import com.melnetro.zenvevel.widget.luckpan.FloatDragView;
import com.melnetro.zenvevel.widget.luckpan.SpringFestivalDragView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zenvevel.paylib.PayUtils;

import melnetro.basecode.utils.ToastUtil;

/**
 * 广场fragment
 */

public class CircleFragment
        extends BaseLazyFragment<FragmentCircleBinding, UnreadMessageContract.UnreadMessageView, UnreadMessagePresenter>
        implements View.OnClickListener, UnreadMessageContract.UnreadMessageView {
    /**
     * Minimum gap in milliseconds (60 s) between unread-count queries. setUserVisibleHint compares
     * it against mLastQueryMills, which is stamped only when a response arrives in
     * fillCircleMsgNum, so a query that never answers lets the next visibility try again.
     */
    public static int QUERY_DURATION = 60000;
    /**
     * Page count returned by MyPagerAdapter; it must match the three titles added in
     * onFragmentFirstVisible and the three TabType indices.
     */
    private static final int TITLE_LEN = 3;
    /**
     * Pager position opened first, the WORLD tab at index 1.
     */
    private static final int DEFAULT_TAB = 1;

    /**
     * Tag-to-fragment cache shared by reference with MyPagerAdapter, which fills it; onScrollToTop
     * reads it to find the visible list.
     */
    private Map<String, Fragment> mFragmentMap = new HashMap<>();
    /**
     * Last selected page, kept by the page listener and turned into a publish type in
     * onMomentPublished.
     */
    private int mCurTabIndex = DEFAULT_TAB;
    private Handler handler = new Handler();
    /**
     * Start stamp of the current visible period in ms, or 0 when no period is open.
     */
    private long mStartShowTime;
    private long mLastQueryMills = 0;
    private PublishPresenter publishPresenter;
    /**
     * Local copy of the publish state, seeded from PublishManager in onCreate and replaced by each
     * PublishStateEvent; it gates the publish button and reSend.
     */
    private PublishManager.PublishStateEnum curPublishStateEnum = PublishManager.PublishStateEnum.DEFAULT;
    private CircleShuangjiDialog circleShuangjiDialog = null;
    /**
     * Written at the end of setUserVisibleHint and read by the asynchronous activity callback to
     * decide whether a popup may be shown at once.
     */
    private boolean isVisableToUser = false;
    /**
     * Preference key built once at construction from DateUtil's value, the talk id and a fixed
     * suffix. showShuangjiDialog stores true under it and then refuses to show again while the key
     * stays the same.
     */
    private String isShowActivityDialogKey = DateUtil.getYYMMDDTodayFromCalendar() + MyApp.getInstance().getTalkId() + "isShowPanDialog";
    private List<String> stringList = new ArrayList<>();
    /**
     * First activity returned by the server query; its type selects the lottery (1) or festival
     * (2) flow.
     */
    private PanInfo curPanInfo;
    private ActivityModel activityModel;

    /**
     * Returns a fragment with an empty argument bundle.
     */
    public static CircleFragment newInstance() {
        CircleFragment fragment = new CircleFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the tab index is read back, falling back to DEFAULT_TAB.
        if (null != savedInstanceState) {
            mCurTabIndex = savedInstanceState.getInt("curTabIndex", DEFAULT_TAB);
        }
        publishPresenter = new PublishPresenter(null);
        // Picks up a publish begun before this fragment existed, so onFragmentFirstVisible draws
        // the matching banner.
        curPublishStateEnum = PublishManager.getSharedInstance().getPublishStateEnum();
    }

    /**
     * Shows the festival popup at most once a day as tracked by Config, returning true only when
     * it was shown. When it was already shown today, only the floating button is added, at offset
     * 0.
     */
    private boolean showSpringFestivalDialog() {
        if (Config.isSpringFestivalTodayShowed()) {
            // 今天显示过 不显示弹框 显示旧的浮动按钮
            showSpringFestivalDrag(0);
            return false;
        }
        if (curPanInfo == null) {
            return false;
        }
        // Marked as shown before the dialog opens, so any later call today takes the early branch
        // above.
        Config.setSpringFestivalTodayShowed();
        SpringFestivalDialog dialog = new SpringFestivalDialog.Builder(getActivity()).setCancelable(false).setImgUrl(curPanInfo.getPopupImage()).create();
        dialog.setOnClickLisenter(new SpringFestivalDialog.OnClickLisenter() {
            @Override
            public void onClick() {
                if (ClickUtil.cantClick())
                    return;
                skipSpringFestival();
                showSpringFestivalDrag(0);
            }

            @Override
            public void onClose(int contentHeight) {
                // The button is added 300 ms after close and placed using the dialog's content
                // height; see showSpringFestivalDrag for the offset.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSpringFestivalDrag(contentHeight);
                    }
                },300);
            }
        });
        dialog.show();
        return true;
    }

    private void skipSpringFestival() {
        // Opens the festival page bundled in the app assets, passing the talk id as a query
        // parameter.
        WebActivity.startNoNaviagion(getActivity(), "file:///android_asset/springfestival/index.html?" + "talkId=" + MyApp.getInstance().getTalkId(), "");
    }

    /**
     * Loads the current activity once per fragment instance. The query runs only when user info is
     * present and no ActivityModel exists yet; because the model is kept even if the request
     * fails, later calls do nothing.
     */
    private void initActivityData() {
        if (MyApp.getInstance().getUserInfo() != null) {
            if (activityModel == null) {
                activityModel = new ActivityModel();

                activityModel.queryLotteryActivity(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);

                        // Only the first entry of "activitys" is used; an absent or empty array
                        // leaves curPanInfo unchanged.
                        JSONArray jsonArray = jsonObject.getJSONArray("activitys");
                        if (jsonArray != null && jsonArray.size() > 0) {
                            curPanInfo = jsonArray.toJavaList(PanInfo.class).get(0);
                            // For type 1 the floating button is added whether or not the page is
                            // visible, posted through the container; only the popup waits for
                            // visibility.
                            if (curPanInfo.getType() == 1) {
                                //幸运抽奖
                                mBinding.contentContainer.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        showFloatBtn();
                                    }
                                });
                                // If the page is hidden now, setUserVisibleHint shows the popup on
                                // a later visit using the stored curPanInfo.
                                if (isVisableToUser) {
                                    showShuangjiDialog();
                                }
                            }else if(curPanInfo.getType() == 2){
                                // 过年活动
                                if (isVisableToUser) {
                                    showSpringFestivalDialog();
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected FragmentCircleBinding onLayoutResId() {
        return FragmentCircleBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // Guarded because EventBus throws when the same subscriber registers twice.
            EventBus.getDefault().register(this);
        }
    }
    /**
     * Maps each tab to the tag used as its fragment key and to its pager position; the indices 0,
     * 1 and 2 must agree with the title order in onFragmentFirstVisible.
     */
    public enum TabType {
        FRIEND("FRIEND", 0),
        WORLD("WORLD", 1),
        POPULAR("POPULAR", 2),;
        private String name;
        private int index;
        private TabType(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public String getName() {
            return name;
        }

        public int getIndex() {
            return index;
        }
    }
    @Override
    public void initEvent() {
        // Both views route to onClick, which debounces them and tells them apart; the immersion
        // button below opens its screen directly, without the debounce.
        mBinding.ivCirclePublish.setOnClickListener(this);
        mBinding.ivSendState.setOnClickListener(this);
        mBinding.ivCirclePublish1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), ImmersionCircleActivity.class));
            }
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // With three pages, a limit of 2 keeps every page within reach of the current one, so all
        // three lists stay alive; from page 0, pages 1 and 2 are at distances 1 and 2.
        mBinding.vpFragmentCircle.setOffscreenPageLimit(2);
        // Cleared first so a repeated call cannot append a second set of titles; the order friend,
        // circle, popular matches the TabType indices.
        stringList.clear();
        stringList.add(getString(R.string.circle_tab_friend));
        stringList.add(getString(R.string.tab_main_circle));
        stringList.add(getString(R.string.circle_tab_popular));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return stringList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new V650PageTitleView(context);
                simplePagerTitleView.setText(stringList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(),R.color.v650_text_secondary));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(),R.color.v650_text_primary));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title moves the pager, and the ViewPagerHelper binding then
                        // moves the indicator.
                        mBinding.vpFragmentCircle.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A 17 by 3 dp drawable indicator raised 2 dp; mode 2 is passed to
                // CommonPagerIndicator as is.
                CommonPagerIndicator circlePagerIndicator = new CommonPagerIndicator(context);
                circlePagerIndicator.setDrawableHeight(UIUtil.dip2px(context, 3));
                circlePagerIndicator.setDrawableWidth(UIUtil.dip2px(context, 17));
                circlePagerIndicator.setIndicatorDrawable(ContextCompat.getDrawable(MyApp.getInstance(), R.drawable.v650_circle_tab_indicator));
                circlePagerIndicator.setMode(2);
                circlePagerIndicator.setYOffset(UIUtil.dip2px(context, 2));
                return circlePagerIndicator;
            }
        });
        mBinding.magicIndicator11.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mBinding.magicIndicator11,
                mBinding.vpFragmentCircle);
        // The adapter receives mFragmentMap itself, so fragments it creates are visible to
        // onScrollToTop.
        mBinding.vpFragmentCircle.setAdapter(new MyPagerAdapter(getChildFragmentManager(), mFragmentMap, stringList));

        mBinding.vpFragmentCircle.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only selection is tracked; onMomentPublished depends on this value.
                mCurTabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (null != mBinding.vpFragmentCircle) {
            mBinding.vpFragmentCircle.setCurrentItem(DEFAULT_TAB);
        }
        // With an empty data string, a stored SUCCESS state only hides both banners, so no toast
        // or count is repeated.
        resetPubblishStateView(curPublishStateEnum, "");
        Glide.with(mBinding.ivSendingIcon).load(R.mipmap.sending_gif).into(mBinding.ivSendingIcon);

        EventBus.getDefault().post(new BindAccountEvent());
        if(getActivity() != null) {
            // The convention dialog appears only when PayUtils reports a non-Google build and the
            // "push" preference is false or missing.
            if (!PayUtils.getInstance(getActivity()).isGoogle() && !SpUtils.getBoolean(MyApp.getInstance(), "push", false)) {
                new ConventionDialog.Builder(getActivity()).setDialogType(0).show();
            }
        }
    }

    /**
     * Builds each tab's list lazily and caches it by tag in the shared map. Before creating a new
     * fragment, it reuses one the manager already holds under that tag.
     */
    private static class MyPagerAdapter extends FragmentPagerAdapter {
        private List<String> stringList;
        private FragmentManager mFragmentManager;
        private Map<String, Fragment> mFragmentMap;
        private List<Fragment> mFragmentList = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fm, Map<String, Fragment> fragmentMap, List<String> stringList) {
            super(fm);
            mFragmentManager = fm;
            mFragmentMap = fragmentMap;
            this.stringList = stringList;
        }

        @Override
        public Fragment getItem(int i) {
            // Any position outside 0 to 2 falls back to the FRIEND tag.
            String tag = TabType.FRIEND.getName();
            if (TabType.FRIEND.getIndex() == i) {
                tag = TabType.FRIEND.getName();
            } else if (TabType.WORLD.getIndex() == i) {
                tag = TabType.WORLD.getName();
            } else if (TabType.POPULAR.getIndex() == i) {
                tag = TabType.POPULAR.getName();
            }
            return getFragmentFromMap(tag);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return this.stringList.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The base class may hand back a fragment restored by the FragmentManager instead of
            // calling getItem; it is recorded under its own tag unless that key is already set.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            String tag = fragment.getTag();
            if (null == mFragmentMap.get(tag)) {
                mFragmentMap.put(tag, fragment);
            }
            return fragment;
        }

        /**
         * Lookup order is the map, then the FragmentManager by tag, then a new CircleListFragment.
         * For example, "POPULAR" with neither found yields newInstance(4), while FRIEND and WORLD
         * use 1 and 2.
         */
        private Fragment getFragmentFromMap(String tag) {
            if (null == mFragmentMap.get(tag)) {
                Fragment frag = mFragmentManager.findFragmentByTag(tag);
                if (null == frag) {
                    if (TabType.FRIEND.getName().equals(tag)) {
                        frag = CircleListFragment.newInstance(1);
                    }else if (TabType.WORLD.getName().equals(tag)) {
                        frag = CircleListFragment.newInstance(2);
                    } else if (TabType.POPULAR.getName().equals(tag)) {
                        frag = CircleListFragment.newInstance(4);
                    }
                }
                // Stored so the next getItem for the same tag returns the same instance.
                mFragmentMap.put(tag, frag);
            }
            return mFragmentMap.get(tag);
        }

        @Override
        public int getCount() {
            return TITLE_LEN;
        }
    }

    /**
     * Both banners are hidden first so at most one is visible; DEFAULT and unlisted states leave
     * both hidden.
     */
    private void resetPubblishStateView(PublishManager.PublishStateEnum publishStateEnum, String data) {
        mBinding.flSendFailedContainer.setVisibility(View.GONE);
        mBinding.flSendingContainer.setVisibility(View.GONE);
        switch (publishStateEnum) {
            case SENDING:
                Glide.with(mBinding.ivSendingIcon).load(R.mipmap.sending_gif).into(mBinding.ivSendingIcon);
                mBinding.flSendingContainer.setVisibility(View.VISIBLE);
                break;
            case FAILED:
                mBinding.flSendFailedContainer.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                processSuccess(data);
                break;
            default:
                break;
        }
    }

    /**
     * Empty data does nothing. Otherwise it counts a success and shows a toast: status 143 gets
     * the in-review message and no PublishEvent, while any other status, or none, posts a
     * PublishEvent that onMomentPublished turns into a typed event.
     */
    private void processSuccess(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        AppCountInfoManage.addPublicCircleResultSuccessCount();
        JSONObject jsonObject = JSONObject.parseObject(data);
        if (jsonObject.containsKey("status")) {
            int status = jsonObject.getInteger("status");
            if (status == 143) {
                ToastUtil.showShortMessage(R.string.publish_success_will_in_review);
            } else {
                ToastUtil.showShortMessage(R.string.publish_success);
                EventBus.getDefault().post(new PublishEvent());
            }
        } else {
            ToastUtil.showShortMessage(R.string.publish_success);
            EventBus.getDefault().post(new PublishEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishStateEvent(PublishStateEvent publishStateEvent) {
        // Kept in step with the shared manager before redrawing, so onCreate of a later instance
        // starts from this state.
        curPublishStateEnum = publishStateEvent.publishStateEnum;
        PublishManager.getSharedInstance().setPublishState(publishStateEvent.publishStateEnum);
        resetPubblishStateView(curPublishStateEnum, publishStateEvent.data);
    }

    /**
     * Acts only after a FAILED publish. It rebuilds the moment from the stored PublishInfo
     * (permission, content, address) and the stored media, then hands both to
     * PublishPresenter.rePublish.
     */
    public void reSend() {
        if (ClickUtil.cantClick())
            return;
        if (curPublishStateEnum == PublishManager.PublishStateEnum.FAILED) {
            PublishInfo publishInfo = PublishManager.getSharedInstance().getPublishInfo();
            MomentInfo momentInfo = new MomentInfo();
            if (null != publishInfo) {
                momentInfo.setPermission(publishInfo.getPermission());
                momentInfo.setContent(publishInfo.getContent());
                momentInfo.setAddress(publishInfo.getAddress());
            }
            ArrayList<PublishItem> selectList = new ArrayList<>();
            List<ImageInfo> images = PublishManager.getSharedInstance().getImageInfos();
            VideoInfo videoInfo = PublishManager.getSharedInstance().getVideoInfo();

            // Images win over video: a non-null image list, even an empty one, means the video is
            // ignored, so two images plus a video give two items.
            if (null != images) {
                for (ImageInfo imageInfo : images) {
                    selectList.add(new PublishItem(imageInfo));
                }
            } else if (null != videoInfo) {
                selectList.add(new PublishItem(videoInfo));
            }
            publishPresenter.rePublish(momentInfo, selectList);
        }
    }

    @Override
    public void initData() {

    }
    @Override
    public UnreadMessagePresenter createPresenter() {
        return new UnreadMessagePresenter(this);
    }
    @Override
    public void onClick(View v) {
        // Debounced through ClickUtil; the publish button is refused with a toast while a publish
        // is SENDING.
        if (ClickUtil.cantClick())
            return;
        if (v == mBinding.ivCirclePublish) {
            if (curPublishStateEnum == PublishManager.PublishStateEnum.SENDING) {
                ToastUtil.showShortMessage(R.string.publishing_please_wait);
                return;
            }
            AppCountInfoManage.addPublicCircleEnterFromCircleFragment();
            startActivity(new Intent(mContext, PublishActivity.class));
        } else if (v.getId() == R.id.iv_send_state) {
            reSend();
        }
    }
    /**
     * Hides the top message with INVISIBLE, which keeps its layout space.
     */
    private Runnable showMessageRunnable = new Runnable() {
        @Override
        public void run() {
            mBinding.tvCircleTopMessage.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Removing the pending hide first restarts the 1000 ms timer, so a message at 0 ms followed by
     * another at 500 ms stays up until 1500 ms.
     */
    private void showMessageText(String message) {
        mBinding.tvCircleTopMessage.removeCallbacks(showMessageRunnable);
        mBinding.tvCircleTopMessage.setText(message);
        mBinding.tvCircleTopMessage.setVisibility(View.VISIBLE);
        mBinding.tvCircleTopMessage.postDelayed(showMessageRunnable, 1000);
    }

    @Override
    public void fillUnreadMessage(int type, int number) {
    }

    @Override
    public void fillCircleMsgNum(CircleMsgNumInfo numInfo) {
        // Only the time stamp is kept; it starts the QUERY_DURATION window checked in
        // setUserVisibleHint.
        int commentNum = numInfo.getCommentNum();
        int laudNum = numInfo.getLaudNum();
        int scoreNum = numInfo.getRewardNum();
        mLastQueryMills = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reopens a display period if the fragment is currently the visible tab; onPause closes
        // it.
        fillShowDuration(getUserVisibleHint());
        // Paired with onPageEnd in onPause under the same page name.
        UMStatisticsManager.onPageStart("广场");
    }

    private boolean isFloatBtnShow = false;
    private boolean isShowedSpringFestival = false;

    /**
     * The flag makes the floating lottery button an add-once view per fragment; its click opens
     * the lottery with whatever curPanInfo holds at that moment.
     */
    private void showFloatBtn() {
        if (isFloatBtnShow) {
            return;
        }
        isFloatBtnShow = true;
        FloatDragView.addFloatDragView(getActivity(), mBinding.contentContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.cantClick())
                    return;

                TurntableLotteryActivity.start(mContext, curPanInfo);
            }
        });
    }
    /**
     * Adds the festival floating button once. A zero dialog height places it at 0; otherwise it
     * goes at half the space the dialog leaves in the container, so a 2000 px container and a 1200
     * px dialog give (2000 - 1200) / 2 = 400.
     */
    private void showSpringFestivalDrag(int dialogContentH) {
        if (isShowedSpringFestival) {
            return;
        }
        isShowedSpringFestival = true;

        int contentHeight = mBinding.contentContainer.getMeasuredHeight();

        int height = dialogContentH;
        if (dialogContentH != 0) {
            height = (contentHeight - dialogContentH) / 2;
        }
        SpringFestivalDragView.addFloatDragView(getActivity(), curPanInfo.getButtonImage(), height, mBinding.contentContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.cantClick())
                    return;
                skipSpringFestival();
            }
        });
    }
    /**
     * Shows the lottery popup unless the preference under isShowActivityDialogKey is true. The
     * dialog is built once, when an activity is attached, and the flag is stored at build time,
     * before the first show; the image is refreshed from curPanInfo on each call.
     */
    private boolean showShuangjiDialog() {
        if ((boolean) SPUtil.get(MyApp.getInstance(), isShowActivityDialogKey, false)) {
            return false;
        }

        if (null == circleShuangjiDialog) {
            if (null != getActivity()) {
                SPUtil.put(MyApp.getInstance(), isShowActivityDialogKey, true);
                circleShuangjiDialog = new CircleShuangjiDialog.Builder(getActivity())
                        .setCancelable(false)
                        .create();

                circleShuangjiDialog.setOnClickLisenter(new CircleShuangjiDialog.OnClickLisenter() {
                    @Override
                    public void onClick() {
                        if (ClickUtil.cantClick())
                            return;

                        TurntableLotteryActivity.start(mContext,curPanInfo);
                    }
                });
            }
        }
        if (curPanInfo != null && circleShuangjiDialog != null) {
            circleShuangjiDialog.setUrl(curPanInfo.getPopupImage());
        }
        if (circleShuangjiDialog != null) {
            circleShuangjiDialog.show();
        }

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the display period so time spent paused is not counted.
        fillShowDuration(false);
        UMStatisticsManager.onPageEnd("广场");
    }

    /**
     * The order matters: the timer and query run first, and isVisableToUser is stored after
     * initActivityData starts its request. Popups for an activity loaded earlier are then shown,
     * and their own flags stop repeats.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        fillShowDuration(isVisibleToUser);
        if (isVisibleToUser) {
            // Throttled: with a response stamped at 1,000 ms, becoming visible at 30,000 ms skips
            // the query (29,000 < 60,000), while at 70,000 ms it is sent.
            if (System.currentTimeMillis() - mLastQueryMills > QUERY_DURATION && null != presenter) {
                presenter.queryCircleMsgNum();
            }
            initActivityData();
        }
        isVisableToUser = isVisibleToUser;
        if (isVisibleToUser && curPanInfo != null) {
            if (curPanInfo.getType() == 1) {
                showShuangjiDialog();
                showFloatBtn();
            }else if(curPanInfo.getType() == 2){
                showSpringFestivalDialog();
            }
        }

        //跳转到广场设置弹窗状态
        if (isVisibleToUser) {
            NewUserValuePackManager.getSharedInstance().checkTime();
        }
    }

    /**
     * Adds a visible period to the statistics: shown at 10,000 ms and hidden at 25,000 ms adds
     * 15,000. Resetting to 0 means a second hide, such as onPause after the tab was left, adds
     * nothing.
     */
    private void fillShowDuration(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            mStartShowTime = System.currentTimeMillis();
        } else {
            if (mStartShowTime != 0) {
                AppCountInfoManage.addCircleTabShowDuration(System.currentTimeMillis() - mStartShowTime);
                mStartShowTime = 0;
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMomentsEvent(NewCircleEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollToTop(ScrollToTopEvent event) {
        // Picks the list for the current page from the shared map, starting from FRIEND; a page
        // not yet cached gives null, and nothing scrolls.
        int curIndex = mBinding.vpFragmentCircle.getCurrentItem();
        CircleListFragment circleListFragment = (CircleListFragment) mFragmentMap.get(TabType.FRIEND.getName());
        if(TabType.FRIEND.getIndex() == curIndex){
            circleListFragment = (CircleListFragment) mFragmentMap.get(TabType.FRIEND.getName());
        }else if(TabType.WORLD.getIndex() == curIndex){
            circleListFragment = (CircleListFragment) mFragmentMap.get(TabType.WORLD.getName());
        }
        else if(TabType.POPULAR.getIndex() == curIndex){
            circleListFragment = (CircleListFragment) mFragmentMap.get(TabType.POPULAR.getName());
        }
        if (circleListFragment != null) {
            circleListFragment.scrollToTop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentPublished(PublishEvent event) {
        // The friend tab (0) maps to type 1; the world and popular tabs map to type 2.
        EventBus.getDefault().post(new PublishWithTypeEvent(mCurTabIndex == 0 ? 1 : 2));
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.d("CircleFragment","CircleFragment onStop:"+curPublishStateEnum);
        // Only the shared manager is changed; the local field and banner keep SENDING until a
        // PublishStateEvent arrives. A new instance starts from FAILED, which allows reSend.
        if (curPublishStateEnum == PublishManager.PublishStateEnum.SENDING) {
            PublishManager.getSharedInstance().setPublishState(PublishManager.PublishStateEnum.FAILED);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super, matching the registration in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
