/*
 * Walks through sign-up from start to finish. The test goes from the login screen to the
 * phone-and-code step, types back the code the store recorded for the number, then moves to the
 * password step. It then checks that the store holds an account for that phone with the pwdEncrypt
 * password, that the app took the account's talk id, and that the complete screen starts next.
 */
package com.melnetro.zenvevel.login;


import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.ui.register.RegisterActivity;
import com.melnetro.zenvevel.ui.register.RegisterOneActivity;
import com.melnetro.zenvevel.ui.user.CompleteActivity;
import com.melnetro.zenvevel.utils.MD5Util;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.melnetro.zenvevel.login.LoginTest.click;
import static com.melnetro.zenvevel.login.LoginTest.next;
import static com.melnetro.zenvevel.login.LoginTest.type;

/** Signing up from the register screen with a phone, the code the server sent and a password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    @Test
    public void phoneCodeAndPasswordMakeAnAccount() throws Exception {
        Store store = TestServer.get().store();
        Config.saveIsFirstTimeIntoApp();
        String phone = "2025550201";
        click(LoginTest.loginScreen(), R.id.tv_login_welcome_small);
        RegisterOneActivity one = next(RegisterOneActivity.class);
        type(one, R.id.et_register_one_input, phone);
        // Requesting the code makes the store record it, and the test reads the code back from the
        // store.
        click(one, R.id.tv_login_input_code);
        TestServer.waitFor(() -> store.lastCode(phone) != null, 5000);
        assertNotNull("no code sent", store.lastCode(phone));

        type(one, R.id.et_login_input_code, store.lastCode(phone));
        // The agreement box is set to selected directly instead of being clicked.
        one.findViewById(R.id.image_contract_is_selected).setSelected(true);
        click(one, R.id.btn_register_one);
        RegisterActivity two = next(RegisterActivity.class);
        type(two, R.id.et_register_password, "secret123");
        click(two, R.id.btn_register);
        // Waits until both the server account and the app's talk id exist, up to 5000 ms, before
        // comparing them.
        TestServer.waitFor(() -> store.userByPhone(null, phone) != null
                && MyApp.getInstance().getTalkId() != null, 5000);

        Store.User user = store.userByPhone(null, phone);
        assertNotNull("no account on the server", user);
        // The store must hold the password in pwdEncrypt form, the same form LoginTest's phoneUser
        // writes.
        assertEquals(MD5Util.pwdEncrypt("secret123"), user.password);
        assertEquals(user.talkId, MyApp.getInstance().getTalkId());
        assertEquals(CompleteActivity.class, TestServer.nextStarted());
    }
}
