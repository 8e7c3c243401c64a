/*
 * Runs the home screen: a tabbed ViewPager of content pages, a slide-in filter panel for sex and
 * age range, a collapsing header that scales the title and moves the tab strip, and a pay-activity
 * promotion shown as a dialog and a floating button. On first visibility it builds the tab list
 * for the market region, seeds one default MainSearchParam per page in the static PARAM_MAP, binds
 * the header listeners and registers with EventBus, and onDestroyView undoes them. Submitted
 * filters are stored under the current page index and broadcast as a HomeSexChangeEvent. Visible
 * time is summed through fillShowDuration.
 */
package com.melnetro.zenvevel.ui.main.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.appbar.AppBarLayout;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloManager;
import com.melnetro.zenvevel.apollo.FuncSwitchConfig;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.HomeTabInfo;
import com.melnetro.zenvevel.data.PayactivitysInfo;
import com.melnetro.zenvevel.data.ReSelectHomeTabEvent;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.data.RequestHomeGoTopEvent;
import com.melnetro.zenvevel.databinding.FragmentHomeBinding;
import com.melnetro.zenvevel.dialog.BaseDialog;
import com.melnetro.zenvevel.eventbus.BecomeChatterEvent;
import com.melnetro.zenvevel.eventbus.HomeSexChangeEvent;
import com.melnetro.zenvevel.eventbus.UpdateEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.magicindicator.ViewPagerHelper;
import com.melnetro.zenvevel.magicindicator.buildins.UIUtil;
import com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.melnetro.zenvevel.manager.UMStatisticsManager;
import com.melnetro.zenvevel.mvp.BasePresenter;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.BaseLazyMVPFragment;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.utils.HomeTabUtil;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.MarketConditionUtils;
import com.melnetro.zenvevel.utils.SPUtil;
import com.melnetro.zenvevel.utils.version.UpdateManager;
import com.melnetro.zenvevel.widget.HomeAgeRangeView;
import com.melnetro.zenvevel.widget.HomeFilterAnimator;
import com.melnetro.zenvevel.widget.dialog.ActivityBagDialog;
import com.melnetro.zenvevel.widget.luckpan.ActivityFloatDragView;
import com.melnetro.zenvevel.widget.popup.HomePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener for the filter panel and header icon, and subscribes to EventBus
 * only between onFragmentFirstVisible and onDestroyView.
 */
public class HomeFragment extends BaseLazyMVPFragment<FragmentHomeBinding, BasePresenter> implements View.OnClickListener, HomePopupWindow.OnHomeSexSelectListener {

    /**
     * Passed to SelectPayTypeActivity from the promotion dialog; onActivityResult only logs when
     * this code comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE_RECHARGE=1001;

    @Override
    protected BasePresenter onCreatePresenter() {
        return new BasePresenter<>(this);
    }

    /**
     * Pending sex choice in the open panel: 0 selects the woman button, 1 the man button, 2 "all".
     * It reaches PARAM_MAP and the event only when the user submits.
     */
    private int sexSelect = 2;//默认全部

    /**
     * Pending age bounds, changed live by the seekbar listener and overwritten from the current
     * page's saved parameters each time the panel opens.
     */
    private int beginBirthday=18;//最小年龄
    private int endBirthday=72;//最大年龄

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected FragmentHomeBinding onLayoutResId() {
        return FragmentHomeBinding.inflate(getLayoutInflater());
    }

    /**
     * Runs initData when the view is created, so the promotion query starts before the fragment is
     * first visible.
     */
    @Override
    protected void onCreateView(View rootView) {
        initData();
    }
    /**
     * Mirrors the latest setUserVisibleHint value; the async promotion callback reads it to decide
     * whether to show the dialog at once.
     */
    private boolean isVisableToUser=false;

