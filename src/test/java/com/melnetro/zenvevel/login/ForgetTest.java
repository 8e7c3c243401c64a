/*
 * Walks the forgotten-password flow from the phone and email login screens. For a phone, the
 * number typed on the login screen is carried to the first forget screen, whose next button leads
 * to the reset screen. The new password is then checked in the server's store, and the app ends
 * logged in. For email, a code is requested, read from the server's store and typed in before
 * going on. An unknown phone gets a toast and no new screen.
 */
package com.melnetro.zenvevel.login;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.Screens;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.ui.forget.ForgetActivity;
import com.melnetro.zenvevel.ui.forget.ForgetOneActivity;
import com.melnetro.zenvevel.ui.login.EmalLoginUmengActivity;
import com.melnetro.zenvevel.ui.login.LoginUmengActivity;
import com.melnetro.zenvevel.utils.MD5Util;
import com.melnetro.zenvevel.widget.SelectRegionCodeView;

import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static com.melnetro.zenvevel.login.LoginTest.click;
import static com.melnetro.zenvevel.login.LoginTest.next;
import static com.melnetro.zenvevel.login.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Resetting a forgotten password from the login screen's "forgot" link. */
@RunWith(RobolectricTestRunner.class)
public class ForgetTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    @Test
    public void newPasswordIsSetAndLogsIn() throws Exception {
        Store.User user = TestServer.newUser("Fay", 0);
        user.profile.put("phone", "2025550301");
        user.password = MD5Util.pwdEncrypt("oldpass123");
        LoginUmengActivity login = LoginTest.loginScreen();
        type(login, R.id.et_login_mobile, "2025550301");
        // The login screen's right-hand link opens the first forget screen.
        click(login, R.id.tv_login_right);

        ForgetOneActivity one = next(ForgetOneActivity.class);
        // No code is typed here; one click on next goes straight to the reset screen.
        click(one, R.id.btn_forget_one);
        ForgetActivity reset = next(ForgetActivity.class);
        type(reset, R.id.et_register_password, "newpass123");
        click(reset, R.id.btn_register);
        // The store holds the pwdEncrypt form, so the wait compares it with the same encryption of
        // the new password.
        TestServer.waitFor(() -> MD5Util.pwdEncrypt("newpass123").equals(user.password), 5000);

        assertEquals(MD5Util.pwdEncrypt("newpass123"), user.password);
        // The login is waited for separately, after the password change has been seen.
        TestServer.waitFor(() -> MyApp.getInstance().getUserInfo() != null, 5000);
        assertEquals(user.talkId, MyApp.getInstance().getTalkId());
    }

    @Test
    public void carriedUsNumberGoesOnWithNextAtOnce() throws Exception {
        Store.User user = TestServer.newUser("Gus", 1);
        user.profile.put("phone", "2025550302");
        LoginUmengActivity login = LoginTest.loginScreen();
        assertEquals("1", ((SelectRegionCodeView) login.findViewById(R.id.layout_register_one_code)).getRegionCode());
        type(login, R.id.et_login_mobile, "2025550302");
        click(login, R.id.tv_login_right);

        ForgetOneActivity one = next(ForgetOneActivity.class);
        // The number typed on the login screen must arrive in the first forget screen's input.
        assertEquals("2025550302", ((TextView) one.findViewById(R.id.et_register_one_input)).getText().toString());
        LoginTest.passGuard();
        // This tap goes through Screens.tap after passGuard, and the reset screen must start from
        // it.
        Screens.tap(one.findViewById(R.id.btn_forget_one));
        next(ForgetActivity.class);
    }

    @Test
    public void emailUserOutsideChinaGetsCodeAndGoesOn() throws Exception {
        Store.User user = TestServer.newUser("Eli", 0);
        user.profile.put("email", "eli@mail.example");
        click(LoginTest.loginScreen(), R.id.btn_goto_emal_login);
        // The email screen's right-hand link opens the same first forget screen used for phones.
        click(next(EmalLoginUmengActivity.class), R.id.tv_login_right);

        ForgetOneActivity one = next(ForgetOneActivity.class);
        type(one, R.id.et_forget_emal, "eli@mail.example");
        LoginTest.passGuard();
        Screens.tap(one.findViewById(R.id.tv_login_input_code));
        Store store = TestServer.get().store();
        // The code is read from the server's store under the email address once it has been sent.
        TestServer.waitFor(() -> store.lastCode("eli@mail.example") != null, 5000);
        type(one, R.id.et_login_input_code, store.lastCode("eli@mail.example"));
        // A second passGuard comes before the second guarded tap.
        LoginTest.passGuard();
        Screens.tap(one.findViewById(R.id.btn_forget_one));
        // The reset screen must receive the address in its "email" extra.
        assertEquals("eli@mail.example", next(ForgetActivity.class).getIntent().getStringExtra("email"));
    }

    @Test
    public void unknownPhoneIsRefused() throws Exception {
        // No account is made with this number.
        LoginUmengActivity login = LoginTest.loginScreen();
        type(login, R.id.et_login_mobile, "2025550399");
        click(login, R.id.tv_login_right);
        ForgetOneActivity one = next(ForgetOneActivity.class);
        click(one, R.id.btn_forget_one);
        TestServer.waitFor(() -> one.getString(R.string.phone_number_is_wrong).equals(ShadowToast.getTextOfLatestToast()), 5000);

        assertEquals(one.getString(R.string.phone_number_is_wrong), ShadowToast.getTextOfLatestToast());
        // A null next start means the refusal opened no new screen.
        assertNull(TestServer.nextStarted());
    }
}
