/*
 * Drives phone login on LoginUmengActivity against TestServer's account store, and holds the
 * helpers the other login tests import. loginScreen builds a ready login screen, type fills a
 * field, click resets the double-click guard and then clicks, and next builds the activity the app
 * started. Each test creates an account in the store, types into the screen, and then waits for
 * either the app's user info or a toast.
 */
package com.melnetro.zenvevel.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.ui.login.LoginUmengActivity;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.MD5Util;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Logging in from the login screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    /**
     * Stores the password in its pwdEncrypt form, the same form RegisterTest expects on an account
     * made through the app.
     */
    private static Store.User phoneUser(String phone, String password) {
        Store.User user = TestServer.newUser("Pat", 1);
        user.profile.put("phone", phone);
        user.password = MD5Util.pwdEncrypt(password);
        return user;
    }

    /**
     * Obtains the server and saves the first-time flag through Config before building the screen.
     * It then sets the agreement box to selected directly rather than clicking it.
     */
    static LoginUmengActivity loginScreen() {
        TestServer.get();
        Config.saveIsFirstTimeIntoApp();
        LoginUmengActivity login = Robolectric.buildActivity(LoginUmengActivity.class).setup().get();
        login.findViewById(R.id.image_contract_is_selected).setSelected(true);
        return login;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks past the app's double-click guard (its last click time outlives a test's clock). */
    static void click(Activity activity, int id) {
        passGuard();
        activity.findViewById(id).performClick();
    }

    public static void passGuard() {
        // Zeroes the static field by name through ReflectionHelpers. If the field is renamed in
        // ClickUtil, this lookup fails and every click in these tests fails with it.
        ReflectionHelpers.setStaticField(ClickUtil.class, "sLastClickTime", 0L);
    }

    /** Builds the next screen the app starts (waiting for it), checking its class. */
    static <T extends Activity> T next(Class<T> type) {
        // A one-element array carries the intent out of the lambda, because a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // Each getNextStartedActivity call removes the intent it returns, so the first screen
        // started after the call must be of the requested type. OneKeyLoginTest.reach works
        // differently and skips other screens.
        TestServer.waitFor(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        assertNotNull(type.getSimpleName() + " did not open", next[0]);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    @Test
    public void phoneAndPasswordLogsIn() throws Exception {
        Store.User user = phoneUser("2025550101", "secret123");
        LoginUmengActivity login = loginScreen();
        type(login, R.id.et_login_mobile, "2025550101");
        type(login, R.id.et_login_password, "secret123");
        click(login, R.id.btn_login);
        // The login counts as successful once the app holds user info. Its talk id must then match
        // the stored account's, and the next started screen must be MainActivity.
        TestServer.waitFor(() -> MyApp.getInstance().getUserInfo() != null, 5000);

        assertEquals(user.talkId, MyApp.getInstance().getUserInfo().getTalkId());
        Class<?>[] shown = new Class<?>[1];
        TestServer.waitFor(() -> (shown[0] = TestServer.nextStarted()) != null, 5000);
        assertEquals(MainActivity.class, shown[0]);
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        // The account's real password is secret123, so typing wrong999 must produce the refusal
        // toast.
        phoneUser("2025550102", "secret123");
        LoginUmengActivity login = loginScreen();
        type(login, R.id.et_login_mobile, "2025550102");
        type(login, R.id.et_login_password, "wrong999");
        click(login, R.id.btn_login);
        TestServer.waitFor(() -> "wrong account or password".equals(ShadowToast.getTextOfLatestToast()), 5000);

        assertEquals("wrong account or password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneAndSmsCodeLogsIn() throws Exception {
        Store store = TestServer.get().store();
        Store.User user = phoneUser("2025550103", "secret123");
        LoginUmengActivity login = loginScreen();
        click(login, R.id.btn_verCode_login_select);
        type(login, R.id.et_login_mobile, "2025550103");
        click(login, R.id.tv_login_input_code);
        TestServer.waitFor(() -> store.lastCode("2025550103") != null, 5000);
        // Clears the toasts raised while the code was being sent, so the wait below sees only the
        // toast from the login attempt.
        ShadowToast.reset();
        // Types a code that cannot match the one sent: 111111 if the store's last code is 000000,
        // and 000000 otherwise.
        type(login, R.id.et_login_input_code, "000000".equals(store.lastCode("2025550103")) ? "111111" : "000000");
        click(login, R.id.btn_login);
        TestServer.waitFor(() -> "wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("wrong or expired verification code", ShadowToast.getTextOfLatestToast());

        // Typing the store's actual code on the same screen must then log the account in.
        type(login, R.id.et_login_input_code, store.lastCode("2025550103"));
        click(login, R.id.btn_login);
        TestServer.waitFor(() -> MyApp.getInstance().getUserInfo() != null, 5000);

        assertEquals(user.talkId, MyApp.getInstance().getUserInfo().getTalkId());
    }
}
