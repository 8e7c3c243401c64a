/*
 * Runs the own-photo album against the local server in one test. The album opens empty; a JPEG is
 * then fed through the shared picking helper, and the test waits for the upload and reload. It
 * opens the album again to confirm the photo was kept, taps it in manage mode and deletes it. A
 * third album confirms the server no longer has the photo; rows are read from the adapter's data
 * and taps go through real touch events.
 */
package com.melnetro.zenvevel.profiles;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.data.MediaInfo;
import com.melnetro.zenvevel.settings.SettingsTest;
import com.melnetro.zenvevel.ui.mine.photo.MyMediaActivity;
import com.melnetro.zenvevel.ui.mine.photo.MyMediaAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The own photo album: a picked photo is uploaded and kept on the server, and can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    /**
     * Each call builds a new album activity, so its list is loaded fresh from the server.
     */
    private static Activity openAlbum() {
        return Robolectric.buildActivity(MyMediaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyMediaActivity.class)).setup().get();
    }

    /** The album's rows after the add button (index 0), as the adapter holds them. */
    private static List<MediaInfo> photos(Activity album) {
        RecyclerView grid = album.findViewById(R.id.rcv);
        // Copying the adapter's data keeps removeIf from changing the list the adapter shows; rows
        // of type 4 are dropped.
        List<MediaInfo> rows = new ArrayList<>(((MyMediaAdapter) grid.getAdapter()).getData());
        rows.removeIf(row -> row.type == 4);
        return rows;
    }

    /** A finger tap: the photo view takes clicks as confirmed single taps. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A DOWN and then an UP 50 ms later at (5, 5) form a tap, and the main looper is then run
        // 500 ms ahead so the delayed single-tap confirmation, which waits out the double-tap
        // window, is delivered.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void addPhotoThenDeleteIt() throws Exception {
        Store.User me = TestServer.newUser("Kim", 0);
        TestServer.logIn(me);
        Activity album = openAlbum();
        // A condition that never holds lets up to 500 ms pass for the first load, so the empty
        // result reflects the album rather than a load still running.
        TestServer.waitFor(() -> false, 500);
        assertEquals(0, photos(album).size());

        // The picture selector answers request 188 as it does on a device.
        SettingsTest.pick(album, MyMediaActivity.class, CertificationTest.jpeg("beach.jpg", 40, 30));
        // After the upload the album reloads from the server.
        TestServer.waitFor(() -> photos(album).size() == 1 && photos(album).get(0).id > 0, 8000);

        // A second album instance shows the photo comes back from the server, not from the first
        // screen's memory; its URL must be on the local server.
        Activity reopened = openAlbum();
        TestServer.waitFor(() -> photos(reopened).size() == 1, 5000);
        MediaInfo stored = photos(reopened).get(0);
        assertTrue(stored.url, stored.url.startsWith("http://127.0.0.1:"));

        reopened.findViewById(R.id.tv_manager_album).performClick();
        RecyclerView grid = reopened.findViewById(R.id.rcv);
        // After switching to manage mode, the test waits for the single tile before tapping its
        // photo view and pressing delete.
        TestServer.waitFor(() -> grid.getChildCount() == 1, 2000);
        tap(grid.getChildAt(0).findViewById(R.id.photo_view_image_splash));
        reopened.findViewById(R.id.img_delete).performClick();
        // The delete is asynchronous, so the list is polled until it is empty.
        TestServer.waitFor(() -> photos(reopened).isEmpty(), 5000);

        assertTrue(photos(reopened).isEmpty());
        // A third album, after another 500 ms pause, confirms the deletion reached the server.
        Activity third = openAlbum();
        TestServer.waitFor(() -> false, 500);
        assertEquals(0, photos(third).size());
    }
}
