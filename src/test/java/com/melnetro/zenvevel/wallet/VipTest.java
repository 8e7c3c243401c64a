package com.melnetro.zenvevel.wallet;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.ui.vip.MyVipActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import io.rong.imlib.RongIMClient;
import standin.server.Store;
import standin.server.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** VIP: the offers, buying one through a pay channel leaves it unpaid until a test pays it. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    @Test
    public void buyVipStaysUnpaidUntilPaid() {
        Wallet wallet = TestServer.get().store().wallet;
        Store.User user = TestServer.newUser("Vic", 1);
        TestServer.logIn(user);
        MyVipActivity vip = Robolectric.buildActivity(MyVipActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyVipActivity.class)).setup().get();
        RecyclerView offers = vip.findViewById(R.id.rcv_vip_level);
        TestServer.waitFor(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() > 0, 5000);
        assertEquals(3, offers.getAdapter().getItemCount());

        vip.findViewById(R.id.txt_vip_buy).performClick();
        Intent next = Shadows.shadowOf(vip).getNextStartedActivity();
        assertEquals(SelectPayTypeActivity.class.getName(), next.getComponent().getClassName());
        SelectPayTypeActivity payType = Robolectric.buildActivity(SelectPayTypeActivity.class, next).setup().get();
        payType.findViewById(R.id.lyt_alipay).performClick();
        payType.findViewById(R.id.txt_pay).performClick();
        TestServer.waitFor(() -> wallet.lastUnpaidOrder(user.talkId) != null, 5000);

        String orderNo = wallet.lastUnpaidOrder(user.talkId);
        assertNotNull(orderNo);
        assertEquals(Wallet.GOODS_VIP, wallet.order(orderNo).product.orderType);
        TestServer.waitFor(() -> false, 500);
        assertFalse(wallet.order(orderNo).paid);
        assertNull(wallet.vip(user.talkId));

        wallet.markPaid(orderNo);
        assertNotNull(wallet.vip(user.talkId));
    }
}
