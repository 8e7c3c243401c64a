/*
 * Types a signature on the profile edit screen and presses back, which saves it. Once the screen
 * is finishing, both the server's stored profile and the app's cached user info must hold the new
 * text.
 */
package com.melnetro.zenvevel.profiles;

import android.app.Activity;
import android.widget.EditText;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.mine.information.edit.EditPersonalInformationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Editing the own profile: what is typed is stored on the server and kept by the app. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    @Test
    public void signatureSavedOnBack() {
        Store.User me = TestServer.newUser("Gil", 1);
        TestServer.logIn(me);

        Activity edit = Robolectric.buildActivity(EditPersonalInformationActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.edt_personal_signature)).setText("Hello from Gil");
        // No save button is pressed; the back press alone saves, and the test treats the screen
        // finishing as the save being done.
        edit.onBackPressed();
        TestServer.waitFor(edit::isFinishing, 5000);

        assertTrue(edit.isFinishing());
        assertEquals("Hello from Gil", me.profile.get("introduce"));
        // The app's cached user info is checked as well, so both the server copy and the local
        // copy must be updated.
        assertEquals("Hello from Gil", MyApp.getInstance().getUserInfo().getIntroduce());
    }
}
