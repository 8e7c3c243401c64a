/*
 * Rings audio calls at the user through the IM with helpers shared from VideoCallTest, then drives
 * the ringing screen. An anchor's call opens AudioCallActivity, is priced from the server's
 * voice_price setting and creates a server order. Answering and hanging up move that order's
 * status and charge the user's blue diamonds. A call from another user opens Audio1CallActivity
 * and finishes when the peer sends CALL_HANGUP. AudioCallTest.anchorAudioCall and
 * answeredUserAudioCall are package-visible, so CallsScreensTest reuses them to reach the same
 * screens.
 */
package com.melnetro.zenvevel.calls;

import android.app.Activity;
import android.view.View;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.chat.audio.AudioCallActivity;
import com.melnetro.zenvevel.ui.chat.audio1.Audio1CallActivity;
import com.melnetro.zenvevel.widget.dialog.EndVideoDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import standin.server.CallHandler;
import standin.server.Store;

import static com.melnetro.zenvevel.calls.VideoCallTest.command;
import static com.melnetro.zenvevel.calls.VideoCallTest.dialData;
import static com.melnetro.zenvevel.calls.VideoCallTest.run;
import static com.melnetro.zenvevel.calls.VideoCallTest.rung;
import static com.melnetro.zenvevel.calls.VideoCallTest.sent;
import static com.melnetro.zenvevel.calls.VideoCallTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Audio calls rung by the other side through the IM: with an anchor (paid) and with a user. */
@RunWith(RobolectricTestRunner.class)
public class AudioCallTest {

    /**
     * VideoCallTest's shared call setup is applied as a rule around every test here.
     */
    @Rule
    public final TestRule setup = VideoCallTest.callSetup();

    /** The ripples behind the head are hidden once the audio call is connected. */
    private static boolean connected(Activity call) {
        // Checks for exactly INVISIBLE. GONE or VISIBLE both count as not connected.
        return call.findViewById(R.id.wave_layout).getVisibility() == View.INVISIBLE;
    }

    /** An anchor at 20 a minute for voice rings the user, who has 100 blue diamonds: the ringing call. */
    static Activity anchorAudioCall(Store.User user) throws Exception {
        // Sets the voice price on the server before the call rings.
        TestServer.get().store().putConfig("voice_price", 20);
        Store.User anchor = VideoCallTest.anchor("Gia", 10);
        user.blueDiamonds = 100;
        // rung rings the user from the anchor with CALL_AUDIO_DIALING and expects an
        // AudioCallActivity to open.
        return rung(anchor, user, "CALL_AUDIO_DIALING", dialData(anchor), AudioCallActivity.class);
    }

    /** The peer, a user, rings the user with an audio call, and the user answers it. */
    static Activity answeredUserAudioCall(Store.User peer, Store.User user) throws Exception {
        Activity call = rung(peer, user, "CALL_AUDIO_DIALING", dialData(peer), Audio1CallActivity.class);
        // Answers by tapping accept on the ringing screen.
        tap(call, R.id.iv_video_call_accept);
        return call;
    }

    @Test
    public void anchorAudioCallAnsweredIsOrderedChargedAndSummed() throws Exception {
        Store.User user = TestServer.newUser("Hal", 1);
        CallHandler orders = CallHandler.of(TestServer.get().store());
        Activity call = anchorAudioCall(user);
        tap(call, R.id.iv_video_call_accept);
        // run waits up to 5 s. The assertion after it is what fails the test if the call never
        // connects.
        run(() -> connected(call), 5000);
        assertTrue(connected(call));

        List<String> numbers = orders.orderNos();
        // The last order number is taken as this call's order.
        String orderNo = numbers.get(numbers.size() - 1);
        Map<String, Object> order = orders.orderView(orderNo);
        assertEquals("voice", order.get("kind"));
        assertEquals(user.talkId, order.get("payer"));
        // While the call is connected, the order is expected to be at status 2.
        assertEquals(2, order.get("orderStatus"));

        tap(call, R.id.iv_video_call_hangup);
        run(() -> ShadowDialog.getLatestDialog() instanceof EndVideoDialog, 5000);

        assertTrue(ShadowDialog.getLatestDialog() instanceof EndVideoDialog);
        assertEquals(3, orders.orderView(orderNo).get("orderStatus"));
        // With 100 blue diamonds and voice at 20 a minute, one charged minute leaves 100 - 20 =
        // 80.
        assertEquals(80, user.blueDiamonds);
    }

    @Test
    public void userAudioCallAnsweredEndsWhenPeerHangsUp() throws Exception {
        Store.User peer = TestServer.newUser("Ivy", 0);
        Store.User user = TestServer.newUser("Jon", 1);
        Activity call = answeredUserAudioCall(peer, user);
        // Waits for both the connected look and an accept recorded as sent to the peer.
        run(() -> connected(call) && sent(peer, "CALL_ACCEPT"), 5000);

        assertTrue(connected(call));
        assertTrue(sent(peer, "CALL_ACCEPT"));
        // The hang-up comes from the peer with no data, as the other side ending the call.
        command(peer, user, "CALL_HANGUP", null);
        run(call::isFinishing, 5000);
        assertTrue(call.isFinishing());
    }
}
