package com.melnetro.zenvevel.wallet;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.ApolloModel;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.ui.mine.wallet.income.detail2.IncomeDetailActivity;
import com.melnetro.zenvevel.ui.mine.wallet.income.preview.IncomePreviewActivity;
import com.melnetro.zenvevel.ui.mine.wallet.income.withdrawal.WithdrawalActivity;
import com.melnetro.zenvevel.ui.mine.wallet.income.withdrawal.record.WithdrawRecordActivity;
import com.melnetro.zenvevel.ui.mine.wallet.account.WalletAccountActivity;
import com.melnetro.zenvevel.ui.mine.wallet.withdraw.WithdrawActivity;
import com.melnetro.zenvevel.utils.ClickUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.Duration;

import io.rong.imlib.RongIMClient;
import standin.server.Store;
import standin.server.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An anchor's income: the overview, withdrawing at the exchange rate, the withdrawal history. */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    @Before
    public void setUp() throws Exception {
        // the app's double-tap guard is static and the fake clock restarts with each test
        Field last = ClickUtil.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** A tap a second after the one before, past the app's double-tap guard. */
    private static void tap(View view) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    /** An anchor whose income is 1000 blue diamonds (10 dollars), sent as gifts by a caller. */
    private static Store.User anchorWithIncome() {
        Wallet wallet = TestServer.get().store().wallet;
        Store.User caller = TestServer.newUser("Cal", 1);
        Store.User anchor = TestServer.newUser("Ana", 0);
        wallet.credit(caller, Wallet.BLUE, 1000);
        TestServer.logIn(caller);
        RetrofitManager.getService().sendGiftBlue(5, caller.talkId, anchor.talkId, null, "gift13", "Cal", "",
                "Ana", "", 14).blockingFirst();
        TestServer.logIn(anchor);
        ApolloModel.getsInstance().updateConfigs();
        TestServer.waitFor(() -> !ApolloConfig.withdrawalAccountTypeInfos.isEmpty(), 5000);
        return anchor;
    }

    private static WithdrawalActivity openWithdrawal() {
        IncomePreviewActivity preview = Robolectric.buildActivity(IncomePreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IncomePreviewActivity.class)).setup().get();
        TestServer.waitFor(() -> loaded(preview, R.id.tv_under_withdraw), 5000);
        tap(preview.findViewById(R.id.tv_goto_withdrawal_ui));
        Intent next = Shadows.shadowOf(preview).getNextStartedActivity();
        assertEquals(WithdrawalActivity.class.getName(), next.getComponent().getClassName());
        WithdrawalActivity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class, next).setup().get();
        TestServer.waitFor(() -> loaded(withdrawal, R.id.tv_server_fee_details)
                && loaded(withdrawal, R.id.tv_withdrawal_exchange_rate), 5000);
        ((EditText) withdrawal.findViewById(R.id.et_user_real_name)).setText("Ana Smith");
        ((EditText) withdrawal.findViewById(R.id.et_withdrawal_account)).setText("ana@example.com");
        return withdrawal;
    }

    /** The screen's text view shows what the server sent. */
    private static boolean loaded(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().length() > 0;
    }

    @Test
    public void withdrawIncomeAtExchangeRateAndSeeItInHistory() {
        Store.User anchor = anchorWithIncome();
        Wallet wallet = TestServer.get().store().wallet;
        WithdrawalActivity withdrawal = openWithdrawal();
        assertTrue(((TextView) withdrawal.findViewById(R.id.tv_withdrawal_exchange_rate)).getText().toString().contains("0.01"));
        assertEquals("10.0", ((EditText) withdrawal.findViewById(R.id.et_withdrawal_money)).getText().toString());

        tap(withdrawal.findViewById(R.id.tv_withdrawal));
        TestServer.waitFor(withdrawal::isFinishing, 5000);
        assertTrue(withdrawal.isFinishing());
        assertEquals(0, new BigDecimal("0").compareTo(wallet.withdrawable(anchor.talkId)));

        WithdrawRecordActivity record = Robolectric.buildActivity(WithdrawRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawRecordActivity.class)).setup().get();
        RecyclerView rows = record.findViewById(R.id.rcv);
        TestServer.waitFor(() -> rows.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() > 0, 5000);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }

    @Test
    public void incomeDetailsListTheGifts() {
        anchorWithIncome();
        IncomePreviewActivity preview = Robolectric.buildActivity(IncomePreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IncomePreviewActivity.class)).setup().get();
        TestServer.waitFor(() -> loaded(preview, R.id.tv_under_withdraw), 5000);
        tap(preview.findViewById(R.id.tv_show_can_withdrawal_blue));
        Intent next = Shadows.shadowOf(preview).getNextStartedActivity();
        assertEquals(IncomeDetailActivity.class.getName(), next.getComponent().getClassName());
        IncomeDetailActivity details = Robolectric.buildActivity(IncomeDetailActivity.class, next).setup().get();
        RecyclerView rows = details.findViewById(R.id.rcv);
        TestServer.waitFor(() -> rows.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() > 0, 5000);
        assertTrue(((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() > 0);
    }

    @Test
    public void amountsOutsideMinimumAndIncomeAreRefused() {
        Store.User anchor = anchorWithIncome();
        Wallet wallet = TestServer.get().store().wallet;
        WithdrawalActivity withdrawal = openWithdrawal();
        EditText money = withdrawal.findViewById(R.id.et_withdrawal_money);
        TextView tip = withdrawal.findViewById(R.id.tv_can_withdrawal_money_tips);

        for (String amount : new String[]{"11", "4"}) {
            money.setText(amount);
            tap(withdrawal.findViewById(R.id.tv_withdrawal));
            TestServer.waitFor(() -> tip.getVisibility() == View.VISIBLE, 5000);
            assertEquals(View.VISIBLE, tip.getVisibility());
            assertTrue(!withdrawal.isFinishing());
        }
        assertEquals(0, new BigDecimal("10").compareTo(wallet.withdrawable(anchor.talkId)));
    }

    @Test
    public void olderWithdrawScreensOpenWithTheWallet() {
        Store.User user = TestServer.newUser("Old", 0);
        TestServer.logIn(user);
        String info = "{\"totalPrice\":500,\"blueDia\":20}";
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class).putExtra("bundle_all", info)).setup().get();
        assertEquals("500", ((TextView) withdraw.findViewById(R.id.txt_balance)).getText().toString());
        assertEquals(6, ((RecyclerView) withdraw.findViewById(R.id.rcv)).getAdapter().getItemCount());

        WalletAccountActivity account = Robolectric.buildActivity(WalletAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WalletAccountActivity.class).putExtra("bundle_all", info)).setup().get();
        TestServer.waitFor(() -> false, 500);
        assertTrue(!account.isFinishing());
    }
}
