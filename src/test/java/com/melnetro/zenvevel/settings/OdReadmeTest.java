/*
 * Runs the com.od ad client end to end against the test server. A banner plan is posted to the
 * server's od endpoint, a dialer is registered so that the device counts as a phone, and the
 * client is initialised. A banner is then shown and clicked, and the server's records of devices,
 * impressions and click events are checked against the listener's events. A second test shows an
 * insert dialog and closes it with back, and the listener must hear show and then close. Both
 * tests point the client at the server through the od.server system property, which is set before
 * the client is used.
 */
package com.melnetro.zenvevel.settings;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.FrameLayout;

import com.melnetro.zenvevel.TestServer;
import com.od.OpenDsp;
import com.od.banner.ODBannerView;
import com.od.banner.ODWebViewActivity;
import com.od.dialog.ODInsertDialog;
import com.od.util.ODData;
import com.od.util.ODListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.server.SettingsHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The README example of com.od: init, then a banner from a plan the stand-in ad server serves. */
@RunWith(RobolectricTestRunner.class)
public class OdReadmeTest {

    @Test
    public void readmeExampleShowsBannerAndOpensLanding() throws Exception {
        String base = TestServer.get().baseUrl();
        // Plan P1 is an adType 1 image of 640 by 100 whose link action 1 opens the landing page;
        // both URLs are on the test server, so the client fetches them there.
        post(base + "od/save_plan", "{\"planCode\":\"P1\",\"adType\":1,"
                + "\"image\":{\"url\":\"" + base + "cos/banner.png\",\"w\":640,\"h\":100},"
                + "\"link\":{\"action\":1,\"landing\":\"" + base + "cos/landing.html\"}}");
        // a real phone has a dialer; without one the client treats the device as an emulator
        ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Dial");
        pm.addActivityIfNotPresent(dialer);
        // An ACTION_DIAL intent for a tel: URI resolves only to a filter that has the tel scheme
        // and the default category, so both are added.
        IntentFilter filter = new IntentFilter(Intent.ACTION_DIAL);
        filter.addDataScheme("tel");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(dialer, filter);
        SettingsHandler handler = SettingsHandler.of(TestServer.get().store());

        // the README example
        System.setProperty("od.server", base + "od/");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        OpenDsp.init(activity, "my-app");
        // Init registers the device with the server asynchronously, and the banner is requested
        // only after a device has been recorded.
        TestServer.waitFor(() -> !handler.odDevices().isEmpty(), 5000);
        List<String> events = new ArrayList<>();
        ODBannerView.getInstance().showBanner(activity, container, "P1", new ODListener() {
            @Override public void onNo(int code, String message) { events.add("no " + message); }
            @Override public void onShow() { events.add("show"); }
            @Override public void onClick() { events.add("click"); }
            @Override public void onClose() { events.add("close"); }
        });
        // Any listener call ends the wait; the exact list is checked next, so a failure through
        // onNo shows its message in the assertion.
        TestServer.waitFor(() -> !events.isEmpty(), 5000);

        assertEquals("[show]", events.toString());
        // One child in the container and one impression on the server tie the show event to a
        // single served banner.
        assertEquals(1, container.getChildCount());
        assertEquals(1, handler.odImpressions().size());

        // The banner's image view id is looked up by name at run time through getIdentifier.
        container.findViewById(activity.getResources().getIdentifier("iv_one", "id",
                activity.getPackageName())).performClick();
        Intent landing = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ODWebViewActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals(base + "cos/landing.html", landing.getStringExtra("url"));
        // The landing screen is built before the wait for a click event on the impression's id.
        Robolectric.buildActivity(ODWebViewActivity.class, landing).setup();
        String impId = handler.odImpressions().get(0);
        TestServer.waitFor(() -> handler.odEvents(impId, "click") > 0, 3000);
        // Exactly one click must be counted for the impression, so a doubled report fails.
        assertEquals(1, handler.odEvents(impId, "click"));
        assertTrue(events.contains("click"));
    }

    @Test
    public void insertClosedWithBackTellsListener() {
        System.setProperty("od.server", TestServer.get().baseUrl() + "od/");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ODData.Data data = new ODData.Data();
        data.setImpId("back-close");
        List<String> events = new ArrayList<>();
        ODInsertDialog dialog = new ODInsertDialog(activity, new ODListener() {
            @Override public void onNo(int code, String message) { events.add("no"); }
            @Override public void onShow() { events.add("show"); }
            @Override public void onClick() { events.add("click"); }
            @Override public void onClose() { events.add("close"); }
        }, data);
        dialog.show();
        // Back is pressed on the dialog directly, and idling the main looper runs any posted
        // callbacks before the events are checked.
        dialog.onBackPressed();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[show, close]", events.toString());
    }

    /**
     * Posts the JSON body and fails the test unless the server answers 200; the output stream is
     * closed before getResponseCode sends the request and reads the status.
     */
    private static void post(String url, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }
}
