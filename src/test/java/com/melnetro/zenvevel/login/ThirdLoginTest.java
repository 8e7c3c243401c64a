package com.melnetro.zenvevel.login;

import android.content.pm.PackageInfo;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.ui.bind.BindActivity;
import com.melnetro.zenvevel.ui.login.LoginUmengActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static com.melnetro.zenvevel.login.LoginTest.click;
import static com.melnetro.zenvevel.login.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Signing in with WeChat from the login screen: the account is made (found again later), then a phone is asked for. */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {

    @After
    public void tearDown() {
        // Runs even when an assertion fails, so a failed test still leaves the IM client logged
        // out.
        RongIMClient.getInstance().logout();
    }

    @Test
    public void wechatSignInMakesAccountAndAsksForPhone() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers the package with Robolectric's package manager, so a check for an installed
        // app by that package name finds it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        LoginUmengActivity login = LoginTest.loginScreen();
        click(login, R.id.iv_login_third_wechat);
        BindActivity bind = next(BindActivity.class);

        String talkId = MyApp.getInstance().getUserInfo().getTalkId();
        Store.User user = TestServer.get().store().user(talkId);
        assertNotNull("no account on the server", user);
        assertEquals("weixin", user.platform);
        // The same stored user must also be found by the pair of platform and platform uid, which
        // is what the second sign-in below must land on.
        assertEquals(user, TestServer.get().store().userByPlatform("weixin", user.platformUid));
        assertEquals(user.profile.get("name"), MyApp.getInstance().getUserInfo().getName());

        // backing out of binding signs out; signing in again finds the same account
        bind.onBackPressed();
        LoginUmengActivity again = next(LoginUmengActivity.class);
        // The second login screen is a new instance, so its agreement box is selected again before
        // the tap.
        again.findViewById(R.id.image_contract_is_selected).setSelected(true);
        click(again, R.id.iv_login_third_wechat);
        next(BindActivity.class);
        assertEquals(talkId, MyApp.getInstance().getUserInfo().getTalkId());
    }
}
