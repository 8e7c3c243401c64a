package com.melnetro.zenvevel.wallet;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.market.turntableLottery.TurntableLotteryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static org.junit.Assert.assertEquals;

/** The lucky wheel: a spin stops on the server's prize and the draw is booked as the user's. */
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
}
