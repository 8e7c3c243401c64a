package com.melnetro.zenvevel.settings;

import android.app.Activity;
import android.content.Intent;

import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.ui.set.SettingActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.service.BuriedPointService;
import com.melnetro.zenvevel.greendao.gen.data.AppCountInfo;
import com.melnetro.zenvevel.greendao.gen.AppCountInfoDao;

import app.bridge.cmd.CommandDispatcher;
import io.rong.imlib.RongIMClient;
import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.notification.PushNotificationMessage;
import standin.server.SettingsHandler;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The system's ways into the app: push clicks, the analytics service and the bridge commands. */
@RunWith(RobolectricTestRunner.class)
public class EntryPointsTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    @Test
    public void pushClickOpensTheScreenItsRouteNames() throws Exception {
        Store.User user = TestServer.newUser("Pia", 0);
        TestServer.logIn(user);
        Robolectric.buildActivity(MainActivity.class).setup();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        String data = "{\"id\":4711,\"title\":\"t\",\"content\":\"c\",\"linkUrl\":\"14\",\"pushType\":0}";
        PushManager.getInstance().onNotificationMessageClicked(RuntimeEnvironment.getApplication(), null,
                PushType.HUAWEI, new PushNotificationMessage("t", "c", data, "system"));
        TestServer.waitFor(() -> SettingsHandler.of(TestServer.get().store()).pushClicks().containsKey("4711"), 3000);

        assertEquals(SettingActivity.class, TestServer.nextStarted());
        assertEquals(Integer.valueOf(1), SettingsHandler.of(TestServer.get().store()).pushClicks().get("4711"));
    }

    @Test
    public void bridgeCommandsRunThroughTheDispatcher() throws Exception {
        TestServer.get();
        assertNull(CommandDispatcher.dispatch(CommandDispatcher.CMD_FLUSH_CONTEXT_HOLDER, 1, "", null));
        JSONObject snapshot = new JSONObject(String.valueOf(
                CommandDispatcher.dispatch(CommandDispatcher.CMD_READ_CONTEXT_HOLDER, 2, "", null)));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), snapshot.getString("package"));
        Integer.parseInt((String) CommandDispatcher.dispatch(CommandDispatcher.CMD_BATTERY_LEVEL, 3, "", null));
        assertNull(CommandDispatcher.dispatch(99, 4, "", null));
    }

    @Test
    public void analyticsServiceSendsItsCountersInABatch() throws Exception {
        SettingsHandler handler = SettingsHandler.of(TestServer.get().store());
        TestServer.logIn(TestServer.newUser("Ana", 0));
        MyApp.getInstance().init(); // as MyApp.onCreate does on a launch after the privacy consent
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BuriedPointService.class.getName(), started.getComponent().getClassName());
        AppCountInfoDao dao = MyApp.getInstance().getDaoSession().getAppCountInfoDao();
        AppCountInfo day = new AppCountInfo("yesterday");
        day.timeStamp = System.currentTimeMillis() - 400000;
        day.perfectionLogin = 3;
        dao.insert(day);
        long before = handler.counters().getOrDefault("2:perfectionLogin", 0L);

        Robolectric.buildService(BuriedPointService.class, started).create();
        TestServer.waitFor(() -> dao.count() == 0, 5000);

        assertEquals(before + 3, (long) handler.counters().get("2:perfectionLogin"));
        assertEquals(0, dao.count());
    }
}
