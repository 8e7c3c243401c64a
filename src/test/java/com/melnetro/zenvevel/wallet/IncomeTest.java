/*
 * Drives the anchor income screens against the test server under Robolectric. anchorWithIncome
 * prepares most tests: a caller's gift gives a new anchor 1000 blue diamonds of income, the anchor
 * ends up logged in, and the withdrawal account types are loaded. openWithdrawal then walks from
 * the income preview to the withdrawal form and fills in the payee fields, so a test only types an
 * amount and taps. Other tests cover the older withdraw screens, the record adapter's insert
 * notices and the time filter on the income details.
 */
package com.melnetro.zenvevel.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.WithdrawRecordInfo;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.ApolloModel;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.ui.mine.wallet.income.detail2.IncomeDetailActivity;
import com.melnetro.zenvevel.ui.mine.wallet.income.detail2.IncomeDetailPresenter;
import com.melnetro.zenvevel.ui.mine.wallet.income.preview.IncomePreviewActivity;
import com.melnetro.zenvevel.ui.mine.wallet.income.withdrawal.WithdrawalActivity;
import com.melnetro.zenvevel.ui.mine.wallet.income.withdrawal.record.WithdrawRecordActivity;
import com.melnetro.zenvevel.ui.mine.wallet.account.WalletAccountActivity;
import com.melnetro.zenvevel.ui.mine.wallet.withdraw.InputPasswordDialogFragment;
import com.melnetro.zenvevel.ui.mine.wallet.withdraw.WithdrawActivity;
import com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.account.BindAliPayOrBankActivity;
import com.melnetro.zenvevel.ui.mine.wallet.withdraw.record.WithdrawRecordAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.server.Store;
import standin.server.Wallet;

