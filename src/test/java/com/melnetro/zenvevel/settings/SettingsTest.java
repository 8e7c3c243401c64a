/*
 * Drives the settings hub and nearby screens as a logged-in user, against a test server whose
 * store records what the app sends. The tests cover sign out, account deletion, feedback and
 * reports with picked images, adolescent mode, password and phone changes, push settings, version
 * checks, help, languages, cache clearing, moving chat history between phones, and the zip utility
 * that history and logs depend on. Tests log in through TestServer, launch through StartTest and
 * use follow to build each activity the app starts in turn. follow records the last started class
 * in a static field. Picker and scanner results are injected by calling onActivityResult through
 * reflection, and the IM client is logged out after every test.
 */
package com.melnetro.zenvevel.settings;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.StartTest;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.apollo.ApolloModel;
import com.melnetro.zenvevel.apollo.OfficeConfig;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.manager.ProcessSystemNotifyManager;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.ui.set.SettingActivity;
import com.melnetro.zenvevel.ui.set.logout.LogoutActivity;
import com.melnetro.zenvevel.ui.set.logout.LogoutSuccessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;

import io.rong.imlib.RongIMClient;
import standin.server.SettingsHandler;
import standin.server.Store;

import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnetro.zenvevel.ui.adolescent.OpenAdolescentActivity;
import com.melnetro.zenvevel.ui.report.ReportActivity;
import com.melnetro.zenvevel.ui.set.PushSettiingActivity;
import com.melnetro.zenvevel.ui.set.password.ResetPasswordActivity;
import com.melnetro.zenvevel.utils.MD5Util;
import com.melnetro.zenvevel.ui.main.video.VideoFragment;
import com.melnetro.zenvevel.ui.set.feedback.FeedbackActivity;
import com.melnetro.zenvevel.utils.SPUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;


