/*
 * Runs the app's start on Robolectric: launch() starts the test server, then builds the splash
 * from a launcher intent, and AppStart.follow turns that into the screen the app lands on. Tests
 * cover a first launch (contract dialog over login), a saved session (IM connected, main screen)
 * and a session whose IM token the server rejects (back to login). After each test the IM client
 * is logged out so its connection does not carry into the next test.
 */
package com.melnetro.zenvevel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.ui.SplashActivity;
import com.melnetro.zenvevel.ui.login.LoginUmengActivity;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.widget.dialog.ContractDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start: the launcher splash, the privacy contract, and a saved session reconnecting. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    /** Builds the launcher splash as the system starts the app. */
    public static Activity launch() {
        // Runs first so the app.server property exists before the splash, or any app class, reads
        // it.
        TestServer.get();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() drives the splash through create, start and resume, as a real launch would.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void firstLaunchShowsContractThenLogin() throws Exception {
        Activity shown = AppStart.follow(launch());
        assertTrue(shown instanceof LoginUmengActivity);
        // Waits up to 5 s for a shown dialog holding the agree view; null if none appears, which
        // fails the next assertion.
        Dialog dialog = TestServer.dialogWith(R.id.text_agree, 5000);
        assertTrue(dialog instanceof ContractDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.text_agree).performClick();
        // The dismissal may happen in queued main-looper work, which waitFor runs by idling the
        // looper.
        TestServer.waitFor(() -> !dialog.isShowing(), 5000);

        assertFalse(Config.isFirstTimeIntoApp());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void savedSessionConnectsImAndLeavesSplash() throws Exception {
        Store.User user = TestServer.newUser("Ann", 0);
        // logIn also marks the first launch as done, so no contract dialog comes up here.
        TestServer.logIn(user);

        Activity shown = AppStart.follow(launch());

        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED,
                RongIMClient.getInstance().getCurrentConnectionStatus());
        // The class name is the failure message, so a wrong landing screen is named.
        assertTrue(shown.getClass().getName(), shown instanceof MainActivity);
    }

    @Test
    public void sessionUnknownToServerGoesToLogin() throws Exception {
        Store.User user = TestServer.newUser("Bob", 1);
        TestServer.logIn(user);
        // Overwrites the IM token saved by logIn, so the IM connect fails while the rest of the
        // session stays valid.
        Config.setUserToken("im-token-the-server-never-issued");

        Activity shown = AppStart.follow(launch());

        assertTrue(shown.getClass().getName(), shown instanceof LoginUmengActivity);
    }
}
