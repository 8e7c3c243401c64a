/*
 * Exercises actions on another user's profile screen against the test server. open builds
 * PersonalInfoActivity as the home cards do and waits for the name. The tests then go through the
 * options screen, read the footprint map, send a greeting, or leave a visit that a second login
 * must find. im calls the server's IM routes directly as a given user, to seed a block or read a
 * conversation, and sayHiButton does the setup shared by the two say-hi tests: login, config
 * refresh, app launch and waiting for the button.
 */
package com.melnetro.zenvevel.profiles;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.AppStart;
import com.melnetro.zenvevel.StartTest;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.apollo.ApolloManager;
import com.melnetro.zenvevel.apollo.ApolloModel;
import com.melnetro.zenvevel.dao.AppDatabase;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.ui.circle.option.CircleOptionActivity;
import com.melnetro.zenvevel.ui.friends.MessageListActivity;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.widget.footprint.UserFootprintView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.RongIMClient;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Another user's profile: the footprint map, follow, say hi, and the visit that shows in their visitors. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActionsTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    /** Opens the profile as the home cards do and waits for it to load. */
    private static Activity open(Store.User user) {
        Activity shown = Robolectric.buildActivity(PersonalInfoActivity.class, PersonalInfoActivity.getIntent(
                RuntimeEnvironment.getApplication(), user.talkId, PersonalInfoActivity.FROM_HOME, "", null, null, 0))
                .setup().get();
        TextView name = shown.findViewById(R.id.txt_nickname);
        // Compares against the user's stored "name" entry, so this returns only once the server's
        // profile has reached the screen.
        TestServer.waitFor(() -> user.profile.get("name").equals(name.getText().toString()), 5000);
        return shown;
    }

    @Test
    public void followFromProfileOptions() {
        Store.User me = TestServer.newUser("Lou", 0);
        Store.User other = TestServer.newUser("Mo", 1);
        TestServer.logIn(me);
        Activity profile = open(other);
        TextView fans = profile.findViewById(R.id.txt_fans_count);
        assertEquals("0", fans.getText().toString());

        // The options button starts CircleOptionActivity for a result; Robolectric does not run
        // it, so the test builds it from the captured intent.
        profile.findViewById(R.id.lyt_option).performClick();
        Intent request = Shadows.shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(CircleOptionActivity.class.getName(), request.getComponent().getClassName());
        Activity options = Robolectric.buildActivity(CircleOptionActivity.class, request).setup().get();
        RecyclerView rows = options.findViewById(R.id.rcv);
        String follow = options.getString(R.string.share_focus);
        // Every row whose text equals the share_focus string is clicked; if none matches, options
        // never finishes and the next assertion fails.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (follow.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.txt)).getText())) {
                rows.getChildAt(i).performClick();
            }
        }
        assertTrue(options.isFinishing());
        // The options screen's result is handed back to the profile by hand, and it is after this
        // that the fans count is expected to reach "1".
        Shadows.shadowOf(profile).receiveResult(request, Activity.RESULT_OK, Shadows.shadowOf(options).getResultIntent());
        TestServer.waitFor(() -> "1".contentEquals(fans.getText()), 5000);

        assertEquals("1", fans.getText().toString());
        assertTrue(TestServer.get().store().related(Store.FOLLOW, me.talkId, other.talkId));
    }

    @Test
    public void footprintsShowOnMap() {
        Store.User me = TestServer.newUser("Uma", 0);
        Store.User other = TestServer.newUser("Vic", 1);
        TestServer.logIn(other);
        // As the app's callers do: the country of the user one met.
        RetrofitManager.getService().addUserFootprint(other.talkId, "JP").blockingFirst();
        TestServer.logIn(me);

        Activity profile = open(other);
        UserFootprintView map = profile.findViewById(R.id.iv_foot_print);
        TestServer.waitFor(() -> map.getChildCount() > 0, 5000);

        // One country was added, so the map must hold exactly one child view.
        assertEquals(1, map.getChildCount());
    }

    /** A call to the IM server as the given user; answers its JSON. */
    private static String im(Store.User as, String route) throws Exception {
        // The route must already carry a query string, because the token is appended with '&'; the
        // whole body is read and decoded as UTF-8.
        URL url = new URL(TestServer.get().baseUrl() + "im/" + route + "&token=" + as.imToken);
        try (InputStream in = url.openStream()) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            in.transferTo(all);
            return all.toString(StandardCharsets.UTF_8.name());
        }
    }

    /** Logs in a user who may chat, starts the app and opens the other's profile at its say-hi button. */
    private static View sayHiButton(Store.User me, Store.User other) throws Exception {
        // bannedChat is put on the profile before logging in.
        me.profile.put("bannedChat", 1);
        TestServer.logIn(me);
        // The app asked for its config before the test's server ran: it asks again, as on a later start.
        ApolloModel.getsInstance().updateConfigs();
        // The default say-hi number must be positive before the app is launched and the profile
        // opened; the refreshed config gets up to 3000 ms.
        TestServer.waitFor(() -> ApolloManager.getSayHiDefaultNum() > 0, 3000);
        AppStart.follow(StartTest.launch()); // the launcher screen connects the IM service
        View hi = open(other).findViewById(R.id.fl_say_hi_give_view);
        // Waits for the greeting button to become visible before returning it.
        TestServer.waitFor(() -> hi.getVisibility() == View.VISIBLE, 5000);
        return hi;
    }

    @Test
    public void sayHiFromProfile() throws Exception {
        Store.User me = TestServer.newUser("Ned", 0);
        Store.User other = TestServer.newUser("Ola", 1);
        View hi = sayHiButton(me, other);

        hi.performClick();
        // The button turns unclickable once the greeting goes out, and that is the signal polled
        // here.
        TestServer.waitFor(() -> !hi.isClickable(), 5000);

        assertFalse(hi.isClickable());
        // The history is read as Ola with Ned as target, so it checks the greeting as received.
        String received = im(other, "history?type=PRIVATE&targetId=" + me.talkId + "&count=20");
        assertTrue(received, received.contains("SAYHI_TYPE") && received.contains(me.talkId));
    }

    /** One who blocked me gets no greeting: the app tells me so. */
    @Test
    public void sayHiRefusedWhenBlocked() throws Exception {
        Store.User me = TestServer.newUser("Wes", 0);
        Store.User other = TestServer.newUser("Xia", 1);
        // Xia blocks Wes on the IM server before Wes logs in and opens her profile.
        im(other, "blacklist/add?userId=" + me.talkId);
        View hi = sayHiButton(me, other);

        hi.performClick();
        String blocked = hi.getContext().getString(R.string.chat_blocked_by_other);
        TestServer.waitFor(() -> blocked.equals(ShadowToast.getTextOfLatestToast()), 5000);

        assertEquals(blocked, ShadowToast.getTextOfLatestToast());
        // A refused greeting leaves the button clickable, and the history on Xia's side holds no
        // SAYHI_TYPE message.
        assertTrue(hi.isClickable());
        assertFalse(im(other, "history?type=PRIVATE&targetId=" + me.talkId + "&count=20").contains("SAYHI_TYPE"));
    }

    @Test
    public void visitShowsInVisitorList() {
        Store.User host = TestServer.newUser("Pam", 0);
        Store.User visitor = TestServer.newUser("Quin", 1);
        Store store = TestServer.get().store();
        TestServer.logIn(visitor);
        Activity profile = open(host);
        // Leaving the profile with back ends the visit; the wait then polls until
        // store.moments.unread for the host and 31 returns 1.
        profile.onBackPressed();
        TestServer.waitFor(() -> store.moments.unread(host.talkId, 31) == 1, 5000);

        TestServer.logIn(host);
        // Two rounds of the visitor list, each built fresh and finished at the end of the round.
        for (int round = 0; round < 2; round++) {
            Activity visitors = Robolectric.buildActivity(MessageListActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)
                            .putExtra("type", MessageListActivity.INDEX_VISITOR)).setup().get();
            RecyclerView rows = visitors.findViewById(R.id.rcv_my_friends_search);
            TestServer.waitFor(() -> rows.getChildCount() > 0
                    && rows.getChildAt(0).findViewById(R.id.tv_item_chat_conversation_name) != null, 5000);
            // The first list stores the visitor; the second reads it back beside the server's row.
            TestServer.waitFor(() -> AppDatabase.getInstance().getVisitorDao()
                    .getVisitorInfoList(host.talkId).subscribeOn(Schedulers.io()).blockingGet().size() == 1, 5000);

            assertEquals("Quin", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_item_chat_conversation_name)).getText().toString());
            // One row in both rounds: in the second, the stored visitor and the server's row must
            // not show as two entries.
            assertEquals(1, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
            visitors.finish();
        }
    }
}
