/*
 * Checks a full sign-out and sign-in round trip. A logged-in account is launched from the launcher
 * and reaches the main screen, then signs out from settings. It must land on the one-key screen
 * showing its name, where one tap plus agreeing in the dialog returns it to the main screen. reach
 * is the waiting helper that lets the test pass over screens started in between.
 */
package com.melnetro.zenvevel.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.SplashActivity;
import com.melnetro.zenvevel.ui.login.OneKeyLoginActivity;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.ui.set.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static com.melnetro.zenvevel.login.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** After signing out, the one-key screen offers the last account and logs it in with one tap. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    /** The next screen of this type the app starts (passing over others, e.g. a permission request). */
    static <T extends Activity> T reach(Class<T> type) {
        Intent[] found = new Intent[1];
        // Polls for up to 8000 ms. Each poll takes one started intent and keeps it only if its
        // component class matches, so intents for other screens, or with no component, are dropped
        // along the way.
        TestServer.waitFor(() -> {
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        }, 8000);
        assertNotNull(type.getSimpleName() + " did not open", found[0]);
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    @Test
    public void signedOutUserLogsInAgainWithOneTap() throws Exception {
        Store.User user = TestServer.newUser("Sid", 1);
        user.profile.put("phone", "2025550701");
        // The account is logged in through TestServer before the launcher intent is sent, and the
        // test then expects MainActivity to be reached.
        TestServer.logIn(user);
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        reach(MainActivity.class);
        // Settings is built directly, and its logout click is what must lead to the one-key
        // screen.
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_logout).performClick();

        OneKeyLoginActivity oneKey = reach(OneKeyLoginActivity.class);
        // The one-key screen must show the signed-out account's name in view1.
        assertEquals("Sid", ((android.widget.TextView) oneKey.findViewById(R.id.view1)).getText().toString());
        click(oneKey, R.id.btn_cur_phone_login);
        // getLatestDialog returns the most recently shown dialog, so the agreement dialog must be
        // the last one opened after the tap.
        Dialog contract = ShadowDialog.getLatestDialog();
        assertNotNull("no agreement asked", contract);
        contract.findViewById(R.id.text_agree).performClick();

        assertNotNull(reach(MainActivity.class));
    }
}
