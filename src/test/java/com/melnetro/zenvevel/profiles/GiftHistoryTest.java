/*
 * Checks the gift history screen against gifts booked straight into the test server. giftGiven
 * reaches a server class looked up by name, gets an instance for the current store and books one
 * gift of either kind. The tests then open MyPresentActivity, switch to its chat section and read
 * the counter, the list rows and the adapter notifications that paging causes. collectTexts
 * flattens a row's texts so that a giver's name can be found without knowing the row layout.
 */
package com.melnetro.zenvevel.profiles;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.mine.present.MyPresentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static org.junit.Assert.assertEquals;

/** Gift history: the gifts received in chat are listed with their giver and counted. */
@RunWith(RobolectricTestRunner.class)
public class GiftHistoryTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    /** A gift given in chat, booked on the server as the wallet area books one once paid. */
    private static void giftGiven(Store.User from, Store.User to, boolean blue) throws Exception {
        // of and recordGift are fetched as declared methods and made accessible before invoking;
        // any reflection failure is thrown out of giftGiven and fails the test.
        Class<?> handler = Class.forName("standin.server.ProfileHandler");
        Method of = handler.getDeclaredMethod("of", Store.class);
        of.setAccessible(true);
        Object profiles = of.invoke(null, TestServer.get().store());
        Method record = handler.getDeclaredMethod("recordGift", String.class, String.class, String.class, String.class,
                String.class, int.class, int.class, int.class, boolean.class);
        record.setAccessible(true);
        // The two kinds differ in gift id, name, the two numbers after the null and the last flag;
        // the 14 is passed the same for both.
        record.invoke(profiles, from.talkId, to.talkId, blue ? "gift12" : "gift01", blue ? "Hug" : "Rose", null,
                blue ? 1 : 2, blue ? 50 : 20, 14, blue);
    }

    @Test
    public void receivedChatGiftsAreListed() throws Exception {
        Store.User me = TestServer.newUser("Pia", 0);
        Store.User giver = TestServer.newUser("Quin", 1);
        giftGiven(giver, me, false);
        giftGiven(giver, me, true);
        TestServer.logIn(me);

        Activity shown = Robolectric.buildActivity(MyPresentActivity.class).setup().get();
        // the chats count adds up the chat list's gifts (the blue one is listed under calls)
        TextView count = shown.findViewById(R.id.txt_chat_count);
        // Waits until the counter shows something other than "0" before comparing, since its
        // number comes from the server after the screen is set up.
        TestServer.waitFor(() -> !"0".contentEquals(count.getText()), 5000);
        assertEquals("20", count.getText().toString());
        // Opening the chat section is what fills rcv_chat; only the non-blue gift is expected
        // there, so the adapter holds one item.
        shown.findViewById(R.id.lyt_chat).performClick();
        RecyclerView rows = shown.findViewById(R.id.rcv_chat);
        TestServer.waitFor(() -> rows.getChildCount() > 0, 5000);

        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        StringBuilder texts = new StringBuilder();
        // Every TextView in the first row is joined with '|', and the test only asks that "Quin"
        // appears somewhere in that text.
        collectTexts(row, texts);
        assertEquals(true, texts.toString().contains("Quin"));
    }

    @Test
    public void secondPageOfChatGiftsIsAddedBelowTheFirst() throws Exception {
        Store.User me = TestServer.newUser("Ria", 0);
        Store.User giver = TestServer.newUser("Sol", 1);
        // one more than a page of 20
        for (int i = 0; i < 21; i++) {
            giftGiven(giver, me, false);
        }
        TestServer.logIn(me);

        Activity shown = Robolectric.buildActivity(MyPresentActivity.class).setup().get();
        shown.findViewById(R.id.lyt_chat).performClick();
        RecyclerView rows = shown.findViewById(R.id.rcv_chat);
        // The first page is in when the adapter counts 20 items; the observer is registered only
        // after that, so it sees only what the second page causes.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 20 && rows.getChildCount() > 0, 5000);
        // what the list is told of the second page
        List<String> told = new ArrayList<>();
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                told.add("changed " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told.add("inserted " + positionStart + "+" + itemCount);
            }
        });
        // Scrolling far past the end brings the last row into view, which is what makes the list
        // ask for the next page.
        rows.scrollBy(0, 100000);
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 21, 5000);

        assertEquals(21, rows.getAdapter().getItemCount());
        // Exactly one notification is expected: the 21st gift inserted at position 20 with a count
        // of 1. Any range change or a different insert adds or alters the entries, and no range
        // notification at all leaves the list empty.
        assertEquals(Collections.singletonList("inserted 20+1"), told);
    }

    /**
     * Walks the view tree depth-first: a TextView, including its subclasses, adds its text and a
     * '|', a ViewGroup recurses into each child in order, and any other view adds nothing.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
