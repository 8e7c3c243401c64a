/*
 * Shows reward records from LuckyRecordPresenter with pull-to-refresh, load-more and a year-month
 * filter. The swipe layout's callbacks and the first load all call presenter.queryRecord with
 * mDateRange and mPage. The presenter answers through queryUserGiftTaskRewardListSuccess or
 * showRecordError. mPage is the shared state: refresh resets it to 1, load-more raises it before
 * the request, and an error lowers it again. The toolbar icon's listener uses mPvTime, which
 * initTimePicker builds from initView.
 */
package com.melnetro.zenvevel.ui.market.lucky.record;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.UserGiftTaskRewardInfo;
import com.melnetro.zenvevel.databinding.ActivityRechargeRecordBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.utils.RcvLoadManger;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;

import java.util.Calendar;

public class LuckyRecordActivity extends MvpActivity<ActivityRechargeRecordBinding, LuckyRecordContract.LuckyRecordView, LuckyRecordPresenter>
        implements LuckyRecordContract.LuckyRecordView {

    private LuckyRecordGroupAdapter mRechargeRecordGroupAdapter;

    private RcvLoadManger mRcvLoadManger;
    private TimePickerView mPvTime;

    /**
     * 当前选择的时间范围
     */
    private String mDateRange;
    /**
     * Page index sent with each query, starting at 1; page 1 replaces the list and later pages
     * append to it.
     */
    private int mPage = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LuckyRecordActivity.class));
    }

    @Override
    protected ActivityRechargeRecordBinding getContentView() {
        return ActivityRechargeRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.toolbar.init(this, R.string.activity_rule_award);
        mBinding.toolbar.toggleRightIconVisible(true);
        mBinding.toolbar.setRightIcon(R.mipmap.wallet_income_date_choose);
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        getWindow().setBackgroundDrawable(null);
        initTimePicker();
    }

    @Override
    protected void initData() {
        mRechargeRecordGroupAdapter = new LuckyRecordGroupAdapter();
        mRcvLoadManger = new RcvLoadManger(mRechargeRecordGroupAdapter, this, v -> mBinding.swipeLoadLayout.onRefresh(mBinding.swipeLoadLayout));
        mRcvLoadManger.showLoading();
        mBinding.rcv.setAdapter(mRechargeRecordGroupAdapter);
        // The first load runs while mDateRange is still null, so a null date is sent until a month
        // is picked.
        presenter.queryRecord(mDateRange, mPage);
        mBinding.swipeLoadLayout.setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onLoadMore(SwipeLoadHelper swipeLoadHelper) {
                // Raised before the request; showRecordError lowers it again if this page fails,
                // so the next load-more asks for the same page.
                mPage++;
                presenter.queryRecord(mDateRange, mPage);
            }

            @Override
            public void onRefresh(SwipeLoadHelper swipeLoadHelper) {
                // Back to page 1 so the response replaces both the list and the month totals.
                mPage = 1;
                presenter.queryRecord(mDateRange, mPage);
            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.toolbar.setRightIconClickListener(v -> mPvTime.show());
    }


    @Override
    public LuckyRecordPresenter createPresenter() {
        return new LuckyRecordPresenter(this);
    }

    private void initTimePicker() {
        String nowMonth = DateUtil.getYYMM(System.currentTimeMillis());
        String[] split = nowMonth.split("-");
        int nowYear = Integer.valueOf(split[0]);
        int month = Integer.valueOf(split[1]);
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based and day 0 rolls back one day, so a parsed month value m
        // lands on the last day of Calendar month m-1; for m = 3 that is the last day of index 2.
        // The end date uses the same value, so the initial selection is also the latest month
        // allowed.
        selectedDate.set(nowYear, month, 0);

        Calendar startDate = Calendar.getInstance();
        // Month 0 with day 0 rolls back into the year before nowYear - 20, so the range starts
        // about twenty years back.
        startDate.set(nowYear - 20, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(nowYear, month, 0);

        mPvTime = new TimePickerBuilder(this, (date, v) -> {
            // Stores the picked year-month as the filter and starts a refresh on the swipe layout
            // rather than querying directly.
            mDateRange = DateUtil.getYYMM(date);
            mBinding.swipeLoadLayout.startRefresh();
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .setOutSideCancelable(true)
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .setDate(selectedDate)
                .setSubmitText(getString(R.string.confirm))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.text_dark))
                .setBgColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .setTextColorOut(ContextCompat.getColor(this, R.color.text_dark1))
                .setCancelText(getString(R.string.cancel))
                .build();

        Dialog mDialog = mPvTime.getDialog();
        if (mDialog != null) {

            // A full-width container anchored to the bottom with no side margins, so the dialog
            // picker sits along the bottom edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            ViewGroup dialogContainerLayout = mPvTime.getDialogContainerLayout();
            dialogContainerLayout.setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }

        }
    }

    @Override
    public void queryUserGiftTaskRewardListSuccess(UserGiftTaskRewardInfo giftBagTaskRewardRecord) {
        // Only the first page replaces the month totals and the list; later pages append rows and
        // keep the totals from page 1.
        if (mPage == 1) {
            mRechargeRecordGroupAdapter.setRechargeRecordMoneyCountInfos(giftBagTaskRewardRecord.getCounts());
            mRcvLoadManger.showEmpty();
            mRechargeRecordGroupAdapter.setNewData(giftBagTaskRewardRecord.getRewardList());
        } else {
            mRechargeRecordGroupAdapter.addData(giftBagTaskRewardRecord.getRewardList());

        }
        mBinding.swipeLoadLayout.endSwipeLoad(mRechargeRecordGroupAdapter.getItemCount(),
                giftBagTaskRewardRecord.getTotal(), mPage == 1);
    }

    @Override
    public void showRecordError() {
        // Page 1 is never lowered, so a failed refresh retries page 1.
        if (mPage > 1) {
            mPage--;
        }
        mRcvLoadManger.showLoadError();
    }

}
