/*
 * Shows a horizontal guide whose pages snap one at a time, and sends page start and end events to
 * GuideTracker as the user swipes. On first launch it writes a flag to SharedPreferences and
 * records a one-time activation count. The adapter's page buttons call openMainAfterGuide, which
 * logs the page the user left from, applies code 100 through AppConfig and launches the main
 * screen. currentPage links the scroll listener to onDestroy, so the page still open at teardown
 * gets its end event.
 */
package com.melnetro.zenvevel.ui.feature;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.AppConfig;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.presenter.BasePresenter;
import com.melnetro.zenvevel.ui.BaseActivity;
import com.melnetro.zenvevel.ui.MainLauncher;
import com.melnetro.zenvevel.utils.GuideTracker;

public class FeatureActivity extends BaseActivity {

    private static final String SP_FIRST_START_FILE = "sp_first_start";
    private static final String SP_KEY_FIRST_START = "sp_key_first_key";
    private static final String GUIDE_KEY_1 = "引导页1";
    private static final String GUIDE_KEY_2 = "引导页2";
    private static final String GUIDE_KEY_3 = "引导页3";

    private LinearLayoutManager layoutManager;
    @BindView(R.id.rcv)
    RecyclerView mRcv;
    /**
     * Holds one key per page, in adapter position order, so guideKeys[position] names the page at
     * that position.
     */
    private String[] guideKeys = {GUIDE_KEY_1, GUIDE_KEY_2, GUIDE_KEY_3};
    /**
     * Index in guideKeys of the page whose start event was sent last. It starts at 0 to match the
     * initial start event for GUIDE_KEY_1.
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initRecycler must run first because the scroll listener and openMainAfterGuide read
        // layoutManager.
        initRecycler();
        setupGuideTracking();
    }

    private void initRecycler() {
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRcv.setLayoutManager(layoutManager);
        // Snapping settles every fling on a whole page, so the first visible position is the page
        // being shown.
        new PagerSnapHelper().attachToRecyclerView(mRcv);
        mRcv.setAdapter(new FeatureAdapter());
    }

    private void setupGuideTracking() {
        markFirstStart();
        GuideTracker.onPageStart(this, GUIDE_KEY_1);
        mRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reacting only when the list comes to rest gives one end/start pair per swipe.
                // For example, swiping from page 0 to 1 ends GUIDE_KEY_1, sets currentPage to 1
                // and starts GUIDE_KEY_2. A swipe that settles back on the same page ends and
                // restarts that same key.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    GuideTracker.onPageEnd(FeatureActivity.this, guideKeys[currentPage]);
                    currentPage = layoutManager.findFirstVisibleItemPosition();
                    GuideTracker.onPageStart(FeatureActivity.this, guideKeys[currentPage]);
                }
            }
        });
    }

    public void openMainAfterGuide() {
        // The position at click time decides which tracker call runs. Any position other than 0 or
        // 1 falls to trackPageThree.
        int i = layoutManager.findFirstVisibleItemPosition();
        if (i == 0) {
            GuideTracker.trackPageOne();
        } else if (i == 1) {
            GuideTracker.trackPageTwo();
        } else {
            GuideTracker.trackPageThree();
        }
        AppConfig.applyCode(100);
        MainLauncher.launch(this);
    }

    private void markFirstStart() {
        SharedPreferences preferences = getSharedPreferences(SP_FIRST_START_FILE, Context.MODE_PRIVATE);
        // A missing flag reads as false, so only the first run writes true and counts the
        // activation. apply writes in the background.
        if (!preferences.getBoolean(SP_KEY_FIRST_START, false)) {
            preferences.edit().putBoolean(SP_KEY_FIRST_START, true).apply();
            AppCountInfoManage.addActivateUserNoRepeat();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the event for the page left open, pairing it with the last onPageStart.
        GuideTracker.onPageEnd(this, guideKeys[currentPage]);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feature;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returns null, so this screen creates no presenter.
        return null;
    }
}
