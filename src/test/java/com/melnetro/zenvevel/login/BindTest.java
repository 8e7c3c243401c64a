package com.melnetro.zenvevel.login;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.ui.EnterActivityUtils;
import com.melnetro.zenvevel.ui.bind.BindActivity;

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

/** A WeChat account without phone or email is sent to bind a phone, with the code the server sent. */
@RunWith(RobolectricTestRunner.class)
public class BindTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    @Test
    public void phoneIsBoundWithCode() throws Exception {
        Store store = TestServer.get().store();
        Store.User user = TestServer.newUser("Wei", 1);
        user.platform = "weixin";
        user.platformUid = "wx-501";
        user.profile.put("platform", "weixin");
        TestServer.logIn(user);
        EnterActivityUtils.toNextStep(MyApp.getInstance());

        BindActivity bind = next(BindActivity.class);
        type(bind, R.id.et_bind_input_phone, "2025550501");
        click(bind, R.id.tv_bind_gain_code);
        TestServer.waitFor(() -> store.lastCode("2025550501") != null, 5000);
        assertNotNull("no code sent", store.lastCode("2025550501"));
        type(bind, R.id.et_bind_input_code, store.lastCode("2025550501"));
        click(bind, R.id.btn_bind);
        TestServer.waitFor(() -> "2025550501".equals(user.phone()), 5000);

        assertEquals("2025550501", user.phone());
        assertEquals("2025550501", MyApp.getInstance().getUserInfo().getPhone());
    }
}
