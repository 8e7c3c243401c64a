/*
 * Checks three paths against the test server: Bob's QR card shows his code, the scanner acts on
 * codes it reads from camera frames, and a notice added on the server appears in the system
 * notices list. The QR test passes data along a chain. The bitmap read off Bob's card is turned
 * into an NV21 preview frame by show and frame, fed to the scanner's camera, and the scanner's
 * result and started intent are checked. Bob's card is loaded while Bob is logged in, and the scan
 * runs as Ann.
 */
package com.melnetro.zenvevel.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.qrcode.MyQRCodeActivity;
import com.melnetro.zenvevel.qrcode.ScanQRCodeActivity;
import com.melnetro.zenvevel.ui.chat.AddFriendActivity;
import com.melnetro.zenvevel.ui.chat.system.SystemMessageListActivity;
import com.melnetro.zenvevel.utils.BarcodeEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import standin.server.ChatHandler;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The own QR card and scanning another user's, and the system notices the server sends. */
@RunWith(RobolectricTestRunner.class)
public class ChatQrAndNoticesTest {

    /**
     * MyQRCodeActivity shows Bob's code; the scanner refuses a code that is not a user's and, fed
     * Bob's code as a camera frame, opens Bob's add-friend page.
     */
    @Test
    public void scannedQrCodeOpensThatUsersPage() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        Store.User bob = TestServer.newUser("Bob", 1);
        TestServer.logIn(bob);
        MyQRCodeActivity card = Robolectric.buildActivity(MyQRCodeActivity.class).setup().get();
        ImageView code = card.findViewById(R.id.img_qr_code);
        // The code is drawn after setup, so the test waits until the image holds a BitmapDrawable
        // before reading its bitmap.
        TestServer.waitFor(() -> code.getDrawable() instanceof BitmapDrawable, 10000);
        assertTrue(((TextView) card.findViewById(R.id.txt_id)).getText().toString().contains(bob.talkId));
        Bitmap qr = ((BitmapDrawable) code.getDrawable()).getBitmap();

        TestServer.logIn(ann);
        ScanQRCodeActivity scan = Robolectric.buildActivity(ScanQRCodeActivity.class).setup().get();
        SurfaceView surface = scan.findViewById(R.id.surfaceView);
        // Calling surfaceCreated on every registered callback plays the surface appearing, which
        // lets the scanner open its camera. The camera is then read from the private mCamera field
        // by reflection.
        for (SurfaceHolder.Callback callback : Shadows.shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        Field field = ScanQRCodeActivity.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scan);

        // A 120 by 120 QR code whose text is not a user's must raise the account error toast and
        // leave the scanner open. Only the later frame with Bob's code finishes it.
        show(camera, new BarcodeEncoder().createBitmap(new MultiFormatWriter().encode("not a user", BarcodeFormat.QR_CODE, 120, 120)));
        TestServer.waitFor(() -> scan.getString(R.string.qr_code_account_error).equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(scan.getString(R.string.qr_code_account_error), ShadowToast.getTextOfLatestToast());
        assertFalse(scan.isFinishing());

        // Bob's own card bitmap is fed in next. The scanner must finish with RESULT_OK and start
        // AddFriendActivity with Bob's talkId under "bundle_talk_id".
        show(camera, qr);
        TestServer.waitFor(scan::isFinishing, 10000);

        ShadowActivity shadow = Shadows.shadowOf(scan);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent next = shadow.getNextStartedActivity();
        assertEquals(AddFriendActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(bob.talkId, next.getStringExtra("bundle_talk_id"));
    }

    /** The camera delivers a preview frame showing the bitmap. */
    private static void show(Camera camera, Bitmap bitmap) {
        Camera.Parameters parameters = camera.getParameters();
        // The frame is square with a 20-pixel white border on each side, so a 120 by 120 code
        // gives a 160 by 160 preview. The camera's preview size is set to match before the
        // callback gets the frame.
        int size = Math.max(bitmap.getWidth(), bitmap.getHeight()) + 40;
        parameters.setPreviewSize(size, size);
        camera.setParameters(parameters);
        Shadows.shadowOf(camera).invokePreviewCallback(frame(bitmap, size));
    }

    /** An NV21 camera frame of the bitmap on a white square. */
    private static byte[] frame(Bitmap bitmap, int size) {
        // NV21 holds a full luma plane of size*size bytes, then an interleaved chroma plane at
        // half resolution. For size 160 that is 25600 plus 12800 bytes. Filling with 128 leaves
        // the chroma neutral, and the luma plane is then overwritten pixel by pixel.
        byte[] nv21 = new byte[size * size * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int bx = x - 20;
                int by = y - 20;
                // Frame pixel (x, y) maps to bitmap pixel (x - 20, y - 20); for example, x = 20, y
                // = 20 reads bitmap pixel (0, 0). A pixel is dark only inside the bitmap where the
                // colour's low byte, its blue channel, is below 128. Dark pixels get luma 0 and
                // all others get 255.
                boolean dark = bx >= 0 && by >= 0 && bx < bitmap.getWidth() && by < bitmap.getHeight()
                        && (bitmap.getPixel(bx, by) & 0xff) < 128;
                nv21[y * size + x] = (byte) (dark ? 0 : 255);
            }
        }
        return nv21;
    }

    /**
     * A notice added straight into the store through ChatHandler must show in the list with its
     * title and content.
     */
    @Test
    public void systemNoticesListFromTheServer() throws Exception {
        Store.User ann = TestServer.newUser("Ann", 0);
        TestServer.logIn(ann);
        ChatHandler.of(TestServer.get().store()).addNotice(ann.talkId, "Welcome", "Your account is ready");

        SystemMessageListActivity notices = Robolectric.buildActivity(SystemMessageListActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.rcv_my_friends_search);
        // Waits until the first row exists and its view type is below 0x100, so a first row of a
        // higher type does not end the wait. The row is then bound through ChatTest.bindRow to
        // read its texts.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > 0
                && list.getAdapter().getItemViewType(0) < 0x100, 10000);
        View row = ChatTest.bindRow(list, 0);
        assertEquals("Welcome", ((TextView) row.findViewById(R.id.txt_title)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.txt_content)).getText().toString().contains("Your account is ready"));
    }
}
