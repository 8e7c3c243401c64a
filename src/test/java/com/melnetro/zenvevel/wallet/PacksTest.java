package com.melnetro.zenvevel.wallet;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.main.ticket.TicketActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.ui.packages.NewbiePackActivity;
import com.melnetro.zenvevel.utils.ClickUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import io.rong.imlib.RongIMClient;
import standin.server.Store;
import standin.server.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The newbie pack's tasks and rewards, and the entry ticket the server's user status asks for. */
@RunWith(RobolectricTestRunner.class)
public class PacksTest {

    @Before
    public void setUp() throws Exception {
        // the app's double-tap guard is static and the fake clock restarts with each test
        Field last = ClickUtil.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    @Test
    public void newbiePackShowsTodaysTasksAndTheDayRewards() {
        Store.User user = TestServer.newUser("Nell", 0);
        TestServer.logIn(user);
        NewbiePackActivity pack = Robolectric.buildActivity(NewbiePackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewbiePackActivity.class)).setup().get();
        RecyclerView tasks = pack.findViewById(R.id.recycler_view);
        TestServer.waitFor(() -> ((BaseQuickAdapter<?, ?>) tasks.getAdapter()).getData().size() > 0, 5000);
        assertEquals(3, ((BaseQuickAdapter<?, ?>) tasks.getAdapter()).getData().size());
        RecyclerView rewards = pack.findViewById(R.id.head_recycler_view);
        assertEquals(7, ((BaseQuickAdapter<?, ?>) rewards.getAdapter()).getData().size());

        // the seventh day's gift bag tells what it holds
        rewards.findViewHolderForAdapterPosition(6).itemView.performClick();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.day_number_view) != null, 3000);
        TextView bag = ShadowDialog.getLatestDialog().findViewById(R.id.day_number_view);
        assertEquals("A gift bag of 50 pink diamonds", bag.getText().toString());
    }

    @Test
    public void entryTicketStaysUntilItsOrderIsPaid() {
        Wallet wallet = TestServer.get().store().wallet;
        Store.User user = TestServer.newUser("Ted", 1);
        user.reviewStatus = 31;
        TestServer.logIn(user);
        ActivityController<TicketActivity> controller = Robolectric.buildActivity(TicketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TicketActivity.class)).setup();
        TicketActivity ticket = controller.get();
        TestServer.waitFor(() -> false, 1000);
        assertFalse(ticket.isFinishing());

        ticket.findViewById(R.id.tv_pay).performClick();
        Intent next = Shadows.shadowOf(ticket).getNextStartedActivity();
        assertEquals(SelectPayTypeActivity.class.getName(), next.getComponent().getClassName());
        SelectPayTypeActivity payType = Robolectric.buildActivity(SelectPayTypeActivity.class, next).setup().get();
        payType.findViewById(R.id.lyt_alipay).performClick();
        payType.findViewById(R.id.txt_pay).performClick();
        TestServer.waitFor(() -> wallet.lastUnpaidOrder(user.talkId) != null, 5000);
        String orderNo = wallet.lastUnpaidOrder(user.talkId);
        assertNotNull(orderNo);
        assertEquals(Wallet.GOODS_TICKET, wallet.order(orderNo).product.orderType);

        controller.pause().resume();
        TestServer.waitFor(() -> false, 1000);
        assertFalse(ticket.isFinishing());

        wallet.markPaid(orderNo);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.pause().resume();
        TestServer.waitFor(ticket::isFinishing, 5000);
        assertTrue(ticket.isFinishing());
    }
}
