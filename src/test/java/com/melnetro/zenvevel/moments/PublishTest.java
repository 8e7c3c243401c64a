/*
 * Drives the publish screen end to end against the local test server. Each test creates a user,
 * logs in, marks the device online and builds the screen. It then feeds the screen media through
 * its own result callback, as the picture selector would, types text and presses the toolbar's
 * right button. Finally it polls the server's store until a moment by that user appears. Pictures
 * are real JPEG files written to the app cache, while the video is a zero-filled file whose size
 * and first frame come from the shadow metadata retriever.
 */
package com.melnetro.zenvevel.moments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.EditText;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.zenvevel.ui.publish.PublishActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import standin.server.Moments;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Publishing a moment with text and pictures chosen in the picture selector. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @After
    public void tearDown() {
        // Logging out after each test keeps one test's login from carrying into the next, since
        // the client is reached through a shared instance.
        RongIMClient.getInstance().logout();
    }

    static LocalMedia picture(String name) throws Exception {
        // Defaults to 40 pixels wide, so the picture is 40×30.
        return picture(name, 40);
    }

    /** A picture width pixels wide and 30 high, as the picture selector hands it over. */
    static LocalMedia picture(String name, int width) throws Exception {
        // The file lives in the app cache directory so generateLocalMedia gets a real path;
        // calling again with the same name overwrites it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Compressing to JPEG at quality 90 writes actual image bytes the screen can decode
            // and upload, and the try block closes the stream before the media entry is built from
            // the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), file.getAbsolutePath());
        // Mime type, width and height are set explicitly, so the screen sees an image of exactly
        // width×30 whatever generateLocalMedia derives from the file.
        media.setMimeType("image/jpeg");
        media.setWidth(width);
        media.setHeight(30);
        return media;
    }

    /** The device is online (the screen checks it before publishing). */
    static void online() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A fresh capabilities object holding only the internet capability is attached to the
        // active network, which is what a connectivity check on the active network reads.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /**
     * Scans every moment in the server's store and keeps those whose talkId equals the user's; an
     * empty list means nothing has been published yet, which is what the tests poll on.
     */
    static List<Moments.Moment> momentsOf(Store.User user) {
        List<Moments.Moment> own = new ArrayList<>();
        for (Moments.Moment moment : TestServer.get().store().moments.all()) {
            if (moment.talkId.equals(user.talkId)) {
                own.add(moment);
            }
        }
        return own;
    }

    /** The publish screen of the logged-in user, with the media chosen in the picture selector. */
    static Activity publishWith(Store.User me, LocalMedia... media) throws Exception {
        // Login and connectivity are set before the activity is built, so its startup already sees
        // a logged-in, online device.
        TestServer.logIn(me);
        online();
        // setup() takes the activity through create, start and resume, so its views and grid exist
        // before the result is delivered.
        Activity publish = Robolectric.buildActivity(PublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class)).setup().get();
        ArrayList<LocalMedia> chosen = new ArrayList<>(java.util.Arrays.asList(media));
        // The picture selector answers request 188 as it does on a device.
        Method result = PublishActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        // putIntentResult packs the chosen list into an Intent in the selector's format, so the
        // screen's own parsing of the result runs.
        result.invoke(publish, 188, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        return publish;
    }

    @Test
    public void publishTextWithPictures() throws Exception {
        Store.User me = TestServer.newUser("Pia", 0);
        Activity publish = publishWith(me, picture("one.jpg"), picture("two.jpg"));
        ((EditText) publish.findViewById(R.id.et_publish_content)).setText("sunny day");
        // Publishing uploads and posts asynchronously, so the test polls the store for up to 5000
        // ms instead of asserting right away.
        publish.findViewById(R.id.tv_toolbar_btn_right).performClick();
        TestServer.waitFor(() -> !momentsOf(me).isEmpty(), 5000);

        List<Moments.Moment> own = momentsOf(me);
        // Exactly one moment shows the single click posted once.
        assertEquals(1, own.size());
        assertEquals("sunny day", own.get(0).content);
        assertEquals(2, own.get(0).images.size());
        for (Map<String, Object> image : own.get(0).images) {
            // Each image URL must point at the local test server, showing the pictures were
            // uploaded rather than sent as local paths; the URL doubles as the failure message.
            assertTrue(String.valueOf(image.get("url")), String.valueOf(image.get("url")).startsWith("http://127.0.0.1:"));
        }
    }

    @Test
    public void publishVideo() throws Exception {
        Store.User me = TestServer.newUser("Vic", 0);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 2048 zero bytes only make the file exist; its size and frame are answered by the
            // shadow retriever from the values registered below.
            out.write(new byte[2048]);
        }
        // What the device's decoder reads from the clip: its size and first frame.
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        // The frame at time 0 is a 64×48 bitmap matching the registered width and height, so the
        // thumbnail checked below can be derived from it.
        ShadowMediaMetadataRetriever.addFrame(file.getAbsolutePath(), 0, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        LocalMedia video = LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), file.getAbsolutePath());
        // Only the mime type marks this entry as a video; unlike the pictures, no width or height
        // is set on it.
        video.setMimeType("video/mp4");
        Activity publish = publishWith(me, video);

        ((EditText) publish.findViewById(R.id.et_publish_content)).setText("my clip");
        publish.findViewById(R.id.tv_toolbar_btn_right).performClick();
        TestServer.waitFor(() -> !momentsOf(me).isEmpty(), 5000);

        Moments.Moment moment = momentsOf(me).get(0);
        // The stored moment's type is checked against 3, and both the video URL and its thumbnail
        // URL must be on the local server.
        assertEquals(3, moment.type);
        assertEquals("my clip", moment.content);
        assertTrue(String.valueOf(moment.video.get("url")).startsWith("http://127.0.0.1:"));
        assertTrue(String.valueOf(moment.video.get("thumbnail")).startsWith("http://127.0.0.1:"));
    }

    /** The lock of a chosen picture (paid picture) asks a non-VIP to join VIP and locks for a VIP. */
    @Test
    public void lockingAPictureNeedsVip() throws Exception {
        Store.User plain = TestServer.newUser("Nov", 0);
        Activity publish = publishWith(plain, picture("a.jpg"), picture("b.jpg"), picture("c.jpg"));
        // For a user created with 0 and no vip entry in the profile, tapping the lock opens the
        // VIP offer.
        lockOn(publish).performClick();
        assertEquals(OpenVipDialogActivity.class, TestServer.nextStarted());
        // The lock icon stays visible, so the picture was not locked.
        assertEquals(View.VISIBLE, lockOn(publish).getVisibility());
        // the lock's word goes with it
        View tile = (View) lockOn(publish).getParent();
        assertEquals(View.VISIBLE, tile.findViewById(R.id.txt_lock_word).getVisibility());
        assertEquals(View.GONE, tile.findViewById(R.id.txt_unlock_word).getVisibility());

        // This user is marked VIP both through newUser's second argument and through vip set to 1
        // in the profile.
        Store.User vip = TestServer.newUser("Vip", 1);
        vip.profile.put("vip", 1);
        // A second publish screen is built for the VIP user; the first screen is not used again.
        publish = publishWith(vip, picture("d.jpg"), picture("e.jpg"), picture("f.jpg"));
        lockOn(publish).performClick();
        // a locked picture offers to unlock, with that word instead of the lock's
        tile = (View) lockOn(publish).getParent();
        // The locked icon turning visible shows the tap took effect.
        assertEquals(View.VISIBLE, tile.findViewById(R.id.iv_item_publish_locked).getVisibility());
        assertEquals(View.VISIBLE, tile.findViewById(R.id.txt_unlock_word).getVisibility());
        assertEquals(View.GONE, tile.findViewById(R.id.txt_lock_word).getVisibility());
        // Publishing now sends all three pictures, with the first one locked.
        publish.findViewById(R.id.tv_toolbar_btn_right).performClick();
        TestServer.waitFor(() -> !momentsOf(vip).isEmpty(), 5000);

        List<Map<String, Object>> images = momentsOf(vip).get(0).images;
        assertEquals(3, images.size());
        // The locked first picture is stored with type 2 and the untouched second with type 1,
        // which is how the lock reaches the server.
        assertEquals(2, images.get(0).get("type"));
        assertEquals(1, images.get(1).get("type"));
    }

    /** The lock icon of the first chosen picture, laid out. */
    private static View lockOn(Activity publish) {
        androidx.recyclerview.widget.RecyclerView grid = publish.findViewById(R.id.rv_publish_content);
        // Measuring and laying out the grid at an exact 1080×4000 makes the RecyclerView create
        // and bind its tiles, so a holder can be found; this runs on every call, so a tile read
        // after a click reflects its new state.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        // Adapter position 1, not 0, holds the first chosen picture's tile.
        View lock = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_item_publish_lock_on);
        assertNotNull(lock);
        return lock;
    }
}
