/*
 * Checks paying diamonds to view another user's private picture. A helper puts a moment with one
 * picture straight into the server's store under a fresh author. It then logs in the viewer, opens
 * the image viewer through its own show method and waits for the confirmation dialog. Each test
 * presses confirm: with 100 pink credited, the picture is recorded as unlocked and the balance
 * falls; with no credit, the recharge screen opens and nothing is unlocked.
 */
package com.melnetro.zenvevel.moments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.ui.image.ImageScanActivity;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.RechargeDialogActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import standin.server.Moments;
import standin.server.Store;
import standin.server.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Viewing a moment's private picture: unlocked with diamonds, or a recharge offer when short. */
@RunWith(RobolectricTestRunner.class)
public class UnlockImageTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    /** Opens the viewer on another user's private picture as the circle list does; answers its id. */
    private static long openPrivatePicture(Store.User me) {
        Store.User author = TestServer.newUser("Ivy", 0);
        // The moment is created directly in the store with type 2, permission 2 and one picture,
        // and newImageId gives that picture an id the server knows.
        Moments.Moment moment = TestServer.get().store().moments.add(author.talkId);
        moment.type = 2;
        moment.permission = 2;
        long imageId = TestServer.get().store().moments.newImageId();
        Map<String, Object> picture = new java.util.LinkedHashMap<>();
        picture.put("id", imageId);
        // The URL is built from the test server's base URL, so loading it hits the local server.
        picture.put("url", TestServer.get().baseUrl() + "cos/private.jpg");
        picture.put("type", 2);
        picture.put("width", 40);
        picture.put("height", 30);
        moment.images.add(picture);
        // Login comes after the author's data is set up, so the viewer, not the author, is the
        // logged-in user.
        TestServer.logIn(me);

        // The ImageInfo mirrors the stored picture: the same id, moment id, author, URL, type and
        // 40×30 size, plus isPay 2, as the circle list would hand it to the viewer.
        ImageInfo shown = new ImageInfo();
        shown.setId(imageId);
        shown.setDynamicId(moment.id);
        shown.setTalkId(author.talkId);
        shown.setUrl((String) picture.get("url"));
        shown.setType(2);
        shown.setWidth(40);
        shown.setHeight(30);
        shown.setIsPay(2);
        ArrayList<ImageInfo> images = new ArrayList<>();
        images.add(shown);
        // show needs an activity to launch from, so a plain one is built just for that; the intent
        // it starts is taken back and used to build the real viewer.
        ImageScanActivity.show(Robolectric.buildActivity(Activity.class).setup().get(), images, moment.id, 0, true);
        Intent intent = CircleTest.started(ImageScanActivity.class);
        Robolectric.buildActivity(ImageScanActivity.class, intent).setup();
        // The dialog appears asynchronously; waiting until it is both the latest dialog and
        // showing ensures the tests find its confirm button.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000);
        return imageId;
    }

    @Test
    public void enoughDiamondsUnlockThePicture() {
        Store.User me = TestServer.newUser("Uma", 1);
        TestServer.get().store().wallet.credit(me, Wallet.PINK, 100);
        long imageId = openPrivatePicture(me);

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_confirm).performClick();
        TestServer.waitFor(() -> TestServer.get().store().moments.unlocked(me.talkId, imageId), 5000);

        assertTrue(TestServer.get().store().moments.unlocked(me.talkId, imageId));
        // The balance dropping from 100 to 80 shows the unlock charged 20 pink.
        assertEquals(80, TestServer.get().store().wallet.balance(me, Wallet.PINK));
    }

    @Test
    public void shortBalanceOffersRecharge() {
        // No credit is given, so the balance is short.
        Store.User me = TestServer.newUser("Udo", 1);
        long imageId = openPrivatePicture(me);

        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        // Here the test waits for an activity start, because the recharge screen is where confirm
        // leads when the balance is short.
        TestServer.waitForStart(5000);

        assertEquals(RechargeDialogActivity.class, TestServer.nextStarted());
        // The picture stays locked after the user was only offered a recharge.
        assertFalse(TestServer.get().store().moments.unlocked(me.talkId, imageId));
    }
}
