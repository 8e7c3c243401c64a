/*
 * Robolectric tests of video calls in which the other party is simulated by posting RC:CmdMsg
 * commands to the IM server over HTTP under that party's token. The app's replies are read back by
 * polling the same server as the peer. Before each test, the rule pauses Choreographer frames and
 * resets the static click guard. A test then calls connect to log in and bring the IM online, and
 * command to ring the user. started pops the activity the app launched and builds it, and tap and
 * run advance the main looper. Every screen built through started is kept in the shared static
 * SCREENS list, which the rule destroys after each test. Orders and charges are checked against
 * CallHandler's view of the server store.
 */
package com.melnetro.zenvevel.calls;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.im.call.VideoCallManager3;
import com.melnetro.zenvevel.ui.chat.SvgaGiftActivity;
import com.melnetro.zenvevel.ui.chat.reward.ChatRewardActivity3;
import com.melnetro.zenvevel.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.zenvevel.ui.chat.video.video5.VideoCallActivity5;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;
import com.melnetro.zenvevel.utils.BanUtils;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.widget.dialog.EndVideoDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.rong.imlib.RongIMClient;
import standin.server.CallHandler;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Calls driven from the other side through the IM, as the app's call signalling expects. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    /**
     * Shared by every test in the class: started appends to it and the rule's after() destroys and
     * empties it, so a screen built some other way is not closed by the rule.
     */
    static final List<ActivityController<? extends Activity>> SCREENS = new ArrayList<>();

    @Rule
    public final TestRule setup = callSetup();

    /** The call tests' set-up, and the closing of their call screens after each. */
    static TestRule callSetup() {
        // ExternalResource runs before() ahead of each test and after() in a finally block, so the
        // screens are destroyed even when a test fails.
        return new ExternalResource() {
            @Override
            protected void before() {
                // The ringing screens animate without end (ripples, pulsing head); frames must not move
                // the clock by themselves, or the looper never idles. The tests move it (run).
                ShadowChoreographer.setPaused(true);
                // The double-tap guard is static and Robolectric's clock restarts with each test
                ReflectionHelpers.setStaticField(ClickUtil.class, "sLastClickTime", 0L);
            }

            @Override
            protected void after() {
                // A call screen left open would make the next call busy
                for (ActivityController<? extends Activity> screen : SCREENS) {
                    // Each screen is destroyed before the list is cleared; clearing alone would
                    // leave those activities alive.
                    screen.destroy();
                }
                SCREENS.clear();
                // Leaves the IM disconnected so the next test's connect starts from a known state.
                RongIMClient.getInstance().logout();
            }
        };
    }

    /** Logs the user in, grants the call permissions and connects the IM. */
    static void connect(Store.User me) {
        TestServer.get().store().setSwitch(13, 0, null);
        TestServer.logIn(me);
        MyApp.getInstance().init();
        // Waits up to ten seconds for BanUtils.isGon() to turn false after the app's init.
        TestServer.waitFor(() -> !BanUtils.isGon(), 10000);
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Any connection left open is dropped first, so the status polled below belongs to this
        // connect call and this user's token.
        RongIMClient.getInstance().logout();
        // The callbacks are left empty; success is judged by polling the connection status
        // instead.
        RongIMClient.connect(me.imToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
            }
        });
        TestServer.waitFor(() -> RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED, 10000);
        // The wait returns on timeout too, so this assert is what fails the test if the IM never
        // connected.
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED,
                RongIMClient.getInstance().getCurrentConnectionStatus());
    }

    /** The other side sends a call command to the app's user. */
    static void command(Store.User from, Store.User to, String name, JSONObject data) throws Exception {
        // The data goes into content as a JSON string, and content goes into body as a string
        // again, so the command carries JSON nested as strings twice.
        JSONObject content = new JSONObject();
        content.put("name", name);
        content.put("data", data == null ? null : data.toJSONString());
        JSONObject body = new JSONObject();
        // The receiver is the target; the sender is chosen by whose token im() puts in the URL.
        body.put("targetId", to.talkId);
        body.put("objectName", "RC:CmdMsg");
        body.put("content", content.toJSONString());
        body.put("flag", 0);
        im(from, "send", "", body.toJSONString());
    }

    /** One call to the IM server as the given user (plain HTTP, as the IM stand-in's clients do). */
    static JSONObject im(Store.User user, String route, String query, String body) throws Exception {
        // The query is appended right after the token, so it must begin with "&", as in
        // "&since=0&session=…".
        URL url = new URL(TestServer.get().baseUrl() + "im/" + route + "?token="
                + URLEncoder.encode(user.imToken, "UTF-8") + query);
        HttpURLConnection http = (HttpURLConnection) url.openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, http.getResponseCode());
        try (InputStream in = http.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            // Runs whether or not reading or parsing the body throws.
            http.disconnect();
        }
    }

    /** The names of the call commands the app sent to the other side so far. */
    static List<String> commandsTo(Store.User peer) throws Exception {
        // Opens a fresh session as the peer and polls from 0, so every message delivered to the
        // peer so far comes back in the server's order, not only new ones; only the RC:CmdMsg
        // names are kept.
        String session = im(peer, "connect", "", "").getString("session");
        JSONObject reply = im(peer, "poll", "&since=0&session=" + session, "");
        List<String> names = new ArrayList<>();
        for (Object item : reply.getJSONArray("messages")) {
            JSONObject message = (JSONObject) item;
            if ("RC:CmdMsg".equals(message.getString("objectName"))) {
                names.add(JSON.parseObject(message.getString("content")).getString("name"));
            }
        }
        return names;
    }

    /**
     * The CALL_DIALING payload: the caller's talkId and profile fields, plus a fixed language and
     * country.
     */
    static JSONObject dialData(Store.User caller) {
        JSONObject data = new JSONObject();
        data.put("talkId", caller.talkId);
        data.put("name", caller.profile.get("name"));
        data.put("headPortrait", caller.profile.get("headPortrait"));
        data.put("userType", caller.profile.get("userType"));
        data.put("orderPrice", caller.profile.get("orderPrice"));
        data.put("language", "en");
        data.put("country", "US");
        return data;
    }

    /** A user's video call names its channel. */
    static JSONObject userDial(Store.User peer, Store.User user) {
        // The channel joins both talkIds, e.g. talkIds "12" and "34" give "ch-1234"; the
        // refused-call test rings with dialData alone, without a channel.
        JSONObject dial = dialData(peer);
        dial.put("channelName", "ch-" + peer.talkId + user.talkId);
        return dial;
    }

    /**
     * Marks the user with userType 2 and the given orderPrice in the profile that dialData copies
     * into the ring.
     */
    static Store.User anchor(String name, int price) {
        Store.User anchor = TestServer.newUser(name, 0);
        anchor.profile.put("userType", 2);
        anchor.profile.put("orderPrice", price);
        return anchor;
    }

    /** Waits for the screen the app starts and builds it. */
    static Activity started(Class<? extends Activity> type) {
        // A one-element array lets the lambda keep the intent; getNextStartedActivity removes each
        // intent it returns, so every call to started consumes exactly one launch.
        Intent[] next = new Intent[1];
        run(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null, 10000);
        assertNotNull("no screen started", next[0]);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        // setup() takes the activity through create, start and resume before it is registered for
        // closing.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, next[0]).setup();
        SCREENS.add(screen);
        return screen.get();
    }

    /** The user connects and the other side rings them with the command: the call screen of the type. */
    static Activity rung(Store.User from, Store.User user, String name, JSONObject dial, Class<? extends Activity> type)
            throws Exception {
        // The user connects first so the command is sent to a connected client.
        connect(user);
        command(from, user, name, dial);
        return started(type);
    }

    /** The anchor rings the user, who answers; the call is connected when this returns. */
    static Activity answeredAnchorCall(Store.User anchor, Store.User user) throws Exception {
        Activity call = rung(anchor, user, "CALL_DIALING", dialData(anchor), VideoCallActivity4.class);
        tap(call, R.id.iv_video_call_accept);
        // Waits for the ringing panel to disappear, then asserts it, since run gives up quietly.
        run(() -> connected(call), 10000);
        assertTrue(connected(call));
        return call;
    }

    @Test
    public void anchorCallAnsweredIsOrderedChargedAndSummed() throws Exception {
        Store.User anchor = anchor("Anna", 10);
        Store.User user = TestServer.newUser("Bob", 1);
        user.blueDiamonds = 100;
        CallHandler calls = CallHandler.of(TestServer.get().store());
        // Counting first means the test checks for exactly one new order, whatever earlier tests
        // left in the store.
        int ordersBefore = calls.orderNos().size();
        Activity call = answeredAnchorCall(anchor, user);

        List<String> orders = calls.orderNos();
        assertEquals(ordersBefore + 1, orders.size());
        Map<String, Object> order = calls.orderView(last(orders));
        assertEquals(user.talkId, order.get("payer"));
        assertEquals(anchor.talkId, order.get("anchor"));
        assertEquals(2, order.get("orderStatus"));

        // Two simulated seconds pass on the call's clock before the hang-up, so the summary has a
        // length to show.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(call, R.id.iv_video_call_hangup);
        run(() -> ShadowDialog.getLatestDialog() instanceof EndVideoDialog, 10000);

        Dialog summary = ShadowDialog.getLatestDialog();
        // The failure message lists the shown dialogs and the order, so a missing summary can be
        // told apart from an unfinished order.
        assertTrue("shown: " + ShadowDialog.getShownDialogs() + ", order: " + calls.orderView(last(orders)),
                summary instanceof EndVideoDialog);
        assertTrue(summary.isShowing());
        // the call's length, in minutes and seconds
        String duration = ((TextView) summary.findViewById(R.id.text_duration)).getText().toString();
        // Accepts 00:00 to 00:09, which covers the two idled seconds plus the taps' looper time.
        assertTrue(duration, duration.matches("00:0[0-9]"));
        // 100 minus the anchor's orderPrice of 10 gives 90: one charge for this call of a few
        // seconds.
        assertEquals(90, user.blueDiamonds);
        // The order's status moves from the 2 asserted on answer to 3 after the hang-up.
        assertEquals(3, calls.orderView(last(orders)).get("orderStatus"));
    }

    /** Opens the gift picker from the call and taps its first gift (Kiss, 10 blue diamonds). */
    static Activity pickFirstGift(Activity call) {
        // Waits until the call manager has a blue diamond balance above zero before the gift
        // button is tapped.
        run(() -> VideoCallManager3.getInstance().getBlueDiaNum() > 0, 10000);
        tap(call, R.id.iv_video_call_gift);
        Activity picker = started(ChatRewardActivity3.class);
        RecyclerView gifts = picker.findViewById(R.id.rcv);
        // Row 0 only has a view holder once the RecyclerView has bound it, which takes looper
        // runs.
        run(() -> gifts.findViewHolderForAdapterPosition(0) != null, 10000);
        assertTrue(gifts.findViewHolderForAdapterPosition(0).itemView.performClick());
        return picker;
    }

    @Test
    public void giftInCallIsChargedAndShown() throws Exception {
        Store.User anchor = anchor("Kim", 10);
        Store.User user = TestServer.newUser("Leo", 1);
        user.blueDiamonds = 100;
        Activity call = answeredAnchorCall(anchor, user);
        CallHandler calls = CallHandler.of(TestServer.get().store());
        String orderNo = last(calls.orderNos());

        Activity picker = pickFirstGift(call);
        // The picker finishes itself after a pick; Robolectric does not route results between
        // separately built activities, so its result is handed to the call screen by hand.
        run(picker::isFinishing, 10000);
        assertTrue(picker.isFinishing());
        ShadowActivity shadowPicker = Shadows.shadowOf(picker);
        Shadows.shadowOf(call).receiveResult(picker.getIntent(), shadowPicker.getResultCode(),
                shadowPicker.getResultIntent());

        assertEquals(90, user.blueDiamonds);
        // 100 − 10 = 90 on the balance, and the order records the same 10 as giftDia.
        assertEquals(10, calls.orderView(orderNo).get("giftDia"));
        // started() already consumed the picker's intent, so the next launch is the animation
        // screen.
        Intent shown = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SvgaGiftActivity.class.getName(), shown.getComponent().getClassName());
        // the gift's animation shows, then its screen closes
        Activity animation = Robolectric.buildActivity(SvgaGiftActivity.class, shown).setup().get();
        ImageView player = animation.findViewById(R.id.mSVGAKninghtood);
        // The drawable is set once the animation has loaded; it must then still be open, and later
        // close by itself.
        run(() -> player.getDrawable() != null, 10000);
        assertNotNull(player.getDrawable());
        assertTrue(!animation.isFinishing());
        run(animation::isFinishing, 10000);
        assertTrue(animation.isFinishing());
    }

    @Test
    public void giftWithTooLowBalanceOpensRechargeAndChargesNothing() throws Exception {
        Store.User anchor = anchor("Max", 10);
        Store.User user = TestServer.newUser("Ned", 1);
        user.blueDiamonds = 15;
        Activity call = answeredAnchorCall(anchor, user);

        Activity picker = pickFirstGift(call);
        // After the pick, the next launch must be the recharge screen; the picker stays open
        // beside it.
        Activity recharge = started(RechargeDialogActivity.class);

        assertTrue(!picker.isFinishing() && !recharge.isFinishing());
        assertEquals(15, user.blueDiamonds);
        CallHandler calls = CallHandler.of(TestServer.get().store());
        // No gift is charged: the balance stays at 15 and giftDia stays 0 on the latest order.
        assertEquals(0, calls.orderView(last(calls.orderNos())).get("giftDia"));
    }

    @Test
    public void userCallAnsweredJoinsAndEndsWhenPeerHangsUp() throws Exception {
        Store.User peer = TestServer.newUser("Cleo", 0);
        Store.User user = TestServer.newUser("Dan", 1);
        Activity call = rung(peer, user, "CALL_DIALING", userDial(peer, user), VideoCallActivity5.class);
        tap(call, R.id.iv_video_call_accept);
        // The accept is checked on the server, so sent polls the peer's messages on each looper
        // step.
        run(() -> sent(peer, "CALL_ACCEPT"), 10000);

        assertTrue(sent(peer, "CALL_ACCEPT"));
        command(peer, user, "CALL_HANGUP", null);
        run(call::isFinishing, 10000);
        assertTrue(call.isFinishing());
    }

    @Test
    public void userCallRefusedTellsTheCaller() throws Exception {
        Store.User peer = TestServer.newUser("Eve", 0);
        Store.User user = TestServer.newUser("Finn", 1);
        Activity call = rung(peer, user, "CALL_DIALING", dialData(peer), VideoCallActivity5.class);
        tap(call, R.id.iv_video_call_reject);
        run(() -> call.isFinishing() && sent(peer, "CALL_REJECT"), 10000);

        assertTrue(call.isFinishing());
        // A singleton list also proves that the reject was the only command the app sent, with no
        // accept before it.
        assertEquals(Collections.singletonList("CALL_REJECT"), commandsTo(peer));
    }

    /** Runs the main looper, moving its clock in small steps, until the condition holds. */
    static void run(BooleanSupplier condition, long timeoutMs) {
        // The deadline is wall-clock time; each step advances the looper 20 ms of simulated time
        // and sleeps 20 real ms so network threads can progress. On timeout it returns without
        // failing, so callers assert afterwards.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting, leaving the condition for the
                // caller's assert.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** A tap, a moment after the last one (the call views drop taps closer than half a second). */
    static void tap(Activity screen, int id) {
        // 600 ms clears the 500 ms guard and also runs any tasks due on the main looper.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // performClick returns true only when the view has a click listener, so a view without one
        // fails the test here.
        assertTrue(screen.findViewById(id).performClick());
    }

    /** The ringing part of a call screen is gone once the call is connected. */
    static boolean connected(Activity call) {
        return call.findViewById(R.id.cl_video_call_before_accepted).getVisibility() == View.GONE;
    }

    /**
     * Wraps the checked exceptions from the HTTP calls so sent can be used inside BooleanSupplier
     * lambdas.
     */
    static boolean sent(Store.User peer, String command) {
        try {
            return commandsTo(peer).contains(command);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Throws IndexOutOfBoundsException on an empty list.
     */
    static String last(List<String> list) {
        return list.get(list.size() - 1);
    }
}
