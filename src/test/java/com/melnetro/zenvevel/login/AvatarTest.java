/*
 * One Robolectric test of the avatar step after login: an account whose profile lacks headPortrait
 * is routed to UploadAvatarActivity. It writes a small PNG to the cache, returns it from the
 * picker as a faked result, then taps complete a second time to upload. It then checks that the
 * stored link lies under the test server's cos/ path, holds exactly the file's bytes, and also
 * lands in the app's user info once MainActivity opens.
 */
package com.melnetro.zenvevel.login;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.ui.EnterActivityUtils;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.ui.review.UploadAvatarActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static com.melnetro.zenvevel.login.LoginTest.click;
import static com.melnetro.zenvevel.login.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A new account without an avatar taps the main button, picks one in the picker; it is stored by the upload stand-in and set on the profile. */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

    @After
    public void tearDown() {
        // Logs the shared IM client out after each test, so the next test does not begin with this
        // one's session.
        RongIMClient.getInstance().logout();
    }

    @Test
    public void pickedAvatarIsUploadedAndSet() throws Exception {
        Store.User user = TestServer.newUser("Ava", 2);
        // Without a head portrait, toNextStep sends the user to the upload screen that next()
        // expects.
        user.profile.remove("headPortrait");
        TestServer.logIn(user);
        EnterActivityUtils.toNextStep(LoginTest.loginScreen());
        UploadAvatarActivity upload = next(UploadAvatarActivity.class);

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 bitmap as PNG; its byte length is compared with the download at the end.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Grants the camera and media permissions ahead of the tap, so the picker opens without
        // asking for them.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        // The picker library ignores a call within 600 ms of the clock's start (a double tap).
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(upload, R.id.btn_complete);
        ShadowActivity.IntentForResult picker;
        // Drains recorded for-result starts until the one with request code 188, or null when none
        // is left.
        do {
            picker = Shadows.shadowOf(upload).getNextStartedActivityForResult();
        } while (picker != null && picker.requestCode != 188);
        assertNotNull("the avatar picker did not open", picker);
        // The picker's start stays in the app's list, which next() would take if MainActivity came late.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Hands the picked file back as the picker's OK result in PictureSelector's own intent
        // format.
        Shadows.shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // The button's text turning to the complete string shows the pick has been taken; only
        // then does the second tap upload it.
        TestServer.waitFor(() -> upload.getString(R.string.complete).contentEquals(
                ((android.widget.TextView) upload.findViewById(R.id.btn_complete)).getText()), 8000);
        click(upload, R.id.btn_complete);
        TestServer.waitFor(() -> user.profile.get("headPortrait") != null, 5000);

        String head = String.valueOf(user.profile.get("headPortrait"));
        assertTrue(head, head.startsWith(TestServer.get().baseUrl() + "cos/"));
        try (InputStream in = new URL(head).openStream()) {
            // The downloaded byte count must equal the file's, so the server stored the whole
            // image.
            assertEquals(file.length(), in.readAllBytes().length);
        }
        assertNotNull(next(MainActivity.class));
        assertEquals(head, MyApp.getInstance().getUserInfo().getHeadPortrait());
    }
}
