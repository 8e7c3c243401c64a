/*
 * Covers recharge from picking an amount to a paid balance, and the recharge history. payByAlipay,
 * also used by the other wallet tests, follows the pay-channel screen that a tap has just started
 * and waits for the server's unpaid order. A pending store purchase is written to the app database
 * and retried from the recharge screen, and pending counts those rows. This lets the tests see the
 * purchase kept while the order is unpaid and dropped once it is paid.
 */
package com.melnetro.zenvevel.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.dao.AppDatabase;
import com.melnetro.zenvevel.data.GooglePlayInfo;
import com.melnetro.zenvevel.ui.mine.wallet.MineWalletActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.record.RechargeRecordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import io.reactivex.schedulers.Schedulers;
import standin.server.Store;
import standin.server.Wallet;

import static com.melnetro.zenvevel.wallet.WalletScreensTest.loggedIn;
import static com.melnetro.zenvevel.wallet.WalletScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Recharge: amount, pay channel, an unpaid order until a test pays it, retry of a pending purchase; wallet and recharge history. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Rule
    public final TestRule session = WalletScreensTest.session();

    /** Pays by Alipay on the pay-channel screen the tap on the screen opened: the order it makes stays unpaid. */
    static SelectPayTypeActivity payByAlipay(Activity from, Store.User user) {
        // The caller must have just tapped what starts the pay-channel screen; the intent comes
        // from that activity's shadow, so any other screen started in between fails the class
        // check.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(SelectPayTypeActivity.class.getName(), next.getComponent().getClassName());
        SelectPayTypeActivity payType = open(SelectPayTypeActivity.class, next);
        payType.findViewById(R.id.lyt_alipay).performClick();
        payType.findViewById(R.id.txt_pay).performClick();
        Wallet wallet = TestServer.get().store().wallet;
        TestServer.waitFor(() -> wallet.lastUnpaidOrder(user.talkId) != null, 5000);
        assertNotNull(wallet.lastUnpaidOrder(user.talkId));
        return payType;
    }

    /** Retries the pending store purchases until the condition holds (a refusal: for the whole time). */
    private static void retry(RechargeActivity recharge, BooleanSupplier until, long timeoutMs) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        recharge.findViewById(R.id.click_restore).performClick();
        TestServer.waitFor(until, timeoutMs);
    }

    private static int pending(Store.User user) {
        // The DAO query runs on the io scheduler and blockingGet holds the test until the rows
        // arrive; only their count is used.
        return AppDatabase.getInstance().googlePlayDao().getGooglePlayInfoList(user.talkId)
                .subscribeOn(Schedulers.io()).blockingGet().size();
    }

    @Test
    public void rechargeMakesUnpaidOrderThatRaisesBalanceOncePaid() {
        Store.User user = loggedIn("Rick", 1);
        Wallet wallet = TestServer.get().store().wallet;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class)
                .putExtra("rechargeType", RechargeActivity.RECHARGE_RED);
        RechargeActivity recharge = open(RechargeActivity.class, intent);
        RecyclerView grid = recharge.findViewById(R.id.rcv);
        TestServer.waitFor(() -> TestServer.rows(grid) > 0, 5000);
        // The red recharge grid offers six products.
        assertEquals(6, grid.getAdapter().getItemCount());

        recharge.findViewById(R.id.txt_recharge).performClick();
        SelectPayTypeActivity payType = payByAlipay(recharge, user);
        // The pay screen names what the order buys, 60 pink diamonds, the amount the balance
        // checks later expect.
        assertEquals("60 pink diamonds", ((TextView) payType.findViewById(R.id.txt_order_tip)).getText().toString());
        String orderNo = wallet.lastUnpaidOrder(user.talkId);
        // A half-second pause, then a check that the order is still unpaid and the pink balance is
        // still 0.
        TestServer.waitFor(() -> false, 500);
        assertFalse(wallet.order(orderNo).paid);
        assertEquals(0, wallet.balance(user, Wallet.PINK));

        // a pending store purchase of this order is retried from the recharge screen: refused
        // while unpaid, accepted (and forgotten) once paid
        AppDatabase.getInstance().googlePlayDao().insert(new GooglePlayInfo(orderNo, "purchase-token", user.talkId))
                .subscribeOn(Schedulers.io()).blockingAwait();
        // With an always-false condition the retry waits the full 1500 ms, time enough for the
        // refusal to arrive.
        retry(recharge, () -> false, 1500);
        // The refused retry leaves the stored purchase in place.
        assertEquals(1, pending(user));

        assertTrue(wallet.markPaid(orderNo));
        // Once the order is paid the retry is accepted, the stored row goes and the pink balance
        // becomes 60.
        retry(recharge, () -> pending(user) == 0, 5000);
        assertEquals(0, pending(user));
        assertEquals(60, wallet.balance(user, Wallet.PINK));
        MineWalletActivity mine = open(MineWalletActivity.class);
        TextView red = mine.findViewById(R.id.text_red_balance);
        TestServer.waitFor(() -> "60".contentEquals(red.getText()), 5000);
        assertEquals("60", red.getText().toString());

        RechargeRecordActivity record = open(RechargeRecordActivity.class);
        RecyclerView rows = record.findViewById(R.id.rcv);
        TestServer.waitFor(() -> TestServer.rows(rows) > 0, 5000);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void rechargeHistoryListsPaidOrdersAndRemovesOne() {
        Store.User user = loggedIn("Rita", 1);
        Wallet wallet = TestServer.get().store().wallet;
        // Two orders: pink_60 left unpaid and pink_300 paid. The history must list only the paid
        // one, showing its 300 diamonds.
        String unpaid = wallet.newOrder(user.talkId, wallet.product("pink_60"), 1).orderNo;
        String paid = wallet.newOrder(user.talkId, wallet.product("pink_300"), 1).orderNo;
        assertTrue(wallet.markPaid(paid));

        RechargeRecordActivity record = open(RechargeRecordActivity.class);
        RecyclerView rows = record.findViewById(R.id.rcv);
        TestServer.waitFor(() -> rows.getAdapter() != null && rows.findViewHolderForAdapterPosition(0) != null, 5000);
        // only the paid order, with its diamonds
        assertEquals(1, rows.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        assertEquals("300", ((TextView) row.itemView.findViewById(R.id.txt_count)).getText().toString());

        row.itemView.findViewById(R.id.fyt_delete).performClick();
        // The row leaves the adapter at once, so it is checked without waiting, but the server
        // hides the order later, hence the wait; the unpaid order must stay unhidden.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        TestServer.waitFor(() -> wallet.order(paid).hidden, 5000);
        assertTrue(wallet.order(paid).hidden);
        assertFalse(wallet.order(unpaid).hidden);
    }
}
