/*
 * Two Robolectric tests each seed one relation, a black-list entry or an online reminder, between
 * two new users in the test server's store, then log in as the first user. Both use
 * clickFirstRowAction, which opens the list screen, waits for the first row, checks its name and
 * clicks its action. The tests then poll the store until the relation is gone. tearDown logs out
 * of the IM client after every test.
 */
package com.melnetro.zenvevel.profiles;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.online.OnlineActivity;
import com.melnetro.zenvevel.ui.set.blacklist.BlackListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The black list and the online reminder list: each shows its users and lets one go. */
@RunWith(RobolectricTestRunner.class)
public class UserListsTest {

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed, so the IM client session does not
        // carry into the next test.
        RongIMClient.getInstance().logout();
    }

    /** Opens the screen, waits for its first row and clicks the row's action. */
    private static void clickFirstRowAction(Class<? extends Activity> screen, int listId, String name) {
        Activity shown = Robolectric.buildActivity(screen).setup().get();
        RecyclerView rows = shown.findViewById(listId);
        // Polls for up to 5000 ms. The name-view check means the first child is a bound user row
        // before the code below reads its views.
        TestServer.waitFor(() -> rows.getChildCount() > 0
                && rows.getChildAt(0).findViewById(R.id.tv_item_simple_user_name) != null, 5000);
        View row = rows.getChildAt(0);
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_item_simple_user_name)).getText().toString());
        // The click only starts the change, so callers poll the store afterwards instead of
        // checking it at once.
        row.findViewById(R.id.iv_item_simple_user_act).performClick();
    }

    @Test
    public void unblockFromBlackList() {
        Store.User me = TestServer.newUser("Lea", 0);
        Store.User blocked = TestServer.newUser("Max", 1);
        Store store = TestServer.get().store();
        // The relation is written straight into the store before login, so the list's first load
        // shows Max as its only row.
        store.relate(Store.BLACK, me.talkId, blocked.talkId, true);
        TestServer.logIn(me);

        clickFirstRowAction(BlackListActivity.class, R.id.rv_black_list, "Max");
        // The assert below repeats this condition, so the test fails plainly if the wait runs out
        // with the relation still there.
        TestServer.waitFor(() -> !store.related(Store.BLACK, me.talkId, blocked.talkId), 5000);

        assertFalse(store.related(Store.BLACK, me.talkId, blocked.talkId));
    }

    @Test
    public void removeOnlineReminder() {
        Store.User me = TestServer.newUser("Ned", 0);
        Store.User watched = TestServer.newUser("Oda", 1);
        Store store = TestServer.get().store();
        // As in the black-list test, the relation is made before login so Oda is the first row of
        // the reminder list.
        store.relate(Store.REMIND, me.talkId, watched.talkId, true);
        TestServer.logIn(me);

        clickFirstRowAction(OnlineActivity.class, R.id.online_recycler, "Oda");
        TestServer.waitFor(() -> !store.related(Store.REMIND, me.talkId, watched.talkId), 5000);

        assertFalse(store.related(Store.REMIND, me.talkId, watched.talkId));
    }
}
