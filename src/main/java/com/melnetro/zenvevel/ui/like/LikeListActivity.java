package com.melnetro.zenvevel.ui.like;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ChangeHomeLikeMeEvent;
import com.melnetro.zenvevel.data.ReadLikeMeEvent;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityLikeListBinding;
import com.melnetro.zenvevel.eventbus.VipBuyEvent;
import com.melnetro.zenvevel.mvp.BasePresenter;
import com.melnetro.zenvevel.retrofit.RespUtil;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.utils.StatusBarUtil;
import com.melnetro.zenvevel.utils.TabSelectedChangeTextSizeStyleListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 喜欢页面
 */
public class LikeListActivity extends BaseMvpActivity<ActivityLikeListBinding, BasePresenter> implements View.OnClickListener, TabLayout.BaseOnTabSelectedListener {

    private static final String TAG = "LikeListActivity";

    /**
     * Intent extra naming the tab to open; start always passes TAB_POS_LIKE_ME.
     */
    private static final String BUNDLE_INDEX = "bundle_index";
    /**
     * Intent extra carrying the like-me total; onCreate reads it into mLikeMeCount, using 0 when
     * it is absent.
     */
    private static final String BUNDLE_LIKE_ME_COUNT = "bundle_like_me_count";

    // fragment 两个标签，一个是喜欢我的标签 一个是我喜欢的标签
    private static final int TAB_POS_LIKE_ME = 0;
    private static final int TAB_POS_I_LIKE = 1;
    /**
     * The tags double as the fragment classes' simple names: showFragment compares the current
     * fragment's getSimpleName() with the tag to skip a switch that is not needed.
     */
    private static final String FRAGMENT_LIKE_ME = "LikeMeFragment";
    private static final String FRAGMENT_I_LIKE = "ILikeFragment";


    private String mTalkID;   // 自己的 talkId
    /**
     * Fragments cached by tag, filled by getFragmentFromMap so each tag maps to one instance for
     * the life of this activity.
     */
    private HashMap<String, Fragment> mFragmentMap;
    private Fragment mCurFragment;
    private int mCurTabIndex;
    /**
     * The -1 default is overwritten in onCreate, where a missing extra gives 0, so the query
     * branch runs only when a caller passes -1 explicitly.
     */
    private int mLikeMeCount = -1;

    /**
     * @param likeMeCount 喜欢的总数量
     */
    public static void start(Context context, int likeMeCount) {
        Intent starter = new Intent(context, LikeListActivity.class);
        starter.putExtra(BUNDLE_LIKE_ME_COUNT, likeMeCount);
        starter.putExtra(BUNDLE_INDEX, TAB_POS_LIKE_ME); // 默认显示哪一个标签页面
        context.startActivity(starter);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurTabIndex = getIntent().getIntExtra(BUNDLE_INDEX, TAB_POS_LIKE_ME);
        mLikeMeCount = getIntent().getIntExtra(BUNDLE_LIKE_ME_COUNT, 0);
        if (savedInstanceState != null) {
            // A saved tab index takes precedence over the intent's, so recreation returns to the
            // tab the user last had open.
            mCurTabIndex = savedInstanceState.getInt("curTabIndex", TAB_POS_LIKE_ME);
        }
        StatusBarUtil.setLightMode(this);
        getWindow().setBackgroundDrawable(null);
        mBinding.tabLayoutLikeList.addOnTabSelectedListener(this);
        mBinding.tabLayoutLikeList.addOnTabSelectedListener(new TabSelectedChangeTextSizeStyleListener(mBinding.tabLayoutLikeList));
        mBinding.ivToolbarBack.setOnClickListener(this);
        mFragmentMap = new HashMap<>();
        mTalkID = MyApp.getInstance().getTalkId();

        if (mLikeMeCount == -1) {
            queryLikeMeList();
        }else {
            // Calling select() on the tab that is already selected fires only onTabReselected, so
            // onTabSelected is called explicitly to make sure a fragment is shown. When select()
            // did fire it, the second call returns early in showFragment.
            mBinding.tabLayoutLikeList.getTabAt(mCurTabIndex).select();
            onTabSelected(mBinding.tabLayoutLikeList.getTabAt(mCurTabIndex));
        }
        // Runs before EventBus registration; it only posts events or starts a request, so it does
        // not need this activity to receive them.
        fillReadState();
        EventBus.getDefault().register(this);

        getWindow().setBackgroundDrawable(null);
    }

