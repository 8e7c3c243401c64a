package com.melnetro.zenvevel.settings;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.ui.SplashActivity;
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

import static org.junit.Assert.assertEquals;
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
        TestServer.logIn(user);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private static String lastStarted;

    /** Follows the activities the app starts, like AppStart.follow; null once it starts a login screen. */
    private static Activity follow(Activity current) throws Exception {
        for (int i = 0; i < 10; i++) {
            TestServer.waitFor(() -> false, 1000);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            lastStarted = next.getComponent().getClassName();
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
        settings.findViewById(R.id.tv_logout).performClick();

        assertNull(follow(settings));
        assertTrue(lastStarted, lastStarted.contains(".ui.login."));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void deleteAccountWithReasonRemovesItOnServer() throws Exception {
        Store.User user = TestServer.newUser("Del", 0);
        follow(startLoggedIn(user));
        Activity screen = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        screen.findViewById(R.id.ll_logout_reason3).performClick();
        screen.findViewById(R.id.text_commit).performClick();
        Dialog verify = ShadowDialog.getLatestDialog();
        verify.findViewById(R.id.txt_confirm).performClick();

        TestServer.waitFor(() -> user.deleted, 5000);
        assertTrue(user.deleted);
        SettingsHandler handler = SettingsHandler.of(TestServer.get().store());
        assertEquals(3, handler.deletions().get(handler.deletions().size() - 1).get("reason"));
        assertNull(TestServer.get().store().userByToken(user.token));

        Activity done = follow(screen);
        assertTrue(done.getClass().getName(), done instanceof LogoutSuccessActivity);
        done.findViewById(R.id.btn_ok).performClick();
        assertNull(follow(done));
        assertTrue(lastStarted, lastStarted.contains(".ui.login."));
        assertTrue(MyApp.getInstance().getUserInfo() == null
                || MyApp.getInstance().getUserInfo().getTalkId() == null);
    }
}
