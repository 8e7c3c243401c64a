/*
 * Shows today's income as three rows. The screen creates an adapter with an empty info object and
 * asks the presenter to load today's records. When the presenter calls back with the list, it sums
 * the amounts per channel and gives one combined TodayIncomeInfo to the adapter. The presenter
 * comes from createPresenter and is used in initData, so the base activity must build it before
 * initData runs.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.today;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.HistoryIncomeInfo;
import com.melnetro.zenvevel.data.TodayIncomeInfo;
import com.melnetro.zenvevel.databinding.ActivityTodayIncomeBinding;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.utils.ArithmeticUtils;

import java.util.List;

public class TodayIncomeActivity extends MvpActivity<ActivityTodayIncomeBinding,
        TodayIncomeContract.TodayIncomeView, TodayIncomePresenter>
        implements TodayIncomeContract.TodayIncomeView {

    private TodayIncomeAdapter mTodayIncomeAdapter;

    public static void start(Context conTagxt) {
        Intent starter = new Intent(conTagxt, TodayIncomeActivity.class);
        conTagxt.startActivity(starter);
    }

    @Override
    protected ActivityTodayIncomeBinding getContentView() {
        return ActivityTodayIncomeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.toolbar.init(this, R.string.wallet_income_today);
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        // Drops the window's default background so it is not drawn beneath the layout.
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    protected void initData() {
        // Starts with an empty info object so the list has rows before the query returns; these
        // rows also stay if the result is empty.
        mTodayIncomeAdapter = new TodayIncomeAdapter(new TodayIncomeInfo());
        mBinding.rcv.setAdapter(mTodayIncomeAdapter);
        presenter.queryTodayIncome();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public TodayIncomePresenter createPresenter() {
        return new TodayIncomePresenter(this);
    }

    @Override
    public void showTodayIncome(List<HistoryIncomeInfo> list) {
        // Null or empty results leave the adapter unchanged, and returning here also guards the
        // list.get(0) below.
        if (list == null || list.size() == 0) {
            return;
        }
        int giftIncome = 0;
        int photoIncome = 0;
        int otherIncome = 0;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            HistoryIncomeInfo incomeInfo = list.get(i);
            // Channel 11 adds to the photo total, 12 to the gift total, and 14 and 15 both to the
            // other total; any other channel is skipped. For example, records (channel 14, price
            // 3) and (channel 15, price 5) give otherIncome 8.
            switch (incomeInfo.channel) {
                case 11:
                    photoIncome += incomeInfo.totalPrice;
                    break;
                case 12:
                    giftIncome += incomeInfo.totalPrice;
                    break;
                case 14:
                case 15:
                    otherIncome += incomeInfo.totalPrice;
                    break;
            }
        }

        // One exchange rate, taken from the first record, is used for all three totals.
        double rate = list.get(0).exchangeRate;

        // Each total is passed to ArithmeticUtils.mul with that rate and a scale argument of 2,
        // and the result is shown as the converted amount.
        double giftIncomeConvertible = ArithmeticUtils.mul(giftIncome, rate, 2);
        double photoIncomeConvertible = ArithmeticUtils.mul(photoIncome, rate, 2);
        double otherIncomeConvertible = ArithmeticUtils.mul(otherIncome, rate, 2);
        TodayIncomeInfo info = new TodayIncomeInfo(
                String.valueOf(photoIncome),
                String.valueOf(photoIncomeConvertible),
                String.valueOf(giftIncome),
                String.valueOf(giftIncomeConvertible),
                String.valueOf(otherIncome),
                String.valueOf(otherIncomeConvertible));

        mTodayIncomeAdapter.fillData(info);
    }
}
