package com.melnetro.zenvevel.moments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.EditText;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.publish.PublishActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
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
import static org.junit.Assert.assertTrue;

/** Publishing a moment with text and pictures chosen in the picture selector. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    private static LocalMedia picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), file.getAbsolutePath());
        media.setMimeType("image/jpeg");
        media.setWidth(40);
        media.setHeight(30);
        return media;
    }

    /** The device is online (the screen checks it before publishing). */
    static void online() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    private static List<Moments.Moment> momentsOf(Store.User user) {
        List<Moments.Moment> own = new ArrayList<>();
        for (Moments.Moment moment : TestServer.get().store().moments.all()) {
            if (moment.talkId.equals(user.talkId)) {
                own.add(moment);
            }
        }
        return own;
    }

    @Test
    public void publishTextWithPictures() throws Exception {
        Store.User me = TestServer.newUser("Pia", 0);
        TestServer.logIn(me);
        online();
        Activity publish = Robolectric.buildActivity(PublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class)).setup().get();

        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(picture("one.jpg"));
        chosen.add(picture("two.jpg"));
        // The picture selector answers request 188 as it does on a device.
        Method result = PublishActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(publish, 188, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        ((EditText) publish.findViewById(R.id.et_publish_content)).setText("sunny day");
        publish.findViewById(R.id.tv_toolbar_btn_right).performClick();
        TestServer.waitFor(() -> !momentsOf(me).isEmpty(), 5000);

        List<Moments.Moment> own = momentsOf(me);
        assertEquals(1, own.size());
        assertEquals("sunny day", own.get(0).content);
        assertEquals(2, own.get(0).images.size());
        for (Map<String, Object> image : own.get(0).images) {
            assertTrue(String.valueOf(image.get("url")), String.valueOf(image.get("url")).startsWith("http://127.0.0.1:"));
        }
    }
}