import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.ui.help.HelpActivity;
import com.melnetro.zenvevel.ui.help.HelpInfoActivity;
import com.melnetro.zenvevel.ui.set.AccountSecurityActivity;
import com.melnetro.zenvevel.ui.set.about.AboutUsActivity;
import com.melnetro.zenvevel.ui.set.phone.ReplacePhoneActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The settings hub: sign out, and deleting the account with a reason. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    private static Activity startLoggedIn(Store.User user) throws Exception {
        // The user is logged in on the server before the launch, so the launch starts with that
        // session already set.
        TestServer.logIn(user);
        return StartTest.launch();
    }

    /**
     * Holds the class name of the last start that follow saw; tests read it after follow returns
     * null to tell which screen ended the chain. It is static, so each test relies on its own most
     * recent follow call.
     */
    private static String lastStarted;

    /** Follows the activities the app starts, like AppStart.follow; null once it starts a login screen. */
    private static Activity follow(Activity current) throws Exception {
        // Follows at most ten hops, waiting up to a second for each start, and stops early when
        // nothing, or an intent without a component, was started; it then returns the last
        // activity it built.
        for (int i = 0; i < 10; i++) {
            TestServer.waitForStart(1000);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            lastStarted = next.getComponent().getClassName();
            // A start in the login or register packages ends the chain with null instead of being
            // built.
            if (lastStarted.contains(".ui.login.") || lastStarted.contains(".ui.register.")) {
                return null;
            }
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        return current;
    }

    @Test
    public void signOutReturnsToLogin() throws Exception {
        Store.User user = TestServer.newUser("Sid", 1);
        Activity main = follow(startLoggedIn(user));
        assertTrue(main.getClass().getName(), main instanceof MainActivity);

        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView signOut = settings.findViewById(R.id.tv_logout);
        // The sign-out label is checked as English text, so this assertion depends on the default
        // locale's strings.
        assertEquals("Sign out", signOut.getText().toString());
        signOut.performClick();

        assertNull(follow(settings));
        assertTrue(lastStarted, lastStarted.contains(".ui.login."));
        // Signing out must both start a login screen and finish the settings screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void deleteAccountWithReasonRemovesItOnServer() throws Exception {
        Store.User user = TestServer.newUser("Del", 0);
        follow(startLoggedIn(user));
        Activity screen = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        // Reason option 3 is chosen here, and the server must later record reason 3 with the
        // deletion.
        screen.findViewById(R.id.ll_logout_reason3).performClick();
        screen.findViewById(R.id.text_commit).performClick();
        // Commit opens a confirm dialog, and the deletion is sent only after its confirm button is
        // tapped.
        Dialog verify = TestServer.dialogWith(R.id.txt_confirm, 5000);
        verify.findViewById(R.id.txt_confirm).performClick();

        TestServer.waitFor(() -> user.deleted, 5000);
        assertTrue(user.deleted);
        SettingsHandler handler = SettingsHandler.of(TestServer.get().store());
        // The newest deletion is the last one in the list, which keeps the check correct when
        // earlier tests also deleted accounts.
        assertEquals(3, handler.deletions().get(handler.deletions().size() - 1).get("reason"));
        // The token no longer finds any user, so the account has been removed from the store and
        // not only flagged.
        assertNull(TestServer.get().store().userByToken(user.token));

        Activity done = follow(screen);
        assertTrue(done.getClass().getName(), done instanceof LogoutSuccessActivity);
        done.findViewById(R.id.btn_ok).performClick();
        assertNull(follow(done));
        assertTrue(lastStarted, lastStarted.contains(".ui.login."));
        // Either no user info, or user info without a talk id, counts as logged out locally.
        assertTrue(MyApp.getInstance().getUserInfo() == null
                || MyApp.getInstance().getUserInfo().getTalkId() == null);
    }

    @Test
    public void feedbackIsStoredWithScreenshotPicked() throws Exception {
        Store.User user = TestServer.newUser("Fay", 0);
        follow(startLoggedIn(user));
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(image("shot.png"));

        org.robolectric.android.controller.ActivityController<FeedbackActivity> controller =
                Robolectric.buildActivity(FeedbackActivity.class).setup();
        FeedbackActivity screen = controller.get();
        pick(screen, FeedbackActivity.class, picked);
        // With one image picked, the test expects two items in the publish list.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(R.id.rv_publish_content))
                .getAdapter().getItemCount());
        ((EditText) screen.findViewById(R.id.edt)).setText("the app froze");
        screen.findViewById(R.id.tv_toolbar_btn_right).performClick();

        SettingsHandler handler = SettingsHandler.of(TestServer.get().store());
        // Waits for a feedback stored under this user's talk id, then reads the last stored
        // feedback for its content.
        TestServer.waitFor(() -> handler.feedbacks().stream().anyMatch(f -> user.talkId.equals(f.get("talkId"))), 5000);
        Map<String, Object> stored = handler.feedbacks().get(handler.feedbacks().size() - 1);
        assertEquals("the app froze", stored.get("content"));

    }

    @Test
    public void adolescentModeOnShowsTeenFeedAndGuardianPasswordTurnsItOff() throws Exception {
        Store.User user = TestServer.newUser("Ada", 1);
        Activity main = follow(startLoggedIn(user));
        // Password 2580 turns the mode on and sets the OPEN_AD_OPEN preference; follow then ends
        // on a login screen, so turning the mode on also signs the user out.
        setPasswordAndClick("2580");
        assertTrue((boolean) SPUtil.get(RuntimeEnvironment.getApplication(), "OPEN_AD_OPEN", false));
        assertNull(follow(main));

        // logged in again, Home is the teen video feed and the tabs are disabled
        TestServer.logIn(user);
        MainActivity teen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A condition that never holds makes this a fixed pause, so the main screen's fragments
        // have time to load before they are inspected.
        TestServer.waitFor(() -> false, 500);
        boolean videoFeed = false;
        for (Fragment fragment : teen.getSupportFragmentManager().getFragments()) {
            videoFeed |= fragment instanceof VideoFragment;
        }
        assertTrue(videoFeed);
        assertFalse(teen.findViewById(R.id.tab_layout_main).isEnabled());

        // A different password, 0000, leaves the mode on; only 2580, the password used to turn it
        // on, turns it off.
        setPasswordAndClick("0000");
        assertTrue((boolean) SPUtil.get(RuntimeEnvironment.getApplication(), "OPEN_AD_OPEN", false));
        setPasswordAndClick("2580");
        assertFalse((boolean) SPUtil.get(RuntimeEnvironment.getApplication(), "OPEN_AD_OPEN", true));
    }

    /**
     * Each call builds a fresh adolescent screen, enters the password, taps the button and then
     * pauses 200 ms for the result to land.
     */
    private static void setPasswordAndClick(String password) {
        Activity screen = Robolectric.buildActivity(OpenAdolescentActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_text)).setText(password);
        screen.findViewById(R.id.open_view).performClick();
        TestServer.waitFor(() -> false, 200);
    }

    @Test
    public void reportUserTakesUpToSixUploadedImages() throws Exception {
        Store.User user = TestServer.newUser("Rex", 1);
        Store.User other = TestServer.newUser("Ola", 0);
        follow(startLoggedIn(user));
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // Seven images are picked, but the report must carry only six URLs.
        for (int i = 0; i < 7; i++) {
            picked.add(image("proof" + i + ".png"));
        }
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                        .putExtra("talkId", other.talkId)).setup().get();
        // Submitting before any image is picked must send nothing to the server.
        screen.findViewById(R.id.btn_report).performClick();
        assertEquals(0, TestServer.get().store().moments.reports().size());

        pick(screen, ReportActivity.class, picked);
        ((EditText) screen.findViewById(R.id.et_report_remark)).setText("spam");
        screen.findViewById(R.id.btn_report).performClick();
        TestServer.waitFor(() -> !TestServer.get().store().moments.reports().isEmpty(), 8000);

        Map<String, Object> report = TestServer.get().store().moments.reports().get(0);
        assertEquals(other.talkId, report.get("reportTalkId"));
        assertEquals("spam", report.get("comment"));
        // The uploaded URLs arrive as one comma-separated string, so splitting it gives their
        // count.
        assertEquals(6, String.valueOf(report.get("urls")).split(",").length);
    }

    private static LocalMedia image(String name) throws Exception {
        // Writes an 8 by 8 PNG into the cache dir and wraps it as a LocalMedia whose path, real
        // path and MIME type all describe that file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        return media;
    }

    /** The picker's answer to request 188. */
    public static void pick(Activity screen, Class<?> type, ArrayList<LocalMedia> picked) throws Exception {
        // getDeclaredMethod does not search superclasses, so the given type must declare
        // onActivityResult itself; setAccessible allows a protected method to be called.
        // PictureSelector.putIntentResult builds the result intent that the screen reads.
        java.lang.reflect.Method result = type.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(screen, 188, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    @Test
    public void changePasswordNeedsTheOldOne() throws Exception {
        Store.User user = TestServer.newUser("Pat", 0);
        // The store holds the MD5Util hash, so the checks below compare hashes rather than plain
        // text.
        user.password = MD5Util.pwdEncrypt("abc12345");
        follow(startLoggedIn(user));

        // A wrong old password must leave the hash unchanged and the screen open once the wait in
        // changePassword ends.
        Activity wrong = changePassword("abc99999", "xyz67890");
        assertEquals(MD5Util.pwdEncrypt("abc12345"), user.password);
        assertFalse(wrong.isFinishing());

        Activity right = changePassword("abc12345", "xyz67890");
        assertEquals(MD5Util.pwdEncrypt("xyz67890"), user.password);
        assertTrue(right.isFinishing());
    }

    private static Activity changePassword(String old, String now) {
        Activity screen = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edt_password_old)).setText(old);
        ((EditText) screen.findViewById(R.id.edt_password_new)).setText(now);
        screen.findViewById(R.id.txt_confirm).performClick();
        // Only a successful change finishes the screen, so a failed one spends the full three
        // seconds waiting.
        TestServer.waitFor(screen::isFinishing, 3000);
        return screen;
    }

    @Test
    public void pushSettingIsKeptLocally() {
        TestServer.logIn(TestServer.newUser("Pam", 0));
        Activity screen = Robolectric.buildActivity(PushSettiingActivity.class).setup().get();
        android.widget.CompoundButton toggle = screen.findViewById(R.id.switch_btn);
        // The toggle is flipped from whatever state it starts in, and a new screen must show the
        // flipped state, so the setting outlives the screen instance.
        boolean was = toggle.isChecked();
        toggle.setChecked(!was);
        screen.finish();

        Activity again = Robolectric.buildActivity(PushSettiingActivity.class).setup().get();
        assertEquals(!was, ((android.widget.CompoundButton) again.findViewById(R.id.switch_btn)).isChecked());
    }

    @Test
    public void pushTurnedOffPostsNoNotification() throws Exception {
        TestServer.logIn(TestServer.newUser("Pia", 0));
        android.app.NotificationManager notifications = (android.app.NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        Activity screen = Robolectric.buildActivity(PushSettiingActivity.class).setup().get();
        android.widget.CompoundButton toggle = screen.findViewById(R.id.switch_btn);
        // Push starts on for a new user; the first click turns it off, after which a system notice
        // must post no notification.
        assertTrue(toggle.isChecked());
        toggle.performClick();
        TestServer.waitFor(() -> !Config.isPushSetting(), 3000);
        ProcessSystemNotifyManager.sharedInstance().processSystemNotify("{\"id\":1,\"title\":\"Gift\",\"content\":\"A rose\"}");
        assertEquals(0, Shadows.shadowOf(notifications).getAllNotifications().size());

        toggle.performClick();
        TestServer.waitFor(Config::isPushSetting, 3000);
        // With push back on, the next notice (id 2) must post exactly one notification.
        ProcessSystemNotifyManager.sharedInstance().processSystemNotify("{\"id\":2,\"title\":\"Gift\",\"content\":\"A rose\"}");
        assertEquals(1, Shadows.shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void contactServiceOpensAChatWithTheServiceAccount() throws Exception {
        // Clearing the cached contact info means the wait below can only end once the app has
        // fetched it afresh.
        OfficeConfig.mOfficeContactInfo = null;
        Store.User user = TestServer.newUser("Cas", 0);
        TestServer.logIn(user);
        // As a new process starts: the app fetches the remote config that names the service accounts.
        ApolloModel.getsInstance().isHasUpdated = false;
        MyApp.getInstance().init();
        follow(startLoggedIn(user));
        TestServer.waitFor(() -> OfficeConfig.mOfficeContactInfo != null, 5000);
        Activity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.chat_layout).performClick();

        Intent chat = Shadows.shadowOf(help).getNextStartedActivity();
        // The chat intent's "identify" extra must equal the value of official_mainland in the
        // server's config.
        assertEquals(TestServer.get().store().config().get("official_mainland"), chat.getStringExtra("identify"));
    }

    @Test
    public void changeBoundPhoneWithTheCodeSentToIt() throws Exception {
        Store.User user = TestServer.newUser("Phil", 1);
        user.profile.put("phone", "2025550101");
        follow(startLoggedIn(user));
        // Row type 9 opens a screen whose settingChangePassword view starts ReplacePhoneActivity,
        // as the next assertion checks.
        Activity security = openSetting(9);
        security.findViewById(R.id.settingChangePassword).performClick();
        assertEquals(ReplacePhoneActivity.class, TestServer.nextStarted());
        Activity screen = Robolectric.buildActivity(ReplacePhoneActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone_input)).setText("2025550199");
        screen.findViewById(R.id.text_send_code).performClick();
        TestServer.waitFor(() -> TestServer.get().store().lastCode("2025550199") != null, 5000);
        String code = TestServer.get().store().lastCode("2025550199");

        ((EditText) screen.findViewById(R.id.et_code_input)).setText(code.equals("123456") ? "654321" : "123456");
        screen.findViewById(R.id.text_ensure).performClick();
        TestServer.waitFor(() -> false, 1000);
        // After a one-second pause, the wrong code must have left the bound phone unchanged and
        // the screen open.
        assertEquals("2025550101", user.phone());
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.et_code_input)).setText(code);
        screen.findViewById(R.id.text_ensure).performClick();
        TestServer.waitFor(screen::isFinishing, 5000);
        assertEquals("2025550199", user.phone());
        // The security screen built earlier must now show the new number without being rebuilt.
        assertEquals("2025550199", ((TextView) security.findViewById(R.id.settingChangePhone)).getText().toString());
    }

    @Test
    public void aboutChecksTheVersionTheServerAnnounces() throws Exception {
        Store.User user = TestServer.newUser("Abe", 0);
        follow(startLoggedIn(user));
        // With no version announced, tapping the current-version row must not show a new dialog,
        // so the latest dialog stays the same object.
        TestServer.get().store().setLatestVersion(null);
        Activity about = openSetting(10);
        assertTrue(((TextView) about.findViewById(R.id.txt_version)).getText().toString().contains("6.5.1"));
        Dialog before = ShadowDialog.getLatestDialog();
        about.findViewById(R.id.lyt_current_version).performClick();
        TestServer.waitFor(() -> false, 1000);
        assertTrue(ShadowDialog.getLatestDialog() == before);

        Map<String, Object> version = new java.util.HashMap<>();
        version.put("version", "V99.0.0");
        version.put("currentVersionType", "2");
        version.put("content", "New gifts");
        TestServer.get().store().setLatestVersion(version);
        about.findViewById(R.id.lyt_current_version).performClick();
        Dialog update = TestServer.dialogWith(R.id.txt_des, 5000);
        assertTrue(update != before);
        assertEquals("New gifts", ((TextView) update.findViewById(R.id.txt_des)).getText().toString());
        // Once an update is found, the about screen must also show its img_tip marker.
        assertEquals(View.VISIBLE, about.findViewById(R.id.img_tip).getVisibility());
    }

    @Test
    public void helpTopicOpensItsQuestions() {
        TestServer.logIn(TestServer.newUser("Hal", 0));
        Activity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.help1).performClick();
        Intent topic = Shadows.shadowOf(help).getNextStartedActivity();
        assertEquals(HelpInfoActivity.class.getName(), topic.getComponent().getClassName());
        Activity info = Robolectric.buildActivity(HelpInfoActivity.class, topic).setup().get();
        RecyclerView list = info.findViewById(R.id.recycler_view);
        // The help1 topic must list five questions.
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void chatHistoryMovesToAnotherPhoneThroughTheUploadStore() throws Exception {
        Store.User user = TestServer.newUser("Mia", 0);
        follow(startLoggedIn(user));
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        // The IM database lives in the files dir under a fixed folder, then the user's talk id,
        // then storage; the same path serves as both the old and the new phone.
        File storage = new File(files, "ik1qhw09ilyqp/" + user.talkId + "/storage");
        // the old phone holds two messages in the IM SDK's database
        imDatabase(storage, 1000L, 2000L);

        // (the settings hub handles a row of type 4 but lists none: the screen opens by its intent)
        Activity sender = Robolectric.buildActivity(com.melnetro.zenvevel.ui.migrate.RecordMigrationActivity.class).setup().get();
        // Opening the screen packs the history into copy/<talkId>.zip; the upload folder is
        // emptied next so that the file found later belongs to this run.
        TestServer.waitFor(() -> new File(files, "copy/" + user.talkId + ".zip").isFile(), 3000);
        File uploads = com.tencent.cos.xml.StandInStore.objectFile("message/x").getParentFile();
        deleteAll(uploads);
        // The tap must upload the archive under a name starting with android_ and the talk id, and
        // show a QR image; the wait needs both.
        sender.findViewById(R.id.text_go_auth).performClick();
        File[] uploaded = new File[1];
        TestServer.waitFor(() -> {
            File[] found = uploads.listFiles((dir, name) -> name.startsWith("android_" + user.talkId + "_"));
            uploaded[0] = found == null || found.length == 0 ? null : found[0];
            return uploaded[0] != null && ((android.widget.ImageView) sender.findViewById(R.id.zxingImage)).getDrawable() != null;
        }, 5000);
        assertTrue(uploaded[0] != null);

        // the new phone has one message of its own; it scans the old phone's code
        deleteAll(new File(files, "copy"));
        // Removing the copy folder and the whole user folder, then writing one message at 3000,
        // makes the device look like a new phone.
        deleteAll(storage.getParentFile());
        imDatabase(storage, 3000L);
        Activity receiver = Robolectric.buildActivity(com.melnetro.zenvevel.ui.migrate.RecordMigrationActivity.class).setup().get();
        TestServer.waitFor(() -> new net.lingala.zip4j.ZipFile(new File(files, "copy/" + user.talkId + ".zip")).isValidZipFile(), 3000);
        // The scanned text is built as the sender's code would carry it: the talk id, the SDK
        // version, the object path and the upload's MD5, so the receiver can fetch and check the
        // archive.
        String code = "{\"talkId\":\"" + user.talkId + "\",\"sdkVersion\":\"2700\",\"path\":\"message/"
                + uploaded[0].getName() + "\",\"md5\":\"" + MD5Util.file2MD5(uploaded[0]) + "\"}";
        java.lang.reflect.Method result = receiver.getClass().getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        // Request code 10007 with a SCAN_RESULT extra is the answer this screen expects from the
        // scanner.
        result.invoke(receiver, 10007, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        TestServer.waitFor(() -> receiver.findViewById(R.id.restartPackage).getVisibility() == View.VISIBLE, 5000);

        assertEquals(View.VISIBLE, receiver.findViewById(R.id.restartPackage).getVisibility());
        try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                storage.getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY);
             android.database.Cursor rows = db.rawQuery("SELECT send_time FROM RCT_MESSAGE ORDER BY send_time", null)) {
            StringBuilder times = new StringBuilder();
            while (rows.moveToNext()) {
                times.append(rows.getLong(0)).append(' ');
            }
            // The times must read 1000, 2000 and 3000 in order: the old phone's two messages
            // merged with the new phone's one, with none lost or doubled.
            assertEquals("1000 2000 3000 ", times.toString());
        }
    }

    /** The IM SDK's message table, with a message to "peer" at each send time. */
    private static void imDatabase(File file, long... sendTimes) {
        // Creates the parent folders first, since openOrCreateDatabase does not create missing
        // directories.
        file.getParentFile().mkdirs();
        try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null)) {
            db.execSQL("CREATE TABLE RCT_MESSAGE (id INTEGER PRIMARY KEY AUTOINCREMENT, target_id TEXT, category_id INTEGER,"
                    + " message_direction INTEGER, read_status INTEGER, receive_time INTEGER, send_time INTEGER, clazz_name TEXT,"
                    + " content TEXT, send_status INTEGER, sender_id TEXT, extra_content TEXT, extra_column1 TEXT,"
                    + " extra_column2 TEXT, extra_column3 TEXT, extra_column4 TEXT, extra_column5 TEXT, extra_column6 TEXT,"
                    + " delete_time INTEGER, source TEXT, msg_cuid TEXT)");
            for (long time : sendTimes) {
                // Each row sets only the target, category 1, the send time, the class name and
                // JSON content; every other column stays null.
                db.execSQL("INSERT INTO RCT_MESSAGE (target_id, category_id, send_time, clazz_name, content) VALUES (?, 1, ?, ?, ?)",
                        new Object[]{"peer", time, "RC:TxtMsg", "{\"content\":\"hi " + time + "\"}"});
            }
        }
    }

    /**
     * Deletes children depth first so that each folder is empty when its own delete runs; a plain
     * file or a missing path lists as null and only the final delete is attempted.
     */
    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    @Test
    public void zippingAFolderWithoutItsStorageStillFinishes() throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "talk");
        folder.mkdirs();
        String[] done = new String[1];
        // A folder with nothing inside must still call back with the zip's path.
        com.melnetro.zenvevel.utils.ZIPUtils.ZipFolder(folder.getPath() + "/", folder.getPath() + ".zip", content -> done[0] = content);
        assertEquals(folder.getPath() + ".zip", done[0]);
    }

    @Test
    public void zippingAFolderKeepsItsSubfolders() throws Exception {
        File talk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "talk");
        // Two subfolders each hold a file named x; the entries keep their paths relative to the
        // folder, so the two files do not collide.
        for (String name : new String[]{"storage/a/x", "storage/b/x"}) {
            new File(talk, name).getParentFile().mkdirs();
            new File(talk, name).createNewFile();
        }
        com.melnetro.zenvevel.utils.ZIPUtils.ZipFolder(talk.getPath() + "/", talk.getPath() + ".zip", null);
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(talk.getPath() + ".zip")) {
            assertTrue(zip.getEntry("storage/a/x") != null && zip.getEntry("storage/b/x") != null);
        }
    }

    @Test
    public void logZipHoldsTheRotatedLog() throws Exception {
        File logs = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logs");
        logs.mkdirs();
        new File(logs, "agorasdk.log").createNewFile();
        new File(logs, "agorasdk.1.log").createNewFile();
        // as the log upload passes them: the log folder once for each log file found
        String folder = logs.getPath() + "/";
        // The same folder is passed twice, as the log upload does, and the rotated file
        // agorasdk.1.log must still be in the archive.
        com.melnetro.zenvevel.utils.ZIPUtils.ZipFolder(java.util.Arrays.asList(folder, folder), logs.getPath() + ".zip", null);
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(logs.getPath() + ".zip")) {
            assertTrue(zip.getEntry("agorasdk.1.log") != null);
        }
    }

    @Test
    public void senderCodeNamesTheWifiNetwork() throws Exception {
        TestServer.logIn(TestServer.newUser("Ned", 0));
        // A shadow WifiInfo with the SSID HomeNet becomes the manager's connection info, which the
        // sender screen reads when it builds its code.
        android.net.wifi.WifiInfo wifi = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        Shadows.shadowOf(wifi).setSSID("HomeNet");
        android.net.wifi.WifiManager manager = (android.net.wifi.WifiManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.WIFI_SERVICE);
        Shadows.shadowOf(manager).setConnectionInfo(wifi);
        org.robolectric.android.controller.ActivityController<com.melnetro.zenvevel.ui.migrate.QRcodeActivity> sender =
                Robolectric.buildActivity(com.melnetro.zenvevel.ui.migrate.QRcodeActivity.class, senderIntent()).setup();

        Bitmap code = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) sender.get()
                .findViewById(R.id.zxingImage)).getDrawable()).getBitmap();
        // The QR bitmap's pixels are decoded with zxing, and the decoded text must contain the
        // SSID.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String content = new com.google.zxing.MultiFormatReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(
                        code.getWidth(), code.getHeight(), pixels)))).getText();
        // The screen is destroyed before the assertion so that its server stops even if the check
        // fails.
        sender.pause().stop().destroy();
        assertTrue(content, content.contains("HomeNet"));
    }

    @Test
    public void leavingTheSenderCodeStopsItsServer() throws Exception {
        TestServer.logIn(TestServer.newUser("Ned", 0));
        org.robolectric.android.controller.ActivityController<com.melnetro.zenvevel.ui.migrate.QRcodeActivity> sender =
                Robolectric.buildActivity(com.melnetro.zenvevel.ui.migrate.QRcodeActivity.class, senderIntent()).setup();
        // Port 9999 must be taken while the screen is up and free again once it is destroyed.
        TestServer.waitFor(() -> !portFree(9999), 3000);
        assertFalse(portFree(9999));

        sender.pause().stop().destroy();
        TestServer.waitFor(() -> portFree(9999), 3000);
        assertTrue(portFree(9999));
    }

    /** The sender's code screen, serving a small archive. */
    private static Intent senderIntent() throws Exception {
        // The archive is 1024 zero bytes; the intent passes type 1, its path and SDK version 2700
        // to the code screen.
        File archive = new File(RuntimeEnvironment.getApplication().getFilesDir(), "history.zip");
        try (FileOutputStream out = new FileOutputStream(archive)) {
            out.write(new byte[1024]);
        }
        return new Intent(RuntimeEnvironment.getApplication(), com.melnetro.zenvevel.ui.migrate.QRcodeActivity.class)
                .putExtra("type", 1).putExtra("path", archive.getPath()).putExtra("sdk_version", "2700");
    }

    private static boolean portFree(int port) {
        // Binding succeeds only when no other socket holds the port, and try-with-resources closes
        // the probe at once so that it does not hold the port itself.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(port)) {
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    @Test
    public void clearCacheEmptiesTheImageCache() throws Exception {
        TestServer.logIn(TestServer.newUser("Cal", 0));
        // Writing 4096 bytes into Glide's photo cache dir makes row type 15 show "4.00KB".
        File cached = new File(com.bumptech.glide.Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication()), "cached.0");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        BaseQuickAdapter<com.melnetro.zenvevel.data.SettingInfo, ?> adapter = rows(settings);
        int row = row(adapter, 15);
        assertEquals("4.00KB", adapter.getData().get(row).mTxtRight);

        // Clicking the row must reset its text to "0.0B" at once, before any files are checked.
        adapter.getOnItemClickListener().onItemClick(adapter, null, row);
        assertEquals("0.0B", adapter.getData().get(row).mTxtRight);
        if (com.bumptech.glide.Glide.getPhotoCacheDir(com.bumptech.glide.Glide.get(settings).getContext()).equals(cached.getParentFile())) {
            // (Glide, made once a JVM, clears the folder of the test that first used it)
            TestServer.waitFor(() -> !cached.exists(), 5000);
            assertFalse(cached.exists());
        }
    }

    @Test
    public void translationLanguageGoesToTheServerAndAppLanguageIsAppliedLocally() throws Exception {
        Store.User user = TestServer.newUser("Lin", 0);
        follow(startLoggedIn(user));
        // The current app language is saved and restored in finally, so later tests keep their
        // locale even when a check here fails.
        String before = com.melnetro.zenvevel.utils.LanguageUtils.getLanguage();
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        BaseQuickAdapter<com.melnetro.zenvevel.data.SettingInfo, ?> adapter = rows(settings);
        try {
            // Row type 1 sets the translation language: the server profile and the local user info
            // must hold "de", and the row must read Deutsch.
            pickLanguage(settings, adapter, 1, "de");
            TestServer.waitFor(() -> "Deutsch".equals(adapter.getData().get(1).mTxtRight), 5000);
            assertEquals("de", user.profile.get("language"));
            assertEquals("de", MyApp.getInstance().getUserInfo().getLanguage());

            // Row type 0 sets the app language locally: the saved language and the resources'
            // locale become "ja", MainActivity is restarted, and the server profile keeps "de".
            pickLanguage(settings, adapter, 0, "ja");
            assertEquals("ja", com.melnetro.zenvevel.utils.LanguageUtils.getLanguage());
            assertEquals("ja", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
            assertEquals(MainActivity.class.getName(), Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
            assertEquals("de", user.profile.get("language"));
        } finally {
            com.melnetro.zenvevel.utils.LanguageUtils.saveSelectLanguage(RuntimeEnvironment.getApplication(), before, false);
        }
    }

    /** Clicks the language row of this type, picks the language with this code and hands the answer back. */
    private static void pickLanguage(Activity settings, BaseQuickAdapter<com.melnetro.zenvevel.data.SettingInfo, ?> adapter,
                                     int type, String code) {
        // Clicks the row, builds the picker from the intent it started, clicks each entry with the
        // code, then passes the picker's result code and intent back through receiveResult.
        adapter.getOnItemClickListener().onItemClick(adapter, null, row(adapter, type));
        Intent open = Shadows.shadowOf(settings).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(com.melnetro.zenvevel.ui.region.LanguageActivity.class, open).setup().get();
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<com.melnetro.zenvevel.data.Language, ?> languages = (BaseQuickAdapter<com.melnetro.zenvevel.data.Language, ?>)
                ((RecyclerView) picker.findViewById(R.id.rv_language)).getAdapter();
        for (int i = 0; i < languages.getData().size(); i++) {
            if (code.equals(languages.getData().get(i).getCode())) {
                languages.getOnItemClickListener().onItemClick(languages, null, i);
            }
        }
        assertTrue(picker.isFinishing());
        Shadows.shadowOf(settings).receiveResult(open, Shadows.shadowOf(picker).getResultCode(),
                Shadows.shadowOf(picker).getResultIntent());
    }

    @Test
    public void helpSearchListsTheMatchingQuestions() {
        TestServer.logIn(TestServer.newUser("Hes", 0));
        Activity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.search_layout).performClick();
        Activity search = Robolectric.buildActivity(com.melnetro.zenvevel.ui.help.SearchHelpActivity.class,
                Shadows.shadowOf(help).getNextStartedActivity()).setup().get();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        ((EditText) search.findViewById(R.id.help_search_edit)).setText("password");
        // Typing into the search field fills the list; the wait ends at the first row, and each of
        // the five results must contain the word in its title or text.
        TestServer.waitFor(() -> TestServer.rows(list) > 0, 5000);

        BaseQuickAdapter<com.melnetro.zenvevel.data.HelpInfo, ?> found = (BaseQuickAdapter<com.melnetro.zenvevel.data.HelpInfo, ?>) list.getAdapter();
        assertEquals(5, found.getData().size());
        for (com.melnetro.zenvevel.data.HelpInfo info : found.getData()) {
            assertTrue(info.getTitle(), (info.getTitle() + info.getInfo()).contains("password"));
        }
    }

    @Test
    public void reportMomentReachesTheServerAsAMomentReport() throws Exception {
        Store.User user = TestServer.newUser("Mo", 1);
        Store.User author = TestServer.newUser("Ria", 0);
        follow(startLoggedIn(user));
        // A moment by the author is added on the server; the MomentInfo carries its id, the
        // author's talk id and isFriend 0 for the popup to read.
        standin.server.Moments.Moment moment = TestServer.get().store().moments.add(author.talkId);
        com.melnetro.zenvevel.data.MomentInfo info = new com.melnetro.zenvevel.data.MomentInfo();
        info.setId(moment.id);
        info.setTalkId(author.talkId);
        info.setIsFriend(0);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The popup's fl_popup_chat_scan view starts ReportActivity, which is built from the
        // intent the host received.
        new com.melnetro.zenvevel.widget.popup.CircleReportPopupWindow(host, info, null).getContentView()
                .findViewById(R.id.fl_popup_chat_scan).performClick();
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(image("moment.png"));
        pick(screen, ReportActivity.class, picked);
        ((EditText) screen.findViewById(R.id.et_report_remark)).setText("fake");
        screen.findViewById(R.id.btn_report).performClick();
        TestServer.waitFor(screen::isFinishing, 8000);

        // The newest report is the last one in the list, so reports from earlier tests do not
        // affect the checks.
        Map<String, Object> report = TestServer.get().store().moments.reports().get(TestServer.get().store().moments.reports().size() - 1);
        assertEquals(author.talkId, report.get("reportTalkId"));
        // the report call carries the report type (1 moment, 2 user) and the moment's id in its source and callTime fields
        assertEquals("1", report.get("source"));
        assertEquals(String.valueOf(moment.id), String.valueOf(report.get("callTime")));
        assertEquals("fake", report.get("comment"));
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<com.melnetro.zenvevel.data.SettingInfo, ?> rows(Activity settings) {
        // The settings rows live in the BaseQuickAdapter behind the rcv list; the cast is
        // unchecked.
        return (BaseQuickAdapter<com.melnetro.zenvevel.data.SettingInfo, ?>) ((RecyclerView) settings.findViewById(R.id.rcv)).getAdapter();
    }

    private static int row(BaseQuickAdapter<com.melnetro.zenvevel.data.SettingInfo, ?> adapter, int type) {
        // Returns the index of the first row with the given type; a missing type fails with an
        // AssertionError that names it.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).type == type) {
                return i;
            }
        }
        throw new AssertionError("no settings row of type " + type);
    }

    /** Clicks the settings row of this type as the settings hub does, and opens the screen it starts. */
    @SuppressWarnings("unchecked")
    private static Activity openSetting(int type) throws Exception {
        // Builds its own settings screen, so the caller needs none open, clicks the first row of
        // the type and builds the activity that the click started.
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        BaseQuickAdapter<com.melnetro.zenvevel.data.SettingInfo, ?> adapter = (BaseQuickAdapter<com.melnetro.zenvevel.data.SettingInfo, ?>)
                ((RecyclerView) settings.findViewById(R.id.rcv)).getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).type == type) {
                adapter.getOnItemClickListener().onItemClick(adapter, null, i);
                Intent next = Shadows.shadowOf(settings).getNextStartedActivity();
                return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
        }
        throw new AssertionError("no settings row of type " + type);
    }
}
