/*
 * Shows a fixed list of banks and returns the one the user taps to the screen that opened it. The
 * caller launches it through start for a result, and initData asks the presenter to build the
 * list. The presenter calls back into showBankList, which installs an adapter and listens to its
 * click stream. The first click serializes the chosen BankSelectInfo to JSON, sets RESULT_OK and
 * finishes, so the caller reads the extra from its activity-result callback.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.bank;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BankSelectInfo;
import com.melnetro.zenvevel.databinding.ActivityBankListBinding;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.widget.decoration.DividerItemDecoration;

import java.util.List;

public class BankListActivity extends MvpActivity<ActivityBankListBinding, BankListContract.BankListView, BankListPresenter> implements BankListContract.BankListView {
    /**
     * The caller finds the selected bank under this key as a Gson JSON string, and must parse it
     * back into BankSelectInfo.
     */
    public static final String BUNDLE_SELECTED_BANK = "bundle_selected_bank";

    /**
     * Uses startActivityForResult, so the caller gets the choice back under the same requestCode.
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, BankListActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected ActivityBankListBinding getContentView() {
        return ActivityBankListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.toolbar.init(this, R.string.withdraw_bind_title_bank_select);
        mBinding.rcv.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, 1, R.drawable.divider_f5f5f9);
        mBinding.rcv.addItemDecoration(itemDecoration);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        // The presenter builds the list in memory and calls showBankList before this method
        // returns, as long as the view is attached.
        presenter.fillBankList();
    }

    @Override
    public BankListPresenter createPresenter() {
        return new BankListPresenter(this);
    }

    @Override
    public void showBankList(List<BankSelectInfo> datas) {
        BankListAdapter adapter = new BankListAdapter(datas);
        // The click subscription is tied to this activity's lifecycle through
        // RxCommon.withLifeCycle, so it does not outlive the screen.
        adapter.getOnClickSubject()
                .compose(RxCommon.withLifeCycle(this))
                .subscribe(info -> {
                    Intent intent = new Intent();
                    // The object is sent as JSON text through Gson rather than as a Parcelable
                    // extra.
                    intent.putExtra(BUNDLE_SELECTED_BANK, MyApp.getInstance().getGson().toJson(info));
                    setResult(RESULT_OK, intent);
                    finish();
                });
        mBinding.rcv.setAdapter(adapter);
    }
}
