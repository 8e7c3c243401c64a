/*
 * Shows a paged list of historical income records with a month filter. The presenter's queryRecord
 * takes a page number, the user's talk id and the selected month string, and answers through
 * fillRecord or fillRecordError. The shared page field tells those callbacks whether a result
 * replaces the list or is appended. Pull-to-refresh resets it to 1, load-more advances it, and a
 * failed later page steps it back. Picking a month in the bottom time picker stores the month
 * string and asks the swipe layout to refresh.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.history;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.HistoryIncomeInfo;
import com.melnetro.zenvevel.ui.BaseActivity;
import com.melnetro.zenvevel.utils.DateUtils;
import com.melnetro.zenvevel.utils.LoadStateHelper;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class HistoryIncomeActivity extends BaseActivity implements HistoryIncomeContract.HistoryIncomeView {

    /**
     * 1-based page of the latest request; fillRecord and fillRecordError read it, so it must
     * already hold the requested page when a response arrives.
     */
    private int page = 1;
    @BindView(R.id.toolbar)
    ToolbarView mToolbar;
    @BindView(R.id.rcv)
    RecyclerView mRcv;
    @BindView(R.id.swipe_load_layout)
    SwipeLoadLayout mSwipeLoadLayout;

    private HistoryIncomeGroupAdapter adapter;
    private com.bigkoo.pickerview.view.TimePickerView timePicker;
    private LoadStateHelper loadStateHelper;
    /**
     * Month filter sent with every query; it stays null until a month is chosen in the picker, so
     * the earlier queries pass null.
     */
    private String selectedDate;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // The presenter field is cast to HistoryIncomePresenter elsewhere in this class, which
        // holds because newPresenter always builds that type.
        return newPresenter();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, HistoryIncomeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        // Reuses the layout named for the income detail screen; only its toolbar, list and swipe
        // layout are bound here.
        return R.layout.activity_income_detail;
    }

    /**
     * BaseActivity calls this hook once the layout is bound and the presenter made.
     */
    @Override
    protected void initListeners() {
        initView();
        initData();
    }

    protected void initView() {
        mToolbar.init(this, R.string.wallet_income_detail);
        mToolbar.setRightIconVisible(true);
        mToolbar.setRightIcon(R.mipmap.wallet_income_date_choose);

        mRcv.setLayoutManager(new LinearLayoutManager(this));

        // Clears the window background so only the layout's own backgrounds are drawn.
        getWindow().setBackgroundDrawable(null);

        initTimePicker();
    }

    protected void initData() {

        // Read once; both listeners below capture this value, so refresh and load-more keep using
        // the id the first query was sent with.
        String userId = MyApp.getInstance().getTalkId();

        ((HistoryIncomePresenter) presenter).queryRecord(page, userId, selectedDate);

        mSwipeLoadLayout.setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onRefresh(@NonNull SwipeLoadHelper event) {
                //刷新
                page = 1;
                ((HistoryIncomePresenter) presenter).queryRecord(page, userId, selectedDate);
            }

            // Load more advances page before the request, so that fillRecord sees the page the
            // result belongs to.
            @Override
            public void onLoadMore(@NonNull SwipeLoadHelper event) {
                //加载
                page++;
                ((HistoryIncomePresenter) presenter).queryRecord(page, userId, selectedDate);
            }
        });

        adapter = new HistoryIncomeGroupAdapter();

        // The helper is given the adapter and uses onRetryClick as its retry action; loading is
        // shown until the first fillRecord or fillRecordError.
        loadStateHelper = new LoadStateHelper(adapter, this, this::onRetryClick);
        loadStateHelper.showLoading();

        mRcv.setAdapter(adapter);
    }

    private void onRetryClick(View view) {
        // Retry reuses the layout's own refresh entry, passing the layout itself as the helper
        // argument.
        mSwipeLoadLayout.onRefresh(mSwipeLoadLayout);
    }

    private void showTimePicker(View view) {
        timePicker.show();
    }

    @Override
    protected void setListeners() {
        mToolbar.setRightIconClickListener(view -> showTimePicker(view));
    }

    @NonNull
    public HistoryIncomePresenter newPresenter() {
        return new HistoryIncomePresenter(this);
    }

    private void initTimePicker(){
        // The first two dash-separated parts of the formatted current time are read as the year
        // and the 1-based month.
        String dateStr = DateUtils.formatTime(System.currentTimeMillis());
        String[] split = dateStr.split("-");
        int year = Integer.valueOf(split[0]);
        int month = Integer.valueOf(split[1]);

        //时间选择
        Calendar selectedDate = Calendar.getInstance();
        // This local Calendar shadows the selectedDate field, which this method leaves untouched.
        // Calendar months are 0-based, so the 1-based month with day 0 lands on the last day of
        // that month: month 5 is index 5, the sixth month, and day 0 rolls back to the final day
        // of the fifth.
        selectedDate.set(year, month, 0);

        Calendar startDate = Calendar.getInstance();
        // Month index 0 with day 0 rolls back to the last day of the year before year - 20, so the
        // range spans a little over twenty years.
        startDate.set(year - 20, 0, 0);

        Calendar endDate = Calendar.getInstance();
        // The range ends on the last day of the current month, so later months cannot be picked.
        endDate.set(year, month, 0);

        // Only the first two columns, year and month, are enabled; the picker is built as a dialog
        // that closes on an outside tap.
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> {
            //选中事件回调
            onTimeSelected(date, v);
        }).setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .setOutSideCancelable(true).setRangDate(startDate, endDate)// 起始终止年月日设定
                .setDate(selectedDate)// 默认选中项
                .setLabel("", "", "", "", "", "")
                .setSubmitText(getString(R.string.confirm))
                .setCancelText(getString(R.string.cancel))
                .build();

        Dialog mDialog = timePicker.getDialog();
        // When a dialog exists, its container is stretched to full width and the window is pinned
        // to the bottom with a slide animation.
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);// 修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);// 改成Bottom,底部显示
            }
        }
    }

    private void onTimeSelected(Date date, View view) {
        // Stores the formatted month for every later query, then calls autoRefresh on the swipe
        // layout; page itself is not reset here.
        selectedDate = DateUtils.formatDate(date);
        mSwipeLoadLayout.autoRefresh();
    }

    @Override
    public void fillRecord(List<HistoryIncomeInfo> list, int pageSize) {
        // Page 1 replaces the list and leaves the loading or error state; any later page is
        // appended.
        if (page == 1) {
            loadStateHelper.showContent();
            adapter.setNewData(list);
        } else {
            adapter.addData((Collection) list);
        }

        // Passes the size of this batch together with the page size asked for, and marks whether
        // this was the first page.
        mSwipeLoadLayout.endSwipeLoadWithPageSize(list.size(), pageSize, page == 1);
    }

    @Override
    public void fillRecordError() {
        // Steps a failed load-more back, so the next load-more asks for the same page again; page
        // never drops below 1.
        if (page > 1) {
            page--;
        }
        // The error state is shown for any failed page, including later ones.
        loadStateHelper.showError();
    }
}
