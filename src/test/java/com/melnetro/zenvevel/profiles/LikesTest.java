/*
 * Checks the two tabs of the likes screen against like relations seeded in the server's Store.
 * firstName opens LikeListActivity at the tab given by the "bundle_index" extra and reads the name
 * in the first row. Each test relates users with the "like" kind, logs in and compares the names
 * it reads.
 */
package com.melnetro.zenvevel.profiles;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.like.LikeListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static org.junit.Assert.assertEquals;

/** Who liked me and whom I like, each in its tab. */
@RunWith(RobolectricTestRunner.class)
public class LikesTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    /**
     * Tab 0 reads the like-me list and any other value the i-like list; it waits until the first
     * child exists and holds a name view, then returns that name's text.
     */
    private static String firstName(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LikeListActivity.class).putExtra("bundle_index", tab);
        Activity shown = Robolectric.buildActivity(LikeListActivity.class, intent).setup().get();
        RecyclerView rows = shown.findViewById(tab == 0 ? R.id.rv_fragment_like_me : R.id.rv_fragment_i_like);
        TestServer.waitFor(() -> rows.getChildCount() > 0
                && rows.getChildAt(0).findViewById(R.id.tv_item_like_list_name) != null, 5000);
        return ((TextView) rows.getChildAt(0).findViewById(R.id.tv_item_like_list_name)).getText().toString();
    }

    @Test
    public void likesShownBothWays() {
        Store.User me = TestServer.newUser("Rae", 0);
        Store.User admirer = TestServer.newUser("Sam", 1);
        Store.User crush = TestServer.newUser("Tia", 1);
        Store store = TestServer.get().store();
        // Sam likes Rae and Rae likes Tia, so each tab has one row, and its first name tells the
        // two directions apart.
        store.relate("like", admirer.talkId, me.talkId, true);
        store.relate("like", me.talkId, crush.talkId, true);
        TestServer.logIn(me);

        // Each call builds a fresh screen, so the two tabs are read from separate activities.
        assertEquals("Sam", firstName(0));
        assertEquals("Tia", firstName(1));
    }

    @Test
    public void likeFromCountryWithoutFlagShown() {
        Store.User me = TestServer.newUser("Una", 0);
        Store.User admirer = TestServer.newUser("Vic", 1);
        // The admirer's profile carries the country code "MC"; the test only requires that the row
        // still renders with the name.
        admirer.profile.put("country", "MC");
        TestServer.get().store().relate("like", admirer.talkId, me.talkId, true);
        TestServer.logIn(me);

        assertEquals("Vic", firstName(0));
    }
}