    private ActivityModel activityModel;
    private List<PayactivitysInfo> payactivitysInfoList;
    /**
     * The stored value under this key is the date the dialog was last created, so the once-a-day
     * check is per user. The talk id is read when the fragment object is constructed.
     */
    private final String isShowActivityDialogKey=MyApp.getInstance().getTalkId()+"isShowMainActivityDialog";
    /**
     * Wires the filter panel clicks, then loads the promotion list for every user type except 2.
     * For type 2 the list stays null, so neither the dialog nor the floating button appears on its
     * own.
     */
    private  void initData() {
        mBinding.btnSelectMan.setOnClickListener(this);
        mBinding.btnSelectWoman.setOnClickListener(this);
        mBinding.btnAll.setOnClickListener(this);
        mBinding.imgDelete.setOnClickListener(this);
        mBinding.rlSearchSelectContainer.setOnClickListener(this);
        mBinding.btnSubmit.setOnClickListener(this);
        if(MyApp.getInstance().getUserInfo().getUserType()==2){
            return;
        }
        activityModel=new ActivityModel();
        activityModel.queryPayActivity(1, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject info) {
                super.onSucceed(info);
                JSONArray activitys = info.getJSONArray("activitys");
                // A missing or empty "activitys" array leaves payactivitysInfoList null, which
                // suppresses every promotion path that checks it.
                if(activitys!=null&&activitys.size()>0){
                    payactivitysInfoList= activitys.toJavaList(PayactivitysInfo.class);
                    // Posting to a view defers showFloatBtn to the main thread's queue instead of
                    // adding the floating view inside the network callback.
                    mBinding.ivHomeMoreSelection.post(new Runnable() {
                        @Override
                        public void run() {
                            showFloatBtn();
                        }
                    });
                    String ymdString=(String)SPUtil.get(MyApp.getInstance(),isShowActivityDialogKey,"");
                    // Auto-shows only when today's date is not already stored and the fragment is
                    // visible; otherwise setUserVisibleHint makes the same check later once the
                    // list is loaded.
                    if(!TextUtils.equals(ymdString,DateUtil.getYYMMDDTodayFromCalendar())&&isVisableToUser){
                        showActivityBag();
                    }
                }
            }
        });
    }

    /**
     * The sex buttons only update sexSelect and the highlighted button, and nothing is applied
     * until btnSubmit. The close icon and a tap on the panel's outer container both just hide the
     * panel.
     */
    public void onViewClick(View view) {
        if (view.getId() == R.id.btn_select_man) {
            sexSelect=1;


            clearSelectState();
            mBinding.btnSelectMan.setSelected(true);
        } else if (view.getId() == R.id.btn_select_woman) {
            sexSelect=0;


            clearSelectState();
            mBinding.btnSelectWoman.setSelected(true);
        } else if (view.getId() == R.id.btn_all) {
            sexSelect=2;

            clearSelectState();
            mBinding.btnAll.setSelected(true);
        } else if (view.getId() == R.id.img_delete) {
            closeSelectView();
        } else if (view.getId() == R.id.rl_search_select_container) {
            closeSelectView();
        } else if (view.getId() == R.id.btnSubmit) {
            // A fresh MainSearchParam per submit keeps each page's filter separate; the same three
            // values go into the HomeSexChangeEvent so listening pages can reload.
            MainSearchParam param=new MainSearchParam();
            param.sex=sexSelect;
            param.beginBirthday=beginBirthday;
            param.endBirthday=endBirthday;
            PARAM_MAP.put(CUR_PAGE_INDEX,param);
            EventBus.getDefault().post(new HomeSexChangeEvent(sexSelect,beginBirthday,endBirthday));
            closeSelectView();
        }
    }

    /**
     * 清除选中状态
     */
    private void clearSelectState() {
        mBinding.btnSelectMan.setSelected(false);
        mBinding.btnSelectWoman.setSelected(false);
        mBinding.btnAll.setSelected(false);
    }

    /**
     * Restores the panel from the current page's saved parameters, falling back to the current
     * field values if none is stored. For example, a saved sex=0 with ages 25–40 sets the seekbar
     * to 25–40, the label to "25 – 40" and highlights the woman button. Any sex other than 0 or 1
     * highlights "all".
     */
    private void setDeuaultSearchUI() {
        clearSelectState();
        if(PARAM_MAP.get(CUR_PAGE_INDEX)!=null){
            MainSearchParam param=PARAM_MAP.get(CUR_PAGE_INDEX);
            sexSelect=param.sex;
            beginBirthday=param.beginBirthday;
            endBirthday=param.endBirthday;
        }
        mBinding.ageSeekbar.setSelectedRange(beginBirthday, endBirthday);
        mBinding.tvAgeMiddle.setText(beginBirthday + " – " + endBirthday);
        if (sexSelect == 0) {
            mBinding.btnSelectWoman.setSelected(true);
        } else if (sexSelect == 1) {
            mBinding.btnSelectMan.setSelected(true);
        } else {
            mBinding.btnAll.setSelected(true);
        }
    }



    /**
     * Runs once, on first visibility: tabs and header geometry come first, then the panel
     * listeners, then EventBus registration, which onDestroyView reverses.
     */
    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        setupTab();

        mBinding.ivHomeMoreSelection.setOnClickListener(this);


        clearSelectState();

        // Updates only the label and the pending fields while dragging; PARAM_MAP changes only on
        // submit.
        mBinding.ageSeekbar.setOnSeekBarChangeListener(new HomeAgeRangeView.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(int left, int right) {
                Log.e("onProgressChanged", "onProgressChanged:" + left + "  right:" + right);
                mBinding.tvAgeMiddle.setText(left + " – " + right);
                beginBirthday=left;//最小年龄
                endBirthday=right;//最大年龄
            }
        });

        EventBus.getDefault().register(this);
        checkUpdate();
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        closeSelectView();
    }



    /**
     * Static, so it is shared by every HomeFragment instance and outlives the view. setupTab
     * clears it and refills it with one default per adapter page, keyed by page index.
     */
    public static Map<Integer,MainSearchParam> PARAM_MAP=new HashMap<>();
    /**
     * Index of the page whose filter the panel edits; setupTab sets it to the default tab and the
     * page-change listener keeps it current.
     */
    public static int CUR_PAGE_INDEX=0;

    /**
     * Created on the first openSelectView and disposed in onDestroyView; closeSelectView does
     * nothing until it exists.
     */
    private HomeFilterAnimator filterAnimator;
    /**
     * Both listeners are held so unbindHomeHeaderGeometry can remove exactly the instances that
     * were added.
     */
    private View.OnLayoutChangeListener bannerLayoutListener;
    private AppBarLayout.OnOffsetChangedListener homeOffsetListener;

    /**
     * The animator and header listeners are torn down before super.onDestroyView(). Clearing
     * activityBagDialog makes the next showActivityBag build a new dialog for the new activity.
     */
    @Override
    public void onDestroyView() {
        if (filterAnimator != null) {
            filterAnimator.dispose();
            filterAnimator = null;
        }
        unbindHomeHeaderGeometry();
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        activityBagDialog=null;
    }

    @Override
    public void onHomeSexSelected(int selectIndex) {

    }

    /**
     * ClickUtil.cantClick debounces every click. The header's more-selection icon toggles the
     * panel and all other views go to onViewClick.
     */
    @Override
    public void onClick(View v) {
        if (ClickUtil.cantClick()) {
            return;
        }
        if (v.getId() == R.id.iv_home_more_selection) {
            showSexSelection();
        } else {
            onViewClick(v);
        }
    }

    private void showSexSelection() {
        // The container's visibility serves as the open or closed state of the panel.
        if (mBinding.rlSearchSelectContainer.getVisibility() == View.VISIBLE) {
            closeSelectView();
        } else {
            openSelectView();
        }
    }

    private void openSelectView() {
        // Restoring from PARAM_MAP on each open discards changes made in an earlier open that were
        // never submitted.
        setDeuaultSearchUI();//设置筛选框的默认选择
        if (filterAnimator == null) {
            filterAnimator = new HomeFilterAnimator(mBinding.rlSearchSelectContainer,
                    mBinding.rlSearchSelectContainerMain,
                    mBinding.homeFilterContent);
        }
        filterAnimator.show();
    }

    private void closeSelectView() {
        if (filterAnimator != null) {
            filterAnimator.hide();
        }
    }

    /**
     * On becoming a chatter, anchorType is set to 2 and the user info is saved. The floating
     * promotion button is hidden in that case and shown again otherwise, if it was ever added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBecomeChatterEvent(BecomeChatterEvent event){
        if(event.isBecomeChatter){
            MyApp.getInstance().getUserInfo().setAnchorType(2);
            Config.saveUserInfo(MyApp.getInstance().getUserInfo());
        }
        if (mFloatView != null) {
            mFloatView.setVisibility(event.isBecomeChatter ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The clipped top comes from the banner height and the tab translation rounded to whole
     * pixels. Clipping to the rect from that row down to the banner's bottom hides only the upper
     * part.
     */
    private void clipUpdateBanner() {
        View banner = mBinding.updateTitleHome;
        int clippedTop = HomeBannerOffsetPolicy.clippedTop(
                banner.getHeight(),
                Math.round(mBinding.lytTab.getTranslationY()));
        banner.setClipBounds(new Rect(0, clippedTop, banner.getWidth(), banner.getHeight()));
    }

    /**
     * Unbinding first means repeated calls never stack duplicate listeners. The offset listener
     * ignores callbacks once the binding is gone or from another app bar; otherwise it updates the
     * title, moves the tab strip and re-clips the banner.
     */
    private void bindHomeHeaderGeometry() {
        unbindHomeHeaderGeometry();
        homeOffsetListener = (appBarLayout, verticalOffset) -> {
            if (mBinding == null || appBarLayout != mBinding.homeAppBar) {
                return;
            }
            updateHomeTitle(
                    mBinding.homeTitleBar,
                    mBinding.homeTitle,
                    mBinding.ivHomeMoreSelection,
                    verticalOffset);
            mBinding.lytTab.setTranslationY(HomeBannerOffsetPolicy.tabTranslation(
                    verticalOffset,
                    HomeBannerOffsetBehavior.pinDistance(appBarLayout)));
            clipUpdateBanner();
        };
        // Re-clips when the banner is laid out again, since its height feeds the clip rect.
        bannerLayoutListener = (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (mBinding != null && view == mBinding.updateTitleHome) {
                clipUpdateBanner();
            }
        };
        mBinding.homeAppBar.addOnOffsetChangedListener(homeOffsetListener);
        mBinding.updateTitleHome.addOnLayoutChangeListener(bannerLayoutListener);
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) mBinding.homeAppBar.getLayoutParams();
        CoordinatorLayout.Behavior<?> behavior = layoutParams.getBehavior();
        // Replays the behavior's current offset right away so the title, tab strip and clip are
        // correct before the first scroll callback.
        if (behavior instanceof HomeBannerOffsetBehavior) {
            homeOffsetListener.onOffsetChanged(
                    mBinding.homeAppBar,
                    ((HomeBannerOffsetBehavior) behavior).getTopAndBottomOffset());
        }
    }

    /**
     * The title and action views fade with the progress from HomeBannerOffsetPolicy. With the
     * system animator scale above 0 they also scale and slide; for example, progress 0.5 and a 100
     * px bar give scale 0.5 and a 25 px downward shift. With animations off, scale stays 1 and the
     * shift 0, so only alpha changes.
     */
    static void updateHomeTitle(View titleBar, View title, View action, int verticalOffset) {
        float progress = HomeBannerOffsetPolicy.titleVisibility(
                verticalOffset,
                titleBar.getHeight());
        boolean animationsEnabled = Settings.Global.getFloat(
                titleBar.getContext().getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1f) > 0f;
        float visual = animationsEnabled ? progress : 1f;
        float offset = animationsEnabled
                ? (1f - progress) * titleBar.getHeight() * 0.5f
                : 0f;
        // The pivot sits at the text's start edge (the right edge under RTL) and its vertical
        // center, so shrinking collapses toward the start.
        title.setPivotX(title.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? title.getWidth() : 0f);
        title.setPivotY(title.getHeight() * 0.5f);
        title.setScaleX(visual);
        title.setScaleY(visual);
        title.setTranslationY(offset);
        title.setAlpha(progress);
        // At progress 0 both views become INVISIBLE, not GONE, so the title bar layout keeps its
        // size.
        title.setVisibility(progress > 0f ? View.VISIBLE : View.INVISIBLE);
        action.setScaleX(visual);
        action.setScaleY(visual);
        action.setTranslationY(offset);
        action.setAlpha(progress);
        action.setVisibility(progress > 0f ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The behavior's stored geometry is cleared only when an offset listener had been bound. Both
     * fields are nulled even when the binding is already gone.
     */
    private void unbindHomeHeaderGeometry() {
        if (mBinding != null) {
            if (homeOffsetListener != null) {
                mBinding.homeAppBar.removeOnOffsetChangedListener(homeOffsetListener);
            }
            if (bannerLayoutListener != null) {
                mBinding.updateTitleHome.removeOnLayoutChangeListener(bannerLayoutListener);
            }
            if (homeOffsetListener != null) {
                CoordinatorLayout.LayoutParams layoutParams =
                        (CoordinatorLayout.LayoutParams) mBinding.homeAppBar.getLayoutParams();
                if (layoutParams.getBehavior() instanceof HomeBannerOffsetBehavior) {
                    ((HomeBannerOffsetBehavior) layoutParams.getBehavior()).clearGeometry();
                }
            }
        }
        homeOffsetListener = null;
        bannerLayoutListener = null;
    }

    /**
     * Picks the region's tab list and makes the first recommend tab the default. It binds the
     * header after the adapter is set and resets PARAM_MAP to one default per page. The navigator
     * builds a title per tab with no indicator.
     */
    private void setupTab() {
        final List<HomeTabInfo> homeTabInfoList;
        if(!MarketConditionUtils.isMainLand()) {
            homeTabInfoList=getAbroadInfos();
        }else{
            homeTabInfoList=getChinaInfos();
        }
        CUR_PAGE_INDEX=defaultHomeTabIndex(homeTabInfoList);

        HomeContentViewPagerAdapter adapter = new HomeContentViewPagerAdapter(getChildFragmentManager(), homeTabInfoList);
        mBinding.viewPager.setAdapter(adapter);
        bindHomeHeaderGeometry();

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int currentIndex) {
                CUR_PAGE_INDEX=currentIndex;
            }
        });

        // The page count comes from the adapter, so PARAM_MAP has exactly one entry for each page
        // index.
        int count=mBinding.viewPager.getAdapter().getCount();
        PARAM_MAP.clear();
        for(int i=0;i<count;i++){
            PARAM_MAP.put(i,new MainSearchParam());
        }

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return homeTabInfoList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Swaps the tab background on selection changes; text color and scale handling
                // come from the title view itself.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        setBackgroundResource(R.drawable.bg_v650_home_tab_selected);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setBackgroundResource(R.drawable.bg_v650_home_tab_selected_1);
                    }
                };
                simplePagerTitleView.setText(homeTabInfoList.get(index).getTitle());
                simplePagerTitleView.setTextSize(16);
                // The first tab gets a wider minimum width, 84dp against 70dp for the rest.
                simplePagerTitleView.setMinWidth(UIUtil.dip2px(context, index == 0 ? 84 : 70));
                simplePagerTitleView.setPadding(UIUtil.dip2px(context, 10), UIUtil.dip2px(context, 8), UIUtil.dip2px(context, 10), 0);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.v650_text_primary));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.v650_text_on_coral));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means the navigator draws no indicator; the selected background
                // marks the active tab.
                return null;
            }
        });
        mBinding.magicIndicator11.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mBinding.magicIndicator11, mBinding.viewPager);
        // 默认显示推荐页签
        mBinding.viewPager.setCurrentItem(CUR_PAGE_INDEX, false);
        mBinding.viewPager.setOffscreenPageLimit(adapter.getCount() + 1);
    }

    /**
     * 返回第一个推荐页签的下标，没有则返回 0
     */
    private static int defaultHomeTabIndex(List<HomeTabInfo> infos) {
        for (int i = 0; i < infos.size(); i++) {
            if (infos.get(i).getNameStrId() == R.string.recommend_home_tab) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume starts a visibility interval and pause closes it. Together with
        // setUserVisibleHint this covers both lifecycle and pager visibility.
        fillShowDuration(true);
        UMStatisticsManager.onPageStart("首页");
    }

    @Override
    public void onPause() {
        super.onPause();
        fillShowDuration(false);
        UMStatisticsManager.onPageEnd("首页");
    }

    /**
     * On becoming visible with a loaded list, it shows the dialog if today's date is not stored
     * yet and adds the floating button. hasShow keeps that button from being added twice.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        fillShowDuration(isVisibleToUser);

        this.isVisableToUser=isVisibleToUser;
        String ymdString=(String)SPUtil.get(MyApp.getInstance(),isShowActivityDialogKey,"");
        if(isVisibleToUser&&payactivitysInfoList!=null){
            if(!TextUtils.equals(ymdString,DateUtil.getYYMMDDTodayFromCalendar())){
                showActivityBag();
            }
            showFloatBtn();
        }
    }
    private View mFloatView;
    /**
     * Set before the view is added, so the floating button is added at most once per fragment
     * instance, even after the dialog is dismissed.
     */
    private boolean hasShow=false;
    /**
     * Returns without adding the button when there is no user info, for user type 2, or when the
     * fragment is detached.
     */
    private void showFloatBtn() {
        if(MyApp.getInstance().getUserInfo()==null){
            return;
        }
        if(MyApp.getInstance().getUserInfo().getUserType()==2){
            return;
        }
        if(getActivity()==null){
            return;
        }
        if(hasShow){
            return;
        }
        hasShow=true;
        // The returned view is kept so onBecomeChatterEvent can hide or show it. Its debounced
        // click reopens the promotion dialog.
        mFloatView = ActivityFloatDragView.addFloatDragView(getActivity(), mBinding.contentContainer, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.cantClick()) {
                    return;
                }
                showActivityBag();
            }
        });
    }


    /**
     * Built once per view lifetime and shown again on later calls. onDestroyView resets it.
     */
    private BaseDialog activityBagDialog;
    /**
     * Builds the dialog only when attached, not yet built, and the list is non-empty. Today's date
     * is stored at that moment, which ends automatic showing for the day. Manual taps on the
     * floating button still show it.
     */
    private void showActivityBag() {
        if(MyApp.getInstance().getUserInfo()==null){
            return;
        }
        if(MyApp.getInstance().getUserInfo().getUserType()==2){
            return;
        }
        if(getActivity()!=null&&activityBagDialog==null){
            if(payactivitysInfoList!=null&&payactivitysInfoList.size()>0){
                SPUtil.put(MyApp.getInstance(),isShowActivityDialogKey,DateUtil.getYYMMDDTodayFromCalendar());
                // Uses the first activity's popup and close images. The boolean passed is whether
                // the user's sex equals 1.
                activityBagDialog= new ActivityBagDialog.Builder(getActivity(),MyApp.getInstance().getUserInfo().getSex()==1,payactivitysInfoList.get(0).getPopupImage(),payactivitysInfoList.get(0).getCloseImage()).setCancelable(true).setOnClickLisenter(new ActivityBagDialog.OnClickLisenter() {
                    @Override
                    public void onClick() {
                        if (ClickUtil.cantClick()) {
                            return;
                        }
                        // Builds the recharge request from the first activity's price, US price
                        // and product code with fixed order fields, and opens payment selection
                        // under REQUEST_CODE_RECHARGE.
                        if(payactivitysInfoList!=null&&payactivitysInfoList.size()>0){
                            PayactivitysInfo activitysInfo=payactivitysInfoList.get(0);
                            RechargeSortInfo sortInfo=new RechargeSortInfo();
                            sortInfo.price=activitysInfo.getPrice();
                            sortInfo.usPrice=activitysInfo.getUsPrice();
                            sortInfo.code=activitysInfo.getProductCode();
                            sortInfo.orderType=6;
                            sortInfo.type=6;
                            sortInfo.channelLocal=26;
                            SelectPayTypeActivity.start(getActivity(),sortInfo,REQUEST_CODE_RECHARGE);
                        }
                    }
                }).create();
            }
        }
        if(activityBagDialog!=null){
            activityBagDialog.show();
        }
    }

    private long mStartShowTime;

    /**
     * A show records the start time and a hide adds the elapsed milliseconds, then resets it to 0.
     * For example, shown at 10,000 and hidden at 13,500 adds 3,500. A second show before a hide
     * overwrites the start, and the interval is cast to int.
     */
    private void fillShowDuration(boolean isShow) {
        if (isShow) {
            mStartShowTime = System.currentTimeMillis();
        } else {
            // A start time of 0 means it has not been shown since the last hide, so nothing is recorded.
            if (mStartShowTime != 0) {
                AppCountInfoManage.addHomeFragmentShowTime((int) (System.currentTimeMillis() - mStartShowTime));
                mStartShowTime = 0;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==Activity.RESULT_OK){
            if(requestCode==REQUEST_CODE_RECHARGE){
                LogUtils.d("onActivityResult","onActivityResult");
            }
        }
    }

    /**
     * APP 版本更新使用
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTitle(UpdateEvent event) {
        // Refreshes the update banner with the version info stored in Config whenever an
        // UpdateEvent arrives.
        mBinding.updateTitleHome.setVersionInfo(Config.getVersionInfo());
    }

    /**
     * 重新选中首页页签时，通知当前页签回到顶部
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReSelectHomeTabEvent(ReSelectHomeTabEvent reSelectHomeTabEvent){
        // Looks up the pager's current index in HomeTabUtil.getHomeTabInfos() and posts that tab
        // in a RequestHomeGoTopEvent.
        int currentItem = mBinding.viewPager.getCurrentItem();
        EventBus.getDefault().post(new RequestHomeGoTopEvent(HomeTabUtil.getHomeTabInfos().get(currentItem)));
    }

    /**
     * 版本更新检测
     */
    private void checkUpdate() {
        //声明UpdateManager
        UpdateManager updateManager = new UpdateManager(mContext);
        //解析后更新标题头
        if(updateManager.checkShowTitle()){
            mBinding.updateTitleHome.setVersionInfo(Config.getVersionInfo());
        }
    }

    /**
     * One recommend tab is prepended only if the anchor switch is on, recommend is allowed and the
     * user type is not 2. The other eight tabs always follow in this order.
     */
    private List<HomeTabInfo> getAbroadInfos(){
        List<HomeTabInfo> homeTabTitles = new ArrayList<>();
        if(FuncSwitchConfig.getSwitchAnchor() && ApolloManager.shouldShowRecommend()&& MyApp.getInstance().getUserInfo().getUserType()!=2) {
            homeTabTitles.add(new HomeTabInfo(R.string.recommend_home_tab,null,null));
        }

        homeTabTitles.add(new HomeTabInfo(R.string.name12,null,"IDENT",getString(R.string.name12)));
        homeTabTitles.add(new HomeTabInfo(R.string.recommend_home_tab,null,null,getString(R.string.recommend_home_tab)));
        homeTabTitles.add(new HomeTabInfo(R.string.home_tab_cls,null,"CLS",getString(R.string.home_tab_cls)));
        homeTabTitles.add(new HomeTabInfo(R.string.home_tab_kkc,null,"KKC",getString(R.string.home_tab_kkc)));
        homeTabTitles.add(new HomeTabInfo(R.string.home_tab_eu,null,"EU",getString(R.string.home_tab_eu)));
        homeTabTitles.add(new HomeTabInfo(R.string.East_Europe,null,"CCCP",getString(R.string.East_Europe)));
        homeTabTitles.add(new HomeTabInfo(R.string.home_tab_sa,null,"SA",getString(R.string.home_tab_sa)));
        homeTabTitles.add(new HomeTabInfo(R.string.home_tab_rests,null,"RESTS",getString(R.string.home_tab_rests)));
        return homeTabTitles;
    }

    /**
     * Same leading condition as the abroad list, with the eight fixed tabs in a different order;
     * the switch value is logged first.
     */
    private List<HomeTabInfo> getChinaInfos(){
        List<HomeTabInfo> homeTabTitles = new ArrayList<>();
        LogUtils.d("FuncSwitchConfig.switch_anchor:"+FuncSwitchConfig.switch_anchor);
        if(FuncSwitchConfig.getSwitchAnchor() && ApolloManager.shouldShowRecommend() && MyApp.getInstance().getUserInfo().getUserType()!=2) {
            homeTabTitles.add(new HomeTabInfo(R.string.recommend_home_tab,null,null,getString(R.string.recommend_home_tab)));
        }
        homeTabTitles.add(new HomeTabInfo(R.string.name12,null,"IDENT",getString(R.string.name12)));
        homeTabTitles.add(new HomeTabInfo(R.string.recommend_home_tab,null,null,getString(R.string.recommend_home_tab)));
        homeTabTitles.add(new HomeTabInfo(R.string.East_Europe,null,"CCCP",getString(R.string.East_Europe)));
        homeTabTitles.add(new HomeTabInfo(R.string.home_tab_eu,null,"EU",getString(R.string.home_tab_eu)));
        homeTabTitles.add(new HomeTabInfo(R.string.home_tab_kkc,null,"KKC",getString(R.string.home_tab_kkc)));
        homeTabTitles.add(new HomeTabInfo(R.string.home_tab_sa,null,"SA",getString(R.string.home_tab_sa)));
        homeTabTitles.add(new HomeTabInfo(R.string.home_tab_cls,null,"CLS",getString(R.string.home_tab_cls)));
        homeTabTitles.add(new HomeTabInfo(R.string.home_tab_rests,null,"RESTS",getString(R.string.home_tab_rests)));
        return homeTabTitles;
    }

    @Override
    protected boolean needUploadLifeCircle() {
        // Returning true makes the base fragment report this fragment's lifecycle.
        return true;
    }

    /**
     * Per-page filter stored in PARAM_MAP. Its defaults match the fragment's own: all sexes and
     * ages 18 to 72.
     */
    public static class MainSearchParam {
        public int sex = 2;//默认全部

        public int beginBirthday = 18;//最小年龄

        public int endBirthday = 72;//最大年龄

        public MainSearchParam() {
        }

        /**
         * Prints all three fields, which is useful when logging PARAM_MAP entries.
         */
        public String toString(){
            return "MainSearchParam{sex="+sex+", beginBirthday="+beginBirthday+", endBirthday="+endBirthday+"}";
        }
    }

}
