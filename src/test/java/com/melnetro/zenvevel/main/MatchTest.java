package com.melnetro.zenvevel.main;

import android.app.Dialog;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.ui.match.MatchAdapter;
import com.melnetro.zenvevel.ui.match.MatchSucceedActivity;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.zenvevel.widget.dialog.OpenVipOrSeeVideoDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Match tab: swiping cards of users on the server, the match screen, undo and the VIP offer. */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {

    private static final int MATCH_TAB = 3;

    @After
    public void tearDown() {
        MainScreenTest.closeMain();
    }

    private static Store store() {
        return TestServer.get().store();
    }

    /** Opens the Match tab of the user's main screen and waits for the first cards. */
    private static RecyclerView openMatch(Store.User me) {
        MainActivity main = MainScreenTest.launchMain(me);
        ((TabLayout) main.findViewById(R.id.tab_layout_main)).getTabAt(MATCH_TAB).select();
        RecyclerView deck = main.findViewById(R.id.rcv);
        TestServer.waitFor(() -> TestServer.rows(deck) > 0, 3000);
        run(1500);
        return deck;
    }

    /** Lets animations run while server answers arrive. */
    private static void run(long ms) {
        for (long t = 0; t < ms; t += 100) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            TestServer.waitFor(() -> false, 20);
        }
    }

    private static String topCard(RecyclerView deck) {
        return ((MatchAdapter) deck.getAdapter()).getDatas().get(0).getTalkId();
    }

    private static void click(RecyclerView deck, int id) throws Exception {
        // The click throttle's last time outlives the test whose clock set it.
        Field last = ClickUtil.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        deck.getRootView().findViewById(id).performClick();
        run(1500);
    }

    @Test
    public void likingSomeoneWhoLikesMeOpensMatchSucceeded() throws Exception {
        Store.User me = TestServer.newUser("Amy", 0);
        Store.User him = TestServer.newUser("Ben", 1);
        store().relate("like", him.talkId, me.talkId, true);
        RecyclerView deck = openMatch(me);
        assertEquals(him.talkId, topCard(deck));

        click(deck, R.id.iv_match_like);

        assertEquals(MatchSucceedActivity.class, TestServer.nextStarted());
        assertTrue(store().related("like", me.talkId, him.talkId));
    }

    @Test
    public void passIsStoredAndUndoBringsTheCardBack() throws Exception {
        Store.User me = TestServer.newUser("Cat", 0);
        me.profile.put("vip", 1);
        Store.User him = TestServer.newUser("Dan", 1);
        RecyclerView deck = openMatch(me);
        assertEquals(him.talkId, topCard(deck));

        click(deck, R.id.iv_match_pass);
        assertTrue(store().related("pass", me.talkId, him.talkId));
        assertFalse(((MatchAdapter) deck.getAdapter()).getDatas().size() > 0
                && him.talkId.equals(topCard(deck)));

        click(deck, R.id.iv_match_undo);
        assertEquals(him.talkId, topCard(deck));
    }

    @Test
    public void vipLightSuperLikesAndMatches() throws Exception {
        Store.User me = TestServer.newUser("Eve", 0);
        me.profile.put("vip", 1);
        Store.User him = TestServer.newUser("Fox", 1);
        RecyclerView deck = openMatch(me);

        click(deck, R.id.iv_match_light);

        assertEquals(MatchSucceedActivity.class, TestServer.nextStarted());
        assertTrue(store().related("superLike", me.talkId, him.talkId));
    }

    @Test
    public void withoutVipUndoAndLightAndLikesOverTheLimitOfferVip() throws Exception {
        store().putConfig("search_love_max_num_woman", 0);
        try {
            Store.User me = TestServer.newUser("Gia", 0);
            Store.User him = TestServer.newUser("Hal", 1);
            RecyclerView deck = openMatch(me);

            click(deck, R.id.iv_match_undo);
            assertEquals(OpenVipDialogActivity.class, TestServer.nextStarted());

            click(deck, R.id.iv_match_like);
            assertEquals(OpenVipDialogActivity.class, TestServer.nextStarted());
            assertFalse(store().related("like", me.talkId, him.talkId));
            assertEquals(him.talkId, topCard(deck));

            click(deck, R.id.iv_match_light);
            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(offer instanceof OpenVipOrSeeVideoDialog);
        } finally {
            store().putConfig("search_love_max_num_woman", 20);
        }
    }
}
