package com.melnetro.zenvevel.calls;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.ui.chat.video.video5.VideoCallActivity5;
import com.melnetro.zenvevel.utils.BanUtils;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.widget.dialog.EndVideoDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import standin.server.CallHandler;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Calls driven from the other side through the IM, as the app's call signalling expects. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    private static final List<ActivityController<? extends Activity>> SCREENS = new ArrayList<>();

    @Before
    public void freshClickGuard() throws Exception {
        // The double-tap guard is static and Robolectric's clock restarts with each test
        Field last = ClickUtil.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @After
    public void tearDown() {
        // A call screen left open would make the next call busy
        for (ActivityController<? extends Activity> screen : SCREENS) {
            screen.destroy();
        }
        SCREENS.clear();
        RongIMClient.getInstance().logout();
    }

    /** Logs the user in, grants the call permissions and connects the IM. */
    static void connect(Store.User me) {
        TestServer.get().store().setSwitch(13, 0, null);
        TestServer.logIn(me);
        MyApp.getInstance().init();
        TestServer.waitFor(() -> !BanUtils.isGon(), 5000);
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        RongIMClient.getInstance().logout();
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
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED, 5000);
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED,
                RongIMClient.getInstance().getCurrentConnectionStatus());
    }

    /** The other side sends a call command to the app's user. */
    static void command(Store.User from, Store.User to, String name, JSONObject data) throws Exception {
        JSONObject content = new JSONObject();
        content.put("name", name);
        content.put("data", data == null ? null : data.toJSONString());
        JSONObject body = new JSONObject();
        body.put("targetId", to.talkId);
        body.put("objectName", "RC:CmdMsg");
        body.put("content", content.toJSONString());
        body.put("flag", 0);
        im(from, "send", "", body.toJSONString());
    }

    /** One call to the IM server as the given user (plain HTTP, as the IM stand-in's clients do). */
    static JSONObject im(Store.User user, String route, String query, String body) throws Exception {
        URL url = new URL(TestServer.get().baseUrl() + "im/" + route + "?token="
                + URLEncoder.encode(user.imToken, "UTF-8") + query);
        HttpURLConnection http = (HttpURLConnection) url.openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
        try (InputStream in = http.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            http.disconnect();
        }
    }

    /** The names of the call commands the app sent to the other side so far. */
    static List<String> commandsTo(Store.User peer) throws Exception {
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

    static JSONObject dialData(Store.User caller) {
        JSONObject data = new JSONObject();
        data.put("talkId", caller.talkId);
        data.put("name", caller.profile.get("name"));
        data.put("headPortrait", caller.profile.get("headPortrait"));
        data.put("userType", caller.profile.get("userType"));
        data.put("language", "en");
        data.put("country", "US");
        return data;
    }

    static Store.User anchor(String name, int price) {
        Store.User anchor = TestServer.newUser(name, 0);
        anchor.profile.put("userType", 2);
        anchor.profile.put("orderPrice", price);
        return anchor;
    }

    /** Waits for the screen the app starts and builds it. */
    static Activity started(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        TestServer.waitFor(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null, 5000);
        assertNotNull("no screen started", next[0]);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, next[0]).setup();
        SCREENS.add(screen);
        return screen.get();
    }

    @Test
    public void anchorCallAnsweredIsOrderedChargedAndSummed() throws Exception {
        Store.User anchor = anchor("Anna", 10);
        Store.User user = TestServer.newUser("Bob", 1);
        user.blueDiamonds = 100;
        connect(user);
        CallHandler calls = CallHandler.of(TestServer.get().store());
        int ordersBefore = calls.orderNos().size();

        command(anchor, user, "CALL_DIALING", dialData(anchor));
        Activity call = started(com.melnetro.zenvevel.ui.chat.video.video3.VideoCallActivity4.class);
        call.findViewById(R.id.iv_video_call_accept).performClick();
        TestServer.waitFor(() -> calls.orderNos().size() > ordersBefore
                && "2".equals(String.valueOf(calls.orderView(last(calls.orderNos())).get("orderStatus"))), 5000);

        List<String> orders = calls.orderNos();
        assertEquals(ordersBefore + 1, orders.size());
        Map<String, Object> order = calls.orderView(last(orders));
        assertEquals(user.talkId, order.get("payer"));
        assertEquals(anchor.talkId, order.get("anchor"));
        assertEquals(2, order.get("orderStatus"));

        call.findViewById(R.id.iv_video_call_hangup).performClick();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof EndVideoDialog, 5000);

        Dialog summary = ShadowDialog.getLatestDialog();
        assertTrue(summary instanceof EndVideoDialog);
        assertTrue(summary.isShowing());
        assertEquals(90, user.blueDiamonds);
        assertEquals(3, calls.orderView(last(orders)).get("orderStatus"));
    }

    @Test
    public void userCallAnsweredJoinsAndEndsWhenPeerHangsUp() throws Exception {
        Store.User peer = TestServer.newUser("Cleo", 0);
        Store.User user = TestServer.newUser("Dan", 1);
        connect(user);

        JSONObject dial = dialData(peer);
        dial.put("channelName", "ch-" + peer.talkId + user.talkId);
        command(peer, user, "CALL_DIALING", dial);
        Activity call = started(VideoCallActivity5.class);
        call.findViewById(R.id.iv_video_call_accept).performClick();
        TestServer.waitFor(() -> false, 1500);

        assertTrue(commandsTo(peer).contains("CALL_ACCEPT"));
        command(peer, user, "CALL_HANGUP", null);
        TestServer.waitFor(call::isFinishing, 5000);
        assertTrue(call.isFinishing());
    }

    @Test
    public void userCallRefusedTellsTheCaller() throws Exception {
        Store.User peer = TestServer.newUser("Eve", 0);
        Store.User user = TestServer.newUser("Finn", 1);
        connect(user);

        command(peer, user, "CALL_DIALING", dialData(peer));
        Activity call = started(VideoCallActivity5.class);
        call.findViewById(R.id.iv_video_call_reject).performClick();
        TestServer.waitFor(() -> false, 1000);

        assertTrue(call.isFinishing());
        assertEquals(Collections.singletonList("CALL_REJECT"), commandsTo(peer));
    }

    static String last(List<String> list) {
        return list.get(list.size() - 1);
    }
}
