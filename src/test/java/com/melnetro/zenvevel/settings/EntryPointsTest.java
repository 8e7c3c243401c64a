/*
 * Drives the app through entry points that the system calls from outside its own screens, against
 * a test server whose store records what arrives. A push click is checked for both the screen it
 * opens and the click counted on the server. Bridge commands are dispatched by number and their
 * return values are checked. The analytics service is started through app init and must send a
 * stored row of counters and then remove it. An announced update is followed from launch through a
 * simulated system download to the installer intent, and the market fallback is checked with no
 * store app present. After every test the IM client is logged out so a session does not carry into
 * the next test.
 */
package com.melnetro.zenvevel.settings;

import android.app.Activity;
import android.content.Intent;

import com.melnetro.zenvevel.StartTest;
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

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.widget.TextView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.data.BannerInfo;
import com.melnetro.zenvevel.ui.EnterActivityUtils;
import com.tencent.cos.xml.StandInStore;

import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.Properties;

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
        // Setting up the main screen queues activity starts of its own; clearing the queue here
        // means nextStarted below sees only what the push click opens.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // The payload's linkUrl "14" is the route the click follows, and this test expects it to
        // reach SettingActivity; id 4711 is the key under which the server counts clicks.
        String data = "{\"id\":4711,\"title\":\"t\",\"content\":\"c\",\"linkUrl\":\"14\",\"pushType\":0}";
        PushManager.getInstance().onNotificationMessageClicked(RuntimeEnvironment.getApplication(), null,
                PushType.HUAWEI, new PushNotificationMessage("t", "c", data, "system"));
        // The click reaches the server asynchronously, so the test waits until a key for 4711
        // exists before asserting on the screen and the count.
        TestServer.waitFor(() -> SettingsHandler.of(TestServer.get().store()).pushClicks().containsKey("4711"), 3000);

        assertEquals(SettingActivity.class, TestServer.nextStarted());
        // The count must be exactly 1, so a click reported twice fails here.
        assertEquals(Integer.valueOf(1), SettingsHandler.of(TestServer.get().store()).pushClicks().get("4711"));
    }

    @Test
    public void bridgeCommandsRunThroughTheDispatcher() throws Exception {
        TestServer.get();
        // Each command is dispatched with a different second argument, an empty string and no
        // callback. Flushing returns null, and reading returns JSON text whose "package" field
        // must be the app's package name.
        assertNull(CommandDispatcher.dispatch(CommandDispatcher.CMD_FLUSH_CONTEXT_HOLDER, 1, "", null));
        JSONObject snapshot = new JSONObject(String.valueOf(
                CommandDispatcher.dispatch(CommandDispatcher.CMD_READ_CONTEXT_HOLDER, 2, "", null)));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), snapshot.getString("package"));
        // The battery level comes back as a String; parseInt throws, and so fails the test, unless
        // it is a whole number.
        Integer.parseInt((String) CommandDispatcher.dispatch(CommandDispatcher.CMD_BATTERY_LEVEL, 3, "", null));
        // An unknown command number such as 99 gives null rather than throwing.
        assertNull(CommandDispatcher.dispatch(99, 4, "", null));
    }

    @Test
    public void analyticsServiceSendsItsCountersInABatch() throws Exception {
        SettingsHandler handler = SettingsHandler.of(TestServer.get().store());
        TestServer.logIn(TestServer.newUser("Ana", 0));
        MyApp.getInstance().init(); // as MyApp.onCreate does on a launch after the privacy consent
        // Init is expected to start the analytics service; its intent is taken from the queue so
        // that the service can be built with that same intent below.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BuriedPointService.class.getName(), started.getComponent().getClassName());
        AppCountInfoDao dao = MyApp.getInstance().getDaoSession().getAppCountInfoDao();
        AppCountInfo day = new AppCountInfo("yesterday");
        // A timestamp 400000 ms (under seven minutes) in the past and a perfectionLogin count of 3
        // give the service one stored row to send.
        day.timeStamp = System.currentTimeMillis() - 400000;
        day.perfectionLogin = 3;
        dao.insert(day);
        // The counter is read before the run, defaulting to 0, so the check below holds even if
        // earlier tests already added to this key.
        long before = handler.counters().getOrDefault("2:perfectionLogin", 0L);

        Robolectric.buildService(BuriedPointService.class, started).create();
        // The service removes rows once it has sent them, so an empty table signals that the batch
        // went out.
        TestServer.waitFor(() -> dao.count() == 0, 5000);

        // For example, a counter of 5 before the run must read 8 afterwards, once the row's 3 is
        // added.
        assertEquals(before + 3, (long) handler.counters().get("2:perfectionLogin"));
        assertEquals(0, dao.count());
    }

    @Test
    public void announcedUpdateIsDownloadedFromTheServerAndHandedToTheInstaller() throws Exception {
        Store.User user = TestServer.newUser("Uma", 0);
        TestServer.logIn(user);
        // the release: a package (the app's own resource APK) in the object store, announced as a middle update
        Properties config = new Properties();
        // The test config names the path of the app's resource APK; copying it into the object
        // store gives the download real bytes whose length is compared at the end.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
            config.load(in);
        }
        File release = StandInStore.objectFile("release/update-99.apk");
        release.getParentFile().mkdirs();
        Files.copy(new File(config.getProperty("android_resource_apk")).toPath(), release.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        Map<String, Object> version = new java.util.LinkedHashMap<>();
        version.put("version", "V99.0.0");
        version.put("currentVersionType", "2");
        version.put("content", "Faster video calls");
        // The download URL points at the object just copied, so the app fetches exactly those
        // bytes.
        version.put("downloadUrl", StandInStore.accessUrl("release/update-99.apk"));
        TestServer.get().store().setLatestVersion(version);

        Activity splash = StartTest.launch();
        // Launching fetches the version info; waiting until Config holds it makes sure the update
        // check has an answer before the screens are followed.
        TestServer.waitFor(() -> Config.getVersionInfo() != null, 5000);
        Activity main = splash;
        // Builds each activity as it is started, for up to six hops, until the main screen is
        // reached; a hop with no started intent leaves main as it was and tries again.
        for (int i = 0; i < 6 && !(main instanceof MainActivity); i++) {
            TestServer.waitForStart(5000);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
        }
        // The class name is the failure message, so a chain that stops on the wrong screen shows
        // where it ended.
        assertTrue(main.getClass().getName(), main instanceof MainActivity);
        // The update dialog shows the announced content in txt_des, and its confirm button starts
        // the download.
        Dialog dialog = TestServer.dialogWith(R.id.txt_des, 5000);
        assertEquals("Faster video calls", ((TextView) dialog.findViewById(R.id.txt_des)).getText().toString());
        dialog.findViewById(R.id.txt_confirm).performClick();

        // the system's download service: fetch the package from the server into the request's file
        long id = Config.getApkDownloadId();
        DownloadManager.Request request = ((ShadowDownloadManager) Shadows.shadowOf((DownloadManager)
                main.getSystemService(Context.DOWNLOAD_SERVICE))).getRequest(id);
        ShadowDownloadManager.ShadowRequest download = Shadows.shadowOf(request);
        File target = new File(download.getDestination().getPath());
        // Robolectric performs no real download, so the test fetches the request's URI itself,
        // writes it to the request's destination and marks the request successful.
        try (InputStream in = new URL(download.getUri().toString()).openStream()) {
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The completion broadcast carries the request id, and the app reacts to it by starting
        // the installer.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));

        Intent[] install = new Intent[1];
        // Each poll drains every queued start and keeps the ACTION_VIEW one, because other starts
        // may be queued ahead of the installer intent.
        TestServer.waitFor(() -> {
            for (Intent next; (next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(next.getAction())) {
                    install[0] = next;
                }
            }
            return install[0] != null;
        }, 5000);
        assertTrue(install[0] != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The installer intent must carry the APK MIME type and a content URI from the app's own
        // file provider authority.
        assertEquals("com.melnetro.zenvevel.fileprovider", install[0].getData().getAuthority());
        // Equal lengths show that the whole release package was written to the target file.
        assertEquals(release.length(), target.length());
    }

    /** With no store app to take the link, the store's download page opens in the browser. */
    @Test
    public void noStoreAppOpensTheStoreDownloadPage() throws Exception {
        // The expected page URL is read by reflection from the private constant, so the test
        // follows whatever value that constant holds.
        java.lang.reflect.Field page = EnterActivityUtils.class.getDeclaredField("WEB_YINGYONGBAO_MARKET_URL");
        page.setAccessible(true);
        Context app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf((android.app.Application) app).clearNextStartedActivities();

        // A new BannerInfo with no fields set is enough to reach the web fallback.
        EnterActivityUtils.goToAppMarket(app, new BannerInfo());

        Intent web = Shadows.shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(page.get(null), web.getDataString());
    }
}
