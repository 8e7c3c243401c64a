package com.melnetro.zenvevel.wallet;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.zenvevel.ui.vip.MyVipActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.Date;

import io.rong.imlib.RongIMClient;
import standin.server.Store;
import standin.server.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** VIP: the offers, buying one through a pay channel leaves it unpaid until a test pays it, the VIP's own state. */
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
        TestServer.waitFor(() -> TestServer.rows(offers) > 0, 5000);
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

    @Test
    public void vipUserSeesVipStateAndBenefits() {
        Wallet wallet = TestServer.get().store().wallet;
        Store.User user = TestServer.newUser("Val", 1);
        TestServer.logIn(user);
        MyVipActivity before = Robolectric.buildActivity(MyVipActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyVipActivity.class)).setup().get();
        TestServer.waitFor(() -> false, 500);
        assertEquals("", ((TextView) before.findViewById(R.id.tv_vip_info)).getText().toString());

        // the test pays a year of VIP; the next session carries the user's VIP flag
        assertTrue(wallet.markPaid(wallet.newOrder(user.talkId, wallet.product("vip_12m"), 1).orderNo));
        TestServer.logIn(user);
        MyVipActivity vip = Robolectric.buildActivity(MyVipActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyVipActivity.class)).setup().get();
        TextView info = vip.findViewById(R.id.tv_vip_info);
        TestServer.waitFor(() -> info.length() > 0, 5000);
        String end = new SimpleDateFormat("yyyy/MM/dd").format(new Date(wallet.vip(user.talkId).expirationTime));
        assertTrue(info.getText().toString().endsWith(end));
        assertEquals(R.mipmap.ic_vip_user_flag_year, Shadows.shadowOf(
                ((ImageView) vip.findViewById(R.id.iv_vip_state_icon)).getDrawable()).getCreatedFromResId());
        assertTrue(((RecyclerView) vip.findViewById(R.id.rv_my_vip_func)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void offerSheetForNonVipListsOffersAndOpensPayment() {
        Store.User user = TestServer.newUser("Nia", 1);
        TestServer.logIn(user);
        OpenVipDialogActivity sheet = Robolectric.buildActivity(OpenVipDialogActivity.class,
                OpenVipDialogActivity.getIntent(RuntimeEnvironment.getApplication(), 3)).setup().get();
        RecyclerView offers = sheet.findViewById(R.id.rcv_vip_level);
        TestServer.waitFor(() -> TestServer.rows(offers) > 0, 5000);
        assertEquals(3, offers.getAdapter().getItemCount());

        sheet.findViewById(R.id.txt_vip_buy).performClick();
        Intent next = Shadows.shadowOf(sheet).getNextStartedActivity();
        assertEquals(SelectPayTypeActivity.class.getName(), next.getComponent().getClassName());
        // the preselected one-month offer, as a VIP order
        JSONObject offer = JSONObject.parseObject(next.getStringExtra("bundle_all"));
        assertEquals(2, offer.getIntValue("orderType"));
        assertEquals(1, offer.getIntValue("number"));

        sheet.findViewById(R.id.iv_dialog_open_vip_close).performClick();
        assertTrue(sheet.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(sheet).getResultCode());
    }
}