import static com.melnetro.zenvevel.wallet.WalletScreensTest.loggedIn;
import static com.melnetro.zenvevel.wallet.WalletScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** An anchor's income: the overview, withdrawing at the exchange rate, the withdrawal history. */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    /**
     * Reuses the session rule of the other wallet screen tests.
     */
    @Rule
    public final TestRule session = WalletScreensTest.session();

    /** A tap a second after the one before, past the app's double-tap guard. */
    private static void tap(View view) {
        // Idling the main looper for a second runs its due tasks and moves its clock on, so a
        // click that follows another one closely is still taken.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** An anchor whose income is 1000 blue diamonds (10 dollars), sent as gifts by a caller. */
    private static Store.User anchorWithIncome() {
        // The caller is credited before logging in, so the gift sent next can be paid for; the
        // anchor logs in only after the gift call has returned.
        Wallet wallet = TestServer.get().store().wallet;
        Store.User caller = TestServer.newUser("Cal", 1);
        Store.User anchor = TestServer.newUser("Ana", 0);
        wallet.credit(caller, Wallet.BLUE, 1000);
        TestServer.logIn(caller);
        // blockingFirst holds the test until the server answers the gift call, so the income
        // exists before the anchor's screens open.
        RetrofitManager.getService().sendGiftBlue(5, caller.talkId, anchor.talkId, null, "gift13", "Cal", "",
                "Ana", "", 14).blockingFirst();
        TestServer.logIn(anchor);
        // The wait makes sure the static list of withdrawal account types is filled before any
        // test opens the income screens.
        ApolloModel.getsInstance().updateConfigs();
        TestServer.waitFor(() -> !ApolloConfig.withdrawalAccountTypeInfos.isEmpty(), 5000);
        return anchor;
    }

    /**
     * Waits for the preview's tv_under_withdraw text, taps its withdrawal button, checks that the
     * started intent names WithdrawalActivity and opens that same intent. It then waits until both
     * the fee and the exchange rate text are filled, so tests read server values rather than empty
     * fields, and types a real name and an account so the withdrawal has a payee. Callers must
     * have run anchorWithIncome first.
     */
    private static WithdrawalActivity openWithdrawal() {
        IncomePreviewActivity preview = open(IncomePreviewActivity.class);
        TestServer.waitFor(() -> loaded(preview, R.id.tv_under_withdraw), 5000);
        tap(preview.findViewById(R.id.tv_goto_withdrawal_ui));
        // Robolectric records the started intent but does not launch it, so it is taken from the
        // shadow and opened by hand with its extras intact.
        Intent next = Shadows.shadowOf(preview).getNextStartedActivity();
        assertEquals(WithdrawalActivity.class.getName(), next.getComponent().getClassName());
        WithdrawalActivity withdrawal = open(WithdrawalActivity.class, next);
        TestServer.waitFor(() -> loaded(withdrawal, R.id.tv_server_fee_details)
                && loaded(withdrawal, R.id.tv_withdrawal_exchange_rate), 5000);
        ((EditText) withdrawal.findViewById(R.id.et_user_real_name)).setText("Ana Smith");
        ((EditText) withdrawal.findViewById(R.id.et_withdrawal_account)).setText("ana@example.com");
        return withdrawal;
    }

    /** The screen's text view shows what the server sent. */
    private static boolean loaded(android.app.Activity screen, int id) {
        // Any non-empty text counts as loaded; callers check the value itself.
        return ((TextView) screen.findViewById(id)).getText().length() > 0;
    }

    /**
     * At a rate of 0.01 the 1000 blue diamonds come to 1000 × 0.01 = 10, which the form pre-fills
     * as "10.0". Withdrawing that amount closes the form and leaves zero withdrawable on the
     * server, and the history then lists exactly one record.
     */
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
        // compareTo rather than equals, so a zero with another scale such as 0.00 still matches;
        // BigDecimal.equals also compares scale.
        assertEquals(0, new BigDecimal("0").compareTo(wallet.withdrawable(anchor.talkId)));

        WithdrawRecordActivity record = open(WithdrawRecordActivity.class);
        RecyclerView rows = record.findViewById(R.id.rcv);
        // The adapter may not be set yet when the screen opens, hence the null check before its
        // data is read.
        TestServer.waitFor(() -> rows.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() > 0, 5000);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }

    /**
     * Tapping the preview's blue-diamond income entry must start IncomeDetailActivity, whose list
     * then shows the gift received in anchorWithIncome.
     */
    @Test
    public void incomeDetailsListTheGifts() {
        anchorWithIncome();
        IncomePreviewActivity preview = open(IncomePreviewActivity.class);
        TestServer.waitFor(() -> loaded(preview, R.id.tv_under_withdraw), 5000);
        tap(preview.findViewById(R.id.tv_show_can_withdrawal_blue));
        Intent next = Shadows.shadowOf(preview).getNextStartedActivity();
        assertEquals(IncomeDetailActivity.class.getName(), next.getComponent().getClassName());
        IncomeDetailActivity details = open(IncomeDetailActivity.class, next);
        RecyclerView rows = details.findViewById(R.id.rcv);
        TestServer.waitFor(() -> rows.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() > 0, 5000);
        assertTrue(((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() > 0);
    }

    /**
     * Tries 11 and 4 against an income of 10: 11 is more than the income, and by the test's name 4
     * is under the minimum. Each tap must show the tip and keep the form open, and the
     * withdrawable balance must stay at 10.
     */
    @Test
    public void amountsOutsideMinimumAndIncomeAreRefused() {
        Store.User anchor = anchorWithIncome();
        Wallet wallet = TestServer.get().store().wallet;
        WithdrawalActivity withdrawal = openWithdrawal();
        EditText money = withdrawal.findViewById(R.id.et_withdrawal_money);
        TextView tip = withdrawal.findViewById(R.id.tv_can_withdrawal_money_tips);

        for (String amount : new String[]{"11", "4"}) {
            // The pause comes before setText and the click is made directly, because tap() would
            // idle after the text is set and let that late answer overwrite the typed amount.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // typed right before the tap: the wallet's late answer puts the whole balance in the field
            money.setText(amount);
            withdrawal.findViewById(R.id.tv_withdrawal).performClick();
            TestServer.waitFor(() -> tip.getVisibility() == View.VISIBLE, 5000);
            assertEquals(View.VISIBLE, tip.getVisibility());
            assertTrue(!withdrawal.isFinishing());
        }
        // Compared by value, so 10 in any scale passes; neither refused amount was taken from the
        // wallet.
        assertEquals(0, new BigDecimal("10").compareTo(wallet.withdrawable(anchor.talkId)));
    }

    /**
     * The older WithdrawActivity takes its balance from the bundle_all JSON extra: totalPrice 500
     * shows as "500" and its list has 6 items. WalletAccountActivity, given the same extra, must
     * stay open.
     */
    @Test
    public void olderWithdrawScreensOpenWithTheWallet() {
        loggedIn("Old", 0);
        String info = "{\"totalPrice\":500,\"blueDia\":20}";
        WithdrawActivity withdraw = open(WithdrawActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class).putExtra("bundle_all", info));
        assertEquals("500", ((TextView) withdraw.findViewById(R.id.txt_balance)).getText().toString());
        assertEquals(6, ((RecyclerView) withdraw.findViewById(R.id.rcv)).getAdapter().getItemCount());

        WalletAccountActivity account = open(WalletAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WalletAccountActivity.class).putExtra("bundle_all", info));
        // The condition never holds, so this waits the full 500 ms before checking that the screen
        // did not close.
        TestServer.waitFor(() -> false, 500);
        assertTrue(!account.isFinishing());
    }

    /**
     * With no account bound, the first apply tap starts the binding screen. Once an account is on
     * the server and that screen returns RESULT_OK, the balance reloads, and a second apply tap
     * opens the password dialog instead of another screen.
     */
    @Test
    public void afterBindingAnAccountApplyAsksForThePassword() {
        Store.User user = loggedIn("Bea", 0);
        WithdrawActivity withdraw = open(WithdrawActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WithdrawActivity.class).putExtra("bundle_all", "{\"totalPrice\":500}"));
        tap(withdraw.findViewById(R.id.txt_apply));
        Intent bind = Shadows.shadowOf(withdraw).getNextStartedActivity();
        assertEquals(BindAliPayOrBankActivity.class.getName(), bind.getComponent().getClassName());

        // the account is now on the server, and the binding screen comes back done
        Map<String, Object> payee = ReflectionHelpers.callInstanceMethod(TestServer.get().store().wallet, "payee",
                ClassParameter.from(String.class, user.talkId));
        payee.put("alipay", "bea@example.com");
        Shadows.shadowOf(withdraw).receiveResult(bind, Activity.RESULT_OK, null);
        TextView balance = withdraw.findViewById(R.id.txt_balance);
        // The extra said 500, so a balance of "0" shows that the screen reloaded from the server
        // after the result.
        TestServer.waitFor(() -> "0".contentEquals(balance.getText()), 5000);

        tap(withdraw.findViewById(R.id.txt_apply));
        // Running the pending looper tasks lets the dialog fragment be added before the fragment
        // list is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(Shadows.shadowOf(withdraw).getNextStartedActivity());
        assertTrue(withdraw.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof InputPasswordDialogFragment));
    }

    /** Pages of withdraw records, the first onto an empty list, are told to the list as rows inserted at the old end. */
    @Test
    public void withdrawRecordPagesAreInsertedBelow() {
        // A fresh adapter with no RecyclerView attached; the observer writes each notice as text,
        // so the exact sequence can be compared.
        WithdrawRecordAdapter adapter = new WithdrawRecordAdapter();
        List<String> told = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                told.add("changed " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told.add("inserted " + positionStart + "+" + itemCount);
            }
        });
        // A first page of two rows on the empty list must be told as "inserted 0+2", and a next
        // page of one row as "inserted 2+1"; any "changed" notice fails the test.
        adapter.appendItems(Arrays.asList(new WithdrawRecordInfo("2024/05/01", "5", 0),
                new WithdrawRecordInfo("2024/05/02", "6", 1)));
        adapter.appendItems(Collections.singletonList(new WithdrawRecordInfo("2024/05/03", "7", 2)));

        assertEquals(3, adapter.getItemCount());
        assertEquals(Arrays.asList("inserted 0+2", "inserted 2+1"), told);
    }

    /** Income details asked for within a chosen time range leave out the income from outside it. */
    @Test
    public void incomeDetailsKeepToTheChosenTimeRange() {
        anchorWithIncome();
        IncomeDetailActivity details = open(IncomeDetailActivity.class);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) details.findViewById(R.id.rcv)).getAdapter();
        // The list first fills with the gift, so when it empties later that can only come from the
        // ranged query.
        TestServer.waitFor(() -> !rows.getData().isEmpty(), 5000);
        // The private presenter is read by reflection to send a query for the time range 1000 to
        // 2000, which the gift received in this test lies outside.
        IncomeDetailPresenter presenter = ReflectionHelpers.getField(details, "presenter");
        presenter.queryDiamondIncomeDetail(1, Wallet.BLUE, 0, 1000L, 2000L, true);
        TestServer.waitFor(() -> rows.getData().isEmpty(), 5000);
        assertTrue(rows.getData().isEmpty());
    }
}
