package com.melnetro.zenvevel.profiles;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.certification.CertificationActivity;
import com.melnetro.zenvevel.ui.mine.auth.FaceAuthActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The certification hub: the identity check with a selfie and the application to become a chatter. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Before
    public void setUp() {
        FaceAuthActivity.isStartActivity = false;
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    /** Opens the hub, clicks one of its buttons and builds the selfie screen it starts. */
    private static Activity selfieScreenFrom(int button) {
        Activity hub = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        hub.findViewById(button).performClick();
        Intent next = Shadows.shadowOf(hub).getNextStartedActivity();
        assertEquals(FaceAuthActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FaceAuthActivity.class, next).setup().get();
    }

    /** Takes a selfie: the camera of the picture selector answers with a picture file. */
    private static void takeSelfie(Activity screen) throws Exception {
        // The selector ignores an open within 600 ms of the last one (device uptime, reset per test).
        while (DoubleUtils.isFastDoubleClick()) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        screen.findViewById(R.id.img_face).performClick();
        TestServer.waitFor(() -> SelectorProviders.getInstance().getSelectorConfig().onResultCallListener != null, 2000);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "selfie.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), file.getAbsolutePath());
        media.setMimeType("image/jpeg");
        ArrayList<LocalMedia> taken = new ArrayList<>();
        taken.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(taken);
    }

    @Test
    public void identityCheckSentWithSelfie() throws Exception {
        Store.User me = TestServer.newUser("Ida", 0);
        TestServer.logIn(me);

        Activity screen = selfieScreenFrom(R.id.text_go_auth);
        takeSelfie(screen);
        assertTrue(screen.findViewById(R.id.txt_commit).isEnabled());
        screen.findViewById(R.id.txt_commit).performClick();
        TestServer.waitFor(screen::isFinishing, 8000);

        assertTrue(screen.isFinishing());
        assertEquals(1, ((Number) me.profile.get("identStatus")).intValue());
        Activity hub = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        assertEquals(hub.getString(R.string.person_auth_state_authing),
                ((TextView) hub.findViewById(R.id.text_go_auth)).getText().toString());
    }

    @Test
    public void chatterApplicationWaitsForReview() throws Exception {
        Store.User me = TestServer.newUser("Jay", 0);
        TestServer.logIn(me);

        Activity screen = selfieScreenFrom(R.id.text_commit);
        takeSelfie(screen);
        TextView commit = screen.findViewById(R.id.txt_commit);
        TestServer.waitFor(commit::isEnabled, 8000);
        commit.performClick();
        TestServer.waitFor(screen::isFinishing, 8000);

        assertTrue(screen.isFinishing());
        Activity hub = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        TextView apply = hub.findViewById(R.id.text_commit);
        TestServer.waitFor(() -> !apply.isEnabled(), 5000);
        assertEquals(hub.getString(R.string.person_auth_state_authing), apply.getText().toString());
    }
}
