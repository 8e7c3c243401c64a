/*
 * Shows the signed-in user's recharge orders as a paged list, with an optional year-month filter
 * chosen from a bottom time picker. The presenter fetches pages and calls back into showRecord or
 * showRecordError. Those callbacks read mPage to decide whether to replace the list and month
 * totals or append rows. Pull-to-refresh resets mPage to 1 and load-more raises it, and both send
 * the current mDateRange. Deleting a row removes it from the adapter right away and then asks the
 * presenter to tell the server.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.record;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.RechargeRecordGroupInfo;
import com.melnetro.zenvevel.data.RechargeRecordOrderInfo;
import com.melnetro.zenvevel.databinding.ActivityRechargeRecordBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.utils.RcvLoadManger;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;

import java.util.Calendar;

public class RechargeRecordActivity extends MvpActivity<ActivityRechargeRecordBinding, RechargeRecordContract.RechargeRecordView, RechargeRecordPresenter> implements RechargeRecordContract.RechargeRecordView {

    /**
     * Starts the screen with no extras, so all of its state is built in initView and initData.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, RechargeRecordActivity.class);
        context.startActivity(starter);
    }

    private RechargeRecordGroupAdapter mRechargeRecordGroupAdapter;
    /**
     * One-based page of the latest request. Load-more raises it before querying and a failed
     * load-more lowers it again. showRecord compares it with 1 to choose between replacing and
     * appending.
     */
    private int mPage = 1;
    private RcvLoadManger mRcvLoadManger;
    private TimePickerView mPvTime;
    /**
     * Year-month filter set by the picker. It stays null until a month is confirmed, so the first
     * query is sent with a null date.
     */
    private String mDateRange;

    @Override
    protected ActivityRechargeRecordBinding getContentView() {
        return ActivityRechargeRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.toolbar.init(this, R.string.wallet_recharge_record);
        mBinding.toolbar.toggleRightIconVisible(true);
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));

        // Removes the window background so only the layout's own backgrounds are drawn.
        getWindow().setBackgroundDrawable(null);

        initTimePicker();
    }

    @Override
    protected void initData() {
        mRechargeRecordGroupAdapter = new RechargeRecordGroupAdapter();
        // The load manager's retry action is passed to the swipe layout's onRefresh, so retrying
        // goes through the same refresh path as a pull.
        mRcvLoadManger = new RcvLoadManger(mRechargeRecordGroupAdapter, this, view -> mBinding.swipeLoadLayout.onRefresh(mBinding.swipeLoadLayout));
        mRcvLoadManger.setEmptyRes(R.mipmap.empty_state_no_data);
        // The loading state is shown before the first request, so the list is not blank while page
        // 1 is loading.
        mRcvLoadManger.showLoading();
        mBinding.rcv.setAdapter(mRechargeRecordGroupAdapter);

        presenter.queryRecord(mDateRange, mPage);

        mBinding.swipeLoadLayout.setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onLoadMore(SwipeLoadHelper swipeLoadHelper) {
                // The page is raised before the request is sent. If the request fails,
                // showRecordError lowers it again so the next load-more asks for the same page.
                mPage += 1;
                presenter.queryRecord(mDateRange, mPage);
            }

            @Override
            public void onRefresh(SwipeLoadHelper swipeLoadHelper) {
                mPage = 1;
                presenter.queryRecord(mDateRange, mPage);
            }
        });

        mRechargeRecordGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.fyt_delete) {
                    // The order is read before remove because removing shifts later rows up, after
                    // which the position would point at the next order. The row disappears at once
                    // and the server request follows. Nothing on the presenter's failure path puts
                    // the row back.
                    RechargeRecordOrderInfo recordInfo = mRechargeRecordGroupAdapter.getItem(position);
                    //删除界面
                    mRechargeRecordGroupAdapter.remove(position);
                    //再通知服务端删除
                    presenter.deleteInfo(recordInfo.id, position);
                }
            }
        });
    }


    @Override
    public RechargeRecordPresenter createPresenter() {
        return new RechargeRecordPresenter(this);
    }

    @Override
    protected void initEvent() {

    }

    private void initTimePicker() {
        int year, month;
        // The current year and month come from DateUtil's "year-month" text, split on the dash.
        String date = DateUtil.getYYMM(System.currentTimeMillis());
        String[] dates = date.split("-");
        year = Integer.valueOf(dates[0]);
        month = Integer.valueOf(dates[1]);

        Calendar selectedDate = Calendar.getInstance();
        // Calendar months count from zero and a day of 0 rolls back to the last day of the month
        // before. So set(year, month, 0) with a one-based month of 3 lands on the last day of
        // March.
        selectedDate.set(year, month, 0);

        Calendar startDate = Calendar.getInstance();
        // Month index 0 with day 0 rolls back to the last day of the December before, so the
        // selectable range starts just before year minus 20.
        startDate.set(year - 20, 0, 0);

        Calendar endDate = Calendar.getInstance();
        endDate.set(year, month, 0);

        // On confirm, the picked date becomes the year-month filter and a refresh starts, so the
        // list reloads with the new filter. setType turns on only the year and month columns, and
        // the blank labels hide the unit text beside them.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, (date1, v) -> {
            mDateRange = DateUtil.getYYMM(date1);
            mBinding.swipeLoadLayout.startRefresh();
        }).setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .setOutSideCancelable(true)
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .setDate(selectedDate)
                .setTitleBgColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.text_dark))
                .setBgColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .setTextColorOut(ContextCompat.getColor(this, R.color.text_dark1))
                .setSubmitText(getString(R.string.confirm))
                .setCancelText(getString(R.string.cancel));
        mPvTime = timePickerBuilder.build();

        // The picker has a dialog only because isDialog(true) was set, so the null check guards
        // the dialog-only layout changes.
        Dialog mDialog = mPvTime.getDialog();
        if (mDialog != null) {

            // The picker container is stretched to full width with zero side margins and pinned to
            // the bottom. Together with the window gravity below, this makes the picker slide up
            // from the bottom edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            mPvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * Delete success needs no extra UI work, because the row was already removed when delete was
     * tapped.
     */
    @Override
    public void updateUserStatusSucceed() {

    }

    @Override
    public void showRecord(RechargeRecordGroupInfo datas) {
        // Page 1 (the first load, a refresh or a new filter) replaces both the month totals and
        // the rows. Any later page only appends rows.
        if (mPage == 1) {
            mRechargeRecordGroupAdapter.setRechargeRecordMoneyCountInfos(datas.counts);
            mRcvLoadManger.showEmpty();
            mRechargeRecordGroupAdapter.setNewData(datas.orders);
        } else {
            mRechargeRecordGroupAdapter.addData(datas.orders);
        }
        // The layout gets the row count shown and the server total, so it can tell whether more
        // pages remain. For example, 40 rows against a total of 45 still allows load-more.
        mBinding.swipeLoadLayout.endSwipeLoad(mRechargeRecordGroupAdapter.getItemCount(), datas.total, mPage == 1);
    }

    @Override
    public void showRecordError() {
        // Whether this was a refresh is read before the rollback, because the rollback can turn
        // page 2 into 1. A failed page 3 sets mPage back to 2, so the next load-more asks for page
        // 3 again.
        boolean isRefresh = mPage == 1;
        if (mPage > 1) {
            mPage -= 1;
        }
        mRcvLoadManger.showLoadError();
        mBinding.swipeLoadLayout.endSwipeLoad(false, isRefresh);
    }
}
