/*
 * Drives a cold launch from the splash with a SIM whose line number matches a stored account, and
 * checks that the account is signed in with nothing typed. The account's phone and nation code,
 * the granted phone-state permissions, the first-run flag, and the SIM's operator and line number
 * are all set before the splash is built. The test then waits for MyApp to hold a user, compares
 * its talk id, and expects the main screen.
 */
package com.melnetro.zenvevel.login;

import android.Manifest;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.ui.SplashActivity;
import com.melnetro.zenvevel.ui.login.LoginUmengActivity;
import com.melnetro.zenvevel.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowTelephonyManager;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static com.melnetro.zenvevel.login.OneKeyLoginTest.reach;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** With a Chinese carrier's SIM, the login screen the app starts on logs its number's account in by one-key login. */
@RunWith(RobolectricTestRunner.class)
public class CarrierLoginTest {

    /**
     * Logs the RongIMClient singleton out after every test, whether it passed or failed.
     */
    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    @Test
    public void simNumberLogsInWithOneKey() throws Exception {
        Store.User user = TestServer.newUser("Kai", 1);
        user.profile.put("phone", "13800138000");
        user.profile.put("nationCode", "86");
        // Android requires these grants before a SIM's line number can be read, including the one
        // set below.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        ShadowTelephonyManager sim = Shadows.shadowOf(
                RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
        sim.setSimOperator("46000");
        // The +86 prefix and the digits that follow match the nation code and phone stored on the
        // account above.
        sim.setLine1Number("+8613800138000");

        Config.saveIsFirstTimeIntoApp();
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        reach(LoginUmengActivity.class);
        // Nothing is typed on the login screen, so this wait gives the one-key flow up to 8 s to
        // store a user.
        TestServer.waitFor(() -> MyApp.getInstance().getUserInfo() != null, 8000);

        assertNotNull("not logged in", MyApp.getInstance().getUserInfo());
        // Matching talk ids show that the account picked by the SIM's number is the one logged in.
        assertEquals(user.talkId, MyApp.getInstance().getUserInfo().getTalkId());
        assertNotNull(reach(MainActivity.class));
    }
}
