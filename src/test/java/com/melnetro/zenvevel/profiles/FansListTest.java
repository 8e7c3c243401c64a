/*
 * Drives the fans and follows screens against the test server. Each test seeds a follow relation
 * straight into the server's Store, logs in, opens FansListActivity with a "type" extra, taps a
 * row's button and then polls the Store until the relation is gone. open and rowView are shared by
 * both tests, and both tests log in before calling open. tearDown logs the IM client out after
 * every test.
 */
package com.melnetro.zenvevel.profiles;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.fans.FansListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The fans and follows lists: removing a fan and unfollowing from a row. */
@RunWith(RobolectricTestRunner.class)
public class FansListTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    /**
     * Builds the list screen for the given type and returns its RecyclerView once it has at least
     * one child view and TestServer.rows counts a row, with 5000 ms as the limit passed.
     */
    private static RecyclerView open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FansListActivity.class).putExtra("type", type);
        Activity list = Robolectric.buildActivity(FansListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_fans_list);
        TestServer.waitFor(() -> rows.getChildCount() > 0 && TestServer.rows(rows) > 0, 5000);
        return rows;
    }

    /**
     * Searches the laid-out children in order and returns the first match, so with several rows
     * only the topmost row's button is used; throws an AssertionError naming the id when no child
     * holds it.
     */
    private static View rowView(RecyclerView rows, int id) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View found = rows.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no row shows view " + id);
    }

    @Test
    public void removeFanAfterConfirming() {
        Store.User me = TestServer.newUser("Hal", 0);
        Store.User fan = TestServer.newUser("Ivy", 1);
        Store store = TestServer.get().store();
        // Ivy follows Hal, which makes Ivy the one row of Hal's fans list.
        store.relate(Store.FOLLOW, fan.talkId, me.talkId, true);
        TestServer.logIn(me);

        RecyclerView rows = open(FansListActivity.TYPE_FANS);
        rowView(rows, R.id.iv_delete_fans).performClick();
        // The remove button asks first, and the relation is only expected gone after the dialog's
        // confirm is clicked.
        Dialog dialog = TestServer.dialogWith(R.id.txt_confirm, 5000);
        dialog.findViewById(R.id.txt_confirm).performClick();
        TestServer.waitFor(() -> !store.related(Store.FOLLOW, fan.talkId, me.talkId), 5000);

        assertFalse(store.related(Store.FOLLOW, fan.talkId, me.talkId));
        // The adapter's data is checked apart from the server, so the row must also leave the
        // shown list, not only the Store.
        TestServer.waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty(), 2000);
        assertEquals(0, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }

    @Test
    public void unfollowFromFollowsList() {
        Store.User me = TestServer.newUser("Jon", 0);
        Store.User idol = TestServer.newUser("Kim", 1);
        Store store = TestServer.get().store();
        // Here Jon is the follower, so Kim appears in Jon's follows list.
        store.relate(Store.FOLLOW, me.talkId, idol.talkId, true);
        TestServer.logIn(me);

        RecyclerView rows = open(FansListActivity.TYPE_FOLLOWS);
        // Checked before the tap so that the later assertFalse shows the tap removed the relation
        // rather than it never existing.
        assertTrue(store.related(Store.FOLLOW, me.talkId, idol.talkId));
        rowView(rows, R.id.iv_item_simple_user_act).performClick();
        TestServer.waitFor(() -> !store.related(Store.FOLLOW, me.talkId, idol.talkId), 5000);

        assertFalse(store.related(Store.FOLLOW, me.talkId, idol.talkId));
    }
}
