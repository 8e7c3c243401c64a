package com.melnetro.zenvevel.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.market.lucky.LuckyActivity;
import com.melnetro.zenvevel.ui.market.turntableLottery.TurntableLotteryActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.utils.ClickUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import io.rong.imlib.RongIMClient;
import standin.server.Store;
import standin.server.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The lucky wheel: a spin stops on the server's prize and is booked; its pay-activity pack. */
@RunWith(RobolectricTestRunner.class)
public class LuckyWheelTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    @Test
    public void spinDrawsTheServersPrize() {
        Store.User user = TestServer.newUser("Lucky", 1);
        TestServer.logIn(user);
        TurntableLotteryActivity wheel = Robolectric.buildActivity(TurntableLotteryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TurntableLotteryActivity.class)).setup().get();
        TestServer.waitFor(() -> false, 1500);
        ViewGroup surf = wheel.findViewById(R.id.wheelSurfView);
        // the go button in the wheel's centre: the first tap fetches the prize, the next spins
        surf.getChildAt(1).performClick();
        TestServer.waitFor(() -> false, 1000);
        surf.getChildAt(1).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        RecyclerView records = wheel.findViewById(R.id.rv_get_award);
        TestServer.waitFor(() -> ((BaseQuickAdapter<?, ?>) records.getAdapter()).getData().size() > 0, 5000);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) records.getAdapter()).getData().size());
    }

    @Test
    public void payActivityPackMakesAnUnpaidOrder() throws Exception {
        Field last = ClickUtil.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        Wallet wallet = TestServer.get().store().wallet;
        Store.User user = TestServer.newUser("Paco", 1);
        TestServer.logIn(user);
        TurntableLotteryActivity wheel = Robolectric.buildActivity(TurntableLotteryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TurntableLotteryActivity.class)).setup().get();
        TestServer.waitFor(() -> false, 1500);

        wheel.findViewById(R.id.tv_join3).performClick();
        Dialog bag = ShadowDialog.getLatestDialog();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        bag.findViewById(R.id.iv_activity).performClick();
        Intent next = Shadows.shadowOf(wheel).getNextStartedActivity();
        assertEquals(SelectPayTypeActivity.class.getName(), next.getComponent().getClassName());
        SelectPayTypeActivity payType = Robolectric.buildActivity(SelectPayTypeActivity.class, next).setup().get();
        payType.findViewById(R.id.lyt_alipay).performClick();
        payType.findViewById(R.id.txt_pay).performClick();
        TestServer.waitFor(() -> wallet.lastUnpaidOrder(user.talkId) != null, 5000);

        String orderNo = wallet.lastUnpaidOrder(user.talkId);
        assertEquals(Wallet.GOODS_ACTIVITY_BAG, wallet.order(orderNo).product.orderType);
        assertFalse(wallet.order(orderNo).paid);
    }

    @Test
    public void luckyGiftsPageShowsTheUsersProgramme() {
        Store.User user = TestServer.newUser("Lulu", 0);
        TestServer.logIn(user);
        LuckyActivity lucky = Robolectric.buildActivity(LuckyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LuckyActivity.class)).setup().get();
        TextView won = lucky.findViewById(R.id.tv_done_detaile);
        TestServer.waitFor(() -> won.getText().length() > 0, 5000);
        assertEquals("未获得奖励", won.getText().toString());
    }
}
