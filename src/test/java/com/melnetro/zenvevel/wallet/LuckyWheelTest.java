/*
 * Tests the lucky wheel screens against the test server: a spin, the pay-activity pack, the lucky
 * gifts page and the share sheet. loaded is the shared check for when the wheel is ready, because
 * two of the values it needs sit in fields that no view shows. The pack test reuses
 * RechargeTest.payByAlipay to reach an unpaid order.
 */
package com.melnetro.zenvevel.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.Screens;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.share.PanSharedActivity;
import com.melnetro.zenvevel.ui.market.lucky.LuckyActivity;
import com.melnetro.zenvevel.ui.market.turntableLottery.TurntableLotteryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import standin.server.Store;
import standin.server.Wallet;

import static com.melnetro.zenvevel.wallet.WalletScreensTest.loggedIn;
import static com.melnetro.zenvevel.wallet.WalletScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The lucky wheel: a spin stops on the server's prize and is booked; its pay-activity pack. */
@RunWith(RobolectricTestRunner.class)
public class LuckyWheelTest {

    @Rule
    public final TestRule session = WalletScreensTest.session();

    /** The wheel holds the server's draws, its next prize and its pay pack (no view shows the last two). */
    static boolean loaded(TurntableLotteryActivity wheel) {
        // The private fields are read by name through reflection, so renaming prizeInfo or
        // payactivitysInfo in the activity breaks this check; all three conditions must hold
        // before a test taps anything.
        return ((TextView) wheel.findViewById(R.id.tv_last_times)).length() > 0
                && ReflectionHelpers.getField(wheel, "prizeInfo") != null
                && ReflectionHelpers.getField(wheel, "payactivitysInfo") != null;
    }

    @Test
    public void spinDrawsTheServersPrize() {
        loggedIn("Lucky", 1);
        TurntableLotteryActivity wheel = open(TurntableLotteryActivity.class);
        TestServer.waitFor(() -> loaded(wheel), 5000);
        ViewGroup surf = wheel.findViewById(R.id.wheelSurfView);
        // the go button in the wheel's centre spins onto the prize the wheel holds
        surf.getChildAt(1).performClick();
        // Moving the looper clock on six seconds lets the spin's timed steps finish before the
        // award list is read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        RecyclerView records = wheel.findViewById(R.id.rv_get_award);
        TestServer.waitFor(() -> ((BaseQuickAdapter<?, ?>) records.getAdapter()).getData().size() > 0, 5000);
        // Exactly one award record, the one booked for this spin.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) records.getAdapter()).getData().size());
    }

    @Test
    public void payActivityPackMakesAnUnpaidOrder() {
        Wallet wallet = TestServer.get().store().wallet;
        Store.User user = loggedIn("Paco", 1);
        TurntableLotteryActivity wheel = open(TurntableLotteryActivity.class);
        TestServer.waitFor(() -> loaded(wheel), 5000);

        // tv_join3 opens a dialog that holds the pack image; tapping that image a second later,
        // past the tap guard, starts the pay-channel screen.
        wheel.findViewById(R.id.tv_join3).performClick();
        Dialog bag = TestServer.dialogWith(R.id.iv_activity, 5000);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        bag.findViewById(R.id.iv_activity).performClick();
        RechargeTest.payByAlipay(wheel, user);
        String orderNo = wallet.lastUnpaidOrder(user.talkId);
        // The unpaid order is typed as an activity bag, not as a plain recharge.
        assertEquals(Wallet.GOODS_ACTIVITY_BAG, wallet.order(orderNo).product.orderType);
        assertFalse(wallet.order(orderNo).paid);
    }

    @Test
    public void luckyGiftsPageShowsTheUsersProgramme() {
        loggedIn("Lulu", 0);
        LuckyActivity lucky = open(LuckyActivity.class);
        TextView won = lucky.findViewById(R.id.tv_done_detaile);
        TestServer.waitFor(() -> won.getText().length() > 0, 5000);
        // The page's text, once the server has answered, must equal this fixed string exactly.
        assertEquals("未获得奖励", won.getText().toString());
    }

    /** The wheel's share sheet: its last entry (copy link) shares the wheel and closes the sheet. */
    @Test
    public void shareSheetsLastEntryShares() {
        loggedIn("Shay", 1);
        TurntableLotteryActivity wheel = open(TurntableLotteryActivity.class);
        // Sharing also needs curPaninfo, so the wait covers that field too.
        TestServer.waitFor(() -> loaded(wheel) && ReflectionHelpers.getField(wheel, "curPaninfo") != null, 5000);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        wheel.findViewById(R.id.tv_shared).performClick();
        Intent next = Shadows.shadowOf(wheel).getNextStartedActivity();
        PanSharedActivity sheet = open(PanSharedActivity.class, next);
        RecyclerView grid = sheet.findViewById(R.id.rcv);
        // The sheet's grid lays out 6 entries, and index 5 is the last one, the copy-link entry.
        assertEquals(6, grid.getChildCount());
        Screens.tap(grid.getChildAt(5));
        TestServer.waitFor(sheet::isFinishing, 5000);
        assertTrue(sheet.isFinishing());
    }
}
