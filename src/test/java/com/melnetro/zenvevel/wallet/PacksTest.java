/*
 * Checks the newbie pack screen's lists and its reward dialog, and that the entry ticket screen
 * stays open until its order is paid. The ticket test builds its activity with a controller
 * instead of open(), so it can pause and resume the screen. The screen only closes on a resume
 * after the order is paid.
 */
package com.melnetro.zenvevel.wallet;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.main.ticket.TicketActivity;
import com.melnetro.zenvevel.ui.packages.NewbiePackActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import standin.server.Store;
import standin.server.Wallet;

import static com.melnetro.zenvevel.wallet.WalletScreensTest.loggedIn;
import static com.melnetro.zenvevel.wallet.WalletScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The newbie pack's tasks and rewards, and the entry ticket the server's user status asks for. */
@RunWith(RobolectricTestRunner.class)
public class PacksTest {

    @Rule
    public final TestRule session = WalletScreensTest.session();

    @Test
    public void newbiePackShowsTodaysTasksAndTheDayRewards() {
        loggedIn("Nell", 0);
        NewbiePackActivity pack = open(NewbiePackActivity.class);
        RecyclerView tasks = pack.findViewById(R.id.recycler_view);
        TestServer.waitFor(() -> ((BaseQuickAdapter<?, ?>) tasks.getAdapter()).getData().size() > 0, 5000);
        // Three tasks for today, and the header list holds seven day rewards, so position 6 is the
        // seventh day.
        assertEquals(3, ((BaseQuickAdapter<?, ?>) tasks.getAdapter()).getData().size());
        RecyclerView rewards = pack.findViewById(R.id.head_recycler_view);
        assertEquals(7, ((BaseQuickAdapter<?, ?>) rewards.getAdapter()).getData().size());

        // the seventh day's gift bag tells what it holds
        rewards.findViewHolderForAdapterPosition(6).itemView.performClick();
        // The dialog is found by the view it contains, and its day text is then compared in full.
        TextView bag = TestServer.dialogWith(R.id.day_number_view, 5000).findViewById(R.id.day_number_view);
        assertEquals("A gift bag of 50 pink diamonds", bag.getText().toString());
    }

    @Test
    public void entryTicketStaysUntilItsOrderIsPaid() {
        Wallet wallet = TestServer.get().store().wallet;
        Store.User user = TestServer.newUser("Ted", 1);
        // The review status is set before login so that the server asks this user for a ticket;
        // the number itself is used as it stands.
        user.reviewStatus = 31;
        TestServer.logIn(user);
        ActivityController<TicketActivity> controller = Robolectric.buildActivity(TicketActivity.class).setup();
        TicketActivity ticket = controller.get();
        // A condition that never holds makes this a fixed one-second pause before checking that
        // the screen stayed open.
        TestServer.waitFor(() -> false, 1000);
        assertFalse(ticket.isFinishing());

        ticket.findViewById(R.id.tv_pay).performClick();
        RechargeTest.payByAlipay(ticket, user);
        String orderNo = wallet.lastUnpaidOrder(user.talkId);
        assertEquals(Wallet.GOODS_TICKET, wallet.order(orderNo).product.orderType);

        // Resuming while the order is still unpaid must not close the screen.
        controller.pause().resume();
        TestServer.waitFor(() -> false, 1000);
        assertFalse(ticket.isFinishing());

        // Only after the order is paid do a second of idling and another resume make the screen
        // close.
        wallet.markPaid(orderNo);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.pause().resume();
        TestServer.waitFor(ticket::isFinishing, 5000);
        assertTrue(ticket.isFinishing());
    }
}
