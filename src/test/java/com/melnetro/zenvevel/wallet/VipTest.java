/*
 * Robolectric tests of the VIP screens against the test server's wallet store. Each test logs in a
 * new user through the helpers and session rule of WalletScreensTest, opens a screen and waits on
 * server data. It then checks the views or the wallet's orders. A VIP purchase makes an order that
 * stays unpaid, and the wallet holds no VIP record for the user until the test itself marks the
 * order paid. The offer-sheet test stops at the intent handed to the pay-type screen and reads the
 * offer packed into it.
 */
package com.melnetro.zenvevel.wallet;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.manager.NewUserValuePackManager;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.zenvevel.ui.vip.MyVipActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.server.Store;
import standin.server.Wallet;

import static com.melnetro.zenvevel.wallet.WalletScreensTest.loggedIn;
import static com.melnetro.zenvevel.wallet.WalletScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** VIP: the offers, buying one through a pay channel leaves it unpaid until a test pays it, the VIP's own state. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    /**
     * Uses the same before/after rule as WalletScreensTest, so each test starts with the click
     * guard cleared and ends with the IM client logged out.
     */
    @Rule
    public final TestRule session = WalletScreensTest.session();

    @Test
    public void buyVipStaysUnpaidUntilPaid() {
        Wallet wallet = TestServer.get().store().wallet;
        Store.User user = loggedIn("Vic", 1);
        MyVipActivity vip = open(MyVipActivity.class);
        RecyclerView offers = vip.findViewById(R.id.rcv_vip_level);
        // Waits up to 5000 ms for the offers to arrive; the list must then hold exactly three.
        TestServer.waitFor(() -> TestServer.rows(offers) > 0, 5000);
        assertEquals(3, offers.getAdapter().getItemCount());

        vip.findViewById(R.id.txt_vip_buy).performClick();
        // RechargeTest.payByAlipay drives the pay channel for this user. The order it leaves
        // behind is then found as the user's last unpaid one.
        RechargeTest.payByAlipay(vip, user);
        String orderNo = wallet.lastUnpaidOrder(user.talkId);
        assertEquals(Wallet.GOODS_VIP, wallet.order(orderNo).product.orderType);
        // The condition is never true, so this only spends the 500 ms timeout. Pending work gets
        // time to run before the order and the VIP record are checked.
        TestServer.waitFor(() -> false, 500);
        assertFalse(wallet.order(orderNo).paid);
        assertNull(wallet.vip(user.talkId));

        // Paying is the test's own step; the non-null VIP record right after shows that paying is
        // what grants it.
        wallet.markPaid(orderNo);
        assertNotNull(wallet.vip(user.talkId));
    }

    @Test
    public void vipUserSeesVipStateAndBenefits() {
        Wallet wallet = TestServer.get().store().wallet;
        Store.User user = loggedIn("Val", 1);
        MyVipActivity before = open(MyVipActivity.class);
        // Lets the screen settle for 500 ms. For a user who has never paid, the VIP info line must
        // be empty.
        TestServer.waitFor(() -> false, 500);
        assertEquals("", ((TextView) before.findViewById(R.id.tv_vip_info)).getText().toString());

        // the test pays a year of VIP; the next session carries the user's VIP flag
        assertTrue(wallet.markPaid(wallet.newOrder(user.talkId, wallet.product("vip_12m"), 1).orderNo));
        TestServer.logIn(user);
        MyVipActivity vip = open(MyVipActivity.class);
        TextView info = vip.findViewById(R.id.tv_vip_info);
        TestServer.waitFor(() -> info.length() > 0, 5000);
        // The expected end date comes from the wallet's VIP expiration, formatted as yyyy/MM/dd.
        // The test only checks that the info line ends with it, so any prefix text is free.
        String end = new SimpleDateFormat("yyyy/MM/dd").format(new Date(wallet.vip(user.talkId).expirationTime));
        assertTrue(info.getText().toString().endsWith(end));
        // The year flag icon is expected because the paid product is the twelve-month one.
        assertEquals(R.mipmap.ic_vip_user_flag_year, Shadows.shadowOf(
                ((ImageView) vip.findViewById(R.id.iv_vip_state_icon)).getDrawable()).getCreatedFromResId());
        assertTrue(((RecyclerView) vip.findViewById(R.id.rv_my_vip_func)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void vipScreenOpensOverStoredPackStateWithoutConditions() {
        // This test only needs a logged-in user on the VIP screen; it gets no user handle back.
        loggedIn("Noa", 1);
        // a stored new-user pack state with no condition set, read fresh by the VIP screen
        Config.saveNewUserLuValuePackInfo("{\"showTimes\":1}");
        // Reset makes the manager drop any cached pack state, so the screen reads the JSON just
        // saved.
        NewUserValuePackManager.getSharedInstance().reset();
        MyVipActivity vip = open(MyVipActivity.class);
        // The screen must not close itself over pack state that has no conditions. Afterwards the
        // stored state must mention VipUI, which means the screen wrote it back.
        assertFalse(vip.isFinishing());
        assertTrue(Config.getNewUserLuValuePackInfo().contains("VipUI"));
    }

    @Test
    public void offerSheetForNonVipListsOffersAndOpensPayment() {
        loggedIn("Nia", 1);
        OpenVipDialogActivity sheet = open(OpenVipDialogActivity.class,
                OpenVipDialogActivity.getIntent(RuntimeEnvironment.getApplication(), 3));
        RecyclerView offers = sheet.findViewById(R.id.rcv_vip_level);
        TestServer.waitFor(() -> TestServer.rows(offers) > 0, 5000);
        assertEquals(3, offers.getAdapter().getItemCount());

        sheet.findViewById(R.id.txt_vip_buy).performClick();
        // The test reads the started intent instead of launching it, so only the extras handed to
        // the pay-type screen are checked.
        Intent next = Shadows.shadowOf(sheet).getNextStartedActivity();
        assertEquals(SelectPayTypeActivity.class.getName(), next.getComponent().getClassName());
        // the preselected one-month offer, as a VIP order
        JSONObject offer = JSONObject.parseObject(next.getStringExtra("bundle_all"));
        assertEquals(2, offer.getIntValue("orderType"));
        assertEquals(1, offer.getIntValue("number"));

        // Closing the sheet must both finish it and report RESULT_CANCELED to its caller.
        sheet.findViewById(R.id.iv_dialog_open_vip_close).performClick();
        assertTrue(sheet.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(sheet).getResultCode());
    }
}
