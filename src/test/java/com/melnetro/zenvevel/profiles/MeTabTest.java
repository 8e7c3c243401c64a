/*
 * Checks the Me tab of the main screen. One follow relation is seeded, the user logs in, the last
 * tab is selected and the header and counters are read, and then tapping the fans counter is
 * expected to start FansListActivity.
 */
package com.melnetro.zenvevel.profiles;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.Screens;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.fans.FansListActivity;
import com.melnetro.zenvevel.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static org.junit.Assert.assertEquals;

/** The Me tab: the logged-in user's header and counts, and its entries opening their screens. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    @Test
    public void meTabShowsHeaderCountsAndOpensFans() {
        Store.User me = TestServer.newUser("Eve", 0);
        Store.User fan = TestServer.newUser("Fox", 1);
        TestServer.get().store().relate(Store.FOLLOW, fan.talkId, me.talkId, true);
        TestServer.logIn(me);

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_layout_main);
        // The Me tab is taken as the last tab of the layout, however many tabs there are.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        TextView fans = main.findViewById(R.id.txt_fans_count);
        // The fans count view is checked for null inside the wait as well as for its "1".
        TestServer.waitFor(() -> fans != null && "1".contentEquals(fans.getText()), 5000);

        assertEquals("Eve", ((TextView) main.findViewById(R.id.txt_nickname)).getText().toString());
        assertEquals("ID:" + me.talkId, ((TextView) main.findViewById(R.id.txt_id)).getText().toString());
        assertEquals("1", fans.getText().toString());
        // Eve follows nobody, so her follows counter reads "0", while Fox's follow gives the fans
        // counter "1".
        assertEquals("0", ((TextView) main.findViewById(R.id.txt_focus_count)).getText().toString());

        Screens.tap(main.findViewById(R.id.txt_fans_count_layout));
        // TestServer.nextStarted is expected to name the class that the tap started.
        assertEquals(FansListActivity.class, TestServer.nextStarted());
    }
}
