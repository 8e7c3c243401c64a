package com.melnetro.zenvevel.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.Screens;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.manager.BindAccountManager;
import com.melnetro.zenvevel.ui.EnterActivityUtils;
import com.melnetro.zenvevel.ui.SplashActivity;
import com.melnetro.zenvevel.ui.bind.BindAccountDialogActivity;
import com.melnetro.zenvevel.ui.bind.BindActivity;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.ui.region.RegionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static com.melnetro.zenvevel.login.LoginTest.click;
import static com.melnetro.zenvevel.login.LoginTest.next;
import static com.melnetro.zenvevel.login.LoginTest.type;
import static com.melnetro.zenvevel.login.OneKeyLoginTest.reach;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Binding a phone to an account that has neither phone nor email. */
@RunWith(RobolectricTestRunner.class)
public class BindTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    private static Store.User platformUser(String name, String platform) {
        Store.User user = TestServer.newUser(name, 1);
        user.platform = platform;
        user.platformUid = platform + "-" + user.talkId;
        user.profile.put("platform", platform);
        TestServer.logIn(user);
        return user;
    }

    /** A WeChat account is sent to bind a phone; a number held by another account is refused. */
    @Test
    public void phoneIsBoundWithCode() throws Exception {
        Store store = TestServer.get().store();
        TestServer.newUser("Held", 0).profile.put("phone", "2025550500");
        Store.User user = platformUser("Wei", "weixin");
        EnterActivityUtils.toNextStep(LoginTest.loginScreen());
        BindActivity bind = next(BindActivity.class);

        type(bind, R.id.et_bind_input_phone, "2025550500");
        click(bind, R.id.tv_bind_gain_code);
        TestServer.waitFor(() -> "this account is already registered".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("this account is already registered", ShadowToast.getTextOfLatestToast());
        assertNull("a code went to another account's phone", store.lastCode("2025550500"));

        type(bind, R.id.et_bind_input_phone, "2025550501");
        click(bind, R.id.tv_bind_gain_code);
        TestServer.waitFor(() -> store.lastCode("2025550501") != null, 5000);
        assertNotNull("no code sent", store.lastCode("2025550501"));
        type(bind, R.id.et_bind_input_code, store.lastCode("2025550501"));
        click(bind, R.id.btn_bind);
        TestServer.waitFor(() -> "2025550501".equals(MyApp.getInstance().getUserInfo().getPhone()), 5000);

        assertEquals("2025550501", user.phone());
        assertEquals("2025550501", MyApp.getInstance().getUserInfo().getPhone());
    }

    /** The email tab binds an email: the bind button turns on once the email and its code are typed. */
    @Test
    public void emailIsBoundWithCode() throws Exception {
        Store store = TestServer.get().store();
        Store.User user = platformUser("Eve", "weixin");
        EnterActivityUtils.toNextStep(LoginTest.loginScreen());
        BindActivity bind = next(BindActivity.class);

        ((TabLayout) bind.findViewById(R.id.tab_layout_bind)).getTabAt(1).select();
        type(bind, R.id.et_bind_input_email, "eve@example.com");
        click(bind, R.id.tv_bind_gain_code);
        TestServer.waitFor(() -> store.lastCode("eve@example.com") != null, 5000);
        type(bind, R.id.et_bind_input_code, store.lastCode("eve@example.com"));
        LoginTest.passGuard();
        Screens.tap(bind.findViewById(R.id.btn_bind));
        TestServer.waitFor(() -> "eve@example.com".equals(MyApp.getInstance().getUserInfo().getEmail()), 5000);

        assertEquals("eve@example.com", MyApp.getInstance().getUserInfo().getEmail());
    }

    /** With no region saved yet, typing a code keeps the screen open and the bind button off. */
    @Test
    public void codeTypedWithNoSavedRegionKeepsTheScreen() {
        platformUser("Noa", "weixin");
        BindActivity bind = Robolectric.buildActivity(BindActivity.class).setup().get();
        type(bind, R.id.et_bind_input_code, "1234");
        assertFalse(bind.findViewById(R.id.btn_bind).isEnabled());
    }

    /** The bind prompt a Facebook account gets on opening its own tab, from the launcher. */
    private static Activity bindPrompt() {
        // shown once in a process; each test is a new start of the app
        ReflectionHelpers.setField(BindAccountManager.getInstance(), "isShow", false);
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        MainActivity main = reach(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tab_layout_main);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        return reach(BindAccountDialogActivity.class);
    }

    /** A Facebook account opening its own tab is prompted to bind; the prompt binds a phone with a password. */
    @Test
    public void promptBindsPhoneWithPassword() throws Exception {
        Store.User user = platformUser("Fay", "facebook");
        Activity prompt = bindPrompt();
        type(prompt, R.id.et_register_one_input, "2025550601");
        type(prompt, R.id.et_login_password, "secret123");
        click(prompt, R.id.btn_register);
        TestServer.waitFor(prompt::isFinishing, 5000);

        assertTrue(prompt.isFinishing());
        assertEquals("2025550601", user.phone());
        assertNotNull(user.password);
        assertEquals("2025550601", MyApp.getInstance().getUserInfo().getPhone());
    }

    /**
     * One tap passes the prompt's guard and its screen's: Clear clears the password and the region
     * code opens the region list; a second tap within the guard's interval does nothing.
     */
    @Test
    public void promptClearsPasswordAndOpensRegionCode() {
        platformUser("Cleo", "facebook");
        Activity prompt = bindPrompt();
        EditText password = prompt.findViewById(R.id.et_login_password);
        type(prompt, R.id.et_register_one_input, "2025550602");
        type(prompt, R.id.et_login_password, "secret123");
        LoginTest.passGuard();
        Screens.tap(prompt.findViewById(R.id.txt_clean_password));
        assertEquals("", password.getText().toString());

        type(prompt, R.id.et_login_password, "secret456");
        Screens.tap(prompt.findViewById(R.id.txt_clean_password));
        assertEquals("a second tap at once passed the guard", "secret456", password.getText().toString());

        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tap(prompt.findViewById(R.id.layout_register_one_code));
        assertEquals(RegionActivity.class, TestServer.nextStarted());
    }
}
