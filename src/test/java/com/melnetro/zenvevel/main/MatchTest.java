package com.melnetro.zenvevel.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.Screens;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.apollo.ApolloModel;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.ui.match.MatchAdapter;
import com.melnetro.zenvevel.ui.match.MatchSucceedActivity;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.zenvevel.widget.dialog.OpenVipOrSeeVideoDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.rong.imlib.RongIMClient;
import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Match tab: swiping cards of users on the server, the match screen, undo and the VIP offer. */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {

    /**
     * Index in the tab layout; in the five-tab order that MainScreenTest checks, this is the
     * fourth tab, after Home, Messages and Circle.
     */
    private static final int MATCH_TAB = 3;

    @After
    public void tearDown() {
        // For a test that opened its own screen instead of the shared one, this only logs IM out.
        MainScreenTest.closeMain();
    }

    private static Store store() {
        return TestServer.get().store();
    }

    /** Opens the Match tab of the user's main screen and waits for the first cards and the buttons under them. */
    private static RecyclerView openMatch(Store.User me) {
        MainActivity main = MainScreenTest.launchMain(me);
        ((TabLayout) main.findViewById(R.id.tab_layout_main)).getTabAt(MATCH_TAB).select();
        RecyclerView deck = main.findViewById(R.id.rcv);
        View bar = main.findViewById(R.id.match_action_bar);
        // Waits for rows, laid-out children and a visible, measured action bar, so the taps that
        // follow land on laid-out views.
        VideoMatchTest.runUntil(() -> TestServer.rows(deck) > 0 && deck.getChildCount() > 0
                && bar.isShown() && bar.getHeight() > 0, 5000);
        return deck;
    }

    /** Whether the app's last started activity is of the type. */
    private static boolean started(Class<?> type) {
        android.content.Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // peekNextStartedActivity leaves the intent in the queue, so it can still be read
        // afterwards; a missing intent or component gives false.
        return next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName());
    }

    private static String topCard(RecyclerView deck) {
        // Takes the first adapter item; this throws on an empty deck, which is why the conditions
        // below check the size first.
        return ((MatchAdapter) deck.getAdapter()).getDatas().get(0).getTalkId();
    }

    /** Taps the button and lets animations run while server answers arrive, until the state it brings holds. */
    private static void click(RecyclerView deck, int id, BooleanSupplier done) throws Exception {
        // The click throttle's last time outlives the test whose clock set it.
        Field last = ClickUtil.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        // The buttons sit outside the deck, so they are looked up from its root view.
        Screens.tap(deck.getRootView().findViewById(id));
        // Up to five seconds in 100 ms steps; if done never holds, the assertions after the call
        // report the failure.
        VideoMatchTest.runUntil(done, 5000);
    }

    @Test
    public void likingSomeoneWhoLikesMeOpensMatchSucceeded() throws Exception {
        Store.User me = TestServer.newUser("Amy", 0);
        Store.User him = TestServer.newUser("Ben", 1);
        // He already likes her, so her like is the second half of a mutual like.
        store().relate("like", him.talkId, me.talkId, true);
        RecyclerView deck = openMatch(me);
        assertEquals(him.talkId, topCard(deck));

        // Waits on both the started screen and the stored like, since either can arrive first.
        click(deck, R.id.iv_match_like, () -> started(MatchSucceedActivity.class)
                && store().related("like", me.talkId, him.talkId));

        assertEquals(MatchSucceedActivity.class, TestServer.nextStarted());
        assertTrue(store().related("like", me.talkId, him.talkId));
    }

    @Test
    public void passIsStoredAndUndoBringsTheCardBack() throws Exception {
        Store.User me = TestServer.newUser("Cat", 0);
        // VIP is set because, as the last VIP test shows, undo without it opens the VIP screen
        // instead.
        me.profile.put("vip", 1);
        Store.User him = TestServer.newUser("Dan", 1);
        RecyclerView deck = openMatch(me);
        assertEquals(him.talkId, topCard(deck));

        // Done when the pass is stored and his card is no longer on top; the size check keeps
        // topCard off an empty deck.
        click(deck, R.id.iv_match_pass, () -> store().related("pass", me.talkId, him.talkId)
                && !(((MatchAdapter) deck.getAdapter()).getDatas().size() > 0 && him.talkId.equals(topCard(deck))));
        assertTrue(store().related("pass", me.talkId, him.talkId));
        assertFalse(((MatchAdapter) deck.getAdapter()).getDatas().size() > 0
                && him.talkId.equals(topCard(deck)));

        // Undo must bring the same card back on top.
        click(deck, R.id.iv_match_undo, () -> ((MatchAdapter) deck.getAdapter()).getDatas().size() > 0
                && him.talkId.equals(topCard(deck)));
        assertEquals(him.talkId, topCard(deck));
    }

    @Test
    public void vipLightSuperLikesAndMatches() throws Exception {
        Store.User me = TestServer.newUser("Eve", 0);
        // VIP again, since the light button without it shows an offer dialog instead.
        me.profile.put("vip", 1);
        Store.User him = TestServer.newUser("Fox", 1);
        RecyclerView deck = openMatch(me);

        // The light button is stored as a superLike relation and still opens the match screen.
        click(deck, R.id.iv_match_light, () -> started(MatchSucceedActivity.class)
                && store().related("superLike", me.talkId, him.talkId));

        assertEquals(MatchSucceedActivity.class, TestServer.nextStarted());
        assertTrue(store().related("superLike", me.talkId, him.talkId));
    }

    @Test
    public void videoChatWordOnAChattersCardStartsTheCall() {
        Store.User me = TestServer.newUser("Ida", 0);
        Store.User him = TestServer.newUser("Jon", 1);
        // userType 2 is the value these tests give to the users they treat as chatters.
        him.profile.put("userType", 2);
        RecyclerView deck = openMatch(me);
        assertEquals(him.talkId, topCard(deck));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the tab's own prompts

        Screens.tap(deck.getChildAt(deck.getChildCount() - 1).findViewById(R.id.txt_match_anchor_chat));
        // Any started activity ends the wait; the queue was emptied just before, so it can only
        // come from this tap.
        VideoMatchTest.runUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        assertEquals(VideoCallActivity4.class, TestServer.nextStarted());
    }

    @Test
    public void withoutVipUndoAndLightAndLikesOverTheLimitOfferVip() throws Exception {
        // A limit of 0 puts even the first like over it; the finally restores 20.
        store().putConfig("search_love_max_num_woman", 0);
        try {
            Store.User me = TestServer.newUser("Gia", 0);
            Store.User him = TestServer.newUser("Hal", 1);
            RecyclerView deck = openMatch(me);

            click(deck, R.id.iv_match_undo, () -> started(OpenVipDialogActivity.class));
            assertEquals(OpenVipDialogActivity.class, TestServer.nextStarted());

            click(deck, R.id.iv_match_like, () -> started(OpenVipDialogActivity.class));
            // The condition never holds, so this runs the full 1.5 s, which gives a like request
            // time to reach the store if one were sent.
            VideoMatchTest.runUntil(() -> false, 1500); // nothing more may follow: no like is sent
            assertEquals(OpenVipDialogActivity.class, TestServer.nextStarted());
            assertFalse(store().related("like", me.talkId, him.talkId));
            // The card stays on top because the like was not sent.
            assertEquals(him.talkId, topCard(deck));

            // The light button answers with a dialog, not an activity, so the wait checks
            // ShadowDialog.
            click(deck, R.id.iv_match_light, () -> ShadowDialog.getLatestDialog() instanceof OpenVipOrSeeVideoDialog);
            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(offer instanceof OpenVipOrSeeVideoDialog);
        } finally {
            store().putConfig("search_love_max_num_woman", 20);
        }
    }

    /** A failed first card page is asked for again when the connection comes back, not at once. */
    @Test
    @SuppressWarnings("unchecked")
    public void failedFirstPageIsAskedAgainOnReconnection() throws Exception {
        Store.User me = TestServer.newUser("Mo", 0);
        Store.User him = TestServer.newUser("Ned", 1);
        Field routes = StandInServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        StandInServer.Route cards = ((Map<String, StandInServer.Route>) routes.get(TestServer.get())).get("getMatchUserList");
        AtomicInteger asked = new AtomicInteger();
        AtomicBoolean offline = new AtomicBoolean(true);
        // Every request is counted, and while offline the route throws instead of answering.
        TestServer.get().route("getMatchUserList", request -> {
            asked.incrementAndGet();
            if (offline.get()) {
                throw new IllegalStateException("offline");
            }
            return cards.handle(request);
        });
        try {
            MainActivity main = MainScreenTest.launchMain(me);
            RongIMClient.connect(me.imToken, null);
            // Waits for the IM connection before the tab opens, so the failure happens while
            // connected.
            VideoMatchTest.runUntil(() -> RongIMClient.getInstance().getCurrentConnectionStatus()
                    == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED, 5000);
            ((TabLayout) main.findViewById(R.id.tab_layout_main)).getTabAt(MATCH_TAB).select();
            // The condition is not expected to hold; after the three seconds pass, the count must
            // be exactly one, so the failed page was not retried on a timer.
            VideoMatchTest.runUntil(() -> asked.get() > 3, 3000);
            assertEquals(1, asked.get());

            offline.set(false);
            // Logging out and connecting again gives the app a new connection; with the route now
            // answering, the deck must fill.
            RongIMClient.getInstance().logout(); // the connection drops and comes back
            RongIMClient.connect(me.imToken, null);
            RecyclerView deck = main.findViewById(R.id.rcv);
            VideoMatchTest.runUntil(() -> TestServer.rows(deck) > 0, 5000);
            assertEquals(him.talkId, topCard(deck));
        } finally {
            TestServer.get().route("getMatchUserList", cards);
        }
    }

    /** The main screen opened straight at the Match tab shows its cards. */
    @Test
    public void mainScreenOpenedAtTheMatchTabShowsTheCards() {
        Store.User me = TestServer.newUser("Kay", 0);
        TestServer.newUser("Lou", 1);
        TestServer.logIn(me);
        ApolloModel.getsInstance().isHasUpdated = false;
        MyApp.getInstance().init();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.BUNDLE_TO_PAGE, MATCH_TAB));
        try {
            RecyclerView deck = screen.setup().get().findViewById(R.id.rcv);
            VideoMatchTest.runUntil(() -> TestServer.rows(deck) > 0, 5000);
            assertTrue(TestServer.rows(deck) > 0);
        } finally {
            // This screen is not the shared one from MainScreenTest, so it is closed here;
            // tearDown's closeMain then only logs out.
            VideoMatchTest.close(screen);
        }
    }
}
