/*
 * Checks that the invite screen counts and lists only the users whose profile names the logged-in
 * user as inviter. The test seeds three users, links one of them, logs in, and reads both the
 * formatted count text and the adapter's data.
 */
package com.melnetro.zenvevel.profiles;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.mine.invite.InviteFriendsActivity;
import com.melnetro.zenvevel.ui.mine.invite.InviteFriendsAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static org.junit.Assert.assertEquals;

/** Invite friends: the users who signed up with one as their inviter, counted and listed. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    @Test
    public void invitedFriendsListed() {
        Store.User me = TestServer.newUser("Rae", 0);
        Store.User invited = TestServer.newUser("Sid", 1);
        // Sid's profile points at Rae; Tom gets no inviterTalkId, so he must stay off the list and
        // out of the count.
        invited.profile.put("inviterTalkId", me.talkId);
        TestServer.newUser("Tom", 1);
        TestServer.logIn(me);

        Activity screen = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        TextView count = screen.findViewById(R.id.txt_invite_user_count);
        // The expected count text is the screen's own format string filled with 1, so the check
        // does not depend on the wording.
        String one = screen.getString(R.string.invite_friends_invite_user_list, 1);
        RecyclerView rows = screen.findViewById(R.id.rcv_invite_user_list);
        // Both the count text and at least one row are awaited before anything is asserted.
        TestServer.waitFor(() -> one.contentEquals(count.getText()) && TestServer.rows(rows) > 0, 5000);

        assertEquals(one, count.getText().toString());
        InviteFriendsAdapter shown = (InviteFriendsAdapter) rows.getAdapter();
        assertEquals(1, shown.getItemCount());
        assertEquals("Sid", shown.getData().get(0).getName());
    }
}
