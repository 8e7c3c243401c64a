/*
 * Renders the chatter application screens under native graphics with the phone screen qualifiers.
 * Each test logs in a fresh user with a given country and builds the hub. Screens are opened from
 * it by taking the hub's next started intent, checking its class, building that activity and
 * pausing 1500 ms. Each screen is drawn under a name through Screens, and key views are checked to
 * show; the first test also checks the tips text, the list height and that clicking a section
 * selects it.
 */
package com.melnetro.zenvevel.profiles;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.Screens;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.certification.CertificationActivity;
import com.melnetro.zenvevel.ui.chatter.BecomeChatterActivity;
import com.melnetro.zenvevel.ui.chatter.ChatterKnowsActivity;
import com.melnetro.zenvevel.ui.chatter.askfor.AskForBecomeChatterActivity;
import com.melnetro.zenvevel.ui.chatter.askfor.AskForBecomeChatterPayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The chatter application screens as a user sees them on a phone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class ChatterScreensTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    private static Activity hub(String country) {
        Store.User me = TestServer.newUser("Kim", 0);
        // The country is put in the profile before login, so the hub and every screen built
        // afterwards see it.
        me.profile.put("country", country);
        TestServer.logIn(me);
        return Robolectric.buildActivity(CertificationActivity.class).setup().get();
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Each call consumes the next started intent, so calls must follow the starts in the same
        // order.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next).setup().get();
        // A condition that never holds lets up to 1500 ms pass for the screen's loads before it is
        // drawn or checked.
        TestServer.waitFor(() -> false, 1500);
        return screen;
    }

    @Test
    public void becomeChatterShowsStepsTipsAndSections() {
        Activity hub = hub("US");
        // start is given the hub, so the hub's started-activity queue holds the intent that open
        // then takes.
        BecomeChatterActivity.start(hub);
        BecomeChatterActivity screen = open(hub, BecomeChatterActivity.class);
        Screens.draw(screen, "chatter_become");

        assertTrue(((TextView) screen.findViewById(R.id.tv_becom_chatter_top_tips)).getText().length() > 0);
        // A positive height shows the list took space in the layout.
        assertTrue(screen.findViewById(R.id.recyclerView).getHeight() > 0);
        for (int id : new int[]{R.id.view1, R.id.view2, R.id.view3}) {
            Screens.assertShows(screen.findViewById(id), 40);
        }
        screen.findViewById(R.id.view2).performClick();
        // Clicking a section marks it as selected.
        assertTrue(screen.findViewById(R.id.view2).isSelected());

        ChatterKnowsActivity.start(hub);
        Screens.draw(open(hub, ChatterKnowsActivity.class), "chatter_knows");
    }

    @Test
    public void applicationShowsPhotoSlotsSubmitAndPay() {
        Activity hub = hub("CN");
        // For this user, the hub's text_commit button opens the application form, while in
        // CertificationTest the same button led to the selfie screen.
        hub.findViewById(R.id.text_commit).performClick();
        AskForBecomeChatterActivity form = open(hub, AskForBecomeChatterActivity.class);
        Screens.draw(form, "chatter_apply");
        Screens.assertShows(form.findViewById(R.id.fl_iccard_forward_photo_container), 40);
        Screens.assertShows(form.findViewById(R.id.fl_iccard_forward_photo_vertical_container), 40);
        Screens.assertShows(form.findViewById(R.id.text_commit), 40);

        // The pay screen is started directly with 1002, and once drawn, its scroll view must be
        // gone while the pay button shows.
        AskForBecomeChatterPayActivity.start(hub, 1002);
        AskForBecomeChatterPayActivity pay = open(hub, AskForBecomeChatterPayActivity.class);
        Screens.draw(pay, "chatter_pay");
        assertEquals(View.GONE, pay.findViewById(R.id.scrollView).getVisibility());
        Screens.assertShows(pay.findViewById(R.id.tv_to_pay), 40);
    }
}
