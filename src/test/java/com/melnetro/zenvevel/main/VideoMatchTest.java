/*
 * Runs the speed dating and quick video match screens on a paused Robolectric choreographer, so
 * their animations advance only when runUntil moves the clock. open logs the user in, grants
 * camera and audio, builds the screen and keeps its controller for tearDown. Each test then waits
 * in runUntil until a view text, a toast or a started activity appears. close and runUntil are
 * public and static because MainScreenTest and MatchTest reuse them.
 */
package com.melnetro.zenvevel.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.chat.grapChat.GrapChatActivity;
import com.melnetro.zenvevel.ui.chat.video.video3.VideoCallActivity4;
import com.melnetro.zenvevel.ui.chat.video.video5.VideoCallActivity5;
import com.melnetro.zenvevel.ui.speed.SpeedDatingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Speed dating (three spinning strips, then a call to the one chosen) and the quick video match
 * ("grab chat"). Both screens animate without end, so the clock is moved on in bounded steps.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoMatchTest {

    /**
     * Controller of the open screen; it stays null until open runs, which close allows for.
     */
    private ActivityController<? extends Activity> screen;

    @After
    public void tearDown() {
        close(screen);
    }

    /** Closes the test's screen (its listeners outlive it otherwise) and logs IM out. */
    public static void close(ActivityController<?> screen) {
        if (screen != null) {
            // Drives the screen through pause, stop and destroy, in that order, so its lifecycle
            // ends as it would on a device.
            screen.pause().stop().destroy();
        }
        // Runs with or without a screen, so no IM session outlives the test.
        RongIMClient.getInstance().logout();
    }

    private <T extends Activity> T open(Store.User me, Class<T> type) {
        // Frames come only as the clock moves on: an endless animation would keep an idle
        // looper busy for ever.
        ShadowChoreographer.setPaused(true);
        // Each frame then waits for 16 ms of clock time.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        TestServer.logIn(me);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        // Uses an explicit intent for the type, and setup runs the usual start sequence through
        // create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(type,
                new Intent(RuntimeEnvironment.getApplication(), type)).setup();
        screen = controller;
        return controller.get();
    }

    /** Moves the clock on in 100 ms steps, while server answers arrive, until the condition holds. */
    public static void runUntil(BooleanSupplier condition, long maxMs) {
        // The condition is tested before each step, so one that already holds costs no time; 5000
        // ms gives at most 50 steps, and a condition that never holds is left to the caller's
        // assertions.
        for (long t = 0; t < maxMs && !condition.getAsBoolean(); t += 100) {
            // Moves the main looper's clock on by 100 ms, running whatever falls due, the paused
            // frames included.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Up to 20 ms of real time, letting server answers come in between looper steps.
            TestServer.waitFor(() -> false, 20);
        }
    }

    /** The intent the app started last, or null. */
    private static Intent started() {
        // getNextStartedActivity removes the intent it returns, so each call reads one further
        // activity.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void speedDatingSpinsToAManAndCallsHim() {
        Store.User me = TestServer.newUser("Una", 0);
        Store.User him = TestServer.newUser("Vic", 1);
        SpeedDatingActivity speed = open(me, SpeedDatingActivity.class);
        View result = speed.findViewById(R.id.call_me);
        TextView name = speed.findViewById(R.id.name_view);

        // Up to ten seconds for the adapter to get data and the strips to stop on his name.
        runUntil(() -> speed.adapter.getDataSize() > 0 && him.profile.get("name").equals(name.getText().toString()), 10000);
        assertEquals("Vic", name.getText().toString());
        // Once spinning has ended, the start button shows the R.string.Change_Batch text.
        assertEquals(speed.getString(R.string.Change_Batch), ((TextView) speed.findViewById(R.id.start)).getText().toString());

        result.performClick();
        // peek only checks; started below takes the intent off the queue.
        runUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        Intent call = started();
        assertNotNull(call);
        assertEquals(VideoCallActivity5.class.getName(), call.getComponent().getClassName());
        assertEquals(him.talkId, call.getStringExtra("talkId"));
        // Requires a non-empty token; a missing extra would throw here and fail the test.
        assertTrue(call.getStringExtra("token").length() > 0);
    }

    /** With nobody to match (everyone else has left), the strips still stop and the screen stays up. */
    @Test
    public void speedDatingWithNobodyToMatchStops() {
        Store.User me = TestServer.newUser("Yan", 0);
        for (Store.User other : TestServer.get().store().users()) {
            // Marks every other stored user deleted and sets this user's flag to false, so the
            // server has nobody to offer.
            other.deleted = other != me;
        }
        SpeedDatingActivity speed = open(me, SpeedDatingActivity.class);
        TextView start = speed.findViewById(R.id.start);
        String batch = speed.getString(R.string.Change_Batch);
        // The strips must still stop, which shows as the start button's text returning to the
        // batch label.
        runUntil(() -> batch.equals(start.getText().toString()), 10000);
        assertEquals(batch, start.getText().toString());
    }

    @Test
    public void grabChatNeedsThreeChattersTakingCalls() {
        Store.User me = TestServer.newUser("Wes", 1);
        Store.User[] chatters = new Store.User[3];
        for (int i = 0; i < chatters.length; i++) {
            chatters[i] = TestServer.newUser("Xia" + i, 0);
            chatters[i].profile.put("userType", 2);
            chatters[i].profile.put("orderPrice", 10);
        }
        // The third is turned from userType 2 to 0, so only two of the three qualify for the first
        // tap.
        chatters[2].profile.put("userType", 0);
        GrapChatActivity grab = open(me, GrapChatActivity.class);
        // Gives the screen 1.5 s for its first server answers before the button is tapped.
        runUntil(() -> false, 1500);

        grab.findViewById(R.id.tv_grap_chat).performClick();
        String busy = grab.getString(R.string.cant_grap_chatter_is_busy);
        runUntil(() -> busy.equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(busy, ShadowToast.getTextOfLatestToast());
        // null here means the busy case started no activity.
        assertNull(started());

        // The stored user's profile is changed in place, with the same screen still open, for the
        // second tap.
        chatters[2].profile.put("userType", 2);
        grab.findViewById(R.id.tv_grap_chat).performClick();
        runUntil(() -> Shadows.shadowOf(grab).peekNextStartedActivity() != null, 5000);
        Intent call = started();
        assertNotNull(call);
        assertEquals(VideoCallActivity4.class.getName(), call.getComponent().getClassName());
        for (Store.User chatter : chatters) {
            // Each of the three talk ids must occur in the userInfoList extra, checked as a plain
            // substring.
            assertTrue(call.getStringExtra("userInfoList").contains(chatter.talkId));
        }
    }
}
