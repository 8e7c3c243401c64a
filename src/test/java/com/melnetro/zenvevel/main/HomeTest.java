package com.melnetro.zenvevel.main;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.TestServer;
import com.melnetro.zenvevel.adapter.HomeAdapter;
import com.melnetro.zenvevel.data.HomeUserInfo;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.ui.main.home.HomeContentFragment;
import com.melnetro.zenvevel.ui.main.home.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.server.Store;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Home tab: cards of the users on the server, within the default age range. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void tearDown() {
        MainScreenTest.closeMain();
    }

    /** The talk ids on the cards of the home tab that shows. */
    private static List<String> shownCards(MainActivity main) {
        List<String> ids = new ArrayList<>();
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            if (!(home instanceof HomeFragment)) {
                continue;
            }
            for (Fragment tab : home.getChildFragmentManager().getFragments()) {
                if (tab instanceof HomeContentFragment && tab.isResumed() && tab.getUserVisibleHint()) {
                    RecyclerView list = tab.getView().findViewById(R.id.rv_home);
                    for (HomeUserInfo card : ((HomeAdapter) list.getAdapter()).getData()) {
                        ids.add(card.getTalkId());
                    }
                }
            }
        }
        return ids;
    }

    @Test
    public void cardsOfServerUsersWithinTheAgeRange() {
        Store.User me = TestServer.newUser("Ivy", 0);
        Store.User man = TestServer.newUser("Jon", 1);
        Store.User woman = TestServer.newUser("Kim", 0);
        Store.User child = TestServer.newUser("Leo", 1);
        child.profile.put("birthday", System.currentTimeMillis() - 10L * 365 * 24 * 3600 * 1000);
        MainActivity main = MainScreenTest.launchMain(me);
        TestServer.waitFor(() -> shownCards(main).contains(man.talkId), 3000);

        List<String> all = shownCards(main);
        assertTrue(all.contains(man.talkId));
        assertTrue(all.contains(woman.talkId));
        assertFalse(all.contains(child.talkId));
        assertFalse(all.contains(me.talkId));
    }
}