    private void fillReadState() {
        if (isVIP())
            RetrofitManager.getService().updateSearchEdgeUser(MyApp.getInstance().getTalkId())
                    .compose(RxCommon.rxCommonWithLifeCycle(this))
                    .subscribe(new com.melnetro.zenvevel.rx.RespObserver<Void>() {
                        @Override
                        public void onSucceed(Void data) {
                            EventBus.getDefault().post(new ReadLikeMeEvent());
                        }
                    });
        else
            EventBus.getDefault().post(new ChangeHomeLikeMeEvent());
    }

    /**
     * Requests page 1 with a size of 10 only to read the total; the users in the response are not
     * used here.
     */
    private void queryLikeMeList() {
        RetrofitManager.getService().getLikeMeList(10, 1, mTalkID)
                .compose(RxCommon.rxCommonWithLifeCycle(this))
                .subscribe(new com.melnetro.zenvevel.rx.RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject resp) {
                        // The response can arrive after finish(); skipping it then keeps tabs and
                        // fragments from being changed on a closing activity.
                        if (!isFinishing()) {
                            mLikeMeCount = RespUtil.getTotal(resp);
                            // With a positive total, read state is reported a second time, after
                            // the call already made in onCreate.
                            if(mLikeMeCount>0)
                             fillReadState();
                            mBinding.tabLayoutLikeList.getTabAt(mCurTabIndex).select();
                            onTabSelected(mBinding.tabLayoutLikeList.getTabAt(mCurTabIndex));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("curTabIndex", mCurTabIndex);
    }

    @Override
    protected ActivityLikeListBinding onBindingView() {
        return ActivityLikeListBinding.inflate(getLayoutInflater());
    }


    // 根据标签显示不同的子页面
    private void showFragment(String tag) {
        // Choosing the fragment already shown does nothing, which makes the repeated onTabSelected
        // calls harmless.
        if (mCurFragment != null && mCurFragment.getClass().getSimpleName().equals(tag))
            return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mCurFragment != null) {
            ft.hide(mCurFragment);
        }
        Fragment fragment = getFragmentFromMap(tag);
        // A fragment restored by the FragmentManager is already added, so it is only shown and not
        // added a second time under the same tag.
        if (!fragment.isAdded()) {
            ft.add(R.id.frame_like_list_container, fragment, tag);
        }
        ft.show(fragment);
        // Allows the commit from the network callback even after state has been saved; if the
        // activity is then restored, this transaction can be lost.
        ft.commitAllowingStateLoss();
        mCurFragment = fragment;
    }

    /**
     * Looks in the local map first, then in the FragmentManager by tag so that fragments restored
     * after recreation are reused, and only then creates one; any tag other than FRAGMENT_LIKE_ME
     * yields an ILikeFragment.
     */
    private Fragment getFragmentFromMap(String tag) {
        if (mFragmentMap.get(tag) == null) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment == null) {
                if (FRAGMENT_LIKE_ME.equals(tag))
                    fragment = LikeMeFragment.newInstance();
                else
                    fragment = ILikeFragment.newInstance();
            }
            mFragmentMap.put(tag, fragment);
        }
        return mFragmentMap.get(tag);
    }

    // 返回给当前登录用户的vip情况
    private boolean isVIP() {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // No stored user counts as not VIP, and any nonzero vip value counts as VIP.
        return userInfo != null && userInfo.getVip() != 0;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // No presenter; this activity sends its requests directly through RetrofitManager.
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.ivToolbarBack) {
            finish();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Stored before switching so that onSaveInstanceState saves the latest tab; positions
        // other than 0 and 1 change nothing else.
        mCurTabIndex = tab.getPosition(); //标签位置
        // 显示标签对应子页面
        if(tab.getPosition()==TAB_POS_LIKE_ME)  // 喜欢我的
            showFragment(FRAGMENT_LIKE_ME);
        else if(tab.getPosition()==TAB_POS_I_LIKE) // 我喜欢的
            showFragment(FRAGMENT_I_LIKE);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Delivered on the main thread, so the tab and fragment changes here run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipBuySuccess(VipBuyEvent event) {
        if (event != null && event.isSuccess()) {
            mBinding.tabLayoutLikeList.getTabAt(TAB_POS_LIKE_ME).select();
            onTabSelected(mBinding.tabLayoutLikeList.getTabAt(TAB_POS_LIKE_ME));
            fillReadState();
        }
    }

}
