package com.melnetro.zenvevel.profiles;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static org.junit.Assert.assertEquals;

/** Another user's profile as opened from the lists, and a banned one covered. */
@RunWith(RobolectricTestRunner.class)
public class ProfileViewTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    private static Activity open(Store.User user) {
        return Robolectric.buildActivity(PersonalInfoActivity.class, PersonalInfoActivity.getIntent(
                RuntimeEnvironment.getApplication(), user.talkId, PersonalInfoActivity.FROM_NORMAL, "", null, null, 0))
                .setup().get();
    }

    @Test
    public void otherProfileShowsNameAndFansCount() {
        Store.User me = TestServer.newUser("Ann", 0);
        Store.User other = TestServer.newUser("Bob", 1);
        TestServer.get().store().relate(Store.FOLLOW, me.talkId, other.talkId, true);
        TestServer.logIn(me);

        Activity shown = open(other);
        TextView name = shown.findViewById(R.id.txt_nickname);
        TestServer.waitFor(() -> "Bob".contentEquals(name.getText()), 5000);

        assertEquals("Bob", name.getText().toString());
        assertEquals("1", ((TextView) shown.findViewById(R.id.txt_fans_count)).getText().toString());
    }

    @Test
    public void bannedProfileIsCovered() {
        Store.User me = TestServer.newUser("Cid", 0);
        Store.User other = TestServer.newUser("Dee", 1);
        other.banStatus = Store.BAN;
        TestServer.logIn(me);

        Activity shown = open(other);
        View cover = shown.findViewById(R.id.iv_ban_flag);
        TestServer.waitFor(() -> cover.getVisibility() == View.VISIBLE, 5000);

        assertEquals(View.VISIBLE, cover.getVisibility());
    }
}
