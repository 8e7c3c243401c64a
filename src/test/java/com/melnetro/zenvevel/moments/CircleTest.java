package com.melnetro.zenvevel.moments;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.adapter.circle.CircleAdapter;
import com.melnetro.zenvevel.ui.circle.CircleFragment;
import com.melnetro.zenvevel.ui.circle.CircleListFragment;
import com.melnetro.zenvevel.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imlib.RongIMClient;
import standin.server.Moments;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Circle tab: the Friends, World and Popular lists of stored moments. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    static Moments.Moment textMoment(Store.User author, String text) {
        Moments.Moment moment = TestServer.get().store().moments.add(author.talkId);
        moment.type = 1;
        moment.permission = 2;
        moment.content = text;
        return moment;
    }

    /** The Circle tab of MainActivity, shown. */
    static CircleFragment openCircleTab(Store.User me) {
        TestServer.logIn(me);
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        TestServer.waitFor(() -> false, 500);
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.view_pager_main)).setCurrentItem(2);
        TestServer.waitFor(() -> false, 300);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CircleFragment) {
                return (CircleFragment) fragment;
            }
        }
        throw new AssertionError("no circle tab");
    }

    static List<String> contents(CircleListFragment list) {
        RecyclerView rv = list.getView().findViewById(R.id.rv_fragment_circle);
        List<String> shown = new ArrayList<>();
        for (Object item : ((CircleAdapter) rv.getAdapter()).getData()) {
            if (item instanceof com.melnetro.zenvevel.data.MomentInfo) {
                shown.add(((com.melnetro.zenvevel.data.MomentInfo) item).getContent());
            }
        }
        return shown;
    }

    @Test
    public void circleTabShowsFriendsWorldAndPopular() {
        Store.User me = TestServer.newUser("Mia", 0);
        Store.User friend = TestServer.newUser("Finn", 1);
        Store.User stranger = TestServer.newUser("Stan", 1);
        TestServer.get().store().relate(Store.FOLLOW, me.talkId, friend.talkId, true);
        textMoment(friend, "friend says hi " + friend.talkId);
        Moments.Moment popular = textMoment(stranger, "stranger liked " + stranger.talkId);
        popular.likers.add(friend.talkId);
        textMoment(stranger, "stranger plain " + stranger.talkId);

        CircleFragment circle = openCircleTab(me);
        List<CircleListFragment> lists = new ArrayList<>();
        for (Fragment child : circle.getChildFragmentManager().getFragments()) {
            if (child instanceof CircleListFragment) {
                lists.add((CircleListFragment) child);
            }
        }
        assertEquals(3, lists.size());
        String friendSays = "friend says hi " + friend.talkId;
        String liked = "stranger liked " + stranger.talkId;
        String plain = "stranger plain " + stranger.talkId;
        TestServer.waitFor(() -> contents(lists.get(2)).size() >= 3, 3000);

        assertEquals(Collections.singletonList(friendSays), contents(lists.get(0)));
        List<String> world = contents(lists.get(1));
        assertTrue(world.indexOf(plain) < world.indexOf(liked) && world.indexOf(liked) < world.indexOf(friendSays));
        assertEquals(liked, contents(lists.get(2)).get(0));
    }
}
