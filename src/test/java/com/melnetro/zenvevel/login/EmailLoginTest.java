/*
 * Logs an email account in through the email screen that the login screen opens, then checks that
 * the app holds that account and moves to the main screen. The account's password is stored as
 * MD5Util.pwdEncrypt of the plain text the test types, and the contract box is selected before the
 * login tap.
 */
package com.melnetro.zenvevel.login;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.ui.login.EmalLoginUmengActivity;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.utils.MD5Util;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static com.melnetro.zenvevel.login.LoginTest.click;
import static com.melnetro.zenvevel.login.LoginTest.next;
import static com.melnetro.zenvevel.login.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Logging in with email and password from the email screen the login screen opens. */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    @Test
    public void emailAndPasswordLogIn() throws Exception {
        Store.User user = TestServer.newUser("Ema", 2);
        user.profile.put("email", "ema@mail.example");
        // The stored form is the pwdEncrypt of the same plain text typed into the password field
        // below.
        user.password = MD5Util.pwdEncrypt("secret123");
        click(LoginTest.loginScreen(), R.id.btn_goto_emal_login);
        EmalLoginUmengActivity email = next(EmalLoginUmengActivity.class);
        // The box is selected in code rather than tapped, so no click listener runs for it.
        email.findViewById(R.id.image_contract_is_selected).setSelected(true);
        type(email, R.id.et_login_mobile, "ema@mail.example");
        type(email, R.id.et_login_password, "secret123");
        click(email, R.id.btn_login);
        // Waiting on the talk id as well as a non-null user keeps the check from passing on a
        // different user that MyApp already holds.
        TestServer.waitFor(() -> MyApp.getInstance().getUserInfo() != null
                && user.talkId.equals(MyApp.getInstance().getUserInfo().getTalkId()), 5000);

        assertNotNull("not logged in", MyApp.getInstance().getUserInfo());
        assertEquals(user.talkId, MyApp.getInstance().getUserInfo().getTalkId());
        // The main screen must be the next one started after the login.
        assertNotNull(next(MainActivity.class));
    }
}
