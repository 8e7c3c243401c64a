/*
 * Exercises the certification hub with the local server, each test logging in a fresh user. On the
 * selfie path, the hub starts the selfie screen, which receives a JPEG through the picture
 * selector's result listener and is then submitted. The identity check ends with identStatus 1 and
 * the hub's in-review text. The chatter path accepts the application through the server's review
 * method by reflection, pays the fee and marks the order paid, after which the hub shows the done
 * text and userType is 2.
 */
package com.melnetro.zenvevel.profiles;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.ApolloModel;
import com.melnetro.zenvevel.ui.certification.CertificationActivity;
import com.melnetro.zenvevel.ui.chatter.askfor.AskForBecomeChatterPayActivity;
import com.melnetro.zenvevel.ui.mine.auth.FaceAuthActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;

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
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;

import io.rong.imlib.RongIMClient;
import standin.server.Store;
import standin.server.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The certification hub: the identity check with a selfie and the application to become a chatter. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Before
    public void setUp() {
        // isStartActivity is static and so shared across tests, which is why it is reset before
        // each one; the camera permission is granted so no permission prompt interrupts the
        // selfie.
        FaceAuthActivity.isStartActivity = false;
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    /** Opens the hub, clicks one of its buttons and builds the selfie screen it starts. */
    private static Activity selfieScreenFrom(int button) {
        // A fresh hub is built per call; the click must start FaceAuthActivity, and that intent is
        // used to build the selfie screen.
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
            // The device clock moves a second at a time until the selector no longer sees the last
            // open as a fast double click.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        // One more second puts the click below clear of the 600 ms window, counted from the loop's
        // last check.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        screen.findViewById(R.id.img_face).performClick();
        // The click installs a result listener in the selector's shared config; waiting for it to
        // be non-null means the screen is ready to receive a picture.
        TestServer.waitFor(() -> SelectorProviders.getInstance().getSelectorConfig().onResultCallListener != null, 2000);
        // The listener is called directly with a 60×80 JPEG, as the selector would after the
        // camera takes a picture.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(jpeg("selfie.jpg", 60, 80));
    }

    /** A JPEG picture file of the size, as the picture selector hands it over. */
    static ArrayList<LocalMedia> jpeg(String name, int width, int height) throws Exception {
        // Writes a real JPEG at quality 90 into the cache and wraps it in a single-element list,
        // the form the selector delivers.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), file.getAbsolutePath());
        media.setMimeType("image/jpeg");
        ArrayList<LocalMedia> taken = new ArrayList<>();
        taken.add(media);
        return taken;
    }

    @Test
    public void identityCheckSentWithSelfie() throws Exception {
        Store.User me = TestServer.newUser("Ida", 0);
        TestServer.logIn(me);

        Activity screen = selfieScreenFrom(R.id.text_go_auth);
        takeSelfie(screen);
        // The submit button being enabled shows the selfie was accepted.
        assertTrue(screen.findViewById(R.id.txt_commit).isEnabled());
        screen.findViewById(R.id.txt_commit).performClick();
        // The screen finishing marks the submission as complete; up to 8000 ms are allowed for the
        // upload and request.
        TestServer.waitFor(screen::isFinishing, 8000);

        assertTrue(screen.isFinishing());
        // The profile map holds Objects, so identStatus is read through Number and compared with
        // 1.
        assertEquals(1, ((Number) me.profile.get("identStatus")).intValue());
        // A new hub is built so its text reflects the updated server state.
        Activity hub = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        assertEquals(hub.getString(R.string.person_auth_state_authing),
                ((TextView) hub.findViewById(R.id.text_go_auth)).getText().toString());
    }

    @Test
    public void chatterEntryShowsWithTheServerConfig() {
        TestServer.logIn(TestServer.newUser("Kai", 0));
        // Clearing isHasUpdated before calling updateConfigs, then waiting for isShowAnchorBtn to
        // change from 0, ties the hub built below to the config the server returned.
        ApolloModel.getsInstance().isHasUpdated = false;
        ApolloModel.getsInstance().updateConfigs();
        TestServer.waitFor(() -> ApolloConfig.isShowAnchorBtn != 0, 5000);

        Activity hub = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.video_layout).getVisibility());
    }

    @Test
    public void chatterApplicationWaitsForReviewThenThePaidFeeMakesAChatter() throws Exception {
        Store.User me = TestServer.newUser("Jay", 0);
        TestServer.logIn(me);

        // This time the hub's text_commit button is clicked, and it leads to the same selfie
        // screen.
        Activity screen = selfieScreenFrom(R.id.text_commit);
        takeSelfie(screen);
        TextView commit = screen.findViewById(R.id.txt_commit);
        // Unlike in the identity check, the submit button is polled until enabled, for up to 8000
        // ms.
        TestServer.waitFor(commit::isEnabled, 8000);
        commit.performClick();
        TestServer.waitFor(screen::isFinishing, 8000);

        assertTrue(screen.isFinishing());
        Activity hub = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        TextView apply = hub.findViewById(R.id.text_commit);
        // While the application is pending, the new hub's apply button becomes disabled and shows
        // the in-review text.
        TestServer.waitFor(() -> !apply.isEnabled(), 5000);
        assertEquals(hub.getString(R.string.person_auth_state_authing), apply.getText().toString());

        // accepted by the review staff, the fee is paid from the hub's pay screen
        Class<?> profiles = Class.forName("standin.server.ProfileHandler");
        // ProfileHandler is reached by reflection: of is invoked with a null receiver as a static
        // method to get the handler for the test store, and reviewChatter is then called with the
        // user's talkId, true and 0.
        Method of = profiles.getDeclaredMethod("of", Store.class);
        Method review = profiles.getDeclaredMethod("reviewChatter", String.class, boolean.class, int.class);
        of.setAccessible(true);
        review.setAccessible(true);
        review.invoke(of.invoke(null, TestServer.get().store()), me.talkId, true, 0);
        Activity accepted = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        // isGOtoPay is a private field of the hub, polled until the reloaded state makes it true;
        // only then is the button clicked, so the click leads to the pay screen.
        Field toPay = CertificationActivity.class.getDeclaredField("isGOtoPay");
        toPay.setAccessible(true);
        TestServer.waitFor(() -> {
            // getBoolean throws a checked exception the lambda cannot pass on, so it is rethrown
            // as an AssertionError that fails the test.
            try {
                return toPay.getBoolean(accepted);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, 5000);
        accepted.findViewById(R.id.text_commit).performClick();
        Intent next = Shadows.shadowOf(accepted).getNextStartedActivity();
        assertEquals(AskForBecomeChatterPayActivity.class.getName(), next.getComponent().getClassName());
        Activity fee = Robolectric.buildActivity(AskForBecomeChatterPayActivity.class, next).setup().get();
        // The pay button is pressed only once the fee screen's price text has loaded.
        TestServer.waitFor(() -> ((TextView) fee.findViewById(R.id.tv_pay_price_tips)).length() > 0, 5000);
        fee.findViewById(R.id.tv_to_pay).performClick();
        next = Shadows.shadowOf(fee).getNextStartedActivity();
        assertEquals(SelectPayTypeActivity.class.getName(), next.getComponent().getClassName());
        Activity payType = Robolectric.buildActivity(SelectPayTypeActivity.class, next).setup().get();
        // Alipay is chosen before pay is pressed, and the order is then created on the server
        // asynchronously, hence the poll for it.
        payType.findViewById(R.id.lyt_alipay).performClick();
        payType.findViewById(R.id.txt_pay).performClick();
        Wallet wallet = TestServer.get().store().wallet;
        TestServer.waitFor(() -> wallet.lastUnpaidOrder(me.talkId) != null, 5000);
        // The payment is completed by marking the user's last unpaid order paid in the store;
        // markPaid returning true shows that order existed and was settled.
        assertTrue(wallet.markPaid(wallet.lastUnpaidOrder(me.talkId)));

        Activity chatter = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        TextView done = chatter.findViewById(R.id.text_commit);
        // A new hub shows the button disabled with the done text, and the profile's userType is
        // now 2.
        TestServer.waitFor(() -> !done.isEnabled(), 5000);
        assertEquals(chatter.getString(R.string.person_auth_state_authed), done.getText().toString());
        assertEquals(2, ((Number) me.profile.get("userType")).intValue());
    }
}
